/*
 * Static key-value facade over one SettingsStore that saves and reads int, long, String, boolean
 * and JSON-encoded object values. init must run first, because the store is built with whatever
 * context is stored at that moment. The store is created lazily on first use through
 * double-checked locking on the volatile instance field. Object values go through JsonUtils into a
 * string slot, so getObject reads back what putObject wrote for the same key.
 */
package com.selterix.baselib.utils;

import android.content.Context;

/**
 * 键值存储工具，使用时应先调用init()方法初始化。
 */
public class AppSettings {
	/**
	 * Set by init and read only when the store is first built; a later init call changes this
	 * field but does not rebuild an existing store.
	 */
	private static Context context;

	private AppSettings(Context context){};
	
	public static void clear() {
		getInstance().clear();
	}

	private static final int SETTINGS_VERSION = 1;
	/**
	 * Declared volatile so that a thread seeing a non-null value also sees a fully constructed
	 * store.
	 */
	private static volatile SettingsStore instance;

	public static void init(Context context) {
		AppSettings.context = context;
		getInstance();
	}

	/**
	 * put：存贮Int 类型
	 * @param key
	 */
	public static void putInt(final String key, final int value) {
		getInstance().put(key, value);
	}
	
	/**
	 * put：存贮Long 类型
	 * @param key
	 */
	public static void putLong(final String key, final long value) {
		getInstance().put(key, value);
	}

	/**
	 * put 存贮任意类型对象。
	 * @param key
	 * @param obj 
	 */
	public static void putObject(final String key, final Object obj) {
		// The object is saved as a JSON string, so getString on the same key returns the raw JSON.
		putString(key, JsonUtils.toJson(obj));
	}
	 
	/**
	 * put 存贮String 类型
	 * @param key
	 * @param value
	 */
	public static void putString(final String key, final String value) {
		getInstance().put(key, value);
	}

	/**
	 * put 存贮Boolean 类型 
	 * @param key
	 * @param value
	 */
	public static void putBoolean(final String key, final boolean value) {
		getInstance().put(key, value);
	}

	public static boolean getBoolean(final String key) {
		return getBoolean(key, false);
	}

	public static int getInt(final String key) {
		return getInt(key, 0);
	}

	public static int getInt(final String key, final int defaultValue) {
		return getInstance().getInt(key, defaultValue);
	}

	public static long getLong(final String key, final long defaultValue) {
		return getInstance().getLong(key, defaultValue);
	}

	/**
	 * The outer null test avoids locking once the store exists, and the inner test stops two
	 * racing threads from each building one. If init was never called, context is still null when
	 * SettingsStore is constructed.
	 */
	private static SettingsStore getInstance() {
		if (instance == null) {
			synchronized (AppSettings.class) {
				if (instance == null) {
					instance = new SettingsStore(context);
				}
			}
		}
		return instance;
	}

	public static String getString(final String key, final String defaultValue) {
		return getInstance().getString(key, defaultValue);
	}

	public static boolean getBoolean(final String key, final boolean defaultValue) {
		return getInstance().getBoolean(key, defaultValue);
	}

	public static long getLong(final String key) {
		return getLong(key, 0);
	}

	public static String getString(final String key) {
		// A missing key yields null, and that null is what getObject passes to JsonUtils.fromJson.
		return getString(key, null);
	}
	
	/**
	 * get：根据key以及对应的类型获取object
	 * @param key
	 * @param clazz
	 * @return
	 */
	public static <T> T getObject(final String key, final Class<T> clazz) {
		return JsonUtils.fromJson(getString(key), clazz);
	}

	public static void remove(final String key) {
		SettingsStore instance = getInstance();
		// A null key is ignored, but the store has already been created by the call above.
		if (key != null) {
			instance.remove(key);
		}
	}
}
