/*
 * Starts a version check for the local script by passing its id and version. The reply goes to a
 * VersionCheckHandler, which reaches back through this listener to the More screen.
 */
package com.dalvarel.android.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.dalvarel.android.api.ScriptController;

class CheckVersionClickListener implements View.OnClickListener {
    final Activity_More owner;

    CheckVersionClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onClick(View v) {
        ScriptController.getInstance().checkVersion(owner.localScript.scriptInfo.getId(), owner.localScript.scriptInfo.getVersion(),new VersionCheckHandler(this));
    }
}
