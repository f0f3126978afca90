/*
 * Main-screen dialog listener whose button only closes the dialog and leaves the activity as it
 * is.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DismissCallback implements DialogButtonListener {
    final Activity_Main activity;
    DismissCallback(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
    }
}
