/*
 * Edit button of the long-press menu for a timing row. It closes the menu first, then passes the
 * stored row position to the set-time screen's editTiming.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class EditItemDialogListener implements DialogButtonListener {
    final SetTimeItemLongClickListener owner;
    final int position;

    EditItemDialogListener(SetTimeItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        dialog.dismiss();
        owner.owner.editTiming(position);
    }
}
