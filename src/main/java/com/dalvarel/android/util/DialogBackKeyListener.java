/*
 * Key listener for the overlay dialog view: the back key closes it through
 * WindowDialogUtils.dismiss and is consumed, while other keys are not.
 */
package com.dalvarel.android.util;

import android.view.KeyEvent;
import android.view.View;

final class DialogBackKeyListener implements View.OnKeyListener {
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			WindowDialogUtils.dismiss();
			result = true;
			break;
		default:
			break;
		}
		return result;
	}
}
