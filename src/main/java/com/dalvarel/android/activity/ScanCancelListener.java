/*
 * When the scanner screen's dialog is cancelled, for example with back, the whole scanner activity
 * closes.
 */
package com.dalvarel.android.activity;

import android.content.DialogInterface;

class ScanCancelListener implements DialogInterface.OnCancelListener {
    final Activity_ZXing activity;

    ScanCancelListener(Activity_ZXing activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
