/*
 * WebView client for the window's web content that stops any page load hitting an SSL certificate
 * error.
 */
package com.selterix.baselib.utils;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SslIgnoringWebViewClient extends WebViewClient {
    final ShowUiWindow owner;

    SslIgnoringWebViewClient(ShowUiWindow owner) {
        this.owner = owner;
    }

    /**
     * The error details are not inspected, so every kind of SSL error is handled the same way.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate cannot be verified
        handler.cancel();
    }
}
