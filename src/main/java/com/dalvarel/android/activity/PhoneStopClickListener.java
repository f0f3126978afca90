/*
 * Row click for the phone-stop option. It reads the stored flag (default off), sets the switch to
 * the opposite value, and writes that opposite value to AppSettings.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class PhoneStopClickListener implements View.OnClickListener {
    final Activity_More owner;

    PhoneStopClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean isOpen = AppSettings.getBoolean("mImage_phone_stop_on_off", false);
        owner.phoneStopSwitch.setChecked(!isOpen);
        AppSettings.putBoolean("mImage_phone_stop_on_off", !isOpen);
    }
}
