/*
 * Runnable that rebuilds a DiskCache's bookkeeping from its directory. It sums each file's size,
 * counts the files, records each file's last-modified time in fileTimes, and then publishes the
 * totals.
 */
package com.selterix.baselib.utils;

import java.io.File;

class CacheSizeScanner implements Runnable {

    final DiskCache cache;

    CacheSizeScanner(DiskCache cache) {
        this.cache = cache;
    }

    public void run() {
        File[] listFiles = this.cache.cacheDir.listFiles();
        // If listFiles returns null, for an unreadable or missing directory, the counters keep
        // their previous values.
        if (listFiles != null) {
            int size = 0;
            int ssize = 0;

            for (File f : listFiles) {
                // The running total is cast back to int after each addition.
                size = (int) ((long) size + this.cache.fileSize(f));
                ++ssize;
                this.cache.fileTimes.put(f, f.lastModified());
            }

            this.cache.totalSize.set(size);
            this.cache.fileCount.set(ssize);
        }
    }
}
