/*
 * Shows one fishing spot on a Mapbox map. The launching intent supplies the spot id, its
 * coordinates and where it was opened from. Once the map style has loaded, the camera is centred
 * on those coordinates and the spot's details are fetched: from the local point database for
 * "lure_post", otherwise from the social API. The details fill the coordinate, city and water
 * labels and add a marker whose icon is a bitmap drawn from an inflated layout. Every activity
 * lifecycle callback is forwarded to the MapView, and the navigation button opens a one-entry map
 * menu.
 */
package com.dranerio.telrolio.module.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.databinding.ActivitySpotInMapBinding;
import com.dranerio.telrolio.dialog.v2.MenuDialog;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.CheckPostVisibilityUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpotInMapActivity extends BaseVMActivity<ActivitySpotInMapBinding, NoViewModel> {
    private MapboxMap mMapboxMap;
    private double lat;
    private double log;
    private FishSpotBean mFishSpotBean;
    /**
     * Overwritten in initView by the "from" extra, which both launch methods always set to "spot"
     * or "lure_post"; getSpotDetail and the navigation button branch on it.
     */
    private String form = "spot";
    private String spotId;

    public static void launch(Activity activity, double lat, double log, String spotId) {
        Intent intent = new Intent(activity, SpotInMapActivity.class);
        intent.putExtra("spotId", spotId);
        intent.putExtra("lat", lat);
        intent.putExtra("log", log);
        intent.putExtra("from", "spot");
        // Both launchers start the activity for a result with request code 222, so the caller's
        // onActivityResult must match that code.
        activity.startActivityForResult(intent, 222);
    }

    public static void launchLure(Activity activity, double lat, double log, String spotId) {
        Intent intent = new Intent(activity, SpotInMapActivity.class);
        intent.putExtra("spotId", spotId);
        intent.putExtra("lat", lat);
        intent.putExtra("log", log);
        intent.putExtra("from", "lure_post");
        activity.startActivityForResult(intent, 222);
    }


    @Override
    protected void initToolBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mBinding.imgFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        form = getIntent().getStringExtra("from");
        spotId = getIntent().getStringExtra("spotId");
        // A missing extra yields -1; these intent coordinates, not the fetched ones, position the
        // marker and the camera.
        lat = getIntent().getDoubleExtra("lat", -1);
        log = getIntent().getDoubleExtra("log", -1);
        // The MapView must receive onCreate with the saved state before getMapAsync, and the later
        // overrides forward the rest of the lifecycle to it.
        mBinding.mapView.onCreate(savedInstanceState);
        mBinding.mapView.getMapAsync(mapboxMap -> {
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                // mMapboxMap is only assigned once the style has loaded, and getSpotDetail runs
                // after this point, so its callbacks can add markers to a non-null map.
                mMapboxMap = mapboxMap;
                mBinding.mcvShowScale.refreshScaleView(mapboxMap);
                mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().
                        target(new LatLng(lat, log))
                        .zoom(10).build()));
                mapboxMap.addOnCameraMoveListener(() -> {
                    mBinding.mcvShowScale.refreshScaleView(mapboxMap);
                });

                // With no spot id no request is made and no marker is added, but the camera stays
                // centred on the intent coordinates.
                if (spotId == null) {
                    showToast("The spot is no longer exist");
                } else {
                    getSpotDetail();
                }
            });
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }

    private void getSpotDetail() {
        if (form.equals("lure_post")) {

            // observeOn(Schedulers.io()) delivers the result on an IO thread, which is why the UI
            // work below is wrapped in runOnUiThread.
            LuramateDataBase.getInstance().getNormalPointDao().getSinglePoint(spotId).
                    observeOn(Schedulers.io()).
                    unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(normalLifePoint -> {
                        runOnUiThread(() -> {
                            if (normalLifePoint != null) {
                                // An empty points string becomes "0" so Float.parseFloat does not
                                // throw; getBitmap then treats 0 as "no rating" and hides the
                                // rating rows.
                                if (StringUtils.isEmpty(normalLifePoint.getSpotPoints()))
                                    normalLifePoint.setSpotPoints("0");
                                setdata2View(normalLifePoint.getLatitude(), normalLifePoint.getLongitude(), normalLifePoint.getCityName(), normalLifePoint.getFishingGroundName());
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .position(new LatLng(lat, log))
                                        .icon(IconFactory.getInstance(this)
                                                .fromBitmap(getBitmap(normalLifePoint.getSpotVisibility(), Float.parseFloat(normalLifePoint.getSpotPoints()))));
                                mMapboxMap.addMarker(markerOptions);
                                mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().
                                        target(new LatLng(lat, log))
                                        .zoom(10).build()));
                            }
                        });
                    }, throwable -> {
                        // Database errors are reported through loadFailure with the
                        // "getNormalPoint" tag and a fixed 404 code, whatever the real cause.
                        loadFailure("getNormalPoint", 404, throwable.getMessage());
                    });
        } else {
            // The request carries the stored token and customer id. The observer is bound to this
            // activity's lifecycle through Transformer.bindLifecycle.
            RxJavaHelper.createApi(ISocialApi.class)
                    .getSocialSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), spotId)
                    .compose(Transformer.switchSchedulers())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new BaseObserver<FishSpotBean>() {
                        @Override
                        protected void onSuccess(FishSpotBean bean, int code) {
                            // Kept so the navigation button can pass the item id to the visibility
                            // check; in the lure_post path it stays null, but that branch never
                            // reads it.
                            mFishSpotBean = bean;
                            StringBuffer stringBuffer = new StringBuffer();
                            // Joins the non-empty parts as "City,State,Country", without a
                            // trailing comma when the country is empty.
                            if (StringUtils.isNotEmpty(bean.getCity())) {
                                stringBuffer.append(bean.getCity());
                                stringBuffer.append(",");
                            }
                            if (StringUtils.isNotEmpty(bean.getState())) {
                                stringBuffer.append(bean.getState());
                                stringBuffer.append(",");
                            }
                            if (StringUtils.isNotEmpty(bean.getCountry())) {
                                stringBuffer.append(bean.getCountry());
                            }
                            if (stringBuffer.length() > 0 && stringBuffer.charAt(stringBuffer.length() - 1) == ',') {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            }
                            setdata2View(bean.getLatitude(), bean.getLongitude(), stringBuffer.toString(), bean.getFishGroundName());

                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(lat, log))
                                    .icon(IconFactory.getInstance(SpotInMapActivity.this)
                                            .fromBitmap(getBitmap(mFishSpotBean.getVisibility(), mFishSpotBean.getRankingPoints())));
                            mMapboxMap.addMarker(markerOptions);
                            mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().
                                    target(new LatLng(lat, log))
                                    .zoom(10).build()));
                        }

                        @Override
                        public void doOnError(Throwable e, int code, String message) {
                            super.doOnError(e, code, message);
                            SpotInMapActivity.this.showToast(message);
                            // The error code also goes to
                            // CheckPostVisibilityUtil.checkPostVisibility, after the message
                            // toast.
                            CheckPostVisibilityUtil.checkPostVisibility(SpotInMapActivity.this, code);
                        }
                    });
        }
    }

    /**
     * Inflates the info-window layout off screen, fills in the visibility icon and rating, lays it
     * out at its wrapped size and draws it into a new bitmap for use as a marker icon.
     */
    public Bitmap getBitmap(Integer visibility, Float spotPoint) {
        if (visibility == null) {
            // A null visibility falls back to 2 before the icon is looked up.
            visibility = 2;
        }
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.item_spot_map_infowindow, null);
        View llSpotPoint = view.findViewById(R.id.ll_spot_point);

        ImageView ivLabel = view.findViewById(R.id.iv_label);
        ivLabel.setImageResource(AppUtil.getMySpotItemVisibilityIcon(visibility));
        // Points are on a ten-point scale and the rating bar shows half of that; null or 0 hides
        // both rating rows instead.
        if (spotPoint != null && spotPoint != 0) {
            RatingBar ratingSpot = view.findViewById(R.id.rating_spot);
            TextView tvPoints = view.findViewById(R.id.tv_points);
            view.setVisibility(View.VISIBLE);
            // For points from 9.4 up to just below 10 the rating is lowered by 0.2. For example
            // 9.6 gives 4.8, shown as 4.6, while 10 gives a full 5 and 8 gives 4.
            if (spotPoint / 2 >= 4.7 && spotPoint < 10) {
                ratingSpot.setRating((float) (spotPoint / 2 - .2));
                Log.d("SpotInMap", "initPosted: " + (float) (spotPoint / 2 - .2));
            } else {
                ratingSpot.setRating(spotPoint / 2);
            }
            // Shows the raw ten-point value with one decimal, so 9.6 appears as "9.6" even when
            // the bar reads 4.6.
            tvPoints.setText(String.format("%.1f", spotPoint));
        } else {
            llSpotPoint.setVisibility(View.GONE);
            view.findViewById(R.id.ll_spot_point1).setVisibility(View.GONE);
        }
        // AT_MOST specs bounded by the screen let the view wrap its content. The following layout
        // call gives it real width and height, since getWidth and getHeight are zero until a view
        // has been laid out, and Bitmap.createBitmap rejects zero dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(this), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(this), View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps the layout's transparent areas transparent on the map.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * The lat and log parameters shadow the fields, so the labels and the navigation target use
     * the fetched coordinates while the marker uses the intent ones.
     */
    private void setdata2View(double lat, double log, String cityFullName, String
            waterFullName) {

        // Each coordinate goes through AppUtil.keep2Decimal with argument 6 before being shown as
        // text.
        mBinding.tvLat.setText(String.valueOf(AppUtil.keep2Decimal(lat, 6)));
        mBinding.tvLot.setText(String.valueOf(AppUtil.keep2Decimal(log, 6)));
        // The click listener is replaced on every call, so it always navigates to the coordinates
        // from the latest fetch.
        mBinding.btnNav.setOnClickListener(v -> {
            if (form.equals("lure_post")) {
                new MenuDialog.Builder(this)
                        .setTitle(R.string.social_select_map)
                        .setList(new String[]{"Google Map"})
                        .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> {
                            // The list has a single entry, so any selection opens Google Maps at
                            // the fetched coordinates, and position is ignored.
                            ThirdShareUtil.gotoGoogleMap(this, lat, log);
                        }).show();
            } else {
                // Social spots first go through CheckPostVisibilityUtil.checkVisibility with the
                // item id and type 2. The menu appears only when the callback reports true;
                // otherwise nothing is shown here.
                CheckPostVisibilityUtil.checkVisibility(mFishSpotBean.getItemId(), 2, this, (b, code) -> {
                    if (b) {
                        new MenuDialog.Builder(this).setTitle(R.string.social_select_map)
                                .setList(new String[]{"Google Map"})
                                .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> {
                                    ThirdShareUtil.gotoGoogleMap(this, lat, log);
                                }).show();
                    }
                });
            }
        });
        // The city text is the comma-joined place name for social spots, or the stored city name
        // for lure posts.
        mBinding.tvCity.setText(cityFullName);
        mBinding.tvFishingWater.setText(waterFullName);

    }


}
