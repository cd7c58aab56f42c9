/*
 * Shows a full-screen Mapbox map of the signed-in user's spots. Once the map style has loaded, the
 * map is stored and the spot list is requested. The presenter answers through showMySpotList or
 * showMySpotError. Both centre the camera, and on success one marker per spot is added as its icon
 * image finishes loading. Tapping a marker opens the matching spot's detail screen, and each
 * activity lifecycle callback is forwarded to the MapView so it can manage its rendering and
 * resources.
 */
package com.dranerio.telrolio.module.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.MySpotBean;
import com.dranerio.telrolio.databinding.ActivityPersonMapBinding;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName PersonMapActivity
 * @Description 个人地图界面
 */
public class PersonMapActivity extends BindBaseActivity<ActivityPersonMapBinding>
        implements ISocialContract.MySpotView {


    /**
     * Set only inside the style-loaded callback. The spot request is issued after that assignment,
     * so the presenter callbacks that use this field run with a non-null map.
     */
    private MapboxMap mMapboxMap;
    private ISocialContract.Presenter mPresenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar(boolean isLight) {
        // Ignores the requested isLight and always passes false, then hides the system status bar.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initToolBar() {
        mPresenter = new SocialPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new SocialPresenter(this);
        //初始化地图
        mBinding.mapView.onCreate(savedInstanceState);

        mBinding.mapView.getMapAsync(mapboxMap ->
                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                    mMapboxMap = mapboxMap;
                    mPresenter.getMySpotList(SpUtil.getToken(), SpUtil.getCustomerId());
                }));
    }

    @Override
    protected void initClick() {
        // The close and zoom buttons both just leave the screen.
        mBinding.imgFinish.setOnClickListener(v -> {
            onBackPressed();
        });

        mBinding.imgZoomMap.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }

    @Override
    public void showMySpotList(List<MySpotBean> data) {
        showLocation(data);
        showSpotIcon(data);
    }

    @Override
    public void showMySpotError() {
        // On failure the camera still moves, using the stored location, and no markers are added.
        showLocation(new ArrayList<>());
    }

    //地图显示用户位置
    private void showLocation(List<MySpotBean> data) {
        // 创建一个 CameraPosition.Builder，以便设置所需的字段可以很容易地从默认值更新。
        double latitude;
        double longitude;
        // With no spots, the camera centres on the "user_lat" and "user_lng" values saved in
        // SpUtil, and an empty stored value becomes 0, so with neither saved it goes to 0, 0.
        // Otherwise the first spot in the list is the centre.
        if (data.size() == 0) {
            latitude = Double.parseDouble(TextUtils.isEmpty(SpUtil.getInstance().getString("user_lat")) ? "0" : SpUtil.getInstance().getString("user_lat"));
            longitude = Double.parseDouble(TextUtils.isEmpty(SpUtil.getInstance().getString("user_lng")) ? "0" : SpUtil.getInstance().getString("user_lng"));
        } else {
            MySpotBean mySpotBean = data.get(0);
            latitude = mySpotBean.getLatitude();
            longitude = mySpotBean.getLongitude();
        }
        // Zoom 7 is fixed whichever centre is used.
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude)) // 改变中心位置
                .zoom(7) // 设置地图缩放
                .build(); // 创建camerposition对象

        // 设置相应camera的位置
        mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    //添加渔获点
    private void showSpotIcon(List<MySpotBean> data) {
        for (MySpotBean spotBean : data) {
            // Each marker is added only inside onResourceReady, so markers appear asynchronously
            // in load order, and a spot whose image never loads gets no marker.
            MarkerOptions markerOptions = new MarkerOptions().position(
                    new LatLng(spotBean.getLatitude(), spotBean.getLongitude()));

            // Spots with a label picture load it scaled to 24 dp, with the default label as
            // placeholder; the others use the default label drawable at the same size.
            if (StringUtils.isNotEmpty(spotBean.getLabelPic())) {
                Glide.with(this).asBitmap().load(spotBean.getLabelPic())
                        .override(LengthUtil.dp2px(this, 24))
                        .apply(new RequestOptions().placeholder(R.drawable.ic_map_normal_lable))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                IconFactory iconFactory = IconFactory.getInstance(PersonMapActivity.this);
                                Icon icon = iconFactory.fromBitmap(resource);
                                markerOptions.icon(icon);
                                mMapboxMap.addMarker(markerOptions);
                            }
                        });
            } else {
                Glide.with(this).asBitmap().load(R.drawable.ic_map_normal_lable)
                        .override(LengthUtil.dp2px(this, 24))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                IconFactory iconFactory = IconFactory.getInstance(PersonMapActivity.this);
                                Icon icon = iconFactory.fromBitmap(resource);
                                markerOptions.icon(icon);
                                mMapboxMap.addMarker(markerOptions);
                            }
                        });
            }
        }

        // Markers are matched back to spots by exact latitude and longitude equality, and the
        // first matching spot is opened. Two spots at identical coordinates therefore both open
        // the first one.
        mMapboxMap.setOnMarkerClickListener(marker -> {
            for (MySpotBean spotBean : data) {
                if (spotBean.getLatitude() == marker.getPosition().getLatitude() &&
                        spotBean.getLongitude() == marker.getPosition().getLongitude()) {
                    SpotDetailActivity.launch(this, spotBean.getSpotId());
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so Mapbox's default marker-click
            // handling still runs.
            return false;
        });
    }
}
