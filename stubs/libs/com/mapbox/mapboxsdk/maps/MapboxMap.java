// Stand-in for the Mapbox map SDK's MapboxMap: keeps the camera, style, annotations and listeners; feature queries go
// through the linear Projection.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.google.gson.JsonElement;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the behaviour the app touches is imitated. There is no rendering, so camera moves, queries
 * and taps are worked out with the linear Projection instead of drawn map data.
 */
public final class MapboxMap {
    private static final float TOUCH_SLOP = 12;
    private final MapView mapView;
    private final UiSettings uiSettings;
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(), 0, 0, 0);
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private Style style;
    private int styleGeneration;
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<OnFlingListener> flingListeners = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private long nextAnnotationId;

    MapboxMap(MapView mapView, MapboxMapOptions options) {
        this.mapView = mapView;
        uiSettings = new UiSettings(options);
        if (options != null && options.cameraPosition != null) {
            cameraPosition = options.cameraPosition;
        }
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    // camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next == null) {
            return;
        }
        double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        cameraPosition = new CameraPosition(next.target == null ? cameraPosition.target : next.target, zoom, next.tilt, next.bearing);
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, null);
    }

    /**
     * The update is applied at once and onFinish runs before this returns, whereas the SDK
     * animates over time and reports the finish later. onCancel is never called here, and the
     * duration arguments are ignored.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * The bounds are fitted with the linear degrees-per-pixel mapping rather than Web Mercator, so
     * away from the equator the zoom differs from the SDK's.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double w = Math.max(1, getWidth() - padding[0] - padding[2]);
        double h = Math.max(1, getHeight() - padding[1] - padding[3]);
        double lonSpan = Math.max(1e-9, bounds.getLongitudeSpan());
        double latSpan = Math.max(1e-9, bounds.getLatitudeSpan());
        double zoom = Math.log(Math.min(w / lonSpan, h / latSpan) * 360.0 / 512) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), Math.max(minZoom, Math.min(maxZoom, zoom)), 0, 0);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // style

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /**
     * No style JSON is fetched: the new Style starts with no sources or layers, whereas the SDK
     * fills it from the style at the URI.
     */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.clear();
        }
        style = null;
        if (callback != null) {
            awaitingStyle.add(callback);
        }
        int generation = ++styleGeneration;
        mapView.runOnMain(() -> {
            if (generation != styleGeneration) {
                return;
            }
            style = new Style(builder);
            mapView.notifyStyleLoaded();
            List<Style.OnStyleLoaded> callbacks = new ArrayList<>(awaitingStyle);
            awaitingStyle.clear();
            for (Style.OnStyleLoaded loaded : callbacks) {
                loaded.onStyleLoaded(style);
            }
        });
    }

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null) {
            callback.onStyleLoaded(style);
        } else {
            awaitingStyle.add(callback);
        }
    }

    // feature queries over the GeoJSON sources of the named layers, topmost layer first

    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        // A point query here searches a 24-pixel square around the point (12 px each side),
        // whereas the SDK tests the point itself against the rendered geometry.
        return query(new RectF(point.x - TOUCH_SLOP, point.y - TOUCH_SLOP, point.x + TOUCH_SLOP, point.y + TOUCH_SLOP), point, layerIds);
    }

    public List<Feature> queryRenderedFeatures(RectF rect, String... layerIds) {
        return query(rect, null, layerIds);
    }

    /**
     * Only features held in GeoJSON sources can be returned, whereas the SDK also returns features
     * drawn from vector tile sources.
     */
    private List<Feature> query(RectF rect, PointF point, String[] layerIds) {
        List<Feature> result = new ArrayList<>();
        if (style == null) {
            return result;
        }
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!matches(layer.getId(), layerIds) || Property.NONE.equals(layer.getVisibility().getValue())) {
                continue;
            }
            Source source = style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (passes(layer.getFilter(), feature) && hits(feature.geometry(), rect, point)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    /** A layer filter of the form ["==", ["get", key], value]; other filters pass every feature. */
    private static boolean passes(Expression filter, Feature feature) {
        Object[] f = filter == null ? null : filter.toArray();
        if (f == null || !"==".equals(f[0]) || !(f[1] instanceof Object[]) || !"get".equals(((Object[]) f[1])[0])) {
            return true;
        }
        JsonElement value = feature.getProperty(String.valueOf(((Object[]) f[1])[1]));
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        return f[2] instanceof Number ? value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == ((Number) f[2]).doubleValue()
                : String.valueOf(f[2]).equals(value.getAsString());
    }

    private static boolean matches(String id, String[] layerIds) {
        if (layerIds == null || layerIds.length == 0) {
            return true;
        }
        for (String layerId : layerIds) {
            if (id.equals(layerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A line, or a polygon missed by the point test, counts as hit only when one of its vertices
     * falls in the rectangle, unlike the SDK, which tests the drawn segments and fill.
     */
    private boolean hits(Geometry geometry, RectF rect, PointF point) {
        List<Point> points;
        if (geometry instanceof Point) {
            points = new ArrayList<>();
            points.add((Point) geometry);
        } else if (geometry instanceof MultiPoint) {
            points = ((MultiPoint) geometry).coordinates();
        } else if (geometry instanceof LineString) {
            points = ((LineString) geometry).coordinates();
        } else if (geometry instanceof Polygon) {
            if (point != null) {
                LatLng at = projection.fromScreenLocation(point);
                if (TurfJoins.inside(Point.fromLngLat(at.getLongitude(), at.getLatitude()), (Polygon) geometry)) {
                    return true;
                }
            }
            points = ((Polygon) geometry).outer().coordinates();
        } else {
            return false;
        }
        for (Point p : points) {
            PointF screen = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
            if (rect.contains(screen.x, screen.y)) {
                return true;
            }
        }
        return false;
    }

    // markers and polylines

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        marker.setId(nextAnnotationId++);
        markers.add(marker);
        return marker;
    }

    public List<Marker> addMarkers(List<? extends MarkerOptions> optionsList) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions options : optionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polyline.setId(nextAnnotationId++);
        polylines.add(polyline);
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    // listeners

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    /**
     * Move and fling listeners are stored but never called by this stub, whereas the SDK calls
     * them during pan and fling gestures.
     */
    public void addOnFlingListener(OnFlingListener listener) {
        flingListeners.add(listener);
    }

    /**
     * A blank bitmap of the view's size is returned, and the callback runs synchronously, unlike
     * the SDK, which captures the rendered map.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888));
    }

    /** A tap (or long press) on the view: a marker first, then the click listeners. */
    void onTap(PointF point, boolean longPress) {
        LatLng latLng = projection.fromScreenLocation(point);
        if (longPress) {
            for (OnMapLongClickListener listener : new ArrayList<>(mapLongClickListeners)) {
                if (listener.onMapLongClick(latLng)) {
                    return;
                }
            }
            return;
        }
        // A marker whose listener returns false shows no info window here, whereas the SDK opens
        // one in that case. The info window adapter and click listener are stored but never used.
        for (Marker marker : new ArrayList<>(markers)) {
            PointF at = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(at.x - point.x) <= TOUCH_SLOP && Math.abs(at.y - point.y) <= TOUCH_SLOP
                    && markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                return;
            }
        }
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnFlingListener {
        void onFling();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }
}
