/*
 * Shows a satellite map in a child map fragment, draws the points of the activity-scoped
 * LuramateViewModel as one symbol layer, and turns a long press into a temporary marker and a
 * save-spot dialog when the host activity reports a connection. Map work waits for the first style
 * load, which sets mMapboxMap, creates the "pointData" source and calls initMap to wire gestures,
 * buttons, location and the point observer. Each point-list emission clears luramateJuheBeanList,
 * featureList and imageMap together before showLayer rebuilds them. getShot snapshots the map at a
 * coordinate, then opens a post sheet or stores a point. EventBus handlers live from onViewCreated
 * to onDestroyView.
 */
package com.dranerio.telrolio.module.luramate;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.FragmentFishModeBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.LureSaveMySpotDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.OpenGpsDialog;
import com.dranerio.telrolio.event.LuraPointDeleteEvent;
import com.dranerio.telrolio.event.LureWatchPointEvent;
import com.dranerio.telrolio.event.SpotLabelEvent;
import com.dranerio.telrolio.module.fishingmap.FishingMapUtil;
import com.dranerio.telrolio.module.luramate.post.LurePostDetailActivity;
import com.dranerio.telrolio.module.luramate.post.PostPointFragment;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.DisplayUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.MapUtil;
import com.dranerio.telrolio.util.PermissionSettingPageUtil;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every handler that casts getActivity() to LuraMateActivity requires this fragment to be hosted
 * by that activity; the NoViewModel type argument leaves the real view model to be fetched from
 * the activity scope.
 */
public class FishModeFragment extends BaseVMFragment<FragmentFishModeBinding, NoViewModel> {

    /**
     * Null until the first satellite style has loaded; getShot and initFirstStart return early
     * while it is null, and the other map methods dereference it directly, so they must only run
     * after that load.
     */
    private MapboxMap mMapboxMap;
    /**
     * Set in addLiveData from the activity's ViewModelProvider with the same owner and class as
     * onViewCreated uses, so it refers to the same instance as mLuramateViewModel.
     */
    private LuramateViewModel mViewModel;
    private LuramateViewModel mLuramateViewModel;
    /**
     * Re-read from mMapboxMap by each method that uses it, so it holds whatever the last such call
     * set.
     */
    private LocationComponent locationComponent;
    /**
     * Kept so onDestroyView can remove the listener registered in startLocation.
     */
    private LocationManager manager;
    private MyLocationListener mLocationListener;
    /**
     * Latest fix delivered to MyLocationListener; getLocation falls back to it when the map's
     * location component has no last known location.
     */
    private Location currentLocation;
    /**
     * Built on the first save-spot long press and reused afterwards; its listener callbacks stay
     * bound to this fragment, and resetData moves it to each new coordinate.
     */
    private LureSaveMySpotDialog.Builder addMySpotDialog;
    /**
     * The activity received in onAttach, used for the location service lookups and for Glide in
     * the label callback.
     */
    private Context context;
    private MySupportMapFragment mapFragment;
    /**
     * Current style URI handed to the layer chooser; it changes only after a newly chosen style
     * has finished loading.
     */
    private String mapStyle;
    /**
     * Points from the latest mNormalPointList emission, read by showLayer to build one feature
     * each.
     */
    private List<LuramateSpotViewsBean> luramateJuheBeanList = new ArrayList<>();
    /**
     * Features built from those points in the same order; showPointDetail looks tapped features up
     * here by id.
     */
    private List<Feature> featureList = new ArrayList<>();
    /**
     * Icon bitmaps keyed by point id, which is also each feature's iconId property, so the layer's
     * iconImage expression picks every feature's own image.
     */
    private HashMap<String, Bitmap> imageMap = new HashMap<>();
    /**
     * A single GeoJsonSource object with id "pointData", created in the first style callback and
     * added back by showLayer each time removeAllLayerAndSource has taken it off the style.
     */
    private GeoJsonSource textSource;

    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static FishModeFragment newInstance() {
        Bundle args = new Bundle();
        FishModeFragment fragment = new FishModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only run while
        // this view exists.
        EventBus.getDefault().register(this);
        // Scoped to the activity, so this state is shared with anything else that uses the
        // activity's ViewModelProvider.
        mLuramateViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);
        // Every address emission reruns initFirstStart; the address value itself is not used.
        mLuramateViewModel.connectLureMateAddress.observe(getViewLifecycleOwner(), address -> {
            initFirstStart();
        });
        // Only a true emission, while logged in and online, triggers syncLoad.
        mLuramateViewModel.postSuccess.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean && isLogin() && NetWorkUtil.isNetworkAvailable(getContext())) mLuramateViewModel.syncLoad();
        });
        mLuramateViewModel.savedSpot.observe(getViewLifecycleOwner(), aBoolean -> showToast(getString(R.string.social_saved)));
        addMapViewFragment(savedInstanceState);
    }


    /**
     * 创建地图布局
     */
    private void addMapViewFragment(Bundle savedInstanceState) {
        // A new map fragment is added only while mapFragment is null; otherwise the existing child
        // is looked up by the "com.mapbox.map" tag used in the add below.
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            MapboxMapOptions mapboxMapOptions = new MapboxMapOptions();
            mapboxMapOptions.attributionEnabled(false);
            mapboxMapOptions.logoEnabled(false);
            mapboxMapOptions.compassEnabled(false);
            // Users cannot tilt or rotate the map; gestures only pan and zoom the camera.
            mapboxMapOptions.tiltGesturesEnabled(false);
            mapboxMapOptions.rotateGesturesEnabled(false);
            // Fixed starting camera at zoom 10, kept until a location call animates the camera
            // elsewhere.
            mapboxMapOptions.camera(new CameraPosition.Builder().target(new LatLng(-36.835745, 174.770356)).zoom(10).build());
            // The assignment happens inside the add call, so mapFragment is set before the
            // transaction is committed.
            transaction.add(R.id.map_fishMode, mapFragment = MySupportMapFragment.newInstance(mapboxMapOptions), "com.mapbox.map");
            transaction.commit();
        } else {
            mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
        // These click listeners are reattached on every call of this method.
        mBinding.imgIntroduceBook.setOnClickListener(view -> {
            IntroduceActivity.launch(getActivity());
        });

        mBinding.cvSetting.setOnClickListener(view -> {
            new BackProcessSettingDialog.Builder(getContext()).show();
        });


        // mMapboxMap is assigned only inside the style-loaded callback, so every method guarded by
        // a null check on it waits for the satellite style, not just for the map object.
        mapFragment.getMapAsync(mapboxMap -> {
            mapboxMap.setStyle(Style.SATELLITE, style -> {
                mapStyle = Style.SATELLITE;
                mMapboxMap = mapboxMap;
                // The source object is created before initMap so that showLayer, reached through
                // the point observer, has it ready to add.
                textSource = getGeoJsonSource();
                showMyLocationIcon(mMapboxMap.getStyle());
                initMap();
            });

        });


    }

    /**
     * 设置首次启动动画
     */
    public void initFirstStart(){
        // Until the first style has loaded, this call only attaches the map if it is not yet
        // attached, and shows no coachmark.
        if(mMapboxMap==null){
            if (mapFragment == null) addMapViewFragment(null);
            return;
        }
        // Set only by the coachmark tap handler below; once true, later calls just load the press
        // animation without showing or playing it.
        boolean isEntered = SpUtil.getInstance().getBoolean("is_entered_lure");
        if (isEntered) {
            mBinding.lottieView.setAnimation("lure_select_spot_press.json");
        } else {
            // Vertical placement from the view's bottom and right edges and a 132 dp allowance:
            // for example bottom 1600 px, right 1080 px and dip2px returning 396 give y = (1600 -
            // 396 - 1080) / 2 = 62.
            float y = (mBinding.lottieView.getBottom() - DisplayUtil.dip2px(getContext(), 132) - mBinding.lottieView.getRight()) / 2.0f;
            mBinding.lottieView.setY(y);
            mBinding.lottieView.setVisibility(View.VISIBLE);
            mBinding.lottieView.setAnimation(FishingMapUtil.getSpotCoachmark());
            // Start hides the post-catch button and flags spot loading on the activity; end and
            // cancel bring the button back.
            mBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (getActivity() != null) {
                        ((LuraMateActivity) getActivity()).setSpotAnimLoading(true);
                        ((LuraMateActivity) getActivity()).hideAnimButton(false);
                        mBinding.btnPostCatch.hide();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ((LuraMateActivity) getActivity()).hideAnimButton(true);
                    mBinding.btnPostCatch.show();
                    // The dismiss tap is armed only after the animation ends, so the entered flag
                    // cannot be saved while the coachmark is still playing.
                    mBinding.lottieView.setOnClickListener(view -> {
                        SpUtil.getInstance().saveBoolean("is_entered_lure", true);
                        // Dropping every animator listener keeps later long-press animations from
                        // rerunning this coachmark's button hiding and showing.
                        mBinding.lottieView.removeAllAnimatorListeners();
                        mBinding.lottieView.setVisibility(View.GONE);
                        // Leaves the view loaded with the press animation that the long-press flow
                        // plays.
                        mBinding.lottieView.setAnimation("lure_select_spot_press.json");
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    ((LuraMateActivity) getActivity()).hideAnimButton(true);
                    mBinding.btnPostCatch.show();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Playback starts 500 ms after the view has been positioned and made visible, with
            // alpha forced back to 1 first.
            new Handler().postDelayed(() -> {
                Log.d("wuu", "addMapViewFragment: ");
                mBinding.lottieView.setAlpha(1.0f);
                mBinding.lottieView.playAnimation();
            }, 500);
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Runs the GPS and background-location checks first; when they pass they end in
        // startLocation.
        showBackgroundLocationPermission();
        mBinding.imgReturnLocation.setOnClickListener(v -> showMyLocation());
        mBinding.imgChangeLayer.setOnClickListener(v -> changeMapLayer());
        // showPointDetail always returns false, so map clicks are never consumed.
        mMapboxMap.addOnMapClickListener(this::showPointDetail);
        // Long press works only while the activity reports a connection; the previous temporary
        // marker's source, layer and image are cleared before a new one is placed.
        mMapboxMap.addOnMapLongClickListener(latLng -> {
            if (((LuraMateActivity) Objects.requireNonNull(getActivity())).isConnectedLureMate()) {
                Objects.requireNonNull(mMapboxMap.getStyle()).removeSource("my_spot_source");
                mMapboxMap.getStyle().removeLayer("my_spot_layer");
                mMapboxMap.getStyle().removeImage("my_spot_img");

                // The screen position is taken now, before any camera move, and the animation is
                // centred on it 300 ms later: x 540 with a 300 px wide view gives setX(390).
                PointF pointF = mMapboxMap.getProjection().toScreenLocation(latLng);
                mBinding.lottieView.postDelayed(() -> {
                    mBinding.lottieView.setVisibility(View.VISIBLE);
                    Log.d("wu", "initMapxy---: " + pointF.x + "--" + mBinding.lottieView.getWidth() / 2);
                    mBinding.lottieView.setX(pointF.x - mBinding.lottieView.getWidth() / 2);
                    mBinding.lottieView.setY(pointF.y - mBinding.lottieView.getHeight() / 2);
                    mBinding.lottieView.setAlpha(1.0f);
                    mBinding.lottieView.playAnimation();

                }, 300);
                // SpotAnimatorListener hides the animation view when the animation ends.
                mBinding.lottieView.addAnimatorListener(new SpotAnimatorListener(FishModeFragment.this));
                // The view is captured so the delayed addSpot runs only if, 2.4 s later, the
                // fragment still shows the same view; a destroyed or recreated view skips it.
                View spotView = getView();
                new Handler().postDelayed(() -> {
                    if (spotView != null && spotView == getView()) addSpot(latLng);
                }, 2400);


            } else {
                ((LuraMateActivity) getActivity()).showConnectLureHint();
            }
            // Returning false leaves the long press unconsumed for other listeners.
            return false;
        });
        // Catch posts need the connection too; getShot(3) snapshots around the current camera
        // target.
        mBinding.btnPostCatch.setOnClickListener(new OnMultiClickListener() {//catch
            @Override
            public void onMultiClick(View v) {
                if (((LuraMateActivity) Objects.requireNonNull(getActivity())).isConnectedLureMate()) {
                    getShot(3);
                }else {
                    ((LuraMateActivity) getActivity()).showConnectLureHint();
                }
            }
        });

        // Attached last, once the style exists, because the observer adds layers, images and
        // sources to it.
        addLiveData();
    }

    /**
     * Places a temporary marker at the pressed coordinate and opens the save-spot dialog there,
     * panning the map when the dialog would cover the marker.
     */
    private void addSpot(LatLng latLng) {
        // Marker work is deferred 100 ms on the current looper, so the dialog code below runs
        // first.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            Objects.requireNonNull(mMapboxMap.getStyle()).removeSource("my_spot_source");
            mMapboxMap.getStyle().removeLayer("my_spot_layer");
            mMapboxMap.getStyle().removeImage("my_spot_img");
            // The default marker image is added each time; onCheckLabel may later swap in a label
            // picture under the same id.
            mMapboxMap.getStyle().addImage("my_spot_img", BitmapFactory.decodeResource(getResources(), R.drawable.location_bgy_c));

            // The feature id reuses the source id string.
            Feature featureSpot = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), null, "my_spot_source");
            if (mMapboxMap.getStyle().getSource("my_spot_source") == null) {
                mMapboxMap.getStyle().addSource(new GeoJsonSource("my_spot_source", featureSpot));
            }
            SymbolLayer spotLayer = new SymbolLayer("my_spot_layer", "my_spot_source")
                    .withProperties(
                            iconImage("my_spot_img"),
                            iconAllowOverlap(true),
                            iconIgnorePlacement(true)
                    );
            mMapboxMap.getStyle().addLayer(spotLayer);
        }, 100);

        // Screen point taken before the dialog opens, for the overlap check at the end of this
        // method.
        PointF pointF = mMapboxMap.getProjection().toScreenLocation(latLng);
        // The dialog and its listener are created once; later calls only reset and show it.
        if (addMySpotDialog == null) {
            (addMySpotDialog = new LureSaveMySpotDialog.Builder(getActivity()).setOnListener(new LureSaveMySpotDialog.OnListener() {
                @Override
                public void onCheckDialog(LatLng latLng) {
                    // Repeats the overlap check for the coordinate the dialog reports, measuring
                    // the dialog 100 ms later.
                    PointF pointF = mMapboxMap.getProjection().toScreenLocation(latLng);
                    int[] location = new int[2];
                    addMySpotDialog.getContentView().postDelayed(()->{
                        addMySpotDialog.getContentView().getLocationOnScreen(location);
                        Log.d("wu", "addSpot: pointF" + pointF.y + "  ----dialog-y: " + location[1] + " --" + LengthUtil.dp2px(getContext(), 80));
                        // If the marker plus d = dp2px(80) reaches below the dialog's top, the
                        // camera centres on the point d below the marker, which lifts the marker:
                        // marker y 1500, d 240 and dialog top 1400 give 1740 > 1400, so the map
                        // centres on screen y 1740.
                        if (pointF.y + LengthUtil.dp2px(getContext(), 80) > location[1]) {
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection().fromScreenLocation(new PointF(pointF.x, pointF.y + LengthUtil.dp2px(getContext(), 80)))));
                        }
                    },100);
                }

                @Override
                public void removeMapLayer() {
                    mMapboxMap.getStyle().removeLayer("my_spot_layer");
                    mMapboxMap.getStyle().removeImage("my_spot_img");
                    mMapboxMap.getStyle().removeSource("my_spot_source");
                }

                @Override
                public void onMoreDetail(String spotName,SpotLabel spotLabel,LatLng latLng) {
                    // Further details open the spot post sheet through getShot(4) at the dialog's
                    // coordinate.
                    getShot(4,spotName,spotLabel,latLng);
                }

                @Override
                public void onCheckLabel(boolean haveLabel, String labelPicUrl) {
                    // With a picture URL, Glide loads it at original size and the result replaces
                    // the marker image under the same id, raised by iconOffset 0, -10; without one
                    // the default image returns with zero offset.
                    if (StringUtils.isNotEmpty(labelPicUrl)) {
                        Glide
                                .with(context)
                                .asBitmap()
                                .load(labelPicUrl)
                                .placeholder(R.drawable.ic_map_normal_lable)
                                .error(R.drawable.ic_map_normal_lable)
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        mMapboxMap.getStyle().addImage("my_spot_img", resource);
                                        if (mMapboxMap.getStyle().getLayer("my_spot_layer") != null) {
                                            ((SymbolLayer) mMapboxMap.getStyle().getLayer("my_spot_layer")).withProperties(iconOffset(new Float[]{0f, -10f}));
                                        }
                                    }
                                });
                    } else {
                        mMapboxMap.getStyle().addImage("my_spot_img", BitmapFactory.decodeResource(getResources(), R.drawable.location_bgy_c));
                        if (mMapboxMap.getStyle().getLayer("my_spot_layer") != null) {
                            ((SymbolLayer) mMapboxMap.getStyle().getLayer("my_spot_layer")).withProperties(iconOffset(new Float[]{ 0f,0f}));
                        }
                    }


                }

                @Override
                public void onSave(String title, SpotLabel spotLabel, LatLng latLng) {
                    // Saving stores the spot through getShot(1) with the dialog's title and label.
                    getShot(1, title,spotLabel,latLng);
                }
            })).show();
        }
        // resetData receives the new coordinate on every call, so a reused dialog always refers to
        // the latest press.
        addMySpotDialog.resetData(latLng);
        addMySpotDialog.show();
        int[] location = new int[2];
        // Same overlap check as in onCheckDialog, run 100 ms after show for this press's screen
        // point.
        addMySpotDialog.getContentView().postDelayed(()->{
            addMySpotDialog.getContentView().getLocationOnScreen(location);
            Log.d("wu", "addSpot: pointF" + pointF.y + "  ----dialog-y: " + location[1]);
            if (pointF.y + LengthUtil.dp2px(getContext(), 80)> location[1]) {
                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection().fromScreenLocation(new PointF(pointF.x, pointF.y + LengthUtil.dp2px(getContext(), 80)))));
            }
        },100);

    }

    /**
     * With GPS off, offers the system location settings and stops; returning from there with
     * request code 1 reruns the whole check.
     */
    private void showBackgroundLocationPermission() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d("wu", "startLocation: GPS-->" + gps);
        List<String> prodiverlist = new ArrayList<>(manager.getProviders(true));
        int prodiversize = prodiverlist.size();
        if (!gps) {
            new OpenGpsDialog.Builder(getContext()).setOnListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 1 is what onActivityResult matches to rerun this check.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();
            return;
        }

        //检查是否需要请求后台定位权限，需要则弹出提示框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                // The PermissionX request is made from inside the dialog's callback.
                SimpleDialog.showBackGroundPermissionDialog(getActivity(), o -> {
                    PermissionX.init(this)
                            .permissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (!allGranted) {
                                    MyToast.showToast(getActivity(), "Background location services is not available," +
                                            "If necessary, turn it on in Settings ");
                                    ((LuraMateActivity) getActivity()).dealBlueToothPermission();
                                } else {
                                    ((LuraMateActivity) getActivity()).dealBlueToothPermission();
                                }
                                startLocation();
                            });
                });
            } else {
                ((LuraMateActivity) Objects.requireNonNull(getActivity())).dealBlueToothPermission();
                startLocation();
            }
        } else {
            ((LuraMateActivity) Objects.requireNonNull(getActivity())).dealBlueToothPermission();
            startLocation();
        }
    }

    /**
     * Any earlier listener is removed before the new one is created, so repeated calls never leave
     * two listeners receiving updates.
     */
    private void startLocation() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d("wu", "startLocation: GPS-->" + gps);
        List<String> prodiverlist = new ArrayList<>(manager.getProviders(true));
        if (mLocationListener != null) {
            manager.removeUpdates(mLocationListener);
        }
        mLocationListener = new MyLocationListener();
        // Network and GPS providers each feed the same listener, at most once per 60000 ms and 5 m
        // moved, and only when that provider is enabled; currentLocation keeps whichever fix came
        // last.
        if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 5, mLocationListener);
        }
        if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 5, mLocationListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the location-settings screen opened by
        // showBackgroundLocationPermission.
        if (requestCode == 1) {
            showBackgroundLocationPermission();
        }

    }

    private void addLiveData() {
        mViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);
        // Requests a fresh point list; the observer below handles the result.
        mViewModel.getNormalPointList();
        // Existing observers for this owner are dropped first, so a repeated call leaves a single
        // observer.
        mViewModel.mNormalPointList.removeObservers(getViewLifecycleOwner());
        mViewModel.mNormalPointList.observe(getViewLifecycleOwner(), list -> {
            Log.e("22256", new Gson().toJson(list));
            // Every emission clears the point layer, source and caches first, so a null list
            // leaves the map with no points.
            removeAllLayerAndSource();
            if (list == null) return;

            luramateJuheBeanList.clear();
            luramateJuheBeanList.addAll(list);
            showLayer();
        });
    }


    /**
     * Queries rendered features of "pointLayer" at the tap, matches the first hit against
     * featureList by id and opens the post detail when its size property is 1, which showLayer
     * sets for every feature.
     */
    private boolean showPointDetail(@NonNull LatLng point) {
        if (mMapboxMap.getStyle() != null) {
            PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
            List<Feature> features = mMapboxMap.queryRenderedFeatures(pointF, "pointLayer");
            if (features.size() == 0) return false;
            for (Feature f : featureList) {
                if (f.id().equals((features.get(0).id()))) {
                    if (f.getNumberProperty("size").intValue() == 1) LurePostDetailActivity.Companion.start(getContext(), f.id());
                }
            }
        }
        return false;
    }

    /**
     * Same sequence as showMyLocationIcon but with the map's current style; without
     * background-location permission it only shows the settings prompt.
     */
    private void showMyLocation() {
        PermissionUtil.hasBackGroundLocationPermission(getActivity(), aBoolean -> {
            if (aBoolean) {
                locationComponent = mMapboxMap.getLocationComponent();
                locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(getActivity(), mMapboxMap.getStyle()).build());
                locationComponent.setLocationComponentEnabled(true);
                locationComponent.setRenderMode(RenderMode.COMPASS);
                // Two seconds later the camera switches to tracking with a 1000 ms transition at
                // zoom 14.
                new Handler().postDelayed(() -> {
                    locationComponent.setCameraMode(CameraMode.TRACKING,
                            1000, Double.valueOf(14), null,
                            null, null);
                }, 2000);
                ((LuraMateActivity) getActivity()).getWeather(locationComponent.getLastKnownLocation());
                // getWeather has already received the last location, possibly null; only the
                // camera move below is skipped when it is null.
                if (locationComponent.getLastKnownLocation() == null) {
                    return;
                }
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(locationComponent.getLastKnownLocation().getLatitude(), locationComponent.getLastKnownLocation().getLongitude()))
                        .zoom(14) // Sets the zoom
                        .build(); // Creates a CameraPosition from the builder
                // Animates over 2000 ms to the last known fix at zoom 14.
                mMapboxMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition), 2000);
            } else {
                showPermissionDialog();
            }
        });
    }


    private void changeMapLayer() {
        SimpleDialog.showChangeLayerDialog(getActivity(), mapStyle, style -> {
            // Choices made while offline are ignored.
            if (!NetWorkUtil.isNetworkAvailable(getContext())) return;
            // Points are cleared before setStyle because a new style comes without this fragment's
            // layers, images and sources; once it loads, getNormalPointList makes the observer
            // rebuild them.
            removeAllLayerAndSource();
            mMapboxMap.setStyle(style, mapboxMap -> {
                mapStyle = style;
                mViewModel.getNormalPointList();
            });
        });
    }

    /**
     * Activates the location puck against the style just loaded, then after 2 s switches to
     * tracking at zoom 14 and flies to the last known fix if there is one; the weather request
     * gets that fix even when null.
     */
    private void showMyLocationIcon(Style loadedMapStyle) {
        PermissionUtil.hasBackGroundLocationPermission(getActivity(), aBoolean -> {
            if (aBoolean) {
                locationComponent = mMapboxMap.getLocationComponent();
                // Get an instance of the component
                // Activate with options
                locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(getActivity(), loadedMapStyle).build());
                locationComponent.setLocationComponentEnabled(true);
                locationComponent.setRenderMode(RenderMode.COMPASS);
                new Handler().postDelayed(() -> {
                    locationComponent.setCameraMode(CameraMode.TRACKING,
                            1000, Double.valueOf(14), null,
                            null, null);
                }, 2000);
                ((LuraMateActivity) getActivity()).getWeather(locationComponent.getLastKnownLocation());
                if (locationComponent.getLastKnownLocation() == null) {
                    return;
                }

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(locationComponent.getLastKnownLocation().getLatitude(), locationComponent.getLastKnownLocation().getLongitude()))
                        .zoom(14) // Sets the zoom
                        .build(); // Creates a CameraPosition from the builder
                mMapboxMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition), 2000);
            } else {
                showPermissionDialog();
            }
        });
    }

    /**
     * Explains the missing location permission and opens the permission settings page on confirm.
     */
    private void showPermissionDialog() {
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.social_feed_permission_required)
                .setMessage(R.string.social_feed_permission_loaction_hint)
                .setConfirm(R.string.social_feed_permission_settings)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        PermissionSettingPageUtil.start(getActivity(), false);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * Prefers the location component's last fix, then the listener's currentLocation, else null;
     * needs mMapboxMap to be set.
     */
    public Location getLocation() {
        locationComponent = mMapboxMap.getLocationComponent();
        if (locationComponent.getLastKnownLocation() != null) {
            return locationComponent.getLastKnownLocation();
        } else if (currentLocation != null) {
            return currentLocation;
        } else {
            return null;
        }
    }

    /**
     * Returns the camera target of the map as it currently stands.
     */
    public LatLng getScreenLocation(){
        return mMapboxMap.getCameraPosition().target;
    }


    /**
     * Short form with no name, label or coordinate, so the snapshot uses the camera target.
     */
    public void getShot(int type) {
        getShot(type,"",null,null);
    }

    /**
     * 获取snapshot，并打开帖子
     */
    public void getShot(int type,String spotName,SpotLabel spotLabel,LatLng latLng) {
        // Types -1, 1, 3 and 4 are handled; any other type takes a snapshot and does nothing with
        // it. Nothing happens before the first style load.
        if(mMapboxMap==null)return;
        // Type -1 recentres on the user and keeps a snapshot in mViewModel.mBitmap instead of
        // opening anything.
        if (type == -1) {
            PermissionUtil.hasBackGroundLocationPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    locationComponent = mMapboxMap.getLocationComponent();
                    locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(getActivity(), mMapboxMap.getStyle()).build());
                    locationComponent.setLocationComponentEnabled(true);
                    locationComponent.setRenderMode(RenderMode.COMPASS);
                    new Handler().postDelayed(() -> {
                        locationComponent.setCameraMode(CameraMode.TRACKING,
                                1000, Double.valueOf(14), null,
                                null, null);
                    }, 2000);
                    ((LuraMateActivity) getActivity()).getWeather(locationComponent.getLastKnownLocation());
                    if (locationComponent.getLastKnownLocation() != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(locationComponent.getLastKnownLocation().getLatitude(), locationComponent.getLastKnownLocation().getLongitude()))
                                .zoom(14) // Sets the zoom
                                .build(); // Creates a CameraPosition from the builder
                        mMapboxMap.animateCamera(CameraUpdateFactory
                                .newCameraPosition(cameraPosition), 2000);
                    }

                    if (locationComponent == null) return;
                    // The puck is off while the snapshot is taken and is switched back on only
                    // when the returned bytes are non-empty.
                    locationComponent.setLocationComponentEnabled(false);
                    showLoadingView();
                    MapUtil.snapBitMap(getContext(), mMapboxMap, mMapboxMap.getCameraPosition().target, bytes -> {
                        hideLoadingView();
                        if (bytes.length == 0) return;
                        mViewModel.mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        locationComponent.setLocationComponentEnabled(true);
                    });
                } else {
                    showPermissionDialog();
                }
            });
        } else {
            // A null latLng falls back to the camera target at call time.
            LatLng clickLatLng = latLng==null?mMapboxMap.getCameraPosition().target:latLng;
            showLoadingView();
            MapUtil.snapBitMap(getContext(), mMapboxMap, clickLatLng, bytes -> {
                hideLoadingView();
                // Type 4 opens the spot post sheet with the snapshot, coordinates passed through
                // keep2Decimal with 6, and the dialog's name and label.
                if (type == 4) {
                    if(clickLatLng==null)return;
                    PostPointFragment
                            .newInstanceSpot(bytes,
                                    AppUtil.keep2Decimal(clickLatLng.getLatitude(), 6),
                                    AppUtil.keep2Decimal(clickLatLng.getLongitude(), 6),spotName,spotLabel)
                            .showAllowingStateLoss(getChildFragmentManager(), "point_post");

                } else if (type == 3) {
                    // Type 3 uses the camera target read when the snapshot returns, not
                    // clickLatLng.
                    LatLng mLatLng = getScreenLocation();
                    if(mLatLng==null)return;
                    PostPointFragment
                            .newInstanceCatch(bytes,
                                    AppUtil.keep2Decimal(mLatLng.getLatitude(), 6),
                                    AppUtil.keep2Decimal(mLatLng.getLongitude(), 6))
                            .showAllowingStateLoss(getChildFragmentManager(), "point_post");
                }else if (type == 1) {
                    if (clickLatLng == null) return;
                    // A Location carrying only latitude and longitude is built so the view model
                    // can derive the spot id.
                    Location loc = new Location("");
                    loc.setLatitude(clickLatLng.getLatitude());
                    loc.setLongitude(clickLatLng.getLongitude());
                    String id = mViewModel.getSpotId(loc);
                    // The snapshot bytes are decoded and stored in the bean as a Base64 string,
                    // alongside the view model's journeyId.
                    LuramateSpotViewsBean luramateSpotViewsBean=new LuramateSpotViewsBean(4, mViewModel.journeyId, id, "",clickLatLng.getLatitude(),clickLatLng.getLongitude(), "", Base64Util.bitmap2String(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)),"");
                    luramateSpotViewsBean.setLabel(spotLabel,spotName);
                    mViewModel.insertNormPointShowToast(luramateSpotViewsBean);
                }

            });

        }
    }

    /**
     * The layer goes before its source because Mapbox does not remove a source a layer still uses;
     * the three caches are emptied too so showLayer starts clean. Needs mMapboxMap set.
     */
    private void removeAllLayerAndSource() {
        if (mMapboxMap.getStyle() != null && mMapboxMap.getStyle().getLayer("pointLayer") != null) {
            mMapboxMap.getStyle().removeLayer("pointLayer");
        }
        if (mMapboxMap.getStyle() != null && mMapboxMap.getStyle().getSource("pointData") != null) {
            mMapboxMap.getStyle().removeSource("pointData");
        }
        featureList.clear();
        imageMap.clear();
        luramateJuheBeanList.clear();

    }

    /**
     * An empty list returns before adding anything, leaving no point layer or source on the map.
     */
    private void showLayer() {
        if (luramateJuheBeanList.size() == 0) return;
        SymbolLayer layer = new SymbolLayer("pointLayer", "pointData");
        // Each feature's "text" and "iconId" properties drive its label and icon; overlap is
        // allowed so colliding symbols are not hidden.
        layer.setProperties(
                textField(Expression.toString(Expression.get("text"))),
                textSize(13f),
                textColor(Color.WHITE),
                textIgnorePlacement(true),
                textOffset(new Float[]{0f, -1.3f}),
                textAllowOverlap(true),
                iconImage(Expression.toString(Expression.get("iconId"))),
                iconSize(0.5f),
                iconOffset(new Float[]{0f, -20f}),
                iconAllowOverlap(true)
        );

        mMapboxMap.getStyle().addLayer(layer);
        mMapboxMap.getStyle().addImages(imageMap);
        // Adding "pointData" again works only because removeAllLayerAndSource took it off first;
        // each observer emission runs the two in that order.
        mMapboxMap.getStyle().addSource(textSource);
        for (LuramateSpotViewsBean juheBean : luramateJuheBeanList
        ) {
            // Feature id and iconId are both the point id, tying the feature to its imageMap entry
            // and to showPointDetail's lookup.
            Feature feature = Feature.fromGeometry(Point.fromLngLat(juheBean.getLongitude(), juheBean.getLatitude()), null, juheBean.getId());
            feature.addStringProperty("lat", juheBean.getLatitude() + "");
            feature.addStringProperty("lng", juheBean.getLongitude() + "");
            feature.addNumberProperty("size", 1);
            feature.addStringProperty("text", "");
            feature.addStringProperty("iconId", juheBean.getId());

            // Labelled points get their picture asynchronously at 48 dp, and each load adds the
            // whole imageMap again. For points a (no label) and b (labelled), a's image is added
            // at the end of this method and b's only when Glide finishes.
            if (StringUtils.isNotEmpty(juheBean.getLabelId())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(juheBean.getLabelPic())
                        .override(LengthUtil.dp2px(getContext(), 48))
                        .error(juheBean.getType() == 3 ? R.drawable.icon_lura_type_3 : R.drawable.ic_map_normal_lable)
                        .placeholder(juheBean.getType() == 3 ? R.drawable.icon_lura_type_3 : R.drawable.ic_map_normal_lable)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageMap.put(juheBean.getId(), resource);
                                Log.d("wu", "标签加载: " + juheBean.getLabelPic());
                                mMapboxMap.getStyle().addImages(imageMap);
                            }
                        });
            } else {
                // Unlabelled points use the type-3 icon from AppUtil or the default label
                // drawable.
                if (juheBean.getType() == 3) {
                    imageMap.put(juheBean.getId(), AppUtil.getLuraPointIcon(juheBean.getType()));
                } else {
                    imageMap.put(juheBean.getId(), BitmapFactory.decodeResource(TelrolioApp.getInstance().getResources(), R.drawable.ic_map_normal_lable));
                }
            }
            featureList.add(feature);
        }
        // Adds the images known so far; labelled ones may still be loading.
        mMapboxMap.getStyle().addImages(imageMap);
        // All features are set in one call, replacing the source's previous data.
        textSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
    }

    /**
     * Empty collection under id "pointData", matching the layer's source id in showLayer.
     */
    private GeoJsonSource getGeoJsonSource() {
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{});
        return new GeoJsonSource("pointData", featureCollection);
    }

    @Override
    public void onDestroyView() {
        // Stops platform location updates and unregisters from EventBus before the view goes away.
        if (manager != null && mLocationListener != null) {
            manager.removeUpdates(mLocationListener);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onChooseLabelEvent(SpotLabelEvent event) {
        Log.d("wu", "onChooseLabelEvent: ");
        // Labels arriving before the dialog exists, or with a null message, are dropped.
        if (event.getMessage() != null) {
            if (addMySpotDialog != null) {
                addMySpotDialog.setMoreLabel(event.getMessage(), event.getPos());
            }
        }
    }

    @Subscribe
    public void onLurePointEvent(LureWatchPointEvent event) {
        Log.d("wu", "onChooseLabelEvent: ");
        // Non-empty post ids open their post after 500 ms.
        if (StringUtils.isNotEmpty(event.getPostId())) {
            new Handler().postDelayed(() -> {
                PostPointFragment.newInstance(true, event.getPostId())
                        .showAllowingStateLoss(getChildFragmentManager(), "point_post");
            }, 500);

        }
    }

    @Subscribe
    public void onLurePointEvent(LuraPointDeleteEvent event) {
        // Logged-in users go through getDateNeedUpload; otherwise getNormalPointList reloads the
        // list for the point observer to redraw.
        if (isLogin()) {
            mViewModel.getDateNeedUpload();
        } else {
            mViewModel.getNormalPointList();
        }
    }

    /**
     * Only records each fix in currentLocation; the other callbacks do nothing.
     */
    class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            Log.e("location", location.getLongitude() + "  " + location.getLatitude());
            currentLocation = location;
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
