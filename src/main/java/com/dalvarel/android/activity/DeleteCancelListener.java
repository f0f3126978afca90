/*
 * Cancel button of the delete-confirmation dialog. It only dismisses the dialog, so no files are
 * touched, and it never reads the owner reference.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DeleteCancelListener implements DialogButtonListener {
    final ResourceDeleteClickListener owner;

    DeleteCancelListener(ResourceDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        dialog.dismiss();
    }
}
