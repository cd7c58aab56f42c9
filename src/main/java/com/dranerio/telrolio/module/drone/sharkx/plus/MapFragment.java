/*
 * Shows the drone map. It builds a Mapbox view, loads a style picked from saved preferences, and
 * draws home, drone, sign and history markers that it keeps in step with the shared view model.
 * Positions, camera moves, new sign points, style changes and display mode arrive through LiveData
 * observers. Point add, reload, detail and delete requests arrive as PointInfoEvents on EventBus,
 * some posted by this fragment's own dialogs. Taps on rendered markers open dialogs that start a
 * mission, set a task spot, or edit or delete a point, mostly through the CastMission created when
 * the first style loads. showAllLayer rebuilds every marker layer each time a style finishes
 * loading, so the layer fields refer to the latest loaded style.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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
import com.mapbox.mapboxsdk.maps.renderer.glsurfaceview.MapboxGLSurfaceView;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxPlusMapBinding;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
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
 * Registered as click and long-click listener only inside the first style-loaded callback. The
 * style-finished listener body is empty because all style work is done in the setStyle callbacks.
 */
public class MapFragment extends BaseHardwareFragment<FragmentSharkxPlusMapBinding> implements MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener,MapView.OnDidFinishLoadingStyleListener {

    private static final String TAG = "MapFragment";
    /**
     * Null until getMapAsync delivers the map. moveToLocation checks it before animating.
     */
    private MapboxMap mMapboxMap;
    private ChooseMapStyleFragment mChooseMapStyleFragment;
    private SingleSymbolLayer mHomeLayer;
    private SingleSymbolLayer mUavLayer;
    private MultipleSymbolLayer mSignLayer;
    private MultipleSymbolLayer mHistoryLayer;
    private MultipleSymbolLayer mNewHistoryLayer;
    private MapViewModel mMapViewModel;
    private SharkXSharedViewModel mSharedViewModel;
    private ScaleBarPlugin mScaleBarPlugin;
    private HistoryPointDetailFragment mHistoryPointDetailFragment;
    /**
     * Created in setMapStyle's first style callback and also stored in
     * SharkXDefine.getIns().missins. The dialog handlers call it directly.
     */
    private CastMission mCastMission;
    /**
     * Assigned in each style-loaded callback. The style observer does nothing while it is still
     * null, so style switches cannot run before the first load.
     */
    Style mMapStyle;
    // 上一次的样式, 防止重复设置
    int currentType;

    @Override
    public void onDidFinishLoadingStyle() {
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    protected void initViewModel() {
        // The map view model belongs to this fragment. The shared one is taken from the activity,
        // so values posted by sibling fragments reach the observers below.
        mMapViewModel = getFragmentScopeViewModel(MapViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
    }

    /**
     * Binds the view model and a ClickProxy to layout variables, so buttons call toMyLocation and
     * toChooseMapStyle.
     */
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 2、1 为布局中绑定变量的 id
        return new DataBindingConfig(R.layout.fragment_sharkx_plus_map, 2, mMapViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        // initView must run first: it creates the map view and the style fragment used later by
        // observers and click handlers.
        initView();
        initObserver();
    }

    private void initObserver() {
        //起飞点的图标位置随起飞点位置改变
        mSharedViewModel.homePosition.observe(this, bean -> {
            // Updates that arrive before the first style load builds this layer are dropped; later
            // ones move the marker and apply its yaw.
            if (mHomeLayer != null){
                mHomeLayer.updatePosition(bean.getLatitude(), bean.getLongitude(), bean.getYaw());
            }
        });
        //无人机的图标位置随无人机位置改变
        mSharedViewModel.uavPosition.observe(this, bean -> {
            if (mUavLayer != null){
                mUavLayer.updatePosition(bean.getLatitude(), bean.getLongitude(), bean.getYaw());
            }
        });
        mSharedViewModel.moveLocation.observe(this, locationBean -> {
            if (locationBean != null){
                // mMapboxMap is read here without a check, so a camera request must not be posted
                // before the map is ready.
                CameraPosition position = mMapboxMap.getCameraPosition();
                // A zoom of -1 means keep the current zoom. At camera zoom 12.5, a request with -1
                // recentres and stays at 12.5.
                if (locationBean.getZoom() == -1) locationBean.setZoom(position.zoom);
                moveToLocation(locationBean.getZoom(), locationBean.getLatitude(), locationBean.getLongitude());
            }
        });
        mSharedViewModel.signPosition.observe(this, passwordBean -> {
            if (passwordBean != null){
                // A fresh random serial ties the drawn feature to the saved database row, because
                // mapClick later looks the row up by the feature's historySerialNum.
                String serialNum = UUID.randomUUID().toString();
                Feature singleFeature = Feature.fromGeometry(
                        Point.fromLngLat(passwordBean.getLongitude(), passwordBean.getLatitude()));
                singleFeature.addStringProperty("historyLat", String.valueOf(passwordBean.getLatitude()));
                singleFeature.addStringProperty("historyLon", String.valueOf(passwordBean.getLongitude()));
                singleFeature.addStringProperty("historySerialNum", serialNum);
                mSignLayer.addSource(singleFeature);
                // Saving goes through the mission object, so missins must already be set by the
                // first style load.
                SharkXDefine.getIns().missins.saveSignPoint(passwordBean,serialNum);
            }
        });
        mSharedViewModel.mapViewStyle.observe(this, styleType -> {
            // Ignored until the map and first style exist. Also ignored when the requested type is
            // already shown, because reloading a style drops every marker.
            if (mMapboxMap == null || mMapStyle == null) return;
            if (currentType == styleType) return;
            // Types 0, 1 and 2 pick a style; any other value falls back to streets.
            String styleUrl = "mapbox://styles/mapbox/streets-v11";
            switch (styleType) {
                case 0:
                    styleUrl = "mapbox://styles/mapbox/streets-v11";
                    break;
                case 1:
                    styleUrl = "mapbox://styles/mapbox/satellite-streets-v11";
                    break;
                case 2:
                    styleUrl = "mapbox://styles/mapbox/satellite-v9";
                    break;
            }
            mMapboxMap.setStyle(styleUrl, new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    // A new style discards runtime images, sources and layers. So currentType is
                    // recorded and every marker layer is built again on the new style.
                    mMapStyle = style;
                    currentType = styleType;
                    showAllLayer();
                }
            });

        });
        mSharedViewModel.display.observe(this, display->{
            // In display mode, the location text is hidden, the map's first child surface is made
            // a media overlay, and the scale bar is disabled. Leaving display mode reverses all
            // three.
            if (display) {
                mBinding.tvLocation.setVisibility(View.GONE);
                ((MapboxGLSurfaceView) mBinding.mapView.getChildAt(0)).setZOrderMediaOverlay(true);
            }else{
                mBinding.tvLocation.setVisibility(View.VISIBLE);
                ((MapboxGLSurfaceView) mBinding.mapView.getChildAt(0)).setZOrderMediaOverlay(false);
            }
            if (mScaleBarPlugin!=null){
                mScaleBarPlugin.setEnabled(!display);
            }
        });
    }

    private void initView() {
        // Created up front so ClickProxy can show it without a null check.
        initFragment();
        // MapView must receive onCreate with the saved state before getMapAsync, as its lifecycle
        // requires.
        mBinding.mapView.onCreate(mSavedInstanceState);
        mBinding.mapView.addOnDidFinishLoadingStyleListener(this);
        mBinding.mapView.getMapAsync(mapboxMap -> {
            mMapboxMap = mapboxMap;
            setMapStyle();

            // Rotate and tilt gestures are turned off. moveToLocation likewise always animates
            // with tilt and bearing set to zero.
            UiSettings uiSettings = mMapboxMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setLogoEnabled(false);
            uiSettings.setAttributionEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
        });
    }

    private void setMapStyle() {
        // This first style callback does the one-time setup: markers, the mission object, the
        // scale bar, click listeners and the drone connection.
        mMapboxMap.setStyle(getMapStyleName(), mapStyle -> {
                mMapStyle = mapStyle;
                // Flags the map-load timer as interrupted now that a style has loaded.
                SharkxMapLoadTimer.getInstance().setInterrupt(true);
                showAllLayer();
                mCastMission = new CastMission(mMapboxMap,getActivity());
                // Publishing the mission here is what lets onMapClick and onMapLongClick get past
                // their missins null check.
                SharkXDefine.getIns().missins = mCastMission;
                mScaleBarPlugin = new ScaleBarPlugin(mBinding.mapView, mMapboxMap);
                ScaleBarOptions options = new ScaleBarOptions(mActivity)
                        .setTextSize(28)
                        .setBarHeight(8)
                        .setBorderWidth(5)
                        .setMetricUnit(true)

                        .setRefreshInterval(15)
                        .setMarginTop(R.dimen.dp54)
                        .setMarginLeft(R.dimen.dp8)
                        .setTextBarMargin(15);
                mScaleBarPlugin.create(options);
                // Listeners are attached only now, so taps made before the first style load do
                // nothing.
                mMapboxMap.addOnMapClickListener(this);
                mMapboxMap.addOnMapLongClickListener(this);
                // The drone connection is started only after all of the map setup above has run.
                TelrolioApp.uavManager.connect();
        });

    }


    /**
     * Reloads both marker sets from the database. Rows of type 21 feed the two history layers and
     * rows of type 22 feed the sign layer. Coordinates are stored as strings and parsed here, so
     * an unparsable lat or lot throws NumberFormatException. Each feature keeps its coordinates
     * and serial as properties that mapClick reads back.
     */
    private void initSource() {
        List<Feature> featureList;
        List<MyPoints> historyList = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{String.valueOf(21)});
        featureList = new ArrayList<>();
        if (historyList!=null&&historyList.size()>0){
            for (MyPoints point : historyList) {
                Feature singleFeature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(point.getLot()),
                        Double.parseDouble(point.getLat())));
                singleFeature.addStringProperty("historyLat", point.getLat());
                singleFeature.addStringProperty("historyLon", point.getLot());
                singleFeature.addStringProperty("historySerialNum", point.getSerialNum());
                featureList.add(singleFeature);
            }
            // The first row goes to the new-history layer and the rest to the history layer. With
            // 4 rows, index 0 goes to new-history and indexes 1 to 3 go to history. With exactly
            // one row, only the new-history layer is set.
            if (historyList.size()==1){
                mNewHistoryLayer.setSource(featureList);
            }else {
                mNewHistoryLayer.setSource(featureList.subList(0,1));
                mHistoryLayer.setSource(featureList.subList(1,featureList.size()));
            }
        }else {
            // With no rows, both history layers get an empty list.
            mHistoryLayer.setSource(featureList);
            mNewHistoryLayer.setSource(featureList);
        }

        List<MyPoints> signList = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{String.valueOf(22)});
        featureList = new ArrayList<>();
        if (signList!=null&&signList.size()>0){
            for (MyPoints point : signList) {
                Feature singleFeature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(point.getLot()),
                        Double.parseDouble(point.getLat())));
                singleFeature.addStringProperty("historyLat", point.getLat());
                singleFeature.addStringProperty("historyLon", point.getLot());
                singleFeature.addStringProperty("historySerialNum", point.getSerialNum());
                featureList.add(singleFeature);
            }
            mSignLayer.setSource(featureList);
        }else {
            mSignLayer.setSource(featureList);
        }
    }

    /**
     * Reads and dereferences the current home and drone positions, so both LiveData must already
     * hold a value when a style loads. Layers start at yaw 0 and only get real headings from later
     * position updates. Nothing is added to the map here; showAllLayer does that after sources are
     * set.
     */
    private void initLayer() {
        PositionBean homeBean = mSharedViewModel.homePosition.getValue();
        PositionBean uavBean = mSharedViewModel.uavPosition.getValue();
        mHomeLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.HOME_IMG_ID)
                .setSourceId(SharkXConst.HOME_SOURCE_ID)
                .setLayerId(SharkXConst.HOME_LAYER_ID)
                .setYaw(0)
                .setLatitude(homeBean.getLatitude())
                .setLongitude(homeBean.getLongitude())
                .build();
        mUavLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.UAV_IMG_ID)
                .setSourceId(SharkXConst.UAV_SOURCE_ID)
                .setLayerId(SharkXConst.UAV_LAYER_ID)
                .setYaw(0)
                .setLatitude(uavBean.getLatitude())
                .setLongitude(uavBean.getLongitude())
                .build();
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
     * Order matters. Images are registered before the layers that name them, the layer objects
     * must exist before initSource fills them, and layers are added last. The sign layer is placed
     * below the history layer, so history pins draw on top of sign pins.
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
     * 初始化图标
     */
    private void initImages() {
        // requireNonNull makes a missing drawable fail here instead of leaving a layer without its
        // icon.
        mMapStyle.addImage(SharkXConst.UAV_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.icon_flying)));
        mMapStyle.addImage(SharkXConst.HOME_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.location_home)));
        mMapStyle.addImage(SharkXConst.MANUAL_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                R.mipmap.ic_sharkx_pin_mark)));
        mMapStyle.addImage(SharkXConst.HISTORY_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                R.mipmap.sharkx_pin_history)));
        mMapStyle.addImage(SharkXConst.HISTORY_NEW_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                R.mipmap.ic_history_point_new)));
    }

    /**
     * Reads the saved style type and records it in currentType, so the style observer skips a
     * request for the style already loaded. Values other than 0, 1 or 2 keep the satellite-streets
     * default, unlike the observer, whose fallback is streets.
     */
    private String getMapStyleName() {
        String styleUrl = "mapbox://styles/mapbox/satellite-streets-v11";
        int styleType = TelrolioApp.pref.getMapStyleType();
        switch (styleType) {
            case 0:
                styleUrl = "mapbox://styles/mapbox/streets-v11";
                break;
            case 1:
                styleUrl = "mapbox://styles/mapbox/satellite-streets-v11";
                break;
            case 2:
                styleUrl = "mapbox://styles/mapbox/satellite-v9";
                break;
        }
        currentType = styleType;
        return styleUrl;
    }

    private void initFragment(){
        mChooseMapStyleFragment = ChooseMapStyleFragment.newInstance();
    }

    //地图点击事件
    @Override
    public boolean onMapClick( @NonNull LatLng point) {
        // mapClick runs only when UtilsClick.isFastClick returns true; otherwise the tap is
        // dropped.
        if (UtilsClick.isFastClick()){
            if (SharkXDefine.getIns().missins == null) return false;
            // While the drone is armed and route editing is off, taps are ignored; otherwise they
            // go to mapClick. isModifyRoutes must hold a value because it is unboxed here.
            if(TelrolioApp.getUav().isArmed()&&!mSharedViewModel.isModifyRoutes.getValue()){
            }else {
                mapClick(point);
            }
        }
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        return false;
    }

    //地图长按事件
    @Override
    public boolean onMapLongClick(@NonNull LatLng point) {
        // Long presses are always consumed, whether or not they are acted on. They reach the
        // mission only when the drone is connected, missins is set, and the drone is either
        // disarmed or in route-edit mode.
        if (!TelrolioApp.getUav().isConnected() ) return true;
        if (SharkXDefine.getIns().missins == null) return true;
        if(TelrolioApp.getUav().isArmed()&&!mSharedViewModel.isModifyRoutes.getValue()){
        }else {
            SharkXDefine.getIns().missins.onMapLongClick(mMapboxMap, point);
        }
        return true;
    }

    /**
     * 处理地图点击事件
     */
    public void mapClick(LatLng clickPoint) {
        if (!TelrolioApp.getUav().isConnected() ) return;    //飞机未连接
        //调用方法ScreenLocation 传入点击的坐标
        PointF screenLocation = mMapboxMap.getProjection().toScreenLocation(clickPoint);
        //获取点击到的地表要素
        RectF rectF = new RectF(screenLocation.x - 1, screenLocation.y - 1, screenLocation.x + 1, screenLocation.y + 1);

        // The start marker is queried first. When it overlaps a point pin, the tap goes to the
        // start-marker path and the point dialog is not opened.
        List<Feature> all = mMapboxMap.queryRenderedFeatures(rectF, SharkXConst.START_LAYER_ID);
        if (all.size() > 0) {
            // Only a feature tagged startLayIdKey = startSelectLayId can start a mission; other
            // start-layer hits do nothing.
            String id = all.get(0).getStringProperty("startLayIdKey");
            if (id != null && id.equals("startSelectLayId")) {
                List<SharkXAbnormal.ErrorContentBean> abnormalList = SharkXDefine.getIns().getAbnormalList();
                // Any pending abnormal entry blocks the mission and shows the error list instead.
                if (abnormalList!=null&&abnormalList.size()>0){                                          //当前无人机存在异常信息
                    SharkXDefine.getIns().showEkfError(mContext, abnormalList);
                }else {
                    // The static dialog reference keeps a second tap from opening a duplicate
                    // confirmation.
                    if (SharkXMissionDialog.dialog == null){
                        SharkXMissionDialog.showCommonDailog(mContext,mSharedViewModel,mContext.getResources().getString(R.string.sharkX_start_mission_title), new DoubleDialogCilck() {
                            @Override
                            public void setPositiveButton(Dialog dialog) {
                                // The mission target comes from the start feature's lat and lon
                                // string properties.
                                mCastMission.startMission(Double.parseDouble(all.get(0).getStringProperty("lat")),
                                        Double.parseDouble(all.get(0).getStringProperty("lon")));
                            }

                            @Override
                            public void setNegativeButton(Dialog dialog) {

                            }
                        });
                    }
                }

            }
        } else {
            // Several layers may match, but only the first returned feature is used.
            List<Feature> featureList = mMapboxMap.queryRenderedFeatures(rectF, SharkXConst.HISTORY_LAYER_ID,SharkXConst.HISTORY_NEW_LAYER_ID,SharkXConst.MANUAL_LAYER_ID);
            if (featureList.size() > 0) {
                Feature bean = featureList.get(0);
                String historyLat = bean.getStringProperty("historyLat");
                String historyLon = bean.getStringProperty("historyLon");
                String serialNum = bean.getStringProperty("historySerialNum");
                // The serial stored on the feature finds the database row, and the row's type
                // decides the dialog text and buttons.
                MyPoints myPoints = TelrolioDBManager.getInstance().getSharkxPoint(serialNum);
                LatLng selectLatlng = new LatLng(Double.parseDouble(historyLat),Double.parseDouble(historyLon));
                // The pattern shows at most six decimal places of each coordinate.
                DecimalFormat df = FlyConfig.getFormatNumber("#.000000");
                String content = "";
                // Type 21 points show their remark if it is non-empty, else longitude and
                // latitude. Other points show the coordinates plus the current time from
                // System.currentTimeMillis.
                if (myPoints.getType() == 21){
                    content = TextUtils.isEmpty(myPoints.getRemark())?mContext.getResources().getString(R.string.catchx_longitude)
                            +df.format(Double.parseDouble(historyLon))+"\n"+
                             mContext.getResources().getString(R.string.catchx_latitude)
                              +df.format(Double.parseDouble(historyLat)):
                    myPoints.getRemark();
                }else {
                    content = mContext.getResources().getString(R.string.catchx_longitude)
                            +df.format(Double.parseDouble(historyLon))+"\n"+
                            mContext.getResources().getString(R.string.catchx_latitude)
                             +df.format(Double.parseDouble(historyLat))+"\n"+ TimeUtil.getTime(System.currentTimeMillis(),false);

                }
                // When the fence layer is visible, the dialog offers Delete or Set as a Task Spot.
                // Otherwise, type 21 points get Delete or Edit and all other points get Delete
                // only.
                if ("visible".equals(SharkXDefine.getIns().missins.getFenceLayer().getVisibility().getValue())){
                    SharkXCommonDialog.showDoubleDialog(mContext, content, "Delete", "Set as a Task Spot", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharkXCommonDialog.disDialog();
                            // Deletion needs a slide confirmation. A failed slide just cancels the
                            // dialog; a timeout does nothing.
                            SharkXMissionDialog.showSharkXValidation(getFragmentManager(), getString(R.string.sharkX_delete_spot), "Slide to Confirm", new SlideToOutTimeUnlock() {
                                @Override
                                public void sliderFail(Dialog dialog) {
                                    dialog.cancel();
                                }

                                @Override
                                public void sliderSuccess(Dialog dialog) {
                                    dialog.cancel();
                                    // After the mission removes the point, the posted event
                                    // triggers the refresh. Type 1 reloads every source and type 4
                                    // removes the sign feature by serial. Points of any other type
                                    // get no event.
                                    mCastMission.deletePoint(bean);
                                    if (myPoints.getType()==21){
                                        EventBus.getDefault().post(new PointInfoEvent(1,serialNum));
                                    }else if (myPoints.getType() ==22){
                                        EventBus.getDefault().post(new PointInfoEvent(4,serialNum));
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
                            // The stroke point is stored before the distance check, so it is set
                            // even when the spot is rejected.
                            mSharedViewModel.setStrokePoint(myPoints);
                            PositionBean position = mSharedViewModel.homePosition.getValue();
                            LatLng homeLatlng = new LatLng(position.getLatitude(),position.getLongitude());
                            double distance = SharkXDefine.getIns().getPointDistance(homeLatlng, selectLatlng);
                            // Task spots must lie within fenceRadius of home. With a radius of
                            // 500, a point 620 away gets the toast and one 300 away is passed to
                            // fallingPoint. fenceRadius is unboxed, so it must hold a value.
                            if (distance > mSharedViewModel.fenceRadius.getValue()){
                                ToastUtils.showShort("The distance between the destination and takeoff point is greater than "+
                                        mSharedViewModel.fenceRadius.getValue() +" meters, please choose another destination.");
                            }else {
                                mCastMission.setSavePoint(false);
                                mCastMission.fallingPoint(selectLatlng);
                            }
                            SharkXCommonDialog.disDialog();
                        }
                    });
                }else {
                    if (myPoints.getType()==21){
                        // Only type 21 points reach this dialog, so deletion here always posts
                        // event type 1, which reloads every source.
                        SharkXCommonDialog.showDoubleDialog(mContext, content, "Delete", "Edit", new View.OnClickListener() {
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
                                        mCastMission.deletePoint(bean);
                                        EventBus.getDefault().post(new PointInfoEvent(1,serialNum));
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
                                // Edit goes through EventBus; onEvent in this fragment handles
                                // type 2 by opening the detail sheet for this serial.
                                EventBus.getDefault().post(new PointInfoEvent(2,serialNum));
                            }
                        });
                    }else {
                        // Points of every type other than 21 reach this dialog, and all of them
                        // post type 4, which removes the serial from the sign layer only.
                        SharkXCommonDialog.showDoubleDialog(mContext, content, "Delete", null, new View.OnClickListener() {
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
                                        mCastMission.deletePoint(bean);
                                        EventBus.getDefault().post(new PointInfoEvent(4,serialNum));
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
    }

    /**
     * 移动到当前位置, 未连接飞机时使用手机定位
     *
     * @param zoom 缩放级别
     */
    public void animateToMyLocation(double zoom) {
        // The home position is used only when the drone is connected and reports a position.
        // Otherwise the phone's own location is used, once location permission is granted.
        if (TelrolioApp.getUav().isConnected()&&TelrolioApp.getUav().getPosition()!=null){
            PositionBean position = mSharedViewModel.homePosition.getValue();
            if (position != null){
                moveToLocation(zoom, position.getLatitude(), position.getLongitude());
            }
        }else {
            // If permission is denied, the camera stays where it is.
            PermissionUtil.requestDialogLocationPermission(getActivity(), "Aerolink needs your location  permissions", granted -> {
                if (!granted) return;
                    SharkXLocation snapLocation = SharkXLocation.getInstance(TelrolioApp.getContext());
                    // Every location passed to this listener recentres the camera at the zoom
                    // given to animateToMyLocation.
                    snapLocation.setListenerLocation(new ListenerLocation() {
                        @Override
                        public void getLocation(Location location) {
                            double myLongitude = location.getLongitude();
                            double myLatitude = location.getLatitude();
                            moveToLocation(zoom,myLatitude,myLongitude);
                        }
                    });
                    snapLocation.openGPSSettings(TelrolioApp.getContext());
            });
        }
    }

    /**
     * 回到定的指定坐标
     */
     final void moveToLocation(double zoom, double latitude, double longitude) {
        // Always resets tilt and bearing to zero and animates over 2000 ms. Calls made before the
        // map is ready are dropped by the null check.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(zoom)
                .tilt(0)
                .bearing(0)
                .build());
        if (mMapboxMap!=null)
        mMapboxMap.animateCamera(cameraUpdate, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus rejects registering the same subscriber twice. Paired with
        // onStop, so events are received only while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mBinding.mapView.onStart();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 历史记录发送过来的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointInfoEvent event){
        // Runs on the main thread because it changes map layers. The combined list holds history
        // features first and new-history features last, so in case 0 the added feature lands at
        // the end, the slot updateHistoryLayer gives to the new-history layer.
        List<Feature> historyFeatures = mHistoryLayer.getFeatures();
        List<Feature> newHistoryFeatures = mNewHistoryLayer.getFeatures();
        List<Feature> allFeatures = new ArrayList<>();
        allFeatures.addAll(historyFeatures);
        allFeatures.addAll(newHistoryFeatures);
        String serialNum = event.serialNum;
        switch (event.type){
            case 0:
                // 新增历史点
                Feature singleFeature = Feature.fromGeometry(Point.fromLngLat(event.longitude, event.latitude));
                singleFeature.addStringProperty("historyLat", String.valueOf(event.latitude));
                singleFeature.addStringProperty("historyLon",String.valueOf(event.longitude));
                singleFeature.addStringProperty("historySerialNum",serialNum);

                allFeatures.add(singleFeature);
                updateHistoryLayer(allFeatures);
                break;
            // Types 1 and 5 both reload every source from the database. Any type not listed here
            // only reaches the log line.
            case 1:
                initSource();
                break;
            case 2:
                // 显示点详情
                mHistoryPointDetailFragment = HistoryPointDetailFragment.newInstance(serialNum);
                mHistoryPointDetailFragment.show(getChildFragmentManager(), "pointDetail");
                break;
            case 4:
                // 删除标记点
                mSignLayer.setSource(removeFeature(mSignLayer.getFeatures(),serialNum));
                break;
            case 5:
                initSource();
                break;
        }
        Log.d("mapdebug", "event end" + event.type);
    }

    /**
     * Removes the first feature whose historySerialNum equals serialNum and returns the same list;
     * with no match, the list comes back unchanged. The break right after remove is required,
     * because continuing a for-each loop after removing would throw
     * ConcurrentModificationException. serialNum must be non-null, since equals is called on it.
     */
    private List<Feature> removeFeature(List<Feature>allFeatures,String serialNum){
        for (Feature feature : allFeatures) {
            String property = feature.getStringProperty("historySerialNum");
            if (serialNum.equals(property)){
                allFeatures.remove(feature);
                break;
            }
        }
        return allFeatures;
    }

    /**
     * 更新地址信息图标
     */

    private void updateHistoryLayer(List<Feature> allFeatures) {
        // The last feature becomes the only new-history pin and the rest go to the history layer.
        // With 5 features, index 4 goes to new-history and indexes 0 to 3 go to history. With
        // exactly one, only new-history is set; with none, new-history is cleared.
        if (allFeatures.size()>0){
            if (allFeatures.size()==1){
                mNewHistoryLayer.setSource(allFeatures);
            }else {
                mNewHistoryLayer.setSource(allFeatures.subList(allFeatures.size()-1,allFeatures.size()));
                mHistoryLayer.setSource(allFeatures.subList(0,allFeatures.size()-1));
            }
        }else {
            mNewHistoryLayer.setSource(allFeatures);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle callback here forwards to the MapView, which needs them to manage its
        // renderer and resources.
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its state in the bundle that onCreate later receives back through
        // mSavedInstanceState.
        mBinding.mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
        // Balances the registration in onStart, so events posted while the fragment is stopped are
        // not delivered here.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound as layout parameter 1; the layout's buttons call its methods.
     */
    public class ClickProxy {
        public void toMyLocation(){
            // Uses a fixed zoom of 14 whatever the current zoom is.
            animateToMyLocation(14);
        }

        public void toChooseMapStyle(){
            // Shows the single instance created in initFragment.
            mChooseMapStyleFragment.show(getFragmentManager(), "mapStyle");
        }
    }

}
