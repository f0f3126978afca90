/*
 * Runs on the login screen when root access fails. It shows a short toast and stores
 * mImage_service_on_off as false.
 */
package com.dalvarel.android.activity;

import android.widget.Toast;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppSettings;

class RootErrorRunnable implements Runnable {
    final Activity_Login activity;

    RootErrorRunnable(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplication(), activity.getString(R.string.get_root_error), Toast.LENGTH_SHORT).show();
        AppSettings.putBoolean("mImage_service_on_off", false);
    }
}
