/*
 * Draws the recorded spots of one fish as circles on a Mapbox map nested in this fragment.
 * onCreate takes the FishDetailBean from the arguments, and lazyInit passes it to showSpotInMap.
 * showSpotInMap finds or adds a child MySupportMapFragment and waits for the map and its style to
 * load. Only then does it add an empty GeoJSON source, fill it with one point per spot, move the
 * camera over them and add a circle layer. mMapboxMap is assigned inside that style callback, so
 * getMapboxMap returns null until the style has loaded.
 */
package com.dranerio.telrolio.module.explore.fish;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.databinding.FragmentChooseMapBinding;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;

import java.util.ArrayList;
import java.util.List;

public class FishAreaMapFragment extends BaseVMFragment<FragmentChooseMapBinding, NoViewModel> {

  /**
   * Callers should allow for null here, since the field is filled asynchronously once the map
   * style has loaded, not during fragment creation.
   */
  public MapboxMap getMapboxMap() {
    return mMapboxMap;
  }

  private MapboxMap mMapboxMap;

  /**
   * The bean travels in the arguments bundle so it is restored with the fragment. onCreate reads
   * it back under the same "fishDetail" key.
   */
  public static FishAreaMapFragment newInstance(FishDetailBean fishDetailBean) {
    FishAreaMapFragment chooseMapFragment = new FishAreaMapFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("fishDetail", fishDetailBean);
    chooseMapFragment.setArguments(arguments);
    return chooseMapFragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      mFishDetailBean = (FishDetailBean) bundle.getSerializable("fishDetail");
    }
  }

  /**
   * Depends on onCreate having already stored mFishDetailBean from the arguments.
   */
  @Override protected void lazyInit() {
    showSpotInMap(mFishDetailBean);
  }

  /**
   * The same id is given to the GeoJsonSource and to the CircleLayer, which is how the layer knows
   * which features to draw.
   */
  private static final String POINT_SOURCE_ID = "point-source-id";

  private MySupportMapFragment mapFragment;
  private FishDetailBean mFishDetailBean;

  private void showSpotInMap(FishDetailBean fishDetailBean) {
    // The child manager may have restored a map fragment after recreation; reusing it keeps two
    // maps from being added to R.id.fl_map.
    if (mapFragment == null) {
      mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
    }
    if (mapFragment == null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The map is created with attribution, logo and compass hidden, tilt and rotate gestures
      // off, and the camera at zoom 0 until the spots move it.
      MapboxMapOptions options = new MapboxMapOptions();
      options.attributionEnabled(false);
      options.logoEnabled(false);
      options.compassEnabled(false);
      options.tiltGesturesEnabled(false);
      options.rotateGesturesEnabled(false);
      options.camera(new CameraPosition.Builder().zoom(0).build());
      mapFragment = MySupportMapFragment.newInstance(options);
      transaction.add(R.id.fl_map, mapFragment, "com.mapbox.map");
      transaction.commit();
    } else {
      mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
    }

    // Both callbacks run later: nothing is drawn until the map is ready and the streets style has
    // finished loading, since sources and layers are added to the loaded style.
    mapFragment.getMapAsync(mapboxMap -> {
      String key = "mapbox://styles/mapbox/streets-v11";
      mapboxMap.setStyle(key, style -> {
        // 存起来
        mMapboxMap = mapboxMap;
        // 初始化数据
        FeatureCollection collection = FeatureCollection.fromFeatures(new Feature[] {});
        // The source is added empty before the spot check, so a fish with no spots returns with
        // the source in place but no layer and nothing drawn.
        GeoJsonSource source = new GeoJsonSource(POINT_SOURCE_ID, collection);
        style.addSource(source);

        if (fishDetailBean.getSpotList() == null || fishDetailBean.getSpotList().size() == 0) {
          return;
        }

        List<Feature> featureList = new ArrayList<>();
        List<LatLng> points = new ArrayList<>();
        for (FishDetailBean.SpotListBean spot : fishDetailBean.getSpotList()) {
          Feature feature =
              Feature.fromGeometry(Point.fromLngLat(spot.getLongitude(), spot.getLatitude()));
          // Each feature also carries its coordinates as string properties. Point.fromLngLat takes
          // longitude first, while LatLng below takes latitude first.
          feature.addStringProperty("lat", "" + spot.getLatitude());
          feature.addStringProperty("lng", "" + spot.getLongitude());
          featureList.add(feature);
          points.add(new LatLng(spot.getLatitude(), spot.getLongitude()));
        }

        // 缩放
        if (points.size() > 1) {
          // With two or more spots the camera fits their bounding box with 100 pixels of padding.
          // For example, spots at lat 10, lng 20 and lat 12, lng 24 give bounds spanning lat 10 to
          // 12 and lng 20 to 24.
          mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
              .includes(points)
              .build(), 100));
        } else if (points.size() == 1) {
          // A single spot gives a bounding box with no size, so the camera just pans there and
          // keeps its current zoom.
          mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(points.get(0)));
        }
        source.setGeoJson(FeatureCollection.fromFeatures(featureList));

        // The layer "point_circle" draws every feature of the point source as a circle of radius 6
        // in one fixed color. It is added last, after the source already holds the features.
        CircleLayer customModel = new CircleLayer("point_circle", POINT_SOURCE_ID);
        customModel.setProperties(visibility("visible"), circleRadius(6f), circleColor("#D31D09"));
        // 将图层添加到地图中
        style.addLayer(customModel);
      });
    });
  }
}
