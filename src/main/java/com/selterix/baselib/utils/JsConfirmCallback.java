/*
 * Completes a pending JavaScript confirm from a dialog choice: confirm makes the script's
 * confirm() return true, and cancel makes it return false.
 */
package com.selterix.baselib.utils;

import android.webkit.JsResult;

class JsConfirmCallback implements ChoiceCallback {
    final ProgressWebChromeClient chromeClient;
    final JsResult jsResult;

    JsConfirmCallback(ProgressWebChromeClient chromeClient, JsResult jsResult) {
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
