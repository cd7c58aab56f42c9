/*
 * Lets the user outline a polygon on a Mapbox map with long presses, plans a row-by-row route
 * across it, and uploads that route to a vehicle as a MAVLink mission, while also drawing, hiding
 * and deleting stored sonar and marked points. Vertices collect in editpolyPoints, and each change
 * at three or more vertices runs createLines, which plans in a local planar frame using NewObs
 * paths; updateMapLayer then redraws every source from the in-memory lists. createMission turns
 * the planned plist into wps, sendMissionCount announces its size, getwpItem serves the items, and
 * runMiss chains three vehicle commands, each sent only after the previous one is acknowledged.
 * Point features live in two list pairs: those loaded from the database on a worker thread and
 * those added during the session, which hidePoint merges. The style needs a layer with id uavlayer
 * before construction, and AutoRtl needs an earlier createLines run that passed its distance
 * check.
 */
package com.brinoro.mission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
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
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.enumState.WORKTYPE;
import com.brinoro.pathfind.NewObs;
import com.brinoro.pathfind.UtilTool;
import com.brinoro.pathfind._point;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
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
import java.util.List;
import java.util.UUID;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

public class RegionMiss implements MissInc {
    Context context;
    /**
     * Incremented by reachedWP for each in-range report while working; it starts at -1 and none of
     * the shown methods reset it.
     */
    private int reached_index = -1;

    /**
     * initbase and baselatlng are set only inside createLines: baselatlng becomes the first
     * polygon vertex and is the origin that UtilTool.latlngtocm and UtilTool.getlatlng convert
     * against, so every _point in polygonSet, plist and the NewObs graph is relative to it.
     */
    boolean initbase = false;
    Point baselatlng;

    MapboxMap mapbox;
    Handler uihandler;
    WORKTYPE type;

    /**
     * The polygon vertices in the local frame, rebuilt from editpolyPoints in the same order on
     * each createLines call.
     */
    List<_point> polygonSet = new ArrayList<>();

    private final String soanr_source_id = "soanr_source_id";
    private final String soanr_layer_id = "soanr_layer_id";
    private final String history_source_id = "history_source_id";
    private final String history_layer_id = "history_layer_id";

    private final String add_soanr_source_id = "add_soanr_source_id";
    private final String add_soanr_layer_id = "add_soanr_layer_id";
    private final String add_history_source_id = "add_history_source_id";
    private final String add_history_layer_id = "add_history_layer_id";

    private final String image_property_fish_id = "image_property_fish_id";

    /**
     * resultLinesList is the planned route in longitude/latitude drawn as the green work line;
     * editpolyPoints holds the polygon vertices in the order they were placed; willflylines holds
     * the return route built by AutoRtl and drawn as the red line.
     */
    ArrayList<Point> resultLinesList = new ArrayList<>(), editpolyPoints = new ArrayList<>(), willflylines = new ArrayList<>();
    /**
     * Obstacle graph built from polygonSet in createLines; row links and AutoRtl call getPath on
     * it, so it stays null until createLines passes its distance check.
     */
    NewObs obs;
    /**
     * The planned route in local coordinates; createLines ends it with the home point, which
     * createMission leaves out when copying the route into wps.
     */
    List<_point> plist = new ArrayList<>();

    /**
     * Mission items in upload order; getwplist returns this same list and getwpItem reads from it,
     * so createMission and AutoRtl replacing its contents changes what later item requests return.
     */
    public ArrayList<msg_mission_item_int> wps = new ArrayList<>();
    /**
     * Decides whether the four point symbol layers are visible; hidePoint updates it and every
     * point-layer refresh reads it.
     */
    private boolean misshowPoint;

    /**
     * Prefixes that updateMapLayer joins with the vertex count to name a symbol layer and its
     * source, e.g. three vertices give reg_p_lay_3 and reg_p_source_3.
     */
    public final String p_source = "reg_p_source_",
            p_lay = "reg_p_lay_";
    private SymbolLayer soanrLayer = null, historyLayerMulp = null, add_soanrLayer = null, add_historyLayerMulp = null;
    /**
     * Start of the distance shown in the add-point dialog: the home position before the first
     * vertex, otherwise the last vertex; addPoint also stores the newly added location here.
     */
    LatLng last = null;
    /**
     * sonar_point_FeatureList and history_point_FeatureList hold features loaded from the
     * database; the add_ lists hold features created in this session and are drawn by separate
     * add_ sources until hidePoint moves them here. Every feature carries point_serial_num, lat
     * and lng string properties, which deletePoint reads back.
     */
    private List<Feature> sonar_point_FeatureList = new ArrayList<>();
    private List<Feature> history_point_FeatureList = new ArrayList<>();
    private List<Feature> add_sonar_point_FeatureList = new ArrayList<>();
    private List<Feature> add_history_point_FeatureList = new ArrayList<>();
    /**
     * Vertex label bitmaps keyed bitmap0, bitmap1 and so on; editpolyIconLayer chooses each icon
     * through the feature property named by image_property_fish_id, which holds one of these keys.
     */
    private HashMap<String, Bitmap> imageMap = new HashMap<String, Bitmap>();

    /**
     * Switches the six polygon and route layers together; the four sonar and marked-point layers
     * are not touched here and follow misshowPoint instead.
     */
    @Override
    public void showLayer(boolean show) {
        if (show) {
            editpolyIconLayer.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
            EditLineLayer.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
            boundFillLayer.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
            workLineLayer.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
            uavworklinelay.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
            LineLayer1.setProperties(
                    PropertyFactory.visibility(VISIBLE)
            );
        } else {
            editpolyIconLayer.setProperties(
                    PropertyFactory.visibility(NONE)
            );
            EditLineLayer.setProperties(
                    PropertyFactory.visibility(NONE)
            );
            boundFillLayer.setProperties(
                    PropertyFactory.visibility(NONE)
            );
            workLineLayer.setProperties(
                    PropertyFactory.visibility(NONE)
            );
            uavworklinelay.setProperties(
                    PropertyFactory.visibility(NONE)
            );
            LineLayer1.setProperties(
                    PropertyFactory.visibility(NONE)
            );
        }
    }

    @Override
    public void initSwtichMapPoint() {
    }

    /**
     * Registers every source and layer on the map's current style, so the style must already be
     * loaded, and each addLayerBelow call needs a layer with id uavlayer to exist. Each layer
     * added below uavlayer goes directly under it, so later ones sit above earlier ones. The
     * constructor ends by starting the background database load.
     */
    public RegionMiss(WORKTYPE e, MapboxMap _mapbox, Handler uihd, Context _c, WORKFLAG workflag, boolean misshowPoint) {
        type = e;
        mapbox = _mapbox;
        uihandler = uihd;
        context = _c;
        this.misshowPoint = misshowPoint;
        ////line draw
        boundFillSource = new GeoJsonSource("bound_fill_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(boundFillSource);
        boundFillLayer = new FillLayer("bound_fill_layer_id", "bound_fill_source_id");
        boundFillLayer.setProperties(
                PropertyFactory.fillOpacity(Float.valueOf(0.4f)),
                PropertyFactory.fillColor(Color.parseColor("#00e9ff"))
        );

        // The fill is placed under "uavlayer" before the outline layer is added, so the outline is
        // drawn over the filled area.
        mapbox.getStyle().addLayerBelow(boundFillLayer, "uavlayer");

        // Green line for the full planned route, fed from resultLinesList.
        workLineSource = new GeoJsonSource("fly_line_source_id", FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(workLineSource);
        workLineLayer = new LineLayer("fly_line_layer_id", "fly_line_source_id");
        workLineLayer.setProperties(
                PropertyFactory.lineColor(Color.GREEN),
                PropertyFactory.lineWidth(1.0f)
        );

        mapbox.getStyle().addLayerBelow(workLineLayer, "uavlayer");

        // Green line from the aircraft's current position to the first route point; updateMapLayer
        // sets it only when a route exists.
        uavworklineSource = new GeoJsonSource("uavworklineSource", FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(uavworklineSource);
        uavworklinelay = new LineLayer("uavworklinelay", "uavworklineSource");
        uavworklinelay.setProperties(
                PropertyFactory.lineColor(Color.GREEN),
                PropertyFactory.lineWidth(1.0f)
        );

        mapbox.getStyle().addLayerBelow(uavworklinelay, "uavlayer");


        // Red line for the route AutoRtl plans from the aircraft back to home.
        willflyLineSource = new GeoJsonSource("willfly_line_source_id", FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(willflyLineSource);
        LineLayer1 = new LineLayer("willfly_line_layer_id", "willfly_line_source_id");
        LineLayer1.setProperties(
                PropertyFactory.lineColor(Color.RED),
                PropertyFactory.lineWidth(1.0f)
        );

        mapbox.getStyle().addLayerBelow(LineLayer1, "uavlayer");


        // White polygon outline; updateMapLayer closes the ring once there are at least three
        // vertices.
        EditLineSource = new GeoJsonSource("editpoly_line_source_id", FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(EditLineSource);
        EditLineLayer = new LineLayer("editpoly_line_layer_id", "editpoly_line_source_id");
        EditLineLayer.setProperties(
                PropertyFactory.lineColor(0xFFFFFFFF),
                PropertyFactory.lineWidth(Float.valueOf(2.0f))
        );

        mapbox.getStyle().addLayerBelow(EditLineLayer, "uavlayer");


        editpolyIconsSource = new GeoJsonSource("editpoly_point_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));

        mapbox.getStyle().addSource(editpolyIconsSource);
        // imageMap is still empty at this point; updateMapLayer adds the vertex label bitmaps each
        // time it runs.
        mapbox.getStyle().addImages(imageMap);

        // The icon expression reads each feature's own image property, so every vertex shows its
        // own labelled bitmap. This is the one layer added with addLayer, which puts it on top of
        // the style, and onMapClick queries it by id to detect taps on vertices.
        editpolyIconLayer = new SymbolLayer("editpoly_point_layer_id", "editpoly_point_source_id");
        editpolyIconLayer.setProperties(
                PropertyFactory.iconImage("{" + image_property_fish_id + "}"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        mapbox.getStyle().addLayer(editpolyIconLayer);
        ///////////////////////////////////////////////////////////点
        SonarPoint = new GeoJsonSource(soanr_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        // Four point sources: loaded sonar points, loaded marked points, and the same two kinds
        // added during this session.
        HistoryPoint = new GeoJsonSource(history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        Add_SonarPoint = new GeoJsonSource(add_soanr_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        Add_HistoryPoint = new GeoJsonSource(add_history_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        mapbox.getStyle().addSource(SonarPoint);
        mapbox.getStyle().addSource(HistoryPoint);
        mapbox.getStyle().addSource(Add_SonarPoint);
        mapbox.getStyle().addSource(Add_HistoryPoint);

        // The icon names soanrpoint_work and manualcastico are not registered by this class;
        // Mapbox draws these symbols only if the style already has images under those names.
        soanrLayer = new SymbolLayer(soanr_layer_id, soanr_source_id);
        soanrLayer.setProperties(
                PropertyFactory.iconImage("soanrpoint_work"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        historyLayerMulp = new SymbolLayer(history_layer_id, history_source_id);
        historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );

        add_soanrLayer = new SymbolLayer(add_soanr_layer_id, add_soanr_source_id);
        add_soanrLayer.setProperties(
                PropertyFactory.iconImage("soanrpoint_work"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );
        add_historyLayerMulp = new SymbolLayer(add_history_layer_id, add_history_source_id);
        add_historyLayerMulp.setProperties(
                PropertyFactory.iconImage("manualcastico"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f)
        );

        mapbox.getStyle().addLayerBelow(soanrLayer, "uavlayer");
        mapbox.getStyle().addLayerBelow(historyLayerMulp, "uavlayer");
        mapbox.getStyle().addLayerBelow(add_soanrLayer, "uavlayer");
        mapbox.getStyle().addLayerBelow(add_historyLayerMulp, "uavlayer");
        // Runs after the point sources exist, because the UI-thread callback it posts writes to
        // SonarPoint and HistoryPoint.
        showPointFromDB(workflag, misshowPoint);
    }

    /**
     * Commits a confirmed vertex: saves it as a MyPoints row, appends it to the polygon, replans
     * once the polygon has three or more vertices, redraws, and refreshes the session marked-point
     * source. onMapLongClick has already put this point's feature into
     * add_history_point_FeatureList, so the refresh at the end draws it.
     */
    public void addPoint(Point point, LatLng latLng, String uuid) {
        MyPoints mypoint = new MyPoints();
        mypoint.setLat(String.valueOf(latLng.getLatitude()));
        mypoint.setLot(String.valueOf(latLng.getLongitude()));
        mypoint.setType(8);
        mypoint.setDrone_version("CatchX");
        mypoint.setDataType("0");
        mypoint.setInsert(true);
        // Save time is whole seconds since the epoch; integer division drops the milliseconds,
        // e.g. 12345 ms becomes 12.
        mypoint.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        mypoint.setSerialNum(uuid);
        // Type 8 is among the types showPointFromDB loads (6, 7 and 8), so on the next load this
        // point comes back as a loaded marked point under the same uuid as its feature.
        TelrolioDBManager.getInstance().savePoint(mypoint);

        editpolyPoints.add(point);


        // Three vertices form the smallest polygon; below that no route is planned and no 500
        // message is posted.
        if (editpolyPoints.size() > 2) {
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        // Runs with fewer than three vertices as well, so the new vertex icon and its distance
        // label appear immediately.
        updateMapLayer();


        Feature mulpoint_feature = Feature.fromGeometry(
                point);
        mulpoint_feature.addStringProperty("point_serial_num", uuid);
        mulpoint_feature.addStringProperty("lat", String.valueOf(point.latitude()));
        mulpoint_feature.addStringProperty("lng", String.valueOf(point.longitude()));
        // Kept so the next dialog can measure from it; onMapLongClick also overwrites it before
        // each dialog.
        last = new LatLng(latLng.getLatitude(),
                latLng.getLongitude());
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                add_historyLayerMulp.setProperties(
                        visibility(misshowPoint ? VISIBLE : NONE)
                );
            }
        });
    }

    /**
     * Appends a vertex without saving it to the database, after the same crossing checks
     * onMapLongClick runs. It is used to rebuild the polygon after a vertex deletion and to turn
     * an existing point into a vertex. A rejected point shows a toast and leaves the polygon
     * unchanged.
     */
    public void addPoint(LatLng latLng) {//地图上显示点
        Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        // With three or more vertices, the segment from the last vertex to the new point is tested
        // against every polygon edge, including the closing edge from last vertex to first that
        // the modulo supplies. E.g. with vertices A, B, C the edges tested are AB, BC and CA.
        if (editpolyPoints.size() > 2) {
            Point endpoint = editpolyPoints.get(editpolyPoints.size() - 1);
            for (int i = 0; i < editpolyPoints.size(); i++) {
                if (UtilTool.LineSegmentsCross(endpoint, point, editpolyPoints.get(i), editpolyPoints.get((i + 1) % editpolyPoints.size()))) {
                    Toast.makeText(context, context.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Second pass: the polygon will close from the new point back to the first vertex, so
            // that segment is tested against the same edges.
            endpoint = editpolyPoints.get(0);
            for (int i = 0; i < editpolyPoints.size(); i++) {
                if (UtilTool.LineSegmentsCross(endpoint, point, editpolyPoints.get(i), editpolyPoints.get((i + 1) % editpolyPoints.size()))) {
                    Toast.makeText(context, context.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }


        editpolyPoints.add(point);
        if (editpolyPoints.size() > 2) {
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        updateMapLayer();
    }


    /**
     * Returns true as soon as the first command is queued; the outcome arrives later as a
     * main-handler message, 501 when all three steps are acknowledged and 503 when any step fails,
     * after which the remaining steps are not sent.
     */
    @Override
    public boolean runMiss(Context ct) {
        // Step two is sent only from inside step one's acknowledgement callback and step three
        // only from inside step two's, which is what enforces the order of set-current, arm and
        // mode change.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean result) {

                if (result) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean result) {

                            if (result) {


                                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean result) {

                                        if (result) {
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
     * Pushes the in-memory lists to the map sources. It runs after every change to the vertices or
     * route and draws whatever the lists hold; an empty list gives empty geometry.
     */
    @Override
    public void updateMapLayer() {

        if (workLineSource != null) workLineSource.setGeoJson(LineString.fromLngLats(resultLinesList));
        // The connector from the aircraft to the route start is updated only when a route exists;
        // otherwise its old geometry stays until clearMission empties it.
        if (resultLinesList.size() > 0) {
            List<Point> flyLineSub = new ArrayList<>();
            flyLineSub.add(
                    Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),
                            Define.getIns().uavCatchx.pos.getLatitude())
            );
            flyLineSub.add(resultLinesList.get(0));
            uavworklineSource.setGeoJson(LineString.fromLngLats(flyLineSub));
        }
        List<Feature> flist = new ArrayList<>();
        LatLng last = null;
        for (int i = 0; i < editpolyPoints.size(); i++) {
            Feature feature = Feature.fromGeometry(
                    editpolyPoints.get(i)
            );
            // The index property lets onMapClick find which vertex was tapped; the second property
            // names the vertex's label bitmap in imageMap.
            feature.addNumberProperty("index", i);
            feature.addStringProperty(image_property_fish_id, "bitmap" + i);
            flist.add(feature);

            // Each label is drawn with the style image editpoly_icon_id as its base, so that image
            // has to be in the style already.
            Bitmap _icon_bitmap = mapbox.getStyle().getImage("editpoly_icon_id");
            LatLng point = new LatLng(editpolyPoints.get(i).latitude(), editpolyPoints.get(i).longitude());
            // The first vertex measures from home and each later vertex from the one before, e.g.
            // vertices A, B, C are labelled with the home-to-A, A-to-B and B-to-C distances in
            // metres to two decimals.
            if (i == 0) {
                last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
            }
            String text = String.format("%.2f", Define.getIns().distance(last, point)) + "m";
            last = new LatLng(editpolyPoints.get(i).latitude(), editpolyPoints.get(i).longitude());
            Bitmap complete = CommonUntil.drawTextToLeftTopCatchx(context, _icon_bitmap, new String[]{text}, 12, Color.BLACK, 1, 1);
            imageMap.put("bitmap" + i, complete);
        }
        // All label bitmaps are registered after the loop so the icon layer can resolve every
        // bitmap key set on the features.
        mapbox.getStyle().addImages(imageMap);


        // The layer named for the current vertex count is removed before it is added again, so the
        // addLayer call does not meet an id that is already in the style.
        mapbox.getStyle().removeLayer(p_lay + editpolyPoints.size());
        SymbolLayer poslay = new SymbolLayer(p_lay + editpolyPoints.size(), p_source + editpolyPoints.size());
        poslay.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + editpolyPoints.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.7f),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[]{0f, -1.4f}),
                PropertyFactory.textAllowOverlap(true)
        );
        mapbox.getStyle().addLayer(poslay);
        if (editpolyIconsSource != null)
            editpolyIconsSource.setGeoJson(FeatureCollection.fromFeatures(flist));
        // Works on a clone so that appending the closing point does not add a vertex to
        // editpolyPoints; with three or more vertices the first is repeated at the end, e.g. A, B,
        // C becomes A, B, C, A, closing both the outline and the ring used for the fill.
        List<Point> dataset = (List<Point>) editpolyPoints.clone();
        if (dataset.size() > 2) dataset.add(dataset.get(0));
        if (EditLineSource != null) EditLineSource.setGeoJson(LineString.fromLngLats(dataset));
        List<List<Point>> polylines = new ArrayList<>();

        polylines.add(dataset);
        if (boundFillSource != null)
            boundFillSource.setGeoJson(Polygon.fromLngLats(polylines));

        // Draws whatever AutoRtl last left in willflylines; clearMission empties it.
        if (willflyLineSource != null)
            willflyLineSource.setGeoJson(LineString.fromLngLats(willflylines));


    }

    /**
     * Resets the polygon, route, mission items and return route, empties four sources directly,
     * then lets updateMapLayer redraw the rest from the now-empty lists. Message 500 goes out with
     * argument 0, where addPoint posts it with 1 once a route is planned.
     */
    @Override
    public void clearMission() {
        editpolyPoints.clear();
        resultLinesList.clear();
        wps.clear();
        willflylines.clear();
        uavworklineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        EditLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        willflyLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        boundFillSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes made by createMission
     * or AutoRtl.
     */
    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }


    /**
     * True once createLines has produced at least one route point.
     */
    @Override
    public boolean regionRun() {
        return resultLinesList.size() > 0;
    }

    //声呐点
    @Override
    public void createManualSonarPoint(List<SonarPoint> soanrPoint, SonarPoint point, int sonarType) {
        // Saves the point with its sonar type, adds its feature to the session sonar list, then
        // redraws that source on the UI thread with the current visibility. The soanrPoint list
        // argument is not read.
        insertDB(point, sonarType);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
                add_soanrLayer.setProperties(
                        visibility(misshowPoint ? VISIBLE : NONE)
                );
            }
        });
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> soanrPoint, SonarPoint point) {
    }

    /**
     * Reports false without creating anything.
     */
    @Override
    public boolean createSonarPoint(List<SonarPoint> soanrPoint, SonarPoint point) {
        return false;
    }

    /**
     * The feature is built from the stored string coordinates, longitude first as Point.fromLngLat
     * expects; parseDouble throws NumberFormatException if either string is not a number.
     */
    private void insertDB(SonarPoint point, int sonarType) {
        point.setSonar_type(sonarType);
        TelrolioDBManager.getInstance().saveCatchXSonarPoint(point);
        Feature soanr_feature = Feature.fromGeometry(
                Point.fromLngLat(Double.parseDouble(point.getSonar_lot()), Double.parseDouble(point.getSonar_lat()))
        );
        soanr_feature.addStringProperty("point_serial_num", point.getSerialNum());
        soanr_feature.addStringProperty("lat", point.getSonar_lat());
        soanr_feature.addStringProperty("lng", point.getSonar_lot());
        // Only the in-memory list changes here; the caller pushes it to Add_SonarPoint.
        add_sonar_point_FeatureList.add(soanr_feature);
    }

    @Override
    public void delALLPointSpace() {
    }

    //通过数据库查询出所有轨迹点
    public void showPointFromDB(WORKFLAG workFlag, boolean b) {
        // Runs the database reads on a new thread. The loaded features are handed to the UI
        // thread, which adds them to the lists and calls setGeoJson only when b is true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Marked points of types 6, 7 and 8 are loaded for every flag, while the sonar
                // types depend on workFlag: type 3 for WORK_CATCHX_2 and types 1 and 2 for
                // WORK_CATCHXPRO and WORK_CATCHX_4. cacthxPurePoints is assigned only for those
                // three flags, so the loop below needs one of them.
                List<MyPoints> myPointsList = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"6", "7", "8"});
                List<SonarPoint> cacthxPurePoints = null;
                if (workFlag == WORKFLAG.WORK_CATCHX_2)
                    cacthxPurePoints = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"3"});
                else if (workFlag == WORKFLAG.WORK_CATCHXPRO)
                    cacthxPurePoints = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
                else if (workFlag == WORKFLAG.WORK_CATCHX_4)
                    cacthxPurePoints = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
                // Features are built into local lists and merged into the shared lists only on the
                // UI thread, so the worker thread never writes to lists the UI thread also
                // changes.
                List<Feature> loadedSonar = new ArrayList<>();
                List<Feature> loadedHistory = new ArrayList<>();
                for (SonarPoint point : cacthxPurePoints) {
                    Feature soanr_feature = Feature.fromGeometry(
                            Point.fromLngLat(Double.parseDouble(point.getSonar_lot()), Double.parseDouble(point.getSonar_lat()))
                    );
                    soanr_feature.addStringProperty("point_serial_num", point.getSerialNum());
                    soanr_feature.addStringProperty("lat", point.getSonar_lat());
                    soanr_feature.addStringProperty("lng", point.getSonar_lot());
                    loadedSonar.add(soanr_feature);
                }
                for (MyPoints myPoints : myPointsList) {
                    Feature point_feature = Feature.fromGeometry(
                            Point.fromLngLat(Double.parseDouble(myPoints.getLot()), Double.parseDouble(myPoints.getLat()))
                    );
                    point_feature.addStringProperty("point_serial_num", myPoints.getSerialNum());
                    point_feature.addStringProperty("lat", myPoints.getLat());
                    point_feature.addStringProperty("lng", myPoints.getLot());
                    loadedHistory.add(point_feature);
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The lists are filled even when b is false, so a later updateData,
                        // reached through hidePoint, can still draw the loaded points.
                        sonar_point_FeatureList.addAll(loadedSonar);
                        history_point_FeatureList.addAll(loadedHistory);
                        if (b) {
                            SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                            HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Clears the lists and removes every layer this class added, each layer before its source,
     * because Mapbox keeps a source in use while a layer refers to it.
     */
    @Override
    public void release() {
        editpolyPoints.clear();
        resultLinesList.clear();
        wps.clear();
        willflylines.clear();
        mapbox.getStyle().removeLayer(editpolyIconLayer.getId());
        mapbox.getStyle().removeSource(editpolyIconLayer.getSourceId());

        mapbox.getStyle().removeLayer(EditLineLayer.getId());
        mapbox.getStyle().removeSource(EditLineLayer.getSourceId());

        mapbox.getStyle().removeLayer(boundFillLayer.getId());
        mapbox.getStyle().removeSource(boundFillLayer.getSourceId());

        mapbox.getStyle().removeLayer(workLineLayer.getId());
        mapbox.getStyle().removeSource(workLineLayer.getSourceId());

        mapbox.getStyle().removeLayer(uavworklinelay.getId());
        mapbox.getStyle().removeSource(uavworklinelay.getSourceId());

        mapbox.getStyle().removeLayer(LineLayer1.getId());
        mapbox.getStyle().removeSource(LineLayer1.getSourceId());

        mapbox.getStyle().removeLayer(soanr_layer_id);
        mapbox.getStyle().removeSource(soanr_source_id);

        mapbox.getStyle().removeLayer(add_soanr_layer_id);
        mapbox.getStyle().removeSource(add_soanr_source_id);

        mapbox.getStyle().removeLayer(history_layer_id);
        mapbox.getStyle().removeSource(history_source_id);

        mapbox.getStyle().removeLayer(add_history_layer_id);
        mapbox.getStyle().removeSource(add_history_source_id);

        updateMapLayer();
        Define.SendMainHanderMsg(500, 0, 0);
    }

    //显示或隐藏已经插下去的点
    @Override
    public void hidePoint(Activity activity, boolean showPoint) {
        // Moves every session feature into the matching loaded list and empties the session lists,
        // so afterwards each point is drawn by the loaded sources only; updateData then pushes all
        // four sources and applies the new visibility.
        this.misshowPoint = showPoint;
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

    //获取区域顶点数量
    @Override
    public int getPointSize() {
        return editpolyPoints.size();
    }

    //任务完成
    @Override
    public void missionComplete() {
        Define.SendMainHanderMsg(400, 0, 0);
    }

    /**
     * Sets all four sources from their lists and all four layers from misshowPoint; an empty list
     * yields an empty FeatureCollection on either branch.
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
        TelrolioLog.writeTelrolioLog(context, "CastMiss", "mulpmiss-updateData", "sonar_point_FeatureList:" + sonar_point_FeatureList.size() + "  history_point_FeatureList:" + history_point_FeatureList.size() + "  add_history_point_FeatureList:" + add_history_point_FeatureList.size() + "misshowPoint: " + misshowPoint);
        soanrLayer.setProperties(
                visibility(misshowPoint ? VISIBLE : NONE)
        );
        historyLayerMulp.setProperties(
                visibility(misshowPoint ? VISIBLE : NONE)
        );
        add_soanrLayer.setProperties(
                visibility(misshowPoint ? VISIBLE : NONE)
        );
        add_historyLayerMulp.setProperties(
                visibility(misshowPoint ? VISIBLE : NONE)
        );
    }

    /**
     * Returns this constant whatever type was passed to the constructor.
     */
    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_SONER_REGION;
    }

    /**
     * Touch events are not consumed.
     */
    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    //地图添加点
    @Override
    public void onMapLongClick(LatLng latLng) {
        // Each rejection shows a toast and adds nothing: the state must be WORK_READLY,
        // uavCatchx.isSelectHomeing must be false, the polygon may hold at most ten vertices (more
        // than nine is rejected), and the point must lie within the configured safe distance of
        // the fence coordinate.
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        if (editpolyPoints != null && editpolyPoints.size() > 9) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }

        // Mapbox LatLng.distanceTo returns metres, so getSafeDistance is compared as a value in
        // metres.
        if (latLng.distanceTo(
                TelrolioApp.pref.getCatchX_fence_coordinates()
        ) > FlyConfig.getIns().getSafeDistance()) {
            Toast.makeText(context, context.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation text shows the distance the new vertex would add, from home for the
        // first vertex and from the last vertex otherwise, formatted like 12.35m into the resource
        // string.
        String stringText;
        if (editpolyPoints.size() == 0) {
            stringText = context.getResources().getString(R.string.catchx_task_whether_add_point1);
            last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());

        } else {
            last = new LatLng(editpolyPoints.get(editpolyPoints.size() - 1).latitude(), editpolyPoints.get(editpolyPoints.size() - 1).longitude());
            stringText = context.getResources().getString(R.string.catchx_task_whether_add_point2);
        }

        String message = String.format(stringText, String.format("%.2f", Define.getIns().distance(last, latLng)) + "m");
        SingleDialog.showDoubleDialog(context, message, context.getResources().getString(R.string.catchx_cancel),
                context.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { SingleDialog.disDialog(); }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The crossing checks run at confirm time, after the dialog; a rejected
                        // point is neither saved nor drawn.
                        SingleDialog.disDialog();
                        String uuid = UUID.randomUUID().toString();
                        Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                        if (editpolyPoints.size() > 2) {
                            Point endpoint = editpolyPoints.get(editpolyPoints.size() - 1);
                            for (int i = 0; i < editpolyPoints.size(); i++) {
                                if (UtilTool.LineSegmentsCross(endpoint, point, editpolyPoints.get(i), editpolyPoints.get((i + 1) % editpolyPoints.size()))) {
                                    Toast.makeText(context, context.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            endpoint = editpolyPoints.get(0);
                            for (int i = 0; i < editpolyPoints.size(); i++) {
                                if (UtilTool.LineSegmentsCross(endpoint, point, editpolyPoints.get(i), editpolyPoints.get((i + 1) % editpolyPoints.size()))) {
                                    Toast.makeText(context, context.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        // The session feature is added and drawn before addPoint runs, and the
                        // uuid links it to the MyPoints row addPoint saves, which lets deletePoint
                        // remove both by the same serial number.
                        Feature mulpoint_feature = Feature.fromGeometry(
                                point);
                        mulpoint_feature.addStringProperty("point_serial_num", uuid);
                        mulpoint_feature.addStringProperty("lat", String.valueOf(point.latitude()));
                        mulpoint_feature.addStringProperty("lng", String.valueOf(point.longitude()));
                        add_history_point_FeatureList.add(mulpoint_feature);
                        Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                        add_historyLayerMulp.setProperties(
                                visibility(misshowPoint ? VISIBLE : NONE)
                        );
                        addPoint(point, latLng, uuid);
                        AddPoint addPoint = new AddPoint();
                        addPoint.setLatLng(latLng);
                        addPoint.setUuid(uuid);
                        // Posted for every confirmed vertex, after addPoint may already have
                        // posted 500 for a planned route.
                        Define.SendMainHanderMsg(111, 3, 0);
                    }
                });
    }

    @Override
    public void dismissDelete() {}

    /**
     * Returns 0 on every path. A tap on a vertex icon offers to delete that vertex; any other tap
     * goes to deletePoint, which looks for sonar and marked points. Nothing happens unless the
     * state is WORK_READLY and uavCatchx.isSelectHomeing is false.
     */
    @Override
    public int onMapClick(LatLng latlng) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            return 0;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing) {
            return 0;
        }
        PointF point = mapbox.getProjection().toScreenLocation(latlng);//屏幕直接点击
        // A 2-by-2 pixel box centred on the tap, e.g. a tap at (100, 200) queries from (99, 199)
        // to (101, 201).
        RectF rectF = new RectF(point.x - 1, point.y - 1, point.x + 1, point.y + 1);
        List<Feature> features = mapbox.queryRenderedFeatures(rectF, "editpoly_point_layer_id");//点击该区域有点
        if (features.size() > 0) {
            SingleDialog.showDoubleDialog(context, context.getResources().getString(R.string.catchx_point_delete), context.getResources().getString(R.string.catchx_cancel),
                    context.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // The index property comes from updateMapLayer; the size check guards
                            // against the list having shrunk between the tap and the confirmation.
                            int index = features.get(0).getNumberProperty("index").intValue();
                            if (editpolyPoints.size() <= index) {
                                return;
                            }
                            // The polygon is rebuilt by clearing everything and re-adding the
                            // remaining vertices through addPoint(LatLng), which replans and
                            // redraws; each re-added vertex goes through the crossing checks
                            // again, and one rejected there is left out.
                            editpolyPoints.remove(index);
                            ArrayList<Point> _editpolyPoints = new ArrayList<>();
                            for (Point pointItem : editpolyPoints) {
                                _editpolyPoints.add(pointItem);
                            }
                            clearMission();
                            for (Point pointItem : _editpolyPoints) {
                                LatLng latLng = new LatLng(pointItem.latitude(), pointItem.longitude());
                                addPoint(latLng);
                            }
                            // The message follows how many vertices were copied: more than two
                            // posts 500 with 1, one or two posts 111 with 3, none posts 111 with
                            // 0. E.g. deleting one of four vertices leaves three and posts 500.
                            if (_editpolyPoints.size() > 2) {
                                Define.SendMainHanderMsg(500, 1, 0);
                            } else if (_editpolyPoints.size() > 0) {
                                Define.SendMainHanderMsg(111, 3, 0);
                            } else {
                                Define.SendMainHanderMsg(111, 0, 0);
                            }
                        }
                    });
            return 0;
        } else {
            deletePoint(rectF);
            return 0;
        }
    }

    /**
     * Looks for points under the tap in all four point layers and opens a dialog with cancel,
     * delete and use-as-vertex actions. The serial number shown comes from a session sonar point
     * if one was hit, otherwise from a loaded sonar point, otherwise it is empty.
     */
    private void deletePoint(RectF rectF) {
        List<Feature> features_history = mapbox.queryRenderedFeatures(rectF, history_layer_id);
        List<Feature> features_sonar = mapbox.queryRenderedFeatures(rectF, soanr_layer_id);
        List<Feature> features_add_soanr = mapbox.queryRenderedFeatures(rectF, add_soanr_layer_id);
        List<Feature> features_add_history = mapbox.queryRenderedFeatures(rectF, add_history_layer_id);
        if (features_history.size() > 0 || features_sonar.size() > 0 || features_add_soanr.size() > 0 || features_add_history.size() > 0) {
            String pointSerialNum = "";
            if (features_add_soanr.size() > 0) {
                pointSerialNum = features_add_soanr.get(0).getStringProperty("point_serial_num");
            } else if (features_sonar.size() > 0) {
                pointSerialNum = features_sonar.get(0).getStringProperty("point_serial_num");
            }
            SingleDialog.showOutAppDialog(context,
                    context.getResources().getString(R.string.catchx_choose_point_operation),
                    context.getResources().getString(R.string.catchx_choose_point),
                    context.getResources().getString(R.string.catchx_delete),
                    context.getResources().getString(R.string.catchx_cancel),
                    pointSerialNum, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // One point is deleted per tap, chosen in the order loaded marked,
                            // session marked, loaded sonar, session sonar. Its database row is
                            // deleted by serial number first, then the first feature with that
                            // serial is dropped from the matching list and the source is redrawn.
                            if (features_history.size() > 0) {
                                String uniqueColumn = features_history.get(0).getStringProperty("point_serial_num");
                                List<String> seriaNumList = new ArrayList<>();
                                seriaNumList.add(uniqueColumn);
                                TelrolioDBManager.getInstance().deletePoint(seriaNumList);

                                for (Feature feature : history_point_FeatureList) {
                                    String serial_num = feature.getStringProperty("point_serial_num");
                                    if (serial_num.equals(uniqueColumn)) {
                                        // Leaving the loop right after remove matters, since
                                        // continuing a for-each over a list that was just modified
                                        // throws ConcurrentModificationException.
                                        history_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(history_point_FeatureList));
                                        historyLayerMulp.setProperties(
                                                visibility(misshowPoint ? VISIBLE : NONE)
                                        );
                                    }
                                });
                            } else if (features_add_history.size() > 0) {
                                String uniqueColumn = features_add_history.get(0).getStringProperty("point_serial_num");
                                List<String> seriaNumList = new ArrayList<>();
                                seriaNumList.add(uniqueColumn);
                                TelrolioDBManager.getInstance().deletePoint(seriaNumList);

                                for (Feature feature : add_history_point_FeatureList) {
                                    String serial_num = feature.getStringProperty("point_serial_num");
                                    if (serial_num.equals(uniqueColumn)) {
                                        add_history_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Add_HistoryPoint.setGeoJson(FeatureCollection.fromFeatures(add_history_point_FeatureList));
                                        add_historyLayerMulp.setProperties(
                                                visibility(misshowPoint ? VISIBLE : NONE)
                                        );
                                    }
                                });

                            } else if (features_sonar.size() > 0) {
                                String uniqueColumn = features_sonar.get(0).getStringProperty("point_serial_num");
                                // Sonar points are removed through a separate database call that
                                // takes the serial number directly instead of a list.
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(uniqueColumn);
                                for (Feature feature : sonar_point_FeatureList) {
                                    String serial_num = feature.getStringProperty("point_serial_num");
                                    if (serial_num.equals(uniqueColumn)) {
                                        sonar_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SonarPoint.setGeoJson(FeatureCollection.fromFeatures(sonar_point_FeatureList));
                                        soanrLayer.setProperties(
                                                visibility(misshowPoint ? VISIBLE : NONE)
                                        );
                                    }
                                });
                            } else if (features_add_soanr.size() > 0) {
                                String uniqueColumn = features_add_soanr.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(uniqueColumn);
                                for (Feature feature : add_sonar_point_FeatureList) {
                                    String serial_num = feature.getStringProperty("point_serial_num");
                                    if (serial_num.equals(uniqueColumn)) {
                                        add_sonar_point_FeatureList.remove(feature);
                                        break;
                                    }
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Add_SonarPoint.setGeoJson(FeatureCollection.fromFeatures(add_sonar_point_FeatureList));
                                    }
                                });
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // Turning a point into a vertex keeps the state check and the
                            // ten-vertex limit of a long press but skips the fence distance check
                            // and is not saved to the database. Coordinates come from the lat and
                            // lng string properties, chosen in the same order as deletion; since
                            // this dialog opens only when some list is non-empty, the 0 defaults
                            // are always replaced.
                            if (Define.getIns().workstat == WORKSTAT.WORK_READLY && editpolyPoints.size() <= 9) {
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
                                addPoint(latLng);
                                Define.SendMainHanderMsg(111, 3, 0);
                            }
                        }
                    });
        }
    }

    /**
     * Builds the upload list from the last plan: an item at home, one item per route point except
     * the final home point createLines appends, then an item without coordinates when any route
     * item exists, and a closing item at home. An empty plan gives two items; three route points
     * plus home give six.
     */
    @Override
    public boolean createMission() {
        wps.clear();
        // Home supplies the first and the last item; the first has 1 as its second argument and
        // the last has 1 as its final argument.
        LatLng lat = Define.getIns().uavCatchx.getCatchXhome();
        // Degrees are scaled to integer units of 1e-7 degree as MAVLink MISSION_ITEM_INT uses,
        // truncating toward zero, e.g. 22.54312345 becomes 225431234; even longitude 180 gives
        // 1800000000, inside the int range.
        int latx = (int) (lat.getLatitude() * 10000000);
        int lngx = (int) (lat.getLongitude() * 10000000);
        wps.add(Define.createWPmission(wps.size(), 1, 0, 16, 0, 0, 0, 0, latx, lngx, 0));

        // Route points are local, so each is converted back against baselatlng; the bound
        // plist.size() - 1 leaves out the trailing home point, and an empty plist makes it -1 so
        // no item is added.
        for (int i = 0; i < plist.size() - 1; i++) {
            _point p = plist.get(i);
            Point coord = UtilTool.getlatlng(baselatlng, p);
            int lat_ = (int) (coord.latitude() * 10000000);
            int lng_ = (int) (coord.longitude() * 10000000);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 5, 0, 0, 0, lat_, lng_, 0));
        }

        // With only the home item present this item is skipped, which is why an empty plan yields
        // just the two home items.
        if (wps.size() > 1)
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 0, 0, 0, 0));
        wps.add(Define.createWPmission(wps.size(), 0, 0, 17, 0, 0, 0.1f, 0, latx, lngx, 1));
        return true;
    }

    /**
     * Only the count goes out here; the items are then served one at a time through getwpItem,
     * which returns null for an index past the end.
     */
    @Override
    public boolean sendMissionCount() {
        msg_mission_count msg = new msg_mission_count();
        msg.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg);
        return true;
    }

    /**
     * A mission needs at least three vertices, the same threshold at which addPoint plans a route.
     */
    @Override
    public boolean canrun() {
        return editpolyPoints.size() > 2;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int index) {
        if(index >= wps.size()) {
            return null;
        }
        return wps.get(index);
    }

    /**
     * Ignored unless the state is WORK_ING and the index lies within wps. Message 400 is posted
     * when the reached item has command 20 or 17, or when it is the second-to-last item. E.g. with
     * six items from createMission, index 4 (command 20) posts 400 and index 5 (command 17) posts
     * it again.
     */
    @Override
    public void reachedWP(int index) {
        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {

        } else {
            return;
        }
        if (wps.size() > 0) {
            if (index < wps.size()) {
            } else {
                return;
            }
        } else {
            return;
        }

        reached_index++;
        msg_mission_item_int item = wps.get(index);
        if (item != null) {
            if (item.command == 20 || item.command == 17) {
                Define.SendMainHanderMsg(400, 0, 0);
            } else {
                if (index == wps.size() - 2) {
                    Define.SendMainHanderMsg(400, 0, 0);
                }

            }
        }
    }


    /**
     * Posts 116 with 1 before sending anything and 116 with 0 when the sequence ends either way.
     * The second mode command is sent only after the first is acknowledged, and isPhoneRtl is true
     * just while that second command waits; success then posts 700 and 502, and any failure shows
     * a short toast.
     */
    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE,
                1, 5, 0, 0, new IMavlinkAck() {
                    @Override
                    public void ackReturn(boolean result) {
                        if (result) {
                            Define.getIns().isPhoneRtl = true;
                            Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                                @Override
                                public void ackReturn(boolean result) {
                                    Define.SendMainHanderMsg(116, 0, 0);
                                    Define.getIns().isPhoneRtl = false;
                                    if (result) {
                                        Define.SendMainHanderMsg(700, 0, 0);
                                        Define.SendMainHanderMsg(502, 0, 0);
                                    }else{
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
     * Sends the same mode value as the first step of rtl and AutoRtl, with no acknowledgement
     * callback.
     */
    @Override
    public void stopMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE,
                1, 5, 0, 0, null);

    }

    /**
     * Sends the mode value used by the last step of runMiss, again with no acknowledgement
     * callback.
     */
    @Override
    public void continueMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE,
                1, 10, 0, 0, null);
    }


    /**
     * Sends the mode change without waiting, then routes from the aircraft's position to home
     * through obs, replaces wps with that route, announces the new count and shows the route as
     * the red line. It needs baselatlng and obs from an earlier createLines run that passed its
     * distance check.
     */
    public void AutoRtl() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE,
                1, 5, 0, 0, new IMavlinkAck() {
                    @Override
                    public void ackReturn(boolean result) {

                    }
                });

        Point home =
                Point.fromLngLat(
                        Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                        Define.getIns().uavCatchx.getCatchXhome().getLatitude());

        _point homep = UtilTool.latlngtocm(baselatlng, home);

        Point start =
                Point.fromLngLat(
                        Define.getIns().uavCatchx.pos.getLongitude(),
                        Define.getIns().uavCatchx.pos.getLatitude());

        _point startp = UtilTool.latlngtocm(baselatlng, start);

        // The path is in the local frame of the polygon's first vertex, and each point is
        // converted back to longitude/latitude for both the mission items and the drawn line.
        List<_point> paths = obs.getPath(startp, homep);

        wps.clear();
        willflylines.clear();
        willflylines.add(start);
        for (int i = 0; i < paths.size(); i++) {
            _point item = paths.get(i);
            Point coord = UtilTool.getlatlng(baselatlng, item);
            int lat_ = (int) (coord.latitude() * 10000000);
            int lng_ = (int) (coord.longitude() * 10000000);
            // Unlike createMission there is no leading or closing home item, and the fifth
            // argument is 1 instead of 5.
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 1, 0, 0, 0, lat_, lng_, 0));
            willflylines.add(coord);
        }

        // With a single path point this item is skipped, as in createMission; here it carries 99
        // as its eighth argument.
        if (wps.size() > 1)
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 99, 0, 0, 0));

        // The red line runs start, path points, home, although home itself is not a mission item
        // in this route.
        willflylines.add(home);

        msg_mission_count msg = new msg_mission_count();
        msg.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg);
        updateMapLayer();
    }

    /**
     * Map sources and layers created by the constructor; showLayer, clearMission and release reach
     * them through these fields, and release removes each layer and source by the ids they carry.
     */
    GeoJsonSource workLineSource;
    LineLayer workLineLayer;
    GeoJsonSource uavworklineSource;
    LineLayer uavworklinelay;

    GeoJsonSource willflyLineSource;
    LineLayer LineLayer1;

    GeoJsonSource EditLineSource;
    LineLayer EditLineLayer;

    GeoJsonSource editpolyIconsSource;
    SymbolLayer editpolyIconLayer;

    GeoJsonSource boundFillSource;
    FillLayer boundFillLayer;

    /**
     * Point sources: SonarPoint and HistoryPoint draw loaded points, the Add_ ones draw points
     * added this session.
     */
    private GeoJsonSource SonarPoint;
    private GeoJsonSource HistoryPoint;
    private GeoJsonSource Add_SonarPoint;
    private GeoJsonSource Add_HistoryPoint;

    /**
     * Replans the whole route from the current vertices in a local planar frame: parallel rows
     * cover the bounding box, each row is clipped to the polygon, rows are ordered starting from
     * the end nearest the aircraft, NewObs paths link rows and gaps, and a path to home closes the
     * route. Results land in plist (local) and resultLinesList (longitude/latitude).
     */
    public void createLines() {
        initbase = false;
        polygonSet.clear();

        // initbase is cleared above, so the first vertex always becomes the origin and every
        // vertex, including the first, is converted relative to it.
        for (int i = 0; i < editpolyPoints.size(); i++) {
            if (initbase == false) {
                initbase = true;
                baselatlng = editpolyPoints.get(i);
            }
            _point p = UtilTool.latlngtocm(baselatlng, editpolyPoints.get(i));
            polygonSet.add(p);
        }
        Point home =
                Point.fromLngLat(
                        Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                        Define.getIns().uavCatchx.getCatchXhome().getLatitude());

        _point homep = UtilTool.latlngtocm(baselatlng, home);

        Point start =
                Point.fromLngLat(
                        Define.getIns().uavCatchx.pos.getLongitude(),
                        Define.getIns().uavCatchx.pos.getLatitude());

        _point startp = UtilTool.latlngtocm(baselatlng, start);

        // Gives up when home or the aircraft lies too far from the first vertex, with x or y above 1000000. In
        // that case obs, plist and resultLinesList keep whatever an earlier call left in them.
        if (homep.x > 1000000 || homep.y > 1000000 || startp.x > 1000000 || startp.y > 1000000)
            return;

        // A new graph is built from the polygon on every call that passes the distance check,
        // replacing the one AutoRtl would use.
        obs = new NewObs();
        obs.createGraph(polygonSet);
        _point min = new _point();
        _point max = new _point();
        // GetBoundingBox fills min and max in place; middle is their midpoint.
        UtilTool.GetBoundingBox(polygonSet, min, max);

        _point middle =
                new _point(
                        (min.x + max.x) / 2,
                        (min.y + max.y) / 2);

        // The box diagonal serves as the row span, so rows of that length centred on middle reach
        // past the box whatever its shape.
        float distance = UtilTool.getDistance(min, max);

        _point _rstart = new _point(middle.x - (distance / 2), middle.y);
        _point _rend = new _point(middle.x + (distance / 2), middle.y);

        // Row count is the diagonal over the row width plus one, truncated: e.g. a diagonal of
        // 2500 with width 500 gives 6 rows at offsets 0 to 2500 from _rstart, so the last row lies
        // at _rend. The same preference value spaces the rows in the loop.
        int row = (int) (distance / TelrolioApp.pref.getCatchX_REGIONROW_WIDTH() + 1);
        double half = distance / 2;
        List<List<_point>> alllines = new ArrayList<>();
        for (int k = 0; k < row; k++) {

            _point cur = new _point(_rstart.x + (TelrolioApp.pref.getCatchX_REGIONROW_WIDTH() * k), middle.y);

            _point s = new _point(cur.x, cur.y - half);
            _point e = new _point(cur.x, cur.y + half);


            _point l1 = UtilTool.rotatePoint(0, s, middle);
            _point l2 = UtilTool.rotatePoint(0, e, middle);

            List<_point> plist = new ArrayList<>();
            plist.add(l1);
            plist.add(l2);

            alllines.add(plist);
        }

        List<List<_point>> nlines = new ArrayList<>();
        List<List<_point>> ilines = new ArrayList<>();

        // Rows that miss the polygon are dropped; nlines keeps each kept row's ends and ilines, at
        // the same position, its intersection points with the polygon.
        for (int i = 0; i < alllines.size(); i++) {
            List<_point> templist = UtilTool.intersectLineWidthPolygon(alllines.get(i).get(0), alllines.get(i).get(1), polygonSet);
            if (templist.size() > 0) {
                nlines.add(alllines.get(i));
                ilines.add(templist);
            }
        }

        // Chooses where the route starts: the four ends of the first and last kept rows are
        // compared by distance from the aircraft, rindex records the row (0 for the first,
        // otherwise the last) and nco which end. With no kept rows both stay 0 and the route below
        // is empty.
        float mindistance = 99999;
        int nco = 0;
        int rindex = 0;
        Point start1 =
                Point.fromLngLat(
                        Define.getIns().uavCatchx.pos.getLongitude(),
                        Define.getIns().uavCatchx.pos.getLatitude());

        _point startp2 = UtilTool.latlngtocm(baselatlng, start1);
        if (nlines.size() > 0) {
            if (UtilTool.getDistance(startp2, nlines.get(0).get(0)) < 99999)
                mindistance = UtilTool.getDistance(startp2, nlines.get(0).get(0));//头 点1
            if (UtilTool.getDistance(startp2, nlines.get(0).get(1)) < mindistance) {//头 点2
                mindistance = UtilTool.getDistance(startp2, nlines.get(0).get(1));
                nco = 1;
            }

            if (UtilTool.getDistance(startp2, nlines.get(nlines.size() - 1).get(0)) < mindistance) {//尾
                mindistance = UtilTool.getDistance(startp2, nlines.get(nlines.size() - 1).get(0));
                nco = 0;
                rindex = nlines.size() - 1;
            }

            if (UtilTool.getDistance(startp2, nlines.get(nlines.size() - 1).get(1)) < mindistance) {//尾 点2
                mindistance = UtilTool.getDistance(startp2, nlines.get(nlines.size() - 1).get(1));
                nco = 1;
                rindex = nlines.size() - 1;
            }
        }

        ///线的排序
        List<List<_point>> nextnlines = new ArrayList<>();
        // Rows are taken in order when the nearest end is on the first row, otherwise in reverse.
        // The reference point passed to UtilTool.bubbleSort switches between the two ends of the
        // alllines entry on each pass, starting with end nco.
        if (rindex == 0) {//FORWARD
            for (int i = 0; i < nlines.size(); i++) {
                List<_point> nextiLineArray = ilines.get(i);
                _point base;

                if (i % 2 == 0) {
                    base = alllines.get(i).get(nco % 2);
                } else {
                    base = alllines.get(i).get((nco + 1) % 2);
                }
                UtilTool.bubbleSort(base, nextiLineArray);

                nextnlines.add(nextiLineArray);
            }
        } else { ///backward工作
            // Walks rows from last to first; parity is counted from the last row, so the last row
            // uses end nco just as the first row does going forward.
            for (int i = nlines.size() - 1; i >= 0; i--) {
                List<_point> nextiLineArray = ilines.get(i);

                if (nextiLineArray.size() > 0) {
                    _point base;
                    if ((nlines.size() - 1 - i) % 2 == 0) {
                        base = alllines.get(i).get((nco) % 2);
                    } else {
                        base = alllines.get(i).get((nco + 1) % 2);
                    }
                    UtilTool.bubbleSort(base, nextiLineArray);
                    nextnlines.add(nextiLineArray);
                }
            }

        }
        //////////结果 排序结果nextnlines
        plist = new ArrayList<>();
        for (int i = 0; i < nextnlines.size(); i++) {
            ///避障 到下一行
            List<_point> inner = nextnlines.get(i);
            // From the second row on, the NewObs path from the end of the route so far to the next
            // row's first point is spliced in without its two ends, because the end is already in
            // plist and the start is added by the loop below.
            if (i > 0) {
                _point endp = plist.get(plist.size() - 1);
                _point startp3 = inner.get(0);
                List<_point> paths = obs.getPath(endp, startp3);
                for (int j = 1; j < paths.size() - 1; j++) {
                    plist.add(paths.get(j));
                }
            }

            for (int j = 0; j < inner.size(); j++) {
                //两个点中间的避障
                if (inner.size() > 2) {//一横线处理
                    // For a row crossing the polygon more than twice, a NewObs path is inserted
                    // before each point with index 2 up to size-2. E.g. with four crossing points
                    // a path is inserted only between points 1 and 2.
                    if (j > 1 && j < inner.size() - 1) {
                        _point endp = inner.get(j - 1);
                        _point startp3 = inner.get(j);
                        List<_point> paths = obs.getPath(endp, startp3);
                        for (int m = 1; m < paths.size() - 1; m++) {
                            plist.add(paths.get(m));
                        }
                    }
                }
                plist.add(inner.get(j));
            }
        }

        /////////////返航避障
        if (plist.size() > 0) {
            Point home2 =
                    Point.fromLngLat(
                            Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                            Define.getIns().uavCatchx.getCatchXhome().getLatitude());

            _point homep2 = UtilTool.latlngtocm(baselatlng, home2);

            _point startp5 = plist.get(plist.size() - 1);
            // The return path to home is appended without its first point, which is already the
            // route's last point, and home is then appended, which is the entry createMission
            // skips.
            List<_point> paths2 = obs.getPath(startp5, homep2);
            for (int m = 1; m < paths2.size(); m++) {
                plist.add(paths2.get(m));
            }
            plist.add(homep2);
        }

        resultLinesList.clear();
        for (int i = 0; i < plist.size(); i++) {
            // When uavCatchx.fixpos is set, the aircraft's current position is put in front of the
            // converted route so the drawn line starts there; plist and the mission built from it
            // do not contain that point.
            if (i == 0 && Define.getIns().uavCatchx.fixpos) {
                resultLinesList.add(Point.fromLngLat(
                        Define.getIns().uavCatchx.pos.getLongitude(),
                        Define.getIns().uavCatchx.pos.getLatitude()));
            }
            _point p = plist.get(i);
            Point coord = UtilTool.getlatlng(baselatlng, p);
            resultLinesList.add(coord);
        }
    }

}
