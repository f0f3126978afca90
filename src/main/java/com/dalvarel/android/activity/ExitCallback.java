/*
 * Exit button listener on the login screen: it closes the dialog, then ends the whole process with
 * System.exit(0).
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class ExitCallback implements DialogButtonListener {
    final Activity_Login activity;

    ExitCallback(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
        System.exit(0);
        activity.finish();
    }
}
