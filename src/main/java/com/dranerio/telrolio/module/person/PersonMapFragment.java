/*
 * Shows the user's own spots as markers on an embedded Mapbox map. onViewCreated adds the child
 * map fragment, or finds it again after recreation. lazyInit waits for the map and its style,
 * keeps the map, then asks the presenter for the spot list. The presenter answers through
 * showMySpotList or showMySpotError, which centre the camera and, on success, place one marker per
 * spot. refreshData clears the markers and asks again, and the lifecycle overrides pass each
 * callback on to the child fragment's map whenever it exists.
 */
package com.dranerio.telrolio.module.person;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.MySpotBean;
import com.dranerio.telrolio.databinding.FragmentPersonMapBinding;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的渔点地图展示
 **/
public class PersonMapFragment extends BaseVMFragment<FragmentPersonMapBinding, NoViewModel> implements ISocialContract.MySpotView {
    /**
     * Child fragment holding the map, set by addMap from onViewCreated; lazyInit calls getMapAsync
     * on it, so it must already be set by then.
     */
    private MySupportMapFragment mapFragment;
    private ISocialContract.Presenter mPresenter;
    /**
     * Camera target from the latest showLocation call; it stays null until a spot response or
     * error arrives, and the zoom button does nothing while it is null.
     */
    private com.mapbox.mapboxsdk.geometry.LatLng latLng;
    /**
     * Assigned only once the style has loaded; refreshData returns early while it is still null.
     */
    private MapboxMap mMapboxMap;

    public static PersonMapFragment newInstance() {
        return new PersonMapFragment();
    }

    @Override
    protected void initView(View view) {
        mPresenter = new SocialPresenter(this);
    }

    @Override
    protected void lazyInit() {
        Log.d("devlog","PersonMapFragment lazyInit: " );
        // The map callback first loads the street style. The map is stored and the spot list
        // requested only inside the style callback, so showLocation and showSpotIcon, which use
        // mMapboxMap, never run before the style is ready.
        mapFragment.getMapAsync((MapboxMap mapboxMap) -> {
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                mMapboxMap = mapboxMap;
                mPresenter.getMySpotList(SpUtil.getToken(), SpUtil.getCustomerId());
            });
        });
    }

    @Override
    protected void initClick() {
        // Opens the full-screen map activity only after showLocation has set latLng, that is, once
        // the spot request has answered.
        mBinding.imgZoomMap.setOnClickListener(v -> {
            if (latLng != null) {
                PersonMapActivity.launch(getActivity());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addMap(savedInstanceState);
    }

    private void addMap(Bundle savedInstanceState) {
        // A null bundle means first creation, so the map fragment is built and added. After
        // recreation the child fragment manager restores the fragment itself, so it is looked up
        // by the same tag instead of being added a second time into the same container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            MapboxMapOptions options = new MapboxMapOptions();
            options.attributionEnabled(false);
            options.logoEnabled(false);
            options.compassEnabled(false);
            options.tiltGesturesEnabled(false);
            options.rotateGesturesEnabled(false);
            // Initial zoom 10 with no target; showLocation later moves the camera to the real
            // position at zoom 7.
            CameraPosition position = new CameraPosition.Builder()
                    .zoom(10)
                    .build();
            options.camera(position);
            mapFragment = MySupportMapFragment.newInstance(options);
            // This tag must match the findFragmentByTag lookup in the recreation branch.
            transaction.add(R.id.map_fishing, mapFragment, "com.mapbox.map");
            transaction.commit();
        } else {
            mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
    }

    @Override
    public void showMySpotList(List<MySpotBean> mySpotBeanList) {
        // The camera is centred first, then the markers are placed.
        showLocation(mySpotBeanList);
        showSpotIcon(mySpotBeanList);
    }

    @Override
    public void showMySpotError() {
        // An empty list makes showLocation fall back to the stored user position; no markers are
        // added.
        showLocation(new ArrayList<>());
    }

    /**
     * 地图展示我的渔点
     *
     * @param mySpotBeanList
     */
    private void showLocation(List<MySpotBean> mySpotBeanList) {
        double lat;
        double lng;
        // With no spots, the position comes from the stored user_lat and user_lng values, and a
        // blank value becomes "0", so with nothing stored the camera goes to (0, 0). Otherwise the
        // first spot in the list is the target.
        if (mySpotBeanList.size() == 0) {
            lat = Double.parseDouble(TextUtils.isEmpty(SpUtil.getInstance().getString("user_lat"))? "0":SpUtil.getInstance().getString("user_lat"));
            lng = Double.parseDouble(TextUtils.isEmpty(SpUtil.getInstance().getString("user_lng"))? "0":SpUtil.getInstance().getString("user_lng"));
        } else {
            lat = mySpotBeanList.get(0).getLatitude();
            lng = mySpotBeanList.get(0).getLongitude();
        }
        latLng = new com.mapbox.mapboxsdk.geometry.LatLng(lat, lng);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng)
                .zoom(7)
                .build());
        // moveCamera jumps straight to the target with no animation.
        mMapboxMap.moveCamera(cameraUpdate);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (mMapboxMap == null) {
            return;
        }
        // Existing markers are removed before the new request so that the next showSpotIcon does
        // not stack a second set on top of the old one.
        List<Marker> markerList = mMapboxMap.getMarkers();
        for (int i = 0; i < markerList.size(); i++) {
            mMapboxMap.removeMarker(markerList.get(i));
        }
        mPresenter.getMySpotList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    /**
     * 地图展示我的渔点
     *
     * @param mySpotBeanList
     */
    private void showSpotIcon(List<MySpotBean> mySpotBeanList) {
        // Each spot gets its own Glide load at 24dp. Its label picture is used when present, with
        // the default icon as placeholder, otherwise the default drawable. The marker is added
        // only in the load callback, so markers appear as their images finish, not in list order.
        for (MySpotBean mySpotBean : mySpotBeanList) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new com.mapbox.mapboxsdk.geometry.LatLng(mySpotBean.getLatitude(), mySpotBean.getLongitude()));
            if (StringUtils.isNotEmpty(mySpotBean.getLabelPic())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(mySpotBean.getLabelPic())
                        .override(LengthUtil.dp2px(getContext(),24))
                        .apply(new RequestOptions().placeholder(R.drawable.ic_map_normal_lable))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The image can arrive after the fragment's view or activity is
                                // gone; the marker is then dropped rather than built with a
                                // missing activity.
                                if (getView() == null || getActivity() == null) {
                                    return;
                                }
                                markerOptions.icon(IconFactory.getInstance(getActivity()).fromBitmap(resource));
                                mMapboxMap.addMarker(markerOptions);
                            }
                        });
            } else {
                Glide.with(getContext())
                        .asBitmap()
                        .load(R.drawable.ic_map_normal_lable)
                        .override(LengthUtil.dp2px(getContext(),24))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (getView() == null || getActivity() == null) {
                                    return;
                                }
                                markerOptions.icon(IconFactory.getInstance(getActivity()).fromBitmap(resource));
                                mMapboxMap.addMarker(markerOptions);
                            }
                        });
            }

        }
        // The listener is replaced on every response. A tapped marker is matched to a spot by
        // exact equality of both coordinates, and the first match wins, so two spots at the same
        // position both open the first one. Returning false lets the map's default marker handling
        // still run.
        mMapboxMap.setOnMarkerClickListener(marker -> {
            //跳转到详情
            for (MySpotBean mySpotBean : mySpotBeanList) {
                if (mySpotBean.getLatitude() == marker.getPosition().getLatitude()
                        && mySpotBean.getLongitude() == marker.getPosition().getLongitude()) {
                    SpotDetailActivity.launch(getActivity(), mySpotBean.getSpotId());
                    break;
                }
            }
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle forwarder checks both the child fragment and its map, since either may
        // not exist yet, for example before addMap has run.
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onStop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapFragment != null && mapFragment.map != null) {
            mapFragment.map.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapFragment != null && mapFragment.map != null) {
            // The map is destroyed together with this fragment's view, not when the fragment
            // itself is destroyed.
            mapFragment.map.onDestroy();
        }
    }

}
