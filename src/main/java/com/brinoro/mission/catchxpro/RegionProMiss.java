/*
 * Lets the user outline a polygon on the Mapbox map, turns it into a back-and-forth sweep route,
 * and packs that route into MAVLink mission items. Vertices reach editpolyPoints through
 * onMapLongClick after a confirm dialog, through addPoint(LatLng) when a history point is picked,
 * and through re-adding after a vertex is deleted in onMapClick. From the third vertex on,
 * createLines moves the polygon into local planar coordinates around the first vertex, cuts
 * parallel sweep lines against it, joins them with NewObs paths and ends at home, filling plist
 * and resultLinesList. updateMapLayer redraws every GeoJSON source from that shared state.
 * createMission turns plist into wps, which sendMissionCount and getwpItem serve; runMiss sends
 * set-current, arm and mode commands, each only after the previous one acknowledges success.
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
import com.dranerio.telrolio.module.drone.catchx.event.SaveHistoryEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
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

public class RegionProMiss implements MissInc{


    /**
     * Prefixes that updateMapLayer joins with the current vertex count to name one symbol layer
     * and its source, so four vertices give layer reg_p_lay_4 reading source reg_p_source_4.
     */
    public static final String p_lay="reg_p_lay_";
    public static final String p_source="reg_p_source_";
    /**
     * Feature property key that names the style image each vertex icon shows. The icon layer reads
     * it through the "{key}" token, and updateMapLayer sets it to "bitmap" plus the vertex index.
     */
    private static final String image_property_fish_id="image_property_fish_id";

    private WORKTYPE type;
    private MapboxMap mMapboxMap;
    private Context mContext;
    private CatchXSharedViewModel mViewModel;

    private FillLayer boundFillLayer;
    private GeoJsonSource boundFillSource;

    private LineLayer workLineLayer;
    private GeoJsonSource workLineSource;

    private LineLayer uavworklinelay;
    private GeoJsonSource uavworklineSource;

    private LineLayer LineLayer1;
    private GeoJsonSource willflyLineSource;


    private SymbolLayer editpolyIconLayer;
    private GeoJsonSource editpolyIconsSource;

    private GeoJsonSource EditLineSource;
    private LineLayer EditLineLayer;



    private boolean misshowPoint;

    //多边形顶点
    private ArrayList<Point> editpolyPoints=new ArrayList<>();

    //机器人航迹线
    private ArrayList<Point> resultLinesList=new ArrayList<>();

    //用户选择航线-预航线
    private ArrayList<Point> willflylines=new ArrayList<>();
    //区域规划航线点集
    private List<_point> plist=new ArrayList<>();
    //任务数据 item列表
    public ArrayList<msg_mission_item_int> wps = new ArrayList<>();
    //多边形航线点集合按照区域计算时所需格式转换
    private List<_point> polygonSet = new ArrayList<>();
    //坐标系转换基准点（多边形第一个点）
    private Point baselatlng;
    /**
     * Path graph that createLines rebuilds from polygonSet. Its getPath links sweep segments and
     * leads to home, and AutoRtl reuses it, so AutoRtl needs createLines to have run first.
     */
    private NewObs obs;
    Point oldpoint;
    /**
     * Reset at the start of createLines so that baselatlng always becomes vertex 0 of the current
     * list.
     */
    boolean initbase = false;
    /**
     * Vertex label bitmaps keyed "bitmap0", "bitmap1" and so on, filled by updateMapLayer and
     * registered with the map style under those names.
     */
    private HashMap<String, Bitmap> imageMap = new HashMap<>();


    /**
     * Adds six GeoJSON sources, each with its layer, to the current style, so the style must
     * already be loaded. Five layers go below the layer with id "uavlayer", which must already
     * exist; the vertex icon layer goes on top.
     */
    public RegionProMiss(WORKTYPE type, MapboxMap mMapboxMap, Context mContext,WORKFLAG FLAG,boolean misshowPoint,CatchXSharedViewModel mViewModel){
        this.type=type;
        this.mMapboxMap=mMapboxMap;
        this.mContext=mContext;
        this.misshowPoint=misshowPoint;
        this.mViewModel=mViewModel;

        //围栏数据-------------------------------
        boundFillSource = new GeoJsonSource("bound_fill_source_id",
                FeatureCollection.fromFeatures(new Feature[] {}));
        // The source is added before the layer that refers to it by id.
        mMapboxMap.getStyle().addSource(boundFillSource);
        boundFillLayer = new FillLayer("bound_fill_layer_id", "bound_fill_source_id");
        boundFillLayer.setProperties(PropertyFactory.fillOpacity(0.4f),
                PropertyFactory.fillColor(Color.parseColor("#00e9ff")));
        // Placing the fill below "uavlayer" keeps the drone symbol drawn over the area.
        mMapboxMap.getStyle().addLayerBelow(boundFillLayer,"uavlayer");
        //FLAG_FLY扫描线数据--------------------------
        workLineSource=new GeoJsonSource("fly_line_source_id",FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(workLineSource);
        workLineLayer=new LineLayer("fly_line_layer_id", "fly_line_source_id");
        workLineLayer.setProperties(PropertyFactory.lineColor(Color.GREEN),PropertyFactory.lineWidth(1f));
        mMapboxMap.getStyle().addLayerBelow(workLineLayer,"uavlayer");
        //FLAG_FLY扫描线数据 - 无人机和起始点对接线--------------------------
        uavworklineSource=new GeoJsonSource("uavworklineSource",FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(uavworklineSource);
        uavworklinelay=new LineLayer("uavworklinelay", "uavworklineSource");
        uavworklinelay.setProperties(PropertyFactory.lineColor(Color.GREEN),PropertyFactory.lineWidth(1f));
        mMapboxMap.getStyle().addLayerBelow(uavworklinelay,"uavlayer");
        //飞行预规划线-----------------------------------------------------
        willflyLineSource=new GeoJsonSource("willfly_line_source_id",FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(willflyLineSource);
        LineLayer1=new LineLayer("willfly_line_layer_id", "willfly_line_source_id");
        LineLayer1.setProperties(PropertyFactory.lineColor(Color.RED),PropertyFactory.lineWidth(1f));
        mMapboxMap.getStyle().addLayerBelow(LineLayer1,"uavlayer");
        //编辑选择点----------------------------------------------------
        EditLineSource=new GeoJsonSource("editpoly_line_source_id",FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(EditLineSource);
        EditLineLayer=new LineLayer("editpoly_line_layer_id", "editpoly_line_source_id");
        EditLineLayer.setProperties(PropertyFactory.lineColor(Color.WHITE),PropertyFactory.lineWidth(2f));
        mMapboxMap.getStyle().addLayerBelow(EditLineLayer,"uavlayer");
        //编辑选择点----------------------------------------------------
        editpolyIconsSource=new GeoJsonSource("editpoly_point_source_id",FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(editpolyIconsSource);
        // imageMap is still empty here; updateMapLayer fills it and registers it again.
        mMapboxMap.getStyle().addImages(imageMap);
        editpolyIconLayer = new SymbolLayer("editpoly_point_layer_id", "editpoly_point_source_id");
        // The "{...}" token makes each feature choose its own icon from its image property, so
        // every vertex can show a different label bitmap.
        editpolyIconLayer.setProperties(
                PropertyFactory.iconImage("{"+image_property_fish_id+"}"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.8f)
        );
        // addLayer without a below-id puts the vertex icons above all the line and fill layers.
        mMapboxMap.getStyle().addLayer(editpolyIconLayer);


    }

    /**
     * Switches only the visibility of the six layers the constructor added. The sources keep their
     * data, so hiding and then showing again restores the same drawing.
     */
    @Override
    public void showLayer(boolean isshow) {
        if (isshow){
            editpolyIconLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            EditLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            boundFillLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            workLineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            uavworklinelay.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            LineLayer1.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        }else {
            editpolyIconLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            EditLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            boundFillLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            workLineLayer.setProperties(PropertyFactory.visibility(Property.NONE));
            uavworklinelay.setProperties(PropertyFactory.visibility(Property.NONE));
            LineLayer1.setProperties(PropertyFactory.visibility(Property.NONE));
        }
    }

    /**
     * Reference point for the distance text in the add-vertex dialog: home for the first vertex,
     * the previous vertex otherwise. addPoint(Point, LatLng, String) also sets it to the vertex it
     * just added.
     */
    LatLng last=null;
    int selectindex=-1;




    /**
     * Confirmed-add path, called from the onMapLongClick dialog after that dialog has run the
     * crossing checks. It stores a MyPoints record, appends the vertex, rebuilds the route and
     * redraws. It then posts the vertex as a history feature, using the same property keys that
     * clickHistoryPoint reads back.
     */
    public void addPoint(Point point, LatLng lng, String serialnum){
        MyPoints myPoints=new MyPoints();
        myPoints.setLat(String.valueOf(lng.getLatitude()));
        myPoints.setLot(String.valueOf(lng.getLongitude()));
        myPoints.setType(8);
        myPoints.setDrone_version("CatchX");
        myPoints.setDataType(0+"");
        myPoints.setInsert(true);
        // Save time is whole seconds as text: 1,700,000,000,123 ms divided by 1000 with integer
        // division gives "1700000000".
        myPoints.setSaveTime(System.currentTimeMillis() / 1000 + "");
        myPoints.setSerialNum(serialnum);
        TelrolioDBManager.getInstance().savePoint(myPoints);
        editpolyPoints.add(point);
        // A route needs a polygon, so createLines and message 500 with argument 1 run only from
        // the third vertex on.
        if (editpolyPoints.size()>2) {
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        // Runs after createLines so that the new route is drawn together with the new vertex.
        updateMapLayer();
        Feature feature=Feature.fromGeometry(point);
        feature.addStringProperty("point_serial_num",serialnum);
        feature.addStringProperty("point_lat",String.valueOf(point.latitude()));
        feature.addStringProperty("point_lng",String.valueOf(point.longitude()));
        // The serial number, latitude and longitude strings let a later tap on this history point
        // delete it or add it back as a vertex.
        EventBus.getDefault().post(new SaveHistoryEvent(feature));

        last=new LatLng(lng.getLatitude(),lng.getLongitude());
    }

    /**
     * Unconfirmed add path, used when a history point is picked and when vertices are added back
     * after a deletion. It applies the same state, homing and count checks as onMapLongClick, plus
     * the crossing checks, but it stores nothing in the database and posts no event.
     */
    public void addPoint(LatLng lng){
        // The drone's current position from the shared view model is the reference for the
        // safe-distance check.
        LatLng uav_auto_location=mViewModel.location.getValue();
        LatLng currentlocation = new LatLng(uav_auto_location.getLatitude(), uav_auto_location.getLongitude());

        if (Define.getIns().workstat != WORKSTAT.WORK_READLY){
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        // While uavCatchx.isSelectHomeing is set, no vertex is added.
        if (Define.getIns().uavCatchx.isSelectHomeing){
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        // A size above 9 is refused, so the polygon holds at most ten vertices.
        if (editpolyPoints != null && editpolyPoints.size() > 9) {
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }
        // Here a point beyond the safe distance only shows a toast and is still added;
        // onMapLongClick returns at the same check.
        if (lng.distanceTo(currentlocation) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext,mContext.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
        }
        Point point = Point.fromLngLat(lng.getLongitude(), lng.getLatitude());

        //判断是否交叉点
        if (editpolyPoints.size() > 2) {
            // The new edge from the last vertex to the new point is tested against every edge of
            // the closed polygon. The index (i + 1) % size wraps to 0, so with four vertices the
            // edges tested are 0-1, 1-2, 2-3 and 3-0.
            Point lastpoint = editpolyPoints.get(editpolyPoints.size() - 1);
            for (int i = 0; i < editpolyPoints.size(); i++) {
                Point temppoint1 = editpolyPoints.get(i);
                Point temppoint2 = editpolyPoints.get((i + 1) % (editpolyPoints.size()));
                if (UtilTool.LineSegmentsCross(lastpoint, point, temppoint1, temppoint2)) {
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // After the insert, the polygon closes from the new point back to vertex 0, so that
            // closing edge must not cross any existing edge either.
            Point startpoint = editpolyPoints.get(0);
            for (int i = 0; i < editpolyPoints.size(); i++) {
                Point temppoint1 = editpolyPoints.get(i);
                Point temppoint2 = editpolyPoints.get((i + 1) % (editpolyPoints.size()));
                if (UtilTool.LineSegmentsCross(startpoint, point, temppoint1, temppoint2)) {
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }
        //-------------------------------------
        editpolyPoints.add(point);

        if (editpolyPoints.size()>2) {
            createLines();
            Define.SendMainHanderMsg(500, 1, 0);
        }
        updateMapLayer();
    }



    /**
     * Sends set-mission-current, then arm, then set-mode with 10, each only after the previous
     * command acknowledges success. The final result goes out as message 501 on success or 503 on
     * any failure. The method returns true at once, before any acknowledgement arrives.
     */
    @Override
    public boolean runMiss(Context mcontext) {
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT, 0, 0, 0, 0, 1, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean isSuccess) {
                if (isSuccess) {
                  Define.SendCommand(MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM, 1, 0, 0, 0, new IMavlinkAck() {  //arm
                      @Override
                      public void ackReturn(boolean isSuccess) {

                          if (isSuccess) {
                              Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, new IMavlinkAck() {

                                  @Override
                                  public void ackReturn(boolean isSuccess) {
                                      if (isSuccess) {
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
     * Rebuilds every source from the current lists, so it can be called after any change to
     * editpolyPoints, resultLinesList or willflylines.
     */
    @Override
    public void updateMapLayer() {
        if (workLineSource != null) {
            // An empty resultLinesList gives an empty LineString, which clears the drawn route.
            workLineSource.setGeoJson(LineString.fromLngLats(resultLinesList));
        }

        // Draws the link from the drone's position to the route's first point only when a route
        // exists; otherwise that source keeps whatever it last held until clearMission empties it.
        if (resultLinesList.size()>0){
            List<Point> lsps=new ArrayList<>();
            lsps.add(Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(), Define.getIns().uavCatchx.pos.getLatitude()));
            lsps.add(resultLinesList.get(0));
            uavworklineSource.setGeoJson(LineString.fromLngLats(lsps));
        }


        List<Feature> selectpoint=new ArrayList<>();
        LatLng lastlng=null;
        // Each vertex feature carries its list index, which onMapClick reads for deletion, and the
        // name of its label bitmap. Each label is drawn from the mission image with the leg length
        // in metres, for example "12.35m" for a leg of 12.3456.
        for (int i=0;i<editpolyPoints.size();i++){
            Feature feature=Feature.fromGeometry(editpolyPoints.get(i));
            feature.addNumberProperty("index",i);
            feature.addStringProperty(image_property_fish_id,"bitmap"+i);
            selectpoint.add(feature);
            Bitmap sourc= mMapboxMap.getStyle().getImage(CatchXConst.MISSION_IMG_ID);
            LatLng thispoint=new LatLng(editpolyPoints.get(i).latitude(),editpolyPoints.get(i).longitude());
            // The first leg is measured from the home position; later legs are measured from the
            // previous vertex.
            if (i==0){
                lastlng=new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(),Define.getIns().uavCatchx.getCatchXhome().getLongitude());
            }
            // Locale.ENGLISH keeps a dot as the decimal separator on every device.
            String len= String.format(Locale.ENGLISH,"%.2f", Define.getIns().distance(lastlng,thispoint)) +"m";
            lastlng=new LatLng(editpolyPoints.get(i).latitude(),editpolyPoints.get(i).longitude());
            sourc= CommonUntil.drawTextToLeftTopCatchx(mContext,sourc,new String[]{len},12, Color.BLACK,1,1);
            imageMap.put("bitmap"+i,sourc);
        }
        // Registering the map again under the same names lets the icon layer show the updated
        // label bitmaps.
        mMapboxMap.getStyle().addImages(imageMap);

        // Any layer with the same count-based id is removed before the new one is added, so the
        // style never gets two layers with one id.
        mMapboxMap.getStyle().removeLayer(p_lay+editpolyPoints.size());
        SymbolLayer account_labelLayer = new SymbolLayer(p_lay+editpolyPoints.size(), p_source+editpolyPoints.size());
        account_labelLayer.setProperties(
                PropertyFactory.iconImage("editpoly_icon_id"+editpolyPoints.size()),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconSize(0.8f),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textOffset(new Float[] { 0f, -1.4f }),
                PropertyFactory.textAllowOverlap(true)
        );
        // The label layer sits just below the boat layer.
        mMapboxMap.getStyle().addLayerBelow(account_labelLayer,CatchXConst.BOAT_LAYER_ID);

        if (editpolyIconsSource != null) {
            editpolyIconsSource.setGeoJson( FeatureCollection.fromFeatures(selectpoint));
        }
        // Works on a copy, so appending the closing point does not change editpolyPoints.
        List<Point> edirlinepints=(List<Point>)editpolyPoints.clone();
        // The ring is closed only for a real polygon: [A,B,C] becomes [A,B,C,A], while one or two
        // vertices stay an open line.
        if (edirlinepints.size()>2){
            edirlinepints.add(edirlinepints.get(0));
        }

        if (EditLineSource != null) {
            EditLineSource.setGeoJson(LineString.fromLngLats(edirlinepints));
        }


        // The fill polygon uses the same ring as the outline.
        List<List<Point>> ls=new ArrayList<>();
        ls.add(edirlinepints);
        if (boundFillSource!=null){
            boundFillSource.setGeoJson(Polygon.fromLngLats(ls));
        }

        // Holds the return preview built by AutoRtl.
        if (willflyLineSource != null) {
            willflyLineSource.setGeoJson(LineString.fromLngLats(willflylines));
        }
    }

    /**
     * Empties all vertex, route, preview and mission lists and their sources, then lets
     * updateMapLayer clear the route and icon sources from the empty lists. plist, obs and
     * baselatlng keep their last values. Message 500 is sent with argument 0.
     */
    @Override
    public void clearMission() {
        editpolyPoints.clear();
        resultLinesList.clear();
        wps.clear();
        willflylines.clear();
        uavworklineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        EditLineSource.setGeoJson( FeatureCollection.fromFeatures(new Feature[]{}));
        willflyLineSource.setGeoJson( FeatureCollection.fromFeatures(new Feature[]{}));
        boundFillSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        updateMapLayer();
        Define.SendMainHanderMsg(500,0,0);
    }

    @Override
    public ArrayList<msg_mission_item_int> getwplist() {
        return wps;
    }

    /**
     * True once createLines has produced a route.
     */
    @Override
    public boolean regionRun() {
        return resultLinesList.size()>0;
    }

    /**
     * The history list is not read; the point is stored, and the result is always true.
     */
    @Override
    public boolean createSonarPoint(List<SonarPoint> hisPoints, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
        return true;
    }

    @Override
    public void createManualSonarPoint(List<SonarPoint> SonarPoint, SonarPoint sonarPoint, int sonarGain) {

    }



    @Override
    public void createManualSonarPoint(List<SonarPoint> SonarPoint, SonarPoint sonarPoint) {
        createAndSaveFishPoint(sonarPoint);
    }

    /**
     * Builds the map feature with longitude first, as GeoJSON Point expects, and posts it before
     * storing the record. Double.parseDouble throws if either coordinate string is not numeric.
     */
    private void createAndSaveFishPoint(SonarPoint sonarPoint){
        Feature sonarPointFeatrue = Feature.fromGeometry(Point.fromLngLat(Double.parseDouble(sonarPoint.getSonar_lot()), Double.parseDouble(sonarPoint.getSonar_lat())));
        sonarPointFeatrue.addStringProperty("point_serial_num", sonarPoint.getSerialNum());
        sonarPointFeatrue.addStringProperty("point_lat", sonarPoint.getSonar_lat());
        sonarPointFeatrue.addStringProperty("point_lng", sonarPoint.getSonar_lot());
        EventBus.getDefault().post(new SaveFishPointEvent(sonarPointFeatrue));
        // Sonar type 2 is set just before the database save; the posted feature does not carry it.
        sonarPoint.setSonar_type(2);
        TelrolioDBManager.getInstance().saveCatchXSonarPoint(sonarPoint);
    }

    @Override
    public void initSwtichMapPoint() {

    }


    @Override
    public void delALLPointSpace() {

    }

    @Override
    public void dismissDelete() {

    }

    @Override
    public void hidePoint(Activity activity, boolean isHide) {

    }


    /**
     * Each layer is removed before its source, because a source cannot be removed while a layer
     * still uses it.
     */
    @Override
    public void release() {
        editpolyPoints.clear();
        resultLinesList.clear();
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
        updateMapLayer();
        Define.SendMainHanderMsg(500,0,0);
    }

    @Override
    public int getPointSize() {
        return editpolyPoints.size();
    }

    @Override
    public void missionComplete() {
        Define.SendMainHanderMsg(400,0,0);
    }

    /**
     * Returns the same constant whatever type the constructor was given.
     */
    @Override
    public WORKTYPE getType() {
        return WORKTYPE.TYPE_SONER_REGION;
    }



    /**
     * Returning false leaves the touch event unconsumed.
     */
    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Long-press add: applies the state, homing, count and distance checks, then asks for
     * confirmation while showing the length of the new leg. The crossing checks run only when the
     * user confirms, against the list as it is at that moment. On success the point gets a new
     * UUID serial and message 111 with argument 3.
     */
    @Override
    public void onMapLongClick(LatLng point) {
        LatLng uav_auto_location=mViewModel.location.getValue();
        LatLng currentlocation = new LatLng(uav_auto_location.getLatitude(), uav_auto_location.getLongitude());

        if (Define.getIns().workstat != WORKSTAT.WORK_READLY){
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point0));
            return;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing){
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point1));
            return;
        }
        if (editpolyPoints != null && editpolyPoints.size() > 9) {
            ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.catchx_point_no_select_point2));
            return;
        }
        // Here a point beyond the safe distance is refused, unlike in addPoint(LatLng).
        if (point.distanceTo(currentlocation) > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
            Toast.makeText(mContext,mContext.getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
            return;
        }

        String str="";
        // With no vertices the leg starts at home; otherwise it starts at the last vertex, and the
        // dialog text uses a different string for each case.
        if (editpolyPoints.size()==0){
            str=mContext.getResources().getString(R.string.catchx_task_whether_add_point1);
            last=new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(),Define.getIns().uavCatchx.getCatchXhome().getLongitude());
        }else {
            last=new LatLng(editpolyPoints.get(editpolyPoints.size()-1).latitude(),editpolyPoints.get(editpolyPoints.size()-1).longitude());
            str=mContext.getResources().getString(R.string.catchx_task_whether_add_point2);
        }
        String len= String.format(Locale.ENGLISH,"%.2f", Define.getIns().distance(last,point)) +"m";
        // The resource string is used as a format pattern that receives the leg length text.
        str=String.format(Locale.ENGLISH,str,len);
        SingleDialog.showDoubleDialog(mContext, str, mContext.getResources().getString(R.string.catchx_cancel),
                mContext.getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                        // The random serial ties together the database record and the posted
                        // history feature for this vertex.
                        String serialnum= UUID.randomUUID().toString();
                        Point lngLat=Point.fromLngLat(point.getLongitude(),point.getLatitude());

                        // The same two crossing checks as in addPoint(LatLng): the new edge from
                        // the last vertex, then the closing edge back to vertex 0.
                        if (editpolyPoints.size()>2) {
                            Point lastpoint = editpolyPoints.get(editpolyPoints.size() - 1);
                            for (int i = 0; i < editpolyPoints.size(); i++) {
                                Point temppoint1 = editpolyPoints.get(i);
                                Point temppoint2 = editpolyPoints.get((i + 1) % (editpolyPoints.size()));
                                if (UtilTool.LineSegmentsCross(lastpoint, lngLat, temppoint1, temppoint2)) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            Point startpoint = editpolyPoints.get(0);
                            for (int i = 0; i < editpolyPoints.size(); i++) {
                                Point temppoint1 = editpolyPoints.get(i);
                                Point temppoint2 = editpolyPoints.get((i + 1) % (editpolyPoints.size()));
                                if (UtilTool.LineSegmentsCross(startpoint, lngLat, temppoint1, temppoint2)) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.catchx_point_no_select_point3), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }


                        addPoint(lngLat, point, serialnum);
                        Define.SendMainHanderMsg(111,3,0);
                    }
                });
    }

    /**
     * Ignores taps unless the drone is ready and home selection is off, and always returns 0. A
     * tap on a vertex icon offers to delete it; any other tap is passed to clickHistoryPoint.
     */
    @Override
    public int onMapClick(LatLng phint) {
        if (Define.getIns().workstat != WORKSTAT.WORK_READLY){
            return 0;
        }
        if (Define.getIns().uavCatchx.isSelectHomeing){
            return 0;
        }

        PointF pintout=mMapboxMap.getProjection().toScreenLocation(phint);
        // The hit area is a 2 by 2 pixel square around the tap.
        RectF rect = new RectF(pintout.x-1,pintout.y-1, pintout.x+1,pintout.y+1);
        List<Feature> selectpoint = mMapboxMap.queryRenderedFeatures(rect,"editpoly_point_layer_id");

        if (selectpoint.size()>0){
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
                            // The index comes from the feature's "index" property set in
                            // updateMapLayer. The bounds check covers a list that shrank after the
                            // icons were drawn.
                            int index=selectpoint.get(0).getNumberProperty("index").intValue();
                            if (editpolyPoints.size()<=index){
                                return;
                            }
                            // After the removal the remaining vertices are copied, everything is
                            // cleared, and each one is added back through addPoint(LatLng). That
                            // way the crossing checks and the route are recomputed for the new
                            // polygon, and any of those checks can refuse a point.
                            editpolyPoints.remove(index);
                            ArrayList<Point> lsp=new ArrayList<>();
                            for (Point p:editpolyPoints){
                                lsp.add(p);
                            }
                            clearMission();
                            for (Point p:lsp){
                                LatLng pp=new LatLng(p.latitude(),p.longitude());
                                addPoint(pp);
                            }
                            // The message follows the number of vertices kept: 500 with argument 1
                            // for three or more, 111 with argument 3 for one or two, and 111 with
                            // argument 0 for none.
                            if (lsp.size()>2){
                                Define.SendMainHanderMsg(500, 1, 0);
                            }else if (lsp.size()>0){
                                Define.SendMainHanderMsg(111,3,0);
                            }else {
                                Define.SendMainHanderMsg(111,0,0);
                            }

                        }
                    });
        }else {
            clickHistoryPoint(rect);
        }

        return 0;
    }

    /**
     * Queries four point layers under the tap and, if any has a hit, offers delete, add as vertex,
     * or cancel. Only a fish-point hit passes its serial to the dialog.
     */
    private void clickHistoryPoint(RectF rectF){
        List<Feature> sonerhishttory =  mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.HISTORY_LAYER_ID);
        List<Feature> sonerfish = mMapboxMap.queryRenderedFeatures(rectF, CatchXConst.FISH_LAYER_ID);
        List<Feature> soneraddpoint = mMapboxMap.queryRenderedFeatures(rectF,CatchXConst.MANUAL_LAYER_ID);
        List<Feature> addparmPoint = mMapboxMap.queryRenderedFeatures(rectF,CatchXConst.HISTORY_ADD_LAYER_ID);

        String sonarType = "";
        if (sonerhishttory.size() > 0 || addparmPoint.size() > 0 || sonerfish.size() > 0 || soneraddpoint.size() > 0){
            if (sonerfish.size() > 0){
                sonarType = sonerfish.get(0).getStringProperty("point_serial_num");
            }
            SingleDialog.showOutAppDialog(mContext, mContext.getResources().getString(R.string.catchx_choose_point_operation), mContext.getResources().getString(R.string.catchx_choose_point),
                    mContext.getResources().getString(R.string.catchx_delete),
                    mContext.getResources().getString(R.string.catchx_cancel),sonarType,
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
                            // Delete takes the first hit in the order history, fish, manual. A hit
                            // only on the history-add layer has no delete branch here.
                            if (sonerhishttory.size() > 0){
                                String num = sonerhishttory.get(0).getStringProperty("point_serial_num");
                                List<String> serialNumList = new ArrayList<>();
                                serialNumList.add(num);
                                TelrolioDBManager.getInstance().deletePoint(serialNumList);
                                EventBus.getDefault().post(new DeleteHistoryEvent(num));
                            }else if (sonerfish.size() > 0){
                                String num = sonerfish.get(0).getStringProperty("point_serial_num");
                                TelrolioDBManager.getInstance().deleteCatchxSoanrPointBySerialNum(num);
                                EventBus.getDefault().post(new DeleteFishEvent(num));
                            }else if (soneraddpoint.size() > 0){
                                String num = soneraddpoint.get(0).getStringProperty("point_serial_num");
                                List<String> serialNumList = new ArrayList<>();
                                serialNumList.add(num);
                                TelrolioDBManager.getInstance().deletePoint(serialNumList);
                                EventBus.getDefault().post(new DeleteManualEvent(num));
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            // The outer check guarantees that one of the four lists has a hit, so
                            // one branch always replaces the "0" defaults.
                            String lat = "0", lng = "0";
                            if (sonerhishttory.size() > 0){
                                lat = sonerhishttory.get(0).getStringProperty("point_lat");
                                lng = sonerhishttory.get(0).getStringProperty("point_lng");
                            }else if (sonerfish.size() > 0){
                                lat = sonerfish.get(0).getStringProperty("point_lat");
                                lng = sonerfish.get(0).getStringProperty("point_lng");
                            }else if (soneraddpoint.size() > 0){
                                lat = soneraddpoint.get(0).getStringProperty("point_lat");
                                lng = soneraddpoint.get(0).getStringProperty("point_lng");
                            }else if (addparmPoint.size() > 0){
                                lat = addparmPoint.get(0).getStringProperty("point_lat");
                                lng = addparmPoint.get(0).getStringProperty("point_lng");
                            }
                            LatLng latlng=new LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
                            // Goes through addPoint(LatLng), so the vertex cap and crossing checks
                            // apply to picked history points as well.
                            addPoint(latlng);
                            Define.SendMainHanderMsg(111,3,0);
                        }
                    });
        }
    }
//-------------------------------------------------------------------------
//-------------------------------------------------------------------------

    @Override
    public boolean createMission() {

        // Item 0 is home. Each plist point except the last becomes one item, because plist already
        // ends at home. One more item follows when any route item was added, and the last item is
        // home again. A plist of 5 points gives 1 + 4 + 1 + 1 = 7 items; an empty plist gives just
        // the two home items.
        wps.clear();
        LatLng ulatlng = Define.getIns().uavCatchx.getCatchXhome();
        // Degrees become integer degrees times 1E7, the form MAVLink int mission items carry, so
        // 22.5 becomes 225000000. The cast truncates, and ±180 degrees still fits in an int.
        int lat = (int) (ulatlng.getLatitude() * 1E7);
        int lng = (int) (ulatlng.getLongitude() * 1E7);
        wps.add(Define.createWPmission(wps.size(), 1, 0, 16, 0, 0, 0, 0, lat, lng, 0));
        // Reads plist and baselatlng as the last createLines run left them.
        for (int i = 0; i < plist.size() - 1; i++) {
            _point tmppoint = plist.get(i);
            Point tmppointLatLng = UtilTool.getlatlng(baselatlng, tmppoint);
            int lat1 = (int) (tmppointLatLng.latitude() * 1E7);
            int lng1 = (int) (tmppointLatLng.longitude() * 1E7);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 5, 0, 0, 0, lat1, lng1, 0));
        }
        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 0, 0, 0, 0));
        }

        wps.add(Define.createWPmission(wps.size(), 0, 0, 17, 0, 0, 0.1f, 0, lat, lng, 1));
        return true;
    }

    /**
     * Only the count is sent here; the items themselves are handed out one at a time through
     * getwpItem.
     */
    @Override
    public boolean sendMissionCount() {
        msg_mission_count msg_mission_count1=new msg_mission_count();
        msg_mission_count1.count=wps.size();
        Define.mavlinkTcpSocket.sendMavMsg(msg_mission_count1);
        return true;
    }

    @Override
    public int getwpsize() {
        return wps.size();
    }

    @Override
    public msg_mission_item_int getwpItem(int seq) {
        // A sequence past the end yields null instead of an item.
        if (seq>=wps.size()){
            return null;
        }
        return wps.get(seq);
    }

    private int reached_index=-1;

    /**
     * Ignored unless the drone is working. Message 400 is sent when the reached item has command
     * 20 or 17, or when it is the second-to-last item, which is seq 5 of 7.
     */
    @Override
    public void reachedWP(int seq) {
        if (Define.getIns().workstat != WORKSTAT.WORK_ING){
            return;
        }
        if (wps.size()>0&&seq<wps.size()&&seq>=0) {
            reached_index++;
            msg_mission_item_int wp_item=wps.get(seq);
            if (wp_item!=null){
                if (wp_item.command==20||wp_item.command==17){
                    Define.SendMainHanderMsg(400,0,0);
                }else if (seq==wps.size()-2) {
                        Define.SendMainHanderMsg(400, 0, 0);
                }
            }
            Log.d("MAV","reachedWP__"+seq);
        }
    }

    /**
     * Message 116 with argument 1 is sent first. Then set-mode 5 is sent, and only on its success
     * set-mode 11. isPhoneRtl stays true only between those two commands, and both outcomes end
     * with message 116 and argument 0. Full success also sends messages 700 and 502.
     */
    @Override
    public void rtl() {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean isSuccess) {


                if (isSuccess){
                    Define.getIns().isPhoneRtl = true;
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean isSuccess) {
                            Define.SendMainHanderMsg(116, 0, 0);
                            Define.getIns().isPhoneRtl = false;
                            if (isSuccess) {
                                Define.SendMainHanderMsg(700, 0, 0);
                                Define.SendMainHanderMsg(502, 0, 0);
                            } else {
                                ToastUtils.showShort("rtl fail");
                            }
                        }
                    });
                }else {
                    Define.SendMainHanderMsg(116, 0, 0);
                    Define.getIns().isPhoneRtl = false;
                    ToastUtils.showShort("rtl fail");
                }
            }
        });


    }

    @Override
    public void stopMiss() {
        // Sent without an acknowledgement handler, so failures are not reported.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0,null);
    }

    @Override
    public void continueMiss() {
        // Mode 10 is the same value runMiss sets to start the mission.
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 10, 0, 0, null);
    }

    /**
     * Sets mode 5, ignoring the acknowledgement. It then plans a path from the drone to home
     * through obs, replaces wps with that path, previews it from drone to path to home, and sends
     * the new count. obs and baselatlng must have been set by createLines beforehand.
     */
    public void AutoRtl(){
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean isSuccess) {

            }
        });
        Point hp= Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                Define.getIns().uavCatchx.getCatchXhome().getLatitude());
        _point homep=UtilTool.latlngtocm(baselatlng,hp);
        Point uavpoint=Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),Define.getIns().uavCatchx.pos.getLatitude());
        _point uavxmpoint=UtilTool.latlngtocm(baselatlng,uavpoint);
        // The path is in the same local coordinates as the polygon, with baselatlng as origin.
        List<_point> pathlist=obs.getPath(uavxmpoint,homep);

        // The survey items are discarded, so the next upload carries only the return path.
        wps.clear();
        willflylines.clear();
        willflylines.add(uavpoint);
        for (int i=0;i<pathlist.size();i++){
            Point tmp=UtilTool.getlatlng(baselatlng,pathlist.get(i));
            int lat = (int) (tmp.latitude() * 1E7);
            int lng = (int) (tmp.longitude() * 1E7);
            wps.add(Define.createWPmission(wps.size(), 0, 3, 16, 1, 0, 0, 0, lat, lng, 0));
            willflylines.add(tmp);
        }

        // The closing item is added only when the path produced at least two items.
        if (wps.size() > 1) {
            wps.add(Define.createWPmission(wps.size(), 0, 3, 20, 0, 0, 0, 99, 0, 0, 0));
        }

        // The preview ends at the real home point rather than at the last path point.
        willflylines.add(hp);

        msg_mission_count msg_mission_count1=new msg_mission_count();
        msg_mission_count1.count=wps.size();
        // The count is sent at once, so getwpItem serves the new return items from then on.
        Define.mavlinkTcpSocket.sendMavMsg(msg_mission_count1);
        updateMapLayer();
    }

    @Override
    public boolean canrun() {

        // A route can only be built from at least three vertices.
        return editpolyPoints.size()>2;
    }

    /**
     * Converts the vertices to local coordinates around vertex 0 and lays vertical sweep lines
     * across the polygon's bounding box, one row width apart. It keeps the lines that cross the
     * polygon, starts at the kept line end nearest the drone, and alternates direction line by
     * line. Segments are joined through obs, the route ends at home, and the result goes into
     * plist and resultLinesList.
     */
    public void createLines(){
        initbase = false;
        polygonSet.clear();
        for (int i=0;i<editpolyPoints.size();i++){
            if (!initbase){
                initbase=true;
                baselatlng=editpolyPoints.get(i);
            }
            polygonSet.add(UtilTool.latlngtocm(baselatlng,editpolyPoints.get(i)));
        }
        Point hp= Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                Define.getIns().uavCatchx.getCatchXhome().getLatitude());
        _point homep=UtilTool.latlngtocm(baselatlng,hp);

        Point uavpoint=Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),Define.getIns().uavCatchx.pos.getLatitude());
        _point uavxmpoint=UtilTool.latlngtocm(baselatlng,hp);

        // Leaves plist and resultLinesList unchanged when the converted home point exceeds 1000000
        // on x or y.
        if (homep.x>1000000||homep.y>1000000||uavxmpoint.x>1000000||uavxmpoint.y>1000000){
            return;
        }

        // A new graph is built each time, so obs always matches the current polygon.
        obs=new NewObs();
        obs.createGraph(polygonSet);

        _point min=new _point();
        _point max=new _point();

        // The lines span the bounding box diagonal dd, which covers the box at any position. For
        // dd 100 and row width 30, 100/30+1 truncates to 4 lines, at x offsets -50, -20, 10 and 40
        // from the center.
        UtilTool.GetBoundingBox(polygonSet,min,max);
        _point pc=new _point();
        pc.x=(min.x+max.x)/2d;
        pc.y=(min.y+max.y)/2d;
        float dd=UtilTool.getDistance(min,max);
        float dr=dd/2f;
        _point leftpoint=new _point(pc.x-dr,pc.y);
        _point rightpoint=new _point(pc.x+dr,pc.y);
        int linesize=(int)(dd/TelrolioApp.pref.getCatchX_REGIONROW_WIDTH()+1);
        List<List<_point>> spLineList=new ArrayList<>();
        double len_r=dd/2d;
        for (int i=0;i<linesize;i++){
            _point fp=new _point(leftpoint.x+i*TelrolioApp.pref.getCatchX_REGIONROW_WIDTH(),pc.y);
            //--根据角度旋转
            _point p1=new _point(fp.x,fp.y-len_r);
            _point p2=new _point(fp.x,fp.y+len_r);
            //---旋转
            _point p1r=UtilTool.rotatePoint(0,p1,pc);
            _point p2r=UtilTool.rotatePoint(0,p2,pc);
            List<_point> lp=new ArrayList<>();
            lp.add(p1r);
            lp.add(p2r);
            spLineList.add(lp);
        }
        List<List<_point>> realLineList=new ArrayList<>();
        List<List<_point>> ss=new ArrayList<>();
        for (int i=0;i<spLineList.size();i++){
            // Only sweep lines that cross the polygon are kept. ss holds those lines and
            // realLineList their crossing points, both at the same index.
            List<_point> ptPolygon=UtilTool.intersectLineWidthPolygon(spLineList.get(i).get(0),spLineList.get(i).get(1),polygonSet);
            if (ptPolygon.size()>0){
                ss.add(spLineList.get(i));
                realLineList.add(ptPolygon);
            }
        }
        //----
        float bestDis=99999f;
        // startnum picks which end of a sweep line comes first, and index picks whether the first
        // or the last kept line is walked first. Of the four candidate ends, the nearest one to
        // the drone closer than 99999 wins, for example end 1 of the last line.
        int startnum=0;
        Point uavpoint1=Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),Define.getIns().uavCatchx.pos.getLatitude());
        _point p1=UtilTool.latlngtocm(baselatlng,uavpoint1);
        int index=0;
        if (ss.size()>0) {
            if (UtilTool.getDistance(p1, ss.get(0).get(0)) < bestDis) {
                bestDis = UtilTool.getDistance(p1, ss.get(0).get(0));
            }
            if (UtilTool.getDistance(p1, ss.get(0).get(1)) < bestDis) {
                bestDis = UtilTool.getDistance(p1, ss.get(0).get(1));
                startnum = 1;
            }
            if (UtilTool.getDistance(p1, ss.get(ss.size() - 1).get(0)) < bestDis) {
                bestDis = UtilTool.getDistance(p1, ss.get(ss.size() - 1).get(0));
                index = ss.size() - 1;
                startnum = 0;
            }
            if (UtilTool.getDistance(p1, ss.get(ss.size() - 1).get(1)) < bestDis) {
                bestDis = UtilTool.getDistance(p1, ss.get(ss.size() - 1).get(1));
                startnum = 1;
                index = ss.size() - 1;

            }
        }

        //--
        int num = startnum;//point start 1 or 0

        List<List<_point>> records_t=new ArrayList<>();
        // Lines are walked first to last, or in reverse when the start is on the last line. The
        // first walked line, and every second one after it, sorts its crossings against end num of
        // its sweep line and the others against the other end, so consecutive lines run in
        // opposite directions.
        if (index==0){
            for (int m=0;m<ss.size();m++) {
                List<_point> thislp = realLineList.get(m);
                UtilTool.bubbleSort(m % 2 == 0 ? spLineList.get(m).get(num % 2) : spLineList.get(m).get((num + 1) % 2), thislp);
                records_t.add(thislp);
            }
        }else {
            for (int m=ss.size()-1;m>=0;m--) {
                List<_point> thislp = realLineList.get(m);
                if (thislp.size()>0) {
                    UtilTool.bubbleSort((ss.size() - 1 - m) % 2 == 0 ? spLineList.get(m).get(num % 2) : spLineList.get(m).get((num + 1) % 2), thislp);
                    records_t.add(thislp);
                }
            }
        }

        // Between lines, the inner points of an obs path lead from the previous line's last point
        // to the next line's first point; the endpoints are already present. Within a line of four
        // crossings c0 to c3, only j = 2 passes the test, so the path from c1 to c2 is inserted.
        List<_point> Plist = new ArrayList<>();
        for (int m = 0; m < records_t.size(); m++) {
            List<_point> thislp = records_t.get(m);
            if (m > 0) {
                _point xlast = Plist.get(Plist.size() - 1);
                _point xstart = thislp.get(0);
                List<_point> pathlist2 = obs.getPath(xlast, xstart);
                for (int w=1;w<pathlist2.size()-1;w++){
                    Plist.add(pathlist2.get(w));
                }
            }
            int pointCount = thislp.size();
            for (int j = 0; j < pointCount; j++) {
                //--
                if (pointCount > 2 && j > 1 && j < pointCount - 1) {
                    _point s = thislp.get(j - 1);
                    _point e = thislp.get(j);
                    List<_point> pathlist = obs.getPath(s, e);
                    for (int i=1;i<pathlist.size()-1;i++) {
                        Plist.add(pathlist.get(i));
                    }
                }
                //---
                Plist.add(thislp.get(j));
            }
        }

        //------c从最后一个点到起点 --
        if (Plist.size()>0) {
            // Appends every point of the path to home after its first point, then the home point
            // itself.
            Point hp_t = Point.fromLngLat(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),
                    Define.getIns().uavCatchx.getCatchXhome().getLatitude());
            _point homep_t = UtilTool.latlngtocm(baselatlng, hp_t);
            _point xlast = Plist.get(Plist.size() - 1);
            List<_point> pathlist2 = obs.getPath(xlast, homep_t);
            for (int w=1;w<pathlist2.size();w++){
                Plist.add(pathlist2.get(w));
            }
            Plist.add(homep_t);
        }
        // createMission reads this list.
        plist=Plist;

        //增加自起始点过来------------------
        resultLinesList.clear();
        for (int i=0;i<plist.size();i++){

            // When fixpos is set, the drone position is only drawn as the first route point; it is
            // not part of plist and is not uploaded.
            if (i==0&&Define.getIns().uavCatchx.fixpos){
                // 开始点为无人机 位置点
                Point tmple= Point.fromLngLat(Define.getIns().uavCatchx.pos.getLongitude(),
                        Define.getIns().uavCatchx.pos.getLatitude());
                resultLinesList.add(tmple);
            }

            // Each local point is converted back to longitude and latitude around baselatlng for
            // drawing.
            Point tmple=UtilTool.getlatlng(baselatlng,plist.get(i));
            resultLinesList.add(tmple);
        }
    }




}
