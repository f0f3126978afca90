/*
 * Listens to the login screen's animation. At its start it kills any core process IDs saved by an
 * earlier run. At its end it asks for runtime permissions on Android 6.0 and newer, or goes
 * straight into the main flow on older versions.
 */
package com.dalvarel.android.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.api.CoreUiInterface;

class LoginAnimationListener implements Animation.AnimationListener {
    final Activity_Login activity;
    LoginAnimationListener(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //关闭上次记录的进程并清空记录
        String processId = AppSettings.getString("PROCESS_PID", "");
        // Each saved pid is blanked after the kill request, so a later start does not try the same
        // id again.
        if (!TextUtils.isEmpty(processId)) {
            CoreUiInterface.killProcess(processId);
            AppSettings.putString("PROCESS_PID", "");
        }
        String processInputId = AppSettings.getString("PROCESS_INPUT_PID", "");
        if (!TextUtils.isEmpty(processInputId)) {
            CoreUiInterface.killProcess(processInputId);
            AppSettings.putString("PROCESS_INPUT_PID", "");
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runtime permissions exist only from API 23 (M); below that they are granted at install,
        // so checking is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.checkPermissions();
        } else {
            activity.startMainFlow();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
