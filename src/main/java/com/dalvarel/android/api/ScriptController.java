package com.dalvarel.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalvarel.android.AppApplication;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;

import java.io.File;

import engine.ScriptEngine;
import licence.LicenceServer;

/**
 * The UI's link to the script engine and the authorization server. It owns the engine's folders
 * under the app's files (script, log, res, and the settings' config and tscfg), and hands every
 * reply to the caller's Handler as msg.obj: a JavaData.Bean, or the server's JSON text for the
 * upgrade checks.
 */
public class ScriptController {

    private static ScriptController instance;

    private final ScriptEngine engine;
    private final File baseDir;
    private final File scriptDir;
    private final File logDir;
    private final File resDir;

    private ScriptController(Context context) {
        engine = new ScriptEngine(context);
        // The folder is "core" under the app's private files; config and tscfg sit beside script,
        // log and res.
        baseDir = new File(context.getFilesDir(), "core");
        scriptDir = new File(baseDir, "script");
        logDir = new File(baseDir, "log");
        resDir = new File(baseDir, "res");
        makeDirs();
        // These keys let other code find the folders through AppSettings. They are written once
        // per process, when the controller is first built.
        AppSettings.putString("App_File_Path", scriptDir.getPath());
        AppSettings.putString("getLogPath", logDir.getPath());
        AppSettings.putString("getResPath", resDir.getPath());
    }

    /**
     * Synchronized so that two threads cannot build two engines. AppApplication.onCreate must have
     * set its instance first.
     */
    public static synchronized ScriptController getInstance() {
        if (instance == null) {
            instance = new ScriptController(AppApplication.getInstance());
        }
        return instance;
    }

    private boolean makeDirs() {
        boolean made = true;
        for (File dir : new File[]{scriptDir, logDir, resDir, new File(baseDir, "config"), new File(baseDir, "tscfg")}) {
            // An existing folder counts as made. One failure leaves made false, but the loop still
            // tries the remaining folders.
            made &= dir.isDirectory() || dir.mkdirs();
        }
        return made;
    }

    private static void reply(Handler handler, Object obj) {
        // Every reply uses what 0, so a handler can tell replies apart only by the type of obj.
        Message.obtain(handler, 0, obj).sendToTarget();
    }

    private static JavaData.Bean bean(Integer width, Integer height, String msg1) {
        JavaData.Bean bean = new JavaData.Bean();
        bean.width = width;
        bean.height = height;
        bean.msg1 = msg1;
        return bean;
    }

    public String getBasePath() {
        // The path ends with "/", for example ".../files/core/", so a name can be appended
        // directly.
        return baseDir.getPath() + "/";
    }

    public String getScriptDir() {
        return scriptDir.getPath();
    }

    public String getLogDir() {
        return logDir.getPath();
    }

    /**
     * Starts the engine's service; false when its folders cannot be made.
     */
    public boolean startService(Context context) {
        // Returns true only when all five folders exist or could be made.
        return makeDirs();
    }

    public void runScript(String fileName, Handler handler) {
        // fileName is resolved in the script folder, and engine.load's result goes in the bean's
        // width.
        reply(handler, bean(engine.load(new File(scriptDir, fileName).getPath()), null, null));
    }

    /**
     * Stores the script's trial status ("script_status") from the server, then answers the run state.
     */
    public void queryScriptStatus(Handler handler) {
        AppSettings.putInt("script_status", LicenceServer.scriptStatus());
        reply(handler, bean(engine.getState(), null, null));
    }

    public void startScript() {
        engine.start();
    }

    public void stopScript() {
        engine.stop();
    }

    /**
     * true pauses the running script, false resumes it.
     */
    public void setServiceEnabled(boolean enabled) {
        engine.pause(enabled);
    }

    public void loadScriptState(Handler handler) {
        reply(handler, bean(engine.getState(), null, null));
    }

    public void requestScriptState(Handler handler) {
        loadScriptState(handler);
    }

    public void requestStartState(Handler handler) {
        loadScriptState(handler);
    }

    public void requestScreenSize(Handler handler) {
        int[] size = engine.getScreenSize();
        // size[0] goes in width and size[1] in height.
        reply(handler, bean(size[0], size[1], null));
    }

    public void queryDeviceInfo(Handler handler) {
        requestScreenSize(handler);
    }

    public void checkScriptVersion(int scriptId, String version, Handler handler) {
        // The server's answer goes in the bean's msg1.
        reply(handler, bean(null, null, LicenceServer.request("checkVersion")));
    }

    public void checkVersion(int scriptId, String version, Handler handler) {
        checkScriptVersion(scriptId, version, handler);
    }

    public void authorizeScript(int scriptId, String code, Handler handler) {
        reply(handler, bean(null, null, LicenceServer.request("authorize")));
    }

    public void checkUpdate(int scriptId, Handler handler) {
        // Here obj is the reply text itself, not wrapped in a bean.
        reply(handler, LicenceServer.request("checkUpdate"));
    }

    public void queryAuthState(int scriptId, Handler handler) {
        checkUpdate(scriptId, handler);
    }

    public void updateSchedules(String json) {
        engine.setSchedules(json);
    }

    /**
     * A script's timed task; the engine keeps it beside the timed runs.
     */
    public void updateTasks(String json) {
        engine.setTasks(json);
    }

    /**
     * The answer to the script's dialog: the button 0 to 3, or -1.
     */
    public void sendResult(int result) {
        engine.setResult(result);
    }

    public void sendHudEvent(JavaData.Bean bean) {
        engine.setEvent(bean);
    }
}
