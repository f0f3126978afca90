package com.dalvarel.android.activity;

import android.content.DialogInterface;

/**
 * Cancelling the dialog also ends the scan screen, like OK.
 */
class ScanCancelListener implements DialogInterface.OnCancelListener {
    final Activity_ZXing xing;

    ScanCancelListener(Activity_ZXing xing) {
        this.xing = xing;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        xing.finish();
    }
}
