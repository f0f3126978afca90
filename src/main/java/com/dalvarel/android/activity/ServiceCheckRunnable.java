/*
 * Once the service is ready, asks ScriptController for the screen size, with the reply going to a
 * main-looper handler. It then tells the activity that the service has started.
 */
package com.dalvarel.android.activity;

import com.dalvarel.android.api.ScriptController;

class ServiceCheckRunnable implements Runnable {
    final ServiceHandler handler;
    ServiceCheckRunnable(ServiceHandler serviceHandler) {
        this.handler = serviceHandler;
    }

    @Override
    public void run() {
        ScriptController.getInstance().requestScreenSize(new ScreenSizeHandler(this,handler.activity.getMainLooper()));
        handler.activity.onServiceStarted();
    }
}
