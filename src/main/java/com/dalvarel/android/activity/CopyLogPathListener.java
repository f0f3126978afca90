/*
 * Click handler that copies the stored "getLogPath" setting to the clipboard, with the
 * get_log_path_error text as the default, and then confirms with a short toast.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.util.ClipboardUtils;

class CopyLogPathListener implements View.OnClickListener {
	final Activity_Main activity;

	CopyLogPathListener(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ClipboardUtils.copyToClipboard(AppSettings.getString("getLogPath",
				activity.getString(R.string.get_log_path_error)));
		Toast.makeText(activity, R.string.copied_contact_clipboard,
				Toast.LENGTH_SHORT).show();
	}
}
