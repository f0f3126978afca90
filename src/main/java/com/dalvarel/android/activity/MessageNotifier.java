package com.dalvarel.android.activity;

import com.dalvarel.android.AppApplication;
import com.selterix.baselib.utils.toast.ToastMaker;

/**
 * Shows a message from the app's strings.
 */
class MessageNotifier {

    static void show(int type, int resId, int duration) {
        // It uses the application context, so it works with no activity open.
        ToastMaker.show(AppApplication.getInstance(), AppApplication.getInstance().getString(resId), duration);
    }
}
