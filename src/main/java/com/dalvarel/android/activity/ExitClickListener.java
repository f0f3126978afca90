/*
 * Exit action of the More screen. It stops all services through ServiceUtils, using the activity
 * as context, and then closes the activity.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.ServiceUtils;

class ExitClickListener implements View.OnClickListener {
    final Activity_More owner;

    ExitClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ServiceUtils.stopAllServices(owner);
        owner.finish();
    }
}
