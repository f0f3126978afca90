package com.selterix.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Entries a script saves: a value and its range under a path.
 */
public class SharedPreUtil {

    private final Context context;
    private SharedPreferences prefs;

    public SharedPreUtil(Context context) {
        this.context = context;
    }

    /**
     * Must run before addEntry, which otherwise meets a null prefs.
     */
    public void init() {
        prefs = context.getSharedPreferences("entries", Context.MODE_PRIVATE);
    }

    public Entry createEntry(String path, String value, int range) {
        return new Entry(path, value, range);
    }

    public void addEntry(Entry entry) {
        // The range sits beside the value under path + ".range". commit writes synchronously, so
        // the entry is on disk when this returns.
        prefs.edit().putString(entry.path, entry.value).putInt(entry.path + ".range", entry.range).commit();
    }

    public static class Entry {
        final String path;
        final String value;
        final int range;

        Entry(String path, String value, int range) {
            this.path = path;
            this.value = value;
            this.range = range;
        }
    }
}
