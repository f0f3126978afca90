package com.selterix.baselib.utils.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileBytesReader {

    public static byte[] readBytes(File file) throws IOException {
        // Reads the whole file into memory; a missing file throws.
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Replaces the file's content with the text.
     */
    public static void write(File file, String text) throws IOException {
        // Writes UTF-8 and creates the file when missing.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
