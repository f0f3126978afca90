/*
 * Opens the set-time screen for the script name currently held by the application object, using
 * the More screen as context.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.AppApplication;

class SetTimeClickListener implements View.OnClickListener {
    final Activity_More owner;

    SetTimeClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(Activity_SetTime.newIntent(owner, AppApplication.getInstance().getScriptName()));
    }
}
