/*
 * Holds the string keys under which settings are stored, and wraps a few boolean settings in
 * getters and setters on one eagerly created instance. Each accessor picks its key constant and
 * hands the read or write to ConfigManager.getInstance(), so AppConfig keeps no setting values of
 * its own. The is... getters take an optional vararg whose first element, if given, is the default
 * returned for an unset key. The float-button accessors instead pass the whole vararg on to
 * ConfigManager.
 */
package com.selterix.baselib.utils;

/**
 * @Cate：常用配置单例类
 */

public class AppConfig {

    /**
     * These keys are plain string constants; of them, the accessors in this class use only
     * imageServiceOnOffKey, imagePreventSleepOnOffKey, floatBtnCfgKey and serviceIsKillKey.
     */
    public static final String resPathKey = "getResPath";
    public static final String logPathKey = "getLogPath";
    public static final String checkVersionActionKey = "checkVersion";
    public static final String luckyStatusActionKey = "get_lucky_status";
    public static final String rootStatusActionKey = "get_root_status";

    public static final String autoUpdatePathKey = "auto_update_path";
    public static final String volumeAddNumberKey = "volume_add_number";
    public static final String volumeSubtractNumberKey = "volume_subtract_number";
    public static final String imageServiceOnOffKey = "mImage_service_on_off";
    public static final String imagePreventSleepOnOffKey = "image_prevent_sleep_on_off";
    public static final String isFirstKey = "isfirst";
    public static final String imageUpdateOnOffKey = "mImage_update_on_off";
    public static final String startingRunOnOffKey = "starting_run_on_off";
    public static final String startingRunOnOff2Key = "starting_run_on_off2";
    public static final String startingRunOnOffPathKey = "starting_run_on_off_path";
    public static final String selectLuaCfgKey = "selectLua.cfg";
    public static final String nowOptScriptStateKey = "now_opt_script_state";
    public static final String floatBtnCfgKey = "floatbtn.cfg";// 用来记录悬浮按钮是否显示
    public static final String bcCfgKey = "bc.cfg";
    public static final String volumeSwitchKey = "volume_switch";
    public static final String autoUpdateSwitchKey = "atuo_update_switch";
    public static final String guidanceKey = "guidance_key";
    public static final String miuiHiddenPatternKey = "MIUI_HIDDEN_PATTERN";
    /**
     * Holds the same string as checkVersionActionKey, so both constants reach the same entry
     * wherever they are used as keys.
     */
    public static final String checkVersionKey = "checkVersion";
    public static final String appFilePathKey = "App_File_Path";
    public static final String scriptAuthorizationInfoKey = "script_authorization_info";
    public static final String restoreKey = "restore20151025";
    public static final String scriptStatusKey = "script_status";
    public static final String serviceIsKillKey = "service_is_kill";
    public static final String signKey = "sign_key";
    public static final String deviceIdKey = "getDeviceID";
    /**
     * Same value as appFilePathKey, so either constant reaches the same stored entry.
     */
    public static final String appFilePathKey2 = "App_File_Path";


    /**
     * Created when the class is initialized, so getInstance needs no locking and returns the same
     * object on every call; the private constructor below stops other instances.
     */
    private static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public void setImageServiceOn(boolean imageServiceOnOff) {
        String key = AppConfig.imageServiceOnOffKey;
        ConfigManager.getInstance().putBoolean(key, imageServiceOnOff);
    }

    /**
     * Unlike the is... getters, the default is an explicit argument here, and owner is forwarded
     * unchanged to ConfigManager's three-argument getBoolean, which decides how it is used.
     */
    public boolean getFloatBtnEnabled(boolean defaultValue, boolean... owner) {
        String key = AppConfig.floatBtnCfgKey;
        return ConfigManager.getInstance().getBoolean(key, defaultValue, owner);
    }

    public boolean isImageServiceOn(boolean... owner) {
        String key = AppConfig.imageServiceOnOffKey;
        // With no argument the default is false; isImageServiceOn(true) returns true when the key
        // has never been written.
        return ConfigManager.getInstance().getBoolean(key,
                owner.length > 0 ? owner[0] : false);
    }

    public void setServiceKilled(boolean killed) {
        String key = AppConfig.serviceIsKillKey;
        ConfigManager.getInstance().putBoolean(key, killed);
    }

    /**
     * Writes through the three-argument putBoolean together with owner, while the other setters
     * use the two-argument form.
     */
    public void setFloatBtnEnabled(boolean enabled, boolean... owner) {
        String key = AppConfig.floatBtnCfgKey;
        ConfigManager.getInstance().putBoolean(key, enabled, owner);
    }

    public boolean isServiceKilled(boolean... owner) {
        String key = AppConfig.serviceIsKillKey;
        return ConfigManager.getInstance().getBoolean(key,
                owner.length > 0 ? owner[0] : false);
    }

    /**
     * Stored under the same key that isPreventSleep reads, whose default is false unless a first
     * argument is given.
     */
    public void setPreventSleep(boolean on) {
        String key = AppConfig.imagePreventSleepOnOffKey;
        ConfigManager.getInstance().putBoolean(key, on);
    }

    public boolean isPreventSleep(boolean... owner) {
        String key = AppConfig.imagePreventSleepOnOffKey;
        return ConfigManager.getInstance().getBoolean(key,
                owner.length > 0 ? owner[0] : false);
    }

}
