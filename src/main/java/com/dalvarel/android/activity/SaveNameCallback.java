package com.dalvarel.android.activity;

import android.view.View;
import android.widget.EditText;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

/**
 * Submits the code entered in the dialog, then closes it.
 */
class SaveNameCallback implements DialogButtonListener {
    final Activity_Main activity;

    SaveNameCallback(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onClick(AlertDialog2 mAlertDialog2, View v) {
        EditText editText = mAlertDialog2.editText;
        // Text is read before dismiss; empty input is still submitted.
        String message = editText.getText().toString();
        activity.submitAuthorizationCode(message);
        mAlertDialog2.dismiss();
    }
}
