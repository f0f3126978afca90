/*
 * Dialog button handler that dismisses the dialog and stores its boolean flag in AppSettings as
 * true.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class MiuiHiddenPatternListener implements DialogButtonListener {
	final Activity_Main activity;
		
	MiuiHiddenPatternListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog2 dialog, View view) {
		dialog.dismiss();
		AppSettings.putBoolean("MIUI_HIDDEN_PATTERN", true);
	}

}
