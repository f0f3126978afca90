/*
 * Button listener for a dialog on the scanner screen; any click closes the whole scanner activity,
 * not just the dialog.
 */
package com.dalvarel.android.activity;

import android.content.DialogInterface;

class ScanDialogOkListener implements DialogInterface.OnClickListener {
    final Activity_ZXing activity;

    ScanDialogOkListener(Activity_ZXing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
