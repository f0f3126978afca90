/*
 * Row click for the floating-window option. It sets the switch opposite to the stored
 * suspension_window flag but does not write the flag itself.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class SuspensionClickListener implements View.OnClickListener {
    final Activity_More owner;

    SuspensionClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean isOpen = AppSettings.getBoolean("suspension_window", false);
        owner.suspensionSwitch.setChecked(!isOpen);
    }
}
