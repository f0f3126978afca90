/*
 * Dialog button handler for the set-time screen. It only dismisses the dialog it is attached to
 * and changes no timing data.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DismissDialogListener implements DialogButtonListener {
    final Activity_SetTime owner;

    DismissDialogListener(Activity_SetTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        dialog.dismiss();
    }
}
