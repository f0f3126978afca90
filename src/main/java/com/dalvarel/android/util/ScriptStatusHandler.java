/*
 * Receives the reply to the script-status query. When the reply's width is set and not 1, it acts
 * on the stored script_status: 200 or 0 starts the script through startServiceGuarded, and 202
 * starts PopupSuspensionWindow with "activate". Codes 203 and 204 post toasts, and any other code
 * does nothing.
 */
package com.dalvarel.android.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.service.PopupSuspensionWindow;

final class ScriptStatusHandler extends Handler {

	ScriptStatusHandler() {
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JavaData.Bean data = (JavaData.Bean) msg.obj;
		if (data.width != null && data.width != 1) {
			int status = AppSettings.getInt("script_status", 0);
			if (status == 200 || status == 0) {
				AppUtils.startServiceGuarded();
			} else if (status == 202) {

				Intent intent = PopupSuspensionWindow.getIntent_Common(AppApplication.getInstance(), "activate");
				AppApplication.getInstance().startService(intent);
			} else if (status == 203) { // 试用已过期
				// The toasts are posted to a main-looper Handler so they show on the UI thread.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new TrialExpiredRunnable(this));

			} else if (status == 204) { // 该脚本不提供试用
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new TrialUnavailableRunnable(this));
			}
		}
	}
}
