/*
 * Copies an existing local file into the shared pictures or movies collection, in a subfolder
 * named by ALBUM, and reports success as a boolean. From Android 10 on, it inserts a MediaStore
 * row with name, MIME type and relative path and writes into the returned URI. On older versions
 * it copies into the public directory and asks the media scanner to index the new file. Any
 * exception is logged and becomes false.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a photo or video the device recorded into the phone's gallery (Pictures/Telrolio,
 * Movies/Telrolio).
 */
public class FileSaveUtils {
    private static final String TAG = "FileSaveUtils";
    private static final String ALBUM = "Telrolio";

    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final FileSaveUtils INSTANCE = new FileSaveUtils();

    private FileSaveUtils() {
    }

    public boolean saveImage(Context context, File file) {
        return save(context, file, "image/jpeg", Environment.DIRECTORY_PICTURES,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public boolean saveVideo(Context context, File file) {
        return save(context, file, "video/mp4", Environment.DIRECTORY_MOVIES,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private boolean save(Context context, File file, String mimeType, String directory, Uri collection) {
        // A null or missing source fails at once, without touching storage.
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // For an image this gives a relative path of Pictures/Telrolio.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory + File.separator + ALBUM);
                Uri uri = resolver.insert(collection, values);
                // insert returns null when the row can't be created; nothing is written in that
                // case.
                if (uri == null) {
                    return false;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(directory), ALBUM);
                // The mkdirs result is ignored; if the folder can't be made, the FileOutputStream
                // below throws and the method returns false.
                dir.mkdirs();
                // A file of the same name already in the album is overwritten, because
                // FileOutputStream truncates it.
                File target = new File(dir, file.getName());
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                // Runs after try-with-resources has closed both streams, so the scanner sees the
                // complete file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "save " + file, e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        // The loop ends at end of stream, when read returns -1.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
