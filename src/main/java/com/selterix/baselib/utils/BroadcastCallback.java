/*
 * Receives the context and intent of each broadcast that a CallbackReceiver gets.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;

public interface BroadcastCallback {
	public void onReceive(Context context, Intent intent);
}
