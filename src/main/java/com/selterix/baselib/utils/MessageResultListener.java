package com.selterix.baselib.utils;

import android.view.View;

/**
 * The second button: it reports the mode with the text given to show, then dismisses.
 */
class MessageResultListener implements View.OnClickListener {
    final MessageWindow owner;
    final ResultCallback callback;
    final int mode;
    final String result;

    MessageResultListener(MessageWindow paramMessageWindow,
                          ResultCallback paramResultCallback, int paramInt,
                          String result1) {
        this.owner = paramMessageWindow;
        this.callback = paramResultCallback;
        this.mode = paramInt;
        this.result = result1;
    }

    @Override
    public void onClick(View view) {
        if (callback != null)
            callback.onResult(mode, result);
        owner.dismiss();
    }
}
