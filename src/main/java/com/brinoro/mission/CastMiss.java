/*
 * Plans and runs a drop mission on a Mapbox map: long-presses or picked stored points build an
 * ordered, capped list of targets, each drawn as its own numbered symbol layer and joined to the
 * home position by route lines. Stored history and sonar points load from the database into three
 * shared sources and can be deleted or reused from there. The LinkedHashMap symlist holds the plan
 * in order, and createMission turns it into MAVLink mission items in wps, with wps1 mapping each
 * item back to its point in symlistTemp. sendMissionCount and getwpItem serve those items, runMiss
 * starts the run through a chain of commands, and reachedWP with the hopper dialogs reacts as
 * items are reached. The UI learns of results only through numbered messages sent via Define.
 */
package com.brinoro.mission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.IxbeNex.enums.MAV_CMD;
import com.aliyun.common.utils.ToastUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.common.msg_mission_count;
import com.valdaRio.common.msg_mission_item_int;
import com.brinoro.Define;
import com.brinoro.MissInc;
import com.brinoro.ack.AckState;
import com.brinoro.bean.SymbDate;
import com.brinoro.enumState.WORKFLAG;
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
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.AddPoint;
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
import java.util.UUID;

/**
 * One instance owns every source and layer that init and addPoint put into the map style; release
 * removes them by id and initSwtichMapPoint recreates them on a new style.
 */
public class CastMiss implements MissInc {
    WORKTYPE type;
    MapboxMap mapbox;
    Handler uihandler;
    Context context;
    /**
     * Whether the three stored-point layers are visible; set by the constructor and hidePoint, and
     * applied each time those sources are republished.
     */
    private boolean misshowPoint;
    //历史点-----------start
    //声纳点

    private final String soanr_source_id = "soanr_source_id";
    /**
     * Each stored-point kind has its own source and layer id pair; deletePoint queries the three
     * layer ids to tell which kind was tapped, and release removes them by these ids.
     */
    private final String soanr_layer_id = "soanr_layer_id";
    //历史点
    private final String history_source_id = "history_source_id";
    private final String history_layer_id = "history_layer_id";
    //手动历史点
    private final String add_history_source_id = "add_history_source_id";
    private final String add_history_layer_id = "add_history_layer_id";

    /**
     * Ids for the two route lines; the callout layer is inserted above layer_id, so the route
     * layer has to be in the style before it.
     */
    public final String line_source_id = "cast_line_source";
    public final String line_home_id = "cast_home_source";
    public final String layer_id = "cast_layer_id";
    public final String layer_Line_id = "layer_Line_home_id";
    /**
     * Prefixes for per-point ids; a numeric suffix gives every planned point its own source and
     * layer so each can carry its own labelled icon image.
     */
    public final String p_source = "cast_p_source_";
    public final String p_lay = "cast_p_lay_";

    private SymbolLayer soanrLayerMulp = null;
    private SymbolLayer historyLayerMulp = null;
    private SymbolLayer add_historyLayerMulp = null;
    /**
     * Created in init and filled from the feature lists below; setGeoJson replaces a source's
     * whole contents, so each list must hold the full current set for its source.
     */
    private GeoJsonSource HistoryPoint; //历史点
    private GeoJsonSource SonarPoint; //声纳点
    private GeoJsonSource Add_HistoryPoint; //通宝投放后保存的点
    /**
     * Mission items built by createMission: home first, then each point followed by its relay
     * items, then the closing items; getwpItem, getwpsize and sendMissionCount read it by
     * position.
     */
    ArrayList<msg_mission_item_int> wps = new ArrayList<>();
    /**
     * Parallel to wps, provided it is empty when createMission runs: per item, the point's index
     * in symlistTemp, or -1 for home and relay items, -2 for the command-20 item and -3 for the
     * last item. Cleared by clearMission, rtl, missionComplete and on reaching a closing item.
     */
    ArrayList<Integer> wps1 = new ArrayList<>();

    /**
     * Kept one above the number of planned points: set to 1 wherever symlist is emptied and raised
     * by each successful addPoint, so a value of 1 means the next point is the first and is
     * measured from home.
     */
    int sycount = 0;
    //历史点
    private List<Feature> sonar_point_FeatureList = new ArrayList<>();
    /**
     * Full contents of the history, sonar and saved-drop sources; every feature carries
     * point_serial_num, lat and lng strings, which deletePoint reads back to delete or reuse the
     * point.
     */
    private List<Feature> history_point_FeatureList = new ArrayList<>();
    private List<Feature> add_history_point_FeatureList = new ArrayList<>();
    private List<Feature> sonar_FeatureList = new ArrayList<>();
    /**
     * The plan: each point's layer mapped to its data in insertion order, which sets both the
     * route line and the mission item order. Its size drives the caps and the 1-based sequence
     * numbers.
     */
    HashMap<SymbolLayer, SymbDate> symlist = new LinkedHashMap<>();
    /**
     * Ordered point data that createMission refreshes from symlist; reachedWP indexes it through
     * wps1, and popSelDlg updates switch lists here as well.
     */
    List<SymbDate> symlistTemp = new ArrayList<>();
    /**
     * The previous point, used as the origin for the next distance label; replaced by home when
     * the first point is placed.
     */
    LatLng last = null;

    /**
     * Without a map or a loaded style nothing is set up and the fields stay null. Otherwise init
     * runs before showPointFromDB, because that loader writes into the sources init adds.
     */
    public CastMiss(WORKTYPE type, MapboxMap mapbox, Handler uihandler, Context context, WORKFLAG workflag, boolean showPoint) {

        if (mapbox == null) {
            return;
        }
        if (mapbox.getStyle() == null) {
            return;
        }

        this.type = type;
        this.mapbox = mapbox;
        this.uihandler = uihandler;
        this.context = context;
        misshowPoint = showPoint;
        init();
        showPointFromDB(workflag, showPoint);
    }


    /**
     * Adds the route, callout and stored-point sources and layers to the current style; the
     * stored-point layers are added last, so they draw above the route. Resets sycount to 1 but
     * leaves symlist alone, so a caller that keeps points must re-add them, as initSwtichMapPoint
     * does.
     */
    private void init() {
        sycount = 1;
        EditLineSource = new GeoJsonSource(line_source_id,
                FeatureCollection.fromFeatures(new Feature[]{}));
        HomeLineSource = new GeoJsonSource(line_home_id,
                FeatureCollection.fromFeatures(new Feature[]{}));

        //通保历史点
        HistoryPoint = new GeoJsonSource(history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        //声纳点
        SonarPoint = new GeoJsonSource(soanr_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        //通保投放后点
        Add_HistoryPoint = new GeoJsonSource(add_history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));

        mapbox.getStyle().addSource(EditLineSource);
        mapbox.getStyle().addSource(HomeLineSource);

        mapbox.getStyle().addSource(HistoryPoint);
        mapbox.getStyle().addSource(SonarPoint);
        mapbox.getStyle().addSource(Add_HistoryPoint);


        //==============航线
        EditLineLayer = new LineLayer(layer_id, line_source_id);
        // White route line: home followed by every point in plan order, filled by updateMapLayer.
        EditLineLayer.setProperties(
                PropertyFactory.lineColor("#ffffff"),
                PropertyFactory.lineWidth(2f)
        );
        //返航线
        HomeLineLayer = new LineLayer(layer_Line_id, line_home_id);
        // Red line from home to the last point, which updateMapLayer fills only once there are at
        // least two points.
        HomeLineLayer.setProperties(
                PropertyFactory.lineColor("#f23530"),
                PropertyFactory.lineWidth(2f)
        );
        mapbox.getStyle().addLayer(EditLineLayer);
        mapbox.getStyle().addLayer(HomeLineLayer);
        // Holds a single feature for the delete callout: its position plus selected and
        // selectlayid properties. Every update replaces that feature.
        popsymbolSource = new

                GeoJsonSource("my.source.id", FeatureCollection.fromFeatures(new Feature[]{}));

        mapbox.getStyle().addSource(popsymbolSource);

        calloutLayer = new

                SymbolLayer("my.callout.layer.id", "my.source.id");

        // The delete icon is offset upward from the point, so it sits above the point's own icon
        // instead of covering it.
        calloutLayer.setProperties(
                PropertyFactory.iconImage("delete_ico"),
                PropertyFactory.iconSize(.8f),
                PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER),
                PropertyFactory.iconOffset(new Float[]{0f, -50f})
        );
        // Only a feature whose selected property is true is drawn, so dismissDelete and onMapClick
        // hide the callout by writing selected false instead of removing the feature.
        calloutLayer.setFilter(Expression.eq(Expression.get("selected"), Boolean.valueOf(true)));

        //声纳点层
        soanrLayerMulp = new

                SymbolLayer(soanr_layer_id, soanr_source_id);
        // Overlap and placement are ignored so every stored point stays drawn, and therefore found
        // by queryRenderedFeatures, even when points cluster.
        soanrLayerMulp.setProperties(
                PropertyFactory.iconImage("soanrpoint_work"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        //传统历史点
        historyLayerMulp = new

                SymbolLayer(history_layer_id, history_source_id);
        historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        //通保投放后点
        add_historyLayerMulp = new

                SymbolLayer(add_history_layer_id, add_history_source_id);
        add_historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        // Inserted directly above the route layer instead of appended, so the callout is drawn
        // over the route line.
        mapbox.getStyle().

                addLayerAbove(calloutLayer, layer_id);
        mapbox.getStyle().

                addLayer(historyLayerMulp);
        mapbox.getStyle().

                addLayer(soanrLayerMulp);
        mapbox.getStyle().

                addLayer(add_historyLayerMulp);

    }

    /**
     * Shows or hides only the plan's own layers: the route, the home line, the callout and every
     * point layer. The three stored-point layers are untouched; their visibility follows
     * misshowPoint.
     */
    @Override
    public void showLayer(boolean iscast) {
        if (iscast) {
            EditLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            HomeLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            calloutLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            for (SymbolLayer symbolLayer : symlist.keySet()) {
                symbolLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }
        } else {
            EditLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            HomeLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            calloutLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            for (SymbolLayer symbolLayer : symlist.keySet()) {
                symbolLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    /**
     * True once at least one planned point exists.
     */
    @Override
    public boolean canrun() {
        boolean can = symlist.size() > 0 ? true : false;
        return can;
    }

    ArrayList<Point> editpolyPoints = new ArrayList<>();
    List<_point> polygonSet = new ArrayList<>();
    List<SymbolLayer> layerList = new ArrayList<>();

    SymbolLayer calloutLayer;
    GeoJsonSource popsymbolSource;
    /**
     * The point layer last found under a tap in onMapClick, or null; the callout's delete action
     * and the bait action both act on this layer.
     */
    SymbolLayer selected;

    LineLayer EditLineLayer;
    GeoJsonSource EditLineSource;
    LineLayer HomeLineLayer;
    GeoJsonSource HomeLineSource;

    /**
     * Long-press path: saves the point to the database as type 6 with a seconds timestamp and the
     * given uuid, draws it as its own numbered layer, and also lists it among the saved-drop
     * points. Does nothing once four points exist, whatever the work flag.
     */
    public void addPoint(LatLng lng, String distance, String uuid) {
        if (symlist.size() >= 4)
            return;
        Point point = Point.fromLngLat(lng.getLongitude(), lng.getLatitude());


        MyPoints myPoints = new MyPoints();
        myPoints.setLat(String.valueOf(lng.getLatitude()));
        myPoints.setLot(String.valueOf(lng.getLongitude()));
        //6 代表投放点
        myPoints.setType(6);
        myPoints.setDrone_version("CatchX");
        //0代表默认的
        myPoints.setDataType("0");
        myPoints.setInsert(true);
        // Milliseconds divided down to whole seconds, e.g. 123456 ms becomes 123.
        long currenttime = System.currentTimeMillis() / 1000;
        myPoints.setSaveTime(String.valueOf(currenttime));
        myPoints.setSerialNum(uuid);
        TelrolioDBManager.getInstance().savePoint(myPoints);

        Feature feature = Feature.fromGeometry(point);
        feature.addStringProperty("point_serial_num", uuid);

        // The suffix sycount equals the new point's sequence number symlist.size()+1, because
        // sycount is kept one above the point count.
        GeoJsonSource sousdr = new GeoJsonSource(p_source + sycount, FeatureCollection.fromFeature(feature));
        mapbox.getStyle().addSource(sousdr);
        // The base icon is rendered with the distance and sequence number, and the result is
        // registered under a per-point image name so each point shows its own label.
        Bitmap bm = mapbox.getStyle().getImage("editpoly_icon_id");
        last = new LatLng(lng.getLatitude(), lng.getLongitude());
        // For a third point placed 15.20 m from the previous one, the drawn texts are "15.20m" and
        // "3".
        Bitmap bmp = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{distance, String.valueOf(symlist.size() + 1)}, 12, Color.BLACK, 1, 1);
        mapbox.getStyle().addImage("editpoly_icon_id" + sycount, bmp);


        SymbolLayer symbolLayer = new

                SymbolLayer(p_lay + sycount, p_source + sycount);
        symbolLayer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + sycount),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                PropertyFactory.textAllowOverlap(true)
        );
        mapbox.getStyle().addLayer(symbolLayer);
        // Sequence numbers are 1-based: with two points already planned, this one gets 3.
        SymbDate symbDate = new SymbDate(lng.getLatitude(), lng.getLongitude(), symlist.size() + 1);
        symbDate.setDistance(distance);
        symlist.put(symbolLayer, symbDate);
        symlistTemp.add(symbDate);
        editpolyPoints.add(point);
        // Raised only after the ids above are built, which keeps sycount one above the point
        // count.
        sycount++;
        updateMapLayer();
        // lat and lng are added for the saved-drop list below, where deletePoint's choose action
        // reads them back along with point_serial_num.
        feature.addStringProperty("point_serial_num", uuid);
        feature.addStringProperty("lat", String.valueOf(point.latitude()));
        feature.addStringProperty("lng", String.valueOf(point.longitude()));

        // Message 500 carries 1 while any point exists; clearMission and release send 0.
        Define.SendMainHanderMsg(500, symlist.size() > 0 ? 1 : 0, 0);
        ((Activity) context).runOnUiThread(new Runnable() {
            // Appends the feature to the saved-drop list, republishes the whole list and applies
            // the current show flag to that layer.
            public void run() {
                add_history_point_FeatureList.add(feature);
                Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                add_historyLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));
            }
        });
    }


    /**
     * Adds an existing SymbDate as a point after checks against home distance, home selection, the
     * per-flag cap and fence distance; any failed check shows a toast and adds nothing. Unlike the
     * long-press path it writes nothing to the database and keeps the object's switch list.
     */
    public void addPoint(SymbDate lng, String distance) {

        //判断距离是否超过最高距离
        if (new LatLng(lng.lat, lng.lng).distanceTo(Define.getIns().uavCatchx.getCatchXhome()) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, context.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }
        // No point may be added while the home position is being chosen.
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        // Caps depend on the work flag: WORK_CATCHX_4 refuses a fifth point (size > 3) and
        // WORK_CATCHX_2 refuses a third (size > 1); any other flag has no cap here.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (symlist != null && symlist.size() > 3) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
                return;
            }
        }
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            if (symlist != null && symlist.size() > 1) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
                return;
            }
        }
        // Second range test, against the stored fence coordinate instead of home, using the same
        // safe distance limit.
        if (new LatLng(lng.lat, lng.lng).distanceTo(TelrolioApp.pref.getCatchX_fence_coordinates()) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, context.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }


        Point point = Point.fromLngLat(lng.lng, lng.lat);
        Feature feature = Feature.fromGeometry(point);
        // The source id uses sycount and the layer below uses sno; both equal the new sequence
        // number because sycount stays one above the point count.
        GeoJsonSource sousdr = new GeoJsonSource(p_source + sycount, FeatureCollection.fromFeature(feature));
        mapbox.getStyle().addSource(sousdr);
        last = new LatLng(lng.lat, lng.lng);
        // A point that already has hopper switches is marked checked and gets the _select icon, so
        // rebuilding or reloading a plan keeps its highlight.
        boolean isShow = false;
        if (lng.getSwitchs() != null && lng.getSwitchs().size() > 0)
            isShow = true;
        else
            isShow = false;
        Bitmap bm = null;
        int sno = 0;
        if (isShow) {
            lng.setSwitchsCheck(true);
            bm = mapbox.getStyle().getImage("editpoly_icon_id_select");
            sno = symlist.size() + 1;
            bm = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{distance, String.valueOf(sno)}, 12, Color.BLACK, 1, 1);
        } else {
            lng.setSwitchsCheck(false);
            bm = mapbox.getStyle().getImage("editpoly_icon_id");
            sno = symlist.size() + 1;
            bm = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{distance,
                    String.valueOf(sno)}, 12, Color.BLACK, 1, 1);
        }
        // Image names vary by variant and number, e.g. the second point with switches registers
        // editpoly_icon_id_select2.
        mapbox.getStyle().addImage(isShow ? "editpoly_icon_id_select" + sno : "editpoly_icon_id" + sno, bm);

        SymbolLayer symbolLayer = new
                SymbolLayer(p_lay + sno, p_source + sno);
        symbolLayer.setProperties(
                PropertyFactory.iconImage(isShow ? "editpoly_icon_id_select" + sno : "editpoly_icon_id" + sno),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                PropertyFactory.textAllowOverlap(true)
        );
        mapbox.getStyle().addLayer(symbolLayer);
        // Renumbers the object to its new position, so rebuilding after a deletion numbers the
        // remaining points 1, 2, 3 without gaps.
        lng.setSerialNo(symlist.size() + 1);
        symlist.put(symbolLayer, lng);
        editpolyPoints.add(point);
        symlistTemp.add(lng);
        sycount++;
        updateMapLayer();
        Define.SendMainHanderMsg(500, symlist.size() > 0 ? 1 : 0, 0);
    }

    /**
     * Redraws the plan on a freshly loaded style: init adds new sources and layers and resets
     * sycount, then each point is replayed in order through addPoint(SymbDate), which recomputes
     * its distance from home or from the previous point. The copy into dates lets symlist be
     * cleared and refilled during the replay; a point that now fails addPoint's checks is dropped.
     */
    @Override
    public void initSwtichMapPoint() {
        init();
        HashMap<SymbolLayer, SymbDate> dates = new LinkedHashMap<>();
        for (HashMap.Entry<SymbolLayer, SymbDate> layer : symlist.entrySet()) {
            SymbolLayer s = layer.getKey();
            SymbDate d = layer.getValue();
            dates.put(s, d);
        }
        symlist.clear();
        for (HashMap.Entry<SymbolLayer, SymbDate> layer : dates.entrySet()) {
            SymbDate d = layer.getValue();
            LatLng lng = new LatLng(d.lat, d.lng);
            String uuid = UUID.randomUUID().toString();
            addPoint(d, getDistance(lng));
        }
    }

    /**
     * Hides the callout by writing a feature with selected false; its position at 0,0 does not
     * matter because the layer filter hides it.
     */
    @Override
    public void dismissDelete() {
        if (popsymbolSource != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(0, 0));
            feature.addBooleanProperty("selected", false);
            popsymbolSource.setGeoJson(feature);
        }
    }

    /**
     * Distance label measured from last, or from home when sycount is 1, in which case last is
     * also set to home. addPoint updates last afterwards, so alternating getDistance and addPoint
     * calls chain each label to the previous point. A distance of 7.456 becomes "7.46m".
     */
    private String getDistance(LatLng lng) {
        if (sycount == 1) {
            last = Define.getIns().uavCatchx.getCatchXhome();
        }
        String distance = String.format("%.2f", Define.distance(last, lng)) + "m";
        return distance;
    }


    /**
     * Starts the run as a chain of three commands, each sent only when the previous one succeeded:
     * set the current mission item, arm, then set mode 10. Returns true at once; the outcome
     * arrives later as message 501 on success or 503 from whichever step failed.
     */
    @Override
    public boolean runMiss(Context context) {

        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, (reslut) -> {
            if (reslut) {
                Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, (arg) -> {
                    if (arg) {
                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, (success) -> {
                            if (success) {
                                Define.SendMainHanderMsg(501, 0, 0);
                            } else {
                                Define.SendMainHanderMsg(503, 0, 0);
                            }
                        });
                    } else {
                        Define.SendMainHanderMsg(503, 0, 0);
                    }
                });
            } else {
                Define.SendMainHanderMsg(503, 0, 0);
            }
        });
        return true;
    }

    /**
     * Rebuilds both lines from symlist. The route is home followed by each point; the home line
     * joins home to the last point only when r has more than two entries, i.e. at least two
     * points. With one point r is [home, p1] and the home line is empty; with three points it runs
     * from home to p3.
     */
    @Override
    public void updateMapLayer() {
        List<Point> r = new ArrayList<Point>();
        List<Point> home_points = new ArrayList<Point>();
        r.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));

        Point endpoint = null;
        for (SymbolLayer sb : symlist.keySet()) {
            SymbDate symbDate = symlist.get(sb);
            r.add(Point.fromLngLat(symbDate.lng, symbDate.lat));
            endpoint = Point.fromLngLat(symbDate.lng, symbDate.lat);
        }
        if (r.size() > 2) {
            home_points.add(Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(), Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
            if (endpoint != null)
                home_points.add(endpoint);
        }
        if (EditLineSource != null)
            EditLineSource.setGeoJson(LineString.fromLngLats(r));

        if (HomeLineSource != null)
            HomeLineSource.setGeoJson(LineString.fromLngLats(home_points));
    }

    /**
     * Removes every point's layer and source and resets the counters, leaving the route as home
     * only. Stored-point layers stay, and wps keeps its items until the next createMission.
     */
    @Override
    public void clearMission() {
        for (SymbolLayer sl : symlist.keySet()) {
            mapbox.getStyle().removeLayer(sl);
            mapbox.getStyle().removeSource(sl.getSourceId());
        }
        symlist.clear();
        symlistTemp.clear();
        wps1.clear();
        sycount = 1;
        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    /**
     * Returns the live list that createMission clears and refills, not a copy.
     */
    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    /**
     * Removes, by id, everything init and the addPoint calls added, then sends message 500 with 0.
     * Does nothing when the map or its style is gone.
     */
    @Override
    public void release() {
        if (mapbox == null) {
            return;
        }
        if (mapbox.getStyle() == null) {
            return;
        }
        for (SymbolLayer sl : symlist.keySet()) {
            mapbox.getStyle().removeLayer(sl);
            mapbox.getStyle().removeSource(sl.getSourceId());
        }
        symlist.clear();
        sycount = 1;

        mapbox.getStyle().removeLayer(layer_id);
        mapbox.getStyle().removeSource(line_source_id);
        mapbox.getStyle().removeLayer(layer_Line_id);
        mapbox.getStyle().removeSource(line_home_id);


        //历史声纳点
        mapbox.getStyle().removeLayer(soanr_layer_id);
        mapbox.getStyle().removeSource(soanr_source_id);
        //历史点
        mapbox.getStyle().removeLayer(history_layer_id);
        mapbox.getStyle().removeSource(history_source_id);
        //通宝历史点
        mapbox.getStyle().removeLayer(add_history_layer_id);
        mapbox.getStyle().removeSource(add_history_source_id);

        mapbox.getStyle().removeLayer("my.callout.layer.id");
        mapbox.getStyle().removeSource("my.source.id");
        Define.SendMainHanderMsg(500, 0, 0);
    }


    /**
     * Always TYPE_CAST, regardless of the type passed to the constructor.
     */
    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_CAST;
    }

    @Override
    public boolean regionRun() {
        return true;
    }

    /**
     * Long-press entry for a new point: after the state, home-selection, cap and fence checks, it
     * asks for confirmation showing the distance from the previous point, or from home for the
     * first point. Only on confirm does it add and persist the point under a fresh UUID.
     */
    @Override
    public void onMapLongClick(LatLng point) {
        Log.i("qweqweqweqweqweqeq", "isSelectHomeing=" + Define.getIns().uavCatchx.isSelectHomeing);
        // Points can be added only in WORK_READLY, which excludes a running mission.
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (symlist != null && symlist.size() > 3) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
                return;
            }
        }
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            if (symlist != null && symlist.size() > 1) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
                return;
            }
        }

        if (point.distanceTo(TelrolioApp.pref.getCatchX_fence_coordinates()) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, context.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }
        String dg;
        // The first point uses a different prompt and is measured from home; last is set here
        // because this path formats the distance itself instead of calling getDistance.
        if (sycount == 1) {
            dg = context.getResources().getString(R.string.catchx_task_whether_add_point1);
            last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
        } else
            dg = context.getResources().getString(R.string.catchx_task_whether_add_point2);

        final String distance = String.format("%.2f", Define.distance(last, point)) + "m";
        // dg is a format pattern; the distance string fills its placeholder.
        String newMsg = String.format(dg, distance);
        SingleDialog.showDoubleDialog(context, newMsg, context.getResources().getString(R.string.catchx_cancel), context.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleDialog.disDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleDialog.disDialog();
                String id = UUID.randomUUID().toString();
                // addPoint applies its own cap of four before doing anything.
                addPoint(point, distance, id);

                AddPoint addPoint = new AddPoint();
                addPoint.setLatLng(point);
                addPoint.setUuid(id);
                Define.SendMainHanderMsg(111, 1, 0);
            }
        });
    }

    /**
     * Handles a planning-mode tap and returns 1 only when it opened the delete callout over a
     * point that has hopper switches; every other path returns 0. The tap is tested in a small
     * box, first against the callout, then against each point layer in plan order, then against
     * the stored points.
     */
    @Override
    public int onMapClick(LatLng point) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY)
            return 0;
        if (Define.getIns().uavCatchx.isSelectHomeing)
            return 0;
        PointF pointf = mapbox.getProjection().toScreenLocation(point);
        // The box reaches one pixel to each side, e.g. a tap at (100,200) tests (99,199) to
        // (101,201).
        RectF rectF = new RectF(pointf.x - 1, pointf.y - 1, pointf.x + 1, pointf.y + 1);
        List<Feature> delFeature = mapbox.queryRenderedFeatures(rectF,
                "my.callout.layer.id"
        );
        // A hit on the callout clears the switches of the point held in selected, which is the
        // point the callout was opened over, provided the layer named by selectlayid still exists.
        // The callout is then hidden.
        if (delFeature.size() > 0) {
            String selectlayid = delFeature.get(0).getStringProperty("selectlayid");
            if (selectlayid != null) {
                SymbolLayer currentselectLayer = (SymbolLayer) mapbox.getStyle().getLayer(selectlayid);
                if (currentselectLayer != null) {
                    delPoint(selected);
                }
            }
            delFeature.get(0).addBooleanProperty("selected", false);
            popsymbolSource.setGeoJson(delFeature.get(0));
            return 0;
        }
        // Any other tap first hides a callout left from an earlier selection.
        if (selected != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            feature.addBooleanProperty("selected", false);
            popsymbolSource.setGeoJson(feature);
        }
        selected = null;
        // The first point whose layer renders under the tap wins; points are tested in plan order.
        for (SymbolLayer layer : symlist.keySet()) {
            List<Feature> features = mapbox.queryRenderedFeatures(rectF,
                    layer.getId()
            );
            if (features.size() > 0) {
                selected = layer;
                layerList.add(layer);
                break;
            }
        }
        // No planned point was hit, so the tap is passed on as a possible stored-point tap.
        if (selected == null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            feature.addBooleanProperty("selected", false);
            popsymbolSource.setGeoJson(feature);
            deletePoint(rectF);
            return 0;
        }
        SymbDate symbDate = symlist.get(selected);
        // A point without switches gets an action dialog showing its coordinates to six decimals;
        // a point with switches gets the delete callout instead (else branch).
        if (symbDate.switchs.size() == 0) {
            SymbDate sb = symlist.get(selected);
            DecimalFormat decimalFormat = FlyConfig.getFormatNumber("#.000000");
            SingleDialog.showOutAppDialog(context,
                    context.getResources().getString(R.string.catchx_longitude) + decimalFormat.format(sb.lng) + "\n" + context.getResources().getString(R.string.catchx_latitude) + decimalFormat.format(sb.lat),
                    context.getResources().getString(R.string.catchx_bait),
                    context.getResources().getString(R.string.catchx_delete),
                    context.getResources().getString(R.string.catchx_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletes the tapped point by rebuilding the whole plan: every layer
                            // and source is removed, then each point not rendered under the tap is
                            // re-added in order. This renumbers the points from 1 and recomputes
                            // every distance starting from home.
                            SingleDialog.disDialog();

                            symlistTemp.clear();
                            // Run state is cleared too; createMission and reachedWP rebuild it.
                            reached_index = -1;
                            List<HashMap<String, Object>> list = new ArrayList<>();
                            for (SymbolLayer sl : symlist.keySet()) {
                                SymbDate symbDate = symlist.get(sl);
                                symbDate.setSerialNo(symbDate.getSerialNo() - 1);

                                List<Feature> features = mapbox.queryRenderedFeatures(rectF,
                                        sl.getId()
                                );
                                // A layer not rendered under the tap is kept; its SymbDate is
                                // stored under the key "lay" for the re-add below.
                                if (features.size() == 0) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("symbDate", sl);
                                    map.put("lay", symbDate);
                                    list.add(map);
                                }
                                mapbox.getStyle().removeLayer(sl);
                                mapbox.getStyle().removeSource(sl.getSourceId());
                            }
                            symlist.clear();
                            // Points are re-added from scratch, so sycount restarts at 1 and both
                            // lines are emptied before the loop.
                            sycount = 1;
                            List<Point> r = new ArrayList<Point>();
                            List<Point> home_points = new ArrayList<Point>();
                            if (EditLineSource != null)
                                EditLineSource.setGeoJson(LineString.fromLngLats(r));
                            if (HomeLineSource != null)
                                HomeLineSource.setGeoJson(LineString.fromLngLats(home_points));
                            for (HashMap<String, Object> symbDateHashMap : list) {

                                SymbDate symbDate = (SymbDate) symbDateHashMap.get("lay");
                                LatLng ll = new LatLng(symbDate.lat, symbDate.lng);
                                // getDistance runs before addPoint updates last, so each label
                                // measures from the previous survivor. A survivor that now fails
                                // addPoint's checks is not re-added.
                                addPoint(symbDate, getDistance(ll));

                            }

                            // Message 111 carries 1 when at least one point survived, otherwise 0.
                            if (list.size() > 0) {
                                Define.SendMainHanderMsg(111, 1, 0);
                            } else {
                                Define.SendMainHanderMsg(111, 0, 0);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleDialog.disDialog();

                            // Bait opens the hopper choice for this point; popSelDlg refuses if
                            // another hopper dialog is already open.
                            popSelDlg(selected);
                        }
                    });
        } else {

            // The callout is placed on the point itself, and selectlayid records which layer a
            // later callout tap should clear.
            Feature feature
                    = Feature.fromGeometry(Point.fromLngLat(symbDate.lng, symbDate.lat

            ));
            feature.addBooleanProperty("selected", true);
            feature.addStringProperty("selectlayid", selected.getId());
            popsymbolSource.setGeoJson(feature);
            return 1;
        }
        return 0;
    }

    /**
     * Handles a tap on a stored point. If any of the three stored layers renders under the tap, it
     * offers to delete that point from the database and the map, to use it as the next planned
     * point, or to cancel. When kinds overlap, history takes precedence over sonar and sonar over
     * saved drops, in both actions.
     */
    private void deletePoint(RectF rectF) {
        List<Feature> features = mapbox.queryRenderedFeatures(rectF,
                history_layer_id
        );
        List<Feature> features_sonar = mapbox.queryRenderedFeatures(rectF,
                soanr_layer_id
        );
        List<Feature> features_add_history = mapbox.queryRenderedFeatures(rectF,
                add_history_layer_id
        );
        if (features.size() > 0 | features_sonar.size() > 0 | features_add_history.size() > 0) {
            String disString = "";
            // Only a sonar hit supplies the extra dialog text, its serial number; otherwise the
            // text is empty.
            if (features_sonar.size() > 0) {
                disString = features_sonar.get(0).getStringProperty("point_serial_num");
            }
            SingleDialog.showOutAppDialog(context, context.getResources().getString(R.string.catchx_choose_point_operation),
                    context.getResources().getString(R.string.catchx_choose_point)
                    , context.getResources().getString(R.string.catchx_delete)
                    , context.getResources().getString(R.string.catchx_cancel), disString, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleDialog.disDialog();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleDialog.disDialog();
                            // Deletes the row by serial number, then removes the matching feature.
                            // Breaking right after remove stops the for-each before it advances
                            // over the changed list, which would otherwise throw
                            // ConcurrentModificationException.
                            if (features.size() > 0) {
                                String num = features.get(0).getStringProperty("point_serial_num");
                                List<String> deletelist = new ArrayList<>();
                                deletelist.add(num);
                                TelrolioDBManager.getInstance().deletePoint(deletelist);
                                for (Feature feature : history_point_FeatureList) {
                                    String currentnum = feature.getStringProperty("point_serial_num");
                                    if (currentnum.equals(num)) {
                                        history_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                // Only the history branch also posts message 110 with the serial
                                // number.
                                Define.SendMainHanderMsg(110, 0, 0, num);
                                List<String> deleteLists = new ArrayList<>();
                                deleteLists.add(num);
                                TelrolioDBManager.getInstance().deletePoint(deleteLists);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Republished on the UI thread, where the map source and
                                        // layer are updated.
                                        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                                        historyLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));

                                    }
                                });
                                return;
                            } else if (features_sonar.size() > 0) {
                                String num = features_sonar.get(0).getStringProperty("point_serial_num");
                                // Sonar rows are deleted through their own table call, keyed by
                                // the same serial number.
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(num);
                                for (Feature feature : sonar_point_FeatureList) {
                                    String currentnum = feature.getStringProperty("point_serial_num");
                                    if (currentnum.equals(num)) {
                                        sonar_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                                    }
                                });
                                return;
                            } else if (features_add_history.size() > 0) {
                                String num = features_add_history.get(0).getStringProperty("point_serial_num");
                                List<String> deletelist = new ArrayList<>();
                                deletelist.add(num);
                                TelrolioDBManager.getInstance().deletePoint(deletelist);
                                for (Feature feature : add_history_point_FeatureList) {
                                    String currentnum = feature.getStringProperty("point_serial_num");
                                    if (currentnum.equals(num)) {
                                        add_history_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                                        add_historyLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));
                                    }
                                });
                                return;
                            }

                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleDialog.disDialog();
                            String lat = "0";
                            String lng = "0";
                            if (features.size() > 0) {
                                lat = features.get(0).getStringProperty("lat");
                                lng = features.get(0).getStringProperty("lng");
                            } else if (features_sonar.size() > 0) {
                                lat = features_sonar.get(0).getStringProperty("lat");
                                lng = features_sonar.get(0).getStringProperty("lng");
                            } else if (features_add_history.size() > 0) {
                                lat = features_add_history.get(0).getStringProperty("lat");
                                lng = features_add_history.get(0).getStringProperty("lng");
                            }
                            // Coordinates come back from the feature's lat and lng strings; the
                            // new point takes the next sequence number, and its distance is
                            // measured from the previous planned point.
                            LatLng pl = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            SymbDate symbDate = new SymbDate(pl.getLatitude(), pl.getLongitude(), symlist.size() + 1);
                            symbDate.setDistance(getDistance(pl));
                            // addPoint(SymbDate) applies its range and count checks, so this may
                            // add nothing; unlike a long-press, nothing is written to the
                            // database.
                            addPoint(symbDate, getDistance(pl));
                            Define.SendMainHanderMsg(111, 1, 0);
                        }
                    });
        }

    }

    /**
     * Rebuilds wps from the plan and refreshes symlistTemp in the same order. Layout: a home item,
     * then for each point a command-16 item followed by one command-181 item per switch, then a
     * command-20 item when any point exists, and finally a command-17 item at home. Example with
     * point A having switches [0,2] and point B none: wps holds 7 items and wps1 is
     * [-1,0,-1,-1,1,-2,-3].
     */
    @Override
    public boolean createMission() {
        wps.clear();
        symlistTemp.clear();
        symlistTemp.addAll(symlist.values());
        LatLng home = Define.getIns().uavCatchx.getCatchXhome();
        // Degrees scaled by 10^7 to integers, as MISSION_ITEM_INT expects: 31.2345678 becomes
        // 312345678. Even 180 degrees, 1800000000, fits in an int; the cast truncates toward zero.
        int lat = (int) (home.getLatitude() * 10000000);
        int lng = (int) (home.getLongitude() * 10000000);
        wps.add(Define.createWPmission(wps.size(), 0, 0, 16, 0, 0, 0, 0, lat, lng, 1));
        Iterator<SymbolLayer> iterator = symlist.keySet().iterator();
        Integer index = -1;
        // The home item maps to -1; index then counts points from 0, so the wps1 entries index
        // symlistTemp.
        wps1.add(index);
        while (iterator.hasNext()) {
            SymbolLayer lay = iterator.next();
            SymbDate date = symlist.get(lay);
            int lat2 = (int) (date.lat * 10000000);
            int lng2 = (int) (date.lng * 10000000);
            index = index + 1;
            wps1.add(index);
            // The hold value is 5 for a point without switches, otherwise the stored cast-stop
            // time. The switch count is passed as well, and reachedWP later branches on whether
            // param4 is zero.
            wps.add(Define.createWPmission(wps.size(), 0, 3,
                    16,
                    date.switchs.size() == 0 ? 5f : TelrolioApp.pref.getCatchX_CASTSTOP_TIME(),
                    0,
                    0,
                    date.switchs.size(), lat2, lng2, 0));

            // One relay item per chosen switch, carrying the switch index; its wps1 entry is -1
            // because it is not a point.
            for (int i = 0; i < date.switchs.size(); i++) {
                wps1.add(-1);
                wps.add(Define.createWPmission(wps.size(), 0, 3,
                        181,
                        date.switchs.get(i),
                        1,
                        0,
                        0,
                        0, 0, 0));
            }
        }


        // wps holds only the home item when no points exist, so the command-20 item is added only
        // when there is at least one point.
        if (wps.size() > 1) {
            wps1.add(-2);
            wps.add(Define.createWPmission(wps.size(), 0, 3,
                    20,
                    0,
                    0,
                    0,
                    0,
                    0, 0, 0));

        }

        // The closing item is always at home coordinates; reachedWP treats both this and the
        // command-20 item as the end of the run.
        wps1.add(-3);
        wps.add(Define.createWPmission(wps.size(), 0, 0,
                17,
                0,
                0,
                0.1f,
                0,
                lat, lng, 1));

        return true;
    }

    /**
     * Sends a MAVLink MISSION_COUNT with the item count; createMission must have filled wps first,
     * and getwpItem then serves the items by sequence.
     */
    @Override
    public boolean sendMissionCount() {
        msg_mission_count msg = new msg_mission_count();
        msg.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg);
        return true;
    }

    @Override
    public boolean createSonarPoint(List<SonarPoint> Lists, SonarPoint point) {
        return true;
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> Lists, SonarPoint point) {
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> Lists, SonarPoint point, int index) {
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    /**
     * Returns null for a sequence at or past the end instead of throwing.
     */
    @Override
    public msg_mission_item_int getwpItem(int seq) {
        if (seq >= wps.size())
            return null;
        msg_mission_item_int item = wps.get(seq);
        return item;
    }

    /**
     * Counts reachedWP calls during a run, starting at -1 so the first call makes it 0;
     * popSelDlgInrun compares it with wps.size()-1 to tell the UI whether home or another point
     * comes next. It is reset wherever run state is cleared.
     */
    private int reached_index = -1;

    /**
     * Reacts to the vehicle reaching item index, but only while WORK_ING. For a command-16 item
     * whose param4 is zero it switches to mode 5 and asks which hoppers to drop; with a nonzero
     * param4 it only posts message 606 with that point's switch list. A command-20 or command-17
     * item ends the run and clears its state.
     */
    @Override
    public void reachedWP(int index) {
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
            // An index outside wps cancels any pending 702 message and stops here.
            if (wps.size() <= 0 || index >= wps.size()) {
                Define.getIns().uihandler.removeMessages(702);
                return;
            }
            reached_index = reached_index + 1;
            msg_mission_item_int item = wps.get(index);
            if (item != null) {
                if (item.command == 16) {
                    if ((int) item.param4 == 0) {
                        // Saves the current mode before changing it.
                        Define.pre_rover_mode = Define.getIns().rover_mode;
                        TelrolioLog.writeTelrolioReached("MAVLINK_MSG_ID_MISSION_CURRENT", "reached_index" + reached_index);
                        Log.i("wqeqweqweqweqweqweqwe","11111");
                        // The mode change is sent only when no ack timer exists or the timer is
                        // not in NNORMAL state.
                        if (Define.mavlinkTcpSocket.timerMavlink == null || Define.mavlinkTcpSocket.timerMavlink.getState() != AckState.NNORMAL) {
                            Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, (reslut) -> {
                                if (reslut) {
                                    // The callback may run on a thread without a Looper. One is
                                    // prepared so the dialog code can run there, and it is stored
                                    // in inrunLooper so a dialog button can quit it.
                                    Looper looper = Looper.myLooper();
                                    boolean prepared = false;
                                    if (looper == null) {
                                        Looper.prepare();//为当前的线程（子线程）创建一个消息列队（MessageQueue）
                                        looper = Looper.myLooper();//获得当前的消息列队
                                        prepared = true;
                                    }
                                    // Read before popSelDlgInrun sets havedlg, so shown is true
                                    // exactly when that call will open the dialog.
                                    boolean shown = Define.havedlg == 0;
                                    inrunLooper = prepared ? looper : null;
                                    popSelDlgInrun(index);
                                    // Only a looper prepared here is looped, and only when the
                                    // dialog opened. loop() blocks this thread until
                                    // quitInrunLooper quits it from a dialog button; without the
                                    // shown check the thread would block with no dialog to release
                                    // it.
                                    if (looper != null && prepared && shown) {
                                        Looper.loop();//让消息列队进入循环状态
                                        looper.quit();
                                    }
                                } else {
                                    ToastUtils.showShort("Current signal weak. Instruction failed");
                                }
                            });
                        }
                    } else {
                        Log.i("qweqwe11", "第" + String.valueOf(wps1.get(index)) + "点");

                        int  k = 0;
                        String str = "str=";
                        if (wps1 != null && wps1.size() > 0)
                            for (k = 0; k < wps1.size(); k++) {
                                Integer integer = wps1.get(k);
                                str = str + String.valueOf(integer);
                            }

                        // wps1 maps the item index to its point in symlistTemp; with wps1
                        // [-1,0,-1,-1,1,-2,-3], item 4 is point 1.
                        List<Integer> s = symlistTemp.get(wps1.get(index)).switchs;
                        String switchText = "";
                        if (s != null) {
                            for (int i = 0; i < s.size(); i++) {
                                switchText += s.get(i);
                            }
                        }
                        Define.SendMainHanderMsg(606, index, 0, s);

                    }
                }
                // Reaching either closing item clears symlistTemp, reached_index and wps1 and
                // posts 400, exactly as missionComplete does.
                if (item.command == 20 || item.command == 17) {
                    symlistTemp.clear();
                    reached_index = -1;
                    wps1.clear();
                    Define.SendMainHanderMsg(400, 0, 0);
                }
            }
        }
    }

    /**
     * Return-home sequence: hides the callout, clears wps1, sets mode 5 and, only if that
     * succeeds, mode 11. isPhoneRtl is true only between the two commands. Message 116 brackets
     * the attempt, with 1 at the start and 0 once it settles; on full success run state is cleared
     * and 700 then 502 are posted.
     */
    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);
        dismissDelete();
        wps1.clear();
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, (reslut) -> {
            if (reslut) {
                Define.getIns().isPhoneRtl = true;
                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, (resluts) -> {
                    Define.SendMainHanderMsg(116, 0, 0);
                    Define.getIns().isPhoneRtl = false;
                    if (resluts) {
                        symlistTemp.clear();
                        reached_index = -1;
                        Define.SendMainHanderMsg(700, 0, 0);
                        Define.SendMainHanderMsg(502, 0, 0);
                    } else {
                        ToastUtils.showShort("rtl fail");
                    }
                });
            } else {
                Define.SendMainHanderMsg(116, 0, 0);
                Define.getIns().isPhoneRtl = false;
                ToastUtils.showShort("rtl fail");
            }
        });
    }

    /**
     * Sends mode 5 without a callback; this is the same mode reachedWP and rtl set before acting.
     */
    @Override
    public void stopMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);
    }

    /**
     * Sends mode 10 without a callback; this is the same mode runMiss and the hopper dialogs use
     * to proceed.
     */
    @Override
    public void continueMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);
    }

    /**
     * Clears a point's hopper selection, not the point itself: each switch index is freed in
     * Define.castflag, the switch list is emptied, and the icon is redrawn in the plain variant
     * with the point's distance and sequence number. The layer, its place in the plan and its
     * sequence number stay.
     */
    public void delPoint(SymbolLayer symbolLayer) {
        if (symlist.containsKey(symbolLayer)) {
            List<Integer> switchs = symlist.get(symbolLayer).switchs;
            for (int i = 0; i < switchs.size(); i++) {
                Define.castflag[switchs.get(i)] = false;
            }
            symlist.get(symbolLayer).switchs.clear();
            symbolLayer.setProperties(
                    PropertyFactory.textField("")
            );
        }
        SymbDate sb = symlist.get(symbolLayer);
        // The image name reuses the sequence number, so this replaces the plain icon registered
        // under that number.
        Bitmap bm = mapbox.getStyle().getImage("editpoly_icon_id");
        Bitmap bmp = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{sb.getDistance(), String.valueOf(sb.getSerialNo())}, 12, Color.BLACK, 1, 1);
        mapbox.getStyle().addImage("editpoly_icon_id" + sb.getSerialNo(), bmp);
        symbolLayer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + sb.getSerialNo()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                PropertyFactory.textAllowOverlap(true)
        );
    }

    @Override
    public int getPointSize() {
        return symlist.size();
    }

    /**
     * Applies delPoint's clearing to every planned point: frees all their switches in
     * Define.castflag and restores the plain icons. An empty plan leaves everything unchanged.
     */
    @Override
    public void delALLPointSpace() {
        if (symlist.size() > 0) {
            for (SymbolLayer sl : symlist.keySet()) {
                if (symlist.containsKey(sl)) {
                    List<Integer> switchs = symlist.get(sl).switchs;
                    for (int i = 0; i < switchs.size(); i++) {
                        Define.castflag[switchs.get(i)] = false;
                    }
                    symlist.get(sl).switchs.clear();
                    sl.setProperties(
                            PropertyFactory.textField("")
                    );
                }
                SymbDate sb = symlist.get(sl);
                Bitmap bm = mapbox.getStyle().getImage("editpoly_icon_id");
                Bitmap bmp = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{sb.getDistance(), String.valueOf(sb.getSerialNo())}, 12, Color.BLACK, 1, 1);
                mapbox.getStyle().addImage("editpoly_icon_id" + sb.getSerialNo(), bmp);
                sl.setProperties(
                        PropertyFactory.iconImage("editpoly_icon_id" + sb.getSerialNo()),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize(0.7f),
                        PropertyFactory.textSize(12f),
                        PropertyFactory.textColor(Color.WHITE),
                        PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                        PropertyFactory.textAllowOverlap(true)
                );
            }
        }
    }

    /**
     * Loads stored points on a background thread: point rows of types 6, 7 and 8 always, plus
     * sonar rows of type 3 for WORK_CATCHX_2 or types 1 and 2 for WORK_CATCHX_4, and none for
     * other flags. Each row becomes a feature with its serial number and lat/lng strings. Sources
     * are filled on the UI thread only when showPoint is set; otherwise the lists wait for
     * updateData.
     */
    private void showPointFromDB(WORKFLAG type, boolean showPoint) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //历史点
                String[] types = new String[]{"6", "7", "8"};
                List<MyPoints> castpoints = TelrolioDBManager.getInstance().getAllMyPoints(types);

                List<SonarPoint> sonarPoints = null;

                if (type == WORKFLAG.WORK_CATCHX_2) {
                    sonarPoints = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"3"});
                } else if (type == WORKFLAG.WORK_CATCHX_4) {
                    sonarPoints = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
                }

                if (sonarPoints != null) {
                    for (SonarPoint sonarPoint : sonarPoints) {
                        // Points are built longitude first, as GeoJSON requires, from the stored
                        // string coordinates; Double.parseDouble throws on a non-numeric value.
                        Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
                        feature.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
                        feature.addStringProperty("lat", sonarPoint.getSonar_lat());
                        feature.addStringProperty("lng", sonarPoint.getSonar_lot());
                        sonar_point_FeatureList.add(feature);
                    }
                }

                for (MyPoints myPoints : castpoints) {
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(myPoints.getLot()), Double.parseDouble(myPoints.getLat())));
                    feature.addStringProperty("point_serial_num", myPoints.getSerialNum());
                    feature.addStringProperty("lat", myPoints.getLat());
                    feature.addStringProperty("lng", myPoints.getLot());
                    history_point_FeatureList.add(feature);
                }
                if (showPoint) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                            HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Always returns false, consuming no touch.
     */
    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    /**
     * Sets the show flag and moves saved-drop points into the history list, so from then on they
     * display and delete as history points. updateData then republishes all three sources with the
     * new visibility.
     */
    @Override
    public void hidePoint(Activity activity, boolean showPoint) {
        misshowPoint = showPoint;
        for (Feature feature : add_history_point_FeatureList) {
            history_point_FeatureList.add(feature);
        }
        add_history_point_FeatureList.clear();
        updateData(activity);
    }

    /**
     * Clears the per-run state (symlistTemp, reached_index and wps1) and posts 400; the plan in
     * symlist is kept.
     */
    @Override
    public void missionComplete() {
        symlistTemp.clear();
        reached_index = -1;
        wps1.clear();
        Define.SendMainHanderMsg(400, 0, 0);
    }

    /**
     * 更新所有的数据
     */
    private void updateData(Activity activity) {
        // Republishes all three lists whole and applies misshowPoint to their layers; the
        // saved-drop source receives an empty collection when its list is empty.
        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
        if (add_history_point_FeatureList.size() == 0) {
            Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        } else {
            Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
        }
        soanrLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));
        historyLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));
        add_historyLayerMulp.setProperties(PropertyFactory.visibility(misshowPoint ? Property.VISIBLE : Property.NONE));
    }

    /**
     * Planning-time hopper choice for one point, guarded by Define.havedlg so only one hopper
     * dialog is open at a time; both buttons reset the flag to 0. On confirm each enabled, checked
     * box index becomes a switch, is marked in Define.castflag, and switches the point's icon to
     * the _select variant. The new list is stored on the point and on each symlistTemp entry with
     * the same serial number.
     */
    private void popSelDlg(final SymbolLayer symbolLayer) {
        if (Define.havedlg != 0)
            return;
        Define.havedlg = 1;
        SingleDialog.showDelPoint(context, symlist, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Define.havedlg = 0;
                SingleDialog.disDialog();
            }
        }, new CallBackUIPoint() {
            @Override
            public void onPositiveClick(CheckBox[] boxs) {
                Define.havedlg = 0;
                if (symbolLayer != null) {
                    SymbDate sb1 = symlist.get(symbolLayer);
                    List<Integer> swStr = new ArrayList<>();
                    for (int i = 0; i < boxs.length; i++) {
                        // Disabled boxes are skipped even when checked: with boxes 0 and 2 checked
                        // and box 1 disabled, the switches become [0, 2].
                        if (boxs[i].isEnabled() && boxs[i].isChecked()) {
                            swStr.add(i);
                            Bitmap bm = mapbox.getStyle().getImage("editpoly_icon_id_select");
                            Bitmap bmp = CommonUntil.drawTextToLeftTopCatchx(context, bm, new String[]{sb1.getDistance(), String.valueOf(sb1.getSerialNo())}, 12, Color.BLACK, 1, 1);
                            mapbox.getStyle().addImage("editpoly_icon_id_select" + sb1.getSerialNo(), bmp);
                            symbolLayer.setProperties(
                                    PropertyFactory.iconImage("editpoly_icon_id_select" + sb1.getSerialNo()),
                                    PropertyFactory.iconAllowOverlap(true),
                                    PropertyFactory.iconIgnorePlacement(true),
                                    PropertyFactory.iconSize(0.7f),
                                    PropertyFactory.textSize(12f),
                                    PropertyFactory.textColor(Color.WHITE),
                                    PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                                    PropertyFactory.textAllowOverlap(true)
                            );
                            sb1.setSwitchsCheck(true);
                            Define.castflag[i] = true;
                        }
                    }

                    SymbDate s = symlist.get(symbolLayer);
                    for (int j = 0; j < symlistTemp.size(); j++) {
                        SymbDate sbb = symlistTemp.get(j);
                        // addPoint and createMission put the same SymbDate objects into
                        // symlistTemp as into symlist; matching on serialNo finds this point's
                        // entries there.
                        if (sbb.serialNo == s.serialNo) {
                            SymbDate s1 = symlistTemp.get(j);
                            s1.setSwitchs(swStr);
                            s.setSwitchs(swStr);
                        }
                    }
                }
                SingleDialog.disDialog();
            }
        });
    }

    /**
     * A Looper prepared by reachedWP on a command-callback thread, or null; quitInrunLooper ends
     * its loop so that thread can finish.
     */
    private Looper inrunLooper = null;

    /**
     * quitSafely lets messages already due run before the loop exits; the field is nulled
     * afterwards so a second call does nothing.
     */
    private void quitInrunLooper() {
        if (inrunLooper != null) {
            inrunLooper.quitSafely();
            inrunLooper = null;
        }
    }

    /**
     * Run-time hopper choice on arrival at a point; right after opening, it posts 702 with
     * ct_arrive_point. Skip proceeds in mode 10 without dropping. Confirm records the checked
     * hoppers, then on a new thread sets mode 10 and, only if that succeeds, posts 606 and drops
     * them. Both buttons release the looper reachedWP may be blocked in and post 702 with
     * ct_next_home or ct_next_spot.
     */
    private void popSelDlgInrun(final int index) {
        if (Define.havedlg != 0)
            return;
        Define.havedlg = 1;

        SingleDialog.showHopperSelectDialog(
                context,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Define.havedlg = 0;
                        SingleDialog.disDialog();
                        quitInrunLooper();
                        // With 7 items, reached_index 6 means the last item was the one reached,
                        // so home is reported next.
                        if (reached_index == wps.size() - 1) {
                            Define.SendMainHanderMsg(702, 1, 0, "ct_next_home");
                        } else {
                            Define.SendMainHanderMsg(702, 1, 0, "ct_next_spot");
                        }
                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, (success) -> {
                            if (success) {
                                ToastUtils.showShort("The command was executed successfully");
                            } else {
                                ToastUtils.showShort("Command execution failed");
                            }
                        });
                    }
                }, new CallBackUIPoint() {
                    @Override
                    public void onPositiveClick(CheckBox[] barns) {
                        Define.havedlg = 0;
                        SingleDialog.disDialog();
                        quitInrunLooper();
                        //发送抛撒
                        List<Integer> switchs = new ArrayList<>();
                        for (int i = 0; i < barns.length; i++) {
                            if (barns[i].isEnabled() && barns[i].isChecked()) {
                                Define.castflag[i] = true;
                                switchs.add(i);
                            }
                        }
                        // The drop runs only after the mode change is confirmed, inside the
                        // success callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, (success) -> {
                                    if (!success) {
                                        ToastUtils.showShort("Command execution failed");
                                    } else {
                                        Define.SendMainHanderMsg(606, index, 0, switchs);
                                        ThrowShippingSpace(barns);
                                    }
                                });
                            }
                        }).start();

                        if (reached_index == wps.size() - 1) {
                            Define.SendMainHanderMsg(702, 1, 0, "ct_next_home");
                        } else {
                            Define.SendMainHanderMsg(702, 1, 0, "ct_next_spot");
                        }
                    }
                });
        Define.SendMainHanderMsg(702, 1, 0, "ct_arrive_point");
    }

    /**
     * Drops each enabled, checked hopper by sending command 181 with a mapped parameter, one at a
     * time on a background thread; replies are ignored. Mapping by box index: under WORK_CATCHX_4,
     * 0 to 1, 1 to 2, 2 to 0 and 3 to 3; under other flags, 0 to 0, 1 to 1, 2 to 0 and 3 to 3; any
     * higher index sends 4. Boxes 1 and 3 under WORK_CATCHX_4 send 2, then 3.
     */
    private void ThrowShippingSpace(CheckBox[] boxs) {
        List<Integer> swStr = new ArrayList<>();
        for (int i = 0; i < boxs.length; i++) {
            if (boxs[i].isEnabled() && boxs[i].isChecked()) {
                // Marks the same boxes the caller already marked; setting true again changes
                // nothing.
                Define.castflag[i] = true;
                swStr.add(i);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int t : swStr) {
                    int canshu = 0;
                    switch (t) {
                        case 0:
                            canshu = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4 ? 1 : 0;
                            break;
                        case 1:
                            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                canshu = 2;
                            } else {
                                canshu = 1;
                            }
                            break;
                        case 2:
                            canshu = 0;
                            break;
                        case 3:
                            canshu = 3;
                            break;
                        default:
                            canshu = 4;
                            break;
                    }
                    Define.SendCommand(181, canshu, 1, 0, 0,
                            (result) -> {
                            });
                    try {
                        // Spaces consecutive relay commands 500 ms apart.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private Thread threadtime = null;
    private int countdown = 0;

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
                        if (CommonUntil.isContextExisted(context)) {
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

    private boolean isStop = true;

    private void stopThread(boolean isStops) {
        isStop = isStops;
    }
}
