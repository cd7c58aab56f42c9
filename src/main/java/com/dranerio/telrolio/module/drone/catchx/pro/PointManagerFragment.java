/*
 * Shows a full-screen map dialog where stored points can be picked and deleted. Once the map and
 * its style are loaded, it reads three groups of points from the database and draws them as one
 * set of symbols. Each symbol carries a Gson-serialized PointDetail (type 1, 2 or 3, serial
 * number, checked flag). A tap swaps the symbol between its normal and checked icon.
 * getCheckedPoints then rescans all symbols to rebuild the selection. ClickProxy can clear the
 * selection, or delete the selected points from the database and the map and post a
 * ReShowPointEvent.
 */
package com.dranerio.telrolio.module.drone.catchx.pro;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import com.brinoro.Define;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;
import com.telrolio.core.ui.BaseHardwareDialogFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentPointManagerBinding;
import com.dranerio.telrolio.module.drone.catchx.bean.PointDetail;
import com.dranerio.telrolio.module.drone.catchx.event.ReShowPointEvent;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.PointManagerViewModel;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.FISH_CHECKED_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.FISH_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.HISTORY_CHECKED_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.HISTORY_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.MANUAL_CHECKED_IMG_ID;
import static com.dranerio.telrolio.module.drone.catchx.global.CatchXConst.MANUAL_IMG_ID;

public class PointManagerFragment extends BaseHardwareDialogFragment<FragmentPointManagerBinding> implements OnMapReadyCallback, OnSymbolClickListener {
    private MapView mMapView;
    private MapboxMap mMapboxMap;
    private Style mMapStyle;
    private SymbolManager mSymbolManager;
    private ScaleBarPlugin mScaleBarPlugin;
    private int currentType;
    private PointManagerViewModel mViewModel;
    /**
     * One Gson instance turns PointDetail into symbol data and back; every read of a symbol's data
     * parses a new PointDetail, so changes only stick after setData.
     */
    private Gson mGson = new Gson();
    // 选择的点
    private List<PointDetail> checkedPoints;
    /**
     * Kept parallel to checkedPoints, with the same index for the same point; getCheckedPoints
     * replaces both lists on each call.
     */
    private List<Symbol> checkedSymbol;
    /**
     * Gets serial numbers of type 1 and type 3 points, which are deleted through the same database
     * call.
     */
    private List<String> pointCheckedSerialNums; // 记录-历史点和人工点选中
    private List<String> fishCheckedSerialNums; // 鱼群点

    @Override
    protected void initWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(0);
        // Stretches the dialog window to the full screen width and height, over the transparent
        // background set above.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentScopeViewModel(PointManagerViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Gives the layout the view model and a ClickProxy, whose methods handle the layout's
        // clicks.
        return new DataBindingConfig(R.layout.fragment_point_manager, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        initMapView();
    }

    private void initMapView() {
        mMapView = mBinding.mapView;
        // The map view receives only onCreate here and onDestroy in onDestroyView; getMapAsync
        // later calls onMapReady on this fragment.
        mMapView.onCreate(mSavedInstanceState);
        mMapView.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        // The symbol manager is released before the map view it was built on.
        if (mSymbolManager != null) {
            mSymbolManager.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        this.mMapboxMap = mapboxMap;
        UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);// 关闭指南针显示
        uiSettings.setLogoEnabled(false);// 关闭logo显示
        uiSettings.setAttributionEnabled(false);// 关闭左下角信息显示
        uiSettings.setRotateGesturesEnabled(false); // 关闭旋转
        uiSettings.setTiltGesturesEnabled(false);//禁用倾斜手势
        // Limits zoom to levels 1 through 20, so the zoom of 16 set after style load is in range.
        mapboxMap.setMaxZoomPreference(20);//最大zoom值
        mapboxMap.setMinZoomPreference(1);//最小zoom值

        // 地图加载完成,设置地图样式
        setMapStyle();
    }

    // 标点管理器
    private void initManager() {
        // Icons must be added to the style before symbols are created, because symbols name their
        // icon only by image id.
        initImages();
        // 地图已加载,初始化 markers管理器
        mSymbolManager = new SymbolManager(mMapView, mMapboxMap, mMapStyle);
        // Lets icons overlap so nearby points are all drawn and stay clickable instead of being
        // hidden by collision.
        mSymbolManager.setIconAllowOverlap(true);
        mSymbolManager.addClickListener(this);

        // 设置标点样式也就是options
        initOptions();
    }

    // 查询数据库设置点的样式
    private void initOptions() {
        // 历史点、人工点
        List<MyPoints> myPointsList = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{String.valueOf(6), String.valueOf(7), String.valueOf(8)});
        // All three groups go into this single list and are created in one call at the end; a null
        // or empty query result just adds nothing.
        List<SymbolOptions> symbolOptionsList = new ArrayList<>();
        if (myPointsList != null && myPointsList.size() > 0) {
            for (MyPoints points : myPointsList) {
                // For example, a history point with serial "A1" is stored as type 1, serial "A1",
                // unchecked, and drawn with the normal history icon.
                PointDetail pointDetail = new PointDetail(1, points.getSerialNum(), false);
                // Latitude and longitude are stored as strings; a value that is not numeric makes
                // Double.parseDouble throw and stops the loading.
                symbolOptionsList.add(new SymbolOptions()
                        .withIconImage(HISTORY_IMG_ID)
                        .withData(mGson.toJsonTree(pointDetail))
                        .withLatLng(new LatLng(Double.parseDouble(points.getLat()), Double.parseDouble(points.getLot()))));
            }
        }
        // 鱼
        List<SonarPoint> allSoanrPointByType = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2", "3"});
        if (allSoanrPointByType != null && allSoanrPointByType.size() > 0) {
            for (SonarPoint point : allSoanrPointByType) {
                PointDetail pointDetail = new PointDetail(2, point.getSerialNum(), false);
                symbolOptionsList.add(new SymbolOptions()
                        .withIconImage(FISH_IMG_ID)
                        .withData(mGson.toJsonTree(pointDetail))
                        .withLatLng(new LatLng(Double.parseDouble(point.getSonar_lat()), Double.parseDouble(point.getSonar_lot()))));
            }
        }
        // sharkx点
        List<MyPoints> sharkxPointList = TelrolioDBManager.getInstance().getAllSharkxPoints(new String[]{String.valueOf(9)});
        if (sharkxPointList != null && sharkxPointList.size() > 0) {
            for (MyPoints points : sharkxPointList) {
                // Points from this query are type 3 and share the manual icons, so they are
                // deleted together with type 1 points.
                PointDetail pointDetail = new PointDetail(3, points.getSerialNum(), false);
                symbolOptionsList.add(new SymbolOptions()
                        .withIconImage(MANUAL_IMG_ID)
                        .withData(mGson.toJsonTree(pointDetail))
                        .withLatLng(new LatLng(Double.parseDouble(points.getLat()), Double.parseDouble(points.getLot()))));
            }
        }

        mSymbolManager.create(symbolOptionsList);

    }

    // 设置地图样式
    private void setMapStyle() {
        // The style loads asynchronously, so everything that needs mMapStyle runs inside this
        // callback: icons, symbol manager, scale bar, then camera.
        mMapboxMap.setStyle(getMapStyleName(), style -> {
            mMapStyle = style;
            initManager();
            mScaleBarPlugin = new ScaleBarPlugin(mBinding.mapView, mMapboxMap);
            ScaleBarOptions options = new ScaleBarOptions(mActivity);
            options.setTextSize(28f)
                    .setBarHeight(8)
                    .setBorderWidth(5)
                    .setMetricUnit(true)
                    .setRefreshInterval(15)
                    .setMarginTop(R.dimen.dp36)
                    .setMarginLeft(R.dimen.dp60)
                    .setTextBarMargin(15);
            mScaleBarPlugin.create(options);
            // Centers on the home position at zoom 16 only after the style and symbols exist.
            changeZoom(16.0);
        });
    }

    private void initImages() {
        mMapStyle.addImage(MANUAL_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_manual_point_normal)));
        mMapStyle.addImage(MANUAL_CHECKED_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_manual_point_checked)));

        mMapStyle.addImage(HISTORY_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_history_point_normal)));
        mMapStyle.addImage(HISTORY_CHECKED_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_history_point_checked)));

        mMapStyle.addImage(FISH_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_fish_point_normal)));
        mMapStyle.addImage(FISH_CHECKED_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.mipmap.ic_catchx_fish_point_checked)));
    }

    /**
     * 地图方案获取
     */
    private String getMapStyleName() {
        String MAP_TYPE = "mapbox://styles/mapbox/satellite-streets-v11";
        // Preference 0, 1 or 2 picks a street, satellite-streets or satellite style; any other
        // value keeps the satellite-streets default set above.
        int mapStyleType = TelrolioApp.pref.getMapStyleType();
        // 获取当前地图的类型
        switch (mapStyleType) {
            case 0:
                MAP_TYPE = "mapbox://styles/mapbox/streets-v11";
                break;
            case 1:
                MAP_TYPE = "mapbox://styles/mapbox/satellite-streets-v11";
                break;
            case 2:
                MAP_TYPE = "mapbox://styles/mapbox/satellite-v9";
                break;
        }
        currentType = mapStyleType;
        return MAP_TYPE;
    }

    public void changeZoom(double zoom) {
        // The home position is read before the null check; only the camera move is skipped when
        // the map is not ready.
        double homeLat = Define.getIns().uavCatchx.getCatchXhome().getLatitude();
        double homeLon = Define.getIns().uavCatchx.getCatchXhome().getLongitude();

        CameraPosition newCameraPosition = new CameraPosition.Builder()
                .target(new LatLng(homeLat, homeLon))
                .zoom(zoom)
                .tilt(0)
                .bearing(0)
                .build();

        if (mMapboxMap != null) {
            // Animates with tilt and bearing fixed at 0, matching the disabled tilt and rotate
            // gestures.
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
        }
    }

    public class ClickProxy {
        public void quit() {
            dismiss();
        }

        /**
         * The icons and checked flags are reset here. The selected label is forced to 0, and the next click
         * rebuilds the lists.
         */
        public void cancel() {
            // Each symbol's type, parsed from its data, picks the normal icon; a type outside 1 to
            // 3 keeps its checked icon and will still count as selected on the next rescan.
            if (checkedSymbol != null && checkedSymbol.size() > 0) {
                // 将之前选中的点设置为非选中状态
                for (Symbol symbol : checkedSymbol) {
                    PointDetail pointDetail1;
                    JsonElement data1 = symbol.getData();
                    pointDetail1 = mGson.fromJson(data1, PointDetail.class);
                    switch (pointDetail1.getType()) {
                        case 1:
                            symbol.setIconImage(HISTORY_IMG_ID);
                            break;
                        case 2:
                            symbol.setIconImage(FISH_IMG_ID);
                            break;
                        case 3:
                            symbol.setIconImage(MANUAL_IMG_ID);
                            break;
                        default:
                            break;
                    }
                    pointDetail1.setChecked(false);
                    symbol.setData(mGson.toJsonTree(pointDetail1));
                }
            }
            // A single updateSource pushes all the per-symbol changes from the loop to the map at
            // once.
            mSymbolManager.updateSource();
            mBinding.pointCount.setText("0 selected");
        }

        public void deletePoint() {

            // Rebuilds the selection from the current icons first, so deletion acts on what is
            // shown rather than on an older list.
            getCheckedPoints();
            // With nothing selected, neither the database, the map nor the label is changed.
            if (checkedPoints != null && checkedPoints.size() > 0) {
                pointCheckedSerialNums = new ArrayList<>();
                fishCheckedSerialNums = new ArrayList<>();
                // For example, two selected history points and one fish point give two serials for
                // deletePoints and one for deleteCatchxFishPoints; both lists are passed even if
                // one is empty.
                for (PointDetail pointDetail : checkedPoints) {
                    switch (pointDetail.getType()) {
                        case 1:
                        case 3:
                            pointCheckedSerialNums.add(pointDetail.getSerialNum());
                            break;
                        case 2:
                            fishCheckedSerialNums.add(pointDetail.getSerialNum());
                            break;
                        default:
                            break;
                    }
                }
                TelrolioDBManager.getInstance().deletePoints(pointCheckedSerialNums);//删除标注点
                TelrolioDBManager.getInstance().deleteCatchxFishPoints(fishCheckedSerialNums); //删除鱼点
                // Removes exactly the symbols found by the rescan above, which line up one-to-one
                // with checkedPoints.
                mSymbolManager.delete(checkedSymbol); //删除symbol
                // 刷新首页点
                EventBus.getDefault().post(new ReShowPointEvent());
                mBinding.pointCount.setText("0 selected");
            }
        }
    }

    @Override
    public boolean onAnnotationClick(Symbol symbol) {
        PointDetail pointDetail;
        JsonElement data = symbol.getData();
        pointDetail = mGson.fromJson(data, PointDetail.class);
        // Flips the flag read from the symbol's data, so repeated taps alternate between checked
        // and unchecked.
        pointDetail.setChecked(!pointDetail.isChecked());

        switch (pointDetail.getType()) {
            case 1: // 修改历史点样式
                if (pointDetail.isChecked()) {
                    symbol.setIconImage(HISTORY_CHECKED_IMG_ID);
                } else {
                    symbol.setIconImage(HISTORY_IMG_ID);
                }
                break;
            case 2: // 鱼
                if (pointDetail.isChecked()) {
                    symbol.setIconImage(FISH_CHECKED_IMG_ID);
                } else {
                    symbol.setIconImage(FISH_IMG_ID);
                }
                break;
            case 3: // 人工点
                if (pointDetail.isChecked()) {
                    symbol.setIconImage(MANUAL_CHECKED_IMG_ID);
                } else {
                    symbol.setIconImage(MANUAL_IMG_ID);
                }
                break;
            default:
                break;
        }
        // The new flag is written back as JSON; without this the next tap would read the old
        // state.
        symbol.setData(mGson.toJsonTree(pointDetail));
        //注意 需要调用图层更新
        mSymbolManager.update(symbol);
        // The selection is rebuilt from every symbol after each tap, so the label and lists always
        // match the icons on screen.
        getCheckedPoints();

        // Returning true marks the tap as handled by this listener.
        return true;
    }

    /**
     * Selection comes from icon names, not from the stored checked flag, so this works only while
     * the checked image ids contain "_checked_img_id" and the normal ones do not.
     */
    private void getCheckedPoints() {
        checkedPoints = new ArrayList<>();
        checkedSymbol = new ArrayList<>();
        PointDetail pointDetail;
        LongSparseArray<Symbol> annotations = mSymbolManager.getAnnotations();
        for (int i = 0; i < annotations.size(); i++) {
            // The annotations are keyed by a long id, so each entry is reached through keyAt
            // rather than by position.
            Symbol symbol = annotations.get(annotations.keyAt(i));
            if (symbol.getIconImage().contains("_checked_img_id")) {
                pointDetail = mGson.fromJson(symbol.getData(), PointDetail.class);
                checkedPoints.add(pointDetail);
                checkedSymbol.add(symbol);
            }
        }
        // For example, three checked symbols out of ten set the label to "3 selected"; none sets
        // "0 selected".
        mBinding.pointCount.setText(checkedPoints.size() + " selected");
    }
}
