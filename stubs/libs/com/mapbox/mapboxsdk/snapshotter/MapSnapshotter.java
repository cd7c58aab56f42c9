// Stand-in for the Mapbox map SDK's MapSnapshotter (the SDK needs a native renderer, so it is not used).: the snapshot is a blank bitmap of the asked size.
package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.GlyphsRasterizationMode;
import com.mapbox.mapboxsdk.maps.Style;

public class MapSnapshotter {
    private final Options options;

    public MapSnapshotter(Context context, Options options) {
        this.options = options;
    }

    public void start(SnapshotReadyCallback callback, ErrorHandler errorHandler) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(
                new MapSnapshot(Bitmap.createBitmap(Math.max(1, options.width), Math.max(1, options.height), Bitmap.Config.ARGB_8888))));
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }

    public static class MapSnapshot {
        private final Bitmap bitmap;

        MapSnapshot(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public static class Options {
        private final int width;
        private final int height;
        private boolean logo = true;
        private CameraPosition cameraPosition;
        private GlyphsRasterizationMode glyphsRasterizationMode;
        private Style.Builder styleBuilder;

        public Options(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Options withLogo(boolean logo) {
            this.logo = logo;
            return this;
        }

        public Options withCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
            return this;
        }

        public Options withGlyphsRasterizationMode(GlyphsRasterizationMode mode) {
            glyphsRasterizationMode = mode;
            return this;
        }

        public Options withStyleBuilder(Style.Builder builder) {
            styleBuilder = builder;
            return this;
        }
    }
}
