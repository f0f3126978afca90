/*
 * Posted to the main looper by ScriptStatusHandler when the stored script status is 203. It logs
 * the event and shows the trial_expired toast.
 */
package com.dalvarel.android.util;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;
import com.dalvarel.android.AppApplication;

class TrialExpiredRunnable implements Runnable {

	final ScriptStatusHandler handler;

	TrialExpiredRunnable(ScriptStatusHandler handler) {
		this.handler = handler;
	}

	public void run() {
		AppLogger.info("MyUtils", "试用已过期");
		ToastUtils.showToast(AppApplication.getInstance().getString(R.string.trial_expired));
		// 试用已过期
	}
}
