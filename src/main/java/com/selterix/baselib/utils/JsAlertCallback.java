/*
 * Completes a pending JavaScript alert from a dialog choice: true confirms the result, false
 * cancels it, and either call lets the page's script continue.
 */
package com.selterix.baselib.utils;

import android.webkit.JsResult;

class JsAlertCallback implements ChoiceCallback {
    final ProgressWebChromeClient chromeClient;
    final JsResult jsResult;

    JsAlertCallback(ProgressWebChromeClient chromeClient, JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onChoice(boolean isCancel) {
        if (isCancel) {
            jsResult.confirm();
        } else {
            jsResult.cancel();
        }
    }
}
