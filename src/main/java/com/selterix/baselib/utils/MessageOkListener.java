package com.selterix.baselib.utils;

import android.view.View;

/**
 * The first button: it dismisses first, then reports the mode with an empty result.
 */
class MessageOkListener implements View.OnClickListener {
    final MessageWindow owner;
    final ResultCallback callback;
    final int mode;

    MessageOkListener(MessageWindow paramMessageWindow,
                      ResultCallback paramResultCallback, int paramInt) {
        this.owner = paramMessageWindow;
        this.callback = paramResultCallback;
        this.mode = paramInt;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        if (callback != null)
            callback.onResult(mode, "");
    }
}
