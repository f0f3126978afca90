/*
 * Dialog button handler for TimeAlertCallback's clock warning. It opens the system date and time
 * settings through the owner's activity, then dismisses the dialog.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DateSettingsButtonListener implements DialogButtonListener {
	final TimeAlertCallback owner;

	DateSettingsButtonListener(TimeAlertCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(AlertDialog2 dialog, View view) {
		Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
		owner.activity.startActivity(intent);
		dialog.dismiss();
	}

}
