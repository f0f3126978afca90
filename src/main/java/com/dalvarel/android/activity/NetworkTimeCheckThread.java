/*
 * Background thread that connects to a fixed web address with 10-second timeouts and compares the
 * server's Date header with the device clock. A gap of a day or more sends message 1 to the
 * activity's mainHandler, and any error is only printed.
 */
package com.dalvarel.android.activity;

import java.net.URL;
import java.net.URLConnection;

class NetworkTimeCheckThread extends Thread {

	final Activity_Main activity;

	NetworkTimeCheckThread(Activity_Main activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			URL url = new URL("http://www.sohu.com");
			URLConnection uc = url.openConnection();
			uc.setConnectTimeout(10000);
			uc.setReadTimeout(10000);
			uc.connect();
			long date = uc.getDate();
			long local = System.currentTimeMillis();
			// A date of 0 means the header was missing, and that case is skipped. Example: clocks
			// 90000 s apart send the message, but 80000 s apart do not.
			if (date != 0 && (Math.abs(local - date) / 1000) >= 86400) { // 相隔24小时
				activity.mainHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
