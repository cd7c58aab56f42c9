/*
 * Plans and flies a multi-point route on a Mapbox map and mirrors it to the vehicle as a MAVLink
 * mission. A long press, or choosing a stored marker, adds a numbered waypoint layer. The
 * waypoints are kept in insertion order in symlist, which drives the route lines, the labels and
 * the mission list that createMission builds and the caller uploads through sendMissionCount and
 * getwpItem. In parallel, four GeoJSON marker layers show stored history and sonar points from the
 * database. Points created in this session sit in separate "add" lists until hidePoint merges them
 * into the base lists. Map and list updates that start off the UI thread are posted back to it
 * through the Activity that the context must be.
 */
package com.brinoro.mission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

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
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.AddPoint;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.TelrolioLog;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements the MissInc contract. Each waypoint owns one SymbolLayer, one GeoJsonSource and one
 * style image. All three are named by a shared suffix: the waypoint's position in symlist at the
 * time it was added.
 */
public class MulPMiss implements MissInc {

    /**
     * Map whose style receives every source, layer and image created here. The code reads it
     * through getStyle() each time, so a style must be loaded before any map method runs.
     */
    MapboxMap mapbox;
    Handler uihandler;
    Context context;

    /**
     * The four marker ids below come in pairs. The plain ones hold points loaded from the database
     * or merged by hidePoint. The "add_" ones hold points created since the last hidePoint.
     */
    private final String soanr_source_id = "soanr_source_id";
    private final String soanr_layer_id = "soanr_layer_id";
    private final String history_source_id = "history_source_id";
    private final String history_layer_id = "history_layer_id";
    private final String add_soanr_source_id = "add_soanr_source_id";
    private final String add_soanr_layer_id = "add_soanr_layer_id";
    private final String add_history_source_id = "add_history_source_id";
    private final String add_history_layer_id = "add_history_layer_id";
    /**
     * Source for the white route line from home through every waypoint, rebuilt by updateMapLayer.
     */
    public final String line_source_id = "mulp_line_source";
    /**
     * Source for the red line from home to the last waypoint, filled only once there are two or
     * more waypoints.
     */
    public final String line_home_id = "cast_home_source";
    public final String layer_id = "mulp_layer_id";
    /**
     * Prefixes joined with a waypoint's index to name its own source and layer, for example
     * "mulp_p_source_0" and "mulp_p_lay_0" for the first one.
     */
    public final String p_source = "mulp_p_source_";
    public final String p_lay = "mulp_p_lay_";
    public final String layer_Line_id = "layer_Line_home_id";

    /**
     * Visibility of the four marker layers. It is set by the constructor and hidePoint, and it is
     * read whenever those layers are refreshed.
     */
    private boolean misshowPoint;

    private GeoJsonSource EditLineSource;
    private LineLayer EditLineLayer;

    private GeoJsonSource HomeLineSource;
    private LineLayer HomeLineLayer;

    /**
     * Backing lists for the four marker sources. Each feature carries "point_serial_num", "lat"
     * and "lng" string properties, which deletePoint reads back. The lists are only mutated
     * through the UI-thread runnables, apart from insertDB, hidePoint and the delete handler.
     */
    private List<Feature> sonar_point_FeatureList = new ArrayList<>();
    private List<Feature> history_point_FeatureList = new ArrayList<>();
    private List<Feature> add_sonar_point_FeatureList = new ArrayList<>();
    private List<Feature> add_history_point_FeatureList = new ArrayList<>();

    private GeoJsonSource SonarPoint;
    private GeoJsonSource HistoryPoint;
    private GeoJsonSource Add_SonarPoint;
    private GeoJsonSource Add_HistoryPoint;

    WORKTYPE type;

    // UI
    private SymbolLayer selected = null;

    private SymbolLayer soanrLayerMulp = null;
    private SymbolLayer historyLayerMulp = null;
    private SymbolLayer add_soanrLayer = null;
    private SymbolLayer add_historyLayerMulp = null;

    // record waypoints
    ArrayList<msg_mission_item_int> wps = new ArrayList<>();

    private int reached_index = -1;
    // list of the symbol and coords' seq
    HashMap<SymbolLayer, SymbDate> symlist = new LinkedHashMap<>();

    /**
     * End of the previous leg, used as the start of the next distance label. Each addPoint moves
     * it to the new waypoint, and it is reset to home when the route is empty.
     */
    LatLng last = null;


    /**
     * Does nothing when the map or its style is missing, so every field stays at its default. init
     * must run before showPointFromDB, because the loader pushes features into the sources that
     * init creates.
     */
    public MulPMiss(WORKTYPE type, MapboxMap mapbox, Handler uihandler, Context context, WORKFLAG workFlag, boolean isShowDrawPoint) {
        if (mapbox == null || mapbox.getStyle() == null) return;
        this.type = type;
        this.mapbox = mapbox;
        this.uihandler = uihandler;
        this.context = context;
        this.misshowPoint = isShowDrawPoint;
        init();
        showPointFromDB(workFlag, isShowDrawPoint);
    }

    /**
     * Creates empty sources and their layers and attaches them to the style. Sources are added
     * first because each layer refers to its source by id. The line layers are added before the
     * symbol layers, so the icons render above the route lines. Each call builds fresh objects
     * under the same fixed ids.
     */
    private void init() {
        EditLineSource = new GeoJsonSource(line_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        HomeLineSource = new GeoJsonSource(line_home_id, FeatureCollection.fromFeatures(new Feature[]{}));
        SonarPoint = new GeoJsonSource(soanr_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        HistoryPoint = new GeoJsonSource(history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        Add_SonarPoint = new GeoJsonSource(add_soanr_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        Add_HistoryPoint = new GeoJsonSource(add_history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(EditLineSource);
        mapbox.getStyle().addSource(HomeLineSource);
        mapbox.getStyle().addSource(SonarPoint);
        mapbox.getStyle().addSource(HistoryPoint);
        mapbox.getStyle().addSource(Add_SonarPoint);
        mapbox.getStyle().addSource(Add_HistoryPoint);
        EditLineLayer = new LineLayer(layer_id, line_source_id);
        EditLineLayer.setProperties(
                PropertyFactory.lineColor("#ffffff"), PropertyFactory.lineWidth(2f));
        HomeLineLayer = new LineLayer(layer_Line_id, line_home_id);
        HomeLineLayer.setProperties(
                PropertyFactory.lineColor("#f23530"), PropertyFactory.lineWidth(2F));
        // The sonar and history layers, in both their base and "add" forms, share a look: a fixed
        // icon, overlap allowed and scaled to 0.7.
        soanrLayerMulp = new SymbolLayer(soanr_layer_id, soanr_source_id);
        soanrLayerMulp.setProperties(
                PropertyFactory.iconImage("soanrpoint_work"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F));
        historyLayerMulp = new SymbolLayer(history_layer_id, history_source_id);
        historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F));
        add_soanrLayer = new SymbolLayer(add_soanr_layer_id, add_soanr_source_id);
        add_soanrLayer.setProperties(
                PropertyFactory.iconImage("soanrpoint_work"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F));
        add_historyLayerMulp = new SymbolLayer(add_history_layer_id, add_history_source_id);
        add_historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F));
        mapbox.getStyle().addLayer(EditLineLayer);
        mapbox.getStyle().addLayer(HomeLineLayer);
        mapbox.getStyle().addLayer(soanrLayerMulp);
        mapbox.getStyle().addLayer(historyLayerMulp);
        mapbox.getStyle().addLayer(add_soanrLayer);
        mapbox.getStyle().addLayer(add_historyLayerMulp);
    }

    @Override
    public void showLayer(boolean isShow) {
        if (isShow) {
            EditLineLayer.setProperties(
                    PropertyFactory.visibility(Property.VISIBLE)
            );
            HomeLineLayer.setProperties(
                    PropertyFactory.visibility(Property.VISIBLE)
            );
            Iterator<SymbolLayer> iterator = symlist.keySet().iterator();
            while (iterator.hasNext()) {
                SymbolLayer symbolLayer = iterator.next();
                symbolLayer.setProperties(
                        PropertyFactory.visibility(Property.VISIBLE)
                );
            }
        } else {
            EditLineLayer.setProperties(
                    PropertyFactory.visibility(Property.NONE)
            );
            HomeLineLayer.setProperties(
                    PropertyFactory.visibility(Property.NONE)
            );
            Iterator<SymbolLayer> iterator = symlist.keySet().iterator();
            while (iterator.hasNext()) {
                SymbolLayer symbolLayer = iterator.next();
                symbolLayer.setProperties(
                        PropertyFactory.visibility(Property.NONE)
                );
            }
        }
    }

    /**
     * Adds a waypoint picked by long press and also records it as a stored point. A MyPoints row
     * is saved with type 7, the serial number and a save time in whole seconds (1234567 ms gives
     * "1234"). The waypoint is then drawn, and the same feature is queued as an "add" history
     * marker. No range check is made here; onMapLongClick has already checked the fence distance.
     */
    public void addPoint(LatLng latLng, String pot, String serail_num) {
        Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        MyPoints myPoints = new MyPoints();
        myPoints.setLat(String.valueOf(latLng.getLatitude()));
        myPoints.setLot(String.valueOf(latLng.getLongitude()));
        myPoints.setType(7);
        myPoints.setDrone_version("CatchX");
        myPoints.setDataType("0");
        myPoints.setInsert(true);
        myPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        myPoints.setSerialNum(serail_num);
        TelrolioDBManager.getInstance().savePoint(myPoints);
        last = new LatLng(latLng.getLatitude(), latLng.getLongitude());
        final Feature newp = Feature.fromGeometry(point);
        // The suffix is the count before insertion. With two waypoints present, the new one uses
        // "mulp_p_source_2" and the image "editpoly_icon_id2", and it is labelled "3" next to its
        // leg distance.
        GeoJsonSource Point = new GeoJsonSource(p_source + symlist.size(), FeatureCollection.fromFeature(newp));
        // The base icon "editpoly_icon_id" must already be in the style, because it is copied and
        // written on to make this waypoint's label image.
        Bitmap icobmp = mapbox.getStyle().getImage("editpoly_icon_id");
        Bitmap drawtextbmp = CommonUntil.drawTextToLeftTopCatchx(context, icobmp, new String[]{pot, String.valueOf(symlist.size() + 1)}, 12, Color.BLACK, 1, 1);
        mapbox.getStyle().addImage("editpoly_icon_id" + symlist.size(), drawtextbmp);
        mapbox.getStyle().addSource(Point);
        SymbolLayer p_lay = new SymbolLayer(this.p_lay + symlist.size(), p_source + symlist.size());
        p_lay.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + symlist.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textAllowOverlap(true)
        );
        mapbox.getStyle().addLayer(p_lay);
        SymbDate symbDate = new SymbDate(latLng.getLatitude(), latLng.getLongitude(), symlist.size() + 1);
        symlist.put(p_lay, symbDate);
        // Redraws the route before the feature properties are added. The lines use symlist only,
        // so the order does not affect them.
        updateMapLayer();
        // These properties let deletePoint find this marker again by serial number and read its
        // coordinates back as strings.
        newp.addStringProperty("point_serial_num", serail_num);
        newp.addStringProperty("lat", String.valueOf(point.latitude()));
        newp.addStringProperty("lng", String.valueOf(point.longitude()));
        // The second argument is 1 whenever a waypoint exists, which is always the case right
        // after an insert.
        Define.SendMainHanderMsg(500, symlist.size() > 0 ? 1 : 0, 0);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The feature is appended on the UI thread, and the whole "add" history list is
                // pushed again. Visibility follows misshowPoint.
                add_history_point_FeatureList.add(newp);
                Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                add_historyLayerMulp.setProperties(
                        PropertyFactory.visibility(misshowPoint ? "visible" : "none")
                );
            }
        });

    }

    /**
     * Draws a waypoint from existing coordinates, with no database write and no marker feature. It
     * is used when rebuilding the route and when promoting a stored marker. A point farther from
     * home than the configured safe distance is refused with a toast and is not added. It also
     * does not move last, renumber or notify.
     */
    private void addPoint(SymbDate date, String pot) {
        if (new LatLng(date.lat, date.lng).distanceTo(Define.getIns().uavCatchx.getCatchXhome()) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, "Beyond the distance", Toast.LENGTH_SHORT).show();
            return;
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(date.lng, date.lat));
        GeoJsonSource Point = new GeoJsonSource(p_source + symlist.size(), FeatureCollection.fromFeature(feature));
        last = new LatLng(date.lat, date.lng);
        Bitmap icobmp = mapbox.getStyle().getImage("editpoly_icon_id");
        Bitmap drawtextbmp = CommonUntil.drawTextToLeftTopCatchx(context, icobmp, new String[]{pot, String.valueOf(symlist.size() + 1)}, 12, Color.BLACK, 1, 1);
        mapbox.getStyle().addImage("editpoly_icon_id" + symlist.size(), drawtextbmp);
        mapbox.getStyle().addSource(Point);
        SymbolLayer p_lay = new SymbolLayer(this.p_lay + symlist.size(), p_source + symlist.size());
        p_lay.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + symlist.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7F),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                PropertyFactory.textAllowOverlap(true)
        );
        mapbox.getStyle().addLayer(p_lay);
        // The serial number is rewritten to the new 1-based position, so a rebuilt route is
        // numbered 1..n with no gaps.
        date.setSerialNo(symlist.size() + 1);
        symlist.put(p_lay, date);
        updateMapLayer();
        Define.SendMainHanderMsg(500, symlist.size() > 0 ? 1 : 0, 0);
    }

    @Override
    public void initSwtichMapPoint() {
        init();
        HashMap<SymbolLayer, SymbDate> tempSysm = new LinkedHashMap<>();
        Iterator<Map.Entry<SymbolLayer, SymbDate>> it = symlist.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SymbolLayer, SymbDate> entry = it.next();
            tempSysm.put(entry.getKey(), entry.getValue());
        }
        symlist.clear();
        Iterator<Map.Entry<SymbolLayer, SymbDate>> it1 = tempSysm.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry<SymbolLayer, SymbDate> entry = it1.next();
            SymbDate date = entry.getValue();
            LatLng point = new LatLng(date.lat, date.lng);
            String uuid = UUID.randomUUID().toString();
            // The private addPoint is used here, so re-added waypoints are only drawn, with no new
            // database row and no history feature. Labels are recomputed as leg lengths, the first
            // measured from home.
            addPoint(date, getDistance(point));
        }
        updateData((Activity) context);
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> pointList, SonarPoint oneSonarPoint, final int sonarModel) {
        insertDB(oneSonarPoint, sonarModel);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
                add_soanrLayer.setProperties(
                        PropertyFactory.visibility("visible")
                );
            }
        });

    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> pointList, SonarPoint oneSonarPoint) {

    }

    /**
     * Runs on the caller's thread. The feature coordinates come from parsing the stored latitude
     * and longitude strings, so a non-numeric value throws NumberFormatException before the
     * feature is added.
     */
    private void insertDB(SonarPoint sonarPoint, int sonarModel) {
        sonarPoint.setSonar_type(sonarModel);
        TelrolioDBManager.getInstance().saveCatchXSonarPoint(sonarPoint);
        Feature soanr = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
        soanr.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
        soanr.addStringProperty("lat", sonarPoint.getSonar_lat());
        soanr.addStringProperty("lng", sonarPoint.getSonar_lot());
        add_sonar_point_FeatureList.add(soanr);
    }

    @Override
    public boolean createSonarPoint(List<SonarPoint> pointList, SonarPoint onePoint) {
        return false;
    }

    /**
     * Loads stored points without blocking the UI. MyPoints of types "6", "7" and "8" become
     * history markers. The sonar types depend on workFlag: "3" for WORK_CATCHX_2, and "1" and "2"
     * for WORK_CATCHXPRO and WORK_CATCHX_4.
     */
    private void showPointFromDB(final WORKFLAG workFlag, final boolean isShowDrawPoint) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread; the points are read here, but the lists are filled and
                // pushed to the map only on the UI thread.
                List<MyPoints> points = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"6", "7", "8"});
                List<SonarPoint> soanrPoint = null;
                if (workFlag == WORKFLAG.WORK_CATCHX_2) {
                    soanrPoint = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"3"});
                } else if (workFlag == WORKFLAG.WORK_CATCHXPRO) {
                    soanrPoint = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
                } else if (workFlag == WORKFLAG.WORK_CATCHX_4) {
                    soanrPoint = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
                }
                final List<Feature> loadedSonar = new ArrayList<>();
                final List<Feature> loadedHistory = new ArrayList<>();
                // soanrPoint stays null unless workFlag matches one of the three branches above.
                for (int i = 0; i < soanrPoint.size(); i++) {
                    Feature soanr = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(soanrPoint.get(i).getSonar_lot()), Double.parseDouble(soanrPoint.get(i).getSonar_lat())));
                    soanr.addStringProperty("point_serial_num", soanrPoint.get(i).getSerialNum());
                    soanr.addStringProperty("lat", soanrPoint.get(i).getSonar_lat());
                    soanr.addStringProperty("lng", soanrPoint.get(i).getSonar_lot());
                    loadedSonar.add(soanr);
                }
                for (int i = 0; i < points.size(); i++) {
                    Feature history = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(points.get(i).getLot()), Double.parseDouble(points.get(i).getLat())));
                    history.addStringProperty("point_serial_num", points.get(i).getSerialNum());
                    history.addStringProperty("lat", points.get(i).getLat());
                    history.addStringProperty("lng", points.get(i).getLot());
                    loadedHistory.add(history);
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loaded features are appended even when markers are hidden, so a
                        // later updateData can show them without another query.
                        sonar_point_FeatureList.addAll(loadedSonar);
                        history_point_FeatureList.addAll(loadedHistory);
                        // When drawing is off, the sources are not touched here; they stay as init
                        // left them, or hold whatever an earlier push gave them.
                        if (!isShowDrawPoint) return;
                        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                        Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
                        Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                    }
                });
            }
        }).start();
    }

    @Override
    public void hidePoint(Activity activity, boolean isShowDrawPoint) {
        this.misshowPoint = isShowDrawPoint;
        for (Feature feature : add_sonar_point_FeatureList) {
            sonar_point_FeatureList.add(feature);
        }
        add_sonar_point_FeatureList.clear();
        for (Feature feature : add_history_point_FeatureList) {
            history_point_FeatureList.add(feature);
        }
        add_history_point_FeatureList.clear();
        updateData(activity);
    }

    @Override
    public int getPointSize() {
        // The waypoint count, not the marker count.
        return symlist.size();
    }

    @Override
    public void missionComplete() {
        // Sends the same main-handler message, 400, that reachedWP sends when it hits a closing
        // item.
        wps.clear();
        Define.SendMainHanderMsg(400, 0, 0);
    }

    /**
     * Pushes all four marker lists to their sources and sets every marker layer's visibility from
     * misshowPoint. An empty "add" list is sent as an explicitly empty collection. The list sizes
     * and the flag are written to the log for each call.
     */
    private void updateData(Activity activity) {
        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
        if (add_history_point_FeatureList.size() == 0) {
            Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        } else {
            Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
        }
        if (add_sonar_point_FeatureList.size() == 0) {
            Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        } else {
            Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
        }
        TelrolioLog.writeTelrolioLog(context, "CastMiss", "mulpmiss-updateData", "sonar_point_FeatureList:" + sonar_point_FeatureList.size() + "  history_point_FeatureList:" +
                history_point_FeatureList.size()
                + "  add_sonar_point_FeatureList:" + add_sonar_point_FeatureList.size() + "  add_history_point_FeatureList:" +
                add_history_point_FeatureList.size() + "misshowPoint: " + misshowPoint);
        soanrLayerMulp.setProperties(
                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
        );
        historyLayerMulp.setProperties(
                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
        );
        add_soanrLayer.setProperties(
                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
        );
        add_historyLayerMulp.setProperties(
                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
        );

    }

    @Override
    public void delALLPointSpace() {

    }

    /**
     * Gives the leg length to latLng as a label such as "12.35m" (12.345 formatted with two
     * decimals in the default locale). When symlist is empty, the leg starts at home. Otherwise it
     * starts at last, which the previous addPoint set, so repeated calls give the successive legs
     * of the route.
     */
    private String getDistance(LatLng latLng) {
        if (symlist.size() == 0) {
            last = Define.getIns().uavCatchx.getCatchXhome();
        }
        return String.format("%.2f", Define.getIns().distance(last, latLng)) + "m";
    }

    @Override
    public boolean regionRun() {
        return true;
    }

    @Override
    public boolean runMiss(Context context) {

        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean b) {
                if (b) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1F, 0, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean b) {
                            if (b) {
                                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1F, 10, 0, 0, new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean b) {
                                        if (b)
                                            Define.SendMainHanderMsg(501, 0, 0);
                                        else Define.SendMainHanderMsg(503, 0, 0);
                                    }
                                });
                            } else Define.SendMainHanderMsg(503, 0, 0);
                        }
                    });
                } else Define.SendMainHanderMsg(503, 0, 0);
            }
        });

        return true;
    }

    @Override
    public void updateMapLayer() {
        ArrayList<Point> line = new ArrayList<>();
        ArrayList<Point> homeline = new ArrayList<>();
        line.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
        Point lasthome = null;
        Iterator<SymbolLayer> it = symlist.keySet().iterator();
        while (it.hasNext()) {
            SymbDate date = symlist.get(it.next());
            line.add(Point.fromLngLat(date.lng, date.lat));
            lasthome = Point.fromLngLat(date.lng, date.lat);
        }
        // lasthome is set by every loop pass, so when this branch runs it is never null.
        if (line.size() > 2) {
            homeline.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
            if (lasthome != null) {
                homeline.add(lasthome);
            }
        }
        // The null checks let this run even when init never ran. The line sources are simply
        // skipped then.
        if (EditLineSource != null)
            EditLineSource.setGeoJson(LineString.fromLngLats(line));
        if (HomeLineSource != null)
            HomeLineSource.setGeoJson(LineString.fromLngLats(homeline));
    }

    @Override
    public void clearMission() {
        Iterator<SymbolLayer> it = symlist.keySet().iterator();
        while (it.hasNext()) {
            SymbolLayer ly = it.next();
            mapbox.getStyle().removeLayer(ly);
            mapbox.getStyle().removeSource(ly.getSourceId());
        }
        symlist.clear();
        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    @Override
    public void release() {
        if (mapbox != null && mapbox.getStyle() != null) {
            Iterator<SymbolLayer> it = symlist.keySet().iterator();
            while (it.hasNext()) {
                SymbolLayer ly = it.next();
                mapbox.getStyle().removeLayer(ly.getId());
                mapbox.getStyle().removeSource(ly.getSourceId());
            }
            symlist.clear();

            mapbox.getStyle().removeLayer(layer_id);
            mapbox.getStyle().removeSource(line_source_id);

            mapbox.getStyle().removeLayer(layer_Line_id);
            mapbox.getStyle().removeSource(line_home_id);

            mapbox.getStyle().removeLayer(soanr_layer_id);
            mapbox.getStyle().removeSource(soanr_source_id);

            mapbox.getStyle().removeLayer(history_layer_id);
            mapbox.getStyle().removeSource(history_source_id);

            mapbox.getStyle().removeLayer(add_soanr_layer_id);
            mapbox.getStyle().removeSource(add_soanr_source_id);

            mapbox.getStyle().removeLayer(add_history_layer_id);
            mapbox.getStyle().removeSource(add_history_source_id);


            updateMapLayer();
            Define.SendMainHanderMsg(500, 0, 0);


        }
    }

    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_SONER_MULP;
    }

    @Override
    public void dismissDelete() {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        } else if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        } else if (symlist != null && symlist.size() > 9) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        } else if (latLng.distanceTo(TelrolioApp.pref.getCatchX_fence_coordinates()) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, context.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }
        String addpointToast;
        if (symlist.size() == 0) {
            addpointToast = context.getResources().getString(R.string.catchx_task_whether_add_point1);
            // For the first waypoint, the leg is measured from home, whatever last held before.
            last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
        } else {
            addpointToast = context.getResources().getString(R.string.catchx_task_whether_add_point2);
        }
        // pot is computed now and captured by the dialog, so the label keeps the distance shown to
        // the user even if last changes before confirming.
        final String pot = String.format("%.2f", Define.getIns().distance(last, latLng)) + "m";
        addpointToast = String.format(addpointToast, pot);
        SingleDialog.showDoubleDialog(context, addpointToast, context.getResources().getString(R.string.catchx_cancel),
                context.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                        String uuid = UUID.randomUUID().toString();
                        addPoint(latLng, pot, uuid);
                        AddPoint addPoint = new AddPoint();
                        addPoint.setLatLng(latLng);
                        addPoint.setUuid(uuid);
                        Define.SendMainHanderMsg(111, 1, 0);
                    }
                });

    }

    @Override
    public int onMapClick(LatLng latLng) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) return 0;
        else if (Define.getIns().uavCatchx.isSelectHomeing) return 0;
        PointF screenPoint = mapbox.getProjection().toScreenLocation(latLng);
        RectF rectF = new RectF(screenPoint.x - 1, screenPoint.y - 1,
                screenPoint.x + 1, screenPoint.y + 1);
        selected = null;
        Iterator<SymbolLayer> it = symlist.keySet().iterator();
        while (it.hasNext()) {
            SymbolLayer lay = it.next();
            List<Feature> features = mapbox.queryRenderedFeatures(rectF, lay.getId());
            if (features.size() > 0) {
                selected = lay;
                break;
            }
        }
        if (selected == null) {
            deletePoint(rectF);
        } else {
            SingleDialog.showDoubleDialog(context, context.getResources().getString(R.string.catchx_point_delete),
                    context.getResources().getString(R.string.catchx_cancel), context.getResources().getString(R.string.catchx_confirm),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // Deletion tears down the whole route and rebuilds the survivors. A
                            // waypoint is kept only if nothing of its layer is rendered inside the
                            // tap square. This is tested again at confirm time against the map as
                            // it is drawn then. Every layer and source is removed, and each
                            // survivor is re-added in its old order.
                            Iterator<SymbolLayer> it = symlist.keySet().iterator();
                            List<HashMap<String, Object>> oklist = new ArrayList<>();
                            while (it.hasNext()) {
                                SymbolLayer ly = it.next();
                                SymbDate lay = symlist.get(ly);
                                // Each serial number is lowered by one here. Re-adding through the
                                // private addPoint then overwrites it with the new position.
                                lay.setSerialNo(lay.getSerialNo() - 1);
                                List<Feature> fs = mapbox.queryRenderedFeatures(rectF, ly.getId());
                                if (fs.size() == 0) {
                                    HashMap<String, Object> o = new HashMap<>();
                                    // Under the key "lay" this map holds the SymbDate, and only
                                    // that key is read back below.
                                    o.put("symbDate", ly);
                                    o.put("lay", lay);
                                    oklist.add(o);
                                }
                                mapbox.getStyle().removeLayer(ly);
                                mapbox.getStyle().removeSource(ly.getSourceId());
                            }
                            symlist.clear();
                            ArrayList<Point> line = new ArrayList<>();
                            ArrayList<Point> homeline = new ArrayList<>();
                            // The lines are cleared before the re-adds, because each private
                            // addPoint redraws them from the growing symlist.
                            if (EditLineSource != null)
                                EditLineSource.setGeoJson(LineString.fromLngLats(line));
                            if (HomeLineSource != null)
                                HomeLineSource.setGeoJson(LineString.fromLngLats(homeline));
                            for (HashMap<String, Object> item : oklist) {
                                SymbDate date = (SymbDate) item.get("lay");
                                LatLng point = new LatLng(date.lat, date.lng);
                                // The first survivor's label is measured from home again, since
                                // symlist is empty at that point. Survivors now beyond the safe
                                // distance from home are refused by addPoint and drop out of the
                                // route.
                                addPoint(date, getDistance(point));
                            }
                            // The message's second argument is 1 when at least one survivor was
                            // queued, even if addPoint then refused it.
                            if (oklist.size() > 0) {
                                Define.SendMainHanderMsg(111, 1, 0);
                            } else {
                                Define.SendMainHanderMsg(111, 0, 0);
                            }


                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                                    historyLayerMulp.setProperties(
                                            PropertyFactory.visibility(misshowPoint ? "visible" : "none")
                                    );
                                }
                            });
                        }
                    });
        }


        return 0;
    }

    /**
     * Handles taps on the four marker layers. It queries them all at tap time, and the results are
     * captured for the dialog. The dialog gets three handlers: one only closes it, one deletes the
     * tapped marker, and one turns it into a waypoint. Only sonar markers pass their serial number
     * to the dialog; history markers pass an empty string.
     */
    private void deletePoint(final RectF rectF) {
        final List<Feature> features_history = mapbox.queryRenderedFeatures(rectF, history_layer_id);
        final List<Feature> features_sonar = mapbox.queryRenderedFeatures(rectF, soanr_layer_id);
        final List<Feature> features_add_soanr = mapbox.queryRenderedFeatures(rectF, add_soanr_layer_id);
        final List<Feature> features_add_history = mapbox.queryRenderedFeatures(rectF, add_history_layer_id);

        if (features_history.size() > 0 || features_sonar.size() > 0 || features_add_soanr.size() > 0 || features_add_history.size() > 0) {
            String pointSerialNum = "";
            if (features_add_soanr.size() > 0) pointSerialNum = features_add_soanr.get(0).getStringProperty("point_serial_num");
            else if (features_sonar.size() > 0) pointSerialNum = features_sonar.get(0).getStringProperty("point_serial_num");
            SingleDialog.showOutAppDialog(context, context.getResources().getString(R.string.catchx_choose_point_operation), context.getResources().getString(R.string.catchx_choose_point), context.getResources().getString(R.string.catchx_delete), context.getResources().getString(R.string.catchx_cancel), pointSerialNum,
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
                            // Only one marker is deleted, the first feature of the first non-empty
                            // result, in this order of preference: history, added history, sonar,
                            // added sonar.
                            if (features_history.size() > 0) {
                                String uuid = features_history.get(0).getStringProperty("point_serial_num");
                                List<String> serialNumList = new ArrayList<>();
                                serialNumList.add(uuid);
                                // History points are deleted by serial number through the shared
                                // point table, whether they were loaded or added in this session.
                                TelrolioDBManager.getInstance().deletePoint(serialNumList);
                                // The loop breaks right after the removal, so the for-each never
                                // advances past the changed list and no
                                // ConcurrentModificationException is thrown.
                                for (Feature f : history_point_FeatureList) {
                                    if (f.getStringProperty("point_serial_num").equals(uuid)) {
                                        history_point_FeatureList.remove(f);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                                        historyLayerMulp.setProperties(
                                                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
                                        );
                                    }
                                });
                                return;
                            } else if (features_add_history.size() > 0) {
                                String uuid = features_add_history.get(0).getStringProperty("point_serial_num");
                                List<String> serialNumList = new ArrayList<>();
                                serialNumList.add(uuid);
                                TelrolioDBManager.getInstance().deletePoint(serialNumList);
                                for (Feature f : add_history_point_FeatureList) {
                                    if (f.getStringProperty("point_serial_num").equals(uuid)) {
                                        add_history_point_FeatureList.remove(f);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                                        add_historyLayerMulp.setProperties(
                                                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
                                        );
                                    }
                                });
                                return;
                            } else if (features_sonar.size() > 0) {
                                String serialNum = features_sonar.get(0).getStringProperty("point_serial_num");
                                // Sonar points use their own delete call, keyed by the same
                                // "point_serial_num" property that insertDB and showPointFromDB
                                // wrote.
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serialNum);
                                for (Feature f : sonar_point_FeatureList) {
                                    if (f.getStringProperty("point_serial_num").equals(serialNum)) {
                                        sonar_point_FeatureList.remove(f);
                                        break;
                                    }
                                }

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                                        soanrLayerMulp.setProperties(
                                                PropertyFactory.visibility(misshowPoint ? "visible" : "none")
                                        );
                                    }
                                });
                                return;
                            } else if (features_add_soanr.size() > 0) {
                                String serialNum = features_add_soanr.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serialNum);
                                for (Feature f : add_sonar_point_FeatureList) {
                                    if (f.getStringProperty("point_serial_num").equals(serialNum)) {
                                        add_sonar_point_FeatureList.remove(f);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unlike the other three branches, this one refreshes the
                                        // data only and leaves the layer's visibility as it is.
                                        Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
                                    }
                                });
                                return;
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // Checks the state and the ten-waypoint cap again, because either can
                            // change while the dialog is open. The fence and home-selection checks
                            // from onMapLongClick are not repeated here.
                            if (Define.getIns().workstat != WORKSTAT.WORK_READLY || symlist != null && symlist.size() > 9) {
                                return;
                            }
                            // One of the four result lists is non-empty whenever this dialog
                            // exists, so one branch always replaces these defaults.
                            String lat = "0";
                            String lng = "0";
                            if (features_history.size() > 0) {
                                lat = features_history.get(0).getStringProperty("lat");
                                lng = features_history.get(0).getStringProperty("lng");
                            } else if (features_add_history.size() > 0) {
                                lat = features_add_history.get(0).getStringProperty("lat");
                                lng = features_add_history.get(0).getStringProperty("lng");
                            } else if (features_sonar.size() > 0) {
                                lat = features_sonar.get(0).getStringProperty("lat");
                                lng = features_sonar.get(0).getStringProperty("lng");
                            } else if (features_add_soanr.size() > 0) {
                                lat = features_add_soanr.get(0).getStringProperty("lat");
                                lng = features_add_soanr.get(0).getStringProperty("lng");
                            }
                            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            SymbDate date = new SymbDate(latLng.getLatitude(), latLng.getLongitude(), symlist.size() + 1);
                            // The marker is added without a database write. The private addPoint
                            // rejects it if it lies beyond the safe distance from home, but
                            // message 111 is still sent.
                            addPoint(date, getDistance(latLng));
                            Define.SendMainHanderMsg(111, 1, 0);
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
        // Coordinates are sent as degrees times 10^7, truncated to int. For example, 22.5431234
        // becomes 225431234.
        final int homelat = (int) (home.getLatitude() * 10000000);
        final int homelon = (int) (home.getLongitude() * 10000000);
        // wps.size() is read before each add, so the sequence numbers run 0, 1, 2 ... with no
        // gaps.
        wps.add(Define.createWPmission(wps.size(), 1, 0, 16, 0F, 0F, 0F, 0F, homelat, homelon, 1F));
        Iterator<SymbolLayer> it = symlist.keySet().iterator();
        while (it.hasNext()) {
            SymbolLayer labelLayer = it.next();
            SymbDate date = symlist.get(labelLayer);
            int lat = (int) (date.lat * 10000000);
            int lng = (int) (date.lng * 10000000);

            wps.add(Define.createWPmission(wps.size(), 0, 3, 16,
                    TelrolioApp.pref.getCatchX_MULPSTOP_TIME(), 0F, 0F, 0F, lat, lng, 0F));

        }

        // After the home item, a size above 1 means that at least one waypoint was appended.
        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0F, 0F, 0F, 0F, 0, 0, 0F));
        }

        wps.add(Define.createWPmission(wps.size(), 0, 0, 17,
                0F, 0F, 0.1F, 0F, homelat, homelon, 1F));
        return true;

    }

    @Override
    public boolean sendMissionCount() {
        msg_mission_count count = new msg_mission_count();
        count.count = wps.size();

        Define.mavlinkTcpSocket.sendMavMsg(count);
        return true;
    }

    @Override
    public boolean canrun() {
        // A mission can run once at least one waypoint exists.
        return symlist.size() > 0 ? true : false;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int index) {
        // Returns null past the end instead of throwing, so the uploader can stop when asked for a
        // sequence number that does not exist.
        if (index >= wps.size()) return null;
        return wps.get(index);
    }

    @Override
    public void reachedWP(int index) {

        if (Define.getIns().workstat != WORKSTAT.WORK_ING || wps.size() <= 0 || index >= wps.size()) {
            return;
        }

        reached_index++;

        msg_mission_item_int item = wps.get(index);
        if (item != null && (item.command == 20 || item.command == 17)) {
            wps.clear();
            Define.SendMainHanderMsg(400, 0, 0);
        }

        Log.d("MAV", "reachedWP__" + index);
    }

    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.getIns().isPhoneRtl = true;
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1F, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean b) {
                if (b) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1F, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean b) {
                            Define.SendMainHanderMsg(116, 0, 0);
                            Define.getIns().isPhoneRtl = false;
                            if (b) {
                                Define.SendMainHanderMsg(700, 0, 0);
                                Define.SendMainHanderMsg(502, 0, 0);
                            } else ToastUtils.showShort("rtl fail");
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
        // Sends the mode change with value 5 without waiting for an acknowledgement. No state here
        // is changed.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1F, 5, 0, 0, null);
    }

    @Override
    public void continueMiss() {
        // Sends the same mode value, 10, that runMiss ends with, again without waiting for an
        // acknowledgement.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1F, 10, 0, 0, null);
    }


}
