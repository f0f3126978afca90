/*
 * Back button of the resource/log screen. It finishes the activity, returning to the screen that
 * opened it.
 */
package com.dalvarel.android.activity;

import android.view.View;

class ResourceLogBackListener implements View.OnClickListener {
    final Activity_Resource_Log owner;

    ResourceLogBackListener(Activity_Resource_Log owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
