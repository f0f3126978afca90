/*
 * Handler for a MessageWindow's first button: it closes the window, then reports the window's mode
 * with an empty result to the callback, if one was given.
 */
package com.selterix.baselib.utils;

import android.view.View;

class MessageOkListener implements View.OnClickListener {
    final MessageWindow owner;
    final ResultCallback callback;
    final int mode;

    MessageOkListener(MessageWindow owner,
                      ResultCallback callback, int mode) {
        this.owner = owner;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        if (callback != null)
            callback.onResult(mode, "");
    }
}
