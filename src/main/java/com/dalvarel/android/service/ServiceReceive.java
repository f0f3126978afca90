package com.dalvarel.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the engine sends its UI commands to; started with the floating panel.
 */
public class ServiceReceive extends Service {

    /**
     * The action that names this service in an Intent.
     */
    public static final String SERVICERECEIVE_ACTION = "android.intent.action.ServiceReceive";

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound: callers start it, and binding yields no IBinder.
        return null;
    }
}
