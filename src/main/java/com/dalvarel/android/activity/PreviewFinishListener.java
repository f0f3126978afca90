/*
 * Click handler that closes the ActivityPreview screen.
 */
package com.dalvarel.android.activity;

import android.view.View;

class PreviewFinishListener implements View.OnClickListener{
	final ActivityPreview activity;
	
	PreviewFinishListener(ActivityPreview activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
	
}
