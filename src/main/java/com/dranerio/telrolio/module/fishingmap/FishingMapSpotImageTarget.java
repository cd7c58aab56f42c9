/*
 * Glide target: once a bitmap has loaded, it registers the bitmap in the map's current style under
 * the spot image id, so any symbol layer using that id can draw it.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class FishingMapSpotImageTarget extends SimpleTarget<Bitmap> {

    final FishingMapFragment fragment;

    FishingMapSpotImageTarget(FishingMapFragment fishingMapFragment){
        this.fragment = fishingMapFragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        fragment.mMapboxMap.getStyle().addImage(FishingMapUtil.FishMapLayerId.SPOT_IMAGE_ID, resource);
    }
}
