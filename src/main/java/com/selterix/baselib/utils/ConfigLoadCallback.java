/*
 * Result callback that ignores the code and message. It dismisses the window when a WindowManager
 * exists and then tells the dialog callback it has completed.
 */
package com.selterix.baselib.utils;

import com.selterix.baselib.callback.DialogCallback;

class ConfigLoadCallback implements ResultCallback {

    final ShowUiWindow owner;
    final DialogCallback callback;

    ConfigLoadCallback(ShowUiWindow owner, DialogCallback callback) {
        this.owner = owner;
        this.callback = callback;

    }

    @Override
    public void onResult(int code, String message) {

        // When windowManager was never set, dismiss is skipped, but onComplete still runs.
        if (owner.windowManager != null) {
            owner.dismiss();
        }

        callback.onComplete();

    }


}
