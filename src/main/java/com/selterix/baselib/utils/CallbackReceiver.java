/*
 * Adapts a BroadcastCallback to a BroadcastReceiver for BroadcastUtils registration; with a null
 * callback, each broadcast is ignored.
 */
package com.selterix.baselib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallbackReceiver extends BroadcastReceiver {

	private BroadcastCallback callback;
	
	public CallbackReceiver(BroadcastCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(callback != null){
			callback.onReceive(context, intent);
		}
	}
}
