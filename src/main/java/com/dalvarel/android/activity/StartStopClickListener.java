/*
 * Click handler that runs the startup script through AppUtils; the activity reference is not
 * consulted.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.util.AppUtils;

class StartStopClickListener implements View.OnClickListener{
	final Activity_Main activity;
	
	StartStopClickListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		AppUtils.runStartupScript();
	}

}
