package com.dalvarel.android.api;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.util.MiuiUtils;

/**
 * Device facts and process control for the UI and the engine.
 */
public class CoreUiInterface {

    /**
     * Set by setScreenSize; both stay 0 until then.
     */
    private static int screenWidth;
    private static int screenHeight;

    public static String getMiuiVersionName() {
        return MiuiUtils.getMiuiVersionName();
    }

    /**
     * "manufacturer/brand/model".
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionName() {
        AppApplication app = AppApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, never null, when the package is not found.
            return "";
        }
    }

    /**
     * The screen size the engine works in.
     */
    public static void setScreenSize(Integer width, Integer height) {
        // Unboxing means a null width or height throws NullPointerException.
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Ends one of the app's own processes.
     */
    public static void killProcess(String pid) {
        try {
            // trim drops surrounding whitespace, so " 1234\n" ends pid 1234. A non-number is
            // logged and nothing is killed.
            Process.killProcess(Integer.parseInt(pid.trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
