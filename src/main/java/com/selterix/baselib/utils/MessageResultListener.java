/*
 * Handler for a MessageWindow's second button: it reports the mode and the text given to show,
 * then closes the window, so the callback runs while the overlay is still attached.
 */
package com.selterix.baselib.utils;

import android.view.View;

class MessageResultListener implements View.OnClickListener {
    final MessageWindow owner;
    final ResultCallback callback;
    final int mode;
    final String result;

    MessageResultListener(MessageWindow owner,
                          ResultCallback callback, int mode,
                          String result) {
        this.owner = owner;
        this.callback = callback;
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        if (callback != null)
            callback.onResult(mode, result);
        owner.dismiss();
    }
}
