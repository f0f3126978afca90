/*
 * Dialog button listener whose click does one thing: it dismisses the dialog passed in, leaving
 * the stored activity untouched.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class CancelClickListener implements DialogButtonListener {
    final Activity_Main activity;

    CancelClickListener(Activity_Main mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
    }
}
