/*
 * Draws the drone map: the home point and the aircraft as single markers, and stored history and
 * sign pins as multi-point symbol layers. Taps on those pins become mission, delete and edit
 * actions. After the MapView is created, getMapAsync applies the style saved in preferences. Once
 * that style loads, showAllLayer registers images, builds the layer wrappers and fills them from
 * the database; then a CastMission is created and published as SharkXDefine.getIns().missins, tap
 * listeners are attached and the aircraft connection is opened. Observers on the shared view model
 * move markers, add sign pins and swap styles, and PointInfoEvent messages received between
 * onStart and onStop refresh the pins.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.app.Dialog;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.IxbeNex.common.msg_param_value;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkXMapBinding;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.LocationBean;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.common.ListenerLocation;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXLocation;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkxMapLoadTimer;
import com.dranerio.telrolio.module.drone.sharkx.event.PointInfoEvent;
import com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment;
import com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.MultipleSymbolLayer;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.SingleSymbolLayer;
import com.dranerio.telrolio.module.drone.sharkx.mission.CastMission;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.UtilsClick;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the Mapbox MapView inside the hardware fragment base class and listens for map taps and
 * long presses; the style-finished callback is registered but left empty.
 */
public class MapFragment extends BaseHardwareFragment<FragmentSharkXMapBinding> implements MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener, MapView.OnDidFinishLoadingStyleListener {
    public static final String TAG = "MapFragment";

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Style currently applied to the map; null until the first style finishes loading, which the
     * mapViewStyle observer checks before switching. Every layer wrapper is built against it, and
     * it is reassigned on each style load.
     */
    Style mMapStyle;
    /**
     * Set in the getMapAsync callback, so it stays null until the map is ready; moveToLocation and
     * the style observer test for that.
     */
    private MapboxMap mMapboxMap;
    private MapViewModel mMapViewModel;
    private SharkXSharedViewModel mSharedViewModel;
    /**
     * Older type 21 points, that is, every history pin except the highlighted one. Like the other
     * layer fields it is null until showAllLayer first runs, and it is replaced with a new wrapper
     * on each style load.
     */
    private MultipleSymbolLayer mHistoryLayer;
    /**
     * Holds the single highlighted history pin, drawn with its own image and layer id.
     */
    private MultipleSymbolLayer mNewHistoryLayer;
    /**
     * Aircraft marker, moved by the uavPosition observer.
     */
    private SingleSymbolLayer mUavLayer;
    /**
     * Home marker, moved by the homePosition observer.
     */
    private SingleSymbolLayer mHomeLayer;
    /**
     * Pins of type 22, loaded from the database or added live through signPosition; drawn beneath
     * the history layer.
     */
    private MultipleSymbolLayer mSignLayer;


    /**
     * Created once in initFragment and reused each time ClickProxy.toChooseMapStyle shows it.
     */
    private ChooseMapStyleFragment mChooseMapStyleFragment;
    /**
     * Recreated for each edit request (event type 2) with the tapped pin's serial number.
     */
    private HistoryPointDetailFragment mHistoryPointDetailFragment;

    /**
     * initView runs before initObserver, but the observers still cannot assume the map exists: the
     * layer fields stay null until the first style loads, which is why the position observers
     * check for null.
     */
    @Override
    protected void init() {
        initView();
        initObserver();
    }

    @Override
    protected void initViewModel() {
        // The fragment-scoped model feeds the layout binding, while the activity-scoped one is
        // shared with other screens and carries positions, style choice, fence radius and
        // route-edit state into this map.
        mMapViewModel = getFragmentScopeViewModel(MapViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the layout to the fragment-scoped view model and gives its click bindings a
        // ClickProxy; mMapViewModel must already be set when this is called.
        return new DataBindingConfig(R.layout.fragment_shark_x_map, 2, mMapViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    private void initObserver() {
        // Moves the home marker to each new position with its yaw. Updates that arrive before the
        // layers are built are dropped, and the marker is then placed by initLayer from whatever
        // value is held at that time.
        mSharedViewModel.homePosition.observe(this, new Observer<PositionBean>() {
            @Override
            public void onChanged(PositionBean positionBean) {
                if (null != mHomeLayer) {
                    mHomeLayer.updatePosition(positionBean.getLatitude(), positionBean.getLongitude(), positionBean.getYaw());
                }
            }
        });

        // Same rule for the aircraft marker, driven by uavPosition.
        mSharedViewModel.uavPosition.observe(this, new Observer<PositionBean>() {
            @Override
            public void onChanged(PositionBean positionBean) {
                if (null != mUavLayer) {
                    mUavLayer.updatePosition(positionBean.getLatitude(), positionBean.getLongitude(), positionBean.getYaw());
                }
            }
        });

        //切换到用户所在的位置
        mSharedViewModel.moveLocation.observe(this, new Observer<LocationBean>() {
            @Override
            public void onChanged(LocationBean locationBean) {
                // The zoom comes from the posted bean; animateToMyLocation decides whether to fly
                // to the home point or to the phone's location.
                animateToMyLocation(locationBean.getZoom());
            }
        });

        mSharedViewModel.signPosition.observe(this, new Observer<PositionBean>() {
            @Override
            public void onChanged(PositionBean positionBean) {
                // A null value is ignored. Otherwise the pin gets a fresh random UUID as its
                // serial, and the same UUID is passed to saveSignPoint, so the stored record and
                // the map feature share it; mapClick looks the record up by that serial and a type
                // 4 event removes the feature by it.
                if (null != positionBean) {
                    String uuid = UUID.randomUUID().toString();
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(positionBean.getLongitude(), positionBean.getLatitude()));
                    feature.addStringProperty("historyLat", String.valueOf(positionBean.getLatitude()));
                    feature.addStringProperty("historyLon", String.valueOf(positionBean.getLongitude()));
                    feature.addStringProperty("historySerialNum", uuid);
                    // Appends this one feature to the sign layer. mSignLayer is assigned only in
                    // initLayer, so this needs the first style to have loaded.
                    mSignLayer.addSource(feature);
                    SharkXDefine.getIns().missins.saveSignPoint(positionBean, uuid);
                }
            }
        });

        mSharedViewModel.mapViewStyle.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Requests made before the map and first style are ready are dropped, and asking
                // for the style already shown does nothing. currentType changes only in the load
                // callback, so until the new style finishes loading the old type still counts as
                // current.
                if (mMapboxMap == null || mMapStyle == null) return;
                if (currentType == integer) {
                    return;
                }

                // Maps 0 to streets, 1 to satellite streets and 2 to satellite; any other value
                // keeps the streets default here, whereas getMapStyleName falls back to satellite
                // streets.
                String styleUrl = "mapbox://styles/mapbox/streets-v11";
                switch (integer) {
                    case 0:
                        styleUrl = "mapbox://styles/mapbox/streets-v11";
                        break;
                    case 1:
                        styleUrl = "mapbox://styles/mapbox/satellite-streets-v11";
                        break;
                    case 2:
                        styleUrl = "mapbox://styles/mapbox/satellite-v9";
                        break;
                    default:
                        break;
                }
                // After the new style loads, the style reference and type are stored and
                // showAllLayer re-adds images, layers and pins, because a new Style does not carry
                // over what was added to the previous one. CastMission and the tap listeners are
                // not recreated here.
                mMapboxMap.setStyle(styleUrl, new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        mMapStyle = style;
                        currentType = integer;
                        showAllLayer();
                    }
                });
            }
        });

    }

    /**
     * mapView.onCreate receives the saved state before getMapAsync is requested, since MapView
     * needs its onCreate forwarded before use. The style-finished listener added here is removed
     * again in onDestroyView.
     */
    private void initView() {
        initFragment();

        mBinding.mapView.onCreate(mSavedInstanceState);
        mBinding.mapView.addOnDidFinishLoadingStyleListener(this);
        // Runs once the map object is ready. It stores the map, starts the first style load and
        // turns off compass, logo, attribution, rotation and tilt, so the camera keeps the zero
        // bearing and tilt that moveToLocation also sets.
        mBinding.mapView.getMapAsync(mapboxMap -> {
            mMapboxMap = mapboxMap;
            setMapStyle();
            UiSettings mUiSettings = mapboxMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setLogoEnabled(false);
            mUiSettings.setAttributionEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
        });
    }

    /**
     * Loads the preferred style the first time. Inside the callback the order matters: layers are
     * built before CastMission, and the mission is published in SharkXDefine before the tap
     * listeners are attached, because both tap handlers check for it. The aircraft connection is
     * opened last.
     */
    private void setMapStyle() {
        mMapboxMap.setStyle(getMapStyleName(),
                style -> {
                    mMapStyle = style;
                    SharkxMapLoadTimer.getInstance().setInterrupt(true);
                    showAllLayer();
                    // The mission gets the map and the activity; mapClick's dialog actions call
                    // this same object through mCastMission.
                    this.mCastMission = new CastMission(mMapboxMap, getActivity());
                    SharkXDefine.getIns().missins = mCastMission;

                    /**
                     * 比例尺
                     */
                    ScaleBarPlugin scaleBarPlugin = new ScaleBarPlugin(mBinding.mapView, mMapboxMap);
                    // Metric scale bar drawn over the map. The two margins come from dimension
                    // resources; the other sizes are raw numbers passed to the plugin.
                    scaleBarPlugin.create(new ScaleBarOptions(mActivity)
                            .setTextSize(28)
                            .setBarHeight(8)
                            .setBorderWidth(5)
                            .setMetricUnit(true)
                            .setRefreshInterval(15)
                            .setMarginTop(R.dimen.dp54)
                            .setMarginLeft(R.dimen.dp8)
                            .setTextBarMargin(15)
                    );
                    // Registered here, inside the first style callback, so taps reach this
                    // fragment only after the mission exists; the style observer never adds them
                    // again.
                    mMapboxMap.addOnMapClickListener(this);
                    mMapboxMap.addOnMapLongClickListener(this);
                    TelrolioApp.uavManager.connect();
                });
    }

    /**
     * Rebuilds the history and sign pins from the database: type 21 rows become history pins and
     * type 22 rows become sign pins. Each feature keeps its latitude, longitude and serial as
     * string properties, which mapClick later reads back. Coordinates are parsed with
     * Double.parseDouble, so a stored value that is not a number throws NumberFormatException.
     */
    private void initSource() {

        List<MyPoints> homeList = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{String.valueOf(21)});
        List<Feature> featureHomeList = new ArrayList<>();
        if (homeList != null && homeList.size() > 0) {
            for (MyPoints p : homeList) {
                // Point.fromLngLat takes longitude first, so the stored lot value goes first and
                // lat second.
                Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(p.getLot()), Double.parseDouble(p.getLat())));
                feature.addStringProperty("historyLat", p.getLat());
                feature.addStringProperty("historyLon", p.getLot());
                feature.addStringProperty("historySerialNum", p.getSerialNum());
                featureHomeList.add(feature);
            }
            // The first row of the type 21 query goes to the "new" history layer and the rest go
            // to the plain history layer, so which pin is highlighted depends on the order the
            // database returns. With one row, the plain history layer is cleared.
            if (homeList.size() == 1) {
                mNewHistoryLayer.setSource(featureHomeList);
                mHistoryLayer.setSource(new ArrayList<>());
            } else {
                // Example: rows A, B, C put A on the new-history layer and B, C on the history
                // layer.
                mNewHistoryLayer.setSource(featureHomeList.subList(0, 1));
                mHistoryLayer.setSource(featureHomeList.subList(1, featureHomeList.size()));
            }
        } else {
            // No rows, or a null list, clears both history layers with the same empty list.
            mHistoryLayer.setSource(featureHomeList);
            mNewHistoryLayer.setSource(featureHomeList);
        }


        List<MyPoints> pointList = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{String.valueOf(22)});
        List<Feature> features = new ArrayList<>();
        if (pointList != null && pointList.size() > 0) {
            for (MyPoints p : pointList) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(p.getLot()), Double.parseDouble(p.getLat())));
                feature.addStringProperty("historyLat", p.getLat());
                feature.addStringProperty("historyLon", p.getLot());
                feature.addStringProperty("historySerialNum", p.getSerialNum());
                features.add(feature);
            }
            // Both branches set the list, so an empty query also clears sign pins left from
            // before.
            mSignLayer.setSource(features);
        } else {
            mSignLayer.setSource(features);
        }
    }

    /**
     * Creates the five layer wrappers against the current mMapStyle. Home and aircraft markers
     * start at the positions the shared view model holds now, with yaw 0. Both LiveData must
     * already hold a value; otherwise getValue() returns null and the builder chain throws.
     */
    private void initLayer() {
        PositionBean homePosition = mSharedViewModel.homePosition.getValue();
        PositionBean uavPosition = mSharedViewModel.uavPosition.getValue();

        mHomeLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.HOME_IMG_ID)
                .setSourceId(SharkXConst.HOME_SOURCE_ID)
                .setLayerId(SharkXConst.HOME_LAYER_ID)
                .setYaw(0)
                .setLatitude(homePosition.getLatitude())
                .setLongitude(homePosition.getLongitude())
                .build();

        mUavLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.UAV_IMG_ID)
                .setSourceId(SharkXConst.UAV_SOURCE_ID)
                .setLayerId(SharkXConst.UAV_LAYER_ID)
                .setYaw(0)
                .setLatitude(uavPosition.getLatitude())
                .setLongitude(uavPosition.getLongitude())
                .build();

        // Sign pins use the manual image and ids; unlike the two history layers, a yaw of 0 is
        // set.
        mSignLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.MANUAL_IMG_ID)
                .setSourceId(SharkXConst.MANUAL_SOURCE_ID)
                .setLayerId(SharkXConst.MANUAL_LAYER_ID)
                .setYaw(0)
                .build();
        mHistoryLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.HISTORY_IMG_ID)
                .setSourceId(SharkXConst.HISTORY_SOURCE_ID)
                .setLayerId(SharkXConst.HISTORY_LAYER_ID)
                .build();
        mNewHistoryLayer = new MultipleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.HISTORY_NEW_IMG_ID)
                .setSourceId(SharkXConst.HISTORY_NEW_SOURCE_ID)
                .setLayerId(SharkXConst.HISTORY_NEW_LAYER_ID)
                .build();
    }

    /**
     * Order matters. Images are added first so the layers can refer to their ids, and the wrappers
     * are built next because initSource writes into them. The sign layer goes in last because it
     * is placed beneath the history layer, which is added just before it.
     */
    final void showAllLayer() {
        initImages();
        initLayer();
        initSource();
        mHomeLayer.addLayer();
        mUavLayer.addLayer();
        mHistoryLayer.addLayer();
        mNewHistoryLayer.addLayer();
        mSignLayer.addLayerBelow(SharkXConst.HISTORY_LAYER_ID);

    }

    /**
     * Registers one image per marker kind under the ids the layers use; requireNonNull makes a
     * missing drawable fail here with NullPointerException.
     */
    private void initImages() {
        mMapStyle.addImage(SharkXConst.UAV_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.icon_flying)));
        mMapStyle.addImage(SharkXConst.HOME_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.location_home)));
        mMapStyle.addImage(SharkXConst.MANUAL_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_sharkx_pin_mark)));
        mMapStyle.addImage(SharkXConst.HISTORY_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.sharkx_pin_history)));
        mMapStyle.addImage(SharkXConst.HISTORY_NEW_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_history_point_new)));
    }

    /**
     * Reads the saved type from preferences: 0 gives streets, 1 satellite streets, 2 satellite,
     * and any other value satellite streets. The raw type is stored in currentType even when
     * unknown, so the style observer treats that same number as already shown.
     */
    private String getMapStyleName() {
        int getType = TelrolioApp.pref.getMapStyleType();
        String style = "mapbox://styles/mapbox/satellite-streets-v11";
        switch (getType) {
            case 0:
                style = "mapbox://styles/mapbox/streets-v11";
                break;
            case 2:
                style = "mapbox://styles/mapbox/satellite-v9";
                break;
            case 1:
                style = "mapbox://styles/mapbox/satellite-streets-v11";
                break;
            default:
                break;
        }
        currentType = getType;
        return style;
    }

    /**
     * Only the style chooser is created up front; the detail dialog is made per event in onEvent.
     */
    private void initFragment() {
        mChooseMapStyleFragment = ChooseMapStyleFragment.newInstance();
    }

    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        // The tap reaches mapClick only when isFastClick() returns true, a mission is present, and
        // the aircraft is disarmed or in route-modify mode. isModifyRoutes is unboxed only when
        // the aircraft is armed, so it must hold a value then.
        if (UtilsClick.isFastClick()) {
            if (null != SharkXDefine.getIns().missins) {
                //无人机解锁后，仅在修改航线时允许点击地图
                if (!TelrolioApp.getUav().isArmed() || mSharedViewModel.isModifyRoutes.getValue()) {
                    mapClick(point);
                }
            }

        }
        // Returning false leaves the tap unconsumed for any other click listeners.
        return false;
    }

    /**
     * Long presses need a connected aircraft and a mission, then follow the same armed or
     * route-modify rule as taps before being passed to the mission with the map and point. It
     * returns true, marking the long press consumed whether or not it was handled.
     */
    @Override
    public boolean onMapLongClick(@NonNull LatLng point) {
        if (TelrolioApp.getUav().isConnected() && null != SharkXDefine.getIns().missins) {
            Log.d(TAG, "isArmed" + !TelrolioApp.getUav().isArmed() + "isModifyRouter-->" + mSharedViewModel.isModifyRoutes.getValue());
            if (!TelrolioApp.getUav().isArmed() || mSharedViewModel.isModifyRoutes.getValue()) {
                SharkXDefine.getIns().missins.onMapLongClick(mMapboxMap, point);
            }
        }
        return true;
    }


    /**
     * Target of the layout's click bindings, passed in as a binding variable in
     * getDataBindingConfig.
     */
    public class ClickProxy {
        public void toMyLocation() {
            // Fixed zoom of 14 for the locate button.
            animateToMyLocation(14);
        }

        public void toChooseMapStyle() {
            mChooseMapStyleFragment.show(getFragmentManager(), "mapStyle");
        }
    }

    /**
     * Hit-tests the tap against the mission start layer, then the pin layers. A hit on the start
     * layer is handled first and returns, even when its key does not match. Otherwise the tap is
     * checked against the two history layers and the sign layer, and the first feature returned
     * opens a dialog. Nothing happens while the aircraft is disconnected.
     */
    public void mapClick(LatLng point) {
        if (!TelrolioApp.getUav().isConnected()) return;
        PointF pointf = mMapboxMap.getProjection().toScreenLocation(point);
        // A 2 by 2 pixel box around the tapped screen point. For example, a tap at (100, 200)
        // queries from (99, 199) to (101, 201), so the tap must land on a rendered symbol to hit
        // it.
        RectF rectF = new RectF(pointf.x - 1, pointf.y - 1, pointf.x + 1, pointf.y + 1);
        List<Feature> features = mMapboxMap.queryRenderedFeatures(rectF, SharkXConst.START_LAYER_ID);
        if (features.size() > 0) {
            String key = features.get(0).getStringProperty("startLayIdKey");
            if (key != null && key.equals("startSelectLayId")) {
                // Abnormal entries block the start: the EKF error display is shown instead of the
                // mission dialog.
                List<SharkXAbnormal.ErrorContentBean> errorList = SharkXDefine.getIns().getAbnormalList();
                if (null != errorList && errorList.size() > 0) {
                    SharkXDefine.getIns().showEkfError(mContext, errorList);
                } else {
                    // The dialog is opened only when SharkXMissionDialog.dialog is null, so
                    // repeated taps do not stack a second one.
                    if (null == SharkXMissionDialog.dialog) {
                        SharkXMissionDialog.showCommonDailog(mContext, mSharedViewModel, mContext.getResources().getString(R.string.sharkX_start_mission_title), new DoubleDialogCilck() {
                            @Override
                            public void setPositiveButton(Dialog dialog) {
                                // Confirming writes DIST_ALT as the stored estimate height times
                                // 100 (the default of 5 gives 500) and ignores the
                                // acknowledgement. The mission then starts at once at the start
                                // feature's lat and lon properties, without waiting for the
                                // parameter reply.
                                TelrolioApp.getConsole().setParam("DIST_ALT", SpUtil.getInstance().getFloat("SharkX_pref_Estimate_Height", 5) * 100, new ACKListener<msg_param_value>() {
                                    @Override
                                    public void onResponse(Response<msg_param_value> param) {
                                    }
                                });
                                mCastMission.startMission(Double.parseDouble(features.get(0).getStringProperty("lat")), Double.parseDouble(features.get(0).getStringProperty("lon")));
                            }

                            @Override
                            public void setNegativeButton(Dialog dialog) {

                            }
                        });
                    }

                }
            }
            return;
        }
        // History, new-history and sign pins are queried in one call; only the first returned
        // feature is used.
        List<Feature> feDownLand = mMapboxMap.queryRenderedFeatures(rectF, SharkXConst.HISTORY_LAYER_ID, SharkXConst.HISTORY_NEW_LAYER_ID, SharkXConst.MANUAL_LAYER_ID);
        if (feDownLand.size() > 0) {
            Feature feature = feDownLand.get(0);
            String historyLat = feature.getStringProperty("historyLat");
            String historyLon = feature.getStringProperty("historyLon");
            String historySerNum = feature.getStringProperty("historySerialNum");

            // The database record is found by the pin's serial and is used without a null check,
            // so each pin on these layers needs a stored record with that serial.
            MyPoints myPoints = TelrolioDBManager.getInstance().getSharkxPoint(historySerNum);
            LatLng selectLatlng = new LatLng(Double.parseDouble(historyLat), Double.parseDouble(historyLon));

            // Six decimals for the coordinates shown in the dialog.
            DecimalFormat numberFormatNew = FlyConfig.getFormatNumber("#.000000");
            String capture;
            // History pins (type 21) show their remark, or their coordinates when the remark is
            // empty. Other types show the coordinates plus the current time, which is the time of
            // the tap, not of the pin.
            if (myPoints.getType() == 21) {
                capture = TextUtils.isEmpty(myPoints.getRemark()) ? mContext.getResources().getString(R.string.catchx_longitude) + numberFormatNew.format(Double.parseDouble(historyLon)) + "\n" +
                        mContext.getResources().getString(R.string.catchx_latitude) + numberFormatNew.format(Double.parseDouble(historyLat)) : myPoints.getRemark();
            } else {
                capture = mContext.getResources().getString(R.string.catchx_longitude) + numberFormatNew.format(Double.parseDouble(historyLon)) + "\n" +
                        mContext.getResources().getString(R.string.catchx_latitude) + numberFormatNew.format(Double.parseDouble(historyLat)) + "\n" +
                        TimeUtil.getTime(System.currentTimeMillis(), false);
            }

            // When the mission's fence layer is visible, the dialog offers Delete and Set as a
            // Task Spot. Otherwise it offers Delete and Edit for type 21, and a Delete button
            // alone for other types.
            if ("visible".equals(SharkXDefine.getIns().missins.getFenceLayer().getVisibility().getValue())) {

                SharkXCommonDialog.showDoubleDialog(mContext, capture, "Delete", "Set as a Task Spot", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharkXCommonDialog.disDialog();
                        // Deleting needs the slide confirmation; a failed slide closes the dialog
                        // and a timeout does nothing.
                        SharkXMissionDialog.showSharkXValidation(getFragmentManager(), getResources().getString(R.string.sharkX_delete_spot), "Slide to Confirm", new SlideToOutTimeUnlock() {
                            @Override
                            public void sliderFail(Dialog dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void sliderSuccess(Dialog dialog) {
                                dialog.cancel();
                                // After the mission deletes the feature, the event tells onEvent
                                // how to refresh: type 1 for a history pin reloads all pins from
                                // the database, and type 4 for a sign pin removes it by serial.
                                // Other point types post no event.
                                mCastMission.deletePoint(feature);
                                if (myPoints.getType() == 21) {
                                    EventBus.getDefault().post(new PointInfoEvent(1, historySerNum));
                                } else if (myPoints.getType() == 22) {
                                    EventBus.getDefault().post(new PointInfoEvent(4, historySerNum));
                                }
                            }

                            @Override
                            public void sliderOutTime(Dialog dialog) {

                            }
                        });

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The stroke point is stored before the distance test, so it is set even
                        // when the spot is rejected. Home position and fence radius must both hold
                        // values here.
                        mSharedViewModel.setStrokePoint(myPoints);
                        PositionBean home = mSharedViewModel.homePosition.getValue();
                        LatLng homeLatlng = new LatLng(home.getLatitude(), home.getLongitude());
                        //目的地与起飞点距离超限
                        if (SharkXDefine.getIns().getPointDistance(homeLatlng, selectLatlng) > mSharedViewModel.fenceRadius.getValue()) {
                            ToastUtils.showShort("The distance between the destination and takeoff point is greater than " + mSharedViewModel.fenceRadius.getValue() + " meters, please choose another destination.");
                        } else {
                            // Within the radius, for example 80 m from home with a 100 m radius,
                            // setSavePoint(false) is called and then fallingPoint on the spot;
                            // farther away only the toast is shown. In both cases the dialog is
                            // closed.
                            mCastMission.setSavePoint(false);
                            mCastMission.fallingPoint(selectLatlng);
                        }
                        SharkXCommonDialog.disDialog();

                    }
                });
            } else {
                if (myPoints.getType() == 21) {
                    SharkXCommonDialog.showDoubleDialog(mContext, capture, "Delete", "Edit", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharkXCommonDialog.disDialog();
                            SharkXMissionDialog.showSharkXValidation(getFragmentManager(), getResources().getString(R.string.sharkX_delete_spot), "Slide to Confirm", new SlideToOutTimeUnlock() {
                                @Override
                                public void sliderFail(Dialog dialog) {
                                    dialog.cancel();
                                }

                                @Override
                                public void sliderSuccess(Dialog dialog) {
                                    dialog.cancel();
                                    mCastMission.deletePoint(feature);
                                    EventBus.getDefault().post(new PointInfoEvent(1, historySerNum));

                                }

                                @Override
                                public void sliderOutTime(Dialog dialog) {

                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharkXCommonDialog.disDialog();
                            // Edit posts type 2, which onEvent answers by opening the detail
                            // dialog for this serial.
                            EventBus.getDefault().post(new PointInfoEvent(2, historySerNum));
                        }
                    });
                } else {
                    // Non-history pins pass null as the second label; its click handler only
                    // closes the dialog.
                    SharkXCommonDialog.showDoubleDialog(mContext, capture, "Delete", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharkXCommonDialog.disDialog();
                            SharkXMissionDialog.showSharkXValidation(getFragmentManager(), getResources().getString(R.string.sharkX_delete_spot), "Slide to Confirm", new SlideToOutTimeUnlock() {
                                @Override
                                public void sliderFail(Dialog dialog) {
                                    dialog.cancel();
                                }

                                @Override
                                public void sliderSuccess(Dialog dialog) {
                                    dialog.cancel();
                                    mCastMission.deletePoint(feature);
                                    EventBus.getDefault().post(new PointInfoEvent(4, historySerNum));
                                }

                                @Override
                                public void sliderOutTime(Dialog dialog) {

                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharkXCommonDialog.disDialog();
                        }
                    });
                }
            }
        }

    }

    /**
     * With a connected aircraft that reports a position, the camera flies to the home point rather
     * than the aircraft, and nothing moves if home is null. Otherwise location permission is
     * requested. If it is granted, a listener is set that moves the camera whenever it reports a
     * location, and then openGPSSettings is called.
     */
    public void animateToMyLocation(double zoom) {
        if (TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().getPosition() != null) {
            PositionBean home = mSharedViewModel.homePosition.getValue();
            if (home != null)
                moveToLocation(zoom, home.getLatitude(), home.getLongitude());
        } else {
            PermissionUtil.requestDialogLocationPermission(getActivity(), "Telrolio needs your location  permissions", b -> {
                if (!b) return;
                SharkXLocation mSharkLocation = SharkXLocation.getInstance(TelrolioApp.getContext());
                mSharkLocation.setListenerLocation(new ListenerLocation() {
                    @Override
                    public void getLocation(Location location) {
                        double longitude = location.getLongitude();
                        double bei_latitude = location.getLatitude();
                        moveToLocation(zoom, bei_latitude, longitude);
                    }
                });
                mSharkLocation.openGPSSettings(TelrolioApp.getContext());
            });
        }
    }

    /**
     * Flies the camera over 2000 ms to the point at the given zoom, with tilt and bearing reset to
     * 0. It does nothing before the map is ready, although the update object is built anyway.
     */
    final void moveToLocation(double zoom, double latitude, double longitude) {
        CameraUpdate mCameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude)).zoom(zoom)
                        .tilt(0).bearing(0).build());
        if (null != mMapboxMap) {
            mMapboxMap.animateCamera(mCameraUpdate, 2000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception. Registration pairs with the unregister in onStop, so events sent while the
        // fragment is stopped are not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding.mapView.onStart();
    }

    /**
     * Runs on the main thread and assumes the layers exist. The combined list puts history pins
     * first and the highlighted pin last. Type 0 appends the new pin, which updateHistoryLayer
     * then highlights; types 1 and 5 reload everything from the database; 2 opens the detail
     * dialog; 4 removes a sign pin by serial; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointInfoEvent event) {
        List<Feature> hisList = mHistoryLayer.getFeatures();
        List<Feature> nhisList = mNewHistoryLayer.getFeatures();
        List<Feature> featureList = new ArrayList<>();
        featureList.addAll(hisList);
        featureList.addAll(nhisList);
        String serNum = event.serialNum;
        switch (event.type) {
            case 0:
                Feature hFeature = Feature.fromGeometry(Point.fromLngLat(event.longitude, event.latitude));
                hFeature.addStringProperty("historyLat", String.valueOf(event.latitude));
                hFeature.addStringProperty("historyLon", String.valueOf(event.longitude));
                hFeature.addStringProperty("historySerialNum", serNum);
                featureList.add(hFeature);
                // Example: history [A, B] and highlighted [C] plus new D give [A, B, C, D], so D
                // becomes highlighted and A, B, C move to the history layer.
                updateHistoryLayer(featureList);
                break;
            case 1:
                initSource();
                break;
            case 2:
                mHistoryPointDetailFragment = HistoryPointDetailFragment.newInstance(serNum);
                mHistoryPointDetailFragment.show(getChildFragmentManager(), "pointDetail");
                break;
            case 5:
                initSource();
                break;
            case 4:
                mSignLayer.setSource(removeFeature(mSignLayer.getFeatures(), serNum));
                break;
            default:
                break;
        }
        Log.d("huyg", "event end" + event.type);
    }

    /**
     * Removes the first feature whose serial matches, changing the given list in place. A serial
     * with no match leaves the list unchanged, and a null serNum throws.
     */
    private List<Feature> removeFeature(List<Feature> featureList, String serNum) {
        for (Feature f : featureList) {
            if (serNum.equals(f.getStringProperty("historySerialNum"))) {
                // The break right after remove is required: continuing the for-each loop after
                // removing from the list being iterated throws ConcurrentModificationException on
                // fail-fast lists such as ArrayList.
                featureList.remove(f);
                break;
            }
        }
        return featureList;
    }

    /**
     * Highlights the last feature and puts the others on the history layer; for example, four
     * features give one highlighted and three history pins. With a single feature only the
     * highlighted layer is set and the history layer keeps its old contents. An empty list clears
     * only the highlighted layer.
     */
    private void updateHistoryLayer(List<Feature> featureList) {
        if (featureList.size() > 0) {
            if (featureList.size() == 1) {
                mNewHistoryLayer.setSource(featureList);
            } else {
                mNewHistoryLayer.setSource(featureList.subList(featureList.size() - 1, featureList.size()));
                mHistoryLayer.setSource(featureList.subList(0, featureList.size() - 1));
            }
        } else {
            mNewHistoryLayer.setSource(featureList);
        }
    }

    /**
     * MapView needs each host lifecycle call forwarded; this and the following overrides pass
     * resume, pause, state saving, stop and low memory through.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
        // Unregistering here stops PointInfoEvent delivery while the fragment is stopped; onStart
        // registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the MapView is destroyed, and both happen before
        // super.onDestroyView.
        mBinding.mapView.removeOnDidFinishLoadingStyleListener(this);
        mBinding.mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Required by the listener interface registered in initView; reactions to a loaded style
     * happen in the setStyle callbacks instead.
     */
    @Override
    public void onDidFinishLoadingStyle() {

    }

    /**
     * Last style type applied, compared by the mapViewStyle observer. It is set by getMapStyleName
     * for the first style and by the observer's load callback afterwards, and as an int field it
     * reads 0 until then.
     */
    int currentType;
    /**
     * Created in the first style callback and published as SharkXDefine.getIns().missins;
     * mapClick's dialog actions call it directly.
     */
    private CastMission mCastMission;

}
