/*
 * Shows the CatchX map. It sets up a Mapbox map in the bound view and draws the boat, the home
 * point, saved points and a safe-distance circle as style layers. These layers follow LiveData on
 * a shared activity-scoped view model and EventBus events. onMapReady loads the saved style, and
 * only inside that style's load callback are images, sources and layers created, stored points
 * read from the database and the fishing detector and record managers handed the map. mapInit is
 * then set, which moves the camera to a known location. A later style change rebuilds everything
 * through the same steps, because a new Mapbox style discards the old images, sources and layers.
 * Map taps either go to the active mission or offer to delete the tapped point: the row is removed
 * from the database and an event is posted that removes the feature from its layer.
 */
package com.dranerio.telrolio.module.drone.catchx.pro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.rentevex.fishing.detector.external.FishingMapView;
import com.brinoro.Define;
import com.google.gson.Gson;
import com.mapbox.android.gestures.MoveGestureDetector;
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
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentCatchxproMapBinding;
import com.dranerio.telrolio.event.SafeDistanceEvent;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteFishEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteManualEvent;
import com.dranerio.telrolio.module.drone.catchx.event.LocationEvent;
import com.dranerio.telrolio.module.drone.catchx.event.MapMoveEnd;
import com.dranerio.telrolio.module.drone.catchx.event.ReShowPointEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveFishPointEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.MapViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.MultipleSymbolLayer;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.SingleSymbolLayer;
import com.dranerio.telrolio.module.drone.sonarx.event.SonarXSettingEvent;
import com.dranerio.telrolio.module.drone.utils.LocationUtils;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered as move and fling listener in onMapReady, and as click and long-click listener once
 * the first style has loaded; of these callbacks only click, long click and move end do any work.
 */
public class MapFragment extends BaseHardwareFragment<FragmentCatchxproMapBinding> implements OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener, MapboxMap.OnFlingListener, MapboxMap.OnMoveListener, OnSymbolClickListener {
    private static final String TAG = "MapFragment";
    /**
     * Map view from the binding; every fragment lifecycle callback is forwarded to it.
     */
    private FishingMapView mMapView;
    private MapViewModel mViewModel;
    private CatchXSharedViewModel mSharedViewModel;
    /**
     * Null until onMapReady; observers and helpers that touch it check for null because LiveData
     * can deliver before the map exists.
     */
    public MapboxMap mMapboxMap;
    private SymbolManager mSymbolManager;
    /**
     * Single-symbol layer whose source LocationEvent moves to each reported device position.
     */
    private SymbolLayer mNoneLayer;
    private GeoJsonSource mNoneSource;
    /**
     * Translucent fill layer drawing the safe-distance polygon that initFenceSource computes
     * around the shared location.
     */
    private FillLayer mFenceLayer;
    private GeoJsonSource mFenceSource;
    private MultipleSymbolLayer mSonarLayer;
    private MultipleSymbolLayer mHistoryLayer;
    private MultipleSymbolLayer mManualLayer;
    private MultipleSymbolLayer mFishLayer;
    private Style mMapStyle;
    /**
     * In-memory feature lists passed to the layers with setSource; getAllPoint replaces the
     * history, manual and fish lists with new ones on each call.
     */
    private List<Feature> mHistoryFeatures;
    /**
     * Created once in initView and never replaced by getAllPoint, so it survives style reloads; it
     * grows only through SaveFishPointEvent and is emptied when missionStatus becomes 1.
     */
    private List<Feature> mSonarFeatures;
    private List<Feature> mManualFeatures;
    private List<Feature> mFishFeatures;
    /**
     * Boat and home layers are public so other code holding this fragment can move or hide them;
     * both stay null until the first style loads.
     */
    public SingleSymbolLayer mBoatLayer;
    public SingleSymbolLayer mHomeLayer;
    private ScaleBarPlugin mScaleBarPlugin;
    private Gson mGson =new Gson();



    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    protected void initViewModel() {
        // The map view model belongs to this fragment only, while the shared view model belongs to
        // the activity and is how other CatchX screens drive this map.
        mViewModel = getFragmentScopeViewModel(MapViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
       // Binds the view model and a ClickProxy instance into the layout, so the layout can call
       // ClickProxy methods such as moveToLocation.
       return  new DataBindingConfig(R.layout.fragment_catchxpro_map,2,mViewModel)
               .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        // Registered before the observers are added and unregistered in onDestroyView; handlers
        // that can arrive before the style exists null-check the layers they touch.
        EventBus.getDefault().register(this);

        initView();
        initObserver();
    }

    private void initView() {
        initMapView();
        // Must exist before any SaveFishPointEvent or missionStatus update arrives, since both use
        // the list without a null check.
        this.mSonarFeatures = new ArrayList<>();

    }
    private void initMapView() {
        mMapView = mBinding.mapView;
        // MapView must receive onCreate with the saved state before getMapAsync; onMapReady is
        // called back later, not inside this call.
        mMapView.onCreate(mSavedInstanceState);
        mMapView.getMapAsync(this);
        // Fires after every style load, including later style switches, and each time reports the
        // loaded state through setLoadStyleStatus(true).
        mMapView.addOnDidFinishLoadingStyleListener(new MapView.OnDidFinishLoadingStyleListener() {
            @Override
            public void onDidFinishLoadingStyle() {
                mSharedViewModel.setLoadStyleStatus(true);
                Log.d(TAG, "onDidFinishLoadingStyle");
            }
        });
    }
    /**
     * Maps the stored style index to a Mapbox style URI: 0 streets, 1 satellite-streets, 2
     * satellite; any other stored value keeps the satellite-streets default. For example, a stored
     * 2 gives the satellite style.
     */
    private String getMapStyleName() {
        String styleName = "mapbox://styles/mapbox/satellite-streets-v11";
        int currentStylePosition = TelrolioApp.pref.getMapStyleType();
        switch (currentStylePosition) {
            case 0:
                styleName = "mapbox://styles/mapbox/streets-v11";
                break;
            case 1:
                styleName = "mapbox://styles/mapbox/satellite-streets-v11";
                break;
            case 2:
                styleName = "mapbox://styles/mapbox/satellite-v9";
                break;
        }
        return styleName;

    }


    private void initObserver() {
        // Set before the observers are attached so the uavData observer, which drops updates while
        // uavStatus is false, accepts boat positions from the start.
        mSharedViewModel.setUavStatus(true);
        // mapInit turns true only at the end of the first style load, so the layers exist here;
        // the camera then flies to the shared location at zoom 17 if one is already known.
        mSharedViewModel.mapInit.observe(this, aBoolean -> {
            if (aBoolean) {
                if(mSharedViewModel.location!=null&&mSharedViewModel.location.getValue()!=null){
                    LatLng latLng = mSharedViewModel.location.getValue();
                    animateToMyLocation(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
                }
            }
        });

        // true shows the scale bar and the location button; false hides them, and elsewhere makes
        // onMapClick and onMapLongClick ignore taps and makes each uavData update recenter the
        // camera on the boat.
        mSharedViewModel.mapStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    if (mScaleBarPlugin!=null){
                        mScaleBarPlugin.setEnabled(true);
                    }
                    mBinding.location.setVisibility(View.VISIBLE);
                } else {
                    if (mScaleBarPlugin!=null){
                        mScaleBarPlugin.setEnabled(false);
                    }
                    mBinding.location.setVisibility(View.GONE);

                }

            }
        });

        // Adds a manually signed point. One random UUID serves as the serial for both the map
        // feature and the database row, so a later tap-to-delete can match the two. Type 9 is the
        // type getAllPoint reads back into the manual layer, so the point reappears after reloads
        // even if the manual layer did not exist yet when it was signed. The save time is stored
        // in whole seconds.
        mSharedViewModel.signPosition.observe(this, new Observer<PositionBean>() {
            @Override
            public void onChanged(PositionBean pos) {
                if (pos==null){return;}
                String serialId = UUID.randomUUID().toString();
                Feature feature = Feature.fromGeometry(Point.fromLngLat(pos.getLongitude(), pos.getLatitude()));
                feature.addStringProperty("point_lat", String.valueOf(pos.getLatitude()));
                feature.addStringProperty("point_lng", String.valueOf(pos.getLongitude()));
                feature.addStringProperty("point_serial_num", serialId);
                Log.d(TAG, "addSignPoint--->" + serialId);
                if (mManualLayer!=null) {
                    mManualLayer.addSource(feature);
                    mManualLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
                }
                MyPoints myPoints = new MyPoints();
                myPoints.setLat(String.valueOf(pos.getLatitude()));
                myPoints.setLot(String.valueOf(pos.getLongitude()));
                myPoints.setType(9);  //手动打点
                myPoints.setDrone_version("CatchX");
                myPoints.setDataType("0");
                myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
                myPoints.setSerialNum(serialId);
                //存储手动打点数据
                TelrolioDBManager.getInstance().saveSharkxPoint(myPoints);
            }
        });

        // Ignored until the map and its first style exist. The mapping matches getMapStyleName
        // except that an unknown value falls back to streets; for example, type 1 loads
        // satellite-streets.
        mSharedViewModel.mapViewStyle.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (mMapboxMap == null || mMapStyle == null) return;
                String styleName = "mapbox://styles/mapbox/streets-v11";
                switch (type) {
                    case 0:
                        styleName = "mapbox://styles/mapbox/streets-v11";
                        break;
                    case 1:
                        styleName = "mapbox://styles/mapbox/satellite-streets-v11";
                        break;
                    case 2:
                        styleName = "mapbox://styles/mapbox/satellite-v9";
                        break;
                }

                Log.d(TAG, "set stylename" + styleName);
                // The new style drops all runtime images, sources and layers. The load callback
                // therefore stores the choice, rebuilds every layer, reloads points from the
                // database, hands the new style to the sonar managers and re-emits the current
                // showPoint value so point visibility is applied to the new layers.
                mMapboxMap.setStyle(styleName, new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        Log.d(TAG, " mMapboxMap.setStyle success");
                        TelrolioApp.pref.setMapStyleType(type);
                        mMapStyle = style;
                        showAllLayer();
                        getAllPoint();
                        initSonarMap();
                        mSharedViewModel.setShowPoint(mSharedViewModel.showPoint.getValue());
                    }
                });
            }
        });
        // On true the home layer is first moved to the current home from the Define singleton and
        // then shown; on false it is only hidden.
        mSharedViewModel.homeStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    LatLng homeLatLng = Define.getIns().uavCatchx.getCatchXhome();
                    updateLayerPos(mHomeLayer,homeLatLng,0);
                }
               showHomeLayer(aBoolean);
            }
        });
        // Drops updates while the UAV layer is switched off, and moves the boat symbol with its
        // yaw. When mapStatus is false the camera is recentered on the boat on every update,
        // without animation.
        mSharedViewModel.uavData.observe(this, catchXState -> {
            if (!mSharedViewModel.uavStatus.getValue()){
                return;
            }
            updateLayerPos(mBoatLayer, catchXState.pos, catchXState.yaw);
            if(mMapboxMap!=null&&mSharedViewModel.mapStatus.getValue()!=null&&!mSharedViewModel.mapStatus.getValue()){
                mMapboxMap.moveCamera(CameraUpdateFactory.newLatLng(catchXState.pos));
            }
        });

        mSharedViewModel.uavStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
              showUavLayer(aBoolean);
            }
        });
        // On true the fence polygon is recomputed from the current shared location before the
        // layer is shown, so a location change since the last display is reflected. initLayer
        // posts false after every style load, so the circle starts hidden.
        mSharedViewModel.circleStatus.observe(this, aBoolean -> {
            if (aBoolean){
                initFenceSource();
                showCircle();
            }else{
                hideCircle();
            }

        });

        mSharedViewModel.showPoint.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showPoint(aBoolean);

            }
        });

        // A missionStatus of 1 empties only the sonar list and layer; the same features stay in
        // the fish list and fish layer.
        mSharedViewModel.missionStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer missionStatus) {
                if (missionStatus==1){
                    mSonarFeatures.clear();
                    if (mSonarLayer!=null){
                        mSonarLayer.setSource(mSonarFeatures);
                    }
                }
            }
        });





    }


    public class ClickProxy {
        /**
         * Needs fine or coarse location permission and returns silently if neither is granted. It
         * uses only the last known GPS fix, so nothing happens when the device has none. The fix
         * is stored in the shared view model, which is also what the fence polygon is built
         * around.
         */
        public void moveToLocation() {
            LocationManager locationManager = LocationUtils.getInstance(getActivity()).getLocationManager();
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                mSharedViewModel.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                animateToMyLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }

    }

    public FishingMapView getMapView() {
        return mMapView;

    }
    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // The map is published to the shared view model, where the SonarXSettingEvent handler
        // reads it. Rotation and tilt gestures are turned off so the camera keeps the zero bearing
        // and tilt that the camera helpers set, and zoom is limited to the range 1 to 20.
        mMapboxMap = mapboxMap;
        mSharedViewModel.setMapbox(mMapboxMap);
        UiSettings uiSettings = mMapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        mMapboxMap.setMaxZoomPreference(20);
        mMapboxMap.setMinZoomPreference(1);
        mMapboxMap.addOnMoveListener(this);
        mMapboxMap.addOnFlingListener(this);
        setMapStyle();
    }
    /**
     * Everything that needs a style runs inside the load callback. Click listeners are added here
     * only, once, so taps before the first style loads are not handled. showPoint(false) starts
     * with saved points hidden, and mapInit is set last so its observer sees the finished layers.
     */
    private void setMapStyle() {
        String styleName = getMapStyleName();
        mMapboxMap.setStyle(styleName, style -> {
            mMapStyle = style;
            mScaleBarPlugin = new ScaleBarPlugin(mBinding.mapView, mMapboxMap);
            ScaleBarOptions options = new ScaleBarOptions(mActivity)
                    .setTextSize(28f)
                    .setBarHeight(8f)
                    .setBorderWidth(5f)
                    .setMetricUnit(true)
                    .setRefreshInterval(15)
                    .setMarginTop(R.dimen.dp36)
                    .setMarginLeft(R.dimen.dp60)
                    .setTextBarMargin(15f);
            mScaleBarPlugin.create(options);
            mMapboxMap.addOnMapClickListener(MapFragment.this);
            mMapboxMap.addOnMapLongClickListener(this);
            showAllLayer();
            getAllPoint();
            showPoint(false);
            initSonarMap();
            mSharedViewModel.setMapInit(true);
        });

    }
    /**
     * Requires mMapStyle. Images are added before the layers that reference them, and the history
     * layer is added first as the anchor. Home and boat go above history, while manual, fish and
     * sonar points go above the fence layer that initLayer adds to the style.
     */
    private void showAllLayer() {
        initImages();
        initLayer();
        initSource();
        mHistoryLayer.addLayer();
        mHomeLayer.addLayerAbove(CatchXConst.HISTORY_LAYER_ID);
        mBoatLayer.addLayerAbove(CatchXConst.HISTORY_LAYER_ID);
        mManualLayer.addLayerAbove(CatchXConst.FENCE_LAYER_ID);
        mFishLayer.addLayerAbove(CatchXConst.FENCE_LAYER_ID);
        mSonarLayer.addLayerAbove(CatchXConst.FENCE_LAYER_ID);


    }

    /**
     * Each layer refers to its image by id through the builders' setImgId. Objects.requireNonNull
     * throws if a drawable resource cannot be loaded, which would stop the style setup. Fish and
     * sonar points use the same drawable.
     */
    private void initImages() {
        mMapStyle.addImage(CatchXConst.BOAT_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.icon_flying)));
        mMapStyle.addImage(CatchXConst.HOME_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.location_home)));

        mMapStyle.addImage(CatchXConst.MISSION_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.catchx_point_blue_normal)));
        mMapStyle.addImage(CatchXConst.MISSION_SELECT_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.catchx_point_green_normal)));

        mMapStyle.addImage(CatchXConst.MANUAL_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_pin_mark)));
        mMapStyle.addImage(CatchXConst.HISTORY_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.catchx_history_point)));
        mMapStyle.addImage(CatchXConst.FISH_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.sonar_point)));
        mMapStyle.addImage(CatchXConst.SONAR_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.sonar_point)));

        mMapStyle.addImage(CatchXConst.DELETE_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.carchx_delete_space)));

        mMapStyle.addImage(CatchXConst.NONE_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.bg_map_none_point)));
    }

    /**
     * Must run after every style load, because the managers draw into the given style and an old
     * style is no longer valid. Both LiveData values must already hold managers, or getValue()
     * returns null and the call throws.
     */
    private void initSonarMap() {
        mSharedViewModel.fishingDetectorManager.getValue().initBoxMap(mMapboxMap, mMapStyle);
        mSharedViewModel.fishingDetectorManager.getValue().setFishingMapView(mMapView);
        mSharedViewModel.fishingRecordManager.getValue().setFishingMapView(mMapView);
        mSharedViewModel.fishingRecordManager.getValue().initBoxMap(mMapboxMap, mMapStyle);

    }

    /**
     * The boat and home layers start at the positions currently held by the Define singleton, so
     * both values must be non-null when a style loads. The builders create the layer objects, and
     * showAllLayer adds them to the style afterwards.
     */
    private void initLayer() {
        LatLng boatLatLng = Define.getIns().uavCatchx.pos;
        LatLng homeLatLng = Define.getIns().uavCatchx.getCatchXhome();
        mHomeLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.HOME_IMG_ID)
                .setSourceId(CatchXConst.HOME_SOURCE_ID)
                .setLayerId(CatchXConst.HOME_LAYER_ID)
                .setYaw(0)
                .setLatitude(homeLatLng.getLatitude())
                .setLongitude(homeLatLng.getLongitude())
                .build();
        mBoatLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.BOAT_IMG_ID)
                .setSourceId(CatchXConst.BOAT_SOURCE_ID)
                .setLayerId(CatchXConst.BOAT_LAYER_ID)
                .setYaw(0f)
                .setLatitude(boatLatLng.getLatitude())
                .setLongitude(boatLatLng.getLongitude())
                .build();


        mManualLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.MANUAL_IMG_ID)
                .setSourceId(CatchXConst.MANUAL_SOURCE_ID)
                .setLayerId(CatchXConst.MANUAL_LAYER_ID)
                .setYaw(0f)
                .build();



        mHistoryLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.HISTORY_IMG_ID)
                .setSourceId(CatchXConst.HISTORY_SOURCE_ID)
                .setLayerId(CatchXConst.HISTORY_LAYER_ID)
                .build();



        mFishLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.FISH_IMG_ID)
                .setSourceId(CatchXConst.FISH_SOURCE_ID)
                .setLayerId(CatchXConst.FISH_LAYER_ID)
                .build();
        mSonarLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(CatchXConst.SONAR_IMG_ID)
                .setSourceId(CatchXConst.SONAR_SOURCE_ID)
                .setLayerId(CatchXConst.SONAR_LAYER_ID)
                .build();


        // Green fill at 20% opacity, drawn from the fence source that initFenceSource fills.
        mFenceLayer = new FillLayer(CatchXConst.FENCE_LAYER_ID, CatchXConst.FENCE_SOURCE_ID).withProperties(
                PropertyFactory.fillColor(getResources().getColor(R.color.color_04d252)),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.fillOpacity(0.2f)
        );
        mNoneLayer = new SymbolLayer(CatchXConst.NONE_LAYER_ID, CatchXConst.NONE_SOURCE_ID);
        mNoneLayer.setProperties(
                PropertyFactory.iconImage(CatchXConst.NONE_IMG_ID),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(.8F),
                PropertyFactory.textField("0"),
                PropertyFactory.textColor(0),
                PropertyFactory.textSize(1F),
                PropertyFactory.textOffset(new Float[]{0F, .5F}),
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.visibility(Property.VISIBLE)
        );
        // The none and fence layers are added to the style right away, unlike the builder layers,
        // which showAllLayer adds in a set order.
        mMapStyle.addLayer(mNoneLayer);
        mMapStyle.addLayer(mFenceLayer);
        // Posting false makes the circleStatus observer hide the fence, so each style load starts
        // with the circle off until something turns it on.
        mSharedViewModel.setCircleStatus(false);

    }

    private void initSource() {
        // The fence source stays empty until initFenceSource has a location to build the polygon
        // around.
        mFenceSource = new GeoJsonSource(CatchXConst.FENCE_SOURCE_ID);
        mMapStyle.addSource(mFenceSource);

        // Starts with a single feature at longitude 0, latitude 0 until the first LocationEvent
        // moves it.
        Feature feature = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0));
        mNoneSource = new GeoJsonSource(CatchXConst.NONE_SOURCE_ID, FeatureCollection.fromFeature(feature));
        mMapStyle.addSource(mNoneSource);
        initFenceSource();

    }
    /**
     * Neither showCircle nor hideCircle has any effect before initLayer has created the fence
     * layer.
     */
    public void showCircle(){
        if (mFenceLayer!=null){
            mFenceLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        }
    }
    public void hideCircle(){
        if (mFenceLayer!=null){
            mFenceLayer.setProperties(PropertyFactory.visibility(Property.NONE));
        }
    }

    /**
     * Reads three groups from the database: stored points of types 6, 7 and 8 become history
     * features, type 9 becomes manual features, and sonar points of types 1, 2 and 3 become fish
     * features. Each feature stores its serial, which removal and tap-delete match on. Coordinates
     * are stored as strings and parsed with Double.parseDouble, so a non-numeric value throws.
     */
    public void getAllPoint(){
        List<MyPoints> allMyPoints = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"6", "7", "8"});
        List<MyPoints> allMyPoints2 = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"9"});
        List<SonarPoint> allSoanrPointByType = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2", "3"});
        mHistoryFeatures = new ArrayList<>();
        mManualFeatures = new ArrayList<>();
        mFishFeatures = new ArrayList<>();
        if (allMyPoints != null && allMyPoints.size() > 0) {
            for (MyPoints myPoint:allMyPoints) {
                 // GeoJSON order is longitude first: a row with lat "30.5" and lot "114.3" becomes
                 // Point(114.3, 30.5).
                 Feature feature1 = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(myPoint.getLot()), Double.parseDouble(myPoint.getLat())));
                 feature1.addStringProperty("point_serial_num",myPoint.getSerialNum());
                 feature1.addStringProperty("point_lat",myPoint.getLat());
                 feature1.addStringProperty("point_lng",myPoint.getLot());
                mHistoryFeatures.add(feature1);
            }
        }
        if (allMyPoints2 != null && allMyPoints2.size() > 0) {
            for (MyPoints myPoint:allMyPoints2) {
                Feature feature1 = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(myPoint.getLot()), Double.parseDouble(myPoint.getLat())));
                feature1.addStringProperty("point_serial_num",myPoint.getSerialNum());
                feature1.addStringProperty("point_lat",myPoint.getLat());
                feature1.addStringProperty("point_lng",myPoint.getLot());

                mManualFeatures.add(feature1);
            }

        }
        if (allSoanrPointByType != null && allSoanrPointByType.size() > 0) {
            for (SonarPoint sonarPoint:allSoanrPointByType) {
                Feature feature1 = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
                feature1.addStringProperty("point_serial_num",sonarPoint.getSerialNum());
                feature1.addStringProperty("point_lat",sonarPoint.getSonar_lat());
                feature1.addStringProperty("point_lng",sonarPoint.getSonar_lot());
                mFishFeatures.add(feature1);
            }
        }
         // Layers are null before the first style load; the lists are still rebuilt so later
         // handlers have current data.
         if (mHistoryLayer!=null){
             mHistoryLayer.setSource(mHistoryFeatures);
         }
         if (mManualLayer!=null){
             mManualLayer.setSource(mManualFeatures);
         }
        if (mFishLayer!=null){
            mFishLayer.setSource(mFishFeatures);
        }
    }
    /**
     * Empties the history and fish lists but pushes only the history list to its layer; the fish
     * layer is redrawn from its list the next time setSource is called on it.
     */
    public void clearPoint(){
        mHistoryFeatures.clear();
        mFishFeatures.clear();
        mHistoryLayer.setSource(mHistoryFeatures);
    }

    /**
     * Asks the history layer to drop the first feature whose serial matches; the list itself is
     * not changed, so a later setSource from this list would draw the point again until
     * getAllPoint reloads it.
     */
    public void removeHistoryPoint(String serialNum){
        if (serialNum==null) return;
        for (Feature feature : mHistoryFeatures) {
            if (feature.getStringProperty("point_serial_num").equals(serialNum)) {
                mHistoryLayer.removeSource(feature);
                break;
            }
        }
    }
    /**
     * Same matching as removeHistoryPoint, applied to the manual layer; the log line prints each
     * serial that is checked.
     */
    public void removeManualPoint(String serialNum){
        if (serialNum==null) return;
        for (Feature feature : mManualFeatures) {
            Log.d(TAG,"removeManualPoint" + feature.getStringProperty("point_serial_num"));
            if (feature.getStringProperty("point_serial_num").equals(serialNum)) {
                mManualLayer.removeSource(feature);
                break;
            }

        }
    }
    /**
     * Same matching applied to the fish layer; a matching feature also stays in the sonar layer.
     */
    public void removeFishPoint(String serialNum){
        if (serialNum==null) return;
        for (Feature feature:mFishFeatures){
            if (feature.getStringProperty("point_serial_num").equals(serialNum)){
                mFishLayer.removeSource(feature);
                break;
            }
        }
    }
    public void showHomeLayer(boolean show){
        Log.d(TAG,"showHomeLayer"+show);
        if (mHomeLayer!=null){
            mHomeLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }
    }
    public void showHistoryCastPoint(boolean show){
        if (mHistoryLayer!=null){
            mHistoryLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }
    }
    //显示我的点
    public void showPoint(boolean show){
        Log.d(TAG,"showPoint"+show);
        getAllPoint();
        if (mHistoryLayer!=null){
            mHistoryLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }
        if (mManualLayer!=null){
            mManualLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }
        if (mFishLayer!=null){
            mFishLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }

    }
    public void showSonarPoint(boolean show){

    }
    public void showUavLayer(boolean show){
        Log.d(TAG,"showUavLayer"+show);
        if (mBoatLayer!=null){
            mBoatLayer.setProperties(PropertyFactory.visibility(show?Property.VISIBLE:Property.NONE));
        }
    }

    /**
     * Returning true consumes the tap. Taps are ignored while mapStatus is false. With a connected
     * UAV and an active mission, the mission receives the tap and consumes it when it returns 1;
     * in that state the delete dialog is never offered.
     */
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        if (!mSharedViewModel.mapStatus.getValue()){
            return true;
        }
        if (Define.uavConnected&&Define.getIns().missins!=null) {
            if (Define.getIns().missins.onMapClick(point)==1){
                return true;
            }
        }else{
            // Queries the rendered features under the tapped screen point; hidden layers render
            // nothing, so points are only deletable while showPoint is on.
            PointF mapPoint = mMapboxMap.getProjection().toScreenLocation(point);
            List<Feature> historyFeatures = mMapboxMap.queryRenderedFeatures(mapPoint, CatchXConst.HISTORY_LAYER_ID);
            List<Feature> fishFeatures = mMapboxMap.queryRenderedFeatures(mapPoint, CatchXConst.FISH_LAYER_ID);
            List<Feature> myFeatures = mMapboxMap.queryRenderedFeatures(mapPoint, CatchXConst.MANUAL_LAYER_ID);
            if (historyFeatures.size()>0||fishFeatures.size()>0||myFeatures.size()>0){
                SingleDialog.showDoubleDialog(mActivity,
                        getResources().getString(R.string.catchx_point_delete),
                        getResources().getString(R.string.catchx_cancel),
                        getResources().getString(R.string.catchx_delete),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SingleDialog.disDialog();


                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SingleDialog.disDialog();
                                // If points from several layers overlap, only one is deleted,
                                // chosen in the order history, fish, manual. The database row is
                                // removed and the matching event is handled by this fragment,
                                // which removes the feature from the layer.
                                if (historyFeatures.size()>0){
                                    String serialId = historyFeatures.get(0).getStringProperty("point_serial_num");
                                    List<String> serialIds=new ArrayList<>();
                                    serialIds.add(serialId);
                                    TelrolioDBManager.getInstance().deletePoint(serialIds);
                                    EventBus.getDefault().post(new DeleteHistoryEvent(serialId));
                                }else if (fishFeatures.size()>0){
                                    String serialId = fishFeatures.get(0).getStringProperty("point_serial_num");
                                    TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serialId);
                                    EventBus.getDefault().post(new DeleteFishEvent(serialId));

                                }else if (myFeatures.size()>0){
                                    String serialId = myFeatures.get(0).getStringProperty("point_serial_num");
                                    Log.d(TAG,"removeManual"+serialId);

                                    // The event is posted before the database delete here, whereas
                                    // the history branch deletes first.
                                    EventBus.getDefault().post(new DeleteManualEvent(serialId));
                                    List<String> serialIds=new ArrayList<>();
                                    serialIds.add(serialId);
                                    TelrolioDBManager.getInstance().deletePoint(serialIds);

                                }








                            }


                        });
            }

        }



        return false;
    }

    @Override
    public boolean onMapLongClick(@NonNull LatLng point) {
        // Always consumes the long press; it is forwarded only when a UAV is connected and a
        // mission exists.
        if (!mSharedViewModel.mapStatus.getValue()){
            return true;
        }
        if (Define.uavConnected&&Define.getIns().missins!=null) {
            Define.getIns().missins.onMapLongClick(point);

        }
        return true;
    }

    public void updateLayerPos(SingleSymbolLayer layer, LatLng pos, float yaw) {
        // Updates arriving while no style is fully loaded, for example during a style switch, are
        // dropped instead of queued. The layer must be non-null once a style has loaded.
        if (mMapboxMap != null && mMapboxMap.getStyle() != null && mMapboxMap.getStyle().isFullyLoaded() ) {
            layer.setPosition(pos.getLatitude(), pos.getLongitude(), yaw);
        }
    }


    /*
     ******地图的生命周期*****
     */

    @Override
    public void onStart() {
        super.onStart();
        // The map view needs every lifecycle callback forwarded to it.
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so no events reach this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    public void animateToMyLocation(LatLng latLng) {
        // Flies to the point at zoom 17 with tilt and bearing reset to 0. MapMoveEnd is posted
        // only if the animation finishes, not if it is cancelled, so listeners get the same event
        // as after a drag gesture.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(17).tilt(0).bearing(0).build());
        if (mMapboxMap != null) {
            mMapboxMap.animateCamera(cameraUpdate, new MapboxMap.CancelableCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new MapMoveEnd());

                }
            });
        }
    }

    public void changeZoom(double zoom) {
        // Always centers on the home position from the Define singleton rather than on the current
        // camera target.
        double lat = Define.getIns().uavCatchx.getCatchXhome().getLatitude();
        double lon = Define.getIns().uavCatchx.getCatchXhome().getLongitude();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(lat, lon)).zoom(zoom).tilt(0).bearing(0).build());
        if (mMapboxMap != null) {
            mMapboxMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void onMoveBegin(@NonNull MoveGestureDetector detector) {

    }

    @Override
    public void onMove(@NonNull MoveGestureDetector detector) {

    }

    @Override
    public void onMoveEnd(@NonNull MoveGestureDetector detector) {
        // Posts the same MapMoveEnd event that animateToMyLocation posts, so listeners react to
        // drags and programmatic moves alike.
        EventBus.getDefault().post(new MapMoveEnd());

    }

    @Override
    public void onFling() {

    }

    @Override
    public boolean onAnnotationClick(Symbol symbol) {

        return false;
    }

    @Subscribe
    public void onEvent(LocationEvent event){
        Log.d(TAG,"LocationEvent");
        // Moves the single point of the none layer to the reported position; before the first
        // style load both are null and only the stored location is updated.
        if (mNoneSource != null) {
            mNoneSource.setGeoJson(Point.fromLngLat(event.getLongitude(), event.getLatitude()));
        }
        if (mNoneLayer != null) {
            mNoneLayer.setSourceLayer(CatchXConst.NONE_SOURCE_ID);
        }

        // Only the first location, when none is stored yet, moves the camera; later updates leave
        // the camera where the user put it.
        if (mSharedViewModel.location == null || mSharedViewModel.location.getValue() == null) {
            animateToMyLocation(new LatLng(event.getLatitude(), event.getLongitude()));
        }

        // Stored after the check above so that check sees the previous value; the fence polygon
        // and the location button read this value.
        mSharedViewModel.setLocation(new LatLng(event.getLatitude(), event.getLongitude()));
    }

    @Subscribe
    public void onEvent(DeleteHistoryEvent event){
       removeHistoryPoint(event.serialId);
    }
    @Subscribe
    public void onEvent(SaveHistoryEvent event){
        // Adds the feature to the history layer only, not to mHistoryFeatures, so it lasts until
        // the next getAllPoint reload; that reload only shows it if it is stored in the database.
        mHistoryLayer.addSource(event.feature);
    }
    @Subscribe
    public void onEvent(DeleteFishEvent event){
      removeFishPoint(event.serialSonarId);
    }
    @Subscribe
    public void onEvent(DeleteManualEvent event){
        removeManualPoint(event.serialId);
    }
    @Subscribe
    public void onEvent(ReShowPointEvent event){
        // Reloads from the database, then re-posts true so the showPoint observer applies
        // visibility again; when points are hidden the reload alone is enough.
        getAllPoint();
        if (mSharedViewModel.showPoint.getValue()){
            mSharedViewModel.setShowPoint(true);
        }
    }
    @Subscribe
    public void onEvent(SafeDistanceEvent event){
        // Recomputes the fence with the possibly changed safe distance, but shows it only when the
        // circle is switched on.
        if (mSharedViewModel.location.getValue() == null) return;
        initFenceSource();
        if (mSharedViewModel.circleStatus.getValue()){
            showCircle();
        }
    }
    @Subscribe
    public void onEvent(SaveFishPointEvent event){
         // The same feature goes into both the fish and sonar lists, and each layer is redrawn
         // from its whole list.
         Feature feature = event.feature;
         mFishFeatures.add(feature);
         mSonarFeatures.add(feature);
         mSonarLayer.setSource(mSonarFeatures);
         mFishLayer.setSource(mFishFeatures);
    }

    private void initFenceSource() {
        // Needs a stored location and returns without changes if there is none. The radius is the
        // stored CatchX Pro safe-distance preference.
        LatLng startLatlng = mSharedViewModel.location.getValue();
        if (startLatlng == null) return;
        int radius = TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE();
        List<List<Point>> polygon = new ArrayList<>();
        List<Point> line = new ArrayList<>();
        // i from 0 to 72 gives 73 points at directions 0, 5, ..., 360, so the last step returns to
        // the starting direction and closes the ring, as a GeoJSON polygon needs. The helper takes
        // longitude before latitude and returns longitude in [0] and latitude in [1].
        for (int i = 0; i <= 72; i++) {
            double[] doubles = FlyConfig.calLocationByDistanceAndLocationAndDirection(5 * i, startLatlng.getLongitude(), startLatlng.getLatitude(), radius);
            Point point = Point.fromLngLat(doubles[0], doubles[1]);
            line.add(point);
        }
        polygon.add(line);
        mFenceSource.setGeoJson(Polygon.fromLngLats(polygon));
        mFenceLayer.setSourceLayer(CatchXConst.FENCE_SOURCE_ID);
    }
    /**
     * All gestures are off while sonar settings are open. Turning all of them back on also enables
     * rotation and tilt, so both are switched off again to match onMapReady.
     */
    @Subscribe
    public void onEvent(SonarXSettingEvent event){
        if (event.isSetting){
            // The map comes from the shared view model, set in onMapReady, so the event has no
            // effect before the map is ready.
            if (mSharedViewModel.mapbox.getValue()!=null) {
                mSharedViewModel.mapbox.getValue().getUiSettings().setAllGesturesEnabled(false);
            }
        }else{
            if (mSharedViewModel.mapbox.getValue()!=null) {
                mSharedViewModel.mapbox.getValue().getUiSettings().setAllGesturesEnabled(true);
                mSharedViewModel.mapbox.getValue().getUiSettings().setRotateGesturesEnabled(false);
                mSharedViewModel.mapbox.getValue().getUiSettings().setTiltGesturesEnabled(false);
            }

        }
    }
}
