package com.dalvarel.android.widget.scan.setup;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Keeps the screen's size and density for the scanner.
 */
public class ZxingInitializer {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    /**
     * Must run before the scanner reads these fields, which are 0 until then.
     */
    public static void initialize(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }
}
