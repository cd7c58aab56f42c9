/*
 * Puts a single-destination SharkX flight on a Mapbox map and sends it to the aircraft. The
 * constructor adds a green mission line, a red return line, a hidden circular fence fill, a start
 * marker and a distance bubble, all built around the home position in the shared view model. A
 * long press is reported to the view model as a selected point, flagged by whether it lies inside
 * the fence radius. fallingPoint draws home → aircraft → target and home → target with the
 * distance shown, and updateLine re-anchors both lines at a new position. startMission uploads a
 * five-item MAVLink mission and sends the takeoff-and-mission command only when the upload
 * finishes with no abnormal entries. Point records go to the local database, and some changes are
 * also posted on EventBus.
 */
package com.dranerio.telrolio.module.drone.sharkx.mission;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_mission_item_int;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.message.msg_mission_item_home;
import com.lantavio.mavlink.message.msg_mission_item_speed;
import com.lantavio.mavlink.message.msg_mission_item_takeoff;
import com.lantavio.mavlink.message.msg_mission_item_way_point;
import com.lantavio.mavlink.message.msg_mission_nav_delay;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Progress;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.bean.SharkXSelectPoint;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.module.drone.sharkx.event.PointInfoEvent;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.SingleSymbolLayer;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * init creates most map objects once and keeps them; the methods below only change their data or
 * visibility.
 */
public class CastMission implements Mission {
    private GeoJsonSource startMissionSource;//表示起飞源
    private FillLayer fenceLayer;//表示围栏图层
    GeoJsonSource rtlLineSource;//rtl线数据源
    GeoJsonSource missionLineSource;//任务线数据源
    private GeoJsonSource fenceSource;//表示围栏源
    LineLayer missionLineLayer;//任务线图层
    LineLayer rtlLineLayer;//rtl线图层
    private SingleSymbolLayer mMissionLayer;//表示图标
    private SymbolLayer startMissionLayer;//表示启动任务层
    private MapboxMap mapBox;//表示地图
    private Context mContext;//上下文
    private int pointDistance = 0;//表示点之间距离
    private boolean savePoint = true;//表示保存点
    private int missionSeq = -1;//表示任务序列
    /**
     * POINTS always holds exactly one ring, OUTER_POINTS, which is the polygon's outer boundary.
     * Both lists are cleared and refilled in place whenever the fence is redrawn.
     */
    private final List<List<Point>> POINTS = new ArrayList<>();//围栏点
    private final List<Point> OUTER_POINTS = new ArrayList<>();//围栏外点
    /**
     * Starts at 1.0, while initCircle draws its ring with distance 300. The first showCircle call
     * with any other radius therefore rebuilds the ring.
     */
    private float radio = 1.0f;//围栏半径
    /**
     * Set by fallingPoint and read by savePoint as the coordinates to store.
     */
    private LatLng StrokePoint = null;//笔划点
    /**
     * Set by fallingPoint, then used and cleared by resetRoutes.
     */
    private LatLng clickLatlng;//选中的目标点
    /**
     * Set only by initCircle, to the home position. showCircle compares against it but never
     * updates it.
     */
    private LatLng fenceRadiusLatlng = null;//围栏中心点
    private SharkXSharedViewModel sharkxSharedViewModel;//表示共享视图模式
    /**
     * fallingPoint fills it with three points (home, aircraft, target), updateLine cuts it to two,
     * and removeIcon empties it.
     */
    ArrayList<Point> mission_Line_point_list = new ArrayList<>();//表示任务线点列表
    /**
     * Holds two points: home → target from fallingPoint, or new position → target from updateLine.
     */
    ArrayList<Point> rtl_Line_point_list = new ArrayList<>();//rtl 线点列表


    /**
     * 施工任务
     *
     * @param mapBox   地图盒
     * @param mContext
     */
    public CastMission(MapboxMap mapBox, Context mContext) {
        // With a null map or style, every field keeps its default and init does not run.
        if (mapBox == null || mapBox.getStyle() == null)
            return;
        this.mapBox = mapBox;
        this.mContext = mContext;
        //获取共享数据ViewModel
        sharkxSharedViewModel = ((new ViewModelProvider((FragmentActivity) mContext)).get(SharkXSharedViewModel.class));
        init();
    }

    public void setPointDistance(int pointDistance) {
        this.pointDistance = pointDistance;
    }

    @Override
    public FillLayer getFenceLayer() {
        // Null if the constructor returned early. onMapLongClick reads fence visibility through
        // this getter on the mission held by SharkXDefine.
        return fenceLayer;
    }

    /**
     * 初始化图层
     */
    public void init() {
        //任务行数据源
        missionLineSource = new GeoJsonSource(SharkXConst.sharkX_line_mission_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        // Each source is added before the layer that names it by id.
        this.mapBox.getStyle().addSource(missionLineSource);
        //任务线图层
        missionLineLayer = new LineLayer(SharkXConst.sharkX_line_mission_layer_id, SharkXConst.sharkX_line_mission_source_id);
        //设置线
        missionLineLayer.setProperties(PropertyFactory.lineColor("#04d252"), PropertyFactory.lineWidth(2f));
        // The mission line is drawn directly above the layer with HISTORY_LAYER_ID.
        this.mapBox.getStyle().addLayerAbove(missionLineLayer, SharkXConst.HISTORY_LAYER_ID);
        //rtl 线数据源
        rtlLineSource = new GeoJsonSource(SharkXConst.sharkX_line_rtl_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        this.mapBox.getStyle().addSource(rtlLineSource);
        //rtl线图层
        rtlLineLayer = new LineLayer(SharkXConst.sharkX_line_rtl_layer_id, SharkXConst.sharkX_line_rtl_source_id);
        rtlLineLayer.setProperties(PropertyFactory.lineColor("#f23530"), PropertyFactory.lineWidth(3f));
        // addLayer puts the return line at the top of the stack as it stands. It covers the
        // mission line where both run from home to the target.
        this.mapBox.getStyle().addLayer(rtlLineLayer);
        //初始化圈子
        initCircle();
        //初始化开始任务
        initStartMission();
    }

    /**
     * 初始化圆
     */
    private void initCircle() {
        // Home is read from the view model with no null check, so it has to be set before this
        // object is built.
        PositionBean value = sharkxSharedViewModel.homePosition.getValue();
        fenceRadiusLatlng = new LatLng(value.getLatitude(), value.getLongitude());
        // Bearings 0, 5, …, 360 give 73 points. The first and last coincide, which closes the ring
        // as a GeoJSON polygon requires.
        for (int i = 0; i <= 72; i++) {
            // The helper gets the bearing, home longitude, home latitude and distance 300. Index 0
            // of its result is used as longitude and index 1 as latitude.
            double[] newdoubles = FlyConfig.calLocationByDistanceAndLocationAndDirection(i * 5, value.getLongitude(), value.getLatitude(), 300d);
            OUTER_POINTS.add(Point.fromLngLat(newdoubles[0], newdoubles[1]));

        }
        POINTS.add(OUTER_POINTS);
        fenceSource = new GeoJsonSource(SharkXConst.sharkX_fence_source_id, Polygon.fromLngLats(POINTS));
        // The fence fill starts hidden and sits under the home marker layer, so home stays drawn
        // above it.
        fenceLayer = new FillLayer(SharkXConst.sharkX_fence_layer_id, SharkXConst.sharkX_fence_source_id).
                withProperties(
                        PropertyFactory.fillColor(mContext.getResources().getColor(R.color.color_04d252)),
                        PropertyFactory.visibility(Property.NONE),
                        PropertyFactory.fillOpacity(0.5f)
                );
        mapBox.getStyle().addSource(fenceSource);
        mapBox.getStyle().addLayerBelow(fenceLayer, SharkXConst.HOME_LAYER_ID);

        // Centres the camera on home at zoom 14, facing north with no tilt.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(value.getLatitude(), value.getLongitude()))
                .zoom(14)
                .tilt(0)
                .bearing(0)
                .build());

        if (mapBox != null) {
            mapBox.animateCamera(cameraUpdate);
        }
    }

    /**
     * 初始化开始任务
     * 获取多个设置样式，数据源，图层样式，然后添加到地图
     */
    private void initStartMission() {
        //设置开始图标
        mapBox.getStyle().addImage(SharkXConst.START_IMG_ID, mContext.getDrawable(R.mipmap.sharkx_start_mission));
        //设置任务图标
        mapBox.getStyle().addImage(SharkXConst.MISSION_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_sharkx_pin_task)));
        //开始任务源
        startMissionSource = new GeoJsonSource(SharkXConst.START_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        //开始任务层
        startMissionLayer = new SymbolLayer(SharkXConst.START_LAYER_ID, SharkXConst.START_SOURCE_ID);
        //设置任务属性
        startMissionLayer.setProperties(PropertyFactory.iconImage(SharkXConst.START_IMG_ID),
                PropertyFactory.iconSize(0.8f),
                PropertyFactory.iconAnchor("center"), PropertyFactory.iconOffset(new Float[]{0f, -55f}));
        // The start marker uses a 0.8 icon size and is shifted 55 pixels up, so the icon sits
        // above the target point instead of centred on it.
        mapBox.getStyle().addSource(startMissionSource);
        mapBox.getStyle().addLayer(startMissionLayer);
        //气泡图层
        mMissionLayer = new SingleSymbolLayer.Builder().setStyle(mapBox.getStyle())
                .setYaw(0f)
                .setSourceId(SharkXConst.MISSION_SOURCE_ID)
                .setLayerId(SharkXConst.MISSION_LAYER_ID)
                .setImgId(SharkXConst.MISSION_IMG_ID)
                .setContent(" ")
                .build();
        // The bubble starts with a blank label. fallingPoint later fills in its text and position.
        mMissionLayer.addLayer();
    }

    /**
     * 保存点
     */
    @Override
    public void savePoint() {
        // Gated by the savePoint flag, which starts true and is set true again by every accepted
        // long press. StrokePoint comes from the last fallingPoint call.
        if (isSavePoint()) {
            MyPoints myPoints = new MyPoints();
            myPoints.setLat(String.valueOf(StrokePoint.getLatitude()));
            myPoints.setLot(String.valueOf(StrokePoint.getLongitude()));
            // Type codes in this class are 21 here, 22 in saveSignPoint and 23 in dropPoint.
            myPoints.setType(21);
            myPoints.setDrone_version("SharkX");
            myPoints.setDataType("0");
            // Save time is in whole seconds: 123456 ms is stored as "123".
            myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
            myPoints.setSerialNum(UUID.randomUUID().toString());
            TelrolioDBManager.getInstance().saveSharkxPoint(myPoints);
            // Posts event code 0 with the serial and coordinates, longitude before latitude.
            // updatePointType posts code 5 with the serial only.
            EventBus.getDefault().post(new PointInfoEvent(0, myPoints.getSerialNum(), StrokePoint.getLongitude(), StrokePoint.getLatitude()));
        }
    }

    /**
     * 更新点类型
     *
     * @param type
     * @param serialNum
     */
    @Override
    public void updatePointType(int type, String serialNum) {
        TelrolioDBManager.getInstance().updatePointType(type, serialNum);
        EventBus.getDefault().post(new PointInfoEvent(5, serialNum));
    }

    /**
     * 保存标志点
     *
     * @param positionBean
     * @param serialNum
     */
    @Override
    public void saveSignPoint(PositionBean positionBean, String serialNum) {
        // Unlike savePoint, this ignores the savePoint flag, takes its serial from the caller and
        // posts no event.
        MyPoints myPoints = new MyPoints();
        myPoints.setLat(String.valueOf(positionBean.getLatitude()));
        myPoints.setLot(String.valueOf(positionBean.getLongitude()));
        myPoints.setType(22);
        myPoints.setDrone_version("SharkX");
        myPoints.setDataType("0");
        myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        myPoints.setSerialNum(serialNum);
        TelrolioDBManager.getInstance().saveSharkxPoint(myPoints);
    }

    //删除点
    public void deletePoint(Feature feature) {
        List<String> delIds = new ArrayList<>();
        // The feature must carry a historySerialNum string property. That value is the only id
        // deleted.
        String historySerialNum = feature.getStringProperty("historySerialNum");
        delIds.add(historySerialNum);
        // Calls deleteSharkxPoint, while deletePoint(String) below calls the DB manager's
        // deletePoint.
        TelrolioDBManager.getInstance().deleteSharkxPoint(delIds);
    }

    //更新线
    @Override
    public void updateLine(LatLng latLng) {
        // This only acts when the line holds at least two points. A line of three left by
        // fallingPoint is rebuilt here with two.
        if (mission_Line_point_list.size() > 0 && mission_Line_point_list.size() >= 2) {
            // The far end, the last point, is kept. The new position replaces the near end on both lines.
            int last = mission_Line_point_list.size() - 1;
            // The far end is copied out first because the clear below would drop it.
            Point point = Point.fromLngLat(mission_Line_point_list.get(last).longitude(), mission_Line_point_list.get(last).latitude());

            mission_Line_point_list.clear();
            mission_Line_point_list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            mission_Line_point_list.add(point);

            rtl_Line_point_list.clear();
            rtl_Line_point_list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            rtl_Line_point_list.add(point);

            if (missionLineSource != null) {
                missionLineSource.setGeoJson(LineString.fromLngLats(mission_Line_point_list));
            }
            if (rtlLineSource != null) {
                rtlLineSource.setGeoJson(LineString.fromLngLats(rtl_Line_point_list));
            }

            // Distance is measured from the new position to the far end and rounded to whole
            // metres. For example, 152.6 becomes 153 and the bubble reads "153m". The bubble's
            // position is not moved here.
            int pointDis = (int) Math.round(SharkXDefine.getIns().getPointDistance(latLng, new LatLng(point.latitude(), point.longitude())));
            setPointDistance(pointDis);
            mMissionLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            mMissionLayer.setProperties(PropertyFactory.textField(String.valueOf(pointDis) + "m"));
        }
    }

    /**
     * 掉点
     *
     * @param point
     */

    @Override
    public void fallingPoint(LatLng point) {
        // Both fields record the same target: clickLatlng for resetRoutes and StrokePoint for
        // savePoint.
        clickLatlng = point;
        StrokePoint = point;
        // Home again comes from the view model with no null check.
        PositionBean value = sharkxSharedViewModel.homePosition.getValue();
        LatLng myPosition = new LatLng(value.getLatitude(), value.getLongitude());

        // Both branches build the same lines. The else branch only clears the old points first.
        if (mission_Line_point_list.size() == 0) {
            mission_Line_point_list.add(Point.fromLngLat(myPosition.getLongitude(), myPosition.getLatitude()));
            // The middle vertex is the aircraft position read from the app's UAV object at this
            // moment. Nothing here refreshes it as the aircraft moves.
            mission_Line_point_list.add(Point.fromLngLat(TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getPosition().getLatitude()));
            mission_Line_point_list.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));

            // The return line skips the aircraft and joins home to the target directly.
            rtl_Line_point_list.add(Point.fromLngLat(myPosition.getLongitude(), myPosition.getLatitude()));
            rtl_Line_point_list.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        } else {
            mission_Line_point_list.clear();
            rtl_Line_point_list.clear();

            mission_Line_point_list.add(Point.fromLngLat(myPosition.getLongitude(), myPosition.getLatitude()));
            mission_Line_point_list.add(Point.fromLngLat(TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getPosition().getLatitude()));
            mission_Line_point_list.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));

            rtl_Line_point_list.add(Point.fromLngLat(myPosition.getLongitude(), myPosition.getLatitude()));
            rtl_Line_point_list.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }
        if (missionLineSource != null) {
            missionLineSource.setGeoJson(LineString.fromLngLats(mission_Line_point_list));
        }
        if (rtlLineSource != null) {
            rtlLineSource.setGeoJson(LineString.fromLngLats(rtl_Line_point_list));
        }
        LatLng startLatlng = new LatLng(value.getLatitude(), value.getLongitude());
        // The bubble shows the home-to-target distance, not aircraft-to-target. updateLine later
        // re-measures from the position it is given.
        int pointDis = (int) Math.round(SharkXDefine.getIns().getPointDistance(startLatlng, point));
        setPointDistance(pointDis);
        mMissionLayer.setProperties(PropertyFactory.textField(pointDis + "m"));
        mMissionLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        mMissionLayer.updatePosition(point.getLatitude(), point.getLongitude(), 0f);

        // All three layers are shown again here because removeIcon hides them.
        startMissionLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        missionLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        rtlLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        Feature feature = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        feature.addStringProperty("startLayIdKey", "startSelectLayId");
        feature.addStringProperty("lat", String.valueOf(point.getLatitude()));
        feature.addStringProperty("lon", String.valueOf(point.getLongitude()));
        // setGeoJson with one feature replaces any earlier marker, so only the latest target is
        // drawn. Its lat and lon are stored on it as strings.
        startMissionSource.setGeoJson(feature);
    }

    /**
     * 隐藏图标
     */
    @Override
    public void removeIcon() {
        // When the style is gone this does nothing, and the point lists are not cleared either.
        if (mapBox.getStyle() != null) {
            if (missionLineLayer != null) {
                missionLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
            if (rtlLineLayer != null) {
                rtlLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
            if (startMissionLayer != null) {
                startMissionLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
            if (mMissionLayer != null) {
                mMissionLayer.hideLayer();
            }
            // Empty lists make the next fallingPoint take its first branch and make updateLine do
            // nothing until then. The sources keep their data; the layers are only hidden.
            mission_Line_point_list.clear();
            rtl_Line_point_list.clear();
        }
    }
    //释放资源
    @Override
    public void release() {
        // In the first pass each source is removed before the layer that reads it. The by-id calls
        // that follow repeat every removal after those layers are gone.
        if (mapBox.getStyle() != null) {
            mapBox.getStyle().removeSource(missionLineSource);
            mapBox.getStyle().removeLayer(missionLineLayer);
            mapBox.getStyle().removeSource(rtlLineSource);
            mapBox.getStyle().removeLayer(rtlLineLayer);
            mapBox.getStyle().removeSource(fenceSource);
            mapBox.getStyle().removeLayer(fenceLayer);
            mapBox.getStyle().removeSource(startMissionSource);
            mapBox.getStyle().removeLayer(startMissionLayer);
            mapBox.getStyle().removeSource(SharkXConst.sharkX_line_rtl_source_id);
            mapBox.getStyle().removeLayer(SharkXConst.sharkX_line_rtl_layer_id);
            mapBox.getStyle().removeSource(SharkXConst.sharkX_line_mission_source_id);
            mapBox.getStyle().removeLayer(SharkXConst.sharkX_line_mission_layer_id);
            mapBox.getStyle().removeSource(SharkXConst.sharkX_fence_source_id);
            mapBox.getStyle().removeLayer(SharkXConst.sharkX_fence_layer_id);
            mapBox.getStyle().removeSource(SharkXConst.START_SOURCE_ID);
            mapBox.getStyle().removeLayer(SharkXConst.START_LAYER_ID);
            // Also removes the history source and layer, which init uses only as the anchor for
            // placing the mission line.
            mapBox.getStyle().removeSource(SharkXConst.HISTORY_SOURCE_ID);
            mapBox.getStyle().removeLayer(SharkXConst.HISTORY_LAYER_ID);
        }
    }

    /**
     * 创建任务
     *
     * @param point
     * @return
     */
    @Override
    public List<msg_mission_item_int> createMission(com.lantavio.mavlink.model.Point point) {
        List<msg_mission_item_int> missionItem_msgs = new LinkedList<>();
        // Height and speed come from preferences and default to 40 and 4. The same height is used
        // for takeoff and for the waypoint.
        float missionHeight = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Height", 40);
        float missionSpeed = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Speed", 4);
        Log.d("MapFragment", "missionSpeed-->" + missionSpeed);
        SpUtil.getInstance().getFloat("SharkX_pref_Rtl_Height", 30);
        // Item order is home, takeoff, speed, waypoint at the given point, then a delay item with
        // argument 2. A new list is built on each call.
        missionItem_msgs.add(new msg_mission_item_home());
        missionItem_msgs.add(new msg_mission_item_takeoff(missionHeight));
        missionItem_msgs.add(new msg_mission_item_speed().setSpeed(missionSpeed));
        missionItem_msgs.add(new msg_mission_item_way_point().setPoint(point, missionHeight));
        //等待时间
        missionItem_msgs.add(new msg_mission_nav_delay(2));
        // Seq equals the list index, so the five items get 0 to 4.
        for (int i = 0; i < missionItem_msgs.size(); i++) {
            missionItem_msgs.get(i).seq = i;
        }
        return missionItem_msgs;
    }

    /**
     * Stays -1 until a takeoff command is acknowledged in startMission.
     */
    @Override
    public int getMissionSeq() {
        return missionSeq;
    }

    @Override
    public void setMissionSeq(int missionSeq) {
        this.missionSeq = missionSeq;
    }

    /**
     * 删除点
     *
     * @param serialNum
     */
    @Override
    public void deletePoint(String serialNum) {
        List<String> delIds = new ArrayList<>();
        delIds.add(serialNum);
        TelrolioDBManager.getInstance().deletePoint(delIds);
    }

    /**
     * 展示围栏圆
     *
     * @param isShow
     */
    @Override
    public void showCircle(boolean isShow, LatLng latLng, float radio) {

        // The doubles are compared exactly, so any change in the centre counts as a move. The
        // comparison is with the centre recorded by initCircle, so a centre that differs from home
        // rebuilds the ring on every call.
        boolean isMove = fenceRadiusLatlng.getLatitude() != latLng.getLatitude() || fenceRadiusLatlng.getLongitude() != latLng.getLongitude();
        // Example: at startup radio is 1.0, so showCircle(…, home, 300) rebuilds once. A repeat
        // call with the same home and 300 then skips the rebuild.
        if (this.radio != radio || isMove) {
            this.radio = radio;
            OUTER_POINTS.clear();
            POINTS.clear();
            // Builds the same 73-point closed ring as initCircle, with the given radius around the
            // given centre.
            for (int i = 0; i <= 72; i++) {
                double[] newdoubles = FlyConfig.calLocationByDistanceAndLocationAndDirection(i * 5, latLng.getLongitude(), latLng.getLatitude(), this.radio);
                OUTER_POINTS.add(Point.fromLngLat(newdoubles[0], newdoubles[1]));
            }
            POINTS.add(OUTER_POINTS);
            // Replacing the source data redraws the polygon. The layer's visibility is not
            // changed.
            fenceSource.setGeoJson(Polygon.fromLngLats(POINTS));
        }
        // The camera zooms to 18 on the centre only while the fence fill is visible, and
        // initCircle leaves it hidden.
        if (Property.VISIBLE.equals(fenceLayer.getVisibility().getValue())) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(latLng.getLatitude(), latLng.getLongitude()))//镜头直接移动到该地点
                    .zoom(18)//缩放级别
                    .tilt(0)//倾斜度
                    .bearing(0)//地图东西南北旋转的角度
                    .build());
            if (mapBox != null) {
                mapBox.animateCamera(cameraUpdate);
            }
        }

    }

    @Override
    public void onMapLongClick(MapboxMap mapboxMap, LatLng latLng) {
        // Reads the fence layer through the SharkXDefine singleton's missins, not this object's
        // field, and compares it with the literal "visible". Presses while the fence is hidden are
        // ignored.
        if ("visible".equals(SharkXDefine.getIns().missins.getFenceLayer().getVisibility().getValue())) {
            dropPoint(latLng);
        }
    }

    /**
     * 掉点
     *
     * @param latLng
     */
    private void dropPoint(LatLng latLng) {
        PositionBean value = sharkxSharedViewModel.homePosition.getValue();
        LatLng myPosition = new LatLng(value.getLatitude(), value.getLongitude());
        // The home-to-press distance is compared with fenceRadius from the view model, which must
        // already hold a value.
        double distance = SharkXDefine.getIns().getPointDistance(myPosition, latLng);
        // Only strictly greater distances are rejected. With radius 300, a press 300.4 away is
        // refused and one exactly 300 away is accepted.
        if (distance > sharkxSharedViewModel.fenceRadius.getValue().floatValue()) {
            ToastUtils.showShort("The distance between the destination and takeoff point is greater than " + sharkxSharedViewModel.fenceRadius.getValue() + " meters, please choose another destination.");
            // A rejected press is still reported, flagged false, with its coordinates.
            sharkxSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(false, latLng));
            return;
        }
        // Only the type, 23, is set on this record before it goes to the view model.
        MyPoints myfixedPoint = new MyPoints();
        myfixedPoint.setType(23);
        sharkxSharedViewModel.setStrokePoint(myfixedPoint);
        sharkxSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(true, latLng));
        // Re-arms the flag, so the next savePoint call writes to the database.
        savePoint = true;
    }

    //是否保存点
    @Override
    public boolean isSavePoint() {
        return savePoint;
    }

    /**
     * Setting false makes savePoint skip its write until the next accepted long press sets it true
     * again.
     */
    public void setSavePoint(boolean savePoint) {
        this.savePoint = savePoint;
    }

    @Override
    public int getDistancePoint() {
        // Holds the last whole-number distance set by fallingPoint or updateLine, or 0 before
        // either runs.
        return pointDistance;
    }

    //更新选中点
    @Override
    public void updateSelectPoint(LatLng latLng) {
        // Moves the bubble without changing its distance text.
        if (mMissionLayer != null) {
            mMissionLayer.updatePosition(latLng.getLatitude(), latLng.getLongitude(), 0f);
        }
    }

    @Override
    public void hideSelectPoint() {
        if (mMissionLayer != null) {
            mMissionLayer.setProperties(PropertyFactory.visibility(Property.NONE));
        }
    }

    /**
     * The mission items are built before any check. The current nav state is saved so that every
     * failure path can restore it.
     */
    public void startMission(double lat, double lon) {
        final List<msg_mission_item_int> itemList = createMission(new com.lantavio.mavlink.model.Point(lon, lat));
        final SharkXNavState pro_navState = sharkxSharedViewModel.sharkXState.getValue();
        // The state switches to upload first. If the abnormal list has any entry, the check right
        // after rolls the state back before anything is sent.
        sharkxSharedViewModel.changeSharkXState(SharkXNavState.NAV_MESSAGE_UPLOAD);
        List<SharkXAbnormal.ErrorContentBean> list1 = SharkXDefine.getIns().getAbnormalList();
        if (list1 != null && list1.size() > 0) {
            SharkXMissionDialog.cancelDialog();
            sharkxSharedViewModel.changeSharkXState(pro_navState);
            SharkXDefine.getIns().showEkfError(mContext, list1);
            return;
        }
        TelrolioApp.getConsole().sendSharkXMissionTask(itemList, new ACKListener<Progress<String>>() {
            @Override
            public void onResponse(Response<Progress<String>> response) {
                // A successful response that is not yet finished is ignored. Work continues only
                // on the finished response.
                if (response.isSuccess()) {//成功
                    Log.i(getClass().getSimpleName(), "111111111111===" + response.getData().isFinish());
                    if (response.getData().isFinish()) {
                        /**
                         * 任务上传完成且无故障，下发解锁起飞指令
                         */
                        List<SharkXAbnormal.ErrorContentBean> list = SharkXDefine.getIns().getAbnormalList();
                        // The abnormal list is read a second time after upload. If it is not
                        // empty, takeoff is not sent and the aircraft is switched to ROTOR_POSHOLD
                        // instead.
                        if (list != null && list.size() > 0) {
                            SharkXMissionDialog.cancelDialog();
                            sharkxSharedViewModel.changeSharkXState(pro_navState);
                            SharkXDefine.getIns().showEkfError(mContext, list);
                            TelrolioApp.getUav().sendEvent(UavAttribute.mode, ApmModes.ROTOR_POSHOLD);
                        } else {
                            // Takeoff and mission start go as one command, and its ack decides
                            // which path runs.
                            TelrolioApp.getConsole().setTakeoffAndMission(new ACKListener<msg_command_ack>() {
                                @Override
                                public void onResponse(Response<msg_command_ack> response) {
                                    if (response.isSuccess()) {
                                        SharkXMissionDialog.cancelDialog();
                                        sharkxSharedViewModel.setVoyageEstimation(true);
                                        // 4 is the seq that createMission gives its last item, the
                                        // delay.
                                        setMissionSeq(4);
                                        sharkxSharedViewModel.changeModifyRoutes(false);
                                        // The start marker is hidden once the command is
                                        // acknowledged. The lines stay shown.
                                        startMissionLayer.setProperties(PropertyFactory.visibility(Property.NONE));
                                        sharkxSharedViewModel.setMissionUpload(true);
                                    } else {
                                        SharkXMissionDialog.cancelDialog();
                                        sharkxSharedViewModel.changeSharkXState(pro_navState);
                                        sharkxSharedViewModel.setMissionUpload(false);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // An upload failure restores the saved state and shows a short toast. Nothing
                    // else changes.
                    SharkXMissionDialog.cancelDialog();
                    sharkxSharedViewModel.changeSharkXState(pro_navState);
                    ToastUtils.showShort("upload task failed");
                }
            }
        });
    }

    @Override
    public void resetRoutes() {
        // Works once per fallingPoint, because it clears clickLatlng and a second call then does
        // nothing.
        if (clickLatlng != null) {
            // This local list shadows the field, so mission_Line_point_list and the return line
            // keep their earlier points. Only the drawn mission line changes, to target → home.
            ArrayList<Point> mission_Line_point_list = new ArrayList<>();
            mission_Line_point_list.add(Point.fromLngLat(clickLatlng.getLongitude(), clickLatlng.getLatitude()));
            PositionBean myPosition = sharkxSharedViewModel.homePosition.getValue();

            LatLng latLng = new LatLng(myPosition.getLatitude(), myPosition.getLongitude());
            mission_Line_point_list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            if (missionLineSource != null) {
                missionLineSource.setGeoJson(LineString.fromLngLats(mission_Line_point_list));
            }
            clickLatlng = null;
        }
    }


    @Override
    public GeoJsonSource getFenceSource() {
        return fenceSource;
    }
}
