/*
 * Posted to the main looper by ScriptStatusHandler when the stored script status is 204. It logs
 * the event and shows the script_not_available_trial toast.
 */
package com.dalvarel.android.util;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;
import com.dalvarel.android.AppApplication;

class TrialUnavailableRunnable implements Runnable {

	final ScriptStatusHandler handler;

	TrialUnavailableRunnable(ScriptStatusHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		AppLogger.info("MyUtils", "该脚本不提供试用");
		ToastUtils.showToast(AppApplication.getInstance().getString(R.string.script_not_available_trial));
	}
}
