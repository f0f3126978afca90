package com.selterix.baselib.suspension;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Tells whether the floating window can be shown.
 */
public class SuspensionManager {

    private static final SuspensionManager instance = new SuspensionManager();

    public static SuspensionManager getInstance() {
        return instance;
    }

    /**
     * True when the app may not draw over other apps yet, so the user should be asked.
     */
    public boolean shouldShowSuspension(Context context) {
        // Below Android 6.0 (M) there is no runtime overlay grant and canDrawOverlays does not
        // exist, so the answer is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context);
    }
}
