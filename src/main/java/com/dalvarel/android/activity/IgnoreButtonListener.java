/*
 * Dialog button handler for the ignore choice of TimeAlertCallback's clock warning; it only
 * dismisses the dialog.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class IgnoreButtonListener implements DialogButtonListener {
	final TimeAlertCallback owner;

	IgnoreButtonListener(TimeAlertCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(AlertDialog2 dialog, View view) {
		dialog.dismiss();
	}

}
