package com.selterix.baselib.shell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs commands in one shell: through su when the device has it, else through sh.
 */
public class ShellUtils {

    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"};

    public static boolean hasSu() {
        String path = System.getenv("PATH");
        // The fixed su folders come before PATH; an unset PATH leaves only them.
        String dirs = String.join(":", SU_DIRS) + (path == null ? "" : ":" + path);
        for (String dir : dirs.split(":")) {
            // Empty parts, as from "::" in PATH, are skipped, since an empty folder would resolve
            // to /su.
            if (!dir.isEmpty() && new File(dir, "su").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public static CommandResult execCommand(String[] commands) {
        try {
            Process process = new ProcessBuilder(hasSu() ? "su" : "sh").redirectErrorStream(false).start();
            try (OutputStream in = process.getOutputStream()) {
                for (String command : commands) {
                    if (command != null) {
                        in.write((command + "\n").getBytes());
                    }
                }
                // exit ends the shell after the last command, so reading its output reaches end of
                // stream instead of waiting.
                in.write("exit\n".getBytes());
            }
            String output = read(process.getInputStream());
            // stderr is drained and dropped; only stdout reaches the result.
            read(process.getErrorStream());
            return new CommandResult(process.waitFor(), output.trim());
        } catch (Exception e) {
            // Any failure to start, write or read gives -1 and empty output, never an exception.
            return new CommandResult(-1, "");
        }
    }

    private static String read(InputStream stream) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = stream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString();
    }
}
