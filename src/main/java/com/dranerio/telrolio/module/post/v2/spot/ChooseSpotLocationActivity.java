/*
 * Lets the user pick a location on a Mapbox map, either by tapping one of the unpublished spot
 * markers returned by AppUtil or by taking the map centre, which typed coordinates can move. The
 * "from" extra ("catch" or "spot") and the "edit" extra decide where the choice goes: in edit mode
 * it comes back as an activity result, otherwise it opens the catch or spot posting screen.
 * Picking a point builds a SpotChooseDialog once and asks the view model for area info and labels,
 * and the LiveData observers fill in the dialog and show it. Confirming the dialog clears the
 * markers, snapshots the map as a JPEG and attaches it to the location info. EventBus events
 * update the open dialog's city, labels and fishing ground, and a CatchFinshEvent closes the
 * screen.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MapSpotAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.databinding.ActivityChooseSpotLocationBinding;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.event.SpotLabelEvent;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.MapScaleView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the LocationComponent listener, so a device fix arrives in getLocationSuccess.
 */
public class ChooseSpotLocationActivity extends BaseVMActivity<ActivityChooseSpotLocationBinding, ChooseSpotLocationViewModel> implements LocationComponent.GetLocationListener {

    //经纬度
    private EditText et_map_lat, et_map_long;
    private ImageView img_return_to_home, img_finish, img_center;
    private TextView tv_search, tv_hint_text;
    private MapScaleView mcv_show_scale;

    private LocationComponent locationComponent;
    private MySupportMapFragment mapFragment;
    private MapboxMap mMapboxMap;
    private CommonTitle mCommonTitle;

    //默认的经纬度
    private Double homeLatitude = -36.835745;
    private Double homeLongitude = 174.770356;

    /**
     * Read from the "nowLatitude"/"nowLongitude" extras, which default to 0.0. A zero in either
     * one means there is no previous point, so the camera goes home and no old-point marker is
     * drawn.
     */
    private Double oldLatitude;
    private Double oldLongitude;

    //是否显示原来点的marker
    private boolean showMarker = false;

    //选点方式：1 点击已有钓点，2 选择地图中心点
    private int isFishingPoint;
    /**
     * Set only when a spot marker is tapped. It is sent with the result in ongetCityInfoError.
     */
    private String droneVersion;
    /**
     * Copied into the location info when the dialog is confirmed. Choosing the map centre leaves
     * it unchanged.
     */
    private String droneSpotId;//点击已有钓点时该点的ID

    //从什么地方跳过来的
    private String form = "";

    //钓场活动区域id
    private String eventRegionIds = "";
    //钓场活动区域层级
    private int eventAreaLayer;

    /**
     * Built on the first showSpotDialog call and reused afterwards. Every observer and event
     * handler checks it for null, because events can arrive before any point has been picked.
     */
    private SpotChooseDialog.Builder spotChooseDialog;

    private boolean isEdit = false;//是否是编辑状态

    private DiscoverFishBean mFishBean;
    /**
     * Catch data from launchFormCatch, passed unchanged to CatchPostActivity. It stays null in
     * edit mode.
     */
    private String mFishImgPath, mFishLength, mFishWeight;

    private String customerBackIds;

    /**
     * Starts the catch flow without expecting a result. The fish data and customerBackIds are
     * passed through to the catch posting screen.
     */
    public static void launchFormCatch(Context context, DiscoverFishBean fishBean, String imgPath, String fishLength, String fishWeight,String customerBackIds) {
        context.startActivity(new Intent(context, ChooseSpotLocationActivity.class)
                .putExtra("from", "catch")
                .putExtra("fish_bean", fishBean)
                .putExtra("fish_img", imgPath)
                .putExtra("fish_length", fishLength)
                .putExtra("fish_weight", fishWeight)
                .putExtra("customerBackIds",customerBackIds));
    }

    /**
     * Opens the picker for a result, so the caller gets the location bundle under "bundle" in
     * onActivityResult. The spotId argument is stored as "regionId" and given to the dialog as the
     * event region.
     */
    public static void launchFormCatchEdit(Activity context, String spotId, int layer) {
        //使用 startActivityForResult
        context.startActivityForResult(new Intent(context, ChooseSpotLocationActivity.class)
                        .putExtra("from", "catch")
                        .putExtra("edit", true)
                        .putExtra("regionId", spotId)
                        .putExtra("areaLayer", layer),
                EDIT_SPOT_CODE);
    }

    public static void launchFormSpot(Context context) {
        context.startActivity(new Intent(context, ChooseSpotLocationActivity.class)
                .putExtra("from", "spot"));
    }

    /**
     * The topic is not used here. It is forwarded in the bundle to SpotPostActivity when the pick
     * is confirmed.
     */
    public static void launchFormSpotTopic(Context context, TopicBean topicBean) {
        context.startActivity(new Intent(context, ChooseSpotLocationActivity.class)
                .putExtra("from", "spot")
                .putExtra("topicBean", topicBean));
    }

    public static void launchFormSpotEdit(Activity context) {
        //使用 startActivityForResult
        context.startActivityForResult(new Intent(context, ChooseSpotLocationActivity.class)
                .putExtra("from", "spot")
                .putExtra("edit", true), EDIT_SPOT_CODE);
    }

    /**
     * Request code used by both edit launchers. Callers match it in their own onActivityResult.
     */
    public static final int EDIT_SPOT_CODE = 137;

    /**
     * Reads the launch mode first, because showSpotDialog and goSkipCatch later branch on form and
     * isEdit.
     */
    @Override
    protected void initToolBar() {
        // The null guard keeps form as "" rather than null. A Java switch on a null String throws,
        // while "" just matches no case at 155.
        if (getIntent().getStringExtra("from") != null) {
            form = getIntent().getStringExtra("from");
        }
        isEdit = getIntent().getBooleanExtra("edit", false);
        switch (form) {
            case "catch":
                mBinding.rlTitle.setVisibility(View.VISIBLE);
                // In catch mode the title bar is used instead of the finish image, which is hidden
                // but still takes up space.
                mBinding.imgFinish.setVisibility(View.INVISIBLE);
                mBinding.statusBar.setVisibility(View.GONE);
                mCommonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_catch_select_the_spot_title), null, true);

                // In edit mode the right title action only finishes, so no result is set. In a
                // normal catch it skips picking and goes straight to posting.
                if (isEdit) {
                    mCommonTitle.setRightClick(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            ChooseSpotLocationActivity.this.finish();
                        }
                    });
                    eventRegionIds = getIntent().getStringExtra("regionId");
                    eventAreaLayer = getIntent().getIntExtra("areaLayer", 0);
                    Log.d("dbg", "ChooseSpotLocationActivity: regionIds: " + eventRegionIds + " ---  layer:" + eventAreaLayer);
                } else {
                    mCommonTitle.setRightClick(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            goSkipCatch();
                        }
                    });
                    mFishBean = (DiscoverFishBean) getIntent().getSerializableExtra("fish_bean");
                    mFishImgPath = getIntent().getStringExtra("fish_img");
                    mFishLength = getIntent().getStringExtra("fish_length");
                    mFishWeight = getIntent().getStringExtra("fish_weight");
                    customerBackIds = getIntent().getStringExtra("customerBackIds");
                }
                break;
            case "spot":
                // Spot mode draws under a transparent status bar with dark icons and has no title
                // bar.
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .init();
                mBinding.rlTitle.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * @desc 跳过选点直接进入渔获发布
     */
    private void goSkipCatch() {
        // Builds an empty SelectorLocationInfo with its city reset. It is sent under the same
        // "location_info" key as a confirmed pick, so CatchPostActivity gets that key either way.
        Bundle bundle = new Bundle();
        SpotChooseDialog.SelectorLocationInfo locationInfo = new SpotChooseDialog.SelectorLocationInfo();
        locationInfo.resetCityInfo();
        bundle.putSerializable("location_info", locationInfo);
        goCatchActivity(bundle);
    }

    @Override
    protected void initData() {
        oldLatitude = getIntent().getDoubleExtra("nowLatitude", 0.0);
        oldLongitude = getIntent().getDoubleExtra("nowLongitude", 0.0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Without it, the @Subscribe handlers below never
        // receive city, label, fishing-ground or finish events.
        EventBus.getDefault().register(this);
        et_map_lat = findViewById(R.id.et_map_lat);
        et_map_long = findViewById(R.id.et_map_long);
        tv_search = findViewById(R.id.tv_search);
        tv_hint_text = findViewById(R.id.tv_hint_text);
        img_return_to_home = findViewById(R.id.img_return_to_home);
        img_finish = findViewById(R.id.img_finish);
        img_center = findViewById(R.id.img_center);
        mcv_show_scale = findViewById(R.id.mcv_show_scale);

        // Stays visible until the location permission, location fix or view-model callbacks call
        // hideLoadingView.
        showLoadingView();
        // On a fresh start the map fragment is created and added under the tag "com.mapbox.map".
        // After recreation the FragmentManager has restored it, so it is looked up by that tag
        // instead of being added again.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            MapboxMapOptions options = new MapboxMapOptions();
            options.attributionEnabled(false);
            options.logoEnabled(false);
            options.compassEnabled(false);
            options.tiltGesturesEnabled(false);
            options.rotateGesturesEnabled(false);
            CameraPosition.Builder builder = new CameraPosition.Builder().zoom(10);
            // -1 in either app-wide coordinate marks an unknown position, so the camera starts at
            // the default home point instead.
            if (TelrolioApp.myLocationLat != -1 && TelrolioApp.myLocationLon != -1) {
                builder = builder.target(new LatLng(TelrolioApp.myLocationLat, TelrolioApp
                        .myLocationLon));
            } else {
                builder.target(new LatLng(homeLatitude, homeLongitude));
            }
            options.camera(builder.build());
            mapFragment = MySupportMapFragment.newInstance(options);
            transaction.add(R.id.map_fishing, mapFragment, "com.mapbox.map");
            transaction.commit();
        } else {
            mapFragment = (MySupportMapFragment) getSupportFragmentManager()
                    .findFragmentByTag("com.mapbox.map");
        }
        // All map setup waits until the style has loaded. mMapboxMap is assigned only here, so
        // methods that use it (showMarker, removeMarker, getLocationSuccess, ongetCityInfoError)
        // depend on this callback having run.
        mapFragment.getMapAsync(map -> map.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
            mMapboxMap = map;
            mcv_show_scale.refreshScaleView(map);
            // With a previous point, the camera flies there, the point is shown as the field hints
            // and showMarker is flagged. Otherwise returnToHome asks for permission and locates
            // the device.
            if (oldLatitude != 0 && oldLongitude != 0) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                        .Builder().target(new LatLng(oldLatitude, oldLongitude)).zoom(10).build
                        ()));
                et_map_lat.setHint("" + oldLatitude);
                et_map_long.setHint("" + oldLongitude);
                showMarker = true;
            } else {
                returnToHome(map);
            }
            img_return_to_home.setOnClickListener(v -> returnToHome(map));
            // Picks the current map centre as a new point (mode 2) and drops the old-point marker
            // before opening the dialog.
            img_center.setOnClickListener(v -> {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder
                        ().zoom(10).build()));
                isFishingPoint = 2;
                removeMarker();
                showSpotDialog(map, AppUtil.keep2Decimal(map.getCameraPosition().target.getLatitude(), 6), AppUtil.keep2Decimal(map.getCameraPosition
                        ().target.getLongitude(), 6));
            });
            // Shows the hint 200 ms after the camera settles. The move listener hides it again, so
            // it only appears while the map is still.
            map.addOnCameraIdleListener(() -> new Handler().postDelayed(() -> tv_hint_text.setVisibility(View.VISIBLE), 200));
            // Any camera movement clears the typed coordinates and shows the live centre as hints
            // instead. This includes the animation started by tv_search, so later picks fall back
            // to the centre passed to showSpotDialog.
            map.addOnCameraMoveListener(() -> {
                et_map_lat.setText("");
                et_map_long.setText("");
                et_map_lat.setHint("" + AppUtil.keep2Decimal(map.getCameraPosition().target.getLatitude(), 6));
                et_map_long.setHint("" + AppUtil.keep2Decimal(map.getCameraPosition().target.getLongitude(),
                        6));
                mcv_show_scale.refreshScaleView(map);
                tv_hint_text.setVisibility(View.GONE);
                img_center.setVisibility(View.VISIBLE);
            });
            map.addOnMapClickListener(point -> false);
            map.setOnMarkerClickListener(marker -> true);
            // Rejects empty fields and values starting with "." before parsing, then rejects
            // anything outside the valid range. For example, "91" / "10" fails the |lat| ≤ 90
            // check, while "-45.5" / "170" moves the camera there at zoom 10.
            tv_search.setOnClickListener(v -> {
                if (TextUtils.isEmpty(et_map_lat.getText().toString().trim()) ||
                        TextUtils.isEmpty(et_map_long.getText().toString().trim()) ||
                        et_map_lat.getText().toString().trim().startsWith(".") ||
                        et_map_long.getText().toString().trim().startsWith(".")) {
                    showToast(getString(R.string.social_post_correct_latlng_toast));
                } else {
                    double latitude, longitude;
                    try {
                        latitude = Double.parseDouble(et_map_lat.getText().toString().trim());
                        longitude = Double.parseDouble(et_map_long.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        showToast(getString(R.string.social_post_correct_latlng_toast));
                        return;
                    }
                    if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                        showToast(getString(R.string.social_post_correct_latlng_toast));
                        return;
                    }
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                            .Builder().target(new LatLng(latitude, longitude)).zoom(10).build()));
                    mcv_show_scale.refreshScaleView(map);
                }
            });
            // Tapping the hint does the same as tapping the centre image: a mode-2 pick of the
            // current centre.
            tv_hint_text.setOnClickListener(view -> {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder
                        ().zoom(10).build()));
                isFishingPoint = 2;
                removeMarker();
                showSpotDialog(map, AppUtil.keep2Decimal(map.getCameraPosition().target.getLatitude(), 6), AppUtil.keep2Decimal(map.getCameraPosition
                        ().target.getLongitude(), 6));
            });
            // Must run before showMarker, because showDroneSpotList first removes every marker on
            // the map and would also remove the old-point marker.
            showDroneSpotList(map);
            showMarker();
        }));
        observeData();
    }

    private void observeData() {
        // Whether or not a city came back, the screen closes. A non-null city is first broadcast
        // as a CityChooseEvent.
        mViewModel.mDiscoverCityBean.observe(this, discoverCityBean -> {
            if (discoverCityBean != null) {
                EventBus.getDefault().post(new CityChooseEvent(discoverCityBean));
            }
            finish();
        });
        // Answer to getLocationInfo from showSpotDialog. The area name is joined as
        // "name,state,country" (for example "A,B,C") and set as both the city and the lat/lng area
        // before the dialog is shown.
        mViewModel.mLocationInfo.observe(this, spotLocationBean -> {
            hideLoadingView();
            if (spotChooseDialog != null) {
                AreaBaen areaBaen = new AreaBaen();
                areaBaen.setId(spotLocationBean.getId());
                areaBaen.setCityName(spotLocationBean.getName() + "," + spotLocationBean.getStateName() + "," + spotLocationBean.getCountryName());
                areaBaen.setStateId("" + spotLocationBean.getStateId());
                areaBaen.setCountryId(spotLocationBean.getCountryId());
                spotChooseDialog.setCity(areaBaen);
                spotChooseDialog.setLatLngArea(areaBaen);
                spotChooseDialog.show();
            }
        });
        mViewModel.mSpotLabels.observe(this, spotLabelBeans -> {
            if (spotChooseDialog != null) {
                spotChooseDialog.setLabels(spotLabelBeans);
            }
        });
        // An empty list leaves the dialog unchanged. Otherwise the first ground is preselected.
        mViewModel.mFishingGrounds.observe(this, fishingGroundItems -> {
            hideLoadingView();
            if (spotChooseDialog != null && fishingGroundItems.size() > 0) {
                spotChooseDialog.setFishingGrounds(fishingGroundItems);
                spotChooseDialog.setFishingGround(fishingGroundItems.get(0));
                spotChooseDialog.show();
            }
        });
    }


    /**
     * Uses oldLatitude/oldLongitude and needs mMapboxMap, so it is only called from inside the
     * style-loaded callback.
     */
    private void showMarker() {
        if (showMarker) {
            mMapboxMap.addMarker(new MarkerOptions().position(new LatLng(oldLatitude,
                    oldLongitude)).icon(IconFactory.getInstance(this).fromResource(R.drawable.location_selected)));
        }
    }

    // 删除原来点的图标
    private void removeMarker() {
        List<Marker> markerList = mMapboxMap.getMarkers();
        for (Marker mark : markerList) {
            // A marker is matched by longitude alone, so any marker sharing oldLongitude is
            // removed as well. Nothing is removed while the old point is zero.
            if (oldLongitude != 0 && oldLatitude != 0 && mark.getPosition().getLongitude() == oldLongitude) {
                mMapboxMap.removeMarker(mark);
            }
        }
    }

    /**
     * Clears the map and draws one marker per unpublished spot, each with the icon AppUtil picks
     * for it. The list is copied so the info-window adapter below works with this same snapshot.
     */
    private void showDroneSpotList(MapboxMap map) {
        for (Marker markerView : map.getMarkers()) {
            map.removeMarker(markerView);
        }
        List<MapSpotBean> list = new ArrayList<>(AppUtil.getUnPublishSpotList());
        for (int i = 0; i < list.size(); i++) {
            map.addMarker(new MarkerOptions().position(new LatLng(list.get(i).getPosition().
                    getLatitude(), list.get(i).getPosition().getLongitude())).icon(IconFactory.getInstance(this).fromResource(AppUtil.getSpotIcon(list.get(i)))));
        }
        map.setOnMarkerClickListener(marker -> {
            // Tapping the old-point marker is consumed and does nothing. It is matched by exact
            // latitude and longitude.
            if (marker.getPosition().getLatitude() == oldLatitude &&
                    marker.getPosition().getLongitude() == oldLongitude) {
                return true;
            } else {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder
                        ().target(new LatLng(marker.getPosition().getLatitude(), marker
                        .getPosition().getLongitude())).zoom(10).build()));
                tv_hint_text.postDelayed(() -> tv_hint_text.setVisibility(View.GONE), 1000);
                MapSpotAdapter mapSpotAdapter = new MapSpotAdapter(ChooseSpotLocationActivity.this, list, false);
                map.setInfoWindowAdapter(mapSpotAdapter);
                map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(marker.getPosition().
                        getLatitude(), marker.getPosition().getLongitude())));
                // A marker tap is a mode-1 pick. Its spot id is looked up through the adapter, and
                // the dialog gets the marker's exact coordinates, so typed fields are ignored.
                droneVersion = "Mobula";
                droneSpotId = mapSpotAdapter.getDroneSpotId(marker);
                isFishingPoint = 1;
                showSpotDialog(map, marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
                img_center.postDelayed(() -> {
                    img_center.setVisibility(View.GONE);
                    tv_hint_text.setVisibility(View.GONE);
                }, 300);
                // Returning false leaves the map's default marker-click handling in place, unlike
                // the consumed old-point tap.
                return false;
            }
        });
    }

    @Override
    protected void initClick() {
        img_finish.setOnClickListener(view -> finish());
    }

    /**
     * Called for both pick modes. The dialog itself only appears when the getLocationInfo answer
     * reaches the observer in observeData.
     */
    private void showSpotDialog(MapboxMap map, double currentLat, double currentLng) {
        new Handler().postDelayed(() -> tv_hint_text.setVisibility(View.GONE), 400);
        if (spotChooseDialog == null) {
            spotChooseDialog = new SpotChooseDialog.Builder(this)
                    .setEventRegion(eventRegionIds, eventAreaLayer)
                    .setOnLocationInfoListener(mLocationInfo -> {
                        mLocationInfo.setDroneSpotId(droneSpotId);
                        List<Marker> markerList = map.getMarkers();
                        for (Marker mark : markerList) {
                            map.removeMarker(mark);
                        }
                        new Handler().postDelayed(() -> map.snapshot(bitmap -> {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // The map image is stored as JPEG bytes at quality 60 inside the
                            // location info, which travels in the bundle.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                            mLocationInfo.setMapScreen(outputStream.toByteArray());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("location_info", mLocationInfo);
                            // In edit mode, catch and spot both return the bundle under "bundle"
                            // with RESULT_OK. Otherwise catch opens CatchPostActivity, and spot
                            // opens SpotPostActivity with the topic, if any, and closes this
                            // screen.
                            switch (form) {
                                case "catch":
                                    if (isEdit) {
                                        setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                                        finish();
                                    } else {
                                        goCatchActivity(bundle);
                                    }
                                    break;
                                case "spot":
                                    if (isEdit) {
                                        setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                                        finish();
                                    } else {
                                        bundle.putSerializable("topicBean", getIntent().getSerializableExtra("topicBean"));
                                        startActivityFinish(SpotPostActivity.class, bundle);
                                    }
                                    break;
                            }
                        }), 200);
                    })
                    .addOnDismissListener(dialog -> {
                    });
            spotChooseDialog.create();
        }
        // Except for a tapped spot marker, typed coordinates win over the passed-in ones. If parsing
        // fails, the passed-in values are kept and the finally block still hands them to the dialog.
        try {
            if (isFishingPoint != 1 && StringUtils.isNotEmpty(et_map_lat.getText().toString())) {
                currentLat = Double.parseDouble(et_map_lat.getText().toString().trim());
            }
            if (isFishingPoint != 1 && StringUtils.isNotEmpty(et_map_long.getText().toString())) {
                currentLng = Double.parseDouble(et_map_long.getText().toString().trim());
            }
            Log.d("dbg", "showSpotDialog: " + currentLat + "----" + currentLng);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            spotChooseDialog.setInfo(currentLat, currentLng);
        }
        //获取数据
        mViewModel.getLocationInfo(currentLat, currentLng);
        mViewModel.getSpotLabels();
        showLoadingView();
    }

    /**
     * @param bundle 位置信息
     * @desc 跳转渔获发布
     */
    private void goCatchActivity(Bundle bundle) {
        Log.d("dbg", "goCatchActivity: 跳转到渔获发布");
        // This activity also subscribes to CatchFinshEvent at getCatchFinshEvent, so posting it
        // finishes this screen along with any other subscriber.
        EventBus.getDefault().post(new CatchFinshEvent());
        CatchPostActivity.launch(this, bundle, mFishBean, mFishImgPath, mFishLength, mFishWeight, customerBackIds);
    }

    /**
     * The fix becomes the new home point and the field hints, so a later permission-denied return
     * also uses it.
     */
    @Override
    public void getLocationSuccess(Location location, String province, String city) {
        hideLoadingView();
        if (location != null) {
            homeLongitude = location.getLongitude();
            homeLatitude = location.getLatitude();
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(homeLatitude, homeLongitude)).zoom(10).build()));
            et_map_lat.setHint("" + homeLatitude);
            et_map_long.setHint("" + homeLongitude);
        }
    }

    private void returnToHome(MapboxMap map) {
        // mMapboxMap is what gets animated, so this must only be called after the style callback
        // has assigned it.
        if (map == null) {
            return;
        }
        // When the callback value is false, the camera goes to the home point and loading ends.
        // When it is true, the device is located.
        PermissionUtil.requestDialogLocationPermission(this, isAlreadyDined -> {
            //未获得权限，回到默认位置
            if (!isAlreadyDined) {
                mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(homeLatitude, homeLongitude)).zoom(10).build()));
                hideLoadingView();
                return;
            }

            //获得权限，获取定位
            if (locationComponent == null) {
                locationComponent = new LocationComponent(ChooseSpotLocationActivity.this, ChooseSpotLocationActivity.this);
                getLifecycle().addObserver(locationComponent);
            } else {
                locationComponent.onStart();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the privacy settings screen. A missing extra counts as visibility 1, and the
        // value is applied only if the dialog exists.
        if (resultCode == RESULT_OK && requestCode == PrivacySettingActivity.PRIVACY_REQUEST_CODE) {
            int visibility = data.getIntExtra("visibility", 1);
            if (spotChooseDialog != null) {
                spotChooseDialog.setSpotVisibility(visibility);
            }
        }
    }

    //请求失败回调
    @Override
    protected void loadFailure(String tag, int status, String message) {
        super.loadFailure(tag, status, message);
        // Only the "getCityInfo" tag gets special handling. Other failures just show the server
        // message.
        switch (tag) {
            case "getCityInfo":
                ongetCityInfoError();
                break;
            default:
                showToast(message);
                break;
        }
    }

    /**
     * @desc 获取城市信息失败时截取地图并重新获取城市信息
     */
    public void ongetCityInfoError() {
        List<Marker> markerList = mMapboxMap.getMarkers();

        for (Marker mark : markerList) {
            mMapboxMap.removeMarker(mark);
        }

        // The 200 ms delay gives the map time to redraw without markers before the snapshot.
        new Handler().postDelayed(() -> mMapboxMap.snapshot(bitmap -> {
            Intent intent = new Intent();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            intent.putExtra("bitmap", outputStream.toByteArray());
            intent.putExtra("latitude", AppUtil.keep2Decimal(mMapboxMap.getCameraPosition().target.getLatitude(), 6));
            intent.putExtra("longitude", AppUtil.keep2Decimal(mMapboxMap.getCameraPosition().target.getLongitude(), 6));
            intent.putExtra("isFishingPoint", isFishingPoint);
            intent.putExtra("time", System.currentTimeMillis());
            intent.putExtra("droneVersion", droneVersion);
            intent.putExtra("droneSpotId", droneSpotId);
            setResult(Activity.RESULT_OK, intent);
            mViewModel.getCityInfo(AppUtil.keep2Decimal(mMapboxMap.getCameraPosition().target.getLatitude(), 6), AppUtil.keep2Decimal(mMapboxMap.getCameraPosition().target.getLongitude(), 6));
        }), 200);
    }

    //选择的城市
    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent event) {
        // The incoming AreaBaen is changed in place, with its name joined as "city,state,country"
        // to match the format built in observeData. This handler uses the default thread mode, so
        // it runs on the posting thread.
        if (event.getMessage() != null && spotChooseDialog != null) {
            AreaBaen message = event.getMessage();
            message.setCityName(message.getCityName() + "," + message.getStateName()
                    + "," + message.getCountryName());
            spotChooseDialog.setCity(message);
        }
    }

    @Subscribe
    public void onChooseLabelEvent(SpotLabelEvent event) {
        Log.d("dbg", "onChooseLabelEvent: ");
        if (event.getMessage() != null && spotChooseDialog != null) {
            // The position from the event tells the dialog which label slot to fill.
            spotChooseDialog.setMoreLabel(event.getMessage(), event.getPos());
        }

    }

    @Subscribe
    public void onChooseFishingGroundEvent(FishGroundChooseEvent event) {
        if (event.getMessage() != null && spotChooseDialog != null) {
            spotChooseDialog.setFishingGround(event.getMessage());
        }
    }

    /**
     * Delivered on the main thread. It also fires for the event this activity posts in
     * goCatchActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCatchFinshEvent(CatchFinshEvent event) {
        finish();
    }


}
