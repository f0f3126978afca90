/*
 * Click handler that copies the text fixed at construction to the clipboard and confirms with a
 * short toast; the activity serves as the toast's context.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.dalvarel.android.util.ClipboardUtils;

class CopyTextListener implements View.OnClickListener{
	final Activity_Main activity;
	final String text;
	
	CopyTextListener(Activity_Main activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View arg0) {
		ClipboardUtils.copyToClipboard(text);
		Toast.makeText(activity,  R.string.copied_contact_clipboard, Toast.LENGTH_SHORT).show();
	}
	
	
}
