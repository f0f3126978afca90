/*
 * Confirm button of the upgrade dialog: it closes the dialog, then starts AppUtils.downloadUpgrade
 * with the bean's URL in the activity that opened it.
 */
package com.dalvarel.android.util;

import android.app.Activity;
import android.view.View;

import com.dalvarel.android.bean.ScriptUpgradeBean;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

final class UpgradeConfirmListener implements DialogButtonListener {

	final Activity activity;
	final ScriptUpgradeBean bean;

	UpgradeConfirmListener(Activity activity, ScriptUpgradeBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(AlertDialog2 dialog, View contentView) {
		dialog.dismiss();
		AppUtils.downloadUpgrade(activity, bean.getUrl());
	}
}
