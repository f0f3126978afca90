package engine;

import android.content.Context;
import android.util.DisplayMetrics;

import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.SuspensionEvent;

import java.io.File;

/**
 * Stand-in for the script engine (the native selteRixCore host program, not rebuilt here). It
 * interprets no script: it keeps the run state (0 stopped, 1 running, 3 paused) and reports a
 * start or an end with the app's own broadcast, answers the screen size from the display, and
 * keeps the last schedule list, task list, dialog result and HUD tap it was given.
 */
public class ScriptEngine {

    public static final int STOPPED = 0;
    public static final int RUNNING = 1;
    public static final int PAUSED = 3;

    private static ScriptEngine current;

    private final Context context;
    private int state = STOPPED;
    private String script;
    private String schedules;
    private String tasks;
    private Integer result;
    private JavaData.Bean event;

    public ScriptEngine(Context context) {
        this.context = context;
        current = this;
    }

    /**
     * The engine the app started last.
     */
    public static ScriptEngine current() {
        return current;
    }

    /**
     * Loads a script package; 1 when it is there, 0 when not.
     */
    public synchronized int load(String path) {
        if (!new File(path).isFile()) {
            return 0;
        }
        script = path;
        return 1;
    }

    public synchronized void start() {
        if (script != null && state == STOPPED) {
            setState(RUNNING);
        }
    }

    public synchronized void stop() {
        if (state != STOPPED) {
            setState(STOPPED);
        }
    }

    /**
     * true pauses a running script, false resumes a paused one.
     */
    public synchronized void pause(boolean pause) {
        if (pause && state == RUNNING) {
            state = PAUSED;
        } else if (!pause && state == PAUSED) {
            state = RUNNING;
        }
    }

    private void setState(int state) {
        this.state = state;
        BroadcastSender.sendSuspensionEvent(context, state == RUNNING ? SuspensionEvent.RUNNING : SuspensionEvent.END);
    }

    public synchronized int getState() {
        return state;
    }

    public int[] getScreenSize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public synchronized void setSchedules(String json) {
        schedules = json;
    }

    public synchronized String getSchedules() {
        return schedules;
    }

    public synchronized void setTasks(String json) {
        tasks = json;
    }

    public synchronized String getTasks() {
        return tasks;
    }

    public synchronized void setResult(int result) {
        this.result = result;
    }

    public synchronized Integer getResult() {
        return result;
    }

    public synchronized void setEvent(JavaData.Bean event) {
        this.event = event;
    }

    public synchronized JavaData.Bean getEvent() {
        return event;
    }
}
