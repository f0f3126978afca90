package com.selterix.baselib.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view whose JavaScript alerts and confirms open the app's AlertWindow.
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context) {
        super(context);
        // Set here, so a later setWebChromeClient call replaces the AlertWindow handling.
        setWebChromeClient(new ProgressWebChromeClient(this, context));
    }
}
