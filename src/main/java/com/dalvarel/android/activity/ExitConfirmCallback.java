/*
 * Confirm-exit listener on the login screen: it closes the dialog, asks the app manager to exit
 * the app, then ends the process.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.manager.AppManager;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class ExitConfirmCallback implements DialogButtonListener {
    final Activity_Login activity;
    ExitConfirmCallback(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
        // An exception from the exit sequence is printed and swallowed, so the process keeps
        // running with the dialog already closed.
        try {
            AppManager.getInstance().exitApp(activity);
            System.exit(0);
            activity.finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
