package com.g.a;

import android.content.Context;

/**
 * Stand-in for the analytics service's session hooks (an outside service, not rebuilt):
 * a() when a screen pauses, b() when it resumes. Records nothing.
 */
public class g {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
