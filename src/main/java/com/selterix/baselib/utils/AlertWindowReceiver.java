/*
 * Broadcast handler owned by an AlertWindow: it reads the action string stored under the prefixed
 * extra key and closes the owning window when that action is service error or run end; any other
 * value is ignored.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;

class AlertWindowReceiver implements BroadcastCallback {
  final AlertWindow owner;
  
  AlertWindowReceiver(AlertWindow owner) {
    this.owner = owner;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
	  if (intent != null) {
			String action = intent.getStringExtra(BroadcastSender
					.prefixAction("com.suspensionwindow.action"));
			switch (action) {
				case "com.suspensionwindow.service_error":
				case "com.suspensionwindow.run_end":
					owner.dismiss();
					break;
			}
		}
  }
}
