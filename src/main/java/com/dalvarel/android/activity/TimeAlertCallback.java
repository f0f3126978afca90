/*
 * Handler callback that builds the clock warning when it receives message 1, the value
 * NetworkTimeCheckThread sends. The warning is a text dialog with a go-to-settings button and an
 * ignore button.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Message;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.AlertBean;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

class TimeAlertCallback implements Handler.Callback{
	final Activity_Main activity;
		
	TimeAlertCallback(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AlertBean bean = new AlertBean();
			bean.type = AlertType.TEXT;
			bean.msg = activity.getString(R.string.get_time_info);
			bean.title = activity.getString(R.string.app_name);
			AlertBean.BtnBean btnBean4 = new AlertBean.BtnBean(new DateSettingsButtonListener(this), activity.getString(R.string.go_setting));
			bean.btnBean4 = btnBean4;
			AlertBean.BtnBean btnBean3 = new AlertBean.BtnBean(new IgnoreButtonListener(this), activity.getString(R.string.ignore));
			bean.btnBean3 = btnBean3;
			AlertDialog2 mAlert = new AlertDialog2(activity, bean);
			mAlert.show();
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well, including for message
		// 1.
		return false;
	}

}
