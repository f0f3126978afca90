/*
 * Checks, through ActivityManager, whether a service class or a named process is among those
 * currently running. Both methods log every name they compare and stop at the first exact,
 * case-sensitive match.
 */
package com.selterix.baselib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceProcessChecker {
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        AppLogger.error("SuspensionWindow", className);
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 services are returned, so a match beyond that many is not found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);
        for (int i = 0; i < serviceList.size(); i++) {
            String name = serviceList.get(i).service.getClassName();
            AppLogger.error("SuspensionWindow", "===" + name);
            // Compared against the full class name, so the package must be included.
            if (className.equals(name)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isProcessRunning(Context mContext, String processName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Processes are listed by name, which matches only when the whole process name is equal.
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            String name = info.processName;
            AppLogger.error("SuspensionWindow", "===" + name);
            if (info.processName.equals(processName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
