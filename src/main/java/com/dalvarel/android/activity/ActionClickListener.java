package com.dalvarel.android.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
	
	final Activity_Main activity;
	
	ActionClickListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showAuthCodeDialog();
	}

}
