/*
 * Collects store features from an RxJava stream into the fragment's list. On completion, it
 * publishes the whole list to the store GeoJSON source.
 */
package com.dranerio.telrolio.module.fishingmap;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class FishingMapStoreObserver implements Observer<Feature> {

    final FishingMapFragment fragment;

    FishingMapStoreObserver(FishingMapFragment fishingMapFragment) {
        this.fragment = fishingMapFragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Feature t) {
        // Nothing here clears the list, so earlier features stay unless the fragment empties it.
        fragment.storeFeatureList.add(t);
    }

    /**
     * An error ends the stream without onComplete, so the source keeps its old data.
     */
    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {
        fragment.storeSource.setGeoJson(FeatureCollection.fromFeatures(fragment.storeFeatureList));
    }
}
