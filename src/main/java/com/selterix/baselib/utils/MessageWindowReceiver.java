/*
 * Broadcast handler for a MessageWindow: it reads the action from the prefixed extra key and
 * closes the window only on the run-end action, so a service error leaves it open.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;

class MessageWindowReceiver  implements BroadcastCallback {
  final MessageWindow owner;
  
  MessageWindowReceiver(MessageWindow owner) {
    this.owner = owner;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getStringExtra(BroadcastSender
					.prefixAction("com.suspensionwindow.action"));
			switch (action) {
				case "com.suspensionwindow.run_end":
					owner.dismiss();
					break;
			}
		}
  }
}
