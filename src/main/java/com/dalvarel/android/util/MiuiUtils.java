package com.dalvarel.android.util;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 小米系统工具类
 */
@SuppressLint("DefaultLocale")
public class MiuiUtils {

    static String LOG_TAG = "MIUIUtils";


    public static String getMiuiVersionName() {
        String miuiVersionName = null;
        BufferedReader br = null;
        try {
            // Reads the system property through the getprop shell command; the process is
            // destroyed once its line is read.
            Process p = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            miuiVersionName = br.readLine();
            p.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns null when the command fails and an empty string when the property is unset.
        return miuiVersionName;
    }

    private static final String EXTRA_PKG_NAME_KEY = "com.android.settings.ApplicationPkgName";
    private static final String EXTRA_PKG_KEY = "pkg";
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String APP_DETAILS_CLASS = "com.android.settings.InstalledAppDetails";
    private static final String SCHEME = "package";
}
