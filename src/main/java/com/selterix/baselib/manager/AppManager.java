package com.selterix.baselib.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * App-wide actions on the activities.
 */
public class AppManager {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Opens the system screen where the app may be allowed to draw over other apps.
     */
    public void openOverlaySettings(Activity activity) {
        // The package: URI opens the settings on this app's own entry rather than the list of all
        // apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /**
     * Closes every activity of the app's task.
     */
    public void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
