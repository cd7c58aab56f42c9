/*
 * Shows a Mapbox map with three marker sets: fishing spots, fishing grounds and stores. Users tap
 * a marker to open its detail card, or long-press to place and save a new spot. Once the style
 * loads, lazyInit adds each marker set's source and layers, wires the listeners and centres on the
 * user or a fallback point. Each drag end, location fix or network callback runs
 * getScreenLocation, which stores the visible corners and calls loadTypeData to request spots,
 * grounds and stores from the view model. The LiveData observers in observerData turn each result
 * into GeoJSON features off the main thread and write them into the matching source. loadType, set
 * by the tab strip, is shared state read when building features, icons and selection sizes; a
 * tapped marker is copied into a one-feature source drawn by a layer above, with markerSelected,
 * groundSelected and storeSelected tracking which highlight is shown.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.FishingMapSpotInfo;
import com.dranerio.telrolio.bean.FishingStoreList;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.FragmentFishingMapBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.FishGroundFavoritedDialog;
import com.dranerio.telrolio.dialog.v2.LureSaveMySpotDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.event.FishingMapRefreshEvent;
import com.dranerio.telrolio.event.LuraPointDeleteEvent;
import com.dranerio.telrolio.event.LureWatchPointEvent;
import com.dranerio.telrolio.event.RefreshMySpotEvent;
import com.dranerio.telrolio.event.SpotLabelEvent;
import com.dranerio.telrolio.module.drone.RtspDroneService;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.fishingmap.view.FishingDownLoadMapView;
import com.dranerio.telrolio.module.fishingmap.view.FishingSpotCard;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.luramate.post.LurePostDetailActivity;
import com.dranerio.telrolio.module.luramate.post.PostPointFragment;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.post.PrivacySettingNetActivity;
import com.dranerio.telrolio.module.spot.ChooseDroneActivity;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.DisplayUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.MapUtil;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.netstatus.NetWorkLifeCycleObserver;
import com.dranerio.telrolio.view.tablayout.CommonTabLayout;
import com.dranerio.telrolio.view.tablayout.CustomTabEntity;
import com.dranerio.telrolio.view.tablayout.OnTabSelectListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.interpolate;
import static com.mapbox.mapboxsdk.style.expressions.Expression.linear;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.match;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.expressions.Expression.zoom;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;

/**
 * Data-binding fragment backed by FishingMapViewModel. It implements GetLocationListener so that
 * LocationComponent can deliver location fixes to getLocationSuccess.
 */
public class FishingMapFragment extends BaseVMFragment<FragmentFishingMapBinding, FishingMapViewModel> implements LocationComponent.GetLocationListener {

    /**
     * Takes no arguments; the map and every listener are created later, in onViewCreated and
     * lazyInit.
     */
    public static FishingMapFragment newInstance() {
        return new FishingMapFragment();
    }

    /**
     * Null until the style in lazyInit's getMapAsync callback has loaded. returnToHome,
     * getScreenLocation and the hide methods check for null, but most other users dereference it
     * directly.
     */
    MapboxMap mMapboxMap;

    //钓点资源
    GeoJsonSource groundSource;

    /**
     * Features last written into the ground source. checkGroundClick matches tapped ids against
     * it, and changeMapLayer uses it to refill the new source after a style change.
     */
    List<Feature> groundFeatureList = new ArrayList<>();

    /**
     * Ground list exactly as delivered by the view model; getMapFishGround looks up a tapped
     * ground here by id.
     */
    private List<FishingGround> mFishingGrounds = new ArrayList<>();

    //商店资源
    GeoJsonSource storeSource;

    /**
     * Features last written into the store source. checkStoreClick reads the tapped store's id and
     * geometry from here, and changeMapLayer uses it to refill the source after a style change.
     */
    List<Feature> storeFeatureList = new ArrayList<>();

    /**
     * Store list exactly as delivered by the view model; getMapStore finds a tapped store here by
     * uid.
     */
    private List<FishingStoreList> mStores = new ArrayList<>();

    /**
     * Assigned in setUpSpotImage and replaced on each style change. setUpSpotFeature writes into
     * it, so it must not run before the first style has loaded.
     */
    private GeoJsonSource spotSource;

    /**
     * Rebuilt by addSpotToMap from each spot result. onTabSelect clears it and pushes the empty
     * list, so the old tab's markers vanish before the new request returns.
     */
    private List<Feature> spotFeatureList = new ArrayList<>();

    /**
     * Label bitmaps keyed by the label_id feature property, filled only on the mine tab (loadType
     * 3). The whole map is re-added to the style after each image arrives, and it is cleared on
     * every new spot result.
     */
    private HashMap<String, Bitmap> spotImgMap = new HashMap<>();

    /**
     * Spot list behind the markers now shown. checkSpotClick and getMapFishSpot match tapped
     * feature ids against it.
     */
    private List<FishSpotList> mFishSpots = new ArrayList<>();

    //主菜单
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();

    //初始定位的经纬度
    double homeLongitude = 174.770356;
    /**
     * homeLatitude and homeLongitude start at a fixed fallback point and are replaced by each
     * location fix or chosen ground. They are the centre sent with every spot, ground and store
     * request, and the target of returnToHome.
     */
    double homeLatitude = -36.835745;

    //当前的经纬度
    private double myLocationLat = -36.835745;
    /**
     * The user's own position, changed only by location fixes and not by picking a ground. It is
     * passed to the search screen, the store info request and the store card.
     */
    private double myLocationLon = 174.770356;

    //接口加载类型
    private int loadType = 2;//1好友   2公共  3我的  4我喜欢的
    /**
     * Created on the first granted permission in returnToHome and added as a lifecycle observer;
     * later grants restart it with onStart instead.
     */
    private LocationComponent mLocationComponent;

    /**
     * Child fragment that hosts the Mapbox view. It is added in onViewCreated on first creation
     * and found again by its tag after a restore.
     */
    private MySupportMapFragment mapFragment;

    /**
     * Main-looper handler that holds the fragment only weakly, so a queued message cannot keep a
     * destroyed fragment reachable. Message 1 hides the centre image; any other what value does
     * nothing.
     */
    static class MyHandler extends Handler {
        private WeakReference<FishingMapFragment> mWeakReference;

        MyHandler(FishingMapFragment myFragment) {
            // Bound to the main looper explicitly, so messages run on the UI thread whatever
            // thread builds the handler.
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(myFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            FishingMapFragment myFragment = mWeakReference.get();
            // The weak reference is cleared once the fragment is collected; messages that arrive
            // after that are dropped.
            if (myFragment != null) {
                switch (msg.what) {
                    case 1:
                        myFragment.mBinding.imgCenter.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Style URL currently on the map. It is handed to the layer dialog in changeMapLayer and
     * updated only after the chosen style has finished loading.
     */
    private String mapStyle = Style.SATELLITE;

    //钓场过滤
    private int groundMode = 0;//0所有  1收藏

    /**
     * Checked in getLocationSuccess before it schedules the delayed reload of the visible area.
     */
    private boolean mNeedSearchMyLocation = true;

    /**
     * Customer id captured when the fragment is built. onResume compares it with the stored id to
     * detect a change of account and reload.
     */
    private String userId = SpUtil.getCustomerId();


    /**
     * Adds the Mapbox child fragment only when there is no saved state. After a restore the child
     * fragment manager has already recreated it, so it is looked up by the same tag rather than
     * adding a second map.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            //mapBox fragment
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Attribution, logo and compass are hidden, and tilt and rotate gestures are off, so
            // the map stays flat and north-up.
            MapboxMapOptions options = new MapboxMapOptions();
            //是否显示信息按钮
            options.attributionEnabled(false);
            //是否显示左下角logo
            options.logoEnabled(false);
            //是否显示指南针
            options.compassEnabled(false);
            options.tiltGesturesEnabled(false);
            options.rotateGesturesEnabled(false);
            // Initial camera is the default location at zoom 12, the same zoom that returnToHome
            // and location fixes use.
            options.camera(new CameraPosition.Builder()
                    .target(FishingMapUtil.DefaultLocation.getDefaultLocation())
                    .zoom(12)
                    .build());
            mapFragment = MySupportMapFragment.newInstance(options);
            // This tag must match the findFragmentByTag lookup in the restore branch, or
            // mapFragment would be null after a restore.
            transaction.add(R.id.map_fishing, mapFragment, "com.mapbox.map");
            transaction.commit();
            //第一次进入
        } else {
            mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
    }

    /**
     * Registers for events, obtains the shared LuramateViewModel, wires the card callbacks and
     * observers, then starts the asynchronous map load. Every listener that needs the map or its
     * style is attached only inside the style-loaded callback.
     */
    @Override
    protected void lazyInit() {

        // Undone in onDestroyView. EventBus throws if the same subscriber registers twice, so each
        // call here must be paired with that unregister.
        EventBus.getDefault().register(this);

        // Scoped to the activity, so postSuccess, mBitmap and the post results are shared with any
        // other screen that asks the same activity for this view model.
        mLuramateViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);

        observeEvent(mLuramateViewModel);

        //防止触摸穿透
        mBinding.tvLoading.setOnClickListener(view -> {
        });
        // Card actions: deleting goes to the server and then the local database, privacy opens a
        // screen chosen by which id is set, and hiding also clears the spot highlight.
        mBinding.llFishInfo.setMFishingSpotCardCallback(new FishingSpotCard.FishingSpotCardCallback() {

            @Override
            public void deleteDroneSpot(String droneSpotId) {
                deleteDroneSpotId(droneSpotId);
            }

            @Override
            public void setSpotPrivacy(@NotNull FishingMapSpotInfo fishingMapSpotInfo) {
                // The ids are checked in this order and only the first non-empty one is used. Spot
                // and catch ids open the privacy screen, whose OK result is handled in
                // onActivityResult; the two luremate ids open the post detail screen with mode 2
                // or 3.
                if (StringUtils.isNotEmpty(fishingMapSpotInfo.getFishingSpotId())) {
                    PrivacySettingNetActivity.launchSpot(FishingMapFragment.this, fishingMapSpotInfo.getVisibility(), fishingMapSpotInfo.getFishingSpotId());
                } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.getCatchesId())) {
                    PrivacySettingNetActivity.launchCatch(FishingMapFragment.this, fishingMapSpotInfo.getVisibility(), fishingMapSpotInfo.getCatchesId());
                } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.getLuremateSpotId())) {
                    LurePostDetailActivity.Companion.start(getContext(), fishingMapSpotInfo.getLuremateSpotId(), 2);
                } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.getLuremateCatchSpotId())) {
                    LurePostDetailActivity.Companion.start(getContext(), fishingMapSpotInfo.getLuremateCatchSpotId(), 3);
                }
            }


            @Override
            public void hideSpotCard() {
                hidePointInfo();
            }
        });

        // Observers are attached before the map exists, and several of them dereference mMapboxMap
        // and its style. They therefore depend on results arriving only after the style callback
        // has run.
        observerData();

        //获取mapBox的示例
        mapFragment.getMapAsync(mapboxMap -> mapboxMap.setStyle(Style.SATELLITE, style -> {
            hideLoadingView();
            // Stored before the setUp calls and listeners below, all of which read mMapboxMap.
            this.mMapboxMap = mapboxMap;

            // The spot, ground and store layer sets are added in this order, each on top of the
            // last, so store markers draw above grounds and grounds above spots.
            setUpSpotImage(style);
            setUpGroundImage(style);
            setUpStoreImage(style);
            // The observer's callback reloads the visible area through getScreenLocation; when it
            // fires is decided by NetWorkLifeCycleObserver.
            getLifecycle().addObserver(new NetWorkLifeCycleObserver(this, () -> {
                Log.d("fmlog", "lazyInit: NetWorkLifeCycleObserver");
                getScreenLocation();
            }));

            mBinding.mcvShowScale.refreshScaleView(this.mMapboxMap);

            // Only the end of a drag gesture reloads data. This is a gesture listener, so camera
            // moves made with animateCamera do not trigger it, and code that moves the camera
            // calls getScreenLocation itself.
            this.mMapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
                @Override
                public void onMoveBegin(@NonNull MoveGestureDetector detector) {

                }

                @Override
                public void onMove(@NonNull MoveGestureDetector detector) {

                }

                @Override
                public void onMoveEnd(@NonNull MoveGestureDetector detector) {
                    getScreenLocation();
                }
            });
            // The scale bar is refreshed on every camera change, animated ones included.
            this.mMapboxMap.addOnCameraMoveListener(() -> mBinding.mcvShowScale.refreshScaleView(this.mMapboxMap));

            mBinding.imgReturnToHome.setOnClickListener(v -> returnToHome());
            // The filter dialog returns mode 0 or 1. Picking the current mode is ignored;
            // otherwise the icon shows the active state and only grounds reload, because the
            // favourite flag is sent only with the ground request.
            mBinding.imgMapFilter.setOnClickListener(v -> new FishGroundFavoritedDialog.Builder(getContext())
                    .setMode(groundMode)
                    .setSelectCallback(mode -> {
                        if (this.groundMode == mode) {
                            return;
                        }
                        if (mode == 1) {
                            mBinding.imgMapFilter.setImageResource(R.drawable.ic_map_filter_s);
                        } else {
                            mBinding.imgMapFilter.setImageResource(R.drawable.ic_map_filter);
                        }
                        groundMode = mode;
                        loadGround();
                    }).show()
            );

            // Layers are tested from the coupon badge down to spots, and the first hit wins. A
            // coupon opens the store detail screen directly, while grounds, stores and spots each
            // go to their own selection handler. A tap on empty map closes all three cards, and
            // returning false leaves the click unconsumed.
            mapboxMap.addOnMapClickListener(point -> {
                PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
                Log.d("fmlog", "lazyInit: " + mMapboxMap.queryRenderedFeatures(pointF, STORE_MARKER_LAYER_COUPON_ID, GROUND_MARKER_LAYER_ID, STORE_MARKER_LAYER_ID, SPOT_LAYER_ID));
                List<Feature> storeCoupon = mMapboxMap.queryRenderedFeatures(pointF, STORE_MARKER_LAYER_COUPON_ID);
                if (storeCoupon.size() > 0) {
                    Feature feature = storeCoupon.get(0);
                    // store_id is copied from the store uid when store features are built in the
                    // mStoreList observer.
                    String uid = feature.getStringProperty("store_id");
                    StoreDetailActivity.launch(getContext(), uid);
                    return false;
                }

                List<Feature> grounds = mMapboxMap.queryRenderedFeatures(pointF, GROUND_MARKER_LAYER_ID);
                if (grounds.size() > 0) {
                    checkGroundClick(point);
                    return false;
                }

                List<Feature> stores = mMapboxMap.queryRenderedFeatures(pointF, STORE_MARKER_LAYER_ID);
                if (stores.size() > 0) {
                    checkStoreClick(point);
                    return false;
                }
                List<Feature> spots = mMapboxMap.queryRenderedFeatures(pointF, SPOT_LAYER_ID);
                if (spots.size() > 0) {
                    checkSpotClick(point);
                    return false;
                }

                hidePointInfo();
                hideMapStoreCard();
                hideMapGroundCard();

                return false;
            });

            //加定点
            mapboxMap.addOnMapLongClickListener(point -> {
                if (!NetWorkUtil.isNetworkAvailable(getContext())) {
                    return false;
                }
                if (!isLogin()) {
                    return false;
                }
                PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
                mBinding.lottieView.postDelayed(() -> {
                    mBinding.lottieView.setVisibility(View.VISIBLE);
                    Log.d("fmlog", "initMapxy---: " + pointF.x + "--" + mBinding.lottieView.getWidth() / 2);
                    // Half the view's size is subtracted so its centre lands on the press point.
                    // For example, a 200 px wide view pressed at x 540 is placed at x 440.
                    mBinding.lottieView.setX(pointF.x - mBinding.lottieView.getWidth() / 2);
                    mBinding.lottieView.setY(pointF.y - mBinding.lottieView.getHeight() / 2);
                    mBinding.lottieView.setAlpha(1);
                    mBinding.lottieView.playAnimation();
                }, 300);
                // Listeners are removed first, because each long press adds a new one and
                // checkIsFirstRun may already have added its own.
                mBinding.lottieView.removeAllAnimatorListeners();
                mBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        // While the animation plays, viewClick is made clickable so taps stop
                        // there.
                        setSpotAnimLoading(true);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        setSpotAnimLoading(false);
                        mBinding.viewClick.setOnClickListener(v -> {
                        });
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                        setSpotAnimLoading(false);
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                // new Handler() binds to the current thread's looper. Map listeners run on the UI
                // thread, so addSpot runs there too.
                new Handler().postDelayed(() -> addSpot(point), 3000);
                return false;
            });

            mBinding.imgChangeLayer.setOnClickListener(view -> changeMapLayer());
            mBinding.imgDownload.setOnClickListener(view -> downloadMap());

            // Centres on the user's location when permission is granted, or else on the home
            // point, and triggers the first data load.
            returnToHome();

            // The tab strip is built only after the map is ready, so tab selection can rely on
            // mMapboxMap and the spot source.
            initTabLayout(mBinding.tabLayout);

            mBinding.tvLoading.setVisibility(View.GONE);

        }));

        mBinding.imgDrone.setOnClickListener(v -> startNewActivity(ChooseDroneActivity.class));
        // Requires a login. On confirm, a new RtspDroneService instance is asked to download
        // fishing spots; the dialog has no cancel action beyond closing.
        mBinding.imgReversal.setOnClickListener(view -> {
            if (!isLogin()) {
                showToast(getString(R.string.social_please_login));
                return;
            }
            new MessageDialog.Builder(getContext())
                    .setMessage(R.string.social_fishing_map_sync_mobula_spots)
                    .setConfirm(R.string.social_universal_yes).setConfirmColor(R.color.green)
                    .setCancel("No")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(@Nullable BaseDialog dialog) {
                            new RtspDroneService().downFishingSpot();
                        }
                    }).show();
        });

        // Search requires a login. The search screen receives the user's own position,
        // myLocationLat and myLocationLon, rather than the map centre.
        mBinding.imgSearchSpot.setOnClickListener(view -> {
            if (!isLogin()) {
                showToast(getString(R.string.social_please_login));
                return;
            }
            FishingGroundSearchActivity.launch(getActivity(), myLocationLat, myLocationLon);
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        });


    }

    /**
     * Shows a one-time coachmark animation. Once the stored flag is true it only loads the
     * long-press animation and returns. Otherwise it places the coachmark, plays it after 500 ms,
     * and saves the flag when the user taps it after it ends.
     */
    private void checkIsFirstRun() {
        boolean clickSpot = SpUtil.getInstance().getBoolean("is_entered_fishingmap");
        if (clickSpot) {
            mBinding.lottieView.setAnimation("lure_select_spot_press.json");
            return;
        }
        // Vertical position is half of (map bottom − 136 dp − map right). For example, bottom 1800
        // px, right 1080 px and 136 dp = 408 px on a 3x screen give (1800 − 408 − 1080) / 2 = 156
        // px.
        float spotTop = (mBinding.mapFishing.getBottom() - DisplayUtil.dip2px(getContext(), 136) - mBinding.mapFishing.getRight()) / 2f;
        mBinding.lottieView.setY(spotTop);
        mBinding.lottieView.setVisibility(View.VISIBLE);
        mBinding.lottieView.setAnimation(FishingMapUtil.getSpotCoachmark());
        mBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                setSpotAnimLoading(true);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                setSpotAnimLoading(false);
                // The coachmark can be dismissed only after its animation has ended. The tap saves
                // the flag, removes the coachmark's listeners and swaps in the long-press
                // animation, so the next long press plays the right file.
                mBinding.lottieView.setOnClickListener(v -> {
                    SpUtil.getInstance().saveBoolean("is_entered_fishingmap", true);
                    mBinding.lottieView.removeAllAnimatorListeners();
                    mBinding.lottieView.setVisibility(View.GONE);
                    mBinding.lottieView.setAnimation("lure_select_spot_press.json");
                });
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                setSpotAnimLoading(false);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        new Handler().postDelayed(() -> {
            Log.d("fmlog2", "addMapViewFragment: ");
            mBinding.lottieView.setAlpha(1);
            mBinding.lottieView.playAnimation();
        }, 500);
    }

    /**
     * Draws a temporary marker at the long-pressed point and opens the save-spot dialog. If the
     * dialog would cover the point, the map is panned. The marker has its own source, layer and
     * image ids, separate from the spot layers.
     */
    private void addSpot(LatLng point) {
        // Posted 100 ms later. It removes the previous temporary marker's layer and image before
        // adding them again, so repeated long presses do not add a second layer with the same id.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            Objects.requireNonNull(mMapboxMap.getStyle()).removeSource(MY_SPOT_SOURCE);
            mMapboxMap.getStyle().removeLayer(MY_SPOT_LAYER);
            mMapboxMap.getStyle().removeImage(MY_SPOT_IMG);
            // The default marker image; onCheckLabel may later replace it under the same id with a
            // label picture.
            mMapboxMap.getStyle().addImage(MY_SPOT_IMG, BitmapFactory.decodeResource(getResources(), R.drawable.location_bgy_c));

            Feature feature = Feature.fromGeometry(
                    Point.fromLngLat(point.getLongitude(), point.getLatitude()), null, MY_SPOT_SOURCE);
            SymbolLayer spotLayer;
            if (mMapboxMap.getStyle().getSource(MY_SPOT_SOURCE) == null) {
                mMapboxMap.getStyle().addSource(new GeoJsonSource(MY_SPOT_SOURCE, feature));
            }

            spotLayer = new SymbolLayer(MY_SPOT_LAYER, MY_SPOT_SOURCE)
                    .withProperties(
                            iconImage(MY_SPOT_IMG),
                            iconAllowOverlap(true),
                            iconIgnorePlacement(true)
                    );
            mMapboxMap.getStyle().addLayer(spotLayer);
        }, 100);


        // The screen position is taken now, before the dialog opens, and used below to decide
        // whether to pan.
        PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
        // The dialog builder is created once and reused, so its listener is attached only once;
        // later long presses just reset it to the new point.
        if (addMySpotDialog == null) {
            addMySpotDialog = new LureSaveMySpotDialog.Builder(getActivity());
            addMySpotDialog.setOnListener(new LureSaveMySpotDialog.OnListener() {

                // Called by the dialog with a point that must stay visible. After 100 ms the
                // dialog's top is read, and if the point lies within 80 dp above it the camera
                // recentres 50 dp below the point. That leaves the point 50 dp above the screen
                // centre. For example, at 3 px per dp, a point at y 1500 with the dialog top at
                // 1600 pans, because 1500 + 240 > 1600.
                @Override
                public void onCheckDialog(LatLng point) {
                    PointF currentPointF = mMapboxMap.getProjection().toScreenLocation(point);

                    int[] location = new int[2];
                    addMySpotDialog.getContentView().postDelayed(() -> {
                        addMySpotDialog.getContentView().getLocationOnScreen(location);
                        Log.d("fmlog", "addSpot: pointF" + currentPointF.y + "  ----dialog-y: " + location[1] + " --" + LengthUtil.dp2px(getContext(), 50));
                        if (currentPointF.y + LengthUtil.dp2px(getContext(), 80) > location[1]) {
                            PointF newPointF = new PointF(currentPointF.x, currentPointF.y + LengthUtil.dp2px(getContext(), 50));
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection().fromScreenLocation(newPointF)));
                        }
                    }, 100);
                }

                @Override
                public void removeMapLayer() {
                    mMapboxMap.getStyle().removeLayer(MY_SPOT_LAYER);
                    mMapboxMap.getStyle().removeImage(MY_SPOT_IMG);
                    mMapboxMap.getStyle().removeSource(MY_SPOT_SOURCE);
                }

                @Override
                public void onMoreDetail(String title, SpotLabel label, LatLng point) {
                    saveSpot(false, title, label, point);
                }

                @Override
                public void onCheckLabel(boolean isMod, String labelPic) {
                    if (StringUtils.isNotEmpty(labelPic)) {
                        Glide.with(getContext()).asBitmap()
                                .load(labelPic)
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {


                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // addImage under an existing id replaces that image, so
                                        // the layer shows the new bitmap without being rebuilt.
                                        mMapboxMap.getStyle().addImage(MY_SPOT_IMG, resource);
                                        SymbolLayer symbolLayer = (SymbolLayer) mMapboxMap.getStyle().getLayer(MY_SPOT_LAYER);
                                        if (symbolLayer != null) {
                                            symbolLayer.withProperties(
                                                    iconOffset(new Float[]{0f, -10f})
                                            );
                                        }
                                    }
                                });
                    } else {
                        mMapboxMap.getStyle().addImage(MY_SPOT_IMG, BitmapFactory.decodeResource(getResources(), R.drawable.location_bgy_c));
                        SymbolLayer symbolLayer = (SymbolLayer) mMapboxMap.getStyle().getLayer(MY_SPOT_LAYER);
                        if (symbolLayer != null) {
                            symbolLayer.withProperties(
                                    iconOffset(new Float[]{0f, 0f})
                            );
                        }
                    }

                }

                @Override
                public void onSave(String title, SpotLabel label, LatLng point) {
                    saveSpot(true, title, label, point);
                }

            });
        }

        // resetData gives the reused dialog the new point before it is shown.
        addMySpotDialog.resetData(point);
        addMySpotDialog.show();

        int[] location = new int[2];
        // After 100 ms the dialog is on screen. If the point lies within 120 dp above its top, the
        // camera recentres 100 dp below the point, leaving the point 100 dp above the screen
        // centre.
        addMySpotDialog.getContentView().postDelayed(() -> {
            addMySpotDialog.getContentView().getLocationOnScreen(location);
            Log.d("fmlog", "addSpot: pointF" + pointF.y + "  ----dialog-y: " + location[1]);
            if (pointF.y + LengthUtil.dp2px(getContext(), 120) > location[1]) {
                PointF newPointF = new PointF(pointF.x, pointF.y + LengthUtil.dp2px(getContext(), 100));
                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(mMapboxMap.getProjection().fromScreenLocation(newPointF)));
            }
        }, 100);

    }

    /**
     * Takes a map snapshot around the point, then either stores a normal point (isSave) or opens
     * the post dialog with the snapshot bytes. An empty snapshot stops both paths. The decoded
     * bitmap is also left in mLuramateViewModel.mBitmap for other users of that view model.
     */
    private void saveSpot(boolean isSave, String title, SpotLabel label, LatLng point) {
        MapUtil.snapBitMap(getContext(), mMapboxMap, point, new MapUtil.OnMapSnapCallBack() {
            @Override
            public void onSnapshot(byte[] bytes) {
                if (bytes.length == 0) return;
                mLuramateViewModel.mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (isSave) {
                    Location l = new Location("");
                    l.setLatitude(point.getLatitude());
                    l.setLongitude(point.getLongitude());
                    // A type 4 bean with the point's coordinates and the snapshot as a string from
                    // Base64Util; the label and title are set right after.
                    LuramateSpotViewsBean normalPointBean = new LuramateSpotViewsBean(4, "", null, "",
                            point.getLatitude(),
                            point.getLongitude(), "", Base64Util.bitmap2String(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)), "");
                    normalPointBean.setLabel(label, title);
                    mLuramateViewModel.insertNormPoint(normalPointBean);
                } else {
                    // Coordinates go through AppUtil.keep2Decimal with 6. showAllowingStateLoss
                    // lets the dialog open even after the fragment's state has been saved.
                    PostPointFragment.newInstanceSpot(bytes, AppUtil.keep2Decimal(point.getLatitude(), 6),
                            AppUtil.keep2Decimal(point.getLongitude(), 6), title, label)
                            .showAllowingStateLoss(getChildFragmentManager(), "point_post");
                }
            }
        });
    }


    /**
     * Set in lazyInit before observerData runs; observerData reads its LiveData, so that order
     * must be kept.
     */
    private LuramateViewModel mLuramateViewModel;
    /**
     * Camera centre recorded by loadMapData at its last accepted load; null until its first call.
     */
    private LatLng lastLoadLatLng;
    /**
     * Created by selectGround and reused by deselectGround, so a deselect always follows a select.
     */
    private ValueAnimator groundAnimator;
    /**
     * Created by selectMarker and reused by deselectMarker, in the same way as groundAnimator.
     */
    private ValueAnimator markerAnimator;

    /**
     * Throttled reload for the visible area. The first call only records a baseline: the camera
     * centre, the time and the current range. A later call reloads only when more than 2 s have
     * passed and the centre has moved more than half of the last range. The distance is in km
     * because distanceTo gives metres. Example: with a last range of 10 the centre must move more
     * than 5 km. Setting lastLoadDistance to 0 lets any camera movement pass the distance check.
     */
    final void loadMapData() {
        if (lastLoadLatLng != null) {

            PointF leftTopPointF = new PointF(mapFragment.getMapView().getLeft(), mapFragment.getMapView().getTop());
            PointF rightBottomPointF = new PointF(mapFragment.getMapView().getRight(), mapFragment.getMapView().getBottom());
            mMapboxMap.getProjection().fromScreenLocation(leftTopPointF);
            mMapboxMap.getProjection().fromScreenLocation(rightBottomPointF);

            double distance = lastLoadLatLng.distanceTo(mMapboxMap.getCameraPosition().target) / 1000;
            Log.d("fmlog", "loadMapData: 滑动距离" + distance + " ---  lastLoadDistance--> " + lastLoadDistance);

            if (lastLoadTime < System.currentTimeMillis() - 2000 && distance > lastLoadDistance / 2) {
                Log.e("fmlog", "loadMapData:我去加载啦....");
                getScreenLocation();
                try {
                    // getScreenLocation has just refreshed leftTop and rightBottom, so the new
                    // range matches the current view. A value that fails to parse leaves the
                    // previous range in place.
                    lastLoadDistance = Double.parseDouble(FishingMapUtil.getDistance(leftTop, rightBottom));
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }

                lastLoadLatLng = mMapboxMap.getCameraPosition().target;
                lastLoadTime = System.currentTimeMillis();
            } else {
                Log.d("fmlog", "loadMapData:等等再加载.... 时间是否超过3s-->" + (lastLoadTime < System.currentTimeMillis() - 2000) + " ----距离是否超过了--" + (distance > lastLoadDistance / 2));
            }
        } else {
            // First call: it only records the baseline and loads nothing.
            lastLoadLatLng = mMapboxMap.getCameraPosition().target;
            lastLoadTime = System.currentTimeMillis();
            try {
                lastLoadDistance = Double.parseDouble(FishingMapUtil.getDistance(leftTop, rightBottom));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The filter button is shown only to a logged-in user. If the stored customer id differs from
     * the last one seen, any non-public tab falls back to public (loadType 2) and the visible area
     * reloads for the new account.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("fmlog", "fishmap onResume: " + userId + "--**---" + SpUtil.getCustomerId());
        if (!isLogin()) {
            mBinding.imgMapFilter.setVisibility(View.GONE);
        } else {
            mBinding.imgMapFilter.setVisibility(View.VISIBLE);
        }
        if (!userId.equals(SpUtil.getCustomerId())) {
            userId = SpUtil.getCustomerId();
            if (loadType != 2) {
                // Both the tab strip and loadType are reset; if the public tab is already active,
                // its data is simply reloaded below.
                mBinding.tabLayout.setCurrentTab(0);
                loadType = 2;
            }
            getScreenLocation();
        }
    }

    /**
     * Builds four tabs mapped to loadType: position 0 is public (2), 1 friends (1), 2 favourite
     * (4) and 3 mine (3). The loadType value is also sent as spotType with each request.
     */
    private void initTabLayout(CommonTabLayout tabLayout) {
        // Cleared first, so a second call does not duplicate the tabs.
        titles.clear();
        titles.add(new Tab(getString(R.string.social_fishing_public)));
        titles.add(new Tab(getString(R.string.social_fishing_friends)));
        titles.add(new Tab(getString(R.string.social_fishing_favorite)));
        titles.add(new Tab(getString(R.string.social_fishing_mine)));
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Any card and highlight from the previous tab is closed first.
                hidePointInfo();
                hideMapGroundCard();
                hideMapStoreCard();

                // Every tab except public requires a login. Without one, the login screen opens,
                // the tab snaps back to 0 and nothing loads.
                if (position > 0 && !isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    tabLayout.setCurrentTab(0);
                    return;
                }
                switch (position) {
                    case 0:
                        loadType = 2;
                        break;
                    case 1:
                        loadType = 1;
                        break;
                    case 2:
                        loadType = 4;
                        break;
                    case 3:
                        loadType = 3;
                        break;
                }
                Log.d("fmlog", "onTabSelect: ");
                // Clearing the features and pushing the empty list removes the old tab's markers
                // at once, before the new request returns.
                spotFeatureList.clear();
                setUpSpotFeature();
                // Reloads grounds and stores as well as spots, using the corners stored by the
                // last getScreenLocation.
                loadTypeData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Connects each view-model stream to the map or a card. List results are turned into GeoJSON
     * features and written into the sources created by the setUp methods, so the style must
     * already be loaded.
     */
    private void observerData() {
        // A refresh request reloads only on the mine tab. The flag is then reset, so a
        // re-delivered true does not reload again.
        mViewModel.mNeedRefresh.observe(this, needRefresh -> {
            Log.d("fmlog", "observerData: mNeedRefresh");
            if (needRefresh && loadType == 3) {
                loadTypeData();
                mViewModel.mNeedRefresh.setValue(false);
            }
        });
        // Rebuilds the spot markers: it clears the features and label images and empties the
        // selected-spot source. On the mine tab, drone spots from FishingMapUtil.getDroneSpot are
        // appended to the delivered list before it becomes mFishSpots.
        mViewModel.mFishSpots.observe(this, fishSpotLists -> {
            spotFeatureList.clear();
            spotImgMap.clear();
            GeoJsonSource spotSelectedSource = (GeoJsonSource) mMapboxMap.getStyle().getSourceAs("spot_selected_source_id");
            if (spotSelectedSource != null) {
                spotSelectedSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
            }
            if (loadType == 3) {
                fishSpotLists.addAll(FishingMapUtil.getDroneSpot());
            }
            mFishSpots = fishSpotLists;
            addSpotToMap();
            // Outside the mine tab, the normal and selected icons are chosen by loadType and
            // replace any earlier images with the same ids, and official spots get their own pair.
            // On the mine tab, a 24 dp default label is loaded with Glide as SPOT_IMAGE_ID
            // instead.
            if (loadType != 3) {
                mMapboxMap.getStyle().addImage(SPOT_IMAGE_ID, BitmapFactory.decodeResource(getResources(), FishingMapUtil.getLoadTypeDrawable(loadType)));
                mMapboxMap.getStyle().addImage(SPOT_SELECTED_IMAGE_ID, BitmapFactory.decodeResource(getResources(), FishingMapUtil.getSelectDrawableByLoadType(loadType)));
                mMapboxMap.getStyle().addImage(SPOT_OFFICIAL_IMAGE_ID, BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_spot_offical_s));
                mMapboxMap.getStyle().addImage(SPOT_OFFICIAL_SELECTED_IMAGE_ID, BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_spot_offical));//非drone槽点加图标
            } else {
                Glide.with(getContext()).asBitmap()
                        .load(R.drawable.ic_map_normal_lable)
                        .override(LengthUtil.dp2px(getContext(), 24))
                        .apply(new RequestOptions().placeholder(R.drawable.ic_map_normal_lable))
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition transition) {
                                mMapboxMap.getStyle().addImage(SPOT_IMAGE_ID, resource);
                            }
                        });
            }
        });
        // Each ground becomes a point feature whose id is the ground id, with lat and lng as
        // strings and isCharge for the free or paid icon. Features are built on the io scheduler
        // and collected on the main thread. The source is written once, on completion, so an error
        // leaves it as it was.
        mViewModel.mFishingGrounds.observe(this, fishingGrounds -> {
            groundFeatureList.clear();
            mFishingGrounds = fishingGrounds;
            Observable.fromIterable(fishingGrounds)
                    .map(fishingGround -> {
                        Feature feature = Feature.fromGeometry(Point.fromLngLat(fishingGround.getLongitude(), fishingGround.getLatitude()), null, fishingGround.getId());
                        feature.addStringProperty("lat", fishingGround.getLatitude() + "");
                        feature.addStringProperty("lng", fishingGround.getLongitude() + "");
                        feature.addNumberProperty("isCharge", fishingGround.getIsCharge());
                        return feature;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new Observer<Feature>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Feature feature) {
                            groundFeatureList.add(feature);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            GeoJsonSource source = (GeoJsonSource) mMapboxMap.getStyle().getSourceAs(GROUND_SOURCE_ID);
                            if (source != null) {
                                source.setGeoJson(FeatureCollection.fromFeatures(groundFeatureList));
                            }
                        }
                    });

        });

        // Store coordinates arrive as strings, and one that fails to parse places the store at 0,0
        // instead of dropping it. store_id, hasWave and hasTips drive the coupon tap, the wave
        // circle filter and the coupon badge filter.
        mViewModel.mStoreList.observe(this, fishingStoreLists -> {
            storeFeatureList.clear();
            mStores = fishingStoreLists;
            Observable.fromIterable(fishingStoreLists)
                    .map(fishingStore -> {
                        Point point;
                        try {
                            point = Point.fromLngLat(Double.parseDouble(fishingStore.getLongitude()), Double.parseDouble(fishingStore.getLatitude()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            point = Point.fromLngLat(0, 0);
                        }
                        Feature feature = Feature.fromGeometry(point, null, fishingStore.getUid());
                        feature.addStringProperty("store_id", fishingStore.getUid());
                        // lat and lng keep the original strings, not the parsed numbers.
                        feature.addStringProperty("lat", fishingStore.getLatitude());
                        feature.addStringProperty("lng", fishingStore.getLongitude());
                        feature.addNumberProperty("hasWave", fishingStore.getHasWave());
                        feature.addNumberProperty("hasTips", fishingStore.getHasTips());
                        return feature;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new Observer<Feature>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Feature feature) {
                            storeFeatureList.add(feature);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            GeoJsonSource source = (GeoJsonSource) mMapboxMap.getStyle().getSourceAs(STORE_SOURCE_ID);
                            if (source != null) {
                                source.setGeoJson(FeatureCollection.fromFeatures(storeFeatureList));
                            }
                        }
                    });
        });

        // Store details requested by a store tap arrive here and open the store card.
        mViewModel.mStoreInfo.observe(this, fishingStoreList -> setStoreInfo(fishingStoreList));
        // Merges newly downloaded no-fly zones into the stored list, skipping any the list already
        // contains by equals, then writes the whole list back.
        mViewModel.mNoflyzone.observe(this, newFlyZones -> {
            List<NoflyZoneBean> oldFlyZones = TelrolioApp.pref.getNoFlyZoneData();
            for (int i = 0; i < newFlyZones.size(); i++) {
                NoflyZoneBean noflyzoneBean = newFlyZones.get(i);
                if (!oldFlyZones.contains(noflyzoneBean)) {//防止重复存储
                    oldFlyZones.add(noflyzoneBean);
                }
            }
            TelrolioApp.pref.setNoFlyZoneData(oldFlyZones);
        });
        // Any value on mRefreshDrone just shows the sync toast; the string itself is not used.
        mViewModel.mRefreshDrone.observe(this, str -> showToast(getString(R.string.social_fishing_map_data_synchronized)));
        // Details requested by getSpotBasicInfo after a spot tap arrive here and open the spot
        // card.
        mViewModel.mSpotInfo.observe(this, fishingMapSpotInfo -> setSpotInfo(fishingMapSpotInfo));

        /** MARK 接受帖子发布成功事件  */
        mLuramateViewModel.postSuccess.observe(this, v -> {
            // After a successful post, the flag is reset, the tab jumps to mine,
            // RefreshMySpotEvent notifies other subscribers, and spots reload.
            if (v) {
                mLuramateViewModel.postSuccess.postValue(false);
                if (loadType != 3) {
                    mBinding.tabLayout.setCurrentTab(3);
                    loadType = 3;
                }
                EventBus.getDefault().post(new RefreshMySpotEvent());
                loadSpot();
            }
        });

        // Each post result's integral task views are shown through SimpleDialog.showMultiDialog.
        mLuramateViewModel.mPostResultBean.observe(this, m -> SimpleDialog.showMultiDialog(getContext(), m.getIntegralTaskViews()));
    }

    /**
     * Turns mFishSpots into spot features and, on the mine tab, loads their label icons. The type
     * property is 5 for official spots on the public tab and loadType otherwise. label_id is the
     * drone image id for spot type 5, "label_id" plus the label id when one is set, and else the
     * generic spot image.
     */
    private void addSpotToMap() {
        Observable.fromIterable(mFishSpots)
                .map(fishSpotList -> {
                    Feature feature = Feature.fromGeometry(
                            Point.fromLngLat(fishSpotList.getLongitude(), fishSpotList.getLatitude()), null, fishSpotList.getId());
                    // For example, an official spot on the public tab gets type 5 and the official
                    // icon, while a spot on the friends tab gets type 1 and falls to SPOT_IMAGE_ID
                    // through the match default.
                    if (loadType == 2 && fishSpotList.getOfficial() == 1) {
                        feature.addNumberProperty("type", 5);
                    } else {
                        feature.addNumberProperty("type", loadType);
                    }
                    feature.addStringProperty("lat", fishSpotList.getLatitude() + "");
                    feature.addStringProperty("lng", fishSpotList.getLongitude() + "");
                    feature.addStringProperty("icon_id", fishSpotList.getId());
                    feature.addStringProperty("label_pic", fishSpotList.getLabelPic() != null ? fishSpotList.getLabelPic() : "");
                    // This type 5 is the FishSpotList's own type, separate from the feature's type
                    // property set above.
                    if (fishSpotList.getType() == 5) {
                        feature.addStringProperty("label_id", SPOT_DRONE_IMAGE_ID);
                    } else if (StringUtils.isNotEmpty(fishSpotList.getLabelId())) {
                        feature.addStringProperty("label_id", "label_id" + fishSpotList.getLabelId());
                    } else {
                        feature.addStringProperty("label_id", SPOT_IMAGE_ID);
                    }
                    return feature;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new Observer<Feature>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Feature feature) {
                        // Label images are fetched only on the mine tab, because only type 3
                        // features use label_id as their icon. A load starts only when spotImgMap
                        // does not yet hold that id.
                        if (loadType == 3) {
                            String labelId = feature.getStringProperty("label_id");
                            if (StringUtils.isNotEmpty(labelId)) {
                                if (labelId.equals(SPOT_DRONE_IMAGE_ID)) {
                                    if (!spotImgMap.containsKey(SPOT_DRONE_IMAGE_ID)) {
                                        // Drone spots use a local image scaled to 24 by 48 dp.
                                        Glide.with(getContext()).asBitmap()
                                                .load(R.drawable.location_gy_b)
                                                .override(LengthUtil.dp2px(getContext(), 24), LengthUtil.dp2px(getContext(), 48))
                                                .apply(new RequestOptions().placeholder(R.drawable.location_gy_b))
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition transition) {
                                                        spotImgMap.put(SPOT_DRONE_IMAGE_ID, resource);
                                                        mMapboxMap.getStyle().addImages(spotImgMap);
                                                    }
                                                });
                                    }
                                } else {
                                    if (!spotImgMap.containsKey(labelId)) {
                                        String labelPic = feature.getStringProperty("label_pic");
                                        if (StringUtils.isNotEmpty(labelPic)) {
                                            // A remote label picture is scaled to 24 dp, with the
                                            // default label image as placeholder. A feature with
                                            // no picture starts no load.
                                            Glide.with(getContext()).asBitmap()
                                                    .load(labelPic)
                                                    .encodeFormat(Bitmap.CompressFormat.WEBP)
                                                    .encodeQuality(50)
                                                    .override(LengthUtil.dp2px(getContext(), 24))
                                                    .apply(new RequestOptions().placeholder(R.drawable.ic_map_normal_lable))
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, Transition transition) {
                                                            spotImgMap.put(labelId, resource);
                                                            mMapboxMap.getStyle().addImages(spotImgMap);
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }
                        }
                        // Each feature is kept whether or not its image has arrived yet.
                        spotFeatureList.add(feature);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // On completion, the images gathered so far are added and all features are
                        // written to the spot source in one setGeoJson call.
                        mMapboxMap.getStyle().addImages(spotImgMap);
                        setUpSpotFeature();
                    }
                });
    }


    /**
     * Range from the last spot request, or 10 if it could not be computed. loadMapData compares
     * moves against half of it, and loadStore sends it as the store range; setting it to 0 makes
     * any move pass the distance test.
     */
    private double lastLoadDistance = 5;
    /**
     * Time of the last load accepted by loadMapData, which must be more than 2 s old before the
     * next one passes.
     */
    private long lastLoadTime = System.currentTimeMillis();
    /**
     * Writes spotFeatureList to the current spot source. It is synchronized on the fragment,
     * though its callers here run on the main thread.
     */
    public synchronized void setUpSpotFeature() {
        spotSource.setGeoJson(FeatureCollection.fromFeatures(spotFeatureList));
    }


    /**
     * 返回当前位置按钮
     */
    private void returnToHome() {
        // Does nothing before the map is ready.
        if (mMapboxMap == null) {
            return;
        }
        // With permission, fixes arrive in getLocationSuccess, which moves the camera and loads.
        // Without it, the camera animates to the home point at zoom 12, the visible area reloads,
        // and the coachmark check runs.
        PermissionUtil.requestDialogLocationPermissionInFragment(this, granted -> {
            if(granted){
                if (mLocationComponent == null) {
                    mLocationComponent = new LocationComponent(getActivity(), this);
                    getLifecycle().addObserver(mLocationComponent);
                } else {
                    mLocationComponent.onStart();
                }
            } else {
                mBinding.tvLoading.setVisibility(View.GONE);
                mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .zoom(12)
                        .target(new LatLng(homeLatitude, homeLongitude))
                        .build()));
                getScreenLocation();
                checkIsFirstRun();
            }
        });
    }

    /**
     * Zoom used when centring on a location fix; set back to 12 after each delayed reload.
     */
    private int myLocationZoom = 12;

    /**
     * @param location 位置变化返回
     */
    @Override
    public void getLocationSuccess(Location location, String latitude, String longitude) {
        if (location != null) {
            TelrolioApp.myLocationLon = location.getLongitude();
            TelrolioApp.myLocationLat = location.getLatitude();
            homeLongitude = location.getLongitude();
            homeLatitude = location.getLatitude();
            myLocationLon = location.getLongitude();
            myLocationLat = location.getLatitude();
            Log.d("fmlog", "getLocationSuccess: homeLongitude--" + homeLongitude + "--***--" + homeLatitude);
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(homeLatitude, homeLongitude))
                    .zoom(myLocationZoom)
                    .build()));
            if (mNeedSearchMyLocation) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    getScreenLocation();
                    myLocationZoom = 12;
                }, 300);
                mNeedSearchMyLocation = true;
            }

            List<Address> addressList = CommonUntil.getCurrentAddress(getActivity(), location);
            // Only the first address's locality is saved; a null or empty result saves nothing.
            if (addressList != null && addressList.size() > 0) {
                String address = addressList.get(0).getLocality();
                TelrolioApp.pref.setLocationAddress(address);
            }

            mBinding.tvLoading.setVisibility(View.GONE);
        } else {
            getScreenLocation();
        }
        checkIsFirstRun();
    }

    private LatLng leftTop;
    private LatLng rightBottom;

    /**
     * 获取地图左上角和右下角的经纬度（后台据此算范围），然后加载数据
     */
    private void getScreenLocation() {
        // The corners are projected from the map view's own bounds. loadGround and loadSpot turn
        // them into a range, and loadMapData uses them for its baseline.
        if (mMapboxMap != null) {
            leftTop = mMapboxMap.getProjection().fromScreenLocation(new PointF(mapFragment.getMapView().getLeft(), mapFragment.getMapView().getTop()));
            rightBottom = mMapboxMap.getProjection().fromScreenLocation(new PointF(mapFragment.getMapView().getRight(), mapFragment.getMapView().getBottom()));

            Log.d("fmlog", "getScreenLocation: ");
            loadTypeData();
        }
    }

    /**
     * Sends the spot, ground and store requests in that order. loadSpot must run before loadStore,
     * because it updates lastLoadDistance, which loadStore sends as its range. Nothing is sent
     * once the fragment is detached.
     */
    private void loadTypeData() {
        if (getActivity() == null) {
            return;
        }
        loadSpot();
        loadGround();
        loadStore();
    }

    /**
     * The centre sent is the home point, not the camera centre; the range is the corner distance
     * string; isFavorite carries the filter mode 0 or 1.
     */
    private void loadGround() {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", homeLongitude);
        params.put("latitude", homeLatitude);
        params.put("range", FishingMapUtil.getDistance(leftTop, rightBottom));
        params.put("spotType", loadType);
        params.put("isFavorite", groundMode);
        mViewModel.getFishingGround(params);
    }

    /**
     * If computing or parsing the range throws, both the stored and the sent range fall back to
     * 10. For example, a distance of "12.5" stores 12.5 and sends "12.5".
     */
    private void loadSpot() {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", homeLongitude);
        params.put("latitude", homeLatitude);
        try {
            lastLoadDistance = Double.parseDouble(FishingMapUtil.getDistance(leftTop, rightBottom));
            params.put("range", FishingMapUtil.getDistance(leftTop, rightBottom));
        } catch (Exception e) {
            e.printStackTrace();
            lastLoadDistance = 10;
            params.put("range", 10);
        }
        params.put("spotType", loadType);
        mViewModel.getSpots(params);
    }

    private void loadStore() {
        // The range is sent as text, so 12.5 becomes "12.5".
        mViewModel.getStoreList(homeLatitude, homeLongitude, lastLoadDistance + "");
    }

    @Override
    protected void loadFailure(String tag, int code, String msg) {
        super.loadFailure(tag, code, msg);
        // Every failed request shows the server's message, including drone spot deletion through
        // deleteDroneSpotId.
        showToast(msg);
    }

    /**
     * 显示钓点的卡片
     */
    public void showMapGroundCard(FishingGround detailGround) {
        // The spot and store cards close first; a null ground stops right after that without
        // showing anything. The card is given the home point as the reference position.
        hidePointInfo();
        hideMapStoreCard();
        if (detailGround == null) {
            return;
        }
        mBinding.cvGround.showMapGroundCard(detailGround, homeLatitude, homeLongitude);
        mBinding.cvGround.setMFishingCardHideCallback(this::hideMapGroundCard);
    }

    /**
     * 隐藏钓点的卡片
     */
    public void hideMapGroundCard() {
        // Hides the card only if it is visible, then hides the selected-ground layer and clears
        // groundSelected at once, without the shrink animation.
        if (mBinding.cvGround.getVisibility() == View.VISIBLE) {
            mBinding.cvGround.hideMapGroundCard();
        }
        if (null != mMapboxMap && mMapboxMap.getStyle() != null) {
            SymbolLayer layer = (SymbolLayer) mMapboxMap.getStyle().getLayer("ground_selected_layer_id");
            if (layer != null) {
                layer.setProperties(PropertyFactory.visibility("none"));
                groundSelected = false;
            }
        }
    }

    /**
     * 隐藏商店的卡片
     */
    public void hideMapStoreCard() {
        // Same as hideMapGroundCard, for the store card, the selected-store layer and
        // storeSelected.
        if (mBinding.cvStore.getVisibility() == View.VISIBLE) {
            mBinding.cvStore.hideMapStoreCard();
        }
        if (null != mMapboxMap && mMapboxMap.getStyle() != null) {
            SymbolLayer layer = (SymbolLayer) mMapboxMap.getStyle().getLayer("store_selected_layer_id");
            if (layer != null) {
                layer.setProperties(PropertyFactory.visibility("none"));
                storeSelected = false;
            }
        }
    }

    /**
     * 隐藏详情的卡片
     */
    public void hidePointInfo() {
        // Same as hideMapGroundCard, for the spot card, the selected-spot layer and
        // markerSelected.
        if (mBinding.llFishInfo.getVisibility() == View.VISIBLE) {
            mBinding.llFishInfo.hideSpotCard();
        }
        if (null != mMapboxMap && mMapboxMap.getStyle() != null) {
            SymbolLayer layer = (SymbolLayer) mMapboxMap.getStyle().getLayer("spot_selected_layer_id");
            if (layer != null) {
                layer.setProperties(PropertyFactory.visibility("none"));
                markerSelected = false;
            }
        }
    }

    /**
     * 删除无人机钓点
     */
    private void deleteDroneSpotId(String droneSpotId) {
        // Deletes on the server first; the local database row is removed only on success. After
        // 100 ms the range baseline is zeroed, the view reloads and all cards close. A failure
        // goes to loadFailure.
        RxJavaHelper.createApi(FishingSpotService.class)
                .deleteDroneSpot(SpUtil.getToken(), SpUtil.getCustomerId(), droneSpotId)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(FishingMapFragment.this))
                .subscribe(new BaseSingleObserver<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<String> ids = new ArrayList<>();
                        ids.add(droneSpotId);
                        TelrolioDBManager.getInstance().deletePoint(ids);
                        showToast(getString(R.string.social_universal_deleted));
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            lastLoadDistance = 0;
                            getScreenLocation();
                            hideMapGroundCard();
                            hidePointInfo();
                            hideMapStoreCard();
                        }, 100);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        loadFailure("deleteDroneSpotId", code, message);
                    }
                });
    }

    @Subscribe
    public void onDataRefreshEvent(FishingMapRefreshEvent event) {
        // Sets the flag observed in observerData, which reloads only on the mine tab. setValue
        // must run on the main thread, so this relies on the event being posted there.
        mViewModel.mNeedRefresh.setValue(true);
    }


    /**
     * 监听底部label 回调
     */
    @Subscribe
    public void onChooseLabelEvent(SpotLabelEvent event) {
        // Forwards a label chosen elsewhere to the save-spot dialog; it is ignored before addSpot
        // has created the dialog.
        Log.d("fmlog", "onChooseLabelEvent: ");
        if (event.getMessage() != null && addMySpotDialog != null) {
            addMySpotDialog.setMoreLabel(event.getMessage(), event.getPos());
        }
    }

    /**
     * 监听选择钓场事件
     */
    @Subscribe
    public void onChooseFishingGroundEvent(FishGroundChooseEvent event) {
        // Only events marked as coming from search move the map. After 300 ms, if the fragment is
        // resumed, the home point becomes the ground, the camera jumps there, the card opens and
        // the area reloads. Another showMapGroundCard runs at 600 ms if resumed by then, even when
        // the first was skipped.
        if (event.getMessage() != null) {
            if (!event.getMessage().isSearchToMap()) return;

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mMapboxMap != null && isResumed()) {
                    homeLongitude = event.getMessage().getLongitude();
                    homeLatitude = event.getMessage().getLatitude();
                    // moveCamera takes effect immediately, so getScreenLocation reads corners
                    // around the new centre.
                    mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(homeLatitude, homeLongitude))
                            .zoom(12).build()));
                    showMapGroundCard(event.getMessage());
                    getScreenLocation();
                }
            }, 300);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isResumed()) {
                    showMapGroundCard(event.getMessage());
                }
            }, 600);

        }
    }


    /**
     * 查看定点帖子
     */
    @Subscribe
    public void onLurePointEvent(LureWatchPointEvent event) {
        Log.d("fmlog", "onChooseLabelEvent: ");
        // Opens the post dialog for this id after 1 s, and only if the fragment is resumed at that
        // moment.
        if (StringUtils.isNotEmpty(event.getPostId())) {
            new Handler().postDelayed(() -> {
                if (isResumed()) {
                    PostPointFragment.newInstance(true, event.getPostId()).showAllowingStateLoss(getChildFragmentManager(), "point_post");
                }
            }, 1000);
        }
    }

    /**
     * 定点删除
     */
    @Subscribe
    public void onLurePointEvent(LuraPointDeleteEvent event) {
        // Reloads the visible area and closes all cards 500 ms after the event.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            lastLoadDistance = 0;
            getScreenLocation();
            hideMapGroundCard();
            hidePointInfo();
            hideMapStoreCard();
        }, 500);
    }


    /**
     * These ids appear both in setUpSpotImage's match expressions and in addSpotToMap's label_id
     * property. The selected layer's offset match also repeats two of them as literal strings, so
     * renaming one means changing it there too.
     */
    private static final String SPOT_DRONE_IMAGE_ID = "spot_drone_image_id";
    private static final String SPOT_IMAGE_ID = "spot_image_id";
    private static final String SPOT_SELECTED_IMAGE_ID = "spot_selected_image_id";
    private static final String SPOT_OFFICIAL_IMAGE_ID = "spot_official_image_id";
    private static final String SPOT_OFFICIAL_SELECTED_IMAGE_ID = "spot_official_selected_image_id";
    private static final String SPOT_LAYER_ID = "spot_layer_id";
    private static final String SPOT_SOURCE_ID = "spot_source_id";


    /**
     * True while the selected-spot layer is shown. selectMarker sets it, and it is cleared when a
     * deselect animation reaches its end or when hidePointInfo runs.
     */
    boolean markerSelected = false;

    /**
     * Adds an empty spot source, the spot layer, and above it a selected layer fed by its own
     * source. Called again after each style change, because a new style holds none of these.
     */
    private void setUpSpotImage(@NonNull Style loadedMapStyle) {
        FeatureCollection emptyFeature = FeatureCollection.fromFeatures(new Feature[]{});
        GeoJsonSource spotSource = new GeoJsonSource(SPOT_SOURCE_ID, emptyFeature);
        loadedMapStyle.addSource(spotSource);

        //带文件的图标
        SymbolLayer symbolLayer = new SymbolLayer(SPOT_LAYER_ID, SPOT_SOURCE_ID);
        // Icon: type 3 uses each feature's own label_id, type 5 the official icon, and any other
        // type the generic spot icon. Size follows zoom: 0.3 at 8, 0.5 at 12 and 1.0 at 12.5, so
        // zoom 10 gives 0.4.
        symbolLayer.withProperties(
                iconImage(match(
                        get("type"), literal(SPOT_IMAGE_ID), stop(3, get("label_id")), stop(5, SPOT_OFFICIAL_IMAGE_ID))),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(8.0f, 0.3f), stop(12.0f, 0.5f), stop(12.5f, 1.0f)))
        );

        loadedMapStyle.addLayer(symbolLayer);

        // Kept so setUpSpotFeature can write to it without a lookup; the style change replaces it.
        this.spotSource = spotSource;

        SymbolLayer spotSelectedLayer = new SymbolLayer("spot_selected_layer_id", "spot_selected_source_id");

        // The selected copy uses selected-state icons. On the mine tab, a label image is raised by
        // 4, except for the generic and drone images, which keep a zero offset.
        spotSelectedLayer.withProperties(
                iconImage(match(get("type"), literal(SPOT_SELECTED_IMAGE_ID),
                        stop(3, get("label_id")),
                        stop(5, SPOT_OFFICIAL_SELECTED_IMAGE_ID))),
                iconOffset(match(get("type"), literal(new Float[]{0f, 0f}),
                        stop(3, match(get("label_id"), literal(new Float[]{0f, -4f}),
                                stop("spot_image_id", new Float[]{0f, 0f}),
                                stop("spot_drone_image_id", new Float[]{0f, 0f})))
                )
                ),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.5f), stop(12.5f, 1.0f)))
        );

        // Drawn directly above the spot layer, so the highlighted copy covers the original marker.
        loadedMapStyle.addLayerAbove(spotSelectedLayer, SPOT_LAYER_ID);
        GeoJsonSource selectedMarkerSource = new GeoJsonSource(SPOT_SELECTED_SOURCE_ID);
        loadedMapStyle.addSource(selectedMarkerSource);
    }

    private static final String SPOT_SELECTED_SOURCE_ID = "spot_selected_source_id";

    /**
     * Finds the tapped spot by id in mFishSpots and moves the camera to it. After 400 ms it
     * requests the spot's details, or shows a drone spot (type 5) directly. It then updates the
     * highlight: tapping the highlighted copy keeps it, while any other spot is copied into the
     * selected source and grown, with the previous highlight shrunk first.
     */
    private void checkSpotClick(LatLng point) {
        Style style = mMapboxMap.getStyle();
        if (style != null) {
            SymbolLayer spotSelectedLayer = (SymbolLayer) style.getLayer("spot_selected_layer_id");
            PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
            List<Feature> spotFeatures = mMapboxMap.queryRenderedFeatures(pointF, SPOT_LAYER_ID);
            if (!spotFeatures.isEmpty()) {
                for (int i = 0; i < mFishSpots.size(); i++) {
                    if (mFishSpots.get(i).getId().equals(spotFeatures.get(0).id())) {
                        FishSpotList fishSpotList = getMapFishSpot(mFishSpots.get(i).getId());
                        if (fishSpotList != null) {

                            // For example, at zoom 10 the camera flies to the spot at zoom 14; at
                            // zoom 13 it only pans.
                            if (mMapboxMap.getCameraPosition().zoom < 12) {
                                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(fishSpotList.getLatitude(), fishSpotList.getLongitude()), 14));
                            } else {
                                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(fishSpotList.getLatitude(), fishSpotList.getLongitude())));

                            }
                            // The card request waits 400 ms, after the camera animation has
                            // started.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (fishSpotList.getType() != 5) {
                                    mViewModel.getSpotBasicInfo(fishSpotList.getId(), fishSpotList.getType());
                                } else {
                                    showDroneSpot(fishSpotList);
                                }
                            }, 400);

                        }
                        break;
                    }
                }
            } else {
                hidePointInfo();
            }
            // A tap on the highlighted copy while it is selected changes nothing more.
            if (mMapboxMap.queryRenderedFeatures(pointF, SPOT_SELECTED_LAYER_ID).size() > 0 && markerSelected) {
                return;
            }
            /*
             * Use the markerSelected boolean in order to allow implementation for "deselecting" a
             * selected marker.
             */
            if (spotFeatures.isEmpty()) {
                // A tap that missed every spot shrinks and hides any current highlight.
                if (markerSelected) {
                    deselectMarker(spotSelectedLayer);
                }
                return;
            }
            GeoJsonSource source = (GeoJsonSource) style.getSourceAs(SPOT_SELECTED_SOURCE_ID);
            if (source != null) {
                // Only geometry, type, lat, lng and label_id are copied, which covers every
                // property the selected layer's expressions read.
                Feature spotFeature = Feature.fromGeometry(spotFeatures.get(0).geometry());
                spotFeature.addNumberProperty("type", spotFeatures.get(0).getNumberProperty("type"));
                spotFeature.addStringProperty("lat", spotFeatures.get(0).getStringProperty("lat"));
                spotFeature.addStringProperty("lng", spotFeatures.get(0).getStringProperty("lng"));
                spotFeature.addStringProperty("label_id", spotFeatures.get(0).getStringProperty("label_id"));
                source.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{spotFeature}));
                if (spotSelectedLayer != null) {
                    spotSelectedLayer.setProperties(PropertyFactory.visibility("visible"));
                }
            }

            if (markerSelected) {
                deselectMarker(spotSelectedLayer);
            }
            if (spotFeatures.size() > 0) {
                selectMarker(spotSelectedLayer);
            }
        }

    }

    /**
     * Animator provides a start and end value for a given property. This method sets up a standard
     * Animator for use with the marker highlight logic.
     **/
    private void selectMarker(SymbolLayer spotSelectedLayer) {
        // A fresh animator each time, running over 300 ms: mine-tab icons grow from 1 to 1.5,
        // others from 0.5 to 1. The layer is made visible on every frame.
        markerAnimator = new ValueAnimator();
        Log.d("fmlog", "selectMarker: 显示");
        if (loadType == 3) {
            markerAnimator.setObjectValues(1f, 1.5f);
        } else {
            markerAnimator.setObjectValues(0.5f, 1f);
        }
        markerAnimator.setDuration(300);
        markerAnimator.addUpdateListener(animator -> {
            spotSelectedLayer.setProperties(
                    iconSize((float) animator.getAnimatedValue())
            );
            spotSelectedLayer.withProperties(PropertyFactory.visibility("visible"));
        });
        markerAnimator.start();
        // Set immediately, before the animation finishes.
        markerSelected = true;
    }

    private void deselectMarker(SymbolLayer spotLayer) {
        // Reuses the animator from selectMarker with the range reversed, and hides the layer once
        // the value reaches the lower end: 1 on the mine tab, 0.5 otherwise.
        if (loadType == 3) {
            markerAnimator.setObjectValues(1.5f, 1f);
        } else {
            markerAnimator.setObjectValues(1f, 0.5f);
        }
        markerAnimator.setDuration(300);
        markerAnimator.addUpdateListener(animator -> {
            spotLayer.setProperties(iconSize((float) animator.getAnimatedValue()));
            if (loadType == 3) {
                if ((float) animator.getAnimatedValue() == 1) {
                    Log.d("fmlog", "deselectMarker: 隐藏");
                    spotLayer.setProperties(PropertyFactory.visibility("none"));
                    markerSelected = false;
                }
            } else {
                if ((float) animator.getAnimatedValue() == 0.5f) {
                    Log.d("fmlog", "deselectMarker: 隐藏");
                    spotLayer.setProperties(PropertyFactory.visibility("none"));
                    markerSelected = false;
                }
            }
        });
        markerAnimator.start();
    }

    @Nullable
    private FishSpotList getMapFishSpot(String id) {
        // Linear search by id; returns null when no spot matches.
        for (int i = 0; i < mFishSpots.size(); i++) {
            if (mFishSpots.get(i).getId().equals(id)) {
                return mFishSpots.get(i);
            }
        }
        return null;
    }


    /**
     * 显示槽点详情内容
     */
    private void showDroneSpot(FishSpotList mapFishSpot) {
        // A drone spot is shown from its list entry, without a getSpotBasicInfo request, and the
        // ground and store cards close.
        mBinding.llFishInfo.showDroneSpot(mapFishSpot);
        hideMapGroundCard();
        hideMapStoreCard();
    }

    private void setSpotInfo(FishingMapSpotInfo spotInfo) {
        // Fills the spot card from the server details and closes the other two cards.
        mBinding.llFishInfo.setSpotInfo(spotInfo);
        hideMapGroundCard();
        hideMapStoreCard();
    }

    // 钓点位置layer & source
    private static final String GROUND_MARKER_LAYER_ID = "ground_marker_layer_id";
    private static final String GROUND_SOURCE_ID = "ground_source_id";
    private static final String GROUND_FREE_IMAGE_ID = "ground_free_image_id";
    private static final String GROUND_UNFREE_IMAGE_ID = "ground_unfree_image_id";

    // 选中钓点相关
    private static final String SELECTED_GROUND_SYMBOL_LAYER_ID = "ground_selected_layer_id";
    private static final String SELECTED_GROUND_SOURCE_ID = "ground_selected_source_id";

    // 钓点是否选中的状态
    boolean groundSelected = false;
    /**
     * 给geojson添加钓点的layer图层
     */
    private void setUpGroundImage(@NonNull Style loadedMapStyle) {
        // Grounds use a free or paid icon chosen by isCharge: 1 gives paid, while 0 or any other
        // value gives free. Both layers appear only from zoom 8 and are raised 16 (14 for the
        // selected copy). Size is 0.6 up to zoom 12 and reaches 1.0 at 12.5, so zoom 12.25 gives
        // 0.8.
        loadedMapStyle.addImage(GROUND_FREE_IMAGE_ID, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_free_h));
        loadedMapStyle.addImage(GROUND_UNFREE_IMAGE_ID, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_unfree_h));
        FeatureCollection emptyFeature = FeatureCollection.fromFeatures(new Feature[]{});
        GeoJsonSource groundSource = new GeoJsonSource(GROUND_SOURCE_ID, emptyFeature);
        loadedMapStyle.addSource(groundSource);

        //带文件的图标
        SymbolLayer symbolLayer = new SymbolLayer(GROUND_MARKER_LAYER_ID, GROUND_SOURCE_ID);
        symbolLayer.withProperties(
                iconImage(match(get("isCharge"), literal(GROUND_FREE_IMAGE_ID), stop(1, literal(GROUND_UNFREE_IMAGE_ID)), stop(0, literal(GROUND_FREE_IMAGE_ID)))),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.6f), stop(12.5f, 1.0f))),
                iconOffset(new Float[]{0f, -16f})
        );
        symbolLayer.setMinZoom(8);
        loadedMapStyle.addLayer(symbolLayer);

        // Kept for changeMapLayer's refill; replaced on each style change.
        this.groundSource = groundSource;

        SymbolLayer spotSelectedLayer = new SymbolLayer(SELECTED_GROUND_SYMBOL_LAYER_ID, SELECTED_GROUND_SOURCE_ID);

        spotSelectedLayer.withProperties(
                iconImage(match(get("isCharge"), literal(GROUND_FREE_IMAGE_ID), stop(1, literal(GROUND_UNFREE_IMAGE_ID)), stop(0, literal(GROUND_FREE_IMAGE_ID)))),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.6f), stop(12.5f, 1.0f))),
                iconOffset(new Float[]{0f, -14f})
        );
        spotSelectedLayer.setMinZoom(8);
        loadedMapStyle.addLayerAbove(spotSelectedLayer, GROUND_MARKER_LAYER_ID);
        GeoJsonSource selectedMarkerSource = new GeoJsonSource(SELECTED_GROUND_SOURCE_ID);
        loadedMapStyle.addSource(selectedMarkerSource);

    }

    private ValueAnimator storeAnimator;
    private AnimatorSet storeWaveAnimatorSet;

    /**
     * Grows the selected ground icon from 1 to 1.3 over 300 ms and keeps the animator for
     * deselectGround.
     */
    private void selectGround(SymbolLayer spotSelectedLayer) {
        groundAnimator = new ValueAnimator();
        groundAnimator.setObjectValues(1f, 1.3f);
        groundAnimator.setDuration(300);
        groundAnimator.addUpdateListener(animator -> {
            spotSelectedLayer.setProperties(
                    iconSize((float) animator.getAnimatedValue())
            );
            spotSelectedLayer.withProperties(PropertyFactory.visibility("visible"));
        });
        groundAnimator.start();
        groundSelected = true;
    }

    private void deselectGround(SymbolLayer spotSelectedLayer) {
        // Reverses to 1.3 → 1 and hides the layer when the value reaches 1.
        groundAnimator.setObjectValues(1.3f, 1f);
        groundAnimator.setDuration(300);
        groundAnimator.addUpdateListener(animator -> {
            spotSelectedLayer.setProperties(iconSize((float) animator.getAnimatedValue()));
            if ((float) animator.getAnimatedValue() == 1) {
                spotSelectedLayer.setProperties(PropertyFactory.visibility("none"));
                groundSelected = false;
            }
        });
        groundAnimator.start();
    }

    /**
     * Same flow as spot taps, matched against groundFeatureList. The ground card opens after 400
     * ms from the stored ground itself, with no server request.
     */
    private void checkGroundClick(LatLng point) {
        Style style = mMapboxMap.getStyle();
        if (style != null) {
            SymbolLayer groundSelectedLayer = (SymbolLayer) style.getLayer("ground_selected_layer_id");
            PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
            List<Feature> groundFeatures = mMapboxMap.queryRenderedFeatures(pointF, GROUND_MARKER_LAYER_ID);
            if (!groundFeatures.isEmpty()) {
                for (int i = 0; i < groundFeatureList.size(); i++) {
                    if (groundFeatureList.get(i).id().equals(groundFeatures.get(0).id())) {
                        FishingGround fishingGround = getMapFishGround(groundFeatureList.get(i).id());
                        // Below zoom 12 the camera flies in to zoom 14; otherwise it only pans.
                        if (mMapboxMap.getCameraPosition().zoom < 12) {
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(fishingGround.getLatitude(), fishingGround.getLongitude()), 14));
                        } else {
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(fishingGround.getLatitude(), fishingGround.getLongitude())));

                        }
                        new Handler().postDelayed(() -> showMapGroundCard(fishingGround), 400);
                        break;
                    }
                }
            } else {
                hideMapGroundCard();
            }
            if (mMapboxMap.queryRenderedFeatures(pointF, SELECTED_GROUND_SYMBOL_LAYER_ID).size() > 0 && groundSelected) {
                return;
            }
            /*
             * Use the groundSelected boolean in order to allow implementation for "deselecting" a
             * selected marker.
             */
            if (groundFeatures.isEmpty()) {
                if (groundSelected) {
                    deselectGround(groundSelectedLayer);
                }
                return;
            }
            GeoJsonSource source = (GeoJsonSource) style.getSourceAs(SELECTED_GROUND_SOURCE_ID);
            if (source != null) {
                Feature spotFeature = Feature.fromGeometry(groundFeatures.get(0).geometry());
                spotFeature.addNumberProperty("isCharge", groundFeatures.get(0).getNumberProperty("isCharge"));
                spotFeature.addStringProperty("lat", groundFeatures.get(0).getStringProperty("lat"));
                spotFeature.addStringProperty("lng", groundFeatures.get(0).getStringProperty("lng"));
                source.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{spotFeature}));
                if (groundSelectedLayer != null) {
                    groundSelectedLayer.setProperties(PropertyFactory.visibility("visible"));
                }
            }

            if (groundSelected) {
                deselectGround(groundSelectedLayer);
            }
            if (groundFeatures.size() > 0) {
                selectGround(groundSelectedLayer);
            }
        }

    }

    @Nullable
    private FishingGround getMapFishGround(String id) {
        // Linear search by id; returns null when no ground matches.
        for (int i = 0; i < mFishingGrounds.size(); i++) {
            if (mFishingGrounds.get(i).getId().equals(id)) {
                return mFishingGrounds.get(i);
            }
        }
        return null;
    }


    // Store位置相关
    private static final String STORE_MARKER_LAYER_ID = "store_marker_layer_id";
    private static final String STORE_MARKER_LAYER_COUPON_ID = "store_marker_layer_coupon_id";
    /**
     * Circle layer drawn behind stores whose hasWave is 1.
     */
    private static final String STORE_MARKER_LAYER_BG_ID = "store_marker_layer_bg_id";
    private static final String STORE_SOURCE_ID = "store_source_id";
    private static final String STORE_IMAGE_ID = "store_image_id";
    private static final String STORE_IMAGE_COUPON_ID = "store_image_coupon_id";

    // Stores位置相关
    private static final String SELECTED_STORE_SYMBOL_LAYER_ID = "store_selected_layer_id";
    private static final String SELECTED_STORE_SOURCE_ID = "store_selected_source_id";

    // 是否选中的状态
    boolean storeSelected = false;

    // SPOT相关
    private static final String MY_SPOT_SOURCE = "my_spot_source";
    private static final String MY_SPOT_LAYER = "my_spot_layer";
    private static final String MY_SPOT_IMG = "my_spot_img";
    private static final String SPOT_SELECTED_LAYER_ID = "spot_selected_layer_id";

    /**
     * Built once in addSpot and reused; onChooseLabelEvent forwards labels to it.
     */
    private LureSaveMySpotDialog.Builder addMySpotDialog;

    /**
     * 给geojson添加标注的layer图层
     */
    private void setUpStoreImage(@NonNull Style loadedMapStyle) {
        // Adds the store source and the layers that read it: the store marker, a coupon badge, and
        // a pulsing circle below the markers. A selected-store layer with its own source is added
        // above the markers.
        loadedMapStyle.addImage(STORE_IMAGE_ID, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_store));
        loadedMapStyle.addImage(STORE_IMAGE_COUPON_ID, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_popover_coupon));
        FeatureCollection emptyFeature = FeatureCollection.fromFeatures(new Feature[]{});
        GeoJsonSource storeSource = new GeoJsonSource(STORE_SOURCE_ID, emptyFeature);
        loadedMapStyle.addSource(storeSource);

        //带文件的图标
        SymbolLayer symbolLayer = new SymbolLayer(STORE_MARKER_LAYER_ID, STORE_SOURCE_ID);
        symbolLayer.withProperties(
                iconImage(STORE_IMAGE_ID),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.6f), stop(12.5f, 1.0f))),
                iconOffset(new Float[]{0f, -16f})
        );
        symbolLayer.setMinZoom(8);
        loadedMapStyle.addLayer(symbolLayer);

        this.storeSource = storeSource;

        SymbolLayer spotSelectedLayer = new SymbolLayer(SELECTED_STORE_SYMBOL_LAYER_ID, SELECTED_STORE_SOURCE_ID);

        spotSelectedLayer.withProperties(
                iconImage(STORE_IMAGE_ID),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.6f), stop(12.5f, 1.0f))),
                iconOffset(new Float[]{0f, -14f})
        );
        spotSelectedLayer.setMinZoom(8);
        loadedMapStyle.addLayerAbove(spotSelectedLayer, STORE_MARKER_LAYER_ID);
        GeoJsonSource selectedMarkerSource = new GeoJsonSource(SELECTED_STORE_SOURCE_ID);
        loadedMapStyle.addSource(selectedMarkerSource);

        //带文件的图标
        SymbolLayer couponSymbolLayer = new SymbolLayer(STORE_MARKER_LAYER_COUPON_ID, STORE_SOURCE_ID);
        // The coupon badge is offset 50 right and 54 up from the point.
        couponSymbolLayer.withProperties(
                iconImage(STORE_IMAGE_COUPON_ID),
                iconAllowOverlap(true),
                iconSize(interpolate(linear(), zoom(), stop(12.0f, 0.6f), stop(12.5f, 1.0f))),
                iconOffset(new Float[]{50f, -54f})
        );
        // The badge appears only from zoom 10 and only for features whose hasTips equals 1.
        couponSymbolLayer.setMinZoom(10);
        couponSymbolLayer.setFilter(eq(get("hasTips"), literal(1)));
        loadedMapStyle.addLayer(couponSymbolLayer);


        CircleLayer bgLayer = new CircleLayer(STORE_MARKER_LAYER_BG_ID, STORE_SOURCE_ID);
        bgLayer.withProperties(
                PropertyFactory.circleRadius(20f),
                PropertyFactory.circleColor(Expression.rgb(255, 133, 0)),
                PropertyFactory.circleOpacity(0.5f)
        );
        bgLayer.setFilter(eq(get("hasWave"), literal(1)));
        bgLayer.setMinZoom(8);
        // Added below the marker layer, so the circle sits behind the store icon.
        loadedMapStyle.addLayerBelow(bgLayer, STORE_MARKER_LAYER_ID);

        // The circle grows from 0 to 20 while opacity goes 0, 0.4, 0 over each 2 s cycle. It
        // restarts until the style is replaced or the view is destroyed.
        ValueAnimator circleStart = new ValueAnimator();
        circleStart.setObjectValues(0f, 20f);
        circleStart.addUpdateListener((ValueAnimator.AnimatorUpdateListener) currentAnimatorValue ->
                bgLayer.withProperties(PropertyFactory.circleRadius((Float) currentAnimatorValue.getAnimatedValue()))
        );
        circleStart.setRepeatCount(ValueAnimator.INFINITE);
        circleStart.setRepeatMode(ValueAnimator.RESTART);

        ValueAnimator circleAlpha = new ValueAnimator();
        circleAlpha.setObjectValues(0f, 0.4f, 0f);
        circleAlpha.addUpdateListener((ValueAnimator.AnimatorUpdateListener) animator ->
                bgLayer.withProperties(PropertyFactory.circleOpacity((Float) animator.getAnimatedValue()))
        );
        circleAlpha.setRepeatCount(ValueAnimator.INFINITE);
        circleAlpha.setRepeatMode(ValueAnimator.RESTART);

        // Cancels the pulse from an earlier style before starting a new one, so style changes do
        // not stack animators.
        if (storeWaveAnimatorSet != null) {
            storeWaveAnimatorSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(circleStart, circleAlpha);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(2000);
        animatorSet.start();
        storeWaveAnimatorSet = animatorSet;
    }

    private void selectStore(SymbolLayer spotSelectedLayer) {
        // Grows the selected store icon from 1 to 1.3 over 300 ms, keeping the animator for
        // deselectStore.
        storeAnimator = new ValueAnimator();
        storeAnimator.setObjectValues(1f, 1.3f);
        storeAnimator.setDuration(300);
        storeAnimator.addUpdateListener(animator -> {
            spotSelectedLayer.setProperties(iconSize((float) animator.getAnimatedValue()));
            spotSelectedLayer.withProperties(PropertyFactory.visibility("visible"));
        });
        storeAnimator.start();
        storeSelected = true;
    }

    private void deselectStore(SymbolLayer spotSelectedLayer) {
        // Reverses to 1.3 → 1 and hides the layer when the value reaches 1.
        storeAnimator.setObjectValues(1.3f, 1f);
        storeAnimator.setDuration(300);
        storeAnimator.addUpdateListener(animator -> {
            spotSelectedLayer.setProperties(iconSize((float) animator.getAnimatedValue()));
            if ((float) animator.getAnimatedValue() == 1) {
                spotSelectedLayer.setProperties(PropertyFactory.visibility("none"));
                storeSelected = false;
            }
        });
        storeAnimator.start();
    }

    /**
     * Same flow as ground taps. The camera moves to the store's marker point. After 400 ms the
     * store info is requested with the user's own location, and the card is shown when mStoreInfo
     * delivers.
     */
    private void checkStoreClick(LatLng point) {
        Style style = mMapboxMap.getStyle();
        if (style != null) {
            SymbolLayer storeSelectedLayer = (SymbolLayer) style.getLayer(SELECTED_STORE_SYMBOL_LAYER_ID);
            PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
            List<Feature> storeFeatures = mMapboxMap.queryRenderedFeatures(pointF, STORE_MARKER_LAYER_ID);
            if (!storeFeatures.isEmpty()) {
                for (int i = 0; i < storeFeatureList.size(); i++) {
                    if (storeFeatureList.get(i).id().equals(storeFeatures.get(0).id())) {
                        FishingStoreList fishingStore = getMapStore(storeFeatureList.get(i).id());
                        // The camera target comes from the feature's geometry, so a store whose
                        // coordinates failed to parse sits at 0,0.
                        Point storePoint = (Point) storeFeatureList.get(i).geometry();
                        if (mMapboxMap.getCameraPosition().zoom < 12) {
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(storePoint.latitude(), storePoint.longitude()), 14));
                        } else {
                            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(storePoint.latitude(), storePoint.longitude())));

                        }
                        new Handler().postDelayed(() -> mViewModel.getStoreInfo(fishingStore.getUid(), myLocationLat, myLocationLon), 400);
                        break;
                    }
                }
            } else {
                hideMapStoreCard();
            }
            if (mMapboxMap.queryRenderedFeatures(pointF, SELECTED_STORE_SYMBOL_LAYER_ID).size() > 0 && storeSelected) {
                return;
            }
            /*
             * Use the storeSelected boolean in order to allow implementation for "deselecting" a
             * selected marker.
             */
            if (storeFeatures.isEmpty()) {
                if (storeSelected) {
                    deselectStore(storeSelectedLayer);
                }
                return;
            }
            GeoJsonSource source = (GeoJsonSource) style.getSourceAs(SELECTED_STORE_SOURCE_ID);
            if (source != null) {
                Feature spotFeature = Feature.fromGeometry(storeFeatures.get(0).geometry());
                spotFeature.addNumberProperty("hasWave", storeFeatures.get(0).getNumberProperty("hasWave"));
                spotFeature.addNumberProperty("hasTips", storeFeatures.get(0).getNumberProperty("hasTips"));
                spotFeature.addStringProperty("lat", storeFeatures.get(0).getStringProperty("lat"));
                spotFeature.addStringProperty("lng", storeFeatures.get(0).getStringProperty("lng"));
                source.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{spotFeature}));
                if (storeSelectedLayer != null) {
                    storeSelectedLayer.setProperties(PropertyFactory.visibility("visible"));
                }
            }

            if (storeSelected) {
                deselectStore(storeSelectedLayer);
            }
            if (storeFeatures.size() > 0) {
                selectStore(storeSelectedLayer);
            }
        }

    }

    @Nullable
    private FishingStoreList getMapStore(String id) {
        // Linear search by uid; returns null when no store matches.
        for (int i = 0; i < mStores.size(); i++) {
            if (mStores.get(i).getUid().equals(id)) {
                return mStores.get(i);
            }
        }
        return null;
    }

    private void setStoreInfo(FishingStoreList fishingStoreList) {
        // Opens the store card with the user's own position and closes the ground and spot cards.
        mBinding.cvStore.showMapStoreCard(fishingStoreList, myLocationLat, myLocationLon);
        mBinding.cvStore.setMFishingCardHideCallback(this::hideMapStoreCard);
        hideMapGroundCard();
        hidePointInfo();
    }

    /**
     * 地图图层切换
     */
    private void changeMapLayer() {
        // Runs after the user picks a style URL, and only with a network connection. A new style
        // starts empty, so the sources, layers and images are set up again and refilled from the
        // cached feature lists and label images.
        SimpleDialog.showChangeLayerDialog(getActivity(), mapStyle, url -> {
            if (!NetWorkUtil.isNetworkAvailable(getContext())) {
                return;
            }
            mMapboxMap.setStyle(url, (Style.OnStyleLoaded) style -> {
                        mapStyle = url;
                        setUpSpotImage(style);
                        setUpGroundImage(style);
                        setUpStoreImage(style);
                        // These fields were just replaced by the setUp calls above, so the writes
                        // reach the new style's sources; the setUp calls must come first.
                        spotSource.setGeoJson(FeatureCollection.fromFeatures(spotFeatureList));
                        groundSource.setGeoJson(FeatureCollection.fromFeatures(groundFeatureList));
                        storeSource.setGeoJson(FeatureCollection.fromFeatures(storeFeatureList));
                        mMapboxMap.getStyle().addImages(spotImgMap);
                        // Spot icons are added again exactly as in the mFishSpots observer, chosen
                        // by the current loadType.
                        if (loadType != 3) {
                            mMapboxMap.getStyle().addImage(SPOT_IMAGE_ID, BitmapFactory.decodeResource(getResources(), FishingMapUtil.getLoadTypeDrawable(loadType)));
                            mMapboxMap.getStyle().addImage(SPOT_SELECTED_IMAGE_ID, BitmapFactory.decodeResource(getResources(), FishingMapUtil.getSelectDrawableByLoadType(loadType)));
                            mMapboxMap.getStyle().addImage(SPOT_OFFICIAL_IMAGE_ID, BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_spot_offical_s));
                            mMapboxMap.getStyle().addImage(SPOT_OFFICIAL_SELECTED_IMAGE_ID, BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_spot_offical));//非drone槽点加图标
                        } else {
                            Glide.with(getContext()).asBitmap()
                                    .load(R.drawable.ic_map_normal_lable)
                                    .override(LengthUtil.dp2px(getContext(), 24))
                                    .apply(new RequestOptions().placeholder(R.drawable.ic_map_normal_lable))
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition transition) {
                                            mMapboxMap.getStyle().addImage(SPOT_IMAGE_ID, resource);
                                        }
                                    });
                        }
                    }
            );
        });
    }

    /**
     * 下载地图 提示的dialog
     */
    private void downloadMap() {
        //判断是否缩放的过小
        if (mMapboxMap.getCameraPosition().zoom < 10) {
            showToast(getString(R.string.social_fishing_map_download_zoom_in));
            return;
        }
        // The download view reports back through this listener. The button is disabled while
        // no-fly zones for the given corners are fetched at the truncated zoom (12.8 becomes 12),
        // and re-enabled on success or error.
        mBinding.flDownload.setDownListener(new FishingDownLoadMapView.OnDownloadMapListener() {
            @Override
            public void onSuccess() {
                mBinding.imgDownload.setEnabled(true);
                showToast("Region downloaded successfully");
            }

            @Override
            public void getNoflyzone(double leftTopLat, double leftTopLng, double rightBottomLat, double rightBottomLng) {
                mBinding.imgDownload.setEnabled(false);
                mViewModel.getNoflyzone((int) mMapboxMap.getCameraPosition().zoom, leftTopLat, leftTopLng, rightBottomLat, rightBottomLng);
            }

            @Override
            public void onError(int code, String message) {
                mBinding.imgDownload.setEnabled(true);
                showToast(getString(R.string.social_fishing_map_download_failed));
            }
        });

        // The view receives the map itself and performs the region download.
        mBinding.flDownload.downLoadMap(mMapboxMap);
    }

    @Override
    public void onDestroyView() {
        // Undoes the event bus registration from lazyInit and stops the endless store pulse.
        // Queued handler messages are removed and the handler is dropped, so imgCenterRunnable
        // must not run after this.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (storeWaveAnimatorSet != null) {
            storeWaveAnimatorSet.cancel();
            storeWaveAnimatorSet = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Created with the fragment; only its message 1, which hides the centre image, is handled.
     */
    MyHandler mHandler = new MyHandler(this);
    /**
     * Sends message 1 through mHandler, which onDestroyView sets to null.
     */
    Runnable imgCenterRunnable = () -> mHandler.sendEmptyMessage(1);


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the privacy screen calls the spot card's setSpotPrivacyPublic.
        if (resultCode == Activity.RESULT_OK && requestCode == PrivacySettingNetActivity.PRIVACY_REQUEST_CODE) {
            mBinding.llFishInfo.setSpotPrivacyPublic();
        }
    }

    /**
     * While loading, viewClick gets a no-op listener and becomes clickable, so it catches taps. It
     * turns unclickable again by itself after 2.4 s, and a call with isLoading false does that at
     * once.
     */
    public void setSpotAnimLoading(boolean isLoading) {
        if (isLoading) {
            mBinding.viewClick.setOnClickListener(v -> {
            });
            mBinding.viewClick.setClickable(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> mBinding.viewClick.setClickable(false), 2400);
        } else {
            mBinding.viewClick.setClickable(false);
        }
    }
}
