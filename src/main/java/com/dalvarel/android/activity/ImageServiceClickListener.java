/*
 * Row click for the image-service option. It reads the stored flag (default off), sets the switch
 * to the opposite value, and writes that opposite value to AppSettings.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class ImageServiceClickListener implements View.OnClickListener {
    final Activity_More owner;

    ImageServiceClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean isOpen = AppSettings.getBoolean("mImage_service_on_off", false);
        owner.serviceSwitch.setChecked(!isOpen);
        AppSettings.putBoolean("mImage_service_on_off", !isOpen);
    }
}
