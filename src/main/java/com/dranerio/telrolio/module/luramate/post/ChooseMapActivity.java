/*
 * Lets the user drag a Mapbox map to pick a position and returns it as an image. The camera flies
 * to the coordinates passed to launch, and a centre image bounces each time the camera settles.
 * Confirming takes a snapshot of the map, compresses it to JPEG and posts it on the default
 * EventBus as a SnapShotEvent together with the camera target. The activity then closes. Each
 * activity lifecycle callback is forwarded to the map view.
 */
package com.dranerio.telrolio.module.luramate.post;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityChooseMapBinding;
import com.dranerio.telrolio.event.SnapShotEvent;
import com.dranerio.telrolio.util.AppUtil;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:移动拖动地图选择经纬度
 */
@Deprecated
public class ChooseMapActivity extends BindBaseActivity<ActivityChooseMapBinding> {
    private double lat, lng;
    /**
     * Set only once the map style has loaded; until then getSnapShot returns without doing
     * anything.
     */
    private MapboxMap mMapboxMap;
    private ObjectAnimator animator;

    public static void launch(Context context, double Latitude, double Longitude) {
        Intent intent = new Intent(context, ChooseMapActivity.class);
        intent.putExtra("lat", Latitude);
        intent.putExtra("lng", Longitude);
        context.startActivity(intent);

    }

    @Override
    protected void setStatusBar(boolean lightStatusBar) {
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initData() {
        // A missing extra becomes 0 for either coordinate.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Bounce of the centre image: it rises 60 pixels and falls back over 500 ms at constant
        // speed.
        animator = ObjectAnimator.ofFloat(mBinding.imgCenter, "translationY", 0, -60f, 0f).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        mBinding.mapView.onCreate(savedInstanceState);
        mBinding.mapView.getMapAsync(mapboxMap -> {
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                this.mMapboxMap = mapboxMap;
                // The camera moves to the start position over 2000 ms, and the centre image fades
                // in at 1200 ms, partway through that flight.
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(new LatLng(lat, lng)))
                        .build()),2000);
                new Handler().postDelayed(() -> ObjectAnimator.ofFloat(mBinding.imgCenter, "alpha", 0, 1.f).start(), 1200);
                // The idle event fires after every camera move, so each drag ends with a bounce;
                // the isRunning check keeps a new idle event from restarting a bounce midway.
                mapboxMap.addOnCameraIdleListener(() -> {
                    if (!animator.isRunning())
                        animator.start();
                });
            });
        });

    }

    @Override
    protected void initClick() {
        mBinding.imgFinish.setOnClickListener(view -> finish());
        mBinding.imgConfirm.setOnClickListener(view -> getSnapShot());
    }

    private void getSnapShot() {
        if (mMapboxMap == null) return;
        mMapboxMap.snapshot(bitmap -> {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap map = AppUtil.resizeBitmap(bitmap);
            // The resized bitmap is written as JPEG at quality 60 out of 100 into the in-memory
            // stream.
            map.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] bytes = baos.toByteArray();
            // The camera target is read when the snapshot arrives, so the reported position is the
            // one shown in the captured image.
            EventBus.getDefault().post(new SnapShotEvent(bytes, mMapboxMap.getCameraPosition().target));
            finish();
        });
    }

    /**
     * MapView needs each activity lifecycle callback forwarded; this and the overrides below call
     * super and then the matching map view method.
     */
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
        // Saving map state here pairs with onCreate(savedInstanceState) in initView, which
        // restores it.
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
    protected void initToolBar() {

    }
}
