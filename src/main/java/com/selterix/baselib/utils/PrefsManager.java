/*
 * Wraps the app's default SharedPreferences. Each method opens it through appContext, so
 * setContext must run before any call. Every write builds its own editor and applies one change at
 * once. The ByRes variants turn a string resource id into the key and then call the matching key
 * method.
 */
package com.selterix.baselib.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.lang.reflect.Method;

@SuppressLint("CommitPrefEdits")
public class PrefsManager {
    public static final String USER_TOKEN_KEY = "user_token";
    /**
     * Looks up Editor.apply by reflection when the object is created; null when the method is
     * absent.
     */
    private final Method applyMethod = lookupApplyMethod();
    private Context appContext;

    PrefsManager() {
    }

    /**
     * Returns the one instance from PrefsManagerHolder; it has no context until setContext is
     * called.
     */
    public static PrefsManager getInstance() {
        return PrefsManagerHolder.instance;
    }

    @TargetApi(9)
    private void applyEditor(SharedPreferences.Editor preferencesEditor) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        if (Build.VERSION.SDK_INT > 8) {
            preferencesEditor.apply();
            return;
        }

        // Used only on API 8 and lower; commit writes synchronously, and its success result is
        // ignored.
        preferencesEditor.commit();
    }

    private Method lookupApplyMethod() {
        Method result;
        try {
            // On failure the method logs and returns null instead of throwing.
            result = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            result = null;
            AppLogger.info("", "Failed to retrieve Editor.apply(); probably doesn\'t exist on this phone\'s OS.  Using Editor.commit() instead.");
        }

        return result;
    }

    public void putFloatByRes(int keyResId, float value) {
        // The key is the text of the resource, so an unknown id throws
        // Resources.NotFoundException.
        this.putFloat(this.appContext.getString(keyResId), value);
    }

    public void putIntByRes(int keyResId, int value) {
        this.putInt(this.appContext.getString(keyResId), value);
    }

    public void putLongByRes(int keyResId, long value) {
        this.putLong(this.appContext.getString(keyResId), value);
    }

    public void putStringByRes(int keyResId, String value) {
        this.putString(this.appContext.getString(keyResId), value);
    }

    public void putBooleanByRes(int keyResId, boolean value) {
        this.putBoolean(this.appContext.getString(keyResId), value);
    }

    public void setContext(Context context) {
        this.appContext = context;
    }

    public void removeKey(String key) {
        // A new editor per call means each removal or put is applied on its own.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.remove(key);
        this.applyEditor(editor);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.putFloat(key, value);
        this.applyEditor(editor);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.putInt(key, value);
        this.applyEditor(editor);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.putLong(key, value);
        this.applyEditor(editor);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.putString(key, value);
        this.applyEditor(editor);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        editor.putBoolean(key, value);
        this.applyEditor(editor);
    }

    public boolean containsByRes(int keyResId) {
        // The resource is resolved and the preferences opened with appContext, passed on as the
        // context.
        return this.containsKey(this.appContext, this.appContext.getString(keyResId));
    }

    public boolean containsKey(Context context, String key) {
        // Uses the given context, not appContext, to open the default preferences.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    public float getFloatByRes(int keyResId, float def) {
        return this.getFloat2(this.appContext.getString(keyResId), def);
    }

    public float getFloat2(String key, float def) {
        // Returns def when the key is missing; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).getFloat(key, def);
    }

    public int getIntByRes(int keyResId, int def) {
        return this.getInt2(this.appContext.getString(keyResId), def);
    }

    public int getInt2(String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).getInt(key, def);
    }

    public long getLongByRes(int keyResId, long def) {
        return this.getLong2(this.appContext.getString(keyResId), def);
    }

    public long getLong2(String key, long def) {
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).getLong(key, def);
    }

    public SharedPreferences.Editor getEditor() {
        // Each call returns a fresh editor; changes made to it are saved only when the caller
        // applies or commits it.
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
    }

    public String getStringByRes(int keyResId, String def) {
        return this.getString2(this.appContext.getString(keyResId), def);
    }

    public String getString2(String key, String def) {
        // def is returned only when the key is absent; a stored null string is not replaced by
        // def.
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).getString(key, def);
    }

    public void removeByRes(int keyResId) {
        this.removeKey(this.appContext.getString(keyResId));
    }

    public boolean getBooleanByRes(int keyResId, boolean def) {
        return this.getBoolean2(this.appContext.getString(keyResId), def);
    }

    public boolean getBoolean2(String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean(key, def);
    }
}
