/*
 * Handles the startup script's reply. A width that is non-null and nonzero goes on to the
 * script-status query through AppUtils.checkScriptStatus.
 */
package com.dalvarel.android.util;

import android.os.Handler;
import android.os.Message;

import com.selterix.baselib.bean.JavaData;

final class ServiceStatusHandler extends Handler {

	ServiceStatusHandler() {
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JavaData.Bean data = (JavaData.Bean) msg.obj;
		if (data.width != null && data.width != 0) {
			// 开启
			AppUtils.checkScriptStatus();
		}
	}
}
