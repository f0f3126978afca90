package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.manager.AppManager;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

/**
 * Dismisses the dialog first, then opens the system screen that allows drawing over other apps.
 */
class ConfirmClickListener implements DialogButtonListener {
    final Activity_Main activity;

    ConfirmClickListener(Activity_Main mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
        AppManager.getInstance().openOverlaySettings(activity);
    }
}
