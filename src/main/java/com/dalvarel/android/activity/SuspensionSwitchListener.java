/*
 * Saves each floating-window switch change under suspension_window and broadcasts the new
 * visibility through BroadcastSender. The stored flag and the sent state therefore both follow the
 * switch.
 */
package com.dalvarel.android.activity;

import android.widget.CompoundButton;

import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;

class SuspensionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_More owner;

    SuspensionSwitchListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.putBoolean("suspension_window", isChecked);
        BroadcastSender.sendSuspensionVisible(owner, isChecked);
    }
}
