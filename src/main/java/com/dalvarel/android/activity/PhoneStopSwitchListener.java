/*
 * Saves each change of the phone-stop switch under mImage_phone_stop_on_off, so the stored flag
 * follows the switch. Nothing else on the screen is updated.
 */
package com.dalvarel.android.activity;

import android.widget.CompoundButton;

import com.selterix.baselib.utils.AppSettings;

class PhoneStopSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_More owner;

    PhoneStopSwitchListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.putBoolean("mImage_phone_stop_on_off", isChecked);
    }
}
