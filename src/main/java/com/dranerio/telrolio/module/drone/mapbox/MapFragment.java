/*
 * Hosts the Mapbox map view, forwards the fragment lifecycle to it, and draws the drone screen's
 * overlays on it. Once the map and its style load, it fills the no-fly zones, hooks camera moves
 * to the CameraMapScale helper and connects to the UAV. Single markers and polylines are kept in
 * two key-indexed maps so that a redraw under the same key replaces the old overlay. Batches of
 * fish points are handed to one MoreSymbolLayer, created lazily. Every drawing method needs
 * mMapboxMap or mapboxstyle, so callers must wait until the style has loaded.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.utils.MapFragmentUtils;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.lantavio.task.util.TQMath;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LocationUtil_Other;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import sjj.alog.Log;

public class MapFragment extends Fragment {
    /**
     * Ring list for the single circle drawn by addCircle; removeCircle clears it together with
     * OUTER_POINTS.
     */
    private static final List<List<Point>> POINTS = new ArrayList<>();
    private static final List<Point> OUTER_POINTS = new ArrayList<>();
    private static final List<List<Point>> NoFly_ZONE = new ArrayList<>();
    public final static String KEY_VALID_line_color = "#04d252";
    /**
     * Marker layers by caller key; insertion order is kept, so removeAll deletes them in the order
     * they were added.
     */
    private LinkedHashMap<String, SingleSymbolLayer> overSingleMap = new LinkedHashMap<>();
    private LinkedHashMap<String, PolylineOptions> overLineMap = new LinkedHashMap<>();
    /**
     * Shared instance behind getInstance.
     */
    public static MapFragment mapFragment;
    private MapboxMap mMapboxMap;
    public MapView mapView;
    public MoreSymbolLayer moreSymbolLayer;//常态多层信息
    public Disposable disposable;
    public Style mapboxstyle = null;
    /**
     * Scale helper called on every camera move; it must be set through setCameraMove before the
     * map first moves.
     */
    private CameraMapScale cameraMove;


    public MoreSymbolLayer getMoreSymbolLayer() {
        return moreSymbolLayer;
    }

    public CameraMapScale getCameraMove() {
        return cameraMove;
    }

    public void setCameraMove(CameraMapScale cameraMove) {
        this.cameraMove = cameraMove;
    }

    /**
     * The first call creates the instance, and every later call returns that same object, even
     * after its view has been destroyed.
     */
    public static MapFragment getInstance() {
        if (mapFragment == null) {
            mapFragment = new MapFragment();
        }
        return mapFragment;
    }
    public MapFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Starts from any map options passed in the arguments, then turns off attribution, logo,
        // compass, tilt and rotation so the map stays flat and north-up.
        MapboxMapOptions mapboxMapOptions = MapFragmentUtils.resolveArgs(context, getArguments());
        mapboxMapOptions.attributionEnabled(false);
        mapboxMapOptions.logoEnabled(false);
        mapboxMapOptions.compassEnabled(false);
        mapboxMapOptions.tiltGesturesEnabled(false);
        mapboxMapOptions.rotateGesturesEnabled(false);
        // Fixed starting camera at zoom 12, used until something animates the map elsewhere.
        mapboxMapOptions.camera(new CameraPosition.Builder().target(new LatLng(-33.8753548, 151.1777043)).zoom(12).tilt(0).build());
        mapView = new MapView(context, mapboxMapOptions);
        return mapView;
    }



    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs onCreate before getMapAsync and before any other lifecycle call is
        // forwarded to it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                mMapboxMap = mapboxMap;
                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        // From this point mapboxstyle is non-null, and the add, remove and draw
                        // methods below depend on that.
                        mapboxstyle = style;

                        //添加禁飞区圈
                        drawNoFlyZoneCircle(style);
                        // Added only after the style loads; each move calls getCameraMove(), so a
                        // missing setCameraMove call fails here.
                        mMapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                            @Override
                            public void onCameraMove() {
                                getCameraMove().moveBoxmapScale(mapboxMap);
                            }
                        });
                        // The UAV connection starts only after the style exists, so position
                        // updates have something to draw on.
                        TelrolioApp.uavManager.connect();
                    }
                });

            }
        });

        // Attitude and position events are moved to the main thread and buffered under
        // backpressure; the subscription is disposed in onDestroyView.
        disposable = TelrolioApp.getUav().filterListener(UavAttribute.attitude, UavAttribute.position)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribe(new Consumer<AttrEvent>() {
                    @Override
                    public void accept(AttrEvent attrEvent) throws Exception {
                        TelrolioApp.getUav().isArmed();
                    }
                });


    }
    /**
     * 飞控位置
     */
    public void flyLocation(LatLng latLng){
        // Draws the flight controller position with the heading normalized by yaw().
        DrawMap.drawFlyPostion(MapFragment.this,latLng,yaw());
    }

    /***
     * 定位定位
     */
    public void animateToMyLocation(final int zoom) {
        // Uses the UAV position when connected and known; otherwise it falls back to the device
        // location through LocationUtil_Other.
        if (TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().getPosition() != null) {
            final double lat = TelrolioApp.getUav().getPosition().getLatitude();
            final double lng = TelrolioApp.getUav().getPosition().getLongitude();
            // Both paths build the same north-up, untilted camera, with only the target differing.
            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(lat, lng)) // Sets the new camera position
                    .zoom(zoom)
                    .tilt(0)
                    .bearing(0) // Set the camera bearing
                    .build();

            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        } else {
            // The camera only animates when a last known location is delivered; change callbacks
            // are ignored.
            LocationUtil_Other.register(60000, 1000, new LocationUtil_Other.OnLocationChangeListener() {
                @Override
                public void getLastKnownLocation(Location location) {
                    final double lng = location.getLongitude();
                    final double lat = location.getLatitude();
                    CameraPosition position = new CameraPosition.Builder()
                            .target(new LatLng(lat, lng)) // Sets the new camera position
                            .zoom(zoom)
                            .tilt(0)
                            .bearing(0) // Set the camera bearing
                            .build();

                    mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                }

                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }
            });
        }

    }

    /***
     * 画禁飞区圈
     */
    public void drawNoFlyZoneCircle(Style style) {
        Log.e("-----禁飞区----");
        // Local lists, separate from the static POINTS and OUTER_POINTS fields, so no-fly zones
        // never mix with addCircle's ring.
        List<List<List<Point>>> POINTS = new ArrayList<>();
        List<NoflyZoneBean> data = TelrolioApp.pref.getNoFlyZoneData();
        List<NoflyZoneBean> duplicateData = new ArrayList<>();
        // Copies stored zones while dropping repeats by equals, so a zone saved twice is drawn
        // once.
        for (int j = 0; j < data.size(); j++) {
            if (duplicateData.size() > 0) {
                if (!duplicateData.contains(data.get(j))) {
                    duplicateData.add(data.get(j));
                }
            } else {
                duplicateData.add(data.get(j));
            }
        }
        for (int j = 0; j < duplicateData.size(); j++) {
            List<Point> OUTER_POINTS = new ArrayList<>();
            // Passes directions 0, 5, …, 360 around the zone centre at its radius; the 73rd point
            // repeats the first direction, so the ring ends where it began.
            for (int i = 0; i <= 72; i++) {
                double[] ds = FlyConfig.calLocationByDistanceAndLocationAndDirection(i * 5, duplicateData.get(j).getLongitude(), duplicateData.get(j).getLatitude(), duplicateData.get(j).getRadius());
                // The helper returns longitude in ds[0] and latitude in ds[1], matching
                // Point.fromLngLat's order.
                OUTER_POINTS.add(Point.fromLngLat(ds[0], ds[1]));
            }
            POINTS.add(Collections.singletonList(OUTER_POINTS));
        }

        // Each zone ring becomes its own polygon of one multipolygon, so every zone is filled.
        // Adding the same source id twice fails, so removeNoFlyCircle must run before redrawing.
        style.addSource(new GeoJsonSource("noFly_source-id", MultiPolygon.fromLngLats(POINTS)));

        // The fill is placed below the "noFly_settlement-label" layer.
        style.addLayerBelow(
                new FillLayer("noFly_layer-id", "noFly_source-id").withProperties(
                        PropertyFactory.fillColor(Color.RED),
                        PropertyFactory.fillOpacity(.5f)),
                "noFly_settlement-label");
    }
    /***
     * 移除禁飞区圈
     */
    public void removeNoFlyCircle() {
        // The source is removed only if the layer was found, and only after the layer, because a
        // source cannot be dropped while a layer still uses it.
        if (mapboxstyle != null && mapboxstyle.getLayer("noFly_layer-id") != null) {
            mapboxstyle.removeLayer("noFly_layer-id");
            if (mapboxstyle.getSource("noFly_source-id") != null) {
                mapboxstyle.removeSource("noFly_source-id");
            }
        }
        NoFly_ZONE.clear();
    }

    /***
     * 画圆
     * @param p
     */

    public void addCircle(LatLng p, int radius) {
        // Same 73-point ring as the no-fly zones, but appended to the static OUTER_POINTS, so
        // removeCircle has to clear it before another addCircle.
        for (int i = 0; i <= 72; i++) {
            double[] ds = FlyConfig.calLocationByDistanceAndLocationAndDirection(i * 5, p.getLongitude(), p.getLatitude(), radius);
            OUTER_POINTS.add(Point.fromLngLat(ds[0], ds[1]));
        }
        POINTS.add(OUTER_POINTS);
        // Fails if "source-id" already exists, which is another reason to call removeCircle before
        // drawing again.
        mapboxstyle.addSource(new GeoJsonSource("source-id", Polygon.fromLngLats(POINTS)));

        // The fill is placed below the "settlement-label" layer.
        mapboxstyle.addLayerBelow(
                new FillLayer("layer-id", "source-id").withProperties(
                        PropertyFactory.fillColor(getResources().getColor(R.color.color_04d252)),
                        PropertyFactory.fillOpacity(.5f)),
                "settlement-label");

        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(p.getLatitude(), p.getLongitude())) // Sets the new camera position
                .zoom(14) // Sets the zoom
                .tilt(0.0) // Set the camera tilt
                .bearing(0)// Set the camera bearing
                .build();
        // The circle is drawn even when the map is not ready yet; only the zoom-14 recentring is
        // skipped.
        if(mMapboxMap!=null)
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }


    /***
     * 移除圆
     */
    public void removeCircle() {
        if (mapboxstyle != null) {
            Layer layer = mapboxstyle.getLayer("layer-id");
            if (layer != null) {
                mapboxstyle.removeLayer(layer);
                Source source = mapboxstyle.getSource("source-id");
                if (source != null) {
                    mapboxstyle.removeSource(source);
                }
            }
        }
        // Clears both static lists even when no layer was found, so the next addCircle starts from
        // an empty ring.
        POINTS.clear();
        OUTER_POINTS.clear();
    }

    public MapboxMap getMapboxMap() {
        return mMapboxMap;
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * 添加符号
     *
     * @param data
     */
    public void addMarker(final MarkerOverlay data) {
        // removeMarker returns true only when an existing fish-point marker was moved in place; in
        // every other case any old marker is deleted and a new one is built.
        if (!removeMarker(data)) {
            Bitmap bitmap = null;
            // Spot and fly icons get the marker's distance text drawn at their top-left corner,
            // the home icon is scaled to 32×55 dp, and other icons are decoded unchanged.
            if (R.drawable.location_spots == data.getIcId() || R.mipmap.location_fly_l == data.getIcId()) {
                Bitmap decodeResource = BitmapFactory.decodeResource(Objects.requireNonNull(getContext()).getResources(), data.getIcId());
                bitmap = CommonUntil.drawTextToLeftTop(getContext(),
                        decodeResource ,
                        new String[]{data.getDistance()}, 10, Color.BLACK, 1, 1);
            }else if(R.mipmap.location_home == data.getIcId()){
                int width=ConvertUtils.dp2px(32);
                int height=ConvertUtils.dp2px(55);
                bitmap = BitmapFactory.decodeResource(Objects.requireNonNull(getContext().getResources()), data.getIcId());
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }else{
                bitmap = BitmapFactory.decodeResource(Objects.requireNonNull(getContext().getResources()), data.getIcId());
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            // Built against mapboxstyle, so a marker added before the style loads has no style to
            // draw on.
            SingleSymbolLayer singleSymbolLayer = new SingleSymbolLayer.Builder()
                    .setStyle(mapboxstyle)
                    .setType(data.getType())
                    .setYaw(data.getYaw())
                    .setImage(bitmapDrawable)
                    .setLat(data.getLatLng().getLatitude())
                    .setLng(data.getLatLng().getLongitude())
                    .build();
            // Stored under the caller's key so that a later add or remove with that key finds it.
            overSingleMap.put(data.getKey(), singleSymbolLayer);
        }
    }

    public boolean removeMarker(MarkerOverlay data) {
        SingleSymbolLayer oldMarker = overSingleMap.get(data.getKey());
        if (oldMarker != null) {
            // The drone fish point is updated in place with a new position and yaw instead of
            // being rebuilt.
            if (data.getKey().equals("KEY_DRONE_FISH_POINT")) {
                oldMarker.updatePosition(data.getLatLng().getLatitude(), data.getLatLng().getLongitude(), data.getYaw());
                return true;
            }
            oldMarker.deleteSelf(data.getType());
            overSingleMap.remove(data.getKey());
        }
        return false;
    }

    /**
     * 移除所有
     */
    public void removeAll() {
        // Entries are removed through the iterator, which avoids a ConcurrentModificationException
        // while the map is being walked.
        for (Iterator<Map.Entry<String, SingleSymbolLayer>> it = overSingleMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, SingleSymbolLayer> entry = it.next();
            int code = entry.hashCode();
            String hexString = Integer.toHexString(code);
            it.remove();
            SingleSymbolLayer value = entry.getValue();
            value.deleteSelf(value.getType());
        }
        removeLine();
        removeCircle();
        // Only clears the batch layer's contents; its source and layer stay in the style, ready
        // for reuse.
        if (moreSymbolLayer != null) {
            moreSymbolLayer.removeAllLayers();
        }

    }

    /**
     * 释放所有线
     */
    public void removeLine() {
        for (Iterator<Map.Entry<String, PolylineOptions>> it = overLineMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, PolylineOptions> entry = it.next();
            int code = entry.hashCode();
            String hexString = Integer.toHexString(code);
            it.remove();
            PolylineOptions value = entry.getValue();
            // Each stored options object gives back the Polyline it produced, and that is the
            // object the map removes.
            mMapboxMap.removePolyline(value.getPolyline());
        }
    }

    /**
     * 批量添加渔场
     *
     * @param fishDataList
     */
    public void addFishPointMarker(List<MyPoints> fishDataList, MapboxMap.OnMapClickListener mOnMapClickListener) {
        // Created once, because its constructor adds a fixed source and layer id to the style.
        if (moreSymbolLayer == null) {
            moreSymbolLayer = new MoreSymbolLayer(getContext(), mMapboxMap, mapboxstyle);
        }
        if (mOnMapClickListener != null) {
            // A non-null listener is added on every call.
            mMapboxMap.addOnMapClickListener(mOnMapClickListener);
        }
        moreSymbolLayer.addMoreToMap(fishDataList);
    }



    /**
     * 画线
     */
    public void addLine(final PolylineOverlay data) {
        // Any line under this key goes first, even when the new data has no points and nothing is
        // drawn in its place.
        removeLine(data.getKey());//先移除
        PolylineOptions uavTrail = new PolylineOptions();
        uavTrail.width(data.getWidth());
        uavTrail.color(data.getColor());
        if (data.getPoints()!=null&&data.getPoints().size() > 0) {
            for (LatLng latLng : data.getPoints()) {
                uavTrail.add(latLng);
            }
            //闭合
            if (data.getPoints().size() > 2) {
                uavTrail.add(data.getPoints().get(0));
            }
            overLineMap.put(data.getKey(), uavTrail);
            mMapboxMap.addPolyline(uavTrail);
        }
    }

    public void removeLine(String line) {
        PolylineOptions marker = overLineMap.get(line);
        if (marker != null) {
            overLineMap.remove(line);
            mMapboxMap.removePolyline(marker.getPolyline());
        }
    }


    /**
     * Brings the UAV yaw into the range bounded by 0 and 360 for the heading marker.
     */
    private float yaw() {
        return (float) TQMath.wrap(TelrolioApp.getUav().getYaw(), 0.0d, 360.0d);
    }

    /**
     * Each lifecycle override forwards the matching event to mapView, which the Mapbox view needs
     * in order to manage its resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The UAV subscription ends with the view, so events stop before the map view goes.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }



}
