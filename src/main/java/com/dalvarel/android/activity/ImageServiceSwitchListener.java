/*
 * Keeps the image-service switch and its stored flag in step. Each check change is saved under
 * mImage_service_on_off and passed to the More screen's setServiceEnabled.
 */
package com.dalvarel.android.activity;

import android.widget.CompoundButton;

import com.selterix.baselib.utils.AppSettings;

class ImageServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_More owner;

    ImageServiceSwitchListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.putBoolean("mImage_service_on_off", isChecked);
        owner.setServiceEnabled(isChecked);
    }
}
