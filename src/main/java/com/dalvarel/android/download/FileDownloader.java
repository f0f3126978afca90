/*
 * Downloads a URL over HttpURLConnection into a temporary file beside the target, then renames
 * that file to the target path. It reports the outcome to the given Handler as an empty message:
 * 200 once the body is written and the rename has been tried, 404 on any exception. The call
 * blocks while it reads, so it belongs on a background thread, and the Handler delivers the result
 * on its own thread.
 */
package com.dalvarel.android.download;

import android.content.Context;
import android.os.Handler;

import com.selterix.baselib.utils.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private static final String TAG = "DownloadFile";

	private Handler handler;
	public Context context;
	
    public FileDownloader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void download(String urlStr, String filePath) {
    	
    	AppLogger.log(TAG, "filePath"+filePath );
    	
        try {
            URL url = new URL(urlStr);
            // The temporary name comes from replacing .tsp in the target, so a/b.tsp becomes
            // a/btemp.tsp; a path with no .tsp keeps the same name, so the body is written
            // straight into the target.
            String tempFileName = filePath.replace(".tsp", "temp.tsp");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // 设置属性
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            // 获取服务器返回的文件大小
            int length = urlConnection.getContentLength();
            InputStream is = urlConnection.getInputStream();
            // Copies in 1 KB chunks until read returns -1; an exception during the copy jumps to
            // the catch and sends 404.
            byte[] data = new byte[1024];
            int len = 0;
            OutputStream fileOutputStream = new FileOutputStream(tempFileName);
            while ((len = is.read(data)) != -1) {
                fileOutputStream.write(data, 0, len);
            }
            fileOutputStream.close();
            is.close();
            // Only a whole body is moved to the final path.
            new File(tempFileName).renameTo(new File(filePath));
    	AppLogger.log(TAG, "tempFileName"+filePath );
    	
    	AppLogger.log(TAG, "string"+filePath.replace("temp.tsp", ".tsp") );
            // 200: 下载成功, 404: 下载失败
            handler.sendEmptyMessage(200);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(404);
        }
    }
}
