/*
 * Confirm button of the code-entry dialog on the main screen. It reads the dialog's EditText,
 * hands the text to submitAuthorizationCode, then closes the dialog.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.widget.EditText;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class SubmitCodeCallback implements DialogButtonListener {
    final Activity_Main activity;

    SubmitCodeCallback(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        EditText editText = dialog.editText;
        // The text is passed exactly as typed, including when it is empty.
        String message = editText.getText().toString();
        activity.submitAuthorizationCode(message);
        dialog.dismiss();
    }
}
