/*
 * Resolves the sonar image folder, measures it and empties it. It falls back to internal storage
 * when external app storage is unavailable. Size is summed recursively over all files and shown in
 * binary units. Clearing deletes everything below the folder but keeps the folder itself.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Where the sonar images are kept (the app's external files folder) and the size of that cache.
 */
public class StorageUtils {
    private static final String SONAR_IMAGE_DIR = "sonar_image/";

    public static File getSonarImageDirectory(Context context) {
        return getSonarImageDirectory(context, SONAR_IMAGE_DIR);
    }

    /** The folder dirName under the app's external files folder, made if missing. */
    public static File getSonarImageDirectory(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the internal
            // files folder is used instead.
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            // The mkdirs result is not checked; callers get the File even if it could not be
            // created.
            dir.mkdirs();
        }
        return dir;
    }

    /** Size of the sonar image cache, e.g. "0KB", "12.5KB", "3.02MB". */
    public static String getTotalSonarCacheSize(Context context) {
        return formatSize(folderSize(getSonarImageDirectory(context)));
    }

    public static void clearSoanrCache(Context context) {
        deleteContents(getSonarImageDirectory(context));
    }

    private static long folderSize(File file) {
        // A missing path is not a file, and its listFiles returns null, so it counts as 0 bytes.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            // Subfolders are emptied first, because File.delete only removes empty directories.
            f.delete();
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes, an empty folder included, reads 0KB.
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or TB is reached. For example, 1536 bytes
        // stays 1.5 KB and prints "1.5KB" once trailing zeros are stripped, while 3166699 bytes
        // becomes about 3.0200 MB and prints "3.02MB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
