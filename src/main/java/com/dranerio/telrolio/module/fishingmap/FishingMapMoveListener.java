/*
 * Handles map drags for the fishing-map fragment. A drag start hides the info cards and shows the
 * centre image. A drag end stores the new camera centre, re-posts the delayed centre-image task
 * and, when zoomed in far enough, reloads map data.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.util.AppUtil;

class FishingMapMoveListener implements MapboxMap.OnMoveListener {

    final FishingMapFragment fragment;
    final MapboxMap mapboxMap;

    FishingMapMoveListener(FishingMapFragment fishingMapFragment, MapboxMap myMapboxMap){
        this.fragment = fishingMapFragment;
        this.mapboxMap = myMapboxMap;
    }

    @Override
    public void onMoveBegin(@NonNull MoveGestureDetector detector) {
        Log.d("wu", "onMoveBegin: ");
        // Removing the pending runnable stops one posted by an earlier drag end from firing
        // mid-drag.
        fragment.mHandler.removeCallbacks(fragment.imgCenterRunnable);
        fragment.mBinding.imgCenter.setVisibility(View.VISIBLE);

        fragment.hideMapGroundCard();
        fragment.hidePointInfo();
        fragment.hideMapStoreCard();
    }

    @Override
    public void onMove(@NonNull MoveGestureDetector detector) {
        
    }

    @Override
    public void onMoveEnd(@NonNull MoveGestureDetector detector) {
        Log.d("wu", "onMoveEnd: ");
        // The camera target is stored rounded to six decimals through keep2Decimal.
        fragment.homeLatitude = AppUtil.keep2Decimal(mapboxMap.getCameraPosition().target.getLatitude(), 6);
        fragment.homeLongitude = AppUtil.keep2Decimal(mapboxMap.getCameraPosition().target.getLongitude(),  6);

        fragment.mHandler.postDelayed(fragment.imgCenterRunnable, 1000);

        // Loads only when zoom exceeds 8; at zoom 8 or below, the drag ends without a request.
        if (fragment.mMapboxMap.getCameraPosition().zoom > 8){
            //移动后加载钓点数据
            fragment.loadMapData();
        }
    }
}
