/*
 * OkGo file callback for the script upgrade download. It moves the shared progress dialog as bytes
 * arrive. On either success or error it dismisses the dialog, clears SCRIPT_UPGRADING and shows a
 * result toast.
 */
package com.dalvarel.android.util;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.activity.Activity_More;
import com.dalvarel.android.widget.ProgressDialog;

import java.io.File;

final class UpgradeDownloadCallback extends FileCallback {

	final Activity activity;
	final ProgressDialog progressDialog;
	UpgradeDownloadCallback(String destFileDir, String destFileName, ProgressDialog progressDialog, Activity activity) {
		super(destFileDir, destFileName);
		this.progressDialog = progressDialog;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Response<File> response) {
		progressDialog.setProgress(100);
		progressDialog.dismiss();
		AppSettings.putBoolean("SCRIPT_UPGRADING", false);
		Toast.makeText(activity, R.string.update_success, Toast.LENGTH_SHORT).show();
		// Only Activity_More gets its version text refreshed; other activities just see the toast.
		if (activity instanceof Activity_More) {
			((Activity_More) activity).updateVersionText();
		}
	}

	@Override
	public void downloadProgress(Progress p) {
		// The fraction runs from 0 to 1, so 0.375 is shown as 37 after the int cast truncates.
		progressDialog.setProgress((int) (p.fraction * 100));

	}

	@Override
	public void onError(Response<File> response) {
		progressDialog.dismiss();
		AppSettings.putBoolean("SCRIPT_UPGRADING", false);
		Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();

	}
}
