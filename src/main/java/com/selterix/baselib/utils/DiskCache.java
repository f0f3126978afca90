/*
 * Tracks cache files in cacheDir by last-use time, keeping a running file count and byte total.
 * recordFile adds a file and first evicts the oldest entries until both maxCount and maxSize hold.
 * The touch methods refresh a file's time so it is evicted later. remove and clearAll keep the
 * counters in step with the files they delete.
 */
package com.selterix.baselib.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
    /**
     * Byte limit checked in recordFile; maxCount bounds the number of files the same way.
     */
    private final long maxSize;
    /**
     * 记录最大的缓存数量
     */
    private final int maxCount;

    protected File cacheDir;
    /**
     * 当前缓存的大小
     */
    final AtomicLong totalSize;

    /**
     * 当前缓存的数量
     */
    final AtomicInteger fileCount;
    final ConfigStore store;
    /**
     * Maps each tracked file to its last-use time in milliseconds; evictOldest picks the smallest
     * value.
     */
    final Map<File, Long> fileTimes;

    DiskCache(ConfigStore store, File cacheDir, long maxSize, int maxCount) {
        this.store = store;
        fileTimes = Collections.synchronizedMap(new HashMap<>());
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        totalSize = new AtomicLong();
        fileCount = new AtomicInteger();
        // The scanner gets this instance and starts before the constructor returns, so it runs
        // alongside callers; the counters are atomic and fileTimes is a synchronized map.
        startTrimThread();
    }

    /**
     * 更新文件时间戳
     */
    File touchNamed(String name) {
        // Only the timestamp is refreshed, on disk and in fileTimes; totalSize and fileCount are
        // not changed.
        File f = namedFile(name);
        Long value = System.currentTimeMillis();
        f.setLastModified(value);
        fileTimes.put(f, value);
        return f;
    }

    /**
     * 启动文件大小扫描任务
     */
    private void startTrimThread() {
        Thread trimThread = new Thread(new CacheSizeScanner(this));
        trimThread.start();
    }

    /**
     * 记录新增缓存文件
     *
     * @param f File
     */
    void recordFile(File f) {
        int counter = fileCount.get();
        // Example: maxCount 3 with 3 files counted; one oldest file is evicted, the counter drops
        // to 2, then the new file brings it back to 3.
        while (counter + 1 > maxCount) {
            long size = evictOldest();
            totalSize.addAndGet(-size);
            counter = fileCount.addAndGet(-1);
        }
        fileCount.addAndGet(1);

        // Example: maxSize 100, totalSize 80, a new file of 30. One eviction of a 20-byte file
        // leaves 60, and 60 + 30 fits, so the loop ends.
        long added = fileSize(f);
        long count = totalSize.get();
        // Stops once nothing is left to evict, so a file larger than maxSize is kept alone.
        while (count + added > maxSize && !fileTimes.isEmpty()) {
            long size = evictOldest();
            count = totalSize.addAndGet(-size);
        }
        totalSize.addAndGet(added);
        Long value = System.currentTimeMillis();
        f.setLastModified(value);
        fileTimes.put(f, value);
    }

    /**
     * 文件大小
     */
    long fileSize(File f) {
        // File.length gives 0 for a file that does not exist.
        return f.length();
    }

    /**
     * 更新文件时间戳
     */
    File touchHashed(String key) {
        File f = hashedFile(key);
        Long value = System.currentTimeMillis();
        f.setLastModified(value);
        fileTimes.put(f, value);
        return f;
    }

    /**
     * 移除所有文件
     */
    final void clearAll() {
        // Counters are reset first, then only the top-level entries of cacheDir are deleted;
        // listFiles returns null when cacheDir is not a readable directory.
        fileTimes.clear();
        totalSize.set(0);
        fileCount.set(0);
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 删除最旧的文件
     *
     * @return 文件长度 (byte)
     */
    private long evictOldest() {
        File oldestFile = null;
        Long oldestTime = null;
        long result;
        if (fileTimes.isEmpty()) {
            result = 0;
        } else {
            Set<Map.Entry<File, Long>> allFiles = fileTimes.entrySet();
            // Iterating a Collections.synchronizedMap view requires holding the map's lock, so no
            // other thread can change it during the scan.
            synchronized (fileTimes) {
                for (Map.Entry<File, Long> entry : allFiles) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        Long storedTime = entry.getValue();
                        if (storedTime < oldestTime) {
                            oldestFile = entry.getKey();
                            oldestTime = storedTime;
                        }
                    }
                }
            }
            // The map may have been emptied after the check above.
            if (oldestFile == null) {
                return 0;
            }
            // The length is read before deletion because a deleted file reports 0. The map entry
            // is dropped only when the delete succeeds.
            result = fileSize(oldestFile);
            if (oldestFile.delete()) {
                fileTimes.remove(oldestFile);
            }
        }
        return result;
    }

    /**
     * @param key key
     * @return File
     */
    final File hashedFile(String key) {
        // String.hashCode may be negative, so names can start with '-', and two keys with equal
        // hashes map to the same file.
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * @param key key
     * @return File
     */
    final File namedFile(String key) {
        return new File(cacheDir, key);
    }

    /**
     * 删除对应文件
     *
     * @param key 文件name
     * @return true = 删除成功, false = 删除失败
     */
    final boolean remove(String key) {
        // The entry and its share of the totals go with the file.
        File f = namedFile(key);
        // The size is subtracted before the delete for the same reason as in evictOldest; an
        // untracked file is still deleted but changes no counter.
        if (fileTimes.remove(f) != null) {
            totalSize.addAndGet(-fileSize(f));
            fileCount.addAndGet(-1);
        }
        return f.delete();
    }
}
