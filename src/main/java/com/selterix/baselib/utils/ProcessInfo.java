/*
 * Parses one whitespace-split process line: field 0 is the user, field 1 the pid, field 8 the
 * name; lines with fewer fields or a non-numeric pid throw.
 */
package com.selterix.baselib.utils;

import java.io.Serializable;

public class ProcessInfo implements Serializable {
    public final String user; // 用户
    public final int pid; // 进程ID
    public final String name; // 进程名

    public ProcessInfo(String responseLine) {
        String[] info = responseLine.split("\\s+");
        this.user = info[0];
        this.pid = Integer.parseInt(info[1]);
        this.name = info[8];
    }

    // 获取包名
    public String getPackageName() {
        // For a matching user, "app:remote" gives "app"; otherwise null.
        return user.matches(ProcessManager.USER_PATTERN) ? name.contains(":") ? name.split(":")[0] : name : null;
    }
}
