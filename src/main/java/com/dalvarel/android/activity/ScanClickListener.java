/*
 * Click handler that starts the scanner for a result with REQUEST_SCAN, so the answer comes back
 * to Activity_Main's onActivityResult.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.view.View;

class ScanClickListener implements View.OnClickListener {
	final Activity_Main activity;
	
	ScanClickListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent it = Activity_ZXing.createIntent(activity);
		activity.startActivityForResult(it, Activity_ZXing.REQUEST_SCAN);
		
	}
	
}
