/*
 * Cancel button of the upgrade dialog: it clears the SCRIPT_UPGRADING flag and closes the dialog
 * without downloading anything.
 */
package com.dalvarel.android.util;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

final class UpgradeCancelListener implements DialogButtonListener {

	@Override
	public void onClick(AlertDialog2 dialog, View contentView) {
		AppSettings.putBoolean("SCRIPT_UPGRADING", false);
		dialog.dismiss();
	}
}
