/*
 * Opens the resource/log screen in resource mode for the path stored under getResPath, defaulting
 * to an empty string. The intent is also kept in the owner's intent field.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class ResPathClickListener implements View.OnClickListener {
    final Activity_More owner;

    ResPathClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.intent = Activity_Resource_Log.newResourceIntent(owner, AppSettings.getString("getResPath", ""));
        owner.startActivity(owner.intent);
    }
}
