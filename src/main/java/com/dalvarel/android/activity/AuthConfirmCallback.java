/*
 * Listener for the confirm button of the authentication prompt built by AuthUrlClient; a click
 * closes the dialog.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class AuthConfirmCallback implements DialogButtonListener {
    final AuthUrlClient owner;
    AuthConfirmCallback(AuthUrlClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
    }
}
