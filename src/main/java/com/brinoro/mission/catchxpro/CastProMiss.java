/*
 * Builds and runs a cast mission of at most two target points on a Mapbox map. Points come from a
 * confirmed long press or from tapped history, fish, manual or added-history markers. Each point
 * gets its own GeoJSON source, icon image and symbol layer, held in the insertion-ordered
 * mTaskPoints map, whose order drives both the drawn lines and the waypoint order. createMission
 * must run before sendMissionCount and getwpItem serve the waypoint list, and runMiss then starts
 * it through chained acknowledged commands. During flight reachedWP maps waypoint indices back to
 * point data through wps1 and symlistTemp, then either prompts for hoppers or reports the preset
 * ones.
 */
package com.brinoro.mission.catchxpro;

import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.DELETE_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.FISH_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.HISTORY_ADD_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.HISTORY_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.LINE_MISSION_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.LINE_MISSION_SOURCE_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.LINE_RTL_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.LINE_RTL_SOURCE_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.MANUAL_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.MISSION_SOURCE_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.POINT_BLUE_SOURCE;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.POINT_GREEN_SOURCE;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.POP_LAYER_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.POP_SOURCE_ID;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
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
import com.brinoro.ack.AckState;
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
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteFishEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteManualEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.CallBackUIPoint;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.TelrolioLog;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CastProMiss implements MissInc {

  /**
   * Counts reach events handled by reachedWP, starting from -1. It is reset to -1 on mission end,
   * on a successful return, on missionComplete and on point deletion. showHopperSelectDialog
   * compares it with wps.size() - 1 to choose between the next-home and next-spot messages.
   */
  private int reached_index = -1;
  private static final String TAG = "CastProMiss";
  /**
   * Waypoint items built by createMission; getwplist, getwpsize, getwpItem and sendMissionCount
   * all read this same list.
   */
  private ArrayList<msg_mission_item_int> wps = new ArrayList<>();
  /**
   * Runs alongside wps and holds one marker per waypoint: the point's position for a point
   * waypoint, -1 for home and hopper items, -2 for the command 20 item and -3 for the final item.
   * createMission appends to it without clearing it. clearMission, rtl, missionComplete and the
   * end branch of reachedWP empty it.
   */
  private ArrayList<Integer> wps1 = new ArrayList<>();
  private MapboxMap mMapboxMap;
  private Context mContext;
  private WORKTYPE type;
  /**
   * Numeric suffix for the per-point source, layer and image IDs. It is set to 1 by init,
   * clearMission, release and point deletion, and increases after each added point. A value of 1
   * tells getDistance and onMapLongClick to measure from home rather than from the previous point.
   */
  private int sycount = 0;
  private LineLayer mMissionLineLayer;
  private GeoJsonSource mMissionLineSource;
  private LineLayer mRtlLineLayer;
  private GeoJsonSource mRtlLineSource;
  private SymbolLayer mCalloutLayer;
  private GeoJsonSource mPopSource;
  private SymbolLayer mSelectPointLayer;
  /**
   * LinkedHashMap, so iteration follows insertion. That order is the waypoint order in
   * createMission, the line order in updateMapLayer and the hit-test order in clickMissionPoint.
   */
  private HashMap<SymbolLayer, SymbDate> mTaskPoints = new LinkedHashMap<>();
  /**
   * createMission rebuilds this list in mTaskPoints order, and reachedWP looks entries up with the
   * position stored in wps1.
   */
  private List<SymbDate> symlistTemp = new ArrayList<>();//与航点一一对应的点位数据
  private boolean isPointShow;
  private ArrayList<Point> mEditpolyPoints = new ArrayList<>();
  private List<_point> polygonSet = new ArrayList<>();
  private CatchXSharedViewModel mViewModel;
  private List<SymbolLayer> layerList = new ArrayList<>();

  /**
   * Prefixes for the per-point source and layer IDs; a number is appended to each, so the first
   * point after init uses cast_p_source_1 and cast_p_lay_1.
   */
  public final String p_source = "cast_p_source_";
  public final String p_lay = "cast_p_lay_";
  /**
   * Previous point used for the distance label of the next one. It is replaced by the home
   * position whenever sycount is 1.
   */
  LatLng last = null;
  /**
   * Controls the countdown thread: the loop keeps running while isStop is true and countdown, in
   * seconds, stays below 30.
   */
  private boolean isStop = true;
  private int countdown = 0;
  private Thread threadtime = null;

  /**
   * The map style must already be loaded, since init calls getStyle() right away. The style must
   * also hold the layer HISTORY_LAYER_ID, because the callout layer is placed above it.
   */
  public CastProMiss(WORKTYPE type, MapboxMap mMapboxMap, Context context, boolean isPointShow,
      CatchXSharedViewModel mViewModel) {
    this.type = type;
    this.mMapboxMap = mMapboxMap;
    this.mContext = context;
    this.isPointShow = isPointShow;
    this.mViewModel = mViewModel;
    init();
  }

  /**
   * Creates three empty sources: mission line, return line and callout. Each is added only when
   * the style has no source with that ID yet, so calling init again after a style switch does not
   * add duplicates.
   */
  private void initSource() {
    mMissionLineSource = new GeoJsonSource(LINE_MISSION_SOURCE_ID,
        FeatureCollection.fromFeatures(new Feature[]{}));
    mRtlLineSource = new GeoJsonSource(LINE_RTL_SOURCE_ID,
        FeatureCollection.fromFeatures(new Feature[]{}));
    mPopSource = new GeoJsonSource(POP_SOURCE_ID,
        FeatureCollection.fromFeatures(new Feature[]{}));
    if (mMapboxMap.getStyle().getSource(LINE_MISSION_SOURCE_ID) == null) {
      mMapboxMap.getStyle().addSource(mMissionLineSource);
    }
    if (mMapboxMap.getStyle().getSource(LINE_RTL_SOURCE_ID) == null) {
      mMapboxMap.getStyle().addSource(mRtlLineSource);
    }
    if (mMapboxMap.getStyle().getSource(POP_SOURCE_ID) == null) {
      mMapboxMap.getStyle().addSource(mPopSource);
    }
  }

  private void initImage() {
  }

  /**
   * The mission line is white and the return line is red, both 2 px wide. The callout layer draws
   * the delete icon 50 px above its point, and only for features whose "selected" property is
   * true. dismissDelete and clickHopperDel hide the icon by setting that property to false.
   */
  private void initLayer() {
    mMissionLineLayer = new LineLayer(LINE_MISSION_LAYER_ID, LINE_MISSION_SOURCE_ID);
    mMissionLineLayer.setProperties(
        lineColor(Color.WHITE),
        lineWidth(2f)
    );

    mRtlLineLayer = new LineLayer(LINE_RTL_LAYER_ID, LINE_RTL_SOURCE_ID);
    mRtlLineLayer.setProperties(
        lineColor("#f23530"),
        lineWidth(2f)
    );

    mCalloutLayer = new SymbolLayer(POP_LAYER_ID, POP_SOURCE_ID);
    mCalloutLayer.setProperties(
        iconImage(DELETE_IMG_ID),
        iconSize(0.8f),
        iconAnchor(Property.ICON_ANCHOR_CENTER),
        iconOffset(new Float[]{0f, -50f})
    );
    mCalloutLayer.setFilter(eq(get("selected"), true));
    mMapboxMap.getStyle().addLayerAbove(mCalloutLayer, HISTORY_LAYER_ID);

    mMapboxMap.getStyle().addLayer(mMissionLineLayer);
    mMapboxMap.getStyle().addLayer(mRtlLineLayer);
  }

  /**
   * sycount is reset before anything is built, so the first point added afterwards is measured
   * from home.
   */
  private void init() {
    sycount = 1;
    initImage();
    initSource();
    initLayer();
  }

  /**
   * Switches every layer this class owns, including each per-point symbol layer, between visible
   * and hidden.
   */
  @Override
  public void showLayer(boolean b) {
    if (b) {
      mMissionLineLayer.setProperties(
          visibility(VISIBLE)
      );
      mRtlLineLayer.setProperties(
          visibility(VISIBLE)
      );
      mCalloutLayer.setProperties(
          visibility(VISIBLE)
      );
      for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
        symbolLayer.setProperties(
            visibility(VISIBLE)
        );
      }

    } else {
      mMissionLineLayer.setProperties(
          visibility(NONE)
      );
      mRtlLineLayer.setProperties(
          visibility(NONE)
      );
      mCalloutLayer.setProperties(
          visibility(NONE)
      );
      for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
        symbolLayer.setProperties(
            visibility(NONE)
        );
      }
    }
  }

  /**
   * A mission can run once at least one point has been added.
   */
  @Override
  public boolean canrun() {
    return mTaskPoints.size() > 0;
  }

  /**
   * Only called after the user confirms a long press. Two points is the cap, so the
   * POINT_BLUE_SOURCE index below is always 0 or 1.
   */
  public void addPoint(LatLng latLng, String distance, String serialNum) {
    if (mTaskPoints.size() >= 2) {
      return;
    }
    Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());

    //save the point to the database
    MyPoints point1 = new MyPoints();
    point1.setLat(String.valueOf(latLng.getLatitude()));
    point1.setLot(String.valueOf(latLng.getLongitude()));
    point1.setType(6);
    point1.setDrone_version("CatchX");
    point1.setDataType("0");
    point1.setInsert(true);
    // The save time is stored in whole seconds, not milliseconds.
    point1.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
    point1.setSerialNum(serialNum);
    TelrolioDBManager.getInstance().savePoint(point1);

    Feature feature = Feature.fromGeometry(point);
    // The source, image and layer share the sycount suffix. For example, the first point after
    // init uses cast_p_source_1, editpoly_icon_id1 and cast_p_lay_1.
    GeoJsonSource source = new GeoJsonSource(p_source + sycount,
        FeatureCollection.fromFeature(feature));
    mMapboxMap.getStyle().addSource(source);
    mMapboxMap.getStyle().addImage("editpoly_icon_id" + sycount,
        Objects.requireNonNull(
            ContextCompat
                .getDrawable(mContext, POINT_BLUE_SOURCE[mTaskPoints.size()])));
    last = new LatLng(latLng.getLatitude(), latLng.getLongitude());

    SymbolLayer symbolLayer = new SymbolLayer(p_lay + sycount, p_source + sycount);
    symbolLayer.setProperties(
        iconImage("editpoly_icon_id" + sycount),
        iconAllowOverlap(true),
        iconIgnorePlacement(true),
        iconSize(0.8f),
        textField(distance),
        textFont(symbolLayer.getTextFont().value),
        textColor(Color.BLACK),
        textSize(12f),
        textOffset(new Float[]{0f, 0.5f}),
        textAllowOverlap(true)
    );
    mMapboxMap.getStyle().addLayer(symbolLayer);
    // The serial number is 1-based and the index is 0-based. The second point gets serial 2 and
    // index 1. clearHopper uses the index to pick its icon and the serial to name its image.
    SymbDate date = new SymbDate(latLng.getLatitude(), latLng.getLongitude(),
        mTaskPoints.size() + 1);
    date.setIndex(mTaskPoints.size());
    date.setDistance(distance);
    mTaskPoints.put(symbolLayer, date);
    symlistTemp.add(date);
    mEditpolyPoints.add(point);
    sycount++;
    // Redraws the mission and return lines so they include the new point.
    updateMapLayer();
    // These properties go on the feature sent with SaveHistoryEvent. They carry the serial number
    // and coordinates that the history markers are later read from in clickHistoryPoint.
    feature.addStringProperty("point_serial_num", serialNum);
    feature.addStringProperty("point_serial_num", serialNum);
    feature.addStringProperty("point_lat", String.valueOf(point.latitude()));
    feature.addStringProperty("point_lng", String.valueOf(point.longitude()));
    EventBus.getDefault().post(new SaveHistoryEvent(feature));
    // Message 500 carries 1 while any point exists and 0 otherwise; clearMission and release send
    // 0.
    Define.SendMainHanderMsg(500, mTaskPoints.size() > 0 ? 1 : 0, 0);
  }

  /**
   * Re-adds a point from an existing SymbDate. It is used by marker selection, by rebuilding after
   * deletion and by initSwtichMapPoint. The view model's location must already have a value, since
   * it is read without a null check. The point is refused with a toast when work is not ready,
   * when homing is selected, when two points already exist, or when it lies beyond the configured
   * safe distance from the current location.
   */
  public void addHistoryPoint(SymbDate pointDate, String distance) {
    LatLng latLng = new LatLng(pointDate.lat, pointDate.lng);

    LatLng location = mViewModel.location.getValue();
    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
    // judge status
    if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
      //状态是正在执行任务，执行归位，电量过低，就不添加
      ToastUtil.showToast(mContext,
          mContext.getResources().getString(R.string.catchx_point_no_select_point0));
      return;
    }

    if (Define.getIns().uavCatchx.isSelectHomeing) {//点击归位
      ToastUtil.showToast(mContext,
          mContext.getResources().getString(R.string.catchx_point_no_select_point1));
      return;
    }

    if (mTaskPoints != null && mTaskPoints.size() > 1) {
      //添加的点大于等于2不能添加
      ToastUtil.showToast(mContext,
          mContext.getResources().getString(R.string.catchx_point_no_select_point2));
      return;
    }

    double detal = latLng.distanceTo(currentLocation);
    if (detal > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
      Toast.makeText(mContext, mContext.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
      return;
    }

    Point point = Point.fromLngLat(pointDate.lng, pointDate.lat);
    Feature feature = Feature.fromGeometry(point);
    // The source ID uses sycount, while the layer below reads from p_source + (size + 1). The two
    // match only while sycount equals the point count plus one, which holds after init,
    // clearMission and the deletion rebuild.
    GeoJsonSource source = new GeoJsonSource(p_source + sycount,
        FeatureCollection.fromFeature(feature));
    mMapboxMap.getStyle().addSource(source);
    last = new LatLng(pointDate.lat, pointDate.lng);

    // A point that already has hopper indices gets the green icon, an image ID with "_select", and
    // its check flag set. Any other point gets the blue icon.
    boolean stopSwitch = pointDate.getSwitchs() != null && pointDate.getSwitchs().size() > 0;

    Drawable imageDrawable = stopSwitch ? Objects.requireNonNull(
        ContextCompat.getDrawable(mContext, POINT_GREEN_SOURCE[mTaskPoints.size()]))
        : Objects.requireNonNull(
            ContextCompat.getDrawable(mContext, POINT_BLUE_SOURCE[mTaskPoints.size()]));

    if (stopSwitch) {
      pointDate.setSwitchsCheck(true);
      mMapboxMap.getStyle().addImage("editpoly_icon_id_select" + (mTaskPoints.size() + 1),
          imageDrawable);
    } else {
      pointDate.setSwitchsCheck(false);
      mMapboxMap.getStyle().addImage("editpoly_icon_id" + (mTaskPoints.size() + 1),
          imageDrawable);
    }

    SymbolLayer symbolLayer = new SymbolLayer(p_lay + (mTaskPoints.size() + 1),
        p_source + (mTaskPoints.size() + 1));
    symbolLayer.setProperties(
        iconImage(
            stopSwitch ? "editpoly_icon_id_select" + (mTaskPoints.size() + 1)
                : "editpoly_icon_id" + (mTaskPoints.size() + 1)),
        iconAllowOverlap(true),
        iconIgnorePlacement(true),
        iconSize(0.8f),
        textField(distance),
        textColor(Color.BLACK),
        textSize(12f),
        textOffset(new Float[]{0f, 0.5f}),
        textAllowOverlap(true)
    );

    mMapboxMap.getStyle().addLayer(symbolLayer);
    // Renumbers the point to its new position, so a point re-added first becomes serial 1.
    pointDate.setSerialNo(mTaskPoints.size() + 1);
    mTaskPoints.put(symbolLayer, pointDate);
    mEditpolyPoints.add(point);
    symlistTemp.add(pointDate);
    sycount++;
    updateMapLayer();
    Define.SendMainHanderMsg(500, mTaskPoints.size() > 0 ? 1 : 0, 0);
  }

  /**
   * Rebuilds the mission after the map style changes. init re-creates the sources and layers, the
   * existing entries are copied, and mTaskPoints is cleared. Each point then goes back through
   * addHistoryPoint. That path applies the same state and distance checks, so a point that fails
   * them is not restored. Because init set sycount to 1, the first distance is measured from home.
   */
  @Override
  public void initSwtichMapPoint() {
    init();
    HashMap<SymbolLayer, SymbDate> mTaskPointsTemp = new LinkedHashMap<>();
    for (Map.Entry<SymbolLayer, SymbDate> entry : mTaskPoints.entrySet()) {
      mTaskPointsTemp.put(entry.getKey(), entry.getValue());
    }
    mTaskPoints.clear();
    for (Map.Entry<SymbolLayer, SymbDate> entry1 : mTaskPointsTemp.entrySet()) {
      SymbDate date = entry1.getValue();
      LatLng latLng = new LatLng(date.lat, date.lng);
      UUID uuid = UUID.randomUUID();
      String serial_num = uuid.toString();
      String distance = getDistance(latLng);
      addHistoryPoint(date, distance);
    }
  }

  /**
   * Hides the delete callout by replacing the callout source with a single unselected feature at
   * 0,0, which the layer filter leaves out.
   */
  @Override
  public void dismissDelete() {
    if (mPopSource != null) {
      Feature feature = Feature.fromGeometry(Point.fromLngLat(0, 0));
      feature.addBooleanProperty("selected", false);
      mPopSource.setGeoJson(feature);
    }
  }

  /**
   * Returns the distance from the previous point, or from home when sycount is 1, as two decimals
   * plus "m"; for example 12.3456 becomes "12.35m". Locale.ENGLISH keeps the decimal point a dot.
   * The method does not move last itself; the add methods do.
   */
  private String getDistance(LatLng location) {
    if (sycount == 1) {
      last = Define.getIns().uavCatchx.getCatchXhome();
    }
    return String.format(Locale.ENGLISH, "%.2f",
        Define.distance(last, location)) + "m";
  }

  /**
   * Each command is sent only after the previous one is acknowledged: set mission current, arm,
   * then set mode 10. Any failure posts 503 and full success posts 501. The method returns true at
   * once, before any acknowledgement arrives.
   */
  @Override
  public boolean runMiss(Context context) {
    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
      @Override
      public void ackReturn(boolean success) {
        if (success) {
          Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean success) {
              if (success) {
                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
                  @Override
                  public void ackReturn(boolean success) {
                    if (success) {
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

  /**
   * The mission line runs from home through the points in insertion order. The return line joins
   * home and the last point, but only when linepoints exceeds two, that is, when there are two
   * points. With one point, linepoints is home plus that point, size 2, so the return line is
   * empty. The home position must be set, since it is read without a null check.
   */
  @Override
  public void updateMapLayer() {
    ArrayList<Point> linepoints = new ArrayList<>();
    ArrayList<Point> linerpoint = new ArrayList<>();
    linepoints.add(
        Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
            Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
    Point lastPoint = null;
    for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
      SymbDate date = mTaskPoints.get(symbolLayer);
      linepoints.add(Point.fromLngLat(date.lng, date.lat));
      lastPoint = Point.fromLngLat(date.lng, date.lat);
    }

    if (linepoints.size() > 2) {
      linerpoint.add(
          Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
              Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
      if (lastPoint != null) {
        linerpoint.add(lastPoint);
      }
    }

    if (mMissionLineSource != null) {
      mMissionLineSource.setGeoJson(LineString.fromLngLats(linepoints));
    }
    if (mRtlLineSource != null) {
      mRtlLineSource.setGeoJson(LineString.fromLngLats(linerpoint));
    }
  }

  /**
   * Each layer is removed before its source. The lines are then redrawn from home alone, and
   * sycount goes back to 1 so the next point is measured from home.
   */
  @Override
  public void clearMission() {
    for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
      mMapboxMap.getStyle().removeLayer(symbolLayer);
      mMapboxMap.getStyle().removeSource(symbolLayer.getSourceId());
    }
    mTaskPoints.clear();
    symlistTemp.clear();
    wps1.clear();
    sycount = 1;
    updateMapLayer();
    Define.SendMainHanderMsg(500, 0, 0);
  }

  @Override
  public ArrayList<msg_mission_item_int> getwplist() {
    return wps;
  }

  /**
   * Does nothing when the map or its style is gone. Layers are removed before the sources they
   * read from, since the map style will not drop a source still used by a layer.
   */
  @Override
  public void release() {
    if (mMapboxMap != null && mMapboxMap.getStyle() != null) {
      for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
        mMapboxMap.getStyle().removeLayer(symbolLayer);
        mMapboxMap.getStyle().removeSource(symbolLayer.getSourceId());
      }
      mTaskPoints.clear();
      sycount = 1;
      mMapboxMap.getStyle().removeLayer(LINE_RTL_LAYER_ID);
      mMapboxMap.getStyle().removeLayer(LINE_MISSION_LAYER_ID);

      mMapboxMap.getStyle().removeSource(MISSION_SOURCE_ID);
      mMapboxMap.getStyle().removeSource(LINE_RTL_SOURCE_ID);
      mMapboxMap.getStyle().removeSource(LINE_MISSION_SOURCE_ID);
      mMapboxMap.getStyle().removeLayer(POP_LAYER_ID);
      mMapboxMap.getStyle().removeSource(POP_SOURCE_ID);
      Define.SendMainHanderMsg(500, 0, 0);
    }
  }

  /**
   * Always reports TYPE_CAST, whatever type the constructor received.
   */
  @Override
  public WORKTYPE getType() {
    return WORKTYPE.TYPE_CAST;
  }

  /**
   * Applies the same checks as addHistoryPoint, then asks for confirmation showing the distance to
   * the new point. The message resource is used as a format string that receives that distance. On
   * confirm, the point is added with a fresh random serial number and message 111 is posted with
   * 1.
   */
  @Override
  public void onMapLongClick(final LatLng point) {
    LatLng location = mViewModel.location.getValue();
    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
    // judge workStatus
    if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
      //状态是正在执行任务，执行归位，电量过低，就不添加
      ToastUtils.showShort(mContext.getResources().getString(R.string.catchx_point_no_select_point0));
      return;
    }

    if (Define.getIns().uavCatchx.isSelectHomeing) {
      ToastUtils.showShort(mContext.getResources().getString(R.string.catchx_point_no_select_point1));
      return;
    }

    if (mTaskPoints != null && mTaskPoints.size() > 1) {//添加的点大于等于2不能添加
      ToastUtils.showShort(mContext.getResources().getString(R.string.catchx_point_no_select_point2));
      return;
    }

    double detal = point.distanceTo(currentLocation);
    if (detal > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
      ToastUtils.showShort(mContext.getResources().getString(R.string.catchx_point_beyond_distance));
      return;
    }

    String msg = "";
    // With no point added since the last reset, the distance is measured from home and last is
    // moved there.
    if (sycount == 1) {
      msg = mContext.getResources().getString(R.string.catchx_task_whether_add_point1);
      last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(),
          Define.getIns().uavCatchx.getCatchXhome().getLongitude());
    } else {
      msg = mContext.getResources().getString(R.string.catchx_task_whether_add_point2);
    }

    final String distance = String.format(Locale.ENGLISH, "%.2f",
        Define.distance(last, point)) + "m";
    msg = String.format(Locale.ENGLISH, msg, distance);
    SingleDialog.showDoubleDialog(mContext, msg,
        mContext.getResources().getString(R.string.catchx_cancel),
        mContext.getResources().getString(R.string.catchx_confirm),
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
          }
        }, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
            addPoint(point, distance, UUID.randomUUID().toString());
            Define.SendMainHanderMsg(111, 1, 0);
          }
        });
  }

  /**
   * Ignores taps unless work is ready and homing is not selected, and always returns 0. The delete
   * callout is tested first, at the exact pixel. Mission points are then tested in a 2x2 px
   * rectangle around the tap, and history markers only when no mission point was hit.
   * mSelectPointLayer is reset first so a selection from an earlier tap cannot suppress the
   * history check.
   */
  @Override
  public int onMapClick(LatLng point) {
    if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
      return 0;
    }

    if (Define.getIns().uavCatchx.isSelectHomeing) {
      return 0;
    }

    mSelectPointLayer = null;

    PointF pixel = mMapboxMap.getProjection().toScreenLocation(point);
    RectF rectF = new RectF(pixel.x - 1, pixel.y - 1, pixel.x + 1, pixel.y + 1);

    List<Feature> features = mMapboxMap.queryRenderedFeatures(pixel, POP_LAYER_ID);
    if (features.size() > 0) {
      clickHopperDel(features);
      return 0;
    }
    clickMissionPoint(rectF);
    if (mSelectPointLayer == null) {
      clickHistoryPoint(rectF);
    }
    return 0;
  }

  /**
   * The callout feature carries the layer ID that clickMissionPoint stored. That point's hoppers
   * are cleared, and the callout is then hidden by sending the feature back with "selected" set to
   * false.
   */
  private void clickHopperDel(List<Feature> features) {
    String layerId = features.get(0).getStringProperty("selected_layer_id");
    if (layerId != null) {
      SymbolLayer symbolLayer = (SymbolLayer) mMapboxMap.getStyle().getLayer(layerId);
      if (symbolLayer != null) {
        clearHopper(symbolLayer);
      }
    }
    features.get(0).addBooleanProperty("selected", false);
    mPopSource.setGeoJson(features.get(0));
  }

  /**
   * Picks the first point layer, in insertion order, that renders inside the tap rectangle. A
   * point without hoppers opens a dialog with its coordinates, and its listeners cancel, delete or
   * open the hopper chooser. A point that already has hoppers shows the delete callout instead.
   */
  private void clickMissionPoint(RectF rectF) {
    for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
      if (mMapboxMap.queryRenderedFeatures(rectF, symbolLayer.getId()).size() > 0) {
        mSelectPointLayer = symbolLayer;
        layerList.add(symbolLayer);
        break;
      }
    }
    if (mSelectPointLayer == null) {
      return;
    }
    SymbDate date = mTaskPoints.get(mSelectPointLayer);
    if (date.switchs.size() == 0) {

      SymbDate date11 = mTaskPoints.get(mSelectPointLayer);
      // Coordinates are shown with six decimals.
      DecimalFormat decimalFormat = FlyConfig.getFormatNumber("#.000000");
      SingleDialog.showOutAppDialog(mContext, mContext.getResources().getString(R.string.catchx_longitude) + decimalFormat.format(date11.lng) + "\n"
              + mContext.getResources().getString(R.string.catchx_latitude) + decimalFormat.format(date11.lat),
          mContext.getResources().getString(R.string.catchx_bait),
          mContext.getResources().getString(R.string.catchx_delete),
          mContext.getResources().getString(R.string.catchx_cancel),

          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              SingleDialog.disDialog();
            }
          },
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Deletion rebuilds every point. Each serial is decremented, each point not rendered
              // in the captured tap rectangle is kept, all layers and sources are removed, and the
              // kept points are re-added through addHistoryPoint. For example, with A (serial 1)
              // and B (serial 2), deleting A re-adds B as serial 1 measured from home. This relies
              // on the captured rectangle still covering the tapped point.
              symlistTemp.clear();
              reached_index = -1;
              List<HashMap<String, Object>> list = new ArrayList<>();
              for (SymbolLayer symbolLayer : mTaskPoints.keySet()) {
                SymbDate date1 = mTaskPoints.get(symbolLayer);
                date1.setSerialNo(date1.getSerialNo() - 1);
                if (mMapboxMap.queryRenderedFeatures(rectF, symbolLayer.getId()).size() == 0) {
                  HashMap<String, Object> hashMap = new HashMap<>();
                  // The layer is stored under "symbDate" and the point data under "lay"; the loop
                  // below reads only "lay".
                  hashMap.put("symbDate", symbolLayer);
                  hashMap.put("lay", date1);
                  list.add(hashMap);
                }
                mMapboxMap.getStyle().removeLayer(symbolLayer);
                mMapboxMap.getStyle().removeSource(symbolLayer.getSourceId());
              }

              mTaskPoints.clear();
              // Resetting sycount and emptying both lines before re-adding makes the first kept
              // point get ID suffix 1 and a distance from home.
              sycount = 1;
              ArrayList<Point> linepoints = new ArrayList<>();
              ArrayList<Point> linerpoint = new ArrayList<>();
              if (mMissionLineSource != null) {
                mMissionLineSource.setGeoJson(LineString.fromLngLats(linepoints));
              }
              if (mRtlLineSource != null) {
                mRtlLineSource.setGeoJson(LineString.fromLngLats(linerpoint));
              }

              for (HashMap<String, Object> map : list) {
                SymbDate date = (SymbDate) map.get("lay");
                LatLng latLng = new LatLng(date.lat, date.lng);
                addHistoryPoint(date, getDistance(latLng));
              }
              // Message 111 carries 1 when any point remains and 0 when none does.
              if (list.size() > 0) {
                Define.SendMainHanderMsg(111, 1, 0);
              } else {
                Define.SendMainHanderMsg(111, 0, 0);
              }
              SingleDialog.disDialog();
            }
          },
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              SingleDialog.disDialog();
              showHopperDialog(mSelectPointLayer);
            }
          }
      );
    } else {
      // The callout feature records which layer it belongs to, so a later tap on the delete icon
      // can find the point again.
      Feature feature = Feature.fromGeometry(Point.fromLngLat(date.lng, date.lat));
      feature.addBooleanProperty("selected", true);
      feature.addStringProperty("selected_layer_id", mSelectPointLayer.getId());
      mPopSource.setGeoJson(feature);
    }
  }

  /**
   * Queries the four marker layers in the tap rectangle and returns when none is hit. The fish
   * marker's serial number, if any, is passed to the dialog. The delete listener acts on history,
   * then fish, then manual markers, and added-history markers are never deleted. The choose
   * listener takes coordinates from history, fish, manual, then added-history markers.
   */
  private void clickHistoryPoint(RectF rectF) {
    List<Feature> features1 = mMapboxMap
        .queryRenderedFeatures(rectF, HISTORY_LAYER_ID);
    List<Feature> features2 = mMapboxMap.queryRenderedFeatures(rectF, FISH_LAYER_ID);
    List<Feature> features3 = mMapboxMap.queryRenderedFeatures(rectF, MANUAL_LAYER_ID);
    List<Feature> features4 = mMapboxMap
        .queryRenderedFeatures(rectF, HISTORY_ADD_LAYER_ID);

    if (features1.size() <= 0 && features4.size() <= 0 && features2.size() <= 0
        && features3.size() <= 0) {
      return;
    }

    String serial = "";
    if (features2.size() > 0) {
      serial = features2.get(0).getStringProperty("point_serial_num");
    }
    final List<Feature> historyFeatures = features1;
    final List<Feature> fishFeatures = features2;
    final List<Feature> manualFeatures = features3;
    final List<Feature> addHistoryFeatures = features4;

    String msg = mContext.getResources().getString(R.string.catchx_choose_point_operation);

    SingleDialog.showOutAppDialog(mContext, msg,
        mContext.getResources().getString(R.string.catchx_choose_point),
        mContext.getResources().getString(R.string.catchx_delete),
        mContext.getResources().getString(R.string.catchx_cancel),
        serial,

        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
          }
        },
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
            if (historyFeatures.size() > 0) {
              String serial = historyFeatures.get(0).getStringProperty("point_serial_num");
              List<String> serialList = new ArrayList<>();
              serialList.add(serial);
              TelrolioDBManager.getInstance().deletePoint(serialList);
              EventBus.getDefault().post(new DeleteHistoryEvent(serial));
            } else if (fishFeatures.size() > 0) {
              String serial = fishFeatures.get(0).getStringProperty("point_serial_num");
              TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serial);
              EventBus.getDefault().post(new DeleteFishEvent(serial));
            } else if (manualFeatures.size() > 0) {
              String serial = manualFeatures.get(0).getStringProperty("point_serial_num");
              List<String> serialList = new ArrayList<>();
              serialList.add(serial);
              TelrolioDBManager.getInstance().deletePoint(serialList);
              EventBus.getDefault().post(new DeleteManualEvent(serial));
            }
          }
        },
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
            String lat = "0";
            String lon = "0";
            // At least one list is non-empty after the early return, and this chain covers all
            // four, so the "0" defaults are always replaced before parsing.
            if (historyFeatures.size() > 0) {
              lat = historyFeatures.get(0).getStringProperty("point_lat");
              lon = historyFeatures.get(0).getStringProperty("point_lng");
            } else if (fishFeatures.size() > 0) {
              lat = fishFeatures.get(0).getStringProperty("point_lat");
              lon = fishFeatures.get(0).getStringProperty("point_lng");
            } else if (manualFeatures.size() > 0) {
              lat = manualFeatures.get(0).getStringProperty("point_lat");
              lon = manualFeatures.get(0).getStringProperty("point_lng");
            } else if (addHistoryFeatures.size() > 0) {
              lat = addHistoryFeatures.get(0).getStringProperty("point_lat");
              lon = addHistoryFeatures.get(0).getStringProperty("point_lng");
            }
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            SymbDate date = new SymbDate(latLng.getLatitude(), latLng.getLongitude(),
                mTaskPoints.size() + 1);
            date.setDistance(getDistance(latLng));
            // addHistoryPoint applies the state, count and distance checks, so the point may still
            // be refused with a toast.
            addHistoryPoint(date, getDistance(latLng));
            Define.SendMainHanderMsg(111, 1, 0);
          }
        }
    );
  }

  /**
   * Coordinates become integers scaled by 1e7, so a latitude of 30.1234567 becomes 301234567. The
   * list is home, then one command 16 item per point, each followed by one command 181 item per
   * hopper index. With no hoppers a point uses 5 instead of the configured stop time. Next comes
   * command 20 when the list has more than one item, then a final command 17 at home. One point
   * with hoppers [0, 2] gives six items, and wps1 gets -1, 0, -1, -1, -2, -3.
   */
  @Override
  public boolean createMission() {
    wps.clear();
    LatLng homePos = Define.getIns().uavCatchx.getCatchXhome();
    int lat_home = (int) (homePos.getLatitude() * 1e7);
    int lng_home = (int) (homePos.getLongitude() * 1e7);
    wps.add(Define.createWPmission(wps.size(), 0, 0, 16, 0, 0, 0, 0,
        lat_home, lng_home, 1));
    Iterator iter = mTaskPoints.keySet().iterator();
    int pointIndex = -1;
    symlistTemp.clear();
    // The home item's marker; after it, each appended wps item gets exactly one wps1 entry,
    // keeping the two lists aligned.
    wps1.add(-1);
    while (iter.hasNext()) {
      SymbolLayer entry = (SymbolLayer) iter.next();
      SymbDate date = mTaskPoints.get(entry);
      int lat = (int) (date.lat * 1e7);
      int lng = (int) (date.lng * 1e7);
      pointIndex++;
      wps1.add(pointIndex);
      symlistTemp.add(date);
      // The hopper count is passed along, and reachedWP later branches on param4 of a command 16
      // item being zero.
      wps.add(Define.createWPmission(wps.size(), 0, 3, 16,
          date.switchs.size() == 0 ? 5 : TelrolioApp.pref.getCatchX_CASTSTOP_TIME(),
          0, 0, date.switchs.size(), lat, lng,
          0));
      for (int i = 0; i < date.switchs.size(); i++) {
        wps1.add(-1);
        wps.add(Define.createWPmission(wps.size(), 0, 3, 181,
            date.switchs.get(i), 1, 0, 0, 0, 0, 0));
      }
    }

    // With no points, wps holds only home at this check, so the list becomes just home and the
    // final item.
    if (wps.size() > 1) {
      wps1.add(-2);
      wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 0,
          0, 0, 0));
    }
    wps1.add(-3);
    wps.add(Define.createWPmission(wps.size(), 0, 0, 17, 0, 0,
        0.1f, 0, lat_home, lng_home, 1));

    return true;
  }

  /**
   * Sends the size of the list last built by createMission, so createMission must run first.
   */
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

  /**
   * Returns null for a sequence number at or past the end.
   */
  @Override
  public msg_mission_item_int getwpItem(int seq) {
    if (seq >= wps.size()) {
      return null;
    }
    return wps.get(seq);
  }

  /**
   * Acts only while work is in progress. An out-of-range index cancels any pending 702 messages
   * and stops. A command 16 item with param4 zero switches to mode 5 and then opens the hopper
   * chooser. A command 16 item with hoppers posts 606 with that point's preset list. A command 20
   * or 17 item resets the mission state and posts 400.
   */
  @Override
  public void reachedWP(final int index) {
    if (Define.getIns().workstat != WORKSTAT.WORK_ING) {
      return;
    }
    if ((wps.size() <= 0) || (index >= wps.size()) || (index < 0)) {
      Define.getIns().uihandler.removeMessages(702);
      return;
    }

    reached_index++;
    Log.d(TAG, "index-->" + index + "mission size--->" + wps.size());
    Log.d(TAG, "index-->" + index + "wps 0--->" + wps.get(0).command);
    Log.d(TAG, "index-->" + index + "wps 1--->" + wps.get(1).command);
    Log.d(TAG, "index-->" + index + "wps 2--->" + wps.get(2).command);

    msg_mission_item_int itemint = wps.get(index);
    if (itemint != null) {
      if (itemint.command == 16) {
        if ((int) itemint.param4 == 0) {
          Define.pre_rover_mode = Define.getIns().rover_mode;
          TelrolioLog.writeTelrolioReached("MAVLINK_MSG_ID_MISSION_CURRENT",
              "reached_index" + reached_index);
          Log.i("wqeqweqweqweqweqweqwe", "11111");
          // When the acknowledgement timer is in the NNORMAL state, the mode command is not sent
          // at all.
          if (Define.mavlinkTcpSocket.timerMavlink != null) {
            if (Define.mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
              return;
            }
          }
          Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0,
              new IMavlinkAck() {
                @Override
                public void ackReturn(boolean success) {
                  if (success) {
                    // The acknowledgement may arrive on a thread without a Looper. One is then
                    // prepared so the dialog can be shown. The thread loops until a dialog button
                    // calls quitInrunLooper. It loops only if the dialog was actually opened;
                    // havedlg is checked before showHopperSelectDialog sets it.
                    Looper looper = Looper.myLooper();
                    boolean prepared = false;
                    if (looper == null) {
                      Looper.prepare();
                      looper = Looper.myLooper();
                      prepared = true;
                    }
                    boolean shown = Define.havedlg == 0;
                    inrunLooper = prepared ? looper : null;
                    showHopperSelectDialog(index);
                    if (looper != null && prepared && shown) {
                      Looper.loop();
                      looper.quit();
                    }
                  } else {
                    ToastUtils.showShort("Current signal weak. Instruction failed");
                  }
                }
              });
        } else {
          Log.i("qweqwe11", "第" + wps1.get(index) + "点");
          if (wps1 != null && wps1.size() > 0) {
            StringBuffer strb = new StringBuffer("str=");
            for (int j = 0; j < wps1.size(); j++) {
              strb.append(wps1.get(j));
            }
          }
          // wps1.get(index) gives the point's position in symlistTemp, so both lists must have
          // been built by the same createMission call.
          List<Integer> list = symlistTemp.get(wps1.get(index)).switchs;
          StringBuffer stringBuffer = new StringBuffer();
          if (list != null) {
            for (int m = 0; m < list.size(); m++) {
              stringBuffer.append(list.get(m));
            }
          }
          Define.SendMainHanderMsg(606, index, 0, list);
        }
      }
      if (itemint.command == 20
          || itemint.command == 17) {
        // Reaching command 20 or 17 ends the mission, with the same reset as missionComplete.
        symlistTemp.clear();
        reached_index = -1;
        wps1.clear();
        Define.SendMainHanderMsg(400, 0, 0);
      }
    }
  }

  /**
   * Posts 116 with 1 while busy, hides the delete callout and clears wps1. It then sends mode 5,
   * and only after that succeeds, mode 11. isPhoneRtl stays true between the two commands. The
   * second acknowledgement always posts 116 with 0 and clears the flag. On success it also resets
   * reach tracking and posts 700 and 502.
   */
  @Override
  public void rtl() {
    Define.SendMainHanderMsg(116, 1, 0);
    dismissDelete();
    wps1.clear();
    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
      @Override
      public void ackReturn(boolean success) {
        if (success) {
          Define.getIns().isPhoneRtl = true;
          Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean success) {
              Define.SendMainHanderMsg(116, 0, 0);
              Define.getIns().isPhoneRtl = false;
              if (success) {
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
          Define.SendMainHanderMsg(116, 0, 0);
          Define.getIns().isPhoneRtl = false;
          ToastUtils.showShort("rtl fail");
        }
      }
    });
  }

  /**
   * Sends mode 5 without waiting for an acknowledgement.
   */
  @Override
  public void stopMiss() {
    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);
  }

  /**
   * Sends mode 10 without an acknowledgement callback, the same mode runMiss ends with.
   */
  @Override
  public void continueMiss() {
    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);
  }

  /**
   * Frees each hopper index of this point in the global castflag array, empties its list and
   * restores the blue icon and distance label. The icon image is re-added under the point's serial
   * number with POINT_BLUE_SOURCE at the point's index. The code after the guard assumes the layer
   * is a key of mTaskPoints.
   */
  public void clearHopper(SymbolLayer layer) {
    if (mTaskPoints.containsKey(layer)) {
      List<Integer> list = mTaskPoints.get(layer).switchs;
      for (int i = 0; i < list.size(); i++) {
        Define.castflag[list.get(i)] = false;
      }
      mTaskPoints.get(layer).switchs.clear();
      layer.setProperties(textField(""));
    }
    SymbDate date = mTaskPoints.get(layer);
    mMapboxMap.getStyle().addImage("editpoly_icon_id" + (date.getSerialNo()), Objects
        .requireNonNull(ContextCompat.getDrawable(mContext,
            POINT_BLUE_SOURCE[date.getIndex()])));
    layer.setProperties(
        iconImage("editpoly_icon_id" + (date.getSerialNo())),
        iconAllowOverlap(true),
        iconIgnorePlacement(true),
        iconSize(0.8f),
        textField(date.getDistance()),
        textColor(Color.BLACK),
        textSize(12f),
        textOffset(new Float[]{0f, 0.5f}),
        textAllowOverlap(true)
    );
  }

  /**
   * Applies the same reset as clearHopper to every point.
   */
  @Override
  public void delALLPointSpace() {
    if (mTaskPoints.size() > 0) {
      for (SymbolLayer layer : mTaskPoints.keySet()) {
        if (mTaskPoints.containsKey(layer)) {
          List<Integer> list = mTaskPoints.get(layer).switchs;
          for (int i = 0; i < list.size(); i++) {
            Define.castflag[list.get(i)] = false;
          }
          mTaskPoints.get(layer).switchs.clear();
          layer.setProperties(textField(""));
        }
        SymbDate date = mTaskPoints.get(layer);
        mMapboxMap.getStyle().addImage("editpoly_icon_id" + (date.getSerialNo()), Objects
            .requireNonNull(ContextCompat.getDrawable(mContext,
                POINT_BLUE_SOURCE[date.getIndex()])));
        layer.setProperties(
            iconImage("editpoly_icon_id" + (date.getSerialNo())),
            iconAllowOverlap(true),
            iconIgnorePlacement(true),
            iconSize(0.8f),
            textField(date.getDistance()),
            textColor(Color.BLACK),
            textSize(12f),
            textOffset(new Float[]{0f, 0.5f}),
            textAllowOverlap(true)
        );
      }
    }
  }

  @Override
  public int getPointSize() {
    return mTaskPoints.size();
  }

  /**
   * Always reports true.
   */
  @Override
  public boolean regionRun() {
    return true;
  }

  /**
   * Same reset as when reachedWP meets the final item: reach tracking and wps1 are cleared and 400
   * is posted.
   */
  @Override
  public void missionComplete() {
    symlistTemp.clear();
    reached_index = -1;
    wps1.clear();
    Define.SendMainHanderMsg(400, 0, 0);
  }

  /**
   * Opens a checkbox dialog built from mTaskPoints. On confirm, each enabled and checked box i is
   * recorded, marked in castflag, and turns the point's icon green under its "_select" image ID.
   */
  private void showHopperDialog(final SymbolLayer symbolLayer) {
    SingleDialog.showDelPoint(mContext, mTaskPoints,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SingleDialog.disDialog();
          }
        },
        new CallBackUIPoint() {
          @Override
          public void onPositiveClick(CheckBox[] barns) {
            SymbDate date = mTaskPoints.get(symbolLayer);
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < barns.length; i++) {
              if (barns[i].isEnabled() && barns[i].isChecked()) {
                list.add(i);
                mMapboxMap.getStyle()
                    .addImage(
                        "editpoly_icon_id_select" + (date.getSerialNo()),
                        Objects.requireNonNull(
                            ContextCompat
                                .getDrawable(mContext, POINT_GREEN_SOURCE[date.getIndex()])));
                symbolLayer.setProperties(
                    iconImage("editpoly_icon_id_select" + (date.getSerialNo())),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconSize(0.8f),
                    textField(date.getDistance()),
                    textColor(Color.BLACK),
                    textSize(12f),
                    textOffset(new Float[]{0f, 0.5f}),
                    textAllowOverlap(true)
                );
                date.setSwitchsCheck(true);
                Define.castflag[i]=true;
              }
            }
            // The chosen list replaces the point's list only when symlistTemp holds an entry with
            // the same serial number. The matching entry then shares the same list object.
            SymbDate date1 = mTaskPoints.get(symbolLayer);
            for (int i = 0; i < symlistTemp.size(); i++) {
              if (symlistTemp.get(i).serialNo == date1.serialNo) {
                symlistTemp.get(i).setSwitchs(list);
                date1.setSwitchs(list);
              }
            }
            SingleDialog.disDialog();
          }
        }
    );
  }

  /**
   * Looper prepared by reachedWP on an acknowledgement thread; null when that thread already had
   * one.
   */
  private Looper inrunLooper = null;

  /**
   * quitSafely ends the loop after messages already due are handled. The field is cleared so a
   * later call does nothing.
   */
  private void quitInrunLooper() {
    if (inrunLooper != null) {
      inrunLooper.quitSafely();
      inrunLooper = null;
    }
  }

  /**
   * The global havedlg flag keeps only one chooser open at a time; it is reset by either button or
   * by the countdown thread. After the dialog is shown, 702 is posted with "ct_arrive_point". The
   * skip button resumes with mode 10. The confirm button marks the chosen hoppers and resumes with
   * mode 10 on a new thread. Only after that succeeds does it post 606 and send the hopper
   * commands.
   */
  private void showHopperSelectDialog(final int index) {
    if (Define.havedlg == 0) {
      Define.havedlg = 1;
      SingleDialog.showHopperSelectDialog(mContext, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Define.havedlg = 0;
          SingleDialog.disDialog();
          quitInrunLooper();
          // The last reach event maps to "ct_next_home"; any earlier one maps to "ct_next_spot".
          if (reached_index == wps.size() - 1) {
            Define.SendMainHanderMsg(702, 1, 0, "ct_next_home");
          } else {
            Define.SendMainHanderMsg(702, 1, 0, "ct_next_spot");
          }
          Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean success) {
              if (success) {
                ToastUtils.showShort("The command was executed successfully");
              } else {
                ToastUtils.showShort("Command execution failed");
              }
            }
          });
        }
      }, new CallBackUIPoint() {
        @Override
        public void onPositiveClick(CheckBox[] barns) {
          Define.havedlg = 0;
          SingleDialog.disDialog();
          quitInrunLooper();
          final List<Integer> list = new ArrayList<>();
          for (int i = 0; i < barns.length; i++) {
            if (barns[i].isEnabled() && barns[i].isChecked()) {
              Define.castflag[i] = true;
              list.add(i);
            }
          }
          new Thread(new Runnable() {
            @Override
            public void run() {
              Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
                @Override
                public void ackReturn(boolean success) {
                  if (!success) {
                    ToastUtils.showShort("Command execution failed");
                  } else {
                    Define.SendMainHanderMsg(606, index, 0, list);
                    ThrowShippingSpace(barns);
                  }
                }
              });
            }
          }).start();
          // This message is posted right away and does not wait for the mode command sent on the
          // thread above.
          if (reached_index == wps.size() - 1) {
            Define.SendMainHanderMsg(702, 1, 0, "ct_next_home");
          } else {
            Define.SendMainHanderMsg(702, 1, 0, "ct_next_spot");
          }
        }
      });
      Define.SendMainHanderMsg(702, 1, 0, "ct_arrive_point");
    }
  }

  /**
   * Collects the enabled and checked boxes again, then sends one command 181 per box on a
   * background thread, 500 ms apart, ignoring the acknowledgements. The box index maps to param1
   * as 0 to 0, 1 to 1, 2 to 0, 3 to 3, and any other to 4. For example, boxes 1 and 3 send param1
   * 1, then 3 half a second later.
   */
  private void ThrowShippingSpace(final CheckBox[] barns) {
    final List<Integer> list = new ArrayList<>();
    for (int i = 0; i < barns.length; i++) {
      if (barns[i].isEnabled() && barns[i].isChecked()) {
        Define.castflag[i] = true;
        list.add(i);
      }
    }
    new Thread(new Runnable() {
      @Override
      public void run() {
        for (Integer index : list) {
          int param1;
          switch (index) {
            case 0:
              param1 = 0;
              break;
            case 1:
              param1 = 1;
              break;
            case 2:
              param1 = 0;
              break;
            case 3:
              param1 = 3;
              break;
            default:
              param1 = 4;
              break;
          }
          Define.SendCommand(181, param1, 1, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean success) {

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
   * Counts seconds on a new thread while isStop stays true. countdown reaches 29 after 28 sleeps
   * of one second. If the context still exists at that point, the thread sends mode 10, closes the
   * dialog, resets havedlg and cancels pending 702 messages. Dropping the thread reference does
   * not stop a thread that is already running.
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
          if (countdown == 29) {
            if (CommonUntil.isContextExisted(mContext)) {
              Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);
              SingleDialog.disDialog();
              Define.havedlg = 0;
              Define.getIns().uihandler.removeMessages(702);
            }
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
   * Passing false ends the countdown loop at its next check, within about one second.
   */
  private void stopThread(boolean b) {
    isStop = b;
  }

  /**
   * The sonar point hooks do nothing for this mission type.
   */
  @Override
  public void createManualSonarPoint(List<SonarPoint> points, SonarPoint sonarPoint) {

  }

  @Override
  public void createManualSonarPoint(List<SonarPoint> points, SonarPoint sonarPoint, int index) {

  }

  /**
   * Always reports that no sonar point was created.
   */
  @Override
  public boolean createSonarPoint(List<SonarPoint> points, SonarPoint sonarPoint) {
    return false;
  }

  @Override
  public void hidePoint(Activity activity, boolean isHide) {

  }

  /**
   * Always returns false.
   */
  @Override
  public boolean onTouch(MotionEvent event) {
    return false;
  }
}
