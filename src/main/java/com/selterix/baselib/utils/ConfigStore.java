package com.selterix.baselib.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A folder of settings, one file a key: named after the key (read by the engine too), or, on the
 * compat path, after the key's hash. A value tagged with a lifetime reads as unset once it expires.
 */
public class ConfigStore {

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, passed to DiskCache.
     */
    private static final long MAX_SIZE = 50 * 1024 * 1024;
    /**
     * One store per folder path, so all callers of a folder share one DiskCache. open is
     * synchronized because HashMap is not.
     */
    private static final Map<String, ConfigStore> stores = new HashMap<>();

    final DiskCache cacheManager;

    private ConfigStore(File dir) {
        dir.mkdirs();
        cacheManager = new DiskCache(this, dir, MAX_SIZE, Integer.MAX_VALUE);
    }

    public static synchronized ConfigStore open(Context context, String dir) {
        ConfigStore store = stores.get(dir);
        if (store == null) {
            store = new ConfigStore(new File(dir));
            stores.put(dir, store);
        }
        return store;
    }

    private File file(String key, boolean noUseCompat) {
        return noUseCompat ? cacheManager.namedFile(key) : cacheManager.hashedFile(key);
    }

    /**
     * The value, or null when it is unset or expired.
     */
    public String read(String key, boolean noUseCompat) {
        File file = file(key, noUseCompat);
        if (!file.exists()) {
            return null;
        }
        try {
            String value = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // An expired value is deleted as it is read, so the next read finds no file.
            if (DataCodec.isStringExpired(value)) {
                file.delete();
                return null;
            }
            // Only a live hit is touched, under the same naming, key or hash, that it was read by.
            if (noUseCompat) {
                cacheManager.touchNamed(key);
            } else {
                cacheManager.touchHashed(key);
            }
            return DataCodec.stripTagFromString(value);
        } catch (IOException e) {
            return null;
        }
    }

    public void write(String key, String value, boolean noUseCompat) {
        try (CheckedFileOutputStream out = new CheckedFileOutputStream(this, file(key, noUseCompat))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
