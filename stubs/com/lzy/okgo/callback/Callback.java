package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.net.URLConnection;

/**
 * Stand-in for OkGo 3's Callback: what a request reports, all on the main looper.
 */
public interface Callback<T> {

    T convertResponse(URLConnection connection, Handler main) throws Exception;

    void downloadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
