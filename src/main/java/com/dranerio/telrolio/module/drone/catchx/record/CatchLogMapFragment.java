/*
 * Shows a catch log on a Mapbox map: the drone and home icons, manual cast points, fish points and
 * a route line. onViewCreated starts the MapView and onMapReady sets up the map, and only once the
 * style has loaded are all the sources and layers built, mapinited set and the loading dialog
 * closed. The public methods after that replace the GeoJSON of those sources or toggle layer
 * visibility. The show methods and removePoint use the layers and source without a null check, so
 * they need the style to have loaded first. Map clicks go to Define.getIns().missins while a drone
 * is connected, and the lifecycle callbacks pass through to the MapView.
 */
package com.dranerio.telrolio.module.drone.catchx.record;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import anet.channel.util.StringUtils;

import com.brinoro.Define;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.utils.LoadingDialog;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LocationUtil_Other;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CatchLogMapFragment extends Fragment implements OnMapReadyCallback, MapboxMap.OnMapClickListener,
        MapboxMap.OnMapLongClickListener {

    /**
     * Null until onMapReady runs, which is why toMyLocation checks it before moving the camera.
     */
    public MapboxMap mapboxMap;

    public MapView mapView;

    public SymbolLayer homesymlayer;
    /**
     * Holds a dialog only while the loading dialog is showing; closeDialog sets it back to null so
     * showDialog can create a new one.
     */
    public Dialog dialog;

    /**
     * Optional hook; when set, every camera move passes the map to moveBoxmapScale.
     */
    private CameraMapScale cameraMove;


    public CameraMapScale getCameraMove() {
        return cameraMove;
    }

    public void setCameraMove(CameraMapScale cameraMove) {
        this.cameraMove = cameraMove;
    }


    /**
     * Must be set before the style finishes loading, because that callback reads its latitude and
     * longitude to place both the drone and the home icons; a null value throws there.
     */
    private LatLng homeLat;


    public LatLng getHomeLat() {
        return homeLat;
    }

    public void setHomeLat(LatLng homeLat) {
        this.homeLat = homeLat;
    }


    //手动投饵
    GeoJsonSource manualCastSource;

    SymbolLayer manualCastLayer;

    /**
     * Features now shown by manualCastSource, each with lat and lng string properties; removePoint
     * filters this list by point_serial_num and pushes what is left.
     */
    private List<Feature> featureList = new ArrayList<>();

    /**
     * Starts at the home position; updateLayerPos and updateLayerYaw move and turn it afterwards.
     */
    public SymbolLayer uavsymLayer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catchx_map, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = (MapView) view.findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMapAsync, and every
        // later lifecycle callback below passes through to it.
        mapView.onCreate(savedInstanceState);


        mapView.getMapAsync(this);


    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;

        UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);// 设置指南针不可用
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);//禁用 旋转
        uiSettings.setTiltGesturesEnabled(false);//禁用 倾斜

        this.mapboxMap.addOnMapClickListener(this);
        this.mapboxMap.addOnMapLongClickListener(this);
        // Zoom is held between 1 and 18.
        this.mapboxMap.setMaxZoomPreference(18);
        this.mapboxMap.setMinZoomPreference(1);

        // The dialog opens before setStyle and is closed inside the style-loaded callback once the
        // layers exist.
        showDialog(this.getContext());

        this.mapboxMap.setStyle(getMapStyleName());


        // Animates the camera to the device's last known location when it arrives, whether or not
        // the style has loaded.
        toMyLocation();

        // Everything that touches the Style is done here, because getStyle has nothing to add
        // sources or layers to until loading finishes.
        mapView.addOnDidFinishLoadingStyleListener(new MapView.OnDidFinishLoadingStyleListener() {
            @Override
            public void onDidFinishLoadingStyle() {
                Style style = CatchLogMapFragment.this.mapboxMap.getStyle();
                CatchLogMapFragment.this.mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                        if (CatchLogMapFragment.this.getCameraMove() != null) {
                            CatchLogMapFragment.this.getCameraMove().moveBoxmapScale(CatchLogMapFragment.this.mapboxMap);
                        }


                    }
                });


                // The drone layer is created first because the manual cast, fish and route layers
                // are placed relative to the layer id "uavlayer", which must already exist.
                uavsymLayer = createLayer("uavlayer"
                        , "uavimgid", "uavsourceid", getResources().getDrawable(R.mipmap.icon_flying)
                        , getHomeLat().getLatitude(), getHomeLat().getLongitude(), 0.8f, 0, true);

                // addLayer puts each new layer on top, so the home icon draws above the drone
                // icon.
                homesymlayer = createLayer("homelayer"
                        , "homeimgid", "homesourceid", getResources().getDrawable(R.mipmap.location_home)
                        , getHomeLat().getLatitude(), getHomeLat().getLongitude(), 0.8f, 0, true);


                style.addImage("editpoly_icon_id", getResources().getDrawable(R.mipmap.location_spot_ship));


                //手动投饵图标
                style.addImage("manualcastico", getResources().getDrawable(R.mipmap.location_fly_l));
                style.addImage("delete_ico", getResources().getDrawable(R.mipmap.carchx_delete_space));
                style.addImage("fishico", getResources().getDrawable(R.mipmap.fish));


                // Starts empty and is filled by addAllManualcastp or addManualcastp.
                manualCastSource = new GeoJsonSource("manualCastSource", FeatureCollection.fromFeatures(new Feature[]{}));
                CatchLogMapFragment.this.mapboxMap.getStyle().addSource(manualCastSource);
                manualCastLayer = new SymbolLayer("manualCastLayer", "manualCastSource");
                manualCastLayer.setProperties(PropertyFactory.iconImage("manualcastico"), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true)
                        , PropertyFactory.iconSize(.7F));


                // Manual cast icons draw above the drone icon, while the fish and route layers go
                // below it.
                CatchLogMapFragment.this.mapboxMap.getStyle().addLayerAbove(manualCastLayer, "uavlayer");
                //鱼群
                fishSource = new GeoJsonSource("fishSource", FeatureCollection.fromFeatures(new Feature[]{}));
                CatchLogMapFragment.this.mapboxMap.getStyle().addSource(fishSource);
                fishLayer = new SymbolLayer("fishLayer", "fishSource");
                fishLayer.setProperties(PropertyFactory.iconImage("fishico"), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true)
                        , PropertyFactory.iconSize(.7F));
                CatchLogMapFragment.this.mapboxMap.getStyle().addLayerBelow(fishLayer, "uavlayer");

                // From here callers can check mapinited before using the layers; the route source
                // and layer are added just after this.
                mapinited = true;
                closeDialog();

                //航线功能

                EditLineSource = new GeoJsonSource(sourceId_cast_log_other, FeatureCollection.fromFeatures(new Feature[]{}));
                CatchLogMapFragment.this.mapboxMap.getStyle().addSource(EditLineSource);
                EditLineLayer = new LineLayer(sourceId_cast_log_home, sourceId_cast_log_other);
                EditLineLayer.setProperties(PropertyFactory.lineColor("#04d252"), PropertyFactory.lineWidth(2f));
                CatchLogMapFragment.this.mapboxMap.getStyle().addLayerBelow(EditLineLayer, "uavlayer");


            }
        });
    }

    /**
     * Maps the stored style type to a Mapbox style URI: 0 gives streets, 2 gives satellite only,
     * and 1 or any other value gives satellite with streets.
     */
    private String getMapStyleName() {
        String styleName = "";
        int typeId = TelrolioApp.pref.getMapStyleType();
        switch (typeId) {
            case 0:// 原地图
                styleName = "mapbox://styles/mapbox/streets-v11";
                break;
            case 1:
                styleName = "mapbox://styles/mapbox/satellite-streets-v11";
                break;
            case 2:// 卫星地图
                styleName = "mapbox://styles/mapbox/satellite-v9";
                break;
            default:
                styleName = "mapbox://styles/mapbox/satellite-streets-v11";
        }
        return styleName;
    }

    private void toMyLocation() {
        // 移动位置
        LocationUtil_Other.register(1000, 100, new LocationUtil_Other.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                //获取纬度
                double latitude = location.getLatitude();
                //获取经度
                double longitude = location.getLongitude();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(12).tilt(0).bearing(0).build());
                if (mapboxMap != null) {
                    mapboxMap.animateCamera(cameraUpdate);
                }
            }

            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        });
    }

    public final String sourceId_cast_log_other = "sourceId_cast_log_other";
    public final String sourceId_cast_log_home = "sourceId_cast_log_home";
    LineLayer EditLineLayer;
    private GeoJsonSource EditLineSource;

    /**
     * Replaces the route with a single line through pts in list order and makes the layer visible;
     * it does nothing until the style-loaded callback has created the source.
     */
    public void showCatchXRoute(ArrayList<Point> pts) {
        if (EditLineSource != null) {
            EditLineSource.setGeoJson(LineString.fromLngLats(pts));
            EditLineLayer.setProperties(PropertyFactory.visibility("visible"));
        }
    }


    /**
     * Registers the image, adds a one-point source at (lat, lng) and adds a symbol layer on top of
     * the style, returning it. Point.fromLngLat takes longitude first, hence the swapped order.
     * Needs a loaded style, and the image, source and layer ids should be new to it.
     */
    public SymbolLayer createLayer(String stylelayerid, String imgId, String geodsorceid, Drawable dr, double lat, double lng
            , float sizeNum, float deg, boolean visble) {
        mapboxMap.getStyle().addImage(imgId, dr);
        GeoJsonSource geoSource = new GeoJsonSource(geodsorceid, com.mapbox.geojson.Feature.fromGeometry(Point.fromLngLat(lng, lat)));
        mapboxMap.getStyle().addSource(geoSource);
        SymbolLayer lyImg = new SymbolLayer(stylelayerid, geodsorceid)
                .withProperties(
                        PropertyFactory.iconImage(imgId),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER),///设置icon相对放置的位置
                        PropertyFactory.iconRotate(deg),//设置旋转角度
                        PropertyFactory.iconSize(sizeNum),//设置缩放
                        PropertyFactory.visibility(visble ? "visible" : "none")
                );
        mapboxMap.getStyle().addLayer(lyImg);
        return lyImg;
    }


    /**
     * The layer is removed before its source so that the source is no longer in use when it is
     * taken out; a null style, null layer or blank id does nothing.
     */
    public void removeCircle(FillLayer fillLayer, Style mStyle) {
        if (mStyle != null && fillLayer != null && StringUtils.isNotBlank(fillLayer.getId())) {
            mStyle.removeLayer(fillLayer.getId());
            mStyle.removeSource(fillLayer.getSourceId());
        }

    }


    /**
     * Replaces every manual cast point with pointsList and registers the click listener. The last
     * setGeoJson wins, so the source ends up holding featureList, where each feature carries
     * point_serial_num, lat and lng. An empty list clears the map. Coordinates are parsed from
     * strings, so a non-numeric value throws NumberFormatException.
     */
    public void addAllManualcastp(List<MyPoints> pointsList, MapboxMap.OnMapClickListener onMapClickListener) {
        manualCastPoints.clear();
        featureList.clear();

        List<Feature> symfeatureList = new ArrayList<>();
        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(symfeatureList));
        }

        for (MyPoints nowPoints : pointsList) {
            // getLot is read as longitude and getLat as latitude, in the longitude-first order
            // Point.fromLngLat expects.
            Point point = Point.fromLngLat(Double.parseDouble(nowPoints.getLot()), Double.parseDouble(nowPoints.getLat()));
            manualCastPoints.add(point);
            Feature singleFeature = Feature.fromGeometry(point);
            // This serial number is the only key removePoint matches on.
            singleFeature.addStringProperty("point_serial_num", nowPoints.getSerialNum());
            singleFeature.addStringProperty("lat", nowPoints.getLat());
            singleFeature.addStringProperty("lng", nowPoints.getLot());
            featureList.add(singleFeature);

        }

        for (int i = 0; i < manualCastPoints.size(); i++) {
            Feature singleFeature = Feature.fromGeometry(manualCastPoints.get(i));
            symfeatureList.add(singleFeature);
        }
        //加入子要素
        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(symfeatureList));

        }


        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        }
        // The given listener is registered with the map once, however often this is called.
        mapboxMap.removeOnMapClickListener(onMapClickListener);
        mapboxMap.addOnMapClickListener(onMapClickListener);
    }


    /**
     * 批量删除人工投饵点位
     */
    public void removePoint(String serialNum) {
        // Both branches remove every feature whose point_serial_num equals serialNum. The stream
        // form needs API 24 (N), so older devices use the plain loop, which gathers matches first
        // to avoid changing featureList while iterating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Set<Feature> collect = featureList.stream().filter(feature -> {
                String filSerialNum = feature.getStringProperty("point_serial_num");
                if (serialNum.equals(filSerialNum)) {
                    return true;
                } else
                    return false;
            }).collect(Collectors.toSet());

            for (Feature feature : collect) {
                featureList.remove(feature);
            }
        } else {
            List<Feature> removeFeatureList = new ArrayList<>();
            for (Feature feature : featureList) {
                String filSerialNum = feature.getStringProperty("point_serial_num");
                if (serialNum.equals(filSerialNum)) {
                    removeFeatureList.add(feature);
                }
            }

            for (Feature feature : removeFeatureList) {
                featureList.remove(feature);
            }
        }

        // Pushes the reduced list; manualCastSource must already exist, so this needs the style to
        // have loaded.
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
    }

    /**
     * Positions of the manual cast points in the order they were added; addAllManualcastp and
     * clearManualcastp empty it.
     */
    ArrayList<Point> manualCastPoints = new ArrayList<Point>();

    public void addManualcastp(LatLng poslatlng) {
        Point point = Point.fromLngLat(poslatlng.getLongitude(), poslatlng.getLatitude());
        manualCastPoints.add(point);
        // Starts at the last index, so it runs once, for the point just appended; with three
        // points i is only 2.
        for (int i = manualCastPoints.size() - 1; i < manualCastPoints.size(); i++) {
            Feature singleFeature = Feature.fromGeometry(manualCastPoints.get(i));
            // Points added here carry lat and lng but no point_serial_num, so removePoint never
            // matches them.
            singleFeature.addStringProperty("lat", String.valueOf(poslatlng.getLatitude()));
            singleFeature.addStringProperty("lng", String.valueOf(poslatlng.getLongitude()));
            featureList.add(singleFeature);
        }

        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        }

    }


    SymbolLayer fishLayer;
    GeoJsonSource fishSource;
    ArrayList<Point> fishps = new ArrayList<Point>();


    /**
     * Appends to fishps without clearing it and rebuilds the source from everything gathered so
     * far. Calls with 3 points and then 2 show 5 fish; use clearFishLay to start over.
     */
    public void addFishPoint(List<MyPoints> pointsList) {

        for (MyPoints nowPoints : pointsList) {
            Point point = Point.fromLngLat(Double.parseDouble(nowPoints.getLot()), Double.parseDouble(nowPoints.getLat()));
            fishps.add(point);
        }

        List<Feature> symfeatureList = new ArrayList<>();

        for (int i = 0; i < fishps.size(); i++) {
            Feature singleFeature = Feature.fromGeometry(fishps.get(i));
            symfeatureList.add(singleFeature);
        }

        //加入子要素
        if (fishSource != null) {
            fishSource.setGeoJson(FeatureCollection.fromFeatures(symfeatureList));

        }
    }


    /**
     * Set true in the style-loaded callback, once the drone, home, manual cast and fish layers
     * exist.
     */
    public boolean mapinited = false;


    /**
     * fishLayer is created in the style-loaded callback, so this throws NullPointerException if
     * called before mapinited is true; the home and manual cast toggles below have the same need.
     */
    public void showFishLayer(boolean visible) {
        fishLayer.setProperties(PropertyFactory.visibility(visible ? "visible" : "none"));
    }

    public void shoHomeLayer(boolean visible) {
        homesymlayer.setProperties(PropertyFactory.visibility(visible ? "visible" : "none"));
    }

    public void showManualcastp(boolean visible) {
        manualCastLayer.setProperties(PropertyFactory.visibility(visible ? "visible" : "none"));
    }


    /**
     * Empties both lists and the map source, so the next addManualcastp starts from no points.
     */
    public void clearManualcastp() {
        manualCastPoints.clear();
        featureList.clear();
        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        }
    }

    public void clearFishLay() {
        fishps.clear();
        if (fishSource != null) {
            fishSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        }

    }


    /**
     * Forwards the tap only while a drone is connected and missins is set. Returning false leaves
     * the click unconsumed, so other click listeners, such as the one added in addAllManualcastp,
     * still receive it.
     */
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        if (Define.uavConnected && Define.getIns().missins != null) {
            Define.getIns().missins.onMapClick(point);
        }
        return false;
    }

    @Override
    public boolean onMapLongClick(@NonNull LatLng point) {
        if (Define.uavConnected && Define.getIns().missins != null) {
            Define.getIns().missins.onMapLongClick(point);
        }
        // The long press is always consumed, even when it was not forwarded.
        return true;
    }

    /**
     * Moves a symbol by replacing the single point in its layer's source; the source is assumed to
     * be a GeoJsonSource, as createLayer makes. A missing style or source is skipped.
     */
    public void updateLayerPos(SymbolLayer lyObj, LatLng pos) {
        if (mapboxMap.getStyle() != null&&StringUtils.isNotBlank(lyObj.getSourceId())) {
            GeoJsonSource source = (GeoJsonSource) mapboxMap.getStyle().getSource(lyObj.getSourceId());
            if (source != null)
                source.setGeoJson(Point.fromLngLat(pos.getLongitude(), pos.getLatitude()));

        }
    }

    /**
     * Sets the icon rotation in degrees; a null layer is ignored.
     */
    public void updateLayerYaw(SymbolLayer lyObj, float deg) {
        if (lyObj != null)
            lyObj.setProperties(PropertyFactory.iconRotate(deg));
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    private void showDialog(Context mycontext) {
        // Creates at most one dialog at a time, so repeated calls while it is open do not stack
        // dialogs.
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(mycontext, "地图加载中...");
            dialog.show();

        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
