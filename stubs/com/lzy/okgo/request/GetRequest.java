package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OkGo 3's GetRequest: fetches the URL (http:, file: and the other schemes that
 * URLConnection opens) on a worker thread and reports to the callback on the main looper.
 */
public class GetRequest<T> {

    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> removeHeader(String key) {
        headers.remove(key);
        return this;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(Callback<T> callback) {
        new DownloadThread(callback).start();
    }

    private class DownloadThread extends Thread {
        final Callback<T> callback;

        DownloadThread(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            Handler main = new Handler(Looper.getMainLooper());
            boolean success = false;
            try {
                URLConnection connection = new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code == 404 || code >= 500) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                }
                callback.convertResponse(connection, main);
                success = true;
            } catch (Exception e) {
                // reported to the callback as an error
            }
            main.post(new Report<>(callback, success));
        }
    }

    /**
     * The end of a download, told to the callback on the main looper.
     */
    private static class Report<T> implements Runnable {
        final Callback<T> callback;
        final boolean success;

        Report(Callback<T> callback, boolean success) {
            this.callback = callback;
            this.success = success;
        }

        @Override
        public void run() {
            if (success) {
                // This Response carries neither body nor exception, unlike OkGo's, which holds
                // them.
                callback.onSuccess(new Response<T>());
            } else {
                callback.onError(new Response<T>());
            }
        }
    }
}
