package com.dalvarel.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

/**
 * Closes the hint and opens the app's details in the system settings.
 */
class OpenHiddenSettingsListener implements DialogButtonListener {
    final Activity_Main activity;

    OpenHiddenSettingsListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View v) {
        dialog.dismiss();
        // The "package:" URI names this app, so settings open on its own details page; the hint is
        // dismissed first.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
