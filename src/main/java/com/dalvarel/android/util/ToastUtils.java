/*
 * Shows a text toast through ToastMaker, using the application instance as context.
 */
package com.dalvarel.android.util;

import com.selterix.baselib.utils.toast.ToastMaker;
import com.dalvarel.android.AppApplication;

public class ToastUtils {

	public static void showToast(String tip) {
		ToastMaker.show(AppApplication.getInstance(), tip, 0);
	}
}
