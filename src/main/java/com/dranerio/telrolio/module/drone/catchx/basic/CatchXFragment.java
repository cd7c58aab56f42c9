/*
 * Shows a Mapbox map inside a fragment and draws drone overlays on it: a UAV marker, a home
 * marker, manual cast points, sonar points, fish points and a circular geofence fill.
 * onViewCreated starts the map. onMapReady configures gestures, sets a style and requests a
 * location. The style-loaded listener then builds the images, GeoJSON sources and symbol layers
 * and sets mapinited. Later calls push features from the list fields into those sources, so the
 * source and layer fields are null until the style has loaded. The geofence layer sits in a static
 * field shared by all instances, and map clicks are forwarded to Define's missins only while a UAV
 * is connected.
 */
package com.dranerio.telrolio.module.drone.catchx.basic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import anet.channel.util.StringUtils;

import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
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
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.AddPoint;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.LatlonCalculation;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LocationUtil_Other;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/*
 * 地图UI显示
 * */
@SuppressWarnings("ALL")
public class CatchXFragment extends Fragment implements OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener {
    /**
     * Each fragment lifecycle callback below forwards to this view, starting with onCreate in
     * onViewCreated.
     */
    private MapView mapView; //地图控件
    /**
     * Null until onMapReady runs; public so outside code can reach the map directly.
     */
    public MapboxMap mapboxMap; //地图实例

    /**
     * Created in the style-loaded callback, so it is null before the first style load;
     * showHomeLayer dereferences it without a check.
     */
    public SymbolLayer homesymlayer;
    /**
     * Its layer id "uavlayer" is the anchor for the other layers: manual cast, sonar and fish go
     * above it and the geofence goes below it. It must therefore exist before those layers are
     * added.
     */
    public SymbolLayer uavsymLayer; //无人机marke
    /**
     * Backing list for manualCastSource. Every change here is followed by a setGeoJson call with
     * the whole list, which is how the map learns of it.
     */
    private List<Feature> featureList = new ArrayList<>(); //添加手动投喂点的featureList集合
    /**
     * Backing list for sonarSource, handled the same way as featureList.
     */
    private List<Feature> sonar_FeatureList = new ArrayList<>();
    private SymbolLayer manualCastLayer;
    private GeoJsonSource manualCastSource;
    private GeoJsonSource sonarSource; //声纳地图源
    private SymbolLayer sonarLayer;
    /**
     * Static, so every instance sees the same geofence layer. Non-null here is treated as "a
     * geofence has been drawn". Its current visibility is read back whenever the circle is
     * redrawn, and onDestroy resets it to null.
     */
    public static FillLayer layer_geofence;
    /**
     * Optional callback. It is read on every camera move, so replacing it takes effect at the next
     * move.
     */
    private CameraMapScale cameraMove;

    private SymbolLayer PointCastLayer;
    /**
     * Set true only at the end of the style-loaded callback, after every source and layer exists.
     */
    public boolean mapinited = false;
    private GeoJsonSource fishSource;
    /**
     * Accumulates across addFishPoint calls and is emptied only by clearFishLay.
     */
    private ArrayList<Point> fishps = new ArrayList<>();
    /**
     * Kept so the camera-move listener is registered once, even though the style-loaded callback
     * can run again after switchMapType.
     */
    private MapboxMap.OnCameraMoveListener cameraMoveListener;
    /**
     * The listeners last passed to the addAll methods. They are kept so each can be removed before
     * being replaced, which stops repeated calls from stacking listeners.
     */
    private MapboxMap.OnMapClickListener pointClickListener, sonarClickListener;

    public CameraMapScale getCameraMove() {
        return cameraMove;
    }

    public void setCameraMove(CameraMapScale cameraMove) {
        this.cameraMove = cameraMove;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain a view with id mapView; onViewCreated looks it up there.
        return inflater.inflate(R.layout.fragment_catchx_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapView);
        // The MapView requires its own onCreate before any other call; the saved state restores
        // the camera and similar state.
        mapView.onCreate(savedInstanceState);
        // onMapReady is called back later, once the map object is ready.
        mapView.getMapAsync(this);

    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // Stored first because the style-loaded listener and every public method read the field,
        // not the parameter.
        this.mapboxMap = mapboxMap;
        UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false); //隐藏logo文
        uiSettings.setAttributionEnabled(false);  //隐藏左下角的logo文字信息
        // With rotation and tilt gestures off, the camera keeps bearing 0 and tilt 0, matching the
        // camera positions built in the location methods.
        uiSettings.setRotateGesturesEnabled(false); //禁止手指旋转
        uiSettings.setTiltGesturesEnabled(false);
        this.mapboxMap.addOnMapClickListener(this);
        this.mapboxMap.addOnMapLongClickListener(this);
        // Zoom is limited to the range 1 to 18; the location methods animate to zoom 12, inside
        // that range.
        this.mapboxMap.setMaxZoomPreference(18);
        this.mapboxMap.setMinZoomPreference(1);
        // Loading the style is asynchronous, so no layers are added here; they are added in the
        // style-loaded listener below.
        this.mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11");
        // Location is requested before the style is ready. The location callback checks the marker
        // layers for null before posting messages.
        toMyLocation();

        // Fires after every style load, including the reload triggered by switchMapType. All
        // images, sources and layers are therefore rebuilt each time.
        mapView.addOnDidFinishLoadingStyleListener(new MapView.OnDidFinishLoadingStyleListener() {
            @Override
            public void onDidFinishLoadingStyle() {
                Style style = CatchXFragment.this.mapboxMap.getStyle();
                // This guard stops a second camera-move listener being added when the style
                // reloads.
                if (cameraMoveListener == null) {
                    cameraMoveListener = new MapboxMap.OnCameraMoveListener() {
                        @Override
                        public void onCameraMove() {
                            if (getCameraMove() != null) {
                                getCameraMove().moveBoxmapScale(CatchXFragment.this.mapboxMap);
                            }
                        }
                    };
                    CatchXFragment.this.mapboxMap.addOnCameraMoveListener(cameraMoveListener);
                }
                // Placed at the UAV position currently held in Define, at scale 0.8, rotation 0
                // and visible. It must be created first because the layers below are inserted
                // relative to "uavlayer".
                uavsymLayer = createLayer("uavlayer", "uavimgid", "uavsourceid", getResources().getDrawable(R.mipmap.icon_flying), Define.getIns().uavCatchx.pos.getLatitude(), Define.getIns().uavCatchx.pos.getLongitude(), 0.8f, 0, true); //创建无人机marke图层
                // Added with addLayer after the UAV layer, so the home marker sits above it in the
                // stack.
                homesymlayer = createLayer("homelayer", "homeimgid", "homesourceid", getResources().getDrawable(R.mipmap.location_home), Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude(), 0.8f, 0, true);
                // Images are registered by id, and layers refer to them through iconImage; a layer
                // whose image id is not registered draws no icon.
                style.addImage("editpoly_icon_id", getResources().getDrawable(R.mipmap.location_spot_ship));
                style.addImage("editpoly_icon_id_select", getResources().getDrawable(R.mipmap.location_spot_ship_select));

                style.addImage("manualcastico", getResources().getDrawable(R.mipmap.location_fly_l)); //添加一个手动投喂点
                style.addImage("soanrpoint", getResources().getDrawable(R.mipmap.sonar_point)); //声纳的添加一个声纳点
                style.addImage("soanrpoint_work", getResources().getDrawable(R.mipmap.sonar_point)); //声纳的添加一个声纳点
                style.addImage("delete_ico", getResources().getDrawable(R.mipmap.carchx_delete_space)); //删除按钮
                style.addImage("fishico", getResources().getDrawable(R.mipmap.fish)); //鱼的图标

                // featureList survives a style reload, but this new source starts empty, so manual
                // points disappear until the next setGeoJson call with the list.
                manualCastSource = new GeoJsonSource("manualCastSource", FeatureCollection.fromFeatures(new Feature[]{})); //添加手动投喂点源--
                CatchXFragment.this.mapboxMap.getStyle().addSource(manualCastSource);
                manualCastLayer = new SymbolLayer("manualCastLayer", "manualCastSource");
                // Overlap is allowed and placement ignored, so every point is drawn even when
                // icons collide; icons are scaled to 0.7.
                manualCastLayer.setProperties(
                        PropertyFactory.iconImage("manualcastico"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize((float) 0.7)
                );
                // Built from the current sonar_FeatureList, so sonar points survive a style
                // reload, unlike manual cast points.
                sonarSource = new GeoJsonSource("sonarSource", FeatureCollection.fromFeatures(sonar_FeatureList)); //添加声纳点源
                mapboxMap.getStyle().addSource(sonarSource);
                sonarLayer = new SymbolLayer("sonarLayer", "sonarSource");
                sonarLayer.setProperties(
                        PropertyFactory.iconImage("soanrpoint"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize((float) 0.7)
                );
                // addLayerAbove inserts directly above the anchor. After the three inserts, the
                // order from bottom to top is uav, fish, sonar, manual cast, home.
                mapboxMap.getStyle().addLayerAbove(manualCastLayer, "uavlayer");
                mapboxMap.getStyle().addLayerAbove(sonarLayer, "uavlayer");

                //添加鱼的点源
                fishSource = new GeoJsonSource("fishSource", FeatureCollection.fromFeatures(new Feature[]{}));
                CatchXFragment.this.mapboxMap.getStyle().addSource(fishSource);
                // Kept only as a local; the fish layer is always visible and uses the default icon
                // size.
                SymbolLayer fishLayer = new SymbolLayer("fishLayer", "fishSource");
                fishLayer.setProperties(
                        PropertyFactory.iconImage("fishico"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)
                );
                mapboxMap.getStyle().addLayerAbove(fishLayer, "uavlayer");
                // Set only after all layers exist; outside code can check it before calling
                // methods that dereference the sources.
                mapinited = true;
                // When no UAV is connected, message codes 601 and then 114 are posted to the main
                // handler.
                if (Define.uavConnected == false) {
                    Define.SendMainHanderMsg(601, 0, 0);
                    Log.i("wqeqw1231231231", "链接");
                    Define.SendMainHanderMsg(114, 0, 0);
                }
            }
        });
    }

    /**
     * Adds an image, a one-point GeoJSON source and a symbol layer on top of the current stack,
     * and returns the layer. It needs a loaded style, and the ids must not already be used in that
     * style.
     */
    public SymbolLayer createLayer(String layerId, String imgId, String sourceId, Drawable img, double lati, double longi, float size, float rotate, boolean visible) {
        mapboxMap.getStyle().addImage(imgId, img);//将图片添加给地图样式
        // Point.fromLngLat takes longitude first, which is the reverse of this method's lati,
        // longi parameter order.
        GeoJsonSource geoJsonSource = new GeoJsonSource(sourceId, Feature.fromGeometry(Point.fromLngLat(longi, lati)));
        mapboxMap.getStyle().addSource(geoJsonSource);
        SymbolLayer symbolLayer = new SymbolLayer(layerId, sourceId)
                .withProperties(
                        PropertyFactory.iconImage(imgId),
                        PropertyFactory.iconAllowOverlap(true),//是否允许文本和图标重叠（如果支持相同的类型（文本或同一Point Placement JSON对象中的其它符号），则图标将被删除以隐藏冲突文本），默认为false
                        PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER),//中心
                        PropertyFactory.iconRotate(rotate), //路径文本的图标旋转方式，可以设置无人机朝向
                        PropertyFactory.iconSize(size), //添加一个基数倍小的图标
                        PropertyFactory.visibility(visible ? Property.VISIBLE : Property.NONE) //是否显示
                );
        mapboxMap.getStyle().addLayer(symbolLayer);
        return symbolLayer;
    }

    /**
     * 添加虚拟的围栏
     *
     * @param style
     * @param coordinates
     */
    public void addCircle(Style style, LatLng coordinates, int distance) {
        // If learner mode is on for the current work flag, the radius becomes 300 whatever was
        // passed in. This is the same rule as learnerDistance.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            if (TelrolioApp.pref.getLearnerModeCatchX2()) {
                distance = 300;
            }
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (TelrolioApp.pref.getLearnerModeCatchX4()) {
                distance = 300;
            }
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            if (TelrolioApp.pref.getLearnerModeCatchXPro()) {
                distance = 300;
            }
        }
        // Keeps the visibility of the existing geofence, so redrawing neither shows nor hides it.
        // When there is no geofence yet, the new one starts hidden.
        String value = null;
        if (layer_geofence != null && StringUtils.isNotBlank(layer_geofence.getSourceId())) {
            value = layer_geofence.getVisibility().value;
        } else {
            value = Property.NONE;
        }
        List<List<Point>> listPoint = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        // Builds 73 vertices at azimuths 0, 5, ..., 360. For example, i = 18 gives 90. The last
        // vertex equals the first, which closes the ring as a GeoJSON polygon requires.
        for (int i = 0; i <= 72; i++) {
            double aziDegreed = i * 5;
            double distanceM = distance;
            LatlonCalculation.getLatlngByFixedPointAziDistance(aziDegreed, distanceM, new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
            // The result is read as longitude in index 0 and latitude in index 1.
            double[] posDes = FlyConfig.calLocationByDistanceAndLocationAndDirection(aziDegreed, coordinates.getLongitude(), coordinates.getLatitude(), distanceM);
            points.add(Point.fromLngLat(posDes[0], posDes[1]));
        }
        listPoint.add(points);
        // The source and layer ids are fixed, so a style holds at most one geofence drawn by this
        // method.
        GeoJsonSource geoJsonSource = new GeoJsonSource("source-id", Polygon.fromLngLats(listPoint));
        style.addSource(geoJsonSource);
        FillLayer polygon;
        // The static field always points to the most recently added geofence layer.
        layer_geofence = polygon = new FillLayer("layer-id", "source-id");
        // Green fill at 20% opacity, using the visibility worked out above.
        polygon.withProperties(
                PropertyFactory.fillColor(getResources().getColor(R.color.color_04d252)),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.fillOpacity(.2f),
                PropertyFactory.visibility(value)
        );
        // Placed below the UAV marker so the marker stays visible over the fill; this requires
        // "uavlayer" to be in the style.
        style.addLayerBelow(polygon, "uavlayer");
    }

    /**
     * Returns 300 when learner mode is on for the current work flag, and otherwise the argument
     * unchanged. For example, WORK_CATCHX_4 with learner mode on turns 150 into 300. Any other
     * work flag always returns the argument.
     */
    private int learnerDistance(int distance) {
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            return TelrolioApp.pref.getLearnerModeCatchX2() ? 300 : distance;
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            return TelrolioApp.pref.getLearnerModeCatchX4() ? 300 : distance;
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            return TelrolioApp.pref.getLearnerModeCatchXPro() ? 300 : distance;
        }
        return distance;
    }

    /**
     * 更新圆圈
     *
     * @param coordinates
     * @param distance
     */
    public void updateCircle(FillLayer polygonFillLayer, LatLng coordinates, int distance) {
        // With a geofence present, the ring is rebuilt and written into its existing source.
        // Without one, addCircle draws it, and addCircle applies the learner override itself.
        if (layer_geofence != null && StringUtils.isNotBlank(layer_geofence.getSourceId())) {
            // Read before the update and applied again afterwards, so the show or hide state is
            // kept.
            String value = layer_geofence.getVisibility().value;
            distance = learnerDistance(distance);
            List<List<Point>> listPoint = new ArrayList<>();
            List<Point> points = new ArrayList<>();
            // The same 73-point ring as in addCircle, stepping 5 degrees from 0 to 360.
            for (int i = 0; i <= 72; i++) {
                double[] posDes = FlyConfig.calLocationByDistanceAndLocationAndDirection(i * 5, coordinates.getLongitude(), coordinates.getLatitude(), distance);
                points.add(Point.fromLngLat(posDes[0], posDes[1]));
            }
            listPoint.add(points);
            layer_geofence.setProperties(PropertyFactory.visibility(value));
            if (mapboxMap.getStyle() != null) {
                // Nothing happens if the style is not loaded. A removed source is added again.
                GeoJsonSource pointGeoJsonSource = (GeoJsonSource) mapboxMap.getStyle().getSource(polygonFillLayer.getSourceId());
                if (pointGeoJsonSource != null) {
                    pointGeoJsonSource.setGeoJson(Polygon.fromLngLats(listPoint));
                } else {
                    // The source is missing, for example after removeCircle, while layer_geofence
                    // still holds the old layer object.
                    addCircle(mapboxMap.getStyle(), coordinates, distance);
                }
            }
        } else {
            addCircle(mapboxMap.getStyle(), coordinates, distance);
        }
    }

    /**
     * 是否显示围栏
     *
     * @param show
     */
    public void showCircle(boolean show) {
        // The circle is redrawn from the saved fence centre and the safe distance first.
        // updateCircle keeps the old visibility, and the next step then applies the requested one.
        if (layer_geofence != null && StringUtils.isNotBlank(layer_geofence.getSourceId())) {
            LatLng latLng = TelrolioApp.pref.getCatchX_fence_coordinates();
            int distance = FlyConfig.getIns().getSafeDistance();
            updateCircle(layer_geofence, latLng, distance);
        }
        if (layer_geofence != null) {
            layer_geofence.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
        }
        // Showing the fence clears all manual and sonar points; hiding it posts message code 672
        // instead.
        if (show == true) {
            clearPoint();
        } else {
            Define.SendMainHanderMsg(672, 0, 0);
        }

    }

    /**
     * 移除圆
     *
     * @param polygonFillLayer
     * @param style
     */
    public void removeCircle(FillLayer polygonFillLayer, Style style) {
        // Returns without doing anything if the style or layer is missing or the layer id is
        // blank.
        if (style == null || polygonFillLayer == null || !StringUtils.isNotBlank(polygonFillLayer.getId())) {
            return;
        }
        // The layer goes before its source, because a source still used by a layer cannot be
        // removed. layer_geofence is not reset here.
        style.removeLayer(polygonFillLayer.getId());
        style.removeSource(polygonFillLayer.getSourceId());
    }

    /**
     * 显示所有的投喂点
     *
     * @param activity
     * @param showpoint       是否显示所有的投喂点
     * @param pointList       投喂点的集合
     * @param sonar_PointList
     * @param listener        点击点的监听回调
     */
    public void addAllPoint(Activity activity, boolean showpoint, List<MyPoints> pointList, List<SonarPoint> sonar_PointList, MapboxMap.OnMapClickListener listener) {
        // Both lists are rebuilt from scratch, so earlier points are dropped. A null sonar list
        // leaves the sonar source empty, while pointList must not be null because its size is
        // read.
        featureList.clear();
        sonar_FeatureList.clear();

        if (sonar_PointList != null) {
            if (sonar_PointList.size() > 0) {
                for (SonarPoint sonarPoint : sonar_PointList) {
                    // Coordinates arrive as strings; Double.parseDouble throws
                    // NumberFormatException on text that is not a number. The serial and the raw
                    // strings are kept as properties so click listeners and removeSonarPoint can
                    // read them.
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
                    feature.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
                    feature.addStringProperty("lat", sonarPoint.getSonar_lat());
                    feature.addStringProperty("lng", sonarPoint.getSonar_lot());
                    sonar_FeatureList.add(feature);
                }
            }
        }
        // The point click listener is replaced only when pointList is non-empty; with an empty
        // list the previous listener stays. The sonar listener is not touched here.
        if (pointList.size() > 0) {
                for (MyPoints points : pointList) {
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(points.getLot()), Double.parseDouble(points.getLat())));
                    feature.addStringProperty("point_serial_num", points.getSerialNum());
                    feature.addStringProperty("lat", points.getLat());
                    feature.addStringProperty("lng", points.getLot());
                    featureList.add(feature);
                }


            if (featureList != null) {
                // The previous listener is removed first, so only one point listener stays
                // registered across repeated calls.
                mapboxMap.removeOnMapClickListener(pointClickListener);
                pointClickListener = listener;
                mapboxMap.addOnMapClickListener(listener);
            }

        }
        // The sources are updated on the calling thread. The visibility changes run on the UI
        // thread through runOnUiThread, with both layers set to the same showpoint value.
        sonarSource.setGeoJson(FeatureCollection.fromFeatures(sonar_FeatureList)); //显示的声纳点的和手动投喂点的图标的添加
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showManualcastp(showpoint);
                showSonarPoint(showpoint);
            }
        });

    }


    /**
     * 显示所有投喂点(和声纳点分开)
     *
     * @param activity
     * @param showpoint
     * @param pointList
     * @param listener
     */
    public void addAllManualcastp(Activity activity, boolean showpoint, List<MyPoints> pointList, MapboxMap.OnMapClickListener listener) {
        // Replaces only the manual points and leaves the sonar points alone. Unlike addAllPoint,
        // the click listener is replaced even when the list is empty.
        featureList.clear();
        for (MyPoints points : pointList) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(points.getLot()), Double.parseDouble(points.getLat())));
            feature.addStringProperty("point_serial_num", points.getSerialNum());
            feature.addStringProperty("lat", points.getLat());
            feature.addStringProperty("lng", points.getLot());
            featureList.add(feature);
        }
        if (featureList != null) {
            mapboxMap.removeOnMapClickListener(pointClickListener);
            pointClickListener = listener;
            mapboxMap.addOnMapClickListener(listener);
        }
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showManualcastp(showpoint);
            }
        });
    }

    //显示所有的声纳点
    public void addAllSonarPoint(Activity activity, boolean showpoint, List<SonarPoint> sonar_PointList, MapboxMap.OnMapClickListener listener) {
        // Same pattern for sonar points. It uses sonarClickListener, which is kept apart from
        // pointClickListener, so one point listener and one sonar listener can be registered
        // together.
        sonar_FeatureList.clear();
        for (SonarPoint point : sonar_PointList) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(point.getSonar_lot()), Double.parseDouble(point.getSonar_lat())));
            feature.addStringProperty("point_serial_num", point.getSerialNum());
            feature.addStringProperty("lat", point.getSonar_lat());
            feature.addStringProperty("lng", point.getSonar_lot());
            sonar_FeatureList.add(feature);
        }
        if (sonar_FeatureList != null) {
            mapboxMap.removeOnMapClickListener(sonarClickListener);
            sonarClickListener = listener;
            mapboxMap.addOnMapClickListener(listener);
        }
        sonarSource.setGeoJson(FeatureCollection.fromFeatures(sonar_FeatureList));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSonarPoint(showpoint);
            }
        });
    }


    /**
     * 清除地图点
     *
     */
    public void clearPoint() {
        // Empties both point lists and both sources. Click listeners, fish points and the geofence
        // are untouched, and the sources must already exist.
        featureList.clear();
        sonar_FeatureList.clear();
        sonarSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{})); //清除声纳的点
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{})); //清除手动投喂点
    }

    /**
     * 去除单个投喂点
     *
     * @param serial_num
     */
    public void removePoint(String serial_num) {
        // A null serial returns without doing anything.
        if (serial_num == null) {
            return;
        }
        // The source is emptied first and then refilled with the filtered list at the end.
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches first collect every feature whose serial matches and then remove them,
            // so duplicates all go and the list is not changed while being iterated. Streams are
            // used only on API 24 and above.
            Set<Feature> collect = featureList.stream().filter(item -> serial_num.equals(item.getStringProperty("point_serial_num"))).collect(Collectors.toSet());
            for (Feature feature : collect) {
                featureList.remove(feature);
            }
        } else {
            List<Feature> collect = new ArrayList<>();
            for (Feature feature : featureList) {//遍历 将符合条件的添加到 collect
                String stringProperty = feature.getStringProperty("point_serial_num");
                if (stringProperty.equals(serial_num)) {
                    collect.add(feature);
                }
            }
            for (Feature feature : collect) {
                featureList.remove(feature);
            }
        }
        // Only the features left after filtering are pushed back to the map.
        manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));

    }

    /**
     * 去除单个声纳点
     *
     * @param serial_num
     */
    public void removeSonarPoint(String serial_num) {
        if (serial_num == null) {
            return;
        }
        // Same matching and two-phase removal as removePoint, applied to the sonar list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Set<Feature> collect = sonar_FeatureList.stream().filter(item -> serial_num.equals(item.getStringProperty("point_serial_num"))).collect(Collectors.toSet());
            for (Feature feature : collect) {
                sonar_FeatureList.remove(feature);
            }
        } else {
            List<Feature> collect = new ArrayList<>();
            for (Feature feature : sonar_FeatureList) {//遍历 将符合条件的添加到 collect
                String stringProperty = feature.getStringProperty("point_serial_num");
                if (stringProperty.equals(serial_num)) {
                    collect.add(feature);
                }
            }
            for (Feature feature : collect) {
                sonar_FeatureList.remove(feature);
            }
        }
        // Only the features left after filtering are pushed back to the map.
        sonarSource.setGeoJson(FeatureCollection.fromFeatures(sonar_FeatureList));

    }

    /**
     * 添加手动投喂点
     *
     * @param point
     */
    public void addManualcastp(AddPoint point) {
        // The uuid becomes point_serial_num, so removePoint with the same uuid removes this point.
        Feature feature = Feature.fromGeometry(Point.fromLngLat(point.getLatLng().getLongitude(), point.getLatLng().getLatitude()));
        feature.addStringProperty("lat", String.valueOf(point.getLatLng().getLatitude()));
        feature.addStringProperty("lng", String.valueOf(point.getLatLng().getLongitude()));
        feature.addStringProperty("point_serial_num", point.getUuid());
        featureList.add(feature);
        // Before the style loads, the feature is still kept in featureList and appears on a later
        // setGeoJson call with the full list.
        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        }
    }

    //添加鱼的点位
    public void addFishPoint(List<MyPoints> list) {
        // Points are appended to fishps, so results add up across calls: a call with 3 points
        // followed by a call with 2 shows 5 fish icons.
        for (MyPoints points : list) {
            Point point = Point.fromLngLat(Double.parseDouble(points.getLot()), Double.parseDouble(points.getLat()));
            fishps.add(point);
        }
        // Adding each point to your source
        List<Feature> fishFDatalist = new ArrayList<Feature>();
        // The features are rebuilt from every accumulated point, not only the new ones.
        for (int i = 0; i < fishps.size(); i++) {
            fishFDatalist.add(Feature.fromGeometry(fishps.get(i)));
        }
        if (fishSource != null) {
            fishSource.setGeoJson(FeatureCollection.fromFeatures(fishFDatalist));
        }
    }


    /**
     * Valid only after the style-loaded callback has created the home layer.
     */
    public void showHomeLayer(boolean show) {
        homesymlayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
    }

    /**
     * 是否显示手动投喂点
     *
     * @param show
     */
    public void showManualcastp(boolean show) {
        // Only the visibility changes; the features stay in the source.
        manualCastLayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
    }

    /**
     * 是否显示声纳点
     *
     * @param show
     */
    public void showSonarPoint(boolean show) {
        // Only the visibility changes; the features stay in the source.
        sonarLayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
    }

//显示所有的点位
    public void showPoint(boolean show) {
        // Sets both point layers to the same visibility. Fish, UAV and home layers are untouched.
        manualCastLayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
        sonarLayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));

    }

    // 是否显示无人机图层
    public void showUavLayer(boolean show) {
        // Valid only after the style-loaded callback has created the UAV layer.
        uavsymLayer.setProperties(PropertyFactory.visibility(show ? Property.VISIBLE : Property.NONE));
    }

    /**
     * 清除所有的手动投喂点
     */
    public void clearManualcastp() {
        // Only the source is emptied and featureList keeps its features, so the next
        // addManualcastp or removePoint draws them again.
        if (manualCastSource != null) {
            manualCastSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{})); //清除手动的投喂点
        }
    }

    //清除鱼图层
    public void clearFishLay() {
        // Clearing fishps is what resets the accumulation done by addFishPoint.
        fishps.clear();
        if (fishSource != null) {
            fishSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        }
    }


    /**
     * A click counts as consumed (true) only when missins returns 1. Otherwise false lets the
     * other click listeners, such as the point and sonar ones, receive it.
     */
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        if (Define.uavConnected == true && Define.getIns().missins != null) {
            if (Define.getIns().missins.onMapClick(point) == 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * Always returns true, so long clicks are consumed even when they are not forwarded.
     */
    @Override
    public boolean onMapLongClick(@NonNull LatLng point) {
        if (Define.uavConnected == true && Define.getIns().missins != null) {
            Define.getIns().missins.onMapLongClick(point);
        }
        return true;
    }

    /**
     * 刷新图层位置
     */
    public void updateLayerPos(SymbolLayer symbolLayer, LatLng latLng) {
        // Moves a symbol layer by replacing its source geometry with one point. Nothing happens if
        // the style is not loaded or the source is missing. The source must be a GeoJsonSource, as
        // sources from createLayer are.
        if (mapboxMap.getStyle() != null) {
            if (StringUtils.isNotBlank(symbolLayer.getSourceId())) {
                GeoJsonSource pointGeoJsonSource = (GeoJsonSource) mapboxMap.getStyle().getSource(symbolLayer.getSourceId());
                if (pointGeoJsonSource != null) {
                    pointGeoJsonSource.setGeoJson(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
                }
            }
        }
    }

    /**
     * 刷新图层的朝向
     */
    public void updateLayerYaw(SymbolLayer symbolLayer, float ang) {
        // iconRotate is in degrees clockwise; a null layer is ignored.
        if (symbolLayer != null) {
            symbolLayer.setProperties(PropertyFactory.iconRotate(ang));
        }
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
        // Clearing the static reference makes the next geofence draw go through addCircle.
        layer_geofence = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its camera state with the fragment.
        mapView.onSaveInstanceState(outState);
    }


    //切换地图
    public void switchMapType(Context context) {
        // Without a loaded style there is nothing to switch from, so it returns.
        if (mapboxMap.getStyle() == null) {
            return;
        }
        // The geofence is removed before the switch. The new style's load callback rebuilds the
        // markers and point sources but not the geofence, which returns on the next updateCircle
        // through addCircle.
        if (layer_geofence != null) {
            removeCircle(layer_geofence, mapboxMap.getStyle());
        }
        // Switches between the streets style and a local asset style; any other current style also
        // leads to streets.
        if (mapboxMap.getStyle().getUri().equals("mapbox://styles/mapbox/streets-v11")) {
            mapboxMap.setStyle(new Style.Builder().fromUri("asset://locstyle.json"));
        } else {
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11");
        }
    }

    //移动地图到我的位置
    public void animateToMyLocation() {
        // A home latitude of 0 is taken to mean there is no home position yet, so the device
        // location is used instead. Both paths animate to zoom 12 with tilt and bearing 0.
        if (Define.getIns().uavCatchx.getCatchXhome().getLatitude() != 0) {
            double lati = Define.getIns().uavCatchx.getCatchXhome().getLatitude();
            double longi = Define.getIns().uavCatchx.getCatchXhome().getLongitude();
            CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(lati, longi))
                    .zoom(12)
                    .tilt(0)
                    .bearing(0)
                    .build());
            if (mapboxMap != null) {
                mapboxMap.animateCamera(position);
            }
        } else {
            // Only the getLastKnownLocation callback moves the camera; the other two callbacks do
            // nothing.
            LocationUtil_Other.register(60000, 1000, new LocationUtil_Other.OnLocationChangeListener() {
                @Override
                public void getLastKnownLocation(Location location) {
                    double lati = location.getLatitude();
                    double longi = location.getLongitude();
                    CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(lati, longi))
                            .zoom(12)
                            .tilt(0)
                            .bearing(0)
                            .build());
                    if (mapboxMap != null) {
                        mapboxMap.animateCamera(position);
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
    }


    /**
     * Set by the location callback and read by the 3-second thread in toMyLocation.
     */
    private boolean islocation = false;

    /**
     * 定位自己
     */
    private void toMyLocation() {
        // On a last known location, the position is saved as the fence centre, the UAV home and
        // the UAV position, and the camera is animated there.
        LocationUtil_Other.register(1000, 100, new LocationUtil_Other.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                double lati = location.getLatitude();
                double longi = location.getLongitude();
                islocation = true;
                // This Point type is built with longitude first.
                TelrolioApp.pref.setCatchX_fence_coordinates(new com.lantavio.mavlink.model.Point(longi, lati));
                Define.getIns().uavCatchx.setCatchXhome(new LatLng(lati, longi));
                Define.getIns().uavCatchx.pos.setLatitude(lati);
                Define.getIns().uavCatchx.pos.setLongitude(longi);
                // Message codes 106 and 115 are posted only if the matching marker layer exists,
                // meaning the style has already loaded.
                if (uavsymLayer != null) {
                    Define.SendMainHanderMsg(106, 0, 0);
                }
                if (homesymlayer != null) {
                    Define.SendMainHanderMsg(115, 0, 0);
                }
                CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(lati, longi))
                        .zoom(12)
                        .tilt(0)
                        .bearing(0)
                        .build());
                if (mapboxMap != null) {
                    mapboxMap.animateCamera(position);
                }
            }

            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        });
        // 3秒内未定位成功则将围栏坐标重置
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // After 3000 ms without a location, the saved fence coordinates are reset to
                    // (0, 0).
                    Thread.sleep(3000);
                    if (islocation == false) {
                        TelrolioApp.pref.setCatchX_fence_coordinates(new com.lantavio.mavlink.model.Point(0.0, 0.0));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
