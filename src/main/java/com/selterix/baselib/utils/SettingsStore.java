package com.selterix.baselib.utils;

import android.content.Context;

import com.selterix.baselib.net.grandcentrix.tray.c_2;

class SettingsStore extends c_2 {

	public SettingsStore(final Context context) {
		// The store is named after the app package, with version 1.
		super(context, context.getPackageName(), 1);
	}
}
