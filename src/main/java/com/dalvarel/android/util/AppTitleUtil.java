package com.dalvarel.android.util;

import android.content.Context;

/**
 * The title shown on top of the app's screens and dialogs: the app's label.
 */
public class AppTitleUtil {

	public static String getAppTitle(Context context) {
		// The label is loaded again on every call, so it follows the current locale.
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
