// Stand-in for the Mapbox map SDK's MapView: a plain FrameLayout that owns a MapboxMap and turns a tap into a map
// click; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.maps.renderer.glsurfaceview.MapboxGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnDidFinishLoadingStyleListener> styleListeners = new ArrayList<>();
    private final MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, (MapboxMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this, null);
        addView(new MapboxGLSurfaceView(context));
    }

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        mapboxMap = new MapboxMap(this, options);
        addView(new MapboxGLSurfaceView(context));
    }

    /**
     * Lifecycle calls other than onDestroy do nothing here; Mapbox starts, pauses and stops its
     * renderer in them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.add(listener);
    }

    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.remove(listener);
    }

    void runOnMain(Runnable runnable) {
        handler.post(() -> {
            if (!destroyed) {
                runnable.run();
            }
        });
    }

    void notifyStyleLoaded() {
        for (OnDidFinishLoadingStyleListener listener : new ArrayList<>(styleListeners)) {
            listener.onDidFinishLoadingStyle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift is passed on, even after a drag, which Mapbox would treat as a pan;
        // the flag is true when held over 500 ms.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mapboxMap.onTap(new PointF(event.getX(), event.getY()), event.getEventTime() - event.getDownTime() > 500);
        }
        return true;
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }
}
