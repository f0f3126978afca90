package com.selterix.baselib.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; the duration is Toast's (0 short, 1 long).
 */
public class ToastMaker {

    public static Toast make(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text, int duration) {
        // Must run on a thread with a Looper, as Toast.makeText requires.
        make(context, text, duration).show();
    }
}
