/*
 * Produces image bytes of a map for a callback. With a network connection it renders an offscreen
 * Mapbox snapshot centred on the given point. Without a network, or if that snapshot fails, it
 * captures the live map instead, briefly hiding two named layers. Both paths deliver bytes
 * asynchronously and skip the callback when it is null.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.GlyphsRasterizationMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.io.ByteArrayOutputStream;

public class MapUtil {

    /**
     * Receives the encoded image: PNG from the offscreen path, JPEG from the live-map path.
     */
    public interface OnMapSnapCallBack {
        void onSnapshot(byte[] bytes);
    }


    /**
     * 给地图截图
     * @param mapboxMap MapboxMap
     * @param loc       LatLng
     * @param callBack  void onSnapshot(byte[] bytes);
     */
    public static void snapBitMap(Context context, MapboxMap mapboxMap, LatLng loc, OnMapSnapCallBack callBack){
        if (NetWorkUtil.isNetworkAvailable(context)){ //联网状态
            // Waits for the live map's style before building the snapshotter, but that style is
            // not used; the snapshot loads its own streets style URI.
            mapboxMap.getStyle(style -> {
                // The image is a square half the screen width; for example, a 1080 px wide screen
                // gives 540 x 540.
                int width = context.getResources().getDisplayMetrics().widthPixels / 2;
                int height = width;
                MapSnapshotter.Options options = new MapSnapshotter.Options(width, height)
                        .withLogo(false)
                        .withCameraPosition(new CameraPosition.Builder()
                                .target(loc)
                                .zoom(12)
                                .build())
                        .withGlyphsRasterizationMode(GlyphsRasterizationMode.ALL_GLYPHS_RASTERIZED_LOCALLY)
                        .withStyleBuilder(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"));

                MapSnapshotter snapshotter = new MapSnapshotter(context, options);
                snapshotter.start(snapshot -> {
                    Bitmap bitmap = snapshot.getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    byte[] image_byte = baos.toByteArray();
                    if (callBack != null) {
                        callBack.onSnapshot(image_byte);
                    }
                }, error -> snapshotInMap(mapboxMap, callBack));
            });
        }else {
            snapshotInMap(mapboxMap, callBack);
        }
    }

    /**
     * 地图截图
     */
    private static void snapshotInMap(MapboxMap map, OnMapSnapCallBack back){
        // Each layer is hidden only if it exists in the current style, so neither appears in the
        // capture.
        if (map.getStyle().getLayer("pointLayer") != null) {
            map.getStyle().getLayer("pointLayer").setProperties(PropertyFactory.visibility(Property.NONE));
        }
        if (map.getStyle().getLayer("my_spot_layer") != null) {
            map.getStyle().getLayer("my_spot_layer").setProperties(PropertyFactory.visibility(Property.NONE));
        }

        // The capture is posted 100 ms later on the calling thread's Looper, so it runs after the
        // visibility change rather than in the same call.
        new Handler().postDelayed(() -> map.snapshot(bitmap -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            AppUtil.resizeBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] image_byte = baos.toByteArray();

            // Afterwards both layers are set to VISIBLE, whatever their visibility was before the
            // capture.
            if (map.getStyle().getLayer("pointLayer") != null) {
                map.getStyle().getLayer("pointLayer").setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }
            if (map.getStyle().getLayer("my_spot_layer") != null) {
                map.getStyle().getLayer("my_spot_layer").setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }

            if (back != null) {
                back.onSnapshot(image_byte);
            }
        }), 100);
    }
}
