/*
 * A single shared cache, built on first use. getProxyUrl answers at once, either from disk or with
 * the original URL, and queues a background download on a single-thread executor. The download
 * writes to a side file and renames it when done, and mLoading, guarded by the cache's lock, keeps
 * one job per URL.
 */
package com.dranerio.telrolio.view.videoplayer;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video cache for the players: a video seen once is stored in the app's cache, and later plays
 * read the stored file. The first play streams from the network while a copy is downloaded.
 */
public class ProxyVideoCacheManager {

    private static VideoCache sCache;

    private ProxyVideoCacheManager() {
    }

    /**
     * Synchronized so that concurrent first calls build only one cache.
     */
    public static synchronized VideoCache getProxy(Context context) {
        if (sCache == null) {
            sCache = new VideoCache(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
        }
        return sCache;
    }

    public static class VideoCache {

        private final File mDir;
        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        /**
         * URLs with a queued or running download; add returning false stops a second job for the
         * same URL.
         */
        private final Set<String> mLoading = new HashSet<>();

        VideoCache(File dir) {
            mDir = dir;
        }

        /**
         * The stored file's URI once the video is cached; otherwise the URL itself, and the
         * download is started.
         */
        public synchronized String getProxyUrl(String url) {
            // Null and non-http strings, such as local paths, come back unchanged; https also
            // passes the prefix test.
            if (url == null || !url.startsWith("http")) {
                return url;
            }
            File file = new File(mDir, name(url));
            if (file.exists()) {
                return Uri.fromFile(file).toString();
            }
            if (mLoading.add(url)) {
                mExecutor.execute(() -> download(url, file));
            }
            return url;
        }

        private void download(String url, File file) {
            // Data goes to a side file first, so the exists check in getProxyUrl only sees the
            // file once it is complete and renamed.
            File part = new File(mDir, file.getName() + ".download");
            HttpURLConnection connection = null;
            try {
                if (!mDir.exists() && !mDir.mkdirs()) {
                    return;
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (!part.renameTo(file)) {
                    part.delete();
                }
            } catch (Exception e) {
                part.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Takes the same lock as getProxyUrl, since this runs on the executor thread.
                synchronized (this) {
                    mLoading.remove(url);
                }
            }
        }

        /**
         * The file name is the lowercase hex MD5 of the URL, 32 characters long; if hashing fails,
         * the decimal hashCode is used instead.
         */
        private static String name(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            } catch (Exception e) {
                return String.valueOf(url.hashCode());
            }
        }
    }
}
