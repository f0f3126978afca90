package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * Stand-in for OkGo 3's FileCallback: saves the body as destFileDir/destFileName, replacing the
 * old file only once the whole body has arrived, and reports the progress as it goes.
 */
public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(URLConnection connection, Handler main) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".part");
        long total = connection.getContentLengthLong();
        long current = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) current / total : 0;
                main.post(new ProgressReport(progress));
            }
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot save " + file);
        }
        return file;
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    private class ProgressReport implements Runnable {
        final Progress progress;

        ProgressReport(Progress progress) {
            this.progress = progress;
        }

        @Override
        public void run() {
            downloadProgress(progress);
        }
    }

    @Override
    public void onError(Response<File> response) {
    }
}
