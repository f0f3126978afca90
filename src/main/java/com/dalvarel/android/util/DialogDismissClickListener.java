/*
 * Click listener that closes the overlay dialog shown by WindowDialogUtils.
 */
package com.dalvarel.android.util;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		WindowDialogUtils.dismiss();
	}
}
