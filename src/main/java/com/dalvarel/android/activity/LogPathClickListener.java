/*
 * Opens the resource/log screen in log mode for the path stored under getLogPath, defaulting to an
 * empty string. The intent is also kept in the owner's intent field.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class LogPathClickListener implements View.OnClickListener {
    final Activity_More owner;

    LogPathClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.intent = Activity_Resource_Log.newLogIntent(owner, AppSettings.getString("getLogPath", ""));
        owner.startActivity(owner.intent);
    }
}
