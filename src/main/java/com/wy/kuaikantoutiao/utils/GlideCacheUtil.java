/*
 * Reports and clears Glide's image caches through a lazily created shared instance. The size is
 * the total byte count of Glide's default disk cache folder, found by walking it recursively and
 * printing it in the largest fitting unit. Clearing empties the memory cache at once, while the
 * disk cache is emptied on a new background thread.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide图片缓存：大小与清除
 */
public class GlideCacheUtil {

    private static GlideCacheUtil sInstance;

    /**
     * synchronized, so two threads racing here still share one instance; the object holds no
     * state.
     */
    public static synchronized GlideCacheUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GlideCacheUtil();
        }
        return sInstance;
    }

    //清除内存缓存（主线程）和磁盘缓存（子线程）
    public void clearImageAllCache(Context context) {
        // Uses the application context so the background thread never keeps an activity alive.
        final Context appContext = context.getApplicationContext();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        Glide.get(appContext).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Nothing reports when this finishes, so a getCacheSize call right after may still
                // show the old size.
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }

    //磁盘缓存大小，如"1.2MB"
    public String getCacheSize(Context context) {
        long size = getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Example: 1,258,291 bytes becomes 1228.8 KB, then 1.2 MB. Pattern "0.#" then gives
        // "1.2MB". Division stops at GB however large the value.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(value) + units[i];
    }

    private long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing folder, so a missing cache folder
        // counts as 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}
