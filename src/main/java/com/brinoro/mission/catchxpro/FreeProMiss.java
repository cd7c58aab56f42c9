/*
 * Runs a single-target mission on a Mapbox map. A long press, or choosing a stored point, adds a
 * target after state and distance checks, and draws it as its own symbol layer with route lines
 * from the home position. The current target is held in mMissionPoint, while every added point
 * stays in mTaskPoints, which feeds the route line and the visibility toggles. createMission turns
 * the current target and its selected switches into the wps item list; sendMissionCount announces
 * that list over the MAVLink socket, and getwpsize and getwpItem expose it by index. runMiss,
 * reachedWP, rtl and missionComplete drive and follow the flight, clearing the current target so a
 * new one can be picked. The constructor needs a loaded map style, and createMission needs a
 * current target, which canrun checks.
 */
package com.brinoro.mission.catchxpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.IxbeNex.enums.MAV_CMD;
import com.aliyun.common.utils.ToastUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.common.msg_mission_count;
import com.valdaRio.common.msg_mission_item_int;
import com.brinoro.Define;
import com.brinoro.MissInc;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.bean.SymbDate;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.enumState.WORKTYPE;
import com.brinoro.pathfind._point;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.bean.MissionPoint;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteFishEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteManualEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.CallBackUIPoint;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class FreeProMiss implements MissInc {
    private static final String TAG = "FreeProMiss";
    private MapboxMap mMapboxMap;
    private Context mContext;
    private WORKTYPE type;
    private boolean isPointShow;
    private CatchXSharedViewModel mViewModel;

    /**
     * Starts at -1, is incremented by reachedWP for each in-range waypoint reached while working,
     * and is reset to -1 by a successful rtl and by missionComplete.
     */
    private int reached_index = -1;
    /**
     * Mission items built by createMission. Each item is created with wps.size() as its sequence
     * number just before it is appended, so an item's sequence number equals its index in this
     * list.
     */
    private ArrayList<msg_mission_item_int> wps = new ArrayList<>();
    /**
     * Tags appended by createMission alongside each item it adds to wps: -1 for the home item and
     * for switch items, 0 for the target, and -2 and -3 for the two closing items. reachedWP logs
     * the tag at the reached index.
     */
    private ArrayList<Integer> wps1 = new ArrayList<>();
    /**
     * Every point added by addPoint or addHistoryPoint, in order. Each entry owns a SymbolLayer
     * whose source has the same id, so removal can go from the layer to its source.
     */
    private List<MissionPoint> mTaskPoints = new LinkedList<>();
    /**
     * SymbDate of each added point. showHopperDialog finds the entry with the target's serial
     * number here and stores the chosen switch list on it.
     */
    private List<SymbDate> symlistTemp = new ArrayList<>();
    private ArrayList<Point> mEditpolyPoints = new ArrayList<>();
    private List<_point> polygonSet = new ArrayList<>();
    private LineLayer mMissionLineLayer, mRtlLineLayer;
    /**
     * mPopSource holds a single feature whose "selected" flag decides whether the delete callout
     * is drawn.
     */
    private GeoJsonSource mMissionLineSource, mPopSource, mRtlLineSource;
    private List<SymbolLayer> layerList = new ArrayList<>();

    /**
     * Reset to null by onMapClick before hit-testing, and set by clickMissionPoint when the tap
     * hits the current target; if it is still null afterwards, onMapClick tries the history
     * layers.
     */
    private SymbolLayer mSelectPointLayer;
    private SymbolLayer mCalloutLayer;
    /**
     * The one point the mission flies to. Every add sets it, and deleting the point, clearMission
     * and toMissionPointComplete clear it; while it is set, onMapLongClick and addHistoryPoint
     * refuse new points.
     */
    private MissionPoint mMissionPoint;
    /**
     * isStop and countdown control the loop in ThreadCountdown; stopThread(false) ends it.
     */
    private boolean isStop = true;
    private int countdown = 0;
    private Thread threadtime = null;

    /**
     * Builds the map sources and layers at once through init, so the map style must already be
     * loaded when this runs.
     */
    public FreeProMiss(WORKTYPE type, MapboxMap MapboxMap, Context context, boolean pointShow,
                       CatchXSharedViewModel catchXSharedViewModel) {
        this.type = type;
        this.mMapboxMap = MapboxMap;
        this.mContext = context;
        this.isPointShow = pointShow;
        this.mViewModel = catchXSharedViewModel;
        init();
    }

    /**
     * 加载各个source
     */
    private void initSource() {
        // Each source starts as an empty FeatureCollection. A source is added only when the style
        // has none with that id, since the style rejects a second source with an id already in
        // use.
        mMissionLineSource = new GeoJsonSource(CatchXConst.LINE_MISSION_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        mRtlLineSource = new GeoJsonSource(CatchXConst.LINE_RTL_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        mPopSource = new GeoJsonSource(CatchXConst.POP_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        if (mMapboxMap.getStyle().getSource(CatchXConst.LINE_MISSION_SOURCE_ID) == null) {
            mMapboxMap.getStyle().addSource(mMissionLineSource);
        }
        if (mMapboxMap.getStyle().getSource(CatchXConst.LINE_RTL_SOURCE_ID) == null) {
            mMapboxMap.getStyle().addSource(mRtlLineSource);
        }
        if (mMapboxMap.getStyle().getSource(CatchXConst.POP_SOURCE_ID) == null) {
            mMapboxMap.getStyle().addSource(mPopSource);
        }
    }

    /**
     * 加载各个图层
     */
    private void initLayer() {
        mMissionLineLayer = new LineLayer(CatchXConst.LINE_MISSION_LAYER_ID, CatchXConst.LINE_MISSION_SOURCE_ID);
        // The mission route is drawn as a 2 px white line; the line from home to the last point is
        // drawn in red.
        mMissionLineLayer.setProperties(PropertyFactory.lineColor(Color.parseColor("#FFFFFF")),
                PropertyFactory.lineWidth(2f));

        mRtlLineLayer = new LineLayer(CatchXConst.LINE_RTL_LAYER_ID, CatchXConst.LINE_RTL_SOURCE_ID);
        mRtlLineLayer.setProperties(PropertyFactory.lineColor("#f23530"),
                PropertyFactory.lineWidth(2f));

        mCalloutLayer = new SymbolLayer(CatchXConst.POP_LAYER_ID, CatchXConst.POP_SOURCE_ID);
        // The callout shows the delete image 50 px above its point. The filter draws it only for
        // features whose "selected" property is true, so posting a feature with selected=false
        // hides it.
        mCalloutLayer.setProperties(PropertyFactory.iconImage(CatchXConst.DELETE_IMG_ID),
                PropertyFactory.iconSize(0.8f),
                PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER),
                PropertyFactory.iconOffset(new Float[]{0f, -50f}));
        mCalloutLayer.setFilter(Expression.eq(Expression.get("selected"), true));

        // Placed above the history layer so the callout draws over history points; that layer has
        // to exist in the style already.
        mMapboxMap.getStyle().addLayerAbove(mCalloutLayer, CatchXConst.HISTORY_LAYER_ID);
        mMapboxMap.getStyle().addLayer(mMissionLineLayer);
        mMapboxMap.getStyle().addLayer(mRtlLineLayer);
    }

    private void init() {
        initImage();
        initSource();
        initLayer();
    }

    @Override
    public void showLayer(boolean polygon) {
        if (polygon) {
            mMissionLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            mRtlLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            mCalloutLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            for (MissionPoint missionPoint : mTaskPoints) {
                missionPoint.getLayer().setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }
        } else {
            mMissionLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            mRtlLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            mCalloutLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            for (MissionPoint missionPoint : mTaskPoints) {
                missionPoint.getLayer().setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public boolean regionRun() {
        return true;
    }

    @Override
    public boolean canrun() {
        // A mission can run once at least one task point exists and a current point is set.
        return mTaskPoints.size() > 0 && mMissionPoint != null;
    }

    /**
     * Persists the point as a MyPoints record with its coordinates as strings, then draws it with
     * a source, an image and a layer that all use serialNo as their id. It then makes the point
     * the current target, appends it to the point lists, redraws the route and posts it for the
     * history list.
     */
    public void addPoint(LatLng latLng, String distance, String serialNo) {
        Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        MyPoints myPoints = new MyPoints();
        myPoints.setLat(String.valueOf(latLng.getLatitude()));
        myPoints.setLot(String.valueOf(latLng.getLongitude()));
        myPoints.setType(6);
        myPoints.setDrone_version("CatchX");
        myPoints.setDataType("0");
        myPoints.setInsert(true);
        // Save time is stored in whole seconds; for example 12345678 ms becomes "12345".
        myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        myPoints.setSerialNum(serialNo);
        TelrolioDBManager.getInstance().savePoint(myPoints);
        Feature feature = Feature.fromGeometry(point);
        GeoJsonSource geoJsonSource = new GeoJsonSource(serialNo, FeatureCollection.fromFeature(feature));
        mMapboxMap.getStyle().addSource(geoJsonSource);
        mMapboxMap.getStyle().addImage(serialNo, Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                R.mipmap.catchx_point_blue_normal)));
        // Source and layer share the serialNo id, so clearMission and the delete dialog can reach
        // the source through getSourceId.
        SymbolLayer symbolLayer = new SymbolLayer(serialNo, serialNo);
        symbolLayer.setProperties(PropertyFactory.iconImage(serialNo),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.9f),
                PropertyFactory.textField(distance),
                PropertyFactory.textColor(Color.BLACK),
                PropertyFactory.textSize(12f),
                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                PropertyFactory.textAllowOverlap(true));
        mMapboxMap.getStyle().addLayer(symbolLayer);


        // The serial number is the list size before the append, so the first point gets 1 and the
        // third gets 3.
        SymbDate symbDate = new SymbDate(latLng.getLatitude(),
                latLng.getLongitude(), mTaskPoints.size() + 1);
        symbDate.setDistance(distance);
        mMissionPoint = new MissionPoint();
        mMissionPoint.setLatitude(latLng.getLatitude());
        mMissionPoint.setLongitude(latLng.getLongitude());
        mMissionPoint.setDistance(distance);
        mMissionPoint.setLayer(symbolLayer);
        mMissionPoint.setSymbDate(symbDate);
        mTaskPoints.add(mMissionPoint);
        symlistTemp.add(symbDate);
        mEditpolyPoints.add(point);
        updateMapLayer();

        // The keys point_serial_num, point_lat and point_lng are the same keys clickHistoryPoint
        // reads back from the history, fish, manual and history-add layers.
        feature.addStringProperty("point_serial_num", serialNo);
        feature.addStringProperty("point_serial_num", serialNo);
        feature.addStringProperty("point_lat", String.valueOf(point.latitude()));
        feature.addStringProperty("point_lng", String.valueOf(point.longitude()));
        EventBus.getDefault().post(new SaveHistoryEvent(feature));
        // After the append the list holds at least one point, so the second argument is 1 here.
        Define.SendMainHanderMsg(500, (mTaskPoints.size() <= 0) ? 0 : 1,
                0);
    }

    /**
     * Adds a stored point as the current target after the same guards, in the same order, as
     * onMapLongClick. Unlike addPoint, it writes nothing to the database and posts nothing on the
     * event bus.
     */
    public void addHistoryPoint(SymbDate symbDate, String distance) {
        LatLng latLng = new LatLng(symbDate.lat, symbDate.lng);
        // The location is read from the view model before the guards, and the safe-distance check
        // below measures from it rather than from the home point used for the route lines.
        LatLng location = mViewModel.location.getValue();
        LatLng uavHome = new LatLng(location.getLatitude(), location.getLongitude());
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        if (mMissionPoint != null) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }
        // distanceTo gives metres, which are compared with the saved safe distance; a point
        // farther away is rejected with a toast.
        if (latLng.distanceTo(uavHome) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext, mContext.getResources()
                    .getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }
        Point point = Point.fromLngLat(symbDate.lng, symbDate.lat);
        Feature feature = Feature.fromGeometry(point);
        // Source and layer ids are "history" plus the incoming serial number. They are fixed
        // before that number is overwritten further down, and clearMission still finds the source
        // through the layer's source id.
        GeoJsonSource geoJsonSource = new GeoJsonSource("history" + symbDate.serialNo,
                FeatureCollection.fromFeature(feature));
        mMapboxMap.getStyle().addSource(geoJsonSource);
        // A point that already carries switches gets the green icon and is marked checked;
        // otherwise it gets the blue icon. Either image id is keyed by the list size plus one.
        boolean isSwitch = symbDate.getSwitchs() != null && symbDate.getSwitchs().size() > 0;
        if (isSwitch) {
            symbDate.setSwitchsCheck(true);
            mMapboxMap.getStyle().addImage("editpoly_icon_id_select" + (mTaskPoints.size() + 1),
                    Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.catchx_point_green_normal)));
        } else {
            symbDate.setSwitchsCheck(false);
            mMapboxMap.getStyle().addImage("editpoly_icon_id" + (mTaskPoints.size() + 1),
                    Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.catchx_point_blue_normal)));
        }
        SymbolLayer symbolLayer = new SymbolLayer("history" + symbDate.serialNo, "history"
                + symbDate.serialNo);
        symbolLayer.setProperties(PropertyFactory.iconImage(isSwitch ? "editpoly_icon_id_select"
                        + (mTaskPoints.size() + 1)
                        : "editpoly_icon_id" + (mTaskPoints.size() + 1)),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.9f),
                PropertyFactory.textField(distance),
                PropertyFactory.textColor(Color.BLACK),
                PropertyFactory.textSize(12f),
                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                PropertyFactory.textAllowOverlap(true));
        // Renumbers the point to the next position, which matches the number used in the image ids
        // above; clearHopper later rebuilds "editpoly_icon_id" plus this number.
        symbDate.setSerialNo(mTaskPoints.size() + 1);
        mMissionPoint = new MissionPoint();
        mMissionPoint.setLatitude(latLng.getLatitude());
        mMissionPoint.setLongitude(latLng.getLongitude());
        mMissionPoint.setDistance(distance);
        mMissionPoint.setLayer(symbolLayer);
        mMissionPoint.setSymbDate(symbDate);
        mMapboxMap.getStyle().addLayer(symbolLayer);
        mTaskPoints.add(mMissionPoint);
        mEditpolyPoints.add(point);
        symlistTemp.add(symbDate);
        updateMapLayer();
        Define.SendMainHanderMsg(500, (mTaskPoints.size() <= 0) ? 0 : 1,
                0);
    }

    @Override
    public void dismissDelete() {
        if (mPopSource != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(0,
                    0));
            feature.addBooleanProperty("selected", false);
            mPopSource.setGeoJson(feature);
        }
    }

    @Override
    public void initSwtichMapPoint() {

    }

    /**
     * Measures from the home point when there are no task points, otherwise from the last task
     * point. The result has two decimals in the English locale, so it always uses a dot, followed
     * by "m"; for example 12.3456 becomes "12.35m".
     */
    private String getDistance(LatLng latLng) {
        LatLng pLatLng;
        if (mTaskPoints.size() == 0) {
            pLatLng = Define.getIns().uavCatchx.getCatchXhome();
        } else {
            MissionPoint point = mTaskPoints.get(mTaskPoints.size() - 1);
            pLatLng = new LatLng(point.getLatitude(), point.getLongitude());
        }
        return String.format(Locale.ENGLISH, "%.2f",
                Define.getIns().distance(pLatLng, latLng)) + "m";
    }

    @Override
    public boolean runMiss(Context context) {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0f, 0f, 0f, 0f, 1f, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean status) {
                if (status) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1f,
                            0f, 0f, 0f, new IMavlinkAck() {
                                @Override
                                public void ackReturn(boolean status) {
                                    if (status) {
                                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f,
                                                10f, 0f, 0f, new IMavlinkAck() {
                                                    @Override
                                                    public void ackReturn(boolean status) {
                                                        if (status) {
                                                            Define.SendMainHanderMsg(501, 0, 0);
                                                        } else {
                                                            Define.SendMainHanderMsg(503, 0, 0);
                                                        }
                                                    }
                                                });
                                    } else {
                                        Define.SendMainHanderMsg(503, 0, 0);
                                    }
                                }
                            });
                } else {
                    Define.SendMainHanderMsg(503, 0, 0);
                }
            }
        });
        return true;
    }

    @Override
    public void updateMapLayer() {
        ArrayList<Point> points = new ArrayList<>();
        ArrayList<Point> lastPoints = new ArrayList<>();
        points.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
        // Holds the last point seen by the loop, which is the end of the red line.
        Point c_point = null;
        for (MissionPoint point : mTaskPoints) {
            points.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            c_point = Point.fromLngLat(point.getLongitude(), point.getLatitude());
        }
        if (points.size() > 1) {
            lastPoints.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                    Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
            if (c_point != null) {
                lastPoints.add(c_point);
            }
        }
        if (mMissionLineSource != null) {
            mMissionLineSource.setGeoJson(LineString.fromLngLats(points));// 添加路径轨迹
        }
        if (mRtlLineSource != null) {
            mRtlLineSource.setGeoJson(LineString.fromLngLats(lastPoints));
        }
    }

    @Override
    public void clearMission() {

        for (MissionPoint missionPoints : mTaskPoints) {
            mMapboxMap.getStyle().removeLayer(missionPoints.getLayer());
            mMapboxMap.getStyle().removeSource(missionPoints.getLayer().getSourceId());
        }
        mTaskPoints.clear();
        mMissionPoint = null;

        wps1.clear();
        wps.clear();
        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    /**
     * Unlike clearMission, leaves the points in mTaskPoints and on the map. It only drops the
     * current target and the built mission, which lets a new target be added.
     */
    public void toMissionPointComplete() {
        mMissionPoint = null;
        wps1.clear();
        wps.clear();
        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    @Override
    public void release() {
        if (mMapboxMap != null) {
            if (mMapboxMap.getStyle() != null) {
                for (MissionPoint missionPoints : mTaskPoints) {
                    mMapboxMap.getStyle().removeLayer(missionPoints.getLayer());
                    mMapboxMap.getStyle().removeSource(missionPoints.getLayer().getSourceId());
                }
                mTaskPoints.clear();
                mMapboxMap.getStyle().removeLayer(CatchXConst.LINE_RTL_LAYER_ID);
                mMapboxMap.getStyle().removeLayer(CatchXConst.LINE_MISSION_LAYER_ID);
                mMapboxMap.getStyle().removeSource(CatchXConst.MISSION_SOURCE_ID);
                mMapboxMap.getStyle().removeSource(CatchXConst.LINE_RTL_SOURCE_ID);
                mMapboxMap.getStyle().removeSource(CatchXConst.LINE_MISSION_SOURCE_ID);

                mMapboxMap.getStyle().removeLayer(CatchXConst.POP_LAYER_ID);
                mMapboxMap.getStyle().removeSource(CatchXConst.POP_SOURCE_ID);

                Define.SendMainHanderMsg(500, 0, 0);
            }
        }
    }

    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_CAST;
    }

    @Override
    public void onMapLongClick(LatLng point) {
        LatLng location = mViewModel.location.getValue();
        LatLng uavHome = new LatLng(location.getLatitude(), location.getLongitude());
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
            ToastUtils.showShort(mContext.getResources()
                    .getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtils.showShort(mContext.getResources()
                    .getString(R.string.catchx_point_no_select_point1));
            return;
        }
        if (mMissionPoint != null) {
            ToastUtils.showShort(mContext.getResources()
                    .getString(R.string.catchx_point_no_select_point2));
            return;
        }
        if (point.distanceTo(uavHome) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            ToastUtils.showShort(mContext.getResources()
                    .getString(R.string.catchx_point_beyond_distance));
            return;
        }
        String catchXTaskWhetherAdd;
        if (mTaskPoints.size() == 0) {
            catchXTaskWhetherAdd = mContext.getResources()
                    .getString(R.string.catchx_task_whether_add_point1);
        } else {
            catchXTaskWhetherAdd = mContext.getResources()
                    .getString(R.string.catchx_task_whether_add_point2);
        }
        String mdistance = getDistance(point);
        // The chosen string resource is used as a format pattern that receives the distance text.
        String addPoint = String.format(Locale.ENGLISH, catchXTaskWhetherAdd, mdistance);
        SingleDialog.showDoubleDialog(mContext, addPoint,
                mContext.getResources().getString(R.string.catchx_cancel),
                mContext.getResources()
                        .getString(R.string.catchx_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                        // A random UUID becomes the id of the point's database record, source,
                        // image and layer.
                        addPoint(point, mdistance,
                                UUID.randomUUID().toString());
                        Define.SendMainHanderMsg(111, 1, 0);
                    }
                });
    }

    @Override
    public int onMapClick(LatLng point) {
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
            return 0;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            return 0;
        }
        mSelectPointLayer = null;
        final PointF pixel = mMapboxMap.getProjection().toScreenLocation(point);
        // A box from 1 px left and above the tap to 1 px right and below it, so it is 2 px wide
        // and 2 px high.
        RectF rectF = new RectF(pixel.x - 1, pixel.y - 1, pixel.x + 1, pixel.y + 1);
        // The callout is hit-tested at the exact tap pixel rather than in the box.
        List<Feature> insertFeature = mMapboxMap.queryRenderedFeatures(pixel, CatchXConst.POP_LAYER_ID);
        if (insertFeature.size() > 0) {
            clickHopperDel(insertFeature);
            return 0;
        } else {
            clickMissionPoint(rectF);
            if (mSelectPointLayer == null) {
                clickHistoryPoint(rectF);
            }
        }
        return 0;
    }

    /**
     * If the tapped callout names a layer that still exists in the style, clearHopper resets that
     * layer. The callout is then hidden by posting the same feature back with selected=false.
     */
    private void clickHopperDel(List<Feature> insertFeature) {
        String mLayerID = insertFeature.get(0).getStringProperty("selected_layer_id");
        if (mLayerID != null) {
            SymbolLayer symbolLayer = (SymbolLayer) mMapboxMap.getStyle().getLayer(mLayerID);
            if (symbolLayer != null) {
                clearHopper(symbolLayer);
            }
        }
        insertFeature.get(0).addBooleanProperty("selected", false);
        mPopSource.setGeoJson(insertFeature.get(0));
    }

    /**
     * Only the current target can be hit here. On confirmation it is removed from the list, then
     * its layer and source are removed, the route is redrawn without it, and the target is
     * cleared.
     */
    private void clickMissionPoint(RectF rectF) {
        if (mMissionPoint == null) {
            return;
        }
        final List<Feature> pointFeatures = mMapboxMap.queryRenderedFeatures(rectF, mMissionPoint.getLayer().getId());
        if (pointFeatures.size() > 0) {
            mSelectPointLayer = mMissionPoint.getLayer();
        }
        if (mSelectPointLayer == null) {
            return;
        }
        SingleDialog.showDoubleDialog(mContext, mContext.getResources()
                        .getString(R.string.catchx_point_delete),
                mContext.getResources().getString(R.string.catchx_cancel),
                mContext.getResources()
                        .getString(R.string.catchx_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTaskPoints.remove(mMissionPoint);
                        mMapboxMap.getStyle().removeLayer(mSelectPointLayer);
                        mMapboxMap.getStyle().removeSource(mSelectPointLayer.getSourceId());

                        // Runs after the removal from mTaskPoints, so the redrawn route no longer
                        // passes through the deleted point.
                        updateMapLayer();
                        mMissionPoint = null;
                        Define.SendMainHanderMsg(111, 0, 0);
                        SingleDialog.disDialog();
                    }
                });
    }

    /**
     * Returns early when the tap hits any task point, so a stored point drawn under an added point
     * does not open this dialog. Otherwise, a hit on the history, fish, manual or history-add
     * layer opens a dialog to delete the point or choose it as the target.
     */
    private void clickHistoryPoint(RectF rectF) {
        for (MissionPoint point : mTaskPoints) {
            final List<Feature> pointFeatures = mMapboxMap.queryRenderedFeatures(rectF, point.getLayer().getId());
            if (pointFeatures.size() > 0) {
                return;
            }
        }
        List<Feature> selectHistoryFeature = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.HISTORY_LAYER_ID);
        List<Feature> selectFishFeature = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.FISH_LAYER_ID);
        List<Feature> selectManualFeature = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.MANUAL_LAYER_ID);
        List<Feature> selectHistoryAddFeature = mMapboxMap.queryRenderedFeatures(rectF,
                CatchXConst.HISTORY_ADD_LAYER_ID);
        if (selectHistoryFeature.size() > 0 || selectHistoryAddFeature.size() > 0 ||
                selectFishFeature.size() > 0 || selectManualFeature.size() > 0) {
            // The dialog title is the fish point's serial number when a fish point was hit, and
            // empty otherwise.
            String title = "";
            if (selectFishFeature.size() > 0) {
                title = selectFishFeature.get(0).getStringProperty("point_serial_num");
            }
            SingleDialog.showOutAppDialog(mContext,
                    mContext.getResources().getString(R.string.catchx_choose_point_operation),
                    mContext.getResources().getString(R.string.catchx_choose_point),
                    mContext.getResources().getString(R.string.catchx_delete),
                    mContext.getResources().getString(R.string.catchx_cancel),
                    title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // Deletion follows the order history, fish, manual. A point found only
                            // on the history-add layer cannot be deleted here, only chosen. Each
                            // branch removes the database record and posts an event for whoever
                            // draws that layer.
                            if (selectHistoryFeature.size() > 0) {
                                String serialNum = selectHistoryFeature.get(0)
                                        .getStringProperty("point_serial_num");
                                List<String> deleteIds = new ArrayList<>();
                                deleteIds.add(serialNum);
                                TelrolioDBManager.getInstance().deletePoint(deleteIds);
                                EventBus.getDefault().post(new DeleteHistoryEvent(serialNum));
                            } else if (selectFishFeature.size() > 0) {
                                String serialNum = selectFishFeature.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serialNum);
                                EventBus.getDefault().post(new DeleteFishEvent(serialNum));
                            } else if (selectManualFeature.size() > 0) {
                                String serialNum = selectManualFeature.get(0).getStringProperty("point_serial_num");
                                List<String> deleteIds = new ArrayList<>();
                                deleteIds.add(serialNum);
                                TelrolioDBManager.getInstance().deletePoint(deleteIds);
                                EventBus.getDefault().post(new DeleteManualEvent(serialNum));
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // The "0" defaults are overwritten, because the dialog opens only when
                            // one of the four lists is non-empty; the lists are checked in the
                            // order history, fish, manual, history-add.
                            String lat = "0";
                            String lng = "0";
                            if (selectHistoryFeature.size() > 0) {
                                lat = selectHistoryFeature.get(0)
                                        .getStringProperty("point_lat");
                                lng = selectHistoryFeature.get(0)
                                        .getStringProperty("point_lng");
                            } else if (selectFishFeature.size() > 0) {
                                lat = selectFishFeature.get(0).getStringProperty("point_lat");
                                lng = selectFishFeature.get(0).getStringProperty("point_lng");
                            } else if (selectManualFeature.size() > 0) {
                                lat = selectManualFeature.get(0).getStringProperty("point_lat");
                                lng = selectManualFeature.get(0).getStringProperty("point_lng");
                            } else if (selectHistoryAddFeature.size() > 0) {
                                lat = selectHistoryAddFeature.get(0).getStringProperty("point_lat");
                                lng = selectHistoryAddFeature.get(0).getStringProperty("point_lng");
                            }
                            LatLng mLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            SymbDate symbDate = new SymbDate(mLatLng.getLatitude(),
                                    mLatLng.getLongitude(), mTaskPoints.size() + 1);
                            // The distance is measured before the point is added, so it runs from
                            // the current last point, or from home when the list is empty.
                            // addHistoryPoint then applies its own guards again.
                            symbDate.setDistance(getDistance(mLatLng));
                            addHistoryPoint(symbDate, getDistance(mLatLng));
                        }
                    });
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public boolean createMission() {
        wps.clear();
        LatLng home = Define.getIns().uavCatchx.getCatchXhome();
        int homelat = (int) (home.getLatitude() * 1E7);
        int homelon = (int) (home.getLongitude() * 1E7);
        /*
         * 航点1 : 返航点
         */
        wps.add(Define.createWPmission(wps.size(), 0, 0, 16,
                0, 0, 0, 0, homelat, homelon, 1));
        wps1.add(-1);

        /*
         * 检测喷撒对象
         */
        int lat = (int) (mMissionPoint.getLatitude() * 1E7);
        int lon = (int) (mMissionPoint.getLongitude() * 1E7);

        wps1.add(0);
        // The target item carries the switch count. It gets the value 5 when no switch is
        // selected, otherwise the saved cast-stop time from preferences.
        wps.add(Define.createWPmission(wps.size(), 0, 3,
                16, mMissionPoint.switchs.size() == 0 ? 5 :
                        TelrolioApp.pref.getCatchX_CASTSTOP_TIME(), 0, 0, mMissionPoint.switchs.size(), lat, lon, 0));


        /*
         * 航点上执行的操作
         */
        for (int i = 0; i < mMissionPoint.switchs.size(); i++) {
            wps1.add(-1);
            // One item per selected switch, in the order stored on the target. Each carries the
            // switch number that showHopperDialog took from the checkbox index.
            wps.add(Define.createWPmission(wps.size(), 0, 3,
                    181, mMissionPoint.switchs.get(i), 1, 0, 0, 0, 0,
                    0));
        }

        wps1.add(-2);
        wps.add(Define.createWPmission(wps.size(), 0, 0, 31,
                0, 0, (float) 0.1, 0, homelat, homelon, 1));
        wps1.add(-3);
        wps.add(Define.createWPmission(wps.size(), 0, 0, 31,
                0, 0, (float) 0.1, 0, homelat, homelon, 1));
        return true;
    }

    @Override
    public boolean sendMissionCount() {
        msg_mission_count msg = new msg_mission_count();
        msg.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg);
        return true;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int index) {
        // Returns null for any index at or beyond the end of the list.
        if (index >= wps.size()) {
            return null;
        }
        msg_mission_item_int item = wps.get(index);
        return item;
    }

    @Override
    public void reachedWP(int wp) {
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
            if (wps.size() <= 0 || wp >= wps.size()) {
                Define.getIns().uihandler.removeMessages(702);
            } else {
                reached_index++;
                msg_mission_item_int item = wps.get(wp);
                Log.d(TAG, item.toString());
                int cmd = item.command;
                switch (cmd) {
                    case 16: {
                        /*
                         * 喷洒信息
                         */
                        if ((int) item.param4 != 0) {
                            Log.i(TAG, "第" + String.valueOf(wps1.get(wp)) + "点");
                            // Reads the target's switches before toMissionPointComplete clears
                            // mMissionPoint on the next lines; reversing that order would lose the
                            // target.
                            Define.SendMainHanderMsg(606, wp, 0, mMissionPoint.getSwitchs());
                            Define.SendMainHanderMsg(401, 0, 0);
                            toMissionPointComplete();
                        } else {
                            showHopperSelectDialog(wp);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116,1,0);
        dismissDelete();
        wps1.clear();
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f, 5f, 0f, 0f, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean status) {
                if (status) {
                    Define.getIns().isPhoneRtl = true ;
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f, 11f, 0f, 0f, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean status) {
                            Define.SendMainHanderMsg(116,0,0);
                            Define.getIns().isPhoneRtl = false ;
                            if (status) {

                                symlistTemp.clear();
                                reached_index = -1;
                                Define.SendMainHanderMsg(700, 0, 0);
                                Define.SendMainHanderMsg(502, 0, 0);
                            } else {
                                ToastUtils.showShort("rtl fail");
                            }
                        }
                    });
                } else {
                    Define.SendMainHanderMsg(116,0,0);
                    Define.getIns().isPhoneRtl = false ;
                    ToastUtils.showShort("rtl fail");
                }
            }
        });
    }

    @Override
    public void stopMiss() {
        // Sent without an acknowledgement callback, so the result is not checked; continueMiss
        // does the same with mode 10, the mode runMiss sets last.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f, 5f, 0f, 0f, null);
    }

    @Override
    public void continueMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f, 10f, 0f, 0f, null);
    }

    /**
     * Needs a current target. It clears the cast flag for each of the target's switches, empties
     * that same list object so the target itself loses its switches, and restores the blue icon
     * and the distance label on the given layer.
     */
    public void clearHopper(SymbolLayer layer) {
        List<Integer> switchList = mMissionPoint.switchs;
        for (int i = 0; i < switchList.size(); i++) {
            Define.castflag[switchList.get(i)] = false;
        }
        switchList.clear();
        layer.setProperties(PropertyFactory.textField(""));
        SymbDate symbDate = mMissionPoint.getSymbDate();
        // Uses the point's serial number in the image id, so the image replaces the one registered
        // when the point was added without switches.
        mMapboxMap.getStyle().addImage("editpoly_icon_id" + symbDate.getSerialNo(),
                Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                        R.mipmap.catchx_point_blue_normal)));
        layer.setProperties(PropertyFactory.iconImage("editpoly_icon_id" + symbDate.getSerialNo()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.9f),
                PropertyFactory.textField(symbDate.getDistance()),
                PropertyFactory.textColor(Color.BLACK),
                PropertyFactory.textSize(12f),
                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                PropertyFactory.textAllowOverlap(true));
    }

    private void initImage() {
    }

    @Override
    public void delALLPointSpace() {
        if (mTaskPoints.size() > 0) {
            for (MissionPoint missionPoints : mTaskPoints) {
                SymbolLayer symbolLayer = missionPoints.getLayer();
                SymbDate symbDate = missionPoints.getSymbDate();
                List<Integer> switchList = missionPoints.switchs;
                for (int i = 0; i < switchList.size(); i++) {
                    Define.castflag[switchList.get(i)] = false;
                }
                missionPoints.switchs.clear();
                symbolLayer.setProperties(PropertyFactory.textField(""));
                mMapboxMap.getStyle().addImage("editpoly_icon_id"
                                + symbDate.getSerialNo(),
                        Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                                R.mipmap.catchx_point_blue_normal)));
                symbolLayer.setProperties(PropertyFactory.iconImage("editpoly_icon_id"
                                + symbDate.getSerialNo()),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize(0.9f),
                        PropertyFactory.textField(symbDate.getDistance()),
                        PropertyFactory.textColor(Color.BLACK),
                        PropertyFactory.textSize(12f),
                        PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                        PropertyFactory.textAllowOverlap(true));
            }

        }
    }

    @Override
    public int getPointSize() {
        return mTaskPoints.size();
    }


    @Override
    public void missionComplete() {
        symlistTemp.clear();
        reached_index = -1;
        wps1.clear();
        Define.SendMainHanderMsg(401, 0, 0);
        toMissionPointComplete();
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> list, SonarPoint point) {

    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> listPoint, SonarPoint point, int place) {

    }

    @Override
    public void hidePoint(Activity activity, boolean ishow) {
    }

    /**
     * 显示选择喷洒设备对话框
     */
    private void showHopperDialog(final SymbolLayer selectLayer) {
        SingleDialog.showHopperDialog(mContext, mTaskPoints, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleDialog.disDialog();
            }
        }, new CallBackUIPoint() {
            @Override
            public void onPositiveClick(CheckBox[] mcheck) {
                SymbDate symbDate = mMissionPoint.getSymbDate();
                List<Integer> mList = new ArrayList<>();
                for (int i = 0; i < mcheck.length; i++) {
                    if (mcheck[i].isEnabled() && mcheck[i].isChecked()) {
                        mList.add(i);
                        mMapboxMap.getStyle().addImage("editpoly_icon_id_select"
                                        + symbDate.getSerialNo(),
                                Objects.requireNonNull(ContextCompat.getDrawable(mContext,
                                        R.mipmap.catchx_point_green_normal)));
                        selectLayer.setProperties(PropertyFactory.iconImage("editpoly_icon_id_select"
                                        + symbDate.getSerialNo()),
                                PropertyFactory.iconAllowOverlap(true),
                                PropertyFactory.iconIgnorePlacement(true),
                                PropertyFactory.iconSize(0.8f),
                                PropertyFactory.textField(symbDate.getDistance()),
                                PropertyFactory.textColor(Color.BLACK),
                                PropertyFactory.textSize(12f),
                                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                                PropertyFactory.textAllowOverlap(true));
                        symbDate.setSwitchsCheck(true);
                        Define.castflag[i] = true;
                    }
                }
                // Entries are matched by serial number, so a point added twice under different
                // numbers keeps separate lists.
                for (int i = 0; i < symlistTemp.size(); i++) {
                    if (symlistTemp.get(i).serialNo == symbDate.serialNo) {
                        symlistTemp.get(i).setSwitchs(mList);
                        symbDate.setSwitchs(mList);
                    }
                }
                mMissionPoint.setSwitchs(mList);
                SingleDialog.disDialog();
            }
        });

    }

    private void showHopperSelectDialog(final int wp) {
        // Marks a dialog as open only when none is marked, then ends the run the same way as the
        // non-zero branch in reachedWP, without posting 606.
        if (Define.havedlg == 0) {
            Define.havedlg = 1;
        }
        Define.SendMainHanderMsg(401, 0, 0);
        toMissionPointComplete();
    }

    @Override
    public boolean createSonarPoint(List<SonarPoint> list, SonarPoint broadcastPoint) {
        return true;
    }

    /**
     * 开关喷洒装置
     */
    private void throwShippingSpace(final CheckBox[] mcheck) {
        final List<Integer> mList = new ArrayList<>();
        for (int i = 0; i < mcheck.length; i++) {
            if (mcheck[i].isEnabled() && mcheck[i].isChecked()) {
                Define.castflag[i] = true;
                mList.add(i);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Integer option : mList) {
                    int opt = 3;
                    switch (option) {
                        case 0:
                            opt = 0;
                            break;
                        case 1:
                            opt = 1;
                            break;
                        case 2:
                            opt = 0;
                            break;
                        case 3:
                            opt = 3;
                            break;
                        default:
                            opt = 4;
                            break;
                    }
                    Define.SendCommand(181, opt, 1f,
                            0f, 0f, new IMavlinkAck() {
                                @Override
                                public void ackReturn(boolean status) {
                                }
                            });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    /**
     * 启动一个定时器
     */
    private void ThreadCountdown() {
        countdown = 0;
        isStop = true;
        if (threadtime != null) {
            threadtime = null;
        }
        threadtime = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isStop && countdown < 30) {
                    countdown++;
                    if (countdown == 29 && CommonUntil.isContextExisted(mContext)) {
                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1f, 10f, 0f, 0f, null);
                        SingleDialog.disDialog();
                        Define.havedlg = 0;
                        Define.getIns().uihandler.removeMessages(702);
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        threadtime.start();
    }

    /**
     * 停止定时器
     */
    private void stopThread(boolean stopThread) {
        isStop = stopThread;
    }
}
