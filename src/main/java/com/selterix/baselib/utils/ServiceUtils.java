package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.provider.Settings;

/**
 * The app's services: whether an accessibility service is on, and stopping them all.
 */
public class ServiceUtils {

    /**
     * Whether the user turned on the app's accessibility service of that class name.
     */
    public static boolean isServiceEnabled(Context context, String serviceName) {
        // The setting is a colon-separated list of package/class entries; it is null when no
        // service was ever enabled.
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        for (String service : enabled.split(":")) {
            // The class may be written in full or with a leading dot, as in .MyService; both end
            // in "." + serviceName.
            if (service.startsWith(context.getPackageName() + "/") && service.endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static void stopAllServices(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo service : services) {
                    // Stopping a service that is not running does nothing.
                    context.stopService(new Intent().setClassName(context, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
