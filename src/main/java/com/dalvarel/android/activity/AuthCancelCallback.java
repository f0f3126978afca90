package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

/**
 * Cancel button of the authorization dialog; it closes the dialog and does nothing else.
 */
class AuthCancelCallback implements DialogButtonListener {
    final AuthUrlClient owner;
    AuthCancelCallback(AuthUrlClient cs1) {
        this.owner = cs1;
    }

    @Override
    public void onClick(AlertDialog2 mAlertDialog2, View v) {
        mAlertDialog2.dismiss();
    }
}
