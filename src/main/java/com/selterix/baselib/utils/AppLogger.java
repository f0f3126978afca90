package com.selterix.baselib.utils;

import android.util.Log;

/**
 * Log helpers; every one takes a tag and a message.
 */
public class AppLogger {

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null tag or message into "null", because Log throws on a null
        // message.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    /**
     * Same as debug, at debug level.
     */
    public static void log(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
