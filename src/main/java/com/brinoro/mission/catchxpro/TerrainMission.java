/*
 * Lets the user draw a polygon on a Mapbox map, fills it with nested inward offset rings, and
 * flies those rings as a MAVLink mission. Vertices arrive through long-press confirmation, through
 * the history, fish and manual point picker, or through direct calls. Once there are three or more
 * vertices, each accepted vertex rebuilds the rings in createLines. updateMapLayer then redraws
 * every layer from the shared point lists. createMission turns mWorkPoints into wps,
 * sendMissionCount announces how many items it holds, getwpItem returns them by position, runMiss
 * arms and starts the vehicle, and reachedWP reports progress. AutoRtl and rtl interrupt or
 * replace the route, and release removes the layers, sources and label images that the constructor
 * and updateMapLayer added to the style.
 */
package com.brinoro.mission.catchxpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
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
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteFishEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.event.DeleteManualEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SaveFishPointEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.clipper.Clipper;
import com.dranerio.telrolio.module.drone.clipper.ClipperOffset;
import com.dranerio.telrolio.module.drone.clipper.ClipperPath;
import com.dranerio.telrolio.module.drone.clipper.ClipperPaths;
import com.dranerio.telrolio.module.drone.clipper.ClipperPoint;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

public class TerrainMission implements MissInc {

    private MapboxMap mMapboxMap;
    private Context mContext;
    private CatchXSharedViewModel mViewModel;
    /**
     * User-drawn outline vertices in drawing order. Every edit rebuilds the rings and labels from
     * this list. A vertex's position here becomes the "index" property that onMapClick uses to
     * delete it.
     */
    private ArrayList<com.mapbox.geojson.Point> mEditPolyPoints = new ArrayList<>();//点
    /**
     * Route produced by createLines, in degrees. It holds every offset ring's vertices, appended
     * from the outermost ring inward. createMission turns it into mission items, and
     * updateMapLayer draws it as one green line.
     */
    private List<com.mapbox.geojson.Point> mWorkPoints = new ArrayList<>();
    /**
     * Mission items held for upload. createMission and AutoRtl each clear and rebuild it, so
     * getwplist, getwpItem and getwpsize only ever see the most recent plan.
     */
    public ArrayList<msg_mission_item_int> wps = new ArrayList<>();
    /**
     * Counts accepted reachedWP calls, starting from -1. clearMission does not reset it.
     */
    private int reached_index = -1;
    private boolean misshowPoint;
    /**
     * Origin of the local coordinates in polygonSet. createLines sets it to vertex 0, and AutoRtl
     * reads it.
     */
    private com.mapbox.geojson.Point baselatlng;
    /**
     * Path planner that createLines builds over polygonSet. AutoRtl asks it for a route from the
     * boat's position to home.
     */
    private NewObs obs;
    /**
     * Return route drawn in red: the boat position, then the planner's points, then home. AutoRtl
     * fills it.
     */
    private List<com.mapbox.geojson.Point> willflylines = new ArrayList<>();
    private List<_point> polygonSet = new ArrayList<>();
    private WORKTYPE type;
    private int drawMode;
    /**
     * Prefixes for a symbol layer id and its source id. updateMapLayer and release append the
     * current vertex count to them.
     */
    public final String p_source = "reg_p_source_";
    public final String p_lay = "reg_p_lay_";
    /**
     * Feature property that names the image each vertex icon shows. The icon layer reads it
     * through the "{...}" token expression.
     */
    private final String image_property_fish_id = "image_property_fish_id";
    private GeoJsonSource boundFillSource, workLineSource, editpolyIconsSource, EditLineSource, uavworklineSource, willflyLineSource;
    private FillLayer boundFillLayer;
    private LineLayer workLineLayer, uavworklinelay, LineLayer1, EditLineLayer;
    private SymbolLayer editpolyIconLayer;
    /**
     * Reset before each rebuild, so that the first vertex of the new outline becomes baselatlng.
     */
    boolean initbase = false;
    /**
     * Label bitmaps keyed "bitmap0", "bitmap1", and so on, by vertex index. A redraw overwrites
     * keys in place, so keys from larger earlier outlines stay until release removes them all from
     * the style.
     */
    private HashMap<String, Bitmap> imageMap = new HashMap<>();

    /**
     * Adds six GeoJSON sources and six layers to the map's current style through getStyle(), so a
     * style must already be set. Each source starts as an empty FeatureCollection. Five layers are
     * inserted below CatchXConst.BOAT_LAYER_ID, and the vertex icon layer is added last, above
     * them. regionRowWidth, the spacing between rings, is fixed here from drawMode.
     */
    public TerrainMission(WORKTYPE type, MapboxMap mapboxMap, Context mContext, WORKFLAG workflag, boolean showpoint,
                          int draw_Mode, CatchXSharedViewModel viewModel) {
        this.type = type;
        this.mMapboxMap = mapboxMap;
        this.mContext = mContext;
        this.misshowPoint = showpoint;
        this.drawMode = draw_Mode;
        this.mViewModel = viewModel;


        boundFillSource = new GeoJsonSource("bound_fill_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(boundFillSource);


        boundFillLayer = new FillLayer("bound_fill_layer_id", "bound_fill_source_id");
        boundFillLayer.setProperties(
                fillOpacity(.4f),
                fillColor(Color.parseColor("#00e9ff"))
        );
        mMapboxMap.getStyle().addLayerBelow(boundFillLayer, CatchXConst.BOAT_LAYER_ID);

        workLineSource = new GeoJsonSource("fly_line_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(workLineSource);

        workLineLayer = new LineLayer("fly_line_layer_id", "fly_line_source_id");
        workLineLayer.setProperties(
                lineColor(Color.GREEN),
                lineWidth(1.0f)
        );
        mMapboxMap.getStyle().addLayerBelow(workLineLayer, CatchXConst.BOAT_LAYER_ID);
        uavworklineSource = new GeoJsonSource("uavworklineSource",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(uavworklineSource);
        uavworklinelay = new LineLayer("uavworklinelay", "uavworklineSource");
        uavworklinelay.setProperties(lineColor(Color.GREEN), lineWidth(1.0f));
        mMapboxMap.getStyle().addLayerBelow(uavworklinelay, CatchXConst.BOAT_LAYER_ID);
        willflyLineSource = new GeoJsonSource("willfly_line_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(willflyLineSource);

        LineLayer1 = new LineLayer("willfly_line_layer_id", "willfly_line_source_id");
        LineLayer1.setProperties(
                lineColor(Color.RED),
                lineWidth(1.0f)
        );
        mMapboxMap.getStyle().addLayerBelow(LineLayer1, CatchXConst.BOAT_LAYER_ID);


        EditLineSource = new GeoJsonSource("editpoly_line_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(EditLineSource);

        EditLineLayer = new LineLayer("editpoly_line_layer_id", "editpoly_line_source_id");
        EditLineLayer.setProperties(
                lineColor(Color.WHITE),
                lineWidth(2.0f)
        );
        mMapboxMap.getStyle().addLayerBelow(EditLineLayer, CatchXConst.BOAT_LAYER_ID);

        editpolyIconsSource = new GeoJsonSource("editpoly_point_source_id",
                FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(editpolyIconsSource);

        // imageMap is still empty at this point; updateMapLayer registers each new batch of label
        // bitmaps.
        mMapboxMap.getStyle().addImages(imageMap);

        editpolyIconLayer = new SymbolLayer("editpoly_point_layer_id", "editpoly_point_source_id");
        // Each vertex feature names its own bitmap through image_property_fish_id, so one layer
        // can show a different distance label at every vertex.
        editpolyIconLayer.setProperties(
                PropertyFactory.iconImage(
                        "{" + image_property_fish_id + "}"
                ),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconSize(.8f));

        mMapboxMap.getStyle().addLayer(editpolyIconLayer);

        // The width is in the 1e-7 degree units that clipper works in. 190 gives roughly 2.1 m
        // between rings along latitude, and 100 gives roughly 1.1 m.
        if (drawMode == 1) {//bigRegion
            regionRowWidth = 190;
        } else {
            regionRowWidth = 100;
        }
    }

    @Override
    public void showLayer(boolean shows) {
        if (shows) {
            editpolyIconLayer.setProperties(visibility(Property.VISIBLE));
            EditLineLayer.setProperties(visibility(Property.VISIBLE));
            boundFillLayer.setProperties(visibility(Property.VISIBLE));
            workLineLayer.setProperties(visibility(Property.VISIBLE));
            uavworklinelay.setProperties(visibility(Property.VISIBLE));
            LineLayer1.setProperties(visibility(Property.VISIBLE));
        } else {
            editpolyIconLayer.setProperties(visibility(Property.NONE));
            EditLineLayer.setProperties(visibility(Property.NONE));
            boundFillLayer.setProperties(visibility(Property.NONE));
            workLineLayer.setProperties(visibility(Property.NONE));
            uavworklinelay.setProperties(visibility(Property.NONE));
            LineLayer1.setProperties(visibility(Property.NONE));
        }
    }

    /**
     * Reference position for the distance shown in the long-press dialog: home before the first
     * vertex, otherwise the previous vertex. addPoint(Point, ...) also records the latest added
     * position here.
     */
    LatLng last = null;

    /**
     * Appends a vertex without the state, count, distance or crossing checks; onMapLongClick runs
     * those before calling it. From the third vertex on, the rings are rebuilt and message 500
     * with argument 1 is posted. The map is redrawn in every case.
     */
    public void addPoint(Point point, LatLng latlng, String serialNum) {
        mEditPolyPoints.add(point);
        if (mEditPolyPoints.size() > 2) {
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        updateMapLayer();

        Feature feature = Feature.fromGeometry(point);
        feature.addStringProperty("point_serial_num", serialNum);
        feature.addStringProperty("point_lat", String.valueOf(point.latitude()));
        feature.addStringProperty("point_lng", String.valueOf(point.longitude()));

        last = new LatLng(latlng.getLatitude(), latlng.getLongitude());
    }

    /**
     * Adds a vertex only when the work state is WORK_READLY, home is not being selected, fewer
     * than ten vertices exist, and the point lies within the safe-distance preference of the
     * user's location. Each refusal shows a toast and leaves the outline unchanged. The point
     * picker uses this method, and so does onMapClick when it replays the remaining vertices after
     * a deletion.
     */
    public void addPoint(LatLng latLng) {

        // The view model's location value is dereferenced directly, so a location must have been
        // posted before any vertex is added here.
        LatLng locatlaltlng = mViewModel.location.getValue();
        LatLng userlastlocation = new LatLng(locatlaltlng.getLatitude(), locatlaltlng.getLongitude());

        // The checks run in this order, so the first one that fails decides the toast. The size
        // test refuses an eleventh vertex: with ten vertices, size() is 10, which is greater than
        // 9.
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point0));

            return;
        } else if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point1));

            return;
        } else if (mEditPolyPoints != null && mEditPolyPoints.size() > 9) {

            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point2));

            return;
        }
        // distanceTo returns metres, which are compared against the safe-distance preference.
        if (latLng.distanceTo(userlastlocation) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.catchx_point_beyond_distance),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // 1.判断当前加入的点是否与已存在的线交叉
        com.mapbox.geojson.Point  point = com.mapbox.geojson.Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());

        // With three or more vertices, the new point adds two edges: last vertex to new point, and
        // new point back to vertex 0. Each edge is tested against every edge of the current closed
        // ring, including the closing edge, because (i + 1) % size wraps around. Example with
        // vertices A, B, C and new point D: C-D and A-D are each tested against A-B, B-C and C-A.
        if (mEditPolyPoints.size() > 2) {
            com.mapbox.geojson.Point  pointOne = mEditPolyPoints.get(mEditPolyPoints.size() - 1);
            for (int i = 0; i < mEditPolyPoints.size(); i++) {
                com.mapbox.geojson.Point  pointTwo = mEditPolyPoints.get(i);
                com.mapbox.geojson.Point  pointTree = mEditPolyPoints.get((i + 1) % mEditPolyPoints.size());

                if (UtilTool.LineSegmentsCross(pointOne, point, pointTwo, pointTree)) {

                    Toast.makeText(mContext,
                            mContext.getResources().getString(R.string.catchx_point_no_select_point3),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            com.mapbox.geojson.Point  pointZero = mEditPolyPoints.get(0);
            for (int i = 0; i < mEditPolyPoints.size(); i++) {
                com.mapbox.geojson.Point  pointTwo = mEditPolyPoints.get(i);
                com.mapbox.geojson.Point  pointTree = mEditPolyPoints.get((i + 1) % mEditPolyPoints.size());
                if (UtilTool.LineSegmentsCross(pointZero, point, pointTwo, pointTree)) {
                    Toast.makeText(mContext,
                            mContext.getResources().getString(R.string.catchx_point_no_select_point3),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // 添加节点
        mEditPolyPoints.add(point);

        /// 更新区域
        if (mEditPolyPoints.size() > 2) {
            // Rings need a closed outline of at least three vertices, so with one or two vertices
            // only the icons and the open line are redrawn.
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        updateMapLayer();

    }


    /**
     * Starts the mission through three chained commands, each sent only after the previous one is
     * acknowledged: set the current item, arm, then set the mode. If the last step succeeds, 501
     * is posted; a failed acknowledgement at any step posts 503 and ends the chain. The method
     * returns true at once, before any reply arrives, so true only means the chain was started.
     */
    @Override
    public boolean runMiss(Context context) {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean ok) {
                if (ok) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean ok) {
                            if (ok) {
                                Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean ok) {
                                        if (ok) {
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
     * Rebuilds every drawn element from mEditPolyPoints, mWorkPoints and willflylines, so it can
     * be called after any change to those lists. It is the only place the vertex labels are
     * regenerated.
     */
    @Override
    public void updateMapLayer() {
        // The whole route is one line through all ring vertices in order, including the step from
        // each ring into the next one.
        if (workLineSource != null)
            workLineSource.setGeoJson(LineString.fromLngLats(mWorkPoints));

        // The connector from the boat's position to the start of the route is redrawn only while a
        // route exists; clearMission empties it separately.
        if (mWorkPoints.size() > 0) {
            List<com.mapbox.geojson.Point> linepoint = new ArrayList<>();


            linepoint.add(com.mapbox.geojson.Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(), Define.getIns().uavCatchx.pos.getLatitude()));
            linepoint.add(mWorkPoints.get(0));
            uavworklineSource.setGeoJson(LineString.fromLngLats(linepoint));
        }

        List<Feature> list = new ArrayList<>();
        LatLng prevLatLng = null;
        // Each vertex feature gets its list index, which onMapClick reads for deletion, and the
        // image key "bitmap" + i, which points at its label.
        for (int i = 0; i < mEditPolyPoints.size(); i++) {
            Feature feature = Feature.fromGeometry(mEditPolyPoints.get(i));
            feature.addNumberProperty("index", i);

            feature.addStringProperty(image_property_fish_id, "bitmap" + i);
            list.add(feature);
            Bitmap mimg = mMapboxMap.getStyle().getImage(CatchXConst.MISSION_IMG_ID);
            LatLng temp1 = new LatLng(mEditPolyPoints.get(i).latitude(), mEditPolyPoints.get(i).longitude());

            // Vertex 0 is measured from home. prevLatLng then moves to the current vertex, so each
            // later label shows that leg's length. For example, the first label gives the distance
            // from home to vertex 0, and the second gives the distance from vertex 0 to vertex 1.
            if (i == 0) {
                prevLatLng = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
            }
            // The distance is formatted with two decimals in the English locale, so 12.345 becomes
            // "12.35m". That text is drawn onto a copy of the mission marker image.
            String str = String.format(Locale.ENGLISH, "%.2f", Define.getIns().distance(prevLatLng, temp1)) + "m";

            prevLatLng = new LatLng(mEditPolyPoints.get(i).latitude(), mEditPolyPoints.get(i).longitude());
            Bitmap bitmap = CommonUntil.drawTextToLeftTopCatchx(mContext, mimg, new String[]{str}, 12, Color.BLACK, 1, 1);

            imageMap.put("bitmap" + i, bitmap);
        }
        // The images are registered after the loop, so every "bitmap" + i key exists before the
        // icon source is updated below.
        mMapboxMap.getStyle().addImages(imageMap);
        // Any earlier layer with this count-suffixed id is removed first, because adding a layer
        // whose id already exists in the style fails.
        mMapboxMap.getStyle().removeLayer(p_lay + mEditPolyPoints.size());
        SymbolLayer del_layer = new SymbolLayer(p_lay + mEditPolyPoints.size(), p_source + mEditPolyPoints.size());
        del_layer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id" + mEditPolyPoints.size()),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconSize(.8f),
                textSize(12.0f),
                textColor(Color.WHITE),
                textOffset(new Float[]{0f, -1.4f}),
                textAllowOverlap(true)
        );
        mMapboxMap.getStyle().addLayerBelow(del_layer, CatchXConst.BOAT_LAYER_ID);
        if (editpolyIconsSource != null) {
            editpolyIconsSource.setGeoJson(FeatureCollection.fromFeatures(list));
        }
        // The outline is drawn from a copy, so appending the closing vertex leaves mEditPolyPoints
        // unchanged. From three vertices on, vertex 0 is repeated at the end so that both the
        // white line and the fill polygon form a closed ring.
        List<com.mapbox.geojson.Point> linelist = (List<com.mapbox.geojson.Point>) mEditPolyPoints.clone();
        if (linelist.size() > 2) {
            linelist.add(linelist.get(0));
        }

        if (EditLineSource != null) {
            EditLineSource.setGeoJson(LineString.fromLngLats(linelist));
        }
        List<List<com.mapbox.geojson.Point>> polist = new ArrayList<List<com.mapbox.geojson.Point>>();
        polist.add(linelist);

        if (boundFillSource != null)
            boundFillSource.setGeoJson(Polygon.fromLngLats(polist));
        if (willflyLineSource != null)
            willflyLineSource.setGeoJson(LineString.fromLngLats(willflylines));
    }


    /**
     * Empties all point lists and the four line and fill sources, then redraws, which also gives
     * the vertex icon source an empty collection. imageMap and reached_index keep their contents.
     * Posts 500 with argument 0.
     */
    @Override
    public void clearMission() {


        mEditPolyPoints.clear();//点

        mWorkPoints.clear();
        wps.clear();
        willflylines.clear();
        uavworklineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));


        EditLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        willflyLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        boundFillSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        updateMapLayer();

        Define.SendMainHanderMsg(500, 0, 0);

    }

    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    /**
     * True once createLines has produced at least one ring, meaning the outline was large enough
     * for the first inward offset to leave a polygon.
     */
    @Override
    public boolean regionRun() {
        return mWorkPoints.size() > 0;
    }

    /**
     * Both overloads ignore selectedSonarPoint and only save the given point. This one always
     * reports success.
     */
    @Override
    public boolean createSonarPoint(List<SonarPoint> selectedSonarPoint, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
        return true;
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> selectedSonarPoint, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
    }

    /**
     * Builds a feature from the point's stored longitude and latitude strings, posts it in
     * SaveFishPointEvent, and saves the point with type 3. Double.parseDouble throws on a null or
     * non-numeric coordinate, and that happens before anything is posted or saved.
     */
    private void createAndSaveFishPoint(SonarPoint sonarPoint) {
        final Feature feature = Feature.fromGeometry(
                Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat()))
        );
        feature.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
        feature.addStringProperty("point_lat", sonarPoint.getSonar_lat());
        feature.addStringProperty("point_lng", sonarPoint.getSonar_lot());

        // The type is set just before saving, so the stored record carries 3; the feature posted
        // on the next line was built without it.
        sonarPoint.setSonar_type(3);
        EventBus.getDefault().post(new SaveFishPointEvent(feature));
        TelrolioDBManager.getInstance().saveCatchXSonarPoint(sonarPoint);
    }

    /**
     * Clears the lists and removes each constructor layer before its source, because a source
     * cannot be removed while a layer still uses it. It then removes the count-suffixed layer and
     * every label image, and posts 500 with argument 0.
     */
    @Override
    public void release() {

        mEditPolyPoints.clear();//点
        mWorkPoints.clear();
        wps.clear();
        willflylines.clear();

        mMapboxMap.getStyle().removeLayer(editpolyIconLayer.getId());
        mMapboxMap.getStyle().removeSource(editpolyIconLayer.getSourceId());


        mMapboxMap.getStyle().removeLayer(EditLineLayer.getId());
        mMapboxMap.getStyle().removeSource(EditLineLayer.getSourceId());

        mMapboxMap.getStyle().removeLayer(boundFillLayer.getId());
        mMapboxMap.getStyle().removeSource(boundFillLayer.getSourceId());

        mMapboxMap.getStyle().removeLayer(workLineLayer.getId());
        mMapboxMap.getStyle().removeSource(workLineLayer.getSourceId());

        mMapboxMap.getStyle().removeLayer(uavworklinelay.getId());
        mMapboxMap.getStyle().removeSource(uavworklinelay.getSourceId());

        mMapboxMap.getStyle().removeLayer(LineLayer1.getId());
        mMapboxMap.getStyle().removeSource(LineLayer1.getSourceId());

        // With the lists now empty, updateMapLayer adds a new layer with suffix 0. The next line
        // removes exactly that layer, because mEditPolyPoints.size() is 0.
        updateMapLayer();
        mMapboxMap.getStyle().removeLayer(p_lay + mEditPolyPoints.size());
        // Every key ever collected is removed, including keys left over from earlier, larger
        // outlines.
        for (String key : imageMap.keySet()) {
            mMapboxMap.getStyle().removeImage(key);
        }
        Define.SendMainHanderMsg(500, 0, 0);
    }

    @Override
    public void hidePoint(Activity context, boolean ishidd) {
        misshowPoint = ishidd;
    }

    @Override
    public int getPointSize() {
        return mEditPolyPoints.size();
    }


    @Override
    public void missionComplete() {
        Define.SendMainHanderMsg(400, 0, 0);

    }

    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_SONER_REGION;
    }

    /**
     * Main drawing entry point. It applies the same state, count and distance checks as
     * addPoint(LatLng), then asks for confirmation and shows the distance the new vertex would
     * add: from home for the first vertex, from the previous vertex otherwise. The crossing test
     * runs only after confirmation, against the outline as it stands at that moment. On success
     * the vertex is added with a new random serial number, and message 111 with argument 3 is
     * posted.
     */
    @Override
    public void onMapLongClick(final LatLng pointLng) {

        LatLng locatlaltlng = mViewModel.location.getValue();
        LatLng userlastlocation = new LatLng(locatlaltlng.getLatitude(), locatlaltlng.getLongitude());

        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point0));

            return;
        } else if (Define.getIns().uavCatchx.isSelectHomeing) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point1));

            return;
        } else if (mEditPolyPoints != null && mEditPolyPoints.size() > 9) {

            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point2));

            return;
        }


        // Assigned only on the in-range branch, which is the only place it is read.
        final String title;
        if (pointLng.distanceTo(userlastlocation) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.catchx_point_beyond_distance),
                    Toast.LENGTH_SHORT).show();

        } else {
            if (mEditPolyPoints.size() == 0) {
                title = mContext.getResources().getString(R.string.catchx_task_whether_add_point1);
                last = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
            } else {
                last = new LatLng(mEditPolyPoints.get(mEditPolyPoints.size() - 1).latitude(), mEditPolyPoints.get(mEditPolyPoints.size() - 1).longitude());

                title = mContext.getResources().getString(R.string.catchx_task_whether_add_point2);
            }

            String disString = String.format(Locale.ENGLISH, "%.2f", Define.getIns().distance(last, pointLng)) + "m";
            // The chosen resource string is used as a format pattern that receives the distance
            // text, for example "35.20m".
            String ss = String.format(Locale.ENGLISH, title, disString);

            SingleDialog.showDoubleDialog(mContext, ss,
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

                            String serialNum = UUID.randomUUID().toString();

                            // Same two-edge crossing test as in addPoint(LatLng): the
                            // last-vertex-to-new edge and the new-to-vertex-0 edge are each
                            // checked against every edge of the closed ring.
                            com.mapbox.geojson.Point  point = com.mapbox.geojson.Point.fromLngLat(pointLng.getLongitude(), pointLng.getLatitude());
                            if (mEditPolyPoints.size() > 2) {
                                com.mapbox.geojson.Point  pointOne = mEditPolyPoints.get(mEditPolyPoints.size() - 1);
                                for (int i = 0; i < mEditPolyPoints.size(); i++) {
                                    com.mapbox.geojson.Point  pointTwo = mEditPolyPoints.get(i);
                                    com.mapbox.geojson.Point  pointTree = mEditPolyPoints.get((i + 1) % mEditPolyPoints.size());

                                    if (UtilTool.LineSegmentsCross(pointOne, point, pointTwo, pointTree)) {
                                        Toast.makeText(mContext,
                                                mContext.getResources().getString(R.string.catchx_point_no_select_point3),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                com.mapbox.geojson.Point  pointZero = mEditPolyPoints.get(0);
                                for (int i = 0; i < mEditPolyPoints.size(); i++) {
                                    com.mapbox.geojson.Point  pointTwo = mEditPolyPoints.get(i);
                                    com.mapbox.geojson.Point  pointTree = mEditPolyPoints.get((i + 1) % mEditPolyPoints.size());
                                    if (UtilTool.LineSegmentsCross(pointZero, point, pointTwo, pointTree)) {
                                        Toast.makeText(mContext,
                                                mContext.getResources().getString(R.string.catchx_point_no_select_point3),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            addPoint(point, pointLng, serialNum);
                            Define.SendMainHanderMsg(111, 3, 0);
                        }
                    });
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void delALLPointSpace() {

    }

    @Override
    public void dismissDelete() {

    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> selectedSonarPoint, SonarPoint sonarPoint, int type) {

    }

    @Override
    public void initSwtichMapPoint() {

    }

    /**
     * Handles taps only while the state is ready and home is not being selected. A tap on a vertex
     * icon asks whether to delete that vertex; any other tap goes to clickHistoryPoint. Returns 0
     * on every path.
     */
    @Override
    public int onMapClick(final LatLng latLng) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
            return 0;
        }

        if (Define.getIns().uavCatchx.isSelectHomeing) {
            return 0;
        }

        // A 2 by 2 pixel box around the tap's screen position is queried, so only icons drawn
        // under that exact spot count as hit.
        final PointF pixel = mMapboxMap.getProjection().toScreenLocation(latLng);
        RectF touchArea = new RectF(pixel.x - 1, pixel.y - 1,
                pixel.x + 1, pixel.y + 1);

        final List<Feature> features = mMapboxMap.queryRenderedFeatures(touchArea,
                "editpoly_point_layer_id");

        if (features.size() > 0) {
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
                            Feature feature = features.get(0);


                            // The index comes from the rendered feature, which updateMapLayer
                            // numbered at the last redraw. The size check below skips an index
                            // that no longer exists in the list.
                            int iindex = feature.getNumberProperty("index").intValue();

                            if (mEditPolyPoints.size() <= iindex) {
                                return;
                            }

                            // After the removal, the remaining vertices are copied, the mission is
                            // cleared, and each vertex is added again through addPoint(LatLng).
                            // That call rebuilds the rings and labels, but it also re-runs every
                            // check, so a vertex that now fails one, such as the distance from the
                            // current user location or a crossing, is left out.
                            mEditPolyPoints.remove(iindex);
                            ArrayList<com.mapbox.geojson.Point> temparr = new ArrayList();
                            for (com.mapbox.geojson.Point p : mEditPolyPoints) {
                                temparr.add(p);
                            }
                            clearMission();
                            for (com.mapbox.geojson.Point p : temparr) {
                                LatLng latlng = new LatLng(p.latitude(), p.longitude());
                                addPoint(latlng);
                            }
                            // The messages follow the count before the replay: 500/1 for three or
                            // more vertices, 111/3 for one or two, and 111/0 when none remain.
                            if (temparr.size() > 2) {
                                Define.SendMainHanderMsg(500, 1, 0);
                            } else {
                                if (temparr.size() > 0) {
                                    Define.SendMainHanderMsg(111, 3, 0);
                                } else {
                                    Define.SendMainHanderMsg(111, 0, 0);
                                }
                            }
                        }
                    });
        } else {
            clickHistoryPoint(touchArea);
        }

        return 0;
    }

    /**
     * 点击渔点
     *
     * @param touchArea touchArea
     */
    private void clickHistoryPoint(final RectF touchArea) {
        // Queries the same tap box against the history, fish, manual and already-added layers; the
        // dialog opens only if at least one of them has a hit. Of the three listeners, the second
        // deletes and the third adds the point as a vertex. Both use the first matching layer in
        // the order history, fish, manual, and only the add branch also falls back to the
        // already-added layer.
        final List<Feature> historyFeatures = mMapboxMap.queryRenderedFeatures(touchArea, CatchXConst.HISTORY_LAYER_ID);
        final List<Feature> fishFeatures = mMapboxMap.queryRenderedFeatures(touchArea, CatchXConst.FISH_LAYER_ID);
        final List<Feature> manualFeatures = mMapboxMap.queryRenderedFeatures(touchArea, CatchXConst.MANUAL_LAYER_ID);
        final List<Feature> alreadyAdd = mMapboxMap.queryRenderedFeatures(touchArea, CatchXConst.HISTORY_ADD_LAYER_ID);

        if (historyFeatures.size() > 0 || alreadyAdd.size() > 0 || fishFeatures.size() > 0 || manualFeatures.size() > 0) {

            String sonarPointNumber = "";
            // Only a hit on the fish layer passes a serial number to the dialog.
            if (fishFeatures.size() > 0) {
                sonarPointNumber = fishFeatures.get(0).getStringProperty("point_serial_num");
            }

            SingleDialog.showOutAppDialog(mContext, mContext.getResources().getString(R.string.catchx_choose_point_operation),
                    mContext.getResources().getString(R.string.catchx_choose_point),
                    mContext.getResources().getString(R.string.catchx_delete),
                    mContext.getResources().getString(R.string.catchx_cancel),
                    sonarPointNumber,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();


                            SingleDialog.disDialog();
                            // History and manual points are deleted through a one-element
                            // serial-number list, and fish points by a single serial number. Each
                            // deletion is followed by the matching delete event, which carries
                            // that serial number.
                            if (historyFeatures.size() > 0) {
                                String serialNum = historyFeatures.get(0).getStringProperty("point_serial_num");
                                List<String> deletePointSerialNumList = new ArrayList<>();
                                deletePointSerialNumList.add(serialNum);
                                TelrolioDBManager.getInstance().deletePoint(deletePointSerialNumList);
                                EventBus.getDefault().post(new DeleteHistoryEvent(serialNum));
                            } else if (fishFeatures.size() > 0) {
                                String serialNum = fishFeatures.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(serialNum);
                                EventBus.getDefault().post(new DeleteFishEvent(serialNum));
                            } else if (manualFeatures.size() > 0) {
                                String serialNum = manualFeatures.get(0).getStringProperty("point_serial_num");
                                List<String> deletePointSerialNumList = new ArrayList<>();
                                deletePointSerialNumList.add(serialNum);
                                TelrolioDBManager.getInstance().deletePoint(deletePointSerialNumList);
                                EventBus.getDefault().post(new DeleteManualEvent(serialNum));
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SingleDialog.disDialog();
                            // The first matching layer supplies the coordinates. addPoint(LatLng)
                            // then applies its usual checks, and message 111 with argument 3 is
                            // posted whether or not the vertex was accepted.
                            String lat = "0";
                            String lng = "0";
                            if (historyFeatures.size() > 0) {

                                lat = historyFeatures.get(0).getStringProperty("point_lat");
                                lng = historyFeatures.get(0).getStringProperty("point_lng");
                            } else if (fishFeatures.size() > 0) {
                                lat = fishFeatures.get(0).getStringProperty("point_lat");
                                lng = fishFeatures.get(0).getStringProperty("point_lng");
                            } else if (manualFeatures.size() > 0) {
                                lat = manualFeatures.get(0).getStringProperty("point_lat");
                                lng = manualFeatures.get(0).getStringProperty("point_lng");
                            } else if (alreadyAdd.size() > 0) {
                                lat = alreadyAdd.get(0).getStringProperty("point_lat");
                                lng = alreadyAdd.get(0).getStringProperty("point_lng");
                            }
                            LatLng latlng = new LatLng(Double.parseDouble(lat),
                                    Double.parseDouble(lng));
                            addPoint(latlng);
                            Define.SendMainHanderMsg(111, 3, 0);
                        }
                    });
        }

    }


    /**
     * Rebuilds wps from home and mWorkPoints, with sequence numbers equal to list positions. The
     * order is: a home item, one command-16 item per route point, a command-20 item when there is
     * at least one route point, and a final command-17 item at home. Example with four route
     * points: index 0 is home, 1 to 4 are route points, 5 is command 20 and 6 is command 17, so
     * size is 7. With no route points, only items 0 and 1 exist. Always returns true.
     */
    @Override
    public boolean createMission() {

        wps.clear();
        LatLng home = Define.getIns().uavCatchx.getCatchXhome();
        // Degrees are scaled by 1e7 into integers, so latitude 30.1234567 becomes 301234567; the
        // cast truncates toward zero.
        int n_latitude = (int) (home.getLatitude() * 1E07);
        int n_longitude = (int) (home.getLongitude() * 1E07);

        wps.add(Define.createWPmission(wps.size(), 1, 0, 16, 0f, 0f, 0f, 0f, n_latitude, n_longitude, 0));

        for (int i = 0; i < mWorkPoints.size(); i++) {
            Point ope = mWorkPoints.get(i);
            int lat = (int) (ope.latitude() * 1E07);
            int lng = (int) (ope.longitude() * 1E07);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 5.0f, 0.f, 0.f, 0.f, lat, lng, 0));
        }

        // A size above 1 here means at least one route point followed the home item.
        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0f, 0f, 0f, 0f, 0, 0, 0));
        }
        wps.add(Define.createWPmission(wps.size(), 0, 0, 17, 0f, 0f, 0.1f, 0f, n_latitude, n_longitude, 1));
        return true;
    }

    /**
     * Sends how many items wps holds, so createMission or AutoRtl must have filled it first;
     * getwpItem returns the items by position.
     */
    @Override
    public boolean sendMissionCount() {

        msg_mission_count msg_mission_count1 = new msg_mission_count();
        msg_mission_count1.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg_mission_count1);
        return true;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int i) {
        // An index past the end gives null instead of throwing.
        if (i >= wps.size()) {
            return null;
        }

        return wps.get(i);
    }

    /**
     * Ignored unless a mission is running and the index lies within wps. Posts 400 when the
     * reached item is command 20 or 17, or when it is second to last. Example with seven items:
     * index 5 is command 20 and also size - 2, and index 6 is command 17, so both post 400. With
     * only the home and final items, index 0 equals size - 2.
     */
    @Override
    public void reachedWP(int index) {
        if (Define.getIns().workstat != WORKSTAT.WORK_ING) {
            return;
        }

        if (wps.size() <= 0) {
            return;
        }

        if (index >= wps.size()) {
            return;
        }

        if (index < 0) {
            return;
        }

        // This counter only counts calls that passed the checks above; the item lookup uses the
        // index that was passed in, not the counter.
        reached_index++;
        msg_mission_item_int msg_mission_item = wps.get(index);
        if (msg_mission_item != null) {
            if (msg_mission_item.command == 20 || msg_mission_item.command == 17) {
                Define.SendMainHanderMsg(400, 0, 0);
            } else if (index == wps.size() - 2) {
                Define.SendMainHanderMsg(400, 0, 0);
            }
        }

        Log.d("MAV", "reachedWP__" + index);
    }

    /**
     * Posts 116/1, sets mode 5, and after that is acknowledged sets mode 11. isPhoneRtl is true
     * only between the first acknowledgement and the second reply. A failed first command, or any
     * reply to the second, posts 116/0 and clears the flag. Full success also posts 700 and 502;
     * either failure shows a short toast.
     */
    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);

        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean ok) {
                if (ok) {
                    Define.getIns().isPhoneRtl = true;
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean ok) {

                            Define.SendMainHanderMsg(116, 0, 0);
                            Define.getIns().isPhoneRtl = false;

                            if (ok) {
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
     * Sends mode 5 without an acknowledgement handler.
     */
    @Override
    public void stopMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);

    }

    /**
     * Sends mode 10, the mode that runMiss ends with, without an acknowledgement handler.
     */
    @Override
    public void continueMiss() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);

    }

    /**
     * Requests mode 5 without waiting for the reply, then plans a way home. Home and the boat's
     * position are converted into local coordinates around baselatlng, and obs finds a path
     * between them. wps is replaced with one command-16 item per path point, plus a command-20
     * item when there are at least two. createLines must have run first so that baselatlng and obs
     * exist.
     */
    public void AutoRtl() {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean ok) {

            }
        });
        com.mapbox.geojson.Point t = com.mapbox.geojson.Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                Define.getIns().uavCatchx.getCatchXhome().getLatitude());
        _point s = UtilTool.latlngtocm(baselatlng, t);

        com.mapbox.geojson.Point askpoint = com.mapbox.geojson.Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),
                Define.getIns().uavCatchx.pos.getLatitude());
        _point s1 = UtilTool.latlngtocm(baselatlng, askpoint);


        // The path comes back in polygonSet's local units, and each point is converted back to
        // degrees with the same origin.
        List<_point> winpath = obs.getPath(s1, s);


        wps.clear();

        willflylines.clear();
        willflylines.add(askpoint);
        for (int i = 0; i < winpath.size(); i++) {
            _point pipo = winpath.get(i);
            com.mapbox.geojson.Point ope = UtilTool.getlatlng(baselatlng, pipo);
            int lat = (int) (ope.latitude() * 1E07);
            int lng = (int) (ope.longitude() * 1E07);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 1f, 0.f, 0.f, 0.f, lat, lng, 0));
            willflylines.add(ope);
        }


        // The return item is added only when the path produced at least two items.
        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0f, 0f, 0f, 99f, 0, 0, 0));
        }


        // The count goes out straight away. The survey mission that createMission built is no
        // longer in wps after this.
        msg_mission_count msg_mission_count1 = new msg_mission_count();
        msg_mission_count1.count = wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg_mission_count1);
        willflylines.add(t);
        updateMapLayer();

    }

    /**
     * A route can only be built from a closed outline, which needs at least three vertices.
     */
    @Override
    public boolean canrun() {
        return mEditPolyPoints.size() > 2;
    }


    /**
     * Inward offset between successive rings, in 1e-7 degree units; the constructor sets it once
     * from drawMode.
     */
    private int regionRowWidth;//行间距

    /**
     * Rebuilds the route from the current outline. The outline is converted twice: into local
     * coordinates for obs, and into integer 1e-7 degree points for Clipper. The first ring lies 20
     * units inside the outline, and clipper keeps shrinking by regionRowWidth until nothing is
     * left, appending each ring to mWorkPoints.
     */
    public void createLines() {
        mWorkPoints.clear();
        // AutoRtl plans its return path in this outline, in local coordinates around its first
        // vertex, so both are rebuilt with the rings.
        initbase = false;
        polygonSet.clear();
        for (com.mapbox.geojson.Point point : mEditPolyPoints) {
            if (!initbase) {
                initbase = true;
                baselatlng = point;
            }
            polygonSet.add(UtilTool.latlngtocm(baselatlng, point));
        }
        obs = new NewObs();
        obs.createGraph(polygonSet);

        // Longitude becomes x and latitude y, each multiplied by 1e7 and truncated to long;
        // clipper maps them back with 1e-7.
        ClipperPath path = new ClipperPath(mEditPolyPoints.size());
        for (com.mapbox.geojson.Point point : mEditPolyPoints) {
            path.add(new ClipperPoint.LongPoint(
                    Double.valueOf(point.longitude() * 1e7).longValue(),
                    Double.valueOf(point.latitude() * 1e7).longValue()));
        }
        ClipperPaths storage = new ClipperPaths();
        // 20 units is about 0.2 m of latitude.
        clipper(path, storage, -20);

        // 规划大区域上下飞行线
        if (drawMode == 1 && mWorkPoints.size() > mEditPolyPoints.size()) {
            // When drawMode is 1, the last mEditPolyPoints.size() route points, which form the
            // innermost ring when it kept the outline's vertex count, are offset again by 80 units
            // and shrunk further; the new rings are appended after the first series. lastedPoints
            // is a view of mWorkPoints, so it is copied into path before clipper appends to
            // mWorkPoints again.
            List<com.mapbox.geojson.Point> lastedPoints =
                    mWorkPoints.subList(mWorkPoints.size() - mEditPolyPoints.size(), mWorkPoints.size());
            storage = new ClipperPaths();
            path = new ClipperPath(mEditPolyPoints.size());
            for (com.mapbox.geojson.Point point : lastedPoints) {
                path.add(new ClipperPoint.LongPoint(
                        Double.valueOf(point.longitude() * 1e7).longValue(),
                        Double.valueOf(point.latitude() * 1e7).longValue()));
            }
            clipper(path, storage, -80);
        }


    }

    /**
     * Offsets path by size; in Clipper a negative delta shrinks a closed polygon, and MITER joins
     * keep the corners sharp. The vertices of the first resulting ring are appended to
     * mWorkPoints, and the method then recurses on that ring with -regionRowWidth. Recursion stops
     * when an offset leaves no polygon. If an offset splits the area, only the first piece is
     * followed. Example: with a row width of 100, an outline about 11 m wide, roughly 1000 units,
     * gives around five rings.
     */
    private void clipper(ClipperPath path, ClipperPaths storage, int size) {
        ClipperOffset clipperOffset = new ClipperOffset();
        clipperOffset.addPath(path, Clipper.JoinType.MITER, Clipper.EndType.CLOSED_POLYGON);
        clipperOffset.execute(storage, size);
        if (storage.size() > 0) {
            ClipperPath clipperPath = storage.get(0);
            if (clipperPath != null && clipperPath.size() > 0) {
                for (ClipperPoint.LongPoint longPoint : clipperPath) {
                    com.mapbox.geojson.Point point =
                            com.mapbox.geojson.Point.fromLngLat(Double.valueOf(longPoint.getX() * 1e-7), Double
                                    .valueOf(longPoint.getY() * 1e-7));
                    mWorkPoints.add(point);
                }
            }
            clipper(clipperPath, storage, -regionRowWidth);//线宽
        }
    }

    /**
     * Returns the live route list rather than a copy; createLines clears and refills it.
     */
    public List<com.mapbox.geojson.Point> getWorkPoints() {
        return mWorkPoints;
    }
}
