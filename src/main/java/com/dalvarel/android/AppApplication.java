package com.dalvarel.android;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.callback.HudEventListener;
import com.selterix.baselib.shell.ShellUtils;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.ConfigManager;
import com.selterix.baselib.utils.PrefsManager;

import java.io.File;
import java.util.List;

/**
 * The app: sets up the settings, broadcasts, config stores, preferences, image loader and the
 * engine's folders, and holds the timed-run list that the screens share.
 */
public class AppApplication extends Application implements HudEventListener {

    /**
     * Set in onCreate; getInstance and getAppContext return null before that runs.
     */
    private static AppApplication instance;

    /**
     * true while the running script is paused.
     */
    public boolean serviceEnabled;
    public ContentResolver contentResolver;
    public List<Bean_SetTimeInfo> setTimeInfos;

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the ScriptController call below, whose constructor takes its Context
        // from getInstance.
        instance = this;
        contentResolver = getContentResolver();
        AppSettings.init(this);
        BroadcastSender.setContext(this);
        // AppSettings.init has to come first, because building ScriptController writes the folder
        // paths into AppSettings.
        File base = new File(ScriptController.getInstance().getBasePath());
        ConfigManager.getInstance().setConfigDir(this, new File(base, "config").getPath());
        ConfigManager.getInstance().setTsCfgDir(this, new File(base, "tscfg").getPath());
        PrefsManager.getInstance().setContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        loadSetTimeInfos();
    }

    /**
     * The installed script package.
     */
    public String getScriptPath() {
        // The same file name is always used in the script folder, and getScriptName and
        // getSourcePath return this same path.
        return ScriptController.getInstance().getScriptDir() + "/ls.tsp";
    }

    public String getScriptName() {
        return getScriptPath();
    }

    public String getSourcePath() {
        return getScriptPath();
    }

    public boolean hasRoot() {
        return ShellUtils.hasSu();
    }

    /**
     * Gives the freshly started engine the timed runs that are on.
     */
    public void initService() {
        ScheduleUtils.sendActiveSchedules();
    }

    /**
     * A tap on one of the script's HUD views goes to the engine.
     */
    @Override
    public void onEvent(JavaData.Bean bean) {
        ScriptController.getInstance().sendHudEvent(bean);
    }

    /**
     * All three list getters return the object stored here, so a reload replaces what each of them
     * returns.
     */
    public List<Bean_SetTimeInfo> loadSetTimeInfos() {
        setTimeInfos = ScheduleUtils.loadSchedules();
        return setTimeInfos;
    }

    public List<Bean_SetTimeInfo> getTimeInfoList() {
        return setTimeInfos;
    }

    public List<Bean_SetTimeInfo> getScheduleList() {
        return setTimeInfos;
    }
}
