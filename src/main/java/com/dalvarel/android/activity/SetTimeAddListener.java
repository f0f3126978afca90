/*
 * Opens the add-time screen using the static hostContext and scriptName held by Activity_SetTime,
 * not this activity instance.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SetTimeAddListener implements View.OnClickListener {
    final Activity_SetTime owner;

    SetTimeAddListener(Activity_SetTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(Activity_AddTime.newIntent(Activity_SetTime.hostContext, Activity_SetTime.scriptName));
    }
}
