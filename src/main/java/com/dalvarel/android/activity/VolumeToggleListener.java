/*
 * Click handler that flips the "mImage_volume_on_off" setting, treating a missing value as true.
 * It sets the activity's volume switch and the stored value to the new state.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;

class VolumeToggleListener implements View.OnClickListener{
	final Activity_More activity;

	VolumeToggleListener(Activity_More activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean isEnabled = AppSettings.getBoolean("mImage_volume_on_off", true);
		activity.volumeSwitch.setChecked(!isEnabled);
		AppSettings.putBoolean("mImage_volume_on_off", !isEnabled);		
	}
	
	
}
