package com.selterix.baselib.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an error line with its time to error.log in the given log folder, and to the log.
 */
public class ErrorReporter {

    public static void report(String logDir, String message) {
        // Logged first, so the line shows even when logDir is null or the file write fails.
        AppLogger.error("ErrorReporter", message);
        if (logDir == null) {
            return;
        }
        File dir = new File(logDir);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // true appends, so error.log keeps its earlier lines.
        try (FileWriter writer = new FileWriter(new File(dir, "error.log"), true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
