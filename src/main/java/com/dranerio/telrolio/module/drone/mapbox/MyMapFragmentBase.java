/*
 * Hosts a Mapbox MapView as the fragment's view and forwards the fragment lifecycle calls to it.
 * newInstance stores the map options in the arguments, and onCreateView resolves them into a new
 * MapView assigned to the public map field. onViewCreated starts that view and hands it any
 * callback that getMapAsync kept while no view existed.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.utils.MapFragmentUtils;

/**
 * A MapView built from the options given to newInstance, as the fragment's whole view. A map
 * callback asked for before the view exists waits until onViewCreated.
 */
public class MyMapFragmentBase extends Fragment {
    private OnMapReadyCallback onMapReadyCallback;
    public MapView map;

    public static MyMapFragmentBase newInstance(MapboxMapOptions options) {
        MyMapFragmentBase mapFragment = new MyMapFragmentBase();
        // The options travel in the arguments bundle, which survives fragment recreation, so a
        // recreated fragment rebuilds the same map.
        mapFragment.setArguments(MapFragmentUtils.createFragmentArgs(options));
        return mapFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        map = new MapView(context, MapFragmentUtils.resolveArgs(context, getArguments()));
        return map;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView gets its create call, with the saved state, before any kept callback is
        // attached to it.
        map.onCreate(savedInstanceState);
        if (onMapReadyCallback != null) {
            map.getMapAsync(onMapReadyCallback);
        }
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        // Before onCreateView there is no view, so the callback waits in a field for
        // onViewCreated; a second early call replaces the first.
        if (map == null) {
            onMapReadyCallback = callback;
        } else {
            map.getMapAsync(callback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because this may be called when no MapView has been created.
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        map.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null) {
            map.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed with the fragment's view, not with the fragment itself.
        map.onDestroy();
    }
}
