package com.selterix.baselib.utils;

import android.content.Context;

import com.dalvarel.android.api.ScriptController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Hands a script's timed task (another project to run) to the engine.
 */
public class TimerTaskThread extends Thread {

    private final Context context;
    private final String taskName;
    private final String taskId;
    private final String projectPath;

    public TimerTaskThread(Context context, String taskName, String taskId, String projectPath) {
        this.context = context;
        this.taskName = taskName;
        this.taskId = taskId;
        this.projectPath = projectPath;
    }

    @Override
    public void run() {
        // Builds {"tasks":[{"id":…,"name":…,"path":…}]} holding just this one task; Gson escapes
        // the values.
        JsonObject task = new JsonObject();
        task.addProperty("id", taskId);
        task.addProperty("name", taskName);
        task.addProperty("path", projectPath);
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject json = new JsonObject();
        json.add("tasks", tasks);
        // Runs on this thread, not the caller's, when the thread is started with start().
        ScriptController.getInstance().updateTasks(json.toString());
    }
}
