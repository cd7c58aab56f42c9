/*
 * Shows a full-width dialog with a Mapbox map that starts at the coordinates passed in its
 * arguments, and lets the user choose a spot at the camera centre. After the map style loads,
 * camera moves rewrite the latitude and longitude hints, each idle camera bounces the centre pin,
 * and the search button flies to typed coordinates. Tapping the pin or the hint draws a marker
 * layer at the centre and opens LureSaveMySpotDialog, whose callbacks swap the marker icon, hide
 * or restore the pin, and for "more detail" post a SnapShotEvent before dismissing. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.dranerio.telrolio.module.luramate.post;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.DialogLureChooseMapBinding;
import com.dranerio.telrolio.dialog.v2.LureSaveMySpotDialog;
import com.dranerio.telrolio.event.SnapShotEvent;
import com.dranerio.telrolio.event.SpotLabelEvent;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.MapUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseMapDialog extends DialogFragment {
    DialogLureChooseMapBinding mBinding;
    /**
     * Null until the style callback in initView runs; showLureDialog dereferences it, and its
     * click listeners are only set inside that same callback.
     */
    private MapboxMap mMapboxMap;
    /**
     * Pin bounce, built once in initView and restarted on each camera idle.
     */
    private ObjectAnimator animator;
    private OnMapSelectListener mOnMapSelectListener;

    /**
     * Initial camera target read from the arguments in onCreate, 0 when no arguments were set; the
     * search handler shadows these with locals, so they are not changed later.
     */
    private double lat;
    private double lng;

    /**
     * Null until the pin or hint is first tapped; onAnimationEnd and onChooseLabelEvent check for
     * that.
     */
    private LureSaveMySpotDialog.Builder addMySpotDialog;

    public static ChooseMapDialog newInstance(double lat, double lng) {
        Bundle args = new Bundle();
        // Keys must match the ones onCreate reads back.
        args.putDouble("lat",lat);
        args.putDouble("lng",lng);
        ChooseMapDialog fragment = new ChooseMapDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lat = getArguments().getDouble("lat",0);
            lng = getArguments().getDouble("lng",0);
        }
    }

    public void setOnMapSelectListener(OnMapSelectListener mOnMapSelectListener) {
        this.mOnMapSelectListener = mOnMapSelectListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs getDialog() and its window.
        initWindow();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bottom_sheet));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.DialogAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogLureChooseMapBinding.inflate(inflater, container, false);
        initView(mBinding.getRoot());
        // MapView needs every lifecycle call forwarded; onStart, onResume, onPause, onStop,
        // onLowMemory and onDestroyView below pass on the rest.
        mBinding.mapView.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    private void initView(View view) {
        mBinding.tvFinish.setOnClickListener(v -> dismiss());
        // Moves the pin up 60 pixels and back down within 500 ms, a single bounce.
        animator = ObjectAnimator.ofFloat(mBinding.imgCenter, "translationY", 0, -60, 0).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.tvHintText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Brings the hint back only while no spot dialog is showing, so the hint does not
                // reappear over that dialog.
                if (addMySpotDialog == null || !addMySpotDialog.isShowing()){
                    mBinding.tvHintText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Everything in this callback waits for the style to load, so mMapboxMap is set before any
        // listener below can fire.
        mBinding.mapView.getMapAsync(map -> map.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
            mMapboxMap = map;

            // No zoom is set, so the flight keeps the current zoom and only recentres over 2000
            // ms.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(new LatLng(lat,lng)))
                    .build()), 2000);

            // Raw coordinates show as hints until the first camera move replaces them with rounded
            // values.
            mBinding.etMapLat.setHint(lat+"");
            mBinding.etMapLong.setHint(lng+"");
            // The pin fades in after 1200 ms, while the 2000 ms camera flight is still in
            // progress.
            new Handler().postDelayed(() -> ObjectAnimator.ofFloat(mBinding.imgCenter, "alpha", 0, 1).start(), 1200);

            map.addOnCameraIdleListener(() -> {
                // Repeated idle events while a bounce is running are ignored instead of restarting
                // it.
                if (!animator.isRunning())
                    animator.start();
            });

            mBinding.tvHintText.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showLureDialog();
                }
            });
            mBinding.imgCenter.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showLureDialog();
                }
            });

            map.addOnCameraMoveListener(() -> {
                // Typed text is cleared so the hints, showing the live centre rounded by
                // keep2Decimal with 6, become visible.
                mBinding.etMapLat.setText("");
                mBinding.etMapLong.setText("");
                mBinding.etMapLat.setHint(AppUtil.keep2Decimal(map.getCameraPosition().target.getLatitude(), 6) + "");
                mBinding.etMapLong.setHint(AppUtil.keep2Decimal(map.getCameraPosition().target.getLongitude(), 6) + "");
            });

            mBinding.tvSearch.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Both fields must be non-empty and must not start with ".", so an entry like
                    // ".5" gets the toast even though parseDouble would accept it.
                    if (! TextUtils.isEmpty(mBinding.etMapLat.getText().toString().trim()) &&
                            ! TextUtils.isEmpty(mBinding.etMapLong.getText().toString().trim())  &&
                            ! mBinding.etMapLat.getText().toString().trim().startsWith(".") &&
                            ! mBinding.etMapLong.getText().toString().trim().startsWith("."))  {
                        double lat;
                        double lng;
                        // Text that passes the checks above but is not a number, such as "12-3",
                        // ends here with the same toast.
                        try {
                            lat = Double.parseDouble(mBinding.etMapLat.getText().toString().trim());
                            lng = Double.parseDouble(mBinding.etMapLong.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getContext(), getString(R.string.social_post_correct_latlng_toast), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // AppUtil.checkLatLng decides the accepted range; a valid pair flies the
                        // camera there at zoom 10.
                        if (AppUtil.checkLatLng(lat, lng)){
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                    .target(new LatLng(lat, lng))
                                    .zoom(10)
                                    .build()));
                        } else {
                            Toast.makeText(getContext(), getString(R.string.social_post_correct_latlng_toast), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.social_post_correct_latlng_toast), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }));
    }

    /**
     * Places the marker at the current camera centre and opens the save-spot dialog for it.
     */
    final void showLureDialog() {
        // Any previous marker is removed first, layer before source, so the source is no longer
        // referenced when removed and repeated taps leave a single marker.
        Objects.requireNonNull(mMapboxMap.getStyle()).removeLayer("my_spot_layer");
        mMapboxMap.getStyle().removeSource("my_spot_source");
        mMapboxMap.getStyle().removeImage("my_spot_img");
        mMapboxMap.getStyle().addImage("my_spot_img", BitmapFactory.decodeResource(getResources(),
                R.drawable.location_bgy_c));

        Feature myLocationFeature = Feature.fromGeometry(Point.fromLngLat(mMapboxMap.getCameraPosition().target.getLongitude(),
                mMapboxMap.getCameraPosition().target.getLatitude()), null, "my_spot_source");
        // After the removal above this is null, so the source is rebuilt with the new centre
        // point.
        if (mMapboxMap.getStyle().getSource("my_spot_source") == null)
            mMapboxMap.getStyle().addSource(new GeoJsonSource("my_spot_source", myLocationFeature));
        // The icon is drawn 30 units above the point; allowing overlap and ignoring placement keep
        // it visible among other map symbols.
        SymbolLayer myLocation = new SymbolLayer("my_spot_layer", "my_spot_source").withProperties(
                PropertyFactory.iconImage("my_spot_img"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconOffset(new Float[]{0f, -30f})
        );

        mMapboxMap.getStyle().addLayer(myLocation);

        addMySpotDialog = new LureSaveMySpotDialog.Builder(getActivity())
                .setSelectMode()
                .addOnShowListener(dialog1 -> {
                    // While the spot dialog is up, the pin and hint are hidden so only the marker
                    // shows.
                    mBinding.imgCenter.setVisibility(View.GONE);
                    mBinding.tvHintText.setVisibility(View.GONE);
                })
                .setOnListener(new LureSaveMySpotDialog.OnListener() {
                    @Override
                    public void onSave(String label, SpotLabel type, LatLng latLng) {

                    }

                    @Override
                    public void removeMapLayer() {
                        // Undoes showLureDialog: pin and hint come back and the marker source,
                        // layer and image go away.
                        mBinding.imgCenter.setVisibility(View.VISIBLE);
                        mBinding.tvHintText.setVisibility(View.VISIBLE);
                        Objects.requireNonNull(mMapboxMap.getStyle()).removeSource("my_spot_source");
                        mMapboxMap.getStyle().removeLayer("my_spot_layer");
                        mMapboxMap.getStyle().removeImage("my_spot_img");
                    }

                    @Override
                    public void onMoreDetail(String label, SpotLabel type, LatLng latLng) {
                        // After 180 ms a map snapshot is taken; its callback receives a byte
                        // array, posts it with the spot data and closes this dialog.
                        new Handler().postDelayed(() -> MapUtil.snapBitMap(getContext(), mMapboxMap, latLng, bitmap -> {
                            Log.d("wu", "onSnapshot1: "+bitmap.length);
                            EventBus.getDefault().post(new SnapShotEvent(bitmap, latLng,type,label));
                            dismiss();
                        }), 180);
                    }

                    @Override
                    public void onCheckLabel(boolean isChecked, String LabelUrl) {
                        // The old icon is dropped first so the same image id can be re-added with
                        // the new picture.
                        mMapboxMap.getStyle().removeImage("my_spot_img");
                        if (StringUtils.isNotEmpty(LabelUrl)) {
                            // Loads the label icon at its original size, showing the default label
                            // drawable while loading and on error.
                            Glide.with(getContext()).asBitmap().load(LabelUrl)
                                    .placeholder(R.drawable.ic_map_normal_lable)
                                    .error(R.drawable.ic_map_normal_lable)
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // The load finishes asynchronously, so the map or
                                            // style may be gone by then.
                                            if (null != mMapboxMap && null != mMapboxMap.getStyle()) {
                                                mMapboxMap.getStyle().addImage("my_spot_img", resource);
                                                // A custom label icon is lifted to -40 instead of
                                                // the default -30.
                                                if (mMapboxMap.getStyle().getLayer("my_spot_layer") != null)
                                                    ((SymbolLayer) mMapboxMap.getStyle().getLayer("my_spot_layer"))
                                                            .withProperties(PropertyFactory.iconOffset(new Float[]{0f, -40f}));
                                            }
                                        }
                                    });

                        } else {
                            // An empty label URL restores the default icon and its -30 offset.
                            mMapboxMap.getStyle().addImage("my_spot_img", BitmapFactory.decodeResource(getResources(), R.drawable.location_bgy_c));
                            if (mMapboxMap.getStyle().getLayer("my_spot_layer") != null)
                                ((SymbolLayer) mMapboxMap.getStyle().getLayer("my_spot_layer"))
                                        .withProperties(PropertyFactory.iconOffset(new Float[]{0f, -30f}));
                        }
                    }

                    @Override
                    public void onCheckDialog(LatLng latLng) {
                        // Takes the spot's screen position, waits 100 ms so the dialog is laid
                        // out, then pans if the spot plus 80 dp would sit below the dialog's top
                        // edge.
                        PointF pointF = mMapboxMap.getProjection().toScreenLocation(latLng);
                        int[] location = new int[2];
                        addMySpotDialog.getContentView().postDelayed(() -> {
                            addMySpotDialog.getContentView().getLocationOnScreen(location);
                            Log.d("wu", "addSpot: pointF" + pointF.y + "  ----dialog-y: " + location[1] + " --" + LengthUtil.dp2px(getContext(), 80));
                            if (pointF.y + LengthUtil.dp2px(getContext(), 80) > location[1]) {
                                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection()
                                        .fromScreenLocation(new PointF(pointF.x, pointF.y + LengthUtil.dp2px(getContext(), 80)))));
                            }
                        }, 100);
                    }
                });
        // The dialog starts with the camera centre as the spot's position.
        addMySpotDialog.resetData(mMapboxMap.getCameraPosition().target);
        addMySpotDialog.show();
        // 移动到对应大头针位置
        PointF pointF = mMapboxMap.getProjection().toScreenLocation(mMapboxMap.getCameraPosition().target);
        int[] location = new int[2];
        // The 100 ms delay lets the dialog lay out before its position on screen is read.
        addMySpotDialog.getContentView().postDelayed(() -> {
            addMySpotDialog.getContentView().getLocationOnScreen(location);
            Log.d("wu", "addSpot: pointF" + pointF.y + "  ----dialog-y: " + location[1]);
            if (pointF.y + LengthUtil.dp2px(getContext(), 80) > location[1]) {
                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection()
                        .fromScreenLocation(new PointF(pointF.x, pointF.y + LengthUtil.dp2px(getContext(), 80)))));
            }
        }, 100);
    }

    /**
     * A label picked elsewhere is forwarded with its position to the open spot dialog; events
     * without a message or arriving before any dialog exists are dropped.
     */
    @Subscribe
    public void onChooseLabelEvent(SpotLabelEvent event) {
        Log.d("wu", "onChooseLabelEvent: ");
        if (event.getMessage() != null) {
            if (addMySpotDialog != null)
                addMySpotDialog.setMoreLabel(event.getMessage(),event.getPos());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call and MapView.onCreate in onCreateView.
        mBinding.mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    /**
     * Callback carrying the chosen coordinates and an image as bytes.
     */
    public interface OnMapSelectListener{
        void onSelect(double lat, double lng, byte[] bitmap);
    }
}
