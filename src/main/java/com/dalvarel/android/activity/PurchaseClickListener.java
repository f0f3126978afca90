/*
 * Click handler that opens the authorization-code dialog of Activity_Main.
 */
package com.dalvarel.android.activity;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener{
	
	final Activity_Main activity;
	
	PurchaseClickListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showAuthCodeDialog();
	}

}
