/*
 * Reads and writes typed settings as text through two ConfigStore locations: the main store at
 * configDir and, once setTsCfgDir has given a non-empty path, a second store at tsCfgDir. Each
 * getter returns the stored value when there is one; otherwise it writes its default back and
 * returns it, so the first read of a key fixes its stored value. The optional boolean arguments
 * act only by being present. With none passed, a key other than the privacy key is read from and
 * written to the second store first, and a value found only in the main store is copied into it.
 * setConfigDir must run before any store is opened.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvarel.android.R;

import java.io.File;

public class ConfigManager {
    private String configDir;
    private Context appContext;
    /**
     * tsCfgDir and tsCfgContext are set together by setTsCfgDir, and configDir and appContext by
     * setConfigDir; while tsCfgDir is null or empty, every read and write goes to the main store.
     */
    private String tsCfgDir;
    private Context tsCfgContext;

    /**
     * Package-private, so callers get the one shared object through getInstance and
     * ConfigManagerHolder.
     */
    ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return ConfigManagerHolder.instance;
    }

    /**
     * Exact, case-sensitive match; this key is never routed to the second store, whatever flags
     * are passed.
     */
    private boolean isPrivacyKey(String key) {
        return key.equals("PRIVACY_RIGHTS_MANAGEMENT");
    }

    /**
     * Only the count of the varargs matters, so passing false acts the same as passing true.
     * Example: getInt(k, 0) gives true here, and getInt(k, 0, false) gives false.
     */
    private boolean hasNoFlags(boolean... other) {
        return other.length == 0;
    }

    /**
     * With no second path the log folder is fixed under external storage; otherwise it sits beside
     * the last path segment, e.g. /data/x/cfg gives /data/x/log. A non-empty path with no '/'
     * makes lastIndexOf return -1 and substring throw.
     */
    private String buildLogDir(String tsCfgDir) {
        String logDir = TextUtils.isEmpty(tsCfgDir) ?
                Environment.getExternalStorageDirectory().getPath() + "/SelteRix/log" :
                tsCfgDir.substring(0, tsCfgDir.lastIndexOf("/")) + "/log";
        return logDir;
    }

    /**
     * Stored text is parsed with Integer.valueOf, so a non-numeric or out-of-range value throws
     * NumberFormatException instead of falling back to the default.
     */
    public int getInt(String key, int defaultValue, boolean... other) {
        boolean noUseCompat = hasNoFlags(other);
        int result;
        // Without a second store, the main store is opened and read twice, once to test for text
        // and once to parse it.
        if (TextUtils.isEmpty(tsCfgDir)) {
            if (!TextUtils.isEmpty(getConfigStore().read(key, noUseCompat))) {
                result = Integer.valueOf(getConfigStore().read(key, noUseCompat));
            } else {
                putString(key, String.valueOf(defaultValue), other);
                result = defaultValue;
            }
        } else {
            String tsCfgValue = getTsCfgStore().read(key, true);
            // Example: tsCfgDir set, no flags, an ordinary key, the second store empty and the
            // main store holding "7". This is false, so "7" is copied into the second store by
            // putString and 7 is returned; the next call takes it from the second store.
            boolean openTsCfg = noUseCompat && !isPrivacyKey(key) && !TextUtils.isEmpty(tsCfgValue);
            if (openTsCfg) {
                result = Integer.valueOf(tsCfgValue);
            } else {
                String value = getConfigStore().read(key, noUseCompat);
                if (!TextUtils.isEmpty(value)) {
                    // With flags present nothing is copied, and the value stays only in the main
                    // store.
                    if (noUseCompat) {
                        putString(key, value, other);
                    }
                    result = Integer.valueOf(value);
                } else {
                    // The default goes through putString, so it lands in the same store that later
                    // reads of this key check first.
                    putString(key, String.valueOf(defaultValue), other);
                    result = defaultValue;
                }
            }
        }
        return result;
    }

    /**
     * Must be called before any get or put, since getConfigStore builds a File from configDir and
     * new File(null) throws NullPointerException.
     */
    public void setConfigDir(Context context, String configDir) {
        appContext = context;
        this.configDir = configDir;
    }

    public void putLong(String key, long value, boolean... other) {
        putString(key, String.valueOf(value), other);
    }

    /**
     * Routing rule shared with every getter: the second store is used only when it is configured,
     * no flags are passed and the key is not the privacy key; every other case writes the main
     * store.
     */
    public void putString(String key, String value, boolean... other) {
        boolean noUseCompat = hasNoFlags(other);
        if (TextUtils.isEmpty(tsCfgDir)) {
            getConfigStore().write(key, value, noUseCompat);
        } else {
            boolean tsCfgDirOk = noUseCompat && !isPrivacyKey(key);
            if (tsCfgDirOk) {
                getTsCfgStore().write(key, value, true);
            } else {
                getConfigStore().write(key, value, noUseCompat);
            }
        }
    }

    public void putBoolean(String key, boolean value, boolean... other) {
        putString(key, String.valueOf(value), other);
    }

    /**
     * Same flow as getInt, parsed with Long.valueOf.
     */
    public long getLong(String key, long defaultValue, boolean... other) {
        boolean noUseCompat = hasNoFlags(other);
        long result;
        if (TextUtils.isEmpty(tsCfgDir)) {
            if (!TextUtils.isEmpty(getConfigStore().read(key, noUseCompat))) {
                result = Long.valueOf(getConfigStore().read(key, noUseCompat));
            } else {
                putString(key, String.valueOf(defaultValue), other);
                result = defaultValue;
            }
        } else {
            String tsCfgValue = getTsCfgStore().read(key, true);
            boolean openTsCfg = noUseCompat && !isPrivacyKey(key) && !TextUtils.isEmpty(tsCfgValue);
            if (openTsCfg) {
                result = Long.valueOf(tsCfgValue);
            } else {
                String value = getConfigStore().read(key, noUseCompat);
                if (!TextUtils.isEmpty(value)) {
                    if (noUseCompat) {
                        putString(key, value, other);
                    }
                    result = Long.valueOf(value);
                } else {
                    putString(key, String.valueOf(defaultValue), other);
                    result = defaultValue;
                }
            }
        }
        return result;
    }

    /**
     * The directory is checked on every call. When it is missing, it is created, the error text is
     * reported to the log directory and shown as a toast, and the store is still opened on the
     * new, empty directory.
     */
    public ConfigStore getConfigStore() {
        File configFile = new File(configDir);
        if (!configFile.exists()) {
            configFile.mkdirs();
            String info = appContext.getString(R.string.ts_config_error);
            ErrorReporter.report(buildLogDir(tsCfgDir), info);
            Toast.makeText(appContext, info, Toast.LENGTH_SHORT).show();
        }
        return ConfigStore.open(appContext, configDir);
    }

    public String getString(String key, String defaultValue, boolean... other) {
        boolean noUseCompat = hasNoFlags(other);
        String result;
        if (TextUtils.isEmpty(tsCfgDir)) {
            if (!TextUtils.isEmpty(getConfigStore().read(key, noUseCompat))) {
                result = getConfigStore().read(key, noUseCompat);
            } else {
                // A null default is stored as empty text, which reads back as unset.
                putString(key, defaultValue == null ? "" : defaultValue, other);
                // The null default itself is returned, even though empty text was stored.
                result = defaultValue;
            }
        } else {
            String tsCfgValue = getTsCfgStore().read(key, true);
            if (noUseCompat && !isPrivacyKey(key) && !TextUtils.isEmpty(tsCfgValue)) {
                result = tsCfgValue;
            } else {
                String value = getConfigStore().read(key, noUseCompat);
                if (!TextUtils.isEmpty(value)) {
                    if (noUseCompat) {
                        putString(key, value, other);
                    }
                    result = value;
                } else {
                    putString(key, defaultValue == null ? "" : defaultValue, other);
                    result = defaultValue;
                }
            }
        }
        return result;
    }

    /**
     * A non-empty path switches all later reads and writes to two-store routing; null or empty
     * text turns that routing off again.
     */
    public void setTsCfgDir(Context context, String tsCfgDir) {
        tsCfgContext = context;
        this.tsCfgDir = tsCfgDir;
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case, so any other non-empty
     * stored text reads as false, not as the default.
     */
    public boolean getBoolean(String key, boolean defaultValue, boolean... other) {
        boolean noUseCompat = hasNoFlags(other);
        boolean result;
        if (TextUtils.isEmpty(tsCfgDir)) {
            if (!TextUtils.isEmpty(getConfigStore().read(key, noUseCompat))) {
                result = Boolean.valueOf(getConfigStore().read(key, noUseCompat));
            } else {
                putString(key, String.valueOf(defaultValue), other);
                result = defaultValue;
            }
        } else {
            String tsCfgValue = getTsCfgStore().read(key, true);
            if (noUseCompat && !isPrivacyKey(key) && !TextUtils.isEmpty(tsCfgValue)) {
                result = Boolean.valueOf(tsCfgValue);
            } else {
                String value = getConfigStore().read(key, noUseCompat);
                if (!TextUtils.isEmpty(value)) {
                    if (noUseCompat) {
                        putString(key, value, other);
                    }
                    result = Boolean.valueOf(value);
                } else {
                    putString(key, String.valueOf(defaultValue), other);
                    result = defaultValue;
                }
            }
        }
        return result;
    }

    /**
     * Reached only while tsCfgDir is non-empty. As in getConfigStore, a missing directory is
     * created and the error is reported and shown, then the store is opened with tsCfgContext.
     */
    public ConfigStore getTsCfgStore() {
        File tsCfgFile = new File(tsCfgDir);
        if (!tsCfgFile.exists()) {
            tsCfgFile.mkdirs();
            String info = tsCfgContext.getString(R.string.ts_tscfg_error);
            ErrorReporter.report(buildLogDir(tsCfgDir), info);
            Toast.makeText(appContext, info, Toast.LENGTH_SHORT).show();
        }
        return ConfigStore.open(tsCfgContext, tsCfgDir);
    }
}
