package com.selterix.baselib.utils;

import android.content.Context;

import com.selterix.baselib.shell.ShellUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's processes, read from ps.
 */
public class ProcessManager {

    /**
     * The user name of an app's process, such as u0_a57.
     */
    public static final String USER_PATTERN = "u\\d+_a\\d+";

    public static class Process extends ProcessInfo {
        Process(String line) {
            super(line);
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The lines of ps: plain ps lists every process up to Android 7.1, ps -A from Android 8 on.
     */
    private static List<String> psLines(String command) {
        List<String> lines = new ArrayList<>();
        String output = ShellUtils.execCommand(new String[]{command}).getOutput();
        String[] all = output.split("\n");
        // Starts at 1 to skip ps's header row. An empty output splits to [""], length 1, so no
        // lines come back.
        for (int i = 1; i < all.length; i++) {
            lines.add(all[i].trim());
        }
        return lines;
    }

    public static List<Process> getRunningProcesses(Context context) {
        List<Process> processes = new ArrayList<>();
        for (String line : psLines("ps")) {
            try {
                // A line the ProcessInfo constructor rejects with a RuntimeException is skipped
                // rather than ending the scan.
                processes.add(new Process(line));
            } catch (RuntimeException e) {
                // not a process line
            }
        }
        return processes;
    }

    public static List<ProcessInfo> getRunningAppProcesses(Context context) {
        List<ProcessInfo> processes = new ArrayList<>();
        for (String line : psLines("ps -A")) {
            try {
                ProcessInfo info = new ProcessInfo(line);
                // Lines with no package name are left out of the app list.
                if (info.getPackageName() != null) {
                    processes.add(info);
                }
            } catch (RuntimeException e) {
                // not a process line
            }
        }
        return processes;
    }
}
