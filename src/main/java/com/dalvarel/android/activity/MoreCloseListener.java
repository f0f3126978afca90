/*
 * Click handler that closes the Activity_More screen it was built for.
 */
package com.dalvarel.android.activity;

import android.view.View;

class MoreCloseListener implements View.OnClickListener{
	final Activity_More activity;
	
	MoreCloseListener(Activity_More activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}
	
}
