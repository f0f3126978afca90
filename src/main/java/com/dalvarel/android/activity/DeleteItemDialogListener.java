/*
 * Delete button of the long-press menu for a timing row. It closes the menu, then asks the
 * set-time screen to show its delete confirmation for the stored row position.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DeleteItemDialogListener implements DialogButtonListener {
    final SetTimeItemLongClickListener owner;
    final int position;

    DeleteItemDialogListener(SetTimeItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        dialog.dismiss();
        owner.owner.showDeleteDialog(position);
    }
}
