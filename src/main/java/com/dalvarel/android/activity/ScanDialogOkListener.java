package com.dalvarel.android.activity;

import android.content.DialogInterface;

/**
 * Dialog OK button ends the scan screen.
 */
class ScanDialogOkListener implements DialogInterface.OnClickListener {
    final Activity_ZXing xing;

    ScanDialogOkListener(Activity_ZXing xing) {
        this.xing = xing;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        xing.finish();
    }
}
