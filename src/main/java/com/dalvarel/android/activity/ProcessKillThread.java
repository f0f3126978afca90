/*
 * Runs off the main thread. For each of two process names it lists PIDs using ps, grep and awk,
 * then sends kill -9 to each one. It then calls DeviceIdUtils.getUniqueDeviceId() and reports to
 * the activity's statusHandler: 1 for ready, 2 when starting the service fails. Outside service
 * mode without root it calls onNoRoot and posts nothing.
 */
package com.dalvarel.android.activity;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.util.DeviceIdUtils;
import com.selterix.baselib.shell.CommandResult;
import com.selterix.baselib.shell.ShellUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Kills leftover app_process and selteRixCore processes, then reports service readiness through
 * statusHandler.
 */
class ProcessKillThread extends Thread {
    final Activity_Base activity;
    ProcessKillThread(Activity_Base activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // awk '{print $2}' keeps the second ps column, the PID; grep -v grep drops the grep
        // command itself from the list.
        List<String> matchList = new ArrayList<>();
        // 1、找到原来的进程
        String call_text = "ps | grep app_process | grep -v grep | awk '{print $2}'";
        String[] cmds = {call_text};
        CommandResult commandResult = ShellUtils.execCommand(cmds);
        if (commandResult.isSuccess()) {
            String output = commandResult.getOutput();
            //得到结果集：
            String[] pids = output.split("\n");
            if (pids != null && pids.length > 0) {
                for (int i = 0; i < pids.length; i++) {
                    matchList.add(pids[i]);
                }
            }
        }
        for (int i = 0; i < matchList.size(); i++) {
            // Each PID is killed in its own shell call.
            ShellUtils.execCommand(new String[]{"kill -9 " + matchList.get(i)});
        }

        List<String> matchCoreList = new ArrayList<>();
        // 2、找到原来的核心进程
        String call_text_job = "ps | grep selteRixCore | grep -v grep | awk '{print $2}'";
        String[] jobCmds = {call_text_job};
        CommandResult coreCommandResult = ShellUtils.execCommand(jobCmds);
        if (coreCommandResult.isSuccess()) {
            String tempCommand = coreCommandResult.getOutput();
            //得到结果集：
            String[] tempPathArr = tempCommand.split("\n");
            if (tempPathArr != null && tempPathArr.length > 0) {
                for (int i = 0; i < tempPathArr.length; i++) {
                    matchCoreList.add(tempPathArr[i]);
                }
            }
        }
        for (int i = 0; i < matchCoreList.size(); i++) {
            ShellUtils.execCommand(new String[]{"kill -9 " + matchCoreList.get(i)});
        }
        // Called only for its effect; the returned id is not kept.
        DeviceIdUtils.getUniqueDeviceId();
        if (!activity.isServiceMode()) {
            boolean isRoot = AppApplication.getInstance().hasRoot();
            if (isRoot) {
                activity.statusHandler.sendEmptyMessage(1);
            } else {
                activity.onNoRoot();
            }
        } else if (activity.isServiceRunning()) {
            activity.statusHandler.sendEmptyMessage(1);
        } else {
            // The result of startService picks message 1 or 2 for the handler.
            boolean isServiceSuccess = ScriptController.getInstance().startService(activity.getApplicationContext());
            if (isServiceSuccess) {
                activity.statusHandler.sendEmptyMessage(1);
            } else {
                activity.statusHandler.sendEmptyMessage(2);
            }
        }
    }
}
