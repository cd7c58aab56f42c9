/*
 * Hosts a Mapbox MapView inside an AndroidX fragment, building it in onCreateView from resolved
 * options and forwarding the fragment lifecycle callbacks to the matching MapView calls. A
 * map-ready callback passed to getMapAsync before the view exists is stored and registered in
 * onViewCreated, right after map.onCreate. Once the view exists, the callback goes straight to the
 * MapView. The public map field is null until onCreateView runs, so the forwarding methods rely on
 * the view having been created.
 */
package com.dranerio.telrolio.module.spot;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.utils.MapFragmentUtils;

public class MySupportMapFragment extends Fragment {
    public static final String TAG = "wumap";
    /**
     * Holds only the latest callback passed while there was no view, since a second early call
     * overwrites it; it is registered once, in onViewCreated.
     */
    private OnMapReadyCallback onMapReadyCallback;
    /**
     * Assigned a new MapView on each onCreateView and null before the first one.
     */
    public MapView map;

    public static MySupportMapFragment newInstance() {
        return new MySupportMapFragment();
    }

    public static MySupportMapFragment newInstance(MapboxMapOptions options) {
        MySupportMapFragment mapFragment = new MySupportMapFragment();
        // The options are stored as fragment arguments, so onCreateView sees non-null arguments
        // and keeps the caller's camera instead of the default.
        mapFragment.setArguments(MapFragmentUtils.createFragmentArgs(options));
        return mapFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Context context = inflater.getContext();
        // Options come from the fragment arguments, or from the inflater context's attributes when
        // none were given. Attribution, logo, compass, tilt
        // and rotate are then switched off. Without arguments the camera starts at a fixed target
        // at zoom 10.
        MapboxMapOptions options = MapFragmentUtils.resolveArgs(context, getArguments());
        options.attributionEnabled(false);
        options.logoEnabled(false);
        options.compassEnabled(false);
        options.tiltGesturesEnabled(false);
        options.rotateGesturesEnabled(false);
        // Only newInstance() without options leaves the arguments null, and only then is the
        // default camera target at zoom 10 applied.
        if (getArguments() == null) {
            options.camera(new CameraPosition.Builder()
                    .target(new LatLng(-36.835745, 174.770356))
                    .zoom(10.0)
                    .build());
        }

        map = new MapView(context, options);
        return map;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView gets the saved state through onCreate before the stored callback is queued
        // on it.
        map.onCreate(savedInstanceState);
        if (onMapReadyCallback != null) {
            map.getMapAsync(onMapReadyCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        map.onStart();
        Log.d(TAG, "onStart: ");

    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        map.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        map.onLowMemory();
        Log.d(TAG, "onLowMemory: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the fragment's view, because onCreateView builds
        // a fresh MapView whenever the view is rebuilt.
        map.onDestroy();
        Log.d(TAG, "onDestroyView: ");
    }

    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        // With no view (before onCreateView or after onDestroyView), the callback is kept and only
        // runs if a view is later created.
        if (getView() == null) {
            this.onMapReadyCallback = onMapReadyCallback;
        } else {
            map.getMapAsync(onMapReadyCallback);
        }
    }

    public MapView getMapView() {
        return map;
    }
}
