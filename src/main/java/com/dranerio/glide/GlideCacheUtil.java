/*
 * Reports and clears Glide's image cache through a lazily created single instance. getCacheSize
 * adds up the file sizes under Glide's photo cache folder and formats the total with a unit.
 * clearImageAllCache picks its work according to the calling thread.
 */
package com.dranerio.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {

    /**
     * Created on the first getInstance call; nothing else sets this field.
     */
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * Disk cache is cleared off the main thread, memory cache on it.
     */
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        // Glide requires clearDiskCache off the main thread and clearMemory on it. From the main
        // thread, disk clearing therefore moves to a new thread; from any other thread only the
        // disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
            Glide.get(app).clearMemory();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        // A file counts its own length. A directory recurses, and listFiles returns null for one
        // that cannot be read, which then counts as 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    private static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. Example: 1536
        // becomes 1.5 with i at 1, giving "1.50KB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Bytes print as a whole number with no decimals; 500 gives "500B".
        if (i == 0) return (long) size + units[0];
        // Rounded half up to two places; 1572864 bytes gives "1.50MB".
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
