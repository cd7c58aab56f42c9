/*
 * Lets the user pick a fishing ground from a map and a list for a post, and hands the pick back by
 * posting a FishGroundChooseEvent on the EventBus before closing. initView reads the extras, and
 * initViewData wires the list, the search field and the map. Once the map is ready, observeData
 * subscribes to the view model and the style loads. It then queries around the passed position or,
 * without one, around the device location once permission is granted. Each list emitted by the
 * view model becomes markers plus list rows headed by a "don't choose" placeholder. The MapView is
 * driven by forwarding every activity lifecycle callback to it.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.databinding.ActivityChooseFishingGroundBinding;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseFishingGroundActivity extends BaseVMActivity<ActivityChooseFishingGroundBinding, ChooseFishingGroundViewModel>
        implements LocationComponent.GetLocationListener {

    /**
     * Query parameters shared by every ground request; a "latitude" key means a request with
     * coordinates was already made, which stops getLocationSuccess from sending a second one. The
     * view model also writes "customerId" into this map.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    private CommonTitle commonTitle;
    private MapboxMap mMapboxMap;
    /**
     * -1 marks "no position" for both lat and lon; they are overwritten when the device location
     * arrives.
     */
    private double lat;
    private double lon;
    private LocationComponent locationComponent;
    private FishGroundAdapter mFishGroundAdapter;
    private FishingGround mFishingGround;

    /**
     * Request code 200 is the same code the search screen uses; onActivityResult only looks at
     * code 200. The "fishingGroundList" extra carries a single previously chosen ground, used only
     * to decide whether the placeholder row starts ticked.
     */
    public static void launch(Activity activity, double lat, double lon, FishingGround fishingGround) {
        activity.startActivityForResult(new Intent(activity, ChooseFishingGroundActivity.class)
                .putExtra("lat", lat)
                .putExtra("lon", lon)
                .putExtra("fishingGroundList", fishingGround), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox MapView needs onCreate here and each later lifecycle call forwarded below to
        // render and to release its resources.
        mBinding.mapViewCatch.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back
                , getString(R.string.social_post_map_select_fishing_water_title), Integer.valueOf(0), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A missing extra defaults to -1, so a coordinate of exactly -1 counts as absent as well.
        lat = getIntent().getDoubleExtra("lat", -1);
        lon = getIntent().getDoubleExtra("lon", -1);
        mFishingGround = (FishingGround) getIntent().getSerializableExtra("fishingGroundList");
        initViewData();
    }

    private void initViewData() {

        mBinding.viewMap.setNestedScrollView(mBinding.scrollView);
        mFishGroundAdapter = new FishGroundAdapter();
        mBinding.rlvGround.setLayoutManager(new LinearLayoutManager(ChooseFishingGroundActivity.this));
        mBinding.rlvGround.setAdapter(mFishGroundAdapter);
        // Row 0 is always the placeholder. Picking it ticks it and sends it with an empty name,
        // while any other row sends the ground exactly as loaded.
        mFishGroundAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                mFishGroundAdapter.getData().get(0).setCheck(true);
                mFishGroundAdapter.notifyDataSetChanged();
                FishingGround fishingGround = mFishGroundAdapter.getData().get(position);
                fishingGround.setName("");
                callbackfishground(fishingGround);
            } else {
                callbackfishground(mFishGroundAdapter.getData().get(position));
            }

        });

        // The search screen is started for a result; when it returns RESULT_OK after a pick,
        // onActivityResult closes this screen as well.
        mBinding.etCommonSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ChooseFishingGroundSearchActivity.launch(ChooseFishingGroundActivity.this
                        , lat, lon);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });

        mBinding.mapViewCatch.getMapAsync(
                mapboxMap -> {
                    mMapboxMap = mapboxMap;
                    // The observer is registered only after mMapboxMap is set, because every
                    // emission adds markers to it.
                    observeData();
                    mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {

                        // A passed position is used directly: the camera moves there at zoom 10
                        // and a type 0 request fills mFishingGrounds.
                        if (lat != -1 && lon != -1) {
                            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                    new CameraPosition.Builder()
                                            .target(new LatLng(lat, lon))
                                            .zoom(10)
                                            .build()));
                            queryMap.put("longitude", lon);
                            queryMap.put("latitude", lat);
                            mViewModel.getFishingGround(0, queryMap);
                        } else {
                            // With no usable position, fall back to the device location, which
                            // needs the location permission. The grounds are requested once it arrives;
                            // until then the list holds only the placeholder.
                            mViewModel.mFishingGrounds.setValue(new ArrayList<>());
                            returnToHome(mapboxMap);
                        }
                    });

                    // Markers carry their ground as JSON in the snippet; the info window shows the
                    // parsed name, and tapping it parses the same JSON and returns that ground. A
                    // marker with an empty snippet is ignored.
                    mMapboxMap.setInfoWindowAdapter(new FishGroundInfoWindowAdapter(ChooseFishingGroundActivity.this));
                    mapboxMap.setOnInfoWindowClickListener(new MapboxMap.OnInfoWindowClickListener() {
                        @Override
                        public boolean onInfoWindowClick(@NonNull Marker marker) {
                            if (!StringUtils.isEmpty(marker.getSnippet())) {
                                FishingGround fishingGround = GsonUtils.fromJson(marker.getSnippet(), FishingGround.class);
                                callbackfishground(fishingGround);
                            }
                            return false;
                        }
                    });
                }
        );
    }

    /**
     * The choice is delivered only through the event bus, not through setResult, and then this
     * screen closes.
     */
    void callbackfishground(FishingGround fishingGround) {
        EventBus.getDefault().post(new FishGroundChooseEvent(fishingGround));
        finish();
    }

    private void observeData() {

        // Each ground becomes a marker whose position comes from Double.valueOf on its latitude
        // and longitude, whose snippet is the whole ground as JSON, and whose icon is the free one
        // when isCharge is 0 and the paid one otherwise.
        mViewModel.mFishingGrounds.observe(ChooseFishingGroundActivity.this, fishingGrounds -> {
            List<MarkerOptions> markerOptions = new ArrayList<>();
            for (FishingGround ground : fishingGrounds) {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(Double.valueOf(ground.getLatitude())
                                , Double.valueOf(ground.getLongitude())))
                        .setSnippet(GsonUtils.toJson(ground))
                        .icon(IconFactory.getInstance(ChooseFishingGroundActivity.this)
                                .fromResource(ground.getIsCharge() == 0 ? R.drawable.ic_map_free
                                        : R.drawable.ic_map_unfree));

                markerOptions.add(options);
            }
            mMapboxMap.addMarkers(markerOptions);

            // The placeholder is ticked only when no ground with an id was passed in. It is
            // inserted at index 0 of a copy of the emitted list, which pushes every real ground down
            // by one position.
            FishingGround temp = new FishingGround();
            temp.setName(getString(R.string.social_feed_dont_choose_fishing_water));
            if (mFishingGround == null || StringUtils.isEmpty(mFishingGround.getId())) {
                temp.setCheck(true);
            }
            // The placeholder goes into a copy, so the list held by the LiveData is left
            // unchanged.
            List<FishingGround> groundList = new ArrayList<>(fishingGrounds);
            groundList.add(0, temp);
            mFishGroundAdapter.setList(groundList);
        });

    }

    /**
     * On grant, the first call creates a LocationComponent reporting to this activity and attaches
     * it to the lifecycle; later grants restart the existing one through onStart. On denial
     * nothing happens, and the list keeps only the placeholder.
     */
    private void returnToHome(MapboxMap mapboxMap) {
        if (mapboxMap == null) {
            return;
        }

        PermissionUtil.requestDialogLocationPermission(ChooseFishingGroundActivity.this, granted -> {
            if (granted) {
                if (locationComponent == null) {
                    locationComponent = new LocationComponent(ChooseFishingGroundActivity.this,
                            ChooseFishingGroundActivity.this);
                    getLifecycle().addObserver(locationComponent);
                } else {
                    locationComponent.onStart();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The search screen already posted the event before returning RESULT_OK, so this screen
        // only has to close.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.mapViewCatch.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapViewCatch.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapViewCatch.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapViewCatch.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapViewCatch.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapViewCatch.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapViewCatch.onDestroy();
    }

    @Override
    protected void loadFailure(String stateTag, int code, String msg) {
        super.loadFailure(stateTag, code, msg);
        showToast(msg);
    }

    @Override
    public void getLocationSuccess(Location location, String locationProvider, String address) {

        if (location != null) {
            lon = location.getLongitude();
            lat = location.getLatitude();

            if (!queryMap.containsKey("latitude")) {
                queryMap.put("longitude", lon);
                queryMap.put("latitude", lat);
                mViewModel.getFishingGround(0, queryMap);
            }

            mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder()
                            .target(new LatLng(lat, lon))
                            .zoom(10)
                            .build()));
        }

    }

    /**
     * Row 0 shows no distance and a tick only when checked. Every other row hides the tick and
     * shows distance plus "km", so a distance of 3.5 reads "3.5km".
     */
    private class FishGroundAdapter extends BaseQuickAdapter<FishingGround, BaseViewHolder> {

        public FishGroundAdapter() {
            super(R.layout.item_fishing_ground_map);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FishingGround item) {

            helper.setText(R.id.tv_name, item.getName());
            // The tick is hidden first because row views are reused and could still show a tick
            // from an earlier bind.
            helper.setGone(R.id.iv_check, true);

            if (helper.getPosition() == 0) {
                helper.setText(R.id.tv_distance, "");
                if (item.isCheck()) {
                    helper.setGone(R.id.iv_check, false);
                }
            } else {
                helper.setText(R.id.tv_distance, item.getDistance() + "km");
            }

        }
    }

    /**
     * A fresh view is inflated for each marker; when the snippet is empty, the layout's own text
     * stays unchanged.
     */
    private class FishGroundInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {
        private Context mContext;

        public FishGroundInfoWindowAdapter(Context context) {
            mContext = context;
        }

        @Override
        public View getInfoWindow(@NonNull Marker marker) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fishground_info_window, null);
            TextView txtInfoWindow = view.findViewById(R.id.tv_infoWindow_name);
            if (!StringUtils.isEmpty(marker.getSnippet())) {
                FishingGround fishingGround = GsonUtils.fromJson(marker.getSnippet(), FishingGround.class);
                txtInfoWindow.setText(fishingGround.getName());
            }

            return view;
        }

    }

}
