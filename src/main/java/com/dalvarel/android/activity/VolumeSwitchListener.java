/*
 * Switch listener that saves each new checked state under "mImage_volume_on_off".
 */
package com.dalvarel.android.activity;

import android.widget.CompoundButton;

import com.selterix.baselib.utils.AppSettings;

class VolumeSwitchListener implements CompoundButton.OnCheckedChangeListener{
	final Activity_More activity;

	VolumeSwitchListener(Activity_More activity) {
		this.activity = activity;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppSettings.putBoolean("mImage_volume_on_off", isChecked);
		
	}
	
}
