/*
 * Tray-backed preference store used by AppSettings, named after the app's package and created with
 * version 1.
 */
package com.selterix.baselib.utils;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

class SettingsStore extends TrayPreferences {

	public SettingsStore(final Context context) {
		super(context, context.getPackageName(), 1);
	}
}
