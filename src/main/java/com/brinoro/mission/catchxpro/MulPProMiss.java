/*
 * Keeps a multi-point CatchX task on a Mapbox map and turns it into a MAVLink waypoint list. Long
 * presses add up to ten ordered task points near the current location. Taps delete a point, or
 * turn a history, fish or manual marker into a task point. An insertion-ordered map keyed by
 * symbol layer holds the points, and its order drives the drawn route, serial numbers, distance
 * labels and waypoint order. createMission must run before sendMissionCount and getwpItem, which
 * announce and serve that list by index. The run and return commands chain acknowledgements into
 * main-handler messages.
 */
package com.brinoro.mission.catchxpro;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.enumState.WORKTYPE;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteFishEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteManualEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveFishPointEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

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

/**
 * Each task point owns one GeoJSON source, one icon image and one symbol layer, all named by the
 * point's position when it was added. The two route lines share a single source and layer pair
 * each, created once in init.
 */
public class MulPProMiss implements MissInc {

    /**
     * Set by onMapClick to the first task-point layer rendered under the tap, or null when the tap
     * hits none. It picks between the delete dialog and the history dialog.
     */
    private SymbolLayer mSelectPointLayer;

    private WORKTYPE type;

    private Context mContext;
    /**
     * Both line sources and both line layers use fixed ids. Calling init twice on one style
     * without release in between would add the same ids again.
     */
    public final String line_source_id = "mulp_line_source";
    public final String line_home_id = "cast_home_source";
    public final String layer_id = "mulp_layer_id";
    /**
     * Prefixes for per-point ids. Appending the map size gives ids such as "mulp_p_source_0" for
     * the first point and "mulp_p_lay_2" for the third.
     */
    public final String p_source = "mulp_p_source_";
    public final String p_lay = "mulp_p_lay_";
    public final String layer_Line_id = "layer_Line_home_id";
    private MapboxMap mMapboxMap;
    private boolean misshowPoint;
    private LineLayer EditLineLayer;
    private LineLayer HomeLineLayer;
    /**
     * Position of the most recently added task point, or home when the list is empty. getDistance
     * and onMapLongClick measure the next label from it, so each label is a leg length rather than
     * a distance from home.
     */
    LatLng last;
    private GeoJsonSource EditLineSource;
    private GeoJsonSource HomeLineSource;
    /**
     * Waypoint list built by createMission. It is emptied by missionComplete and by reachedWP once
     * a command 20 or 17 item is reached.
     */
    private ArrayList<msg_mission_item_int> wps;
    private CatchXSharedViewModel mViewModel;

    /**
     * A LinkedHashMap, so iteration follows insertion order. Every loop over keySet walks the
     * points in the order they were added.
     */
    private HashMap<SymbolLayer, SymbDate> mTaskPoints;

    public MulPProMiss(WORKTYPE type, MapboxMap mapboxMap, Context context, WORKFLAG missW, boolean isshowmissionPoint, CatchXSharedViewModel viewModel) {
        wps = new ArrayList<>();
        mTaskPoints = new LinkedHashMap<>();
        last = null;
        // With no map or no loaded style the constructor stops here, leaving the context, map and
        // view model null and adding no sources or layers.
        if (null == mapboxMap || mapboxMap.getStyle() == null)
            return;

        this.type = type;
        this.mMapboxMap = mapboxMap;
        this.mContext = context;
        this.misshowPoint = isshowmissionPoint;
        this.mViewModel = viewModel;
        init();
    }

    private void init() {
        // Both lines start from an empty feature collection. Nothing is drawn until updateMapLayer
        // sets real geometry.
        EditLineSource = new GeoJsonSource(line_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        HomeLineSource = new GeoJsonSource(line_home_id, FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(EditLineSource);
        mMapboxMap.getStyle().addSource(HomeLineSource);
        EditLineLayer = new LineLayer(layer_id, line_source_id);
        EditLineLayer.setProperties(
                PropertyFactory.lineColor("#ffffff"),
                PropertyFactory.lineWidth(2f)
        );

        HomeLineLayer = new LineLayer(layer_Line_id, line_home_id);
        HomeLineLayer.setProperties(
                PropertyFactory.lineColor("#f23530"),
                PropertyFactory.lineWidth(2f)
        );
        // The line layers are added after their sources because a layer refers to its source id.
        mMapboxMap.getStyle().addLayer(EditLineLayer);
        mMapboxMap.getStyle().addLayer(HomeLineLayer);
    }

    @Override
    public void showLayer(boolean isshow) {
        // Both route lines and every per-point symbol layer are switched together, so a hidden
        // task shows no leftover markers.
        if (isshow) {
            EditLineLayer.setProperties(PropertyFactory.visibility(VISIBLE));
            HomeLineLayer.setProperties(PropertyFactory.visibility(VISIBLE));
            for (SymbolLayer layer : mTaskPoints.keySet()) {
                layer.setProperties(PropertyFactory.visibility(VISIBLE));
            }
        } else {
            EditLineLayer.setProperties(PropertyFactory.visibility(NONE));
            HomeLineLayer.setProperties(PropertyFactory.visibility(NONE));
            for (SymbolLayer layer : mTaskPoints.keySet()) {
                layer.setProperties(PropertyFactory.visibility(NONE));
            }
        }
    }

    /**
     * 添加点的布局
     *
     * @param newPoint 点的经纬度
     * @param distance 距离
     */
    public void addPoint(LatLng newPoint, String distance, String uuid) {
        // GeoJSON points take longitude first, the reverse of LatLng's constructor order.
        Point point = Point.fromLngLat(newPoint.getLongitude(), newPoint.getLatitude());

        // The point is also stored in the database with a fixed type, drone tag and data type. Its
        // save time is in whole seconds, for example 12345678 ms becomes 12345.
        MyPoints myPoints = new MyPoints();
        myPoints.setLat(String.valueOf(newPoint.getLatitude()));
        myPoints.setLot(String.valueOf(newPoint.getLongitude()));
        myPoints.setType(7);
        myPoints.setDrone_version("CatchX");
        myPoints.setDataType("0");
        myPoints.setInsert(true);
        myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        myPoints.setSerialNum(uuid);
        TelrolioDBManager.getInstance().savePoint(myPoints);

        // Stored before the size-based ids below change, so the next label measures from this
        // point.
        last = new LatLng(newPoint.getLatitude(), newPoint.getLongitude());

        Feature PointFeature = Feature.fromGeometry(point);
        // mTaskPoints.size() is read before the put below, so the third point gets source
        // "mulp_p_source_2", icon "editpoly_icon_id2" and layer "mulp_p_lay_2". It also indexes
        // CatchXConst.POINT_BLUE_SOURCE, which picks a per-position icon.
        GeoJsonSource mGeoJsonSource = new GeoJsonSource(p_source + mTaskPoints.size(), FeatureCollection.fromFeature(PointFeature));
        mMapboxMap.getStyle().addImage("editpoly_icon_id" + mTaskPoints.size(), Objects.requireNonNull(ContextCompat.getDrawable(mContext, CatchXConst.POINT_BLUE_SOURCE[mTaskPoints.size()])));
        mMapboxMap.getStyle().addSource(mGeoJsonSource);
        SymbolLayer mlayer = new SymbolLayer(p_lay + mTaskPoints.size(), p_source + mTaskPoints.size());
        // Overlap and placement are allowed for both icon and text so neighbouring points and
        // labels are never hidden by collision. The distance label sits half an em below the icon.
        mlayer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + mTaskPoints.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.8f),
                PropertyFactory.textField(distance),
                PropertyFactory.textColor(0xff000000),
                PropertyFactory.textSize(12f),
                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                PropertyFactory.textAllowOverlap(true)
        );

        mMapboxMap.getStyle().addLayer(mlayer);

        // Serial numbers are one-based: the size before insertion plus one.
        SymbDate PointItem = new SymbDate(newPoint.getLatitude(), newPoint.getLongitude(), mTaskPoints.size() + 1);
        mTaskPoints.put(mlayer, PointItem);
        // Redraws both route lines so the new point is joined to the path at once.
        this.updateMapLayer();

        // The serial number and coordinates are attached as string properties and posted on the
        // EventBus, so a history layer can later return them to clickHistoryPoint.
        PointFeature.addStringProperty("point_serial_num", uuid);
        PointFeature.addStringProperty("point_lat", String.valueOf(point.latitude()));
        PointFeature.addStringProperty("point_lng", String.valueOf(point.longitude()));
        EventBus.getDefault().post(new SaveHistoryEvent(PointFeature));

        // A point was just inserted, so the second argument is always 1 here.
        Define.SendMainHanderMsg(500, mTaskPoints.size() > 0 ? 1 : 0, 0);
    }

    /**
     * Adds a point that came from a tap rather than a confirmed long press. It repeats
     * onMapLongClick's checks: known location, ready state, not selecting home, at most ten
     * points, within the safe distance. On any failed check it returns before touching the map. It
     * writes nothing to the database and posts no save event. It reuses the caller's SymbDate and
     * overwrites its serial number.
     */
    private void addPoint(SymbDate newPoint, String distance) {
        LatLng newLatLngPoint = new LatLng(newPoint.lat, newPoint.lng);

        LatLng location = mViewModel.location.getValue();
        if (location == null) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }

        // size() > 9 stops the eleventh point, so the limit is ten, which also bounds the index
        // into CatchXConst.POINT_BLUE_SOURCE.
        if (mTaskPoints != null && mTaskPoints.size() > 9) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }

        // distanceTo is measured from the current location in the view model, not from home,
        // against the preference safe distance.
        if (newLatLngPoint.distanceTo(latLng) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }

        Point point = Point.fromLngLat(newPoint.lng, newPoint.lat);

        Feature PointFeature = Feature.fromGeometry(point);
        GeoJsonSource mGeoJsonSource = new GeoJsonSource(p_source + mTaskPoints.size(), FeatureCollection.fromFeature(PointFeature));

        last = new LatLng(newPoint.lat, newPoint.lng);

        mMapboxMap.getStyle().addImage("editpoly_icon_id" + mTaskPoints.size(), Objects.requireNonNull(ContextCompat.getDrawable(mContext, CatchXConst.POINT_BLUE_SOURCE[mTaskPoints.size()])));
        mMapboxMap.getStyle().addSource(mGeoJsonSource);
        SymbolLayer mlayer = new SymbolLayer(p_lay + mTaskPoints.size(), p_source + mTaskPoints.size());
        mlayer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + mTaskPoints.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.8f),
                PropertyFactory.textField(distance),
                PropertyFactory.textColor(0xff000000),
                PropertyFactory.textSize(12f),
                PropertyFactory.textOffset(new Float[]{0f, 0.5f}),
                PropertyFactory.textAllowOverlap(true)
        );
        mMapboxMap.getStyle().addLayer(mlayer);

        newPoint.setSerialNo(mTaskPoints.size() + 1);
        mTaskPoints.put(mlayer, newPoint);
        this.updateMapLayer();

        Define.SendMainHanderMsg(500, mTaskPoints.size() > 0 ? 1 : 0, 0);
    }

    /**
     * Rebuilds the task on a fresh style. init re-adds the line sources and layers. The points are
     * then copied, the map is cleared, and each point goes back through the public addPoint, so
     * new layers are created from index 0. Each point is saved again under a new random UUID and
     * posted as a history event. Labels are recomputed in order: the first from home, since the
     * map is empty when getDistance runs, and each later one from the point before it.
     */
    @Override
    public void initSwtichMapPoint() {
        init();
        HashMap<SymbolLayer, SymbDate> cache = new LinkedHashMap<>();
        for (Map.Entry<SymbolLayer, SymbDate> entry : mTaskPoints.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }

        mTaskPoints.clear();

        for (Map.Entry<SymbolLayer, SymbDate> entry : cache.entrySet()) {
            SymbDate PointItem = entry.getValue();
            LatLng newPoint = new LatLng(PointItem.lat, PointItem.lng);
            String uuid = UUID.randomUUID().toString();
            addPoint(newPoint, getDistance(newPoint), uuid);
        }
    }

    /**
     * Both sonar entry points ignore the list argument and delegate to createAndSaveFishPoint.
     * createSonarPoint always reports true.
     */
    @Override
    public boolean createSonarPoint(List<SonarPoint> newSonarPoints, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
        return true;
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> newSonarPoints, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
    }

    /**
     * The sonar coordinates arrive as strings and are parsed with Double.parseDouble, so a null or
     * non-numeric latitude or longitude throws here before anything is posted or saved.
     */
    private void createAndSaveFishPoint(SonarPoint sonarPoint) {
        Feature PointFeature = Feature.fromGeometry(
                Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
        PointFeature.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
        PointFeature.addStringProperty("point_lat", sonarPoint.getSonar_lat());
        PointFeature.addStringProperty("point_lng", sonarPoint.getSonar_lot());
        // The event is posted before the sonar type is set to 1 and the point is saved.
        EventBus.getDefault().post(new SaveFishPointEvent(PointFeature));

        sonarPoint.setSonar_type(1);
        TelrolioDBManager.getInstance().saveCatchXSonarPoint(sonarPoint);
    }

    @Override
    public void hidePoint(Activity activity, boolean ishidePoint) {
        // Only stores the flag. No layer visibility is changed here.
        this.misshowPoint = ishidePoint;
    }

    @Override
    public void delALLPointSpace() {
    }

    @Override
    public int getPointSize() {
        return mTaskPoints.size();
    }

    @Override
    public void missionComplete() {
        // Drops the built waypoints and posts message 400, the same steps reachedWP takes on a
        // final item.
        wps.clear();
        Define.SendMainHanderMsg(400, 0, 0);
    }

    @Override
    public void dismissDelete() {
    }

    /**
     * When the map is empty, last is reset to home, so the first point's label is its distance
     * from home. Otherwise it measures from the last added point. The result has two decimals and
     * a metre suffix, for example "12.35m". Locale.ENGLISH keeps a dot as the decimal separator.
     */
    private String getDistance(LatLng newPoint) {
        if (mTaskPoints.size() == 0) {
            last = Define.getIns().uavCatchx.getCatchXhome();
        }

        return String.format(Locale.ENGLISH, "%.2f", Define.getIns().distance(last, newPoint)) + "m";
    }

    /**
     * Sends three commands in sequence, each only after the previous one is acknowledged: set the
     * mission current item, arm, then set mode 10. Any refusal posts 503 and stops the chain, and
     * full success posts 501. The method returns true at once, before any acknowledgement, so the
     * result says nothing about the vehicle's state.
     */
    @Override
    public boolean runMiss(Context context) {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean misstat) {
                if (misstat) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean misstat) {
                            if (misstat) {
                                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean misstat) {
                                        if (misstat) {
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
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    /**
     * Builds the white line as home followed by every point in insertion order. The red line joins
     * home and the last point only when there are at least two task points, since editpoly then
     * holds three or more vertices. With points A and B, white is home-A-B and red is home-B. With
     * only A, red gets an empty LineString.
     */
    @Override
    public void updateMapLayer() {
        ArrayList<Point> editpoly = new ArrayList<>();
        ArrayList<Point> RTLpoly = new ArrayList<>();
        Point end = null;
        editpoly.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
        for (SymbolLayer layer : mTaskPoints.keySet()) {
            SymbDate item = mTaskPoints.get(layer);
            editpoly.add(Point.fromLngLat(item.lng, item.lat));
            end = Point.fromLngLat(item.lng, item.lat);
        }

        if (editpoly.size() > 2) {
            RTLpoly.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
            if (end != null)
                RTLpoly.add(end);
        }
        // The null checks cover a constructor that returned before init.
        if (EditLineSource != null)
            EditLineSource.setGeoJson(LineString.fromLngLats(editpoly));
        if (HomeLineSource != null)
            HomeLineSource.setGeoJson(LineString.fromLngLats(RTLpoly));
    }

    @Override
    public void clearMission() {
        // Removes every per-point layer and its source from the style before clearing the map.
        // After that, updateMapLayer leaves the white line with only the home vertex.
        for (SymbolLayer layer : mTaskPoints.keySet()) {
            mMapboxMap.getStyle().removeLayer(layer);
            mMapboxMap.getStyle().removeSource(layer.getSourceId());
        }
        mTaskPoints.clear();
        this.updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    @Override
    public boolean regionRun() {
        return true;
    }

    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    /**
     * Unlike clearMission, this also removes both route-line layers and sources. It returns early
     * when the style is gone, leaving the map entries in place.
     */
    @Override
    public void release() {
        if (null == mMapboxMap || mMapboxMap.getStyle() == null)
            return;

        for (SymbolLayer layer : mTaskPoints.keySet()) {
            mMapboxMap.getStyle().removeLayer(layer.getId());
            mMapboxMap.getStyle().removeSource(layer.getSourceId());
        }

        mTaskPoints.clear();
        mMapboxMap.getStyle().removeLayer(layer_id);
        mMapboxMap.getStyle().removeSource(line_source_id);
        mMapboxMap.getStyle().removeLayer(layer_Line_id);
        mMapboxMap.getStyle().removeSource(line_home_id);
        // EditLineSource and HomeLineSource are still referenced after their removal from the
        // style, so this call only updates detached sources.
        this.updateMapLayer();

        Define.SendMainHanderMsg(500, 0, 0);
    }

    /**
     * Always returns TYPE_SONER_MULP, whatever type was passed to the constructor.
     */
    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_SONER_MULP;
    }

    /**
     * Runs the same checks as the private addPoint. It then asks for confirmation with a message
     * showing the leg length, and saves the point only when the confirm listener runs.
     */
    @Override
    public void onMapLongClick(LatLng newPoint) {
        LatLng location = mViewModel.location.getValue();
        if (location == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }

        if (mTaskPoints != null && mTaskPoints.size() > 9) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }

        if (newPoint.distanceTo(latLng) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }

        String title;
        // For the first point, last is set to home so the shown distance is measured from home,
        // matching getDistance.
        if (mTaskPoints.size() == 0) {
            title = mContext.getResources().getString(R.string.catchx_task_whether_add_point1);
            last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
        } else {
            title = mContext.getResources().getString(R.string.catchx_task_whether_add_point2);
        }

        String distance = String.format(Locale.ENGLISH, "%.2f", Define.getIns().distance(last, newPoint)) + "m";
        // The localized title is itself a format string, and the distance text is inserted into
        // it.
        String msg = String.format(Locale.ENGLISH, title, distance);

        SingleDialog.showDoubleDialog(mContext, msg, mContext.getResources().getString(R.string.catchx_cancel),
                mContext.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();

                        String uuid = UUID.randomUUID().toString();
                        // The distance computed before the dialog is reused, so the label matches
                        // what the user confirmed.
                        addPoint(newPoint, distance, uuid);

                        Define.SendMainHanderMsg(111, 1, 0);
                    }
                });
    }

    /**
     * Always returns 0. The tap is ignored outside the ready state or while home is being
     * selected.
     */
    @Override
    public int onMapClick(LatLng newPoint) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            return 0;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            return 0;
        }

        mSelectPointLayer = null;

        PointF pixel = mMapboxMap.getProjection().toScreenLocation(newPoint);
        // A 2-by-2-pixel box around the tap's screen position is used to hit-test rendered
        // features, so only a tap directly on an icon or label counts.
        RectF rectF = new RectF(pixel.x - 1, pixel.y - 1, pixel.x + 1, pixel.y + 1);
        // Stops at the first matching layer in insertion order. If icons overlap, the
        // earliest-added point is the one chosen.
        for (SymbolLayer layer : mTaskPoints.keySet()) {
            List<Feature> features = mMapboxMap.queryRenderedFeatures(rectF, layer.getId());
            if (features.size() > 0) {
                mSelectPointLayer = layer;
                break;
            }
        }

        if (mSelectPointLayer != null) {
            clickMissionPoint(rectF);
        } else {
            clickHistoryPoint(rectF);
        }

        return 0;
    }

    /**
     * On confirm, removes every point layer. It keeps the points whose layer has no rendered
     * feature in the tap box, then rebuilds them through the private addPoint. For A, B, C with B
     * tapped, A comes back as serial 1 labelled from home and C as serial 2 labelled from A.
     * Rebuilt points pass through the same checks as tapped points.
     */
    private void clickMissionPoint(RectF rectF) {
        SingleDialog.showDoubleDialog(mContext, mContext.getResources().getString(R.string.catchx_point_delete),
                mContext.getResources().getString(R.string.catchx_cancel),
                mContext.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();

                        Iterator<SymbolLayer> iterator = mTaskPoints.keySet().iterator();
                        List<HashMap<String, Object>> deleteMalty = new ArrayList<>();
                        while (iterator.hasNext()) {
                            SymbolLayer layer = iterator.next();
                            SymbDate orgMark = mTaskPoints.get(layer);
                            orgMark.setSerialNo(orgMark.getSerialNo() - 1);

                            List<Feature> features = mMapboxMap.queryRenderedFeatures(rectF, layer.getId());
                            if (features.size() == 0) {
                                HashMap<String, Object> map = new HashMap<>();
                                // The entry stores the layer under "symbDate" and the point under
                                // "lay". Only "lay" is read back below.
                                map.put("symbDate", layer);
                                map.put("lay", orgMark);
                                deleteMalty.add(map);
                            }

                            // Each removal happens after that layer is queried, because
                            // queryRenderedFeatures needs the layer still in the style.
                            mMapboxMap.getStyle().removeLayer(layer);
                            mMapboxMap.getStyle().removeSource(layer.getSourceId());
                        }

                        mTaskPoints.clear();
                        ArrayList<Point> editpoly = new ArrayList<>();
                        ArrayList<Point> RTLpoly = new ArrayList<>();
                        // Both lines are blanked before the rebuild. Each re-add then redraws them
                        // through updateMapLayer.
                        if (EditLineSource != null)
                            EditLineSource.setGeoJson(LineString.fromLngLats(editpoly));
                        if (HomeLineSource != null)
                            HomeLineSource.setGeoJson(LineString.fromLngLats(RTLpoly));

                        for (HashMap<String, Object> map : deleteMalty) {
                            SymbDate orgMark = (SymbDate) map.get("lay");
                            LatLng newddPoint = new LatLng(orgMark.lat, orgMark.lng);
                            addPoint(orgMark, getDistance(newddPoint));
                        }

                        // The second argument is 1 when any point survives the delete and 0 when
                        // the task is now empty.
                        if (deleteMalty.size() > 0) {
                            Define.SendMainHanderMsg(111, 1, 0);
                        } else {
                            Define.SendMainHanderMsg(111, 0, 0);
                        }
                    }
                });
    }

    /**
     * Hit-tests the history, fish, manual and added-history layers with the same tap box, and
     * opens a dialog only if any of them has a feature. The dialog is given the fish feature's
     * serial number, or an empty string when no fish feature is hit.
     */
    private void clickHistoryPoint(RectF rectF) {
        List<Feature> historyFeatures = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.HISTORY_LAYER_ID);
        List<Feature> fishFeatures = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.FISH_LAYER_ID);
        List<Feature> manualFeatures = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.MANUAL_LAYER_ID);
        List<Feature> addHistoryFeatures = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.HISTORY_ADD_LAYER_ID);

        if (historyFeatures.size() > 0 || fishFeatures.size() > 0 || manualFeatures.size() > 0 || addHistoryFeatures.size() > 0) {
            String serialNum = fishFeatures.size() > 0 ? fishFeatures.get(0).getStringProperty("point_serial_num") : "";
            SingleDialog.showOutAppDialog(mContext,
                    mContext.getResources().getString(R.string.catchx_choose_point_operation),
                    mContext.getResources().getString(R.string.catchx_choose_point),
                    mContext.getResources().getString(R.string.catchx_delete),
                    mContext.getResources().getString(R.string.catchx_cancel), serialNum,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();

                            // The delete listener checks history, then fish, then manual, and acts
                            // on the first hit only. Fish points are deleted through the sonar
                            // table and the others through the point table. Added-history features
                            // have no delete branch.
                            if (historyFeatures.size() > 0) {
                                String stringProperty = historyFeatures.get(0).getStringProperty("point_serial_num");
                                List<String> serialNums = new ArrayList<>();
                                serialNums.add(stringProperty);
                                TelrolioDBManager.getInstance().deletePoint(serialNums);
                                EventBus.getDefault().post(new DeleteHistoryEvent(stringProperty));
                            } else if (fishFeatures.size() > 0) {
                                String stringProperty = fishFeatures.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(stringProperty);
                                EventBus.getDefault().post(new DeleteFishEvent(stringProperty));
                            } else if (manualFeatures.size() > 0) {
                                String stringProperty = manualFeatures.get(0).getStringProperty("point_serial_num");
                                List<String> serialNums = new ArrayList<>();
                                serialNums.add(stringProperty);
                                TelrolioDBManager.getInstance().deletePoint(serialNums);
                                EventBus.getDefault().post(new DeleteManualEvent(stringProperty));
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();

                            String lat = "0";
                            String lng = "0";

                            // The other listener reads coordinates in history, fish, manual, then
                            // added-history order. One branch always matches because the dialog
                            // only opens when some list is non-empty, so the "0" defaults are
                            // replaced.
                            if (historyFeatures.size() > 0) {
                                lat = historyFeatures.get(0).getStringProperty("point_lat");
                                lng = historyFeatures.get(0).getStringProperty("point_lng");
                            } else if (fishFeatures.size() > 0) {
                                lat = fishFeatures.get(0).getStringProperty("point_lat");
                                lng = fishFeatures.get(0).getStringProperty("point_lng");
                            } else if (manualFeatures.size() > 0) {
                                lat = manualFeatures.get(0).getStringProperty("point_lat");
                                lng = manualFeatures.get(0).getStringProperty("point_lng");
                            } else if (addHistoryFeatures.size() > 0) {
                                lat = addHistoryFeatures.get(0).getStringProperty("point_lat");
                                lng = addHistoryFeatures.get(0).getStringProperty("point_lng");
                            }

                            LatLng newddPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            SymbDate symbDate = new SymbDate(newddPoint.getLatitude(), newddPoint.getLongitude(), mTaskPoints.size() + 1);
                            // The feature is added through the private addPoint, so it must still
                            // pass the ten-point and safe-distance checks.
                            addPoint(symbDate, getDistance(newddPoint));

                            Define.SendMainHanderMsg(111, 1, 0);
                        }
                    });
        }
    }

    /**
     * Builds home as item 0, then one command 16 item per task point carrying the stop-time
     * preference, then a command 20 item, and ends with a command 17 item at home. Three points
     * give six items. With no points the list is home plus the final item, because the command 20
     * step needs more than one item.
     */
    @Override
    public boolean createMission() {
        wps.clear();
        LatLng homePoint = Define.getIns().uavCatchx.getCatchXhome();
        // Coordinates become integers scaled by 1E7, and the cast truncates toward zero:
        // 30.1234567 becomes 301234567.
        int home_lat = (int) (homePoint.getLatitude() * 1E7);
        int home_lng = (int) (homePoint.getLongitude() * 1E7);

        // wps.size() is read before each add, so each item's first argument equals its index in
        // the list.
        wps.add(Define.createWPmission(wps.size(), 1, 0, 16, 0, 0, 0, 0, home_lat, home_lng, 1f));

        for (SymbolLayer layer : mTaskPoints.keySet()) {
            SymbDate item = mTaskPoints.get(layer);
            int wp_lat = (int) (item.lat * 1E7);
            int wp_lng = (int) (item.lng * 1E7);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, TelrolioApp.pref.getCatchX_MULPSTOP_TIME(), 0, 0, 0, wp_lat, wp_lng, 0f));
        }

        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 0, 0, 0, 0f));
        }

        wps.add(Define.createWPmission(wps.size(), 0, 0, 17, 0, 0, 0.1f, 0, home_lat, home_lng, 1f));
        return true;
    }

    @Override
    public boolean sendMissionCount() {
        // Sends only the item count. It must follow createMission, because the count is read from
        // wps as it stands.
        msg_mission_count payload = new msg_mission_count();
        payload.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(payload);
        return true;
    }

    @Override
    public boolean canrun() {//是否可以开始测试
        return mTaskPoints.size() > 0;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int index) {
        // Indexes past the end return null rather than throwing.
        if (index >= wps.size()) {
            return null;
        }
        return wps.get(index);
    }

    private int reached_index = -1;

    /**
     * Acts only while working and with a non-empty list, and only for an in-range index. Reaching
     * a command 20 or 17 item clears the list and posts 400.
     */
    @Override
    public void reachedWP(int index) {
        if (Define.getIns().workstat != WORKSTAT.WORK_ING)
            return;

        if (wps.size() <= 0)
            return;

        if (index < wps.size() && index >= 0) {
            reached_index++;
            msg_mission_item_int wp = wps.get(index);
            if (null != wp && (wp.command == 20 ||
                    wp.command == 17)) {
                wps.clear();
                Define.SendMainHanderMsg(400, 0, 0);
            }

            Log.d("MAV", "reachedWP__" + index);
        }
    }

    /**
     * Raises the isPhoneRtl flag and posts 116 with 1. It then sends mode 5 and, after that is
     * acknowledged, mode 11. Whichever way the chain ends, the flag is cleared and 116 is posted
     * with 0. Full success also posts 700 and 502, and any refusal shows "rtl fail".
     */
    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.getIns().isPhoneRtl = true;
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean misstat) {
                if (misstat) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean misstat) {
                            Define.SendMainHanderMsg(116, 0, 0);
                            Define.getIns().isPhoneRtl = false;
                            if (misstat) {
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

    @Override
    public void stopMiss() {
        // Both stopMiss and continueMiss send a single mode command with no acknowledgement
        // handler: mode 5 to stop and mode 10 to continue, the same mode runMiss sets last.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);
    }

    @Override
    public void continueMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> newSonarPoints, SonarPoint sonarPoint, int index) {
    }
}
