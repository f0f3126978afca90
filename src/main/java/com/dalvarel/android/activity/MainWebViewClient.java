package com.dalvarel.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a link followed in the script-info page in Activity_WebView.
 */
class MainWebViewClient extends WebViewClient {
    final Activity_Main activity;

    MainWebViewClient(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.startActivity(Activity_WebView.createIntent(activity, url));
        // Returning true stops the page from loading the link itself; every URL opens in the new
        // screen.
        return true;
    }
}
