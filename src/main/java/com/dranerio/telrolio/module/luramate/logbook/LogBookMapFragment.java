/*
 * Shows a fishing journey on a Mapbox map inside a child map fragment, drawing two alternative
 * views from the journey detail held in the activity-scoped LogBookViewModel. Each time the
 * LiveData emits, the map style is reloaded, the feature and point lists are cleared, and four
 * GeoJSON sources with their layers are created and then filled. Journey spots become
 * percent-labelled icons joined by one line, and plain spots become label icons joined by a second
 * line. The showCatch flag decides which set of layers is visible, and showChangePoint flips it.
 * Map taps and EventBus delete and edit events change the features in place and re-push them to
 * their sources.
 */
package com.dranerio.telrolio.module.luramate.logbook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.databinding.FragmentLogbookMapBinding;
import com.dranerio.telrolio.event.LuraPointDeleteEvent;
import com.dranerio.telrolio.event.LuraPointEditEvent;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.luramate.post.PostPointFragment;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.spot.MySupportMapFragment;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Implements the map click listener so that it can register itself in the style callback; taps are
 * then handled in onMapClick.
 */
public class LogBookMapFragment extends BindBaseFragment<FragmentLogbookMapBinding> implements MapboxMap.OnMapClickListener {
    private static final String TEXT_SOURCE_ID = "text-source-id";
    private static final String TEXT_LAYER_ID = "text-layer-id";
    private static final String LINE_SOURCE_ID = "line-source-id";
    private static final String LINE_LAYER_ID = "line-layer-id";
    private static final String LINE_CATCH_LAYER_ID = "catch_line-layer-id";
    private static final String LINE_CATCH_SOURCE_ID = "catch_line-source-id";
    /**
     * Journey spot coordinates in list order, turned into the LINE_LAYER_ID polyline; cleared on
     * every style load so that repeated LiveData emissions do not append duplicates.
     */
    private List<Point> lineLayerPointList = new ArrayList<>();
    private static final String TEXT_ICON_LAYER_ID = "text-icon-layer-id";
    private static final String MAKI_ICON_CAFE = "cafe-15";
    private static final String NORMAL_SOURCE_ID = "normal-source-id";
    private static final String NORMAL_LAYER_ID = "normal-layer-id";

    private String id;
    private LogBookViewModel mViewModel;
    private MySupportMapFragment mapFragment;
    private MapboxMap mMapboxMap;
    /**
     * These stay null until the map style loads in addMapViewFragment; textSource feeds both the
     * percent-text layer and the per-spot icon layer.
     */
    private GeoJsonSource normalSource, textSource, lineSource, catchLineSource;
    private SymbolLayer luraMateLayer;
    /**
     * Features mirrored into textSource and normalSource; their ids are the bean ids, which is how
     * taps and events find them again.
     */
    private List<Feature> luraFeatureList = new ArrayList<>();
    private List<Feature> normalFeatureList = new ArrayList<>();
    /**
     * Plain-spot coordinates in list order, drawn as the LINE_CATCH_LAYER_ID polyline.
     */
    private List<Point> lineCatchLayerPointList = new ArrayList<>();
    /**
     * Bitmaps keyed by spot id; the icon layers look up images by each feature's iconId property,
     * which holds the same id.
     */
    private HashMap<String, Bitmap> imageMapLura = new HashMap<>();
    private HashMap<String, Bitmap> imageMapNormal = new HashMap<>();
    /**
     * Starts as an empty bean and is replaced by each LiveData emission before the map is built.
     * getCenterLatLng, initLuraMatePoint and initLineLayer read this field, while initNormalPoint,
     * initCatchLineLayer and getZoom read the ViewModel value directly.
     */
    private JourneyDetailBean journeyDetailBean = new JourneyDetailBean();
    private Context context;
    /**
     * True when the plain-spot view (normal icons and catch line) is shown, false when the
     * journey-spot view is shown; showChangePoint flips it and snapMap reads it.
     */
    private boolean showCatch = true;

    /**
     * Returns null until the style callback in addMapViewFragment has run.
     */
    public MapboxMap getMapboxMap() {
        return mMapboxMap;
    }

    /**
     * The id is stored under the key "id" and read back in initData.
     */
    public static LogBookMapFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        LogBookMapFragment page = new LogBookMapFragment();
        page.setArguments(args);
        return page;
    }


    /**
     * The activity is kept as context so that onMapClick can call back into a
     * LogBookDetailActivity host.
     */
    @Override
    public void onAttach(@NonNull @NotNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Registration here is paired with unregistering in onDestroyView; onEvent receives every
     * posted object and filters it by type.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        EventBus.getDefault().register(this);

    }

    //所有钓点经纬度的平均值作为中心点，没有钓点时用行程的位置
    private LatLng getCenterLatLng() {
        // Reads the field set by the LiveData observer, so it must run after an emission; the spot
        // list must be non-null because size() is called on it.
        List<LuramateJourneySpotViewsBean> list = journeyDetailBean.getLuremateJourneySpotViews();
        if (list.size() == 0) {
            return new LatLng(journeyDetailBean.getJourneyView().getLatitude(), journeyDetailBean.getJourneyView().getLongitude());
        }
        // Example: spots at (10.0, 20.0) and (12.0, 22.0) sum to 22.0 and 42.0, and dividing by 2
        // gives a center of (11.0, 21.0) before Keep6Decimals.
        double lat = 0.0, lng = 0.0;
        for (LuramateJourneySpotViewsBean spotViewsBean : list) {
            lat = lat + spotViewsBean.getLatitude();
            lng = lng + spotViewsBean.getLongitude();
        }
        return new LatLng(
                LengthUtil.Keep6Decimals(lat / list.size()),
                LengthUtil.Keep6Decimals(lng / list.size())
        );
    }

    @Override
    protected void initView(View view) {
        // The ViewModel comes from the activity's provider, so this fragment shares one
        // LogBookViewModel instance and its journey LiveData with other fragments of that
        // activity.
        mViewModel = new ViewModelProvider(getActivity()).get(LogBookViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("2222","开始1");
        // The observer is tied to the view lifecycle and rebuilds the map on every emission, not
        // only the first.
        mViewModel.mJourneyDetailLiveData.observe(getViewLifecycleOwner(), new Observer<JourneyDetailBean>() {
            @Override
            public void onChanged(JourneyDetailBean journeyDetailBean) {
                Log.e("2222","开始2");
                // Stored before addMapViewFragment because the style callback reads this field.
                LogBookMapFragment.this.journeyDetailBean = journeyDetailBean;
                addMapViewFragment(savedInstanceState);
            }
        });
    }

    /**
     * On the first call it creates and commits the map child fragment; on later calls it looks up
     * the existing one by its tag. In both cases getMapAsync then loads the streets style and
     * rebuilds all sources, layers and features in its callback.
     */
    private void addMapViewFragment(Bundle savedInstanceState) {
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            MapboxMapOptions mapboxMapOptions = new MapboxMapOptions();
            mapboxMapOptions.attributionEnabled(false);
            mapboxMapOptions.logoEnabled(false);
            mapboxMapOptions.compassEnabled(false);
            mapboxMapOptions.tiltGesturesEnabled(false);
            mapboxMapOptions.rotateGesturesEnabled(false);
            // Only the zoom is set here; showTargetLocation and initLuraMatePoint set the camera
            // target later. getZoom reads the ViewModel value, which is already present because
            // this runs from the observer.
            CameraPosition position = new CameraPosition.Builder()
                    .zoom(getZoom())
                    .build();
            mapboxMapOptions.camera(position);
            mapFragment = MySupportMapFragment.newInstance(mapboxMapOptions);
            transaction.add(R.id.fl_map, mapFragment, "com.mapbox.map");
            transaction.commit();
        } else {
            mapFragment = (MySupportMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
        // Sources, layers and images are added to the newly loaded style inside this callback each
        // time it runs.
        mapFragment.getMapAsync(mapboxMap -> mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
            Log.e("22222", "地图初始化成功");
            mMapboxMap = mapboxMap;
            // Clearing the lists first keeps features and line points from being added twice when
            // the LiveData emits again.
            luraFeatureList.clear();
            normalFeatureList.clear();
            lineLayerPointList.clear();
            lineCatchLayerPointList.clear();
            showTargetLocation();
            // Sources must exist before the init methods fill them, because initNormalPoint uses
            // normalSource and initLuraMatePoint uses textSource without a null check. Layers
            // stack in the order they are added: journey line, journey icons, percent text, catch
            // line, normal icons.
            lineSource = initLineLayerSource(style);
            textSource = initTextSource(style);
            catchLineSource = initLineCatchLayerSource(style);
            normalSource = initNormalSource(style);
            initCatchLineLayer(style);
            initNormalPoint(style);
            initLineLayer(style);
            initLuraMatePoint(style);
            // Set to true and at once flipped by showChangePoint, so a freshly built map always
            // opens in the journey-spot view with showCatch false.
            showCatch = true;
            showChangePoint();
            // Removing before adding keeps a single registration when the callback runs again for
            // a later emission.
            mapboxMap.removeOnMapClickListener(this);
            mapboxMap.addOnMapClickListener(this);
        }));
    }

    /**
     * Flips showCatch and sets layer visibility to match. When true, the normal icons and catch
     * line are visible and the journey icon, text and line are hidden. When false, the journey
     * layers are visible and the catch line is hidden; the normal layer is hidden only in a
     * LogBookDetailActivity or LuraMateActivity host, and other hosts keep its previous
     * visibility. mMapboxMap and its style must already be loaded.
     */
    public void showChangePoint() {
        showCatch = !showCatch;
        if (showCatch) {
            if (mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID).setProperties(visibility(Property.NONE));
            }
            if (mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID).setProperties(visibility(Property.NONE));
            }
            if (mMapboxMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(LINE_LAYER_ID).setProperties(visibility(Property.NONE));
            }
            if (mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID).setProperties(visibility(Property.VISIBLE));
            }
            if (mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID).setProperties(visibility(Property.VISIBLE));
            }
        } else {
            if (mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID).setProperties(visibility(Property.VISIBLE));
            }
            if (mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID).setProperties(visibility(Property.VISIBLE));
            }
            if (mMapboxMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(LINE_LAYER_ID).setProperties(visibility(Property.VISIBLE));
            }
            if (getActivity() instanceof LogBookDetailActivity || getActivity() instanceof LuraMateActivity) {
                if (mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID).setProperties(visibility(Property.NONE));
                }
            }
            if (mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID) != null) {
                mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID).setProperties(visibility(Property.NONE));
            }
        }
    }

    /**
     * Hides all five overlay layers at once, then 180 ms later on the main thread restores them by
     * the same rules as showChangePoint for the current showCatch, without flipping it.
     */
    public void snapMap() {
        if (mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID) != null) {
            mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID).setProperties(visibility(Property.NONE));
        }
        if (mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID) != null) {
            mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID).setProperties(visibility(Property.NONE));
        }
        if (mMapboxMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
            mMapboxMap.getStyle().getLayer(LINE_LAYER_ID).setProperties(visibility(Property.NONE));
        }
        if (mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID) != null) {
            mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID).setProperties(visibility(Property.NONE));
        }
        if (mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID) != null) {
            mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID).setProperties(visibility(Property.NONE));
        }
        // Reads showCatch when it fires, so a toggle during the 180 ms delay decides the restored
        // state.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (showCatch) {
                if (mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID).setProperties(visibility(Property.NONE));
                }
                if (mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID).setProperties(visibility(Property.NONE));
                }
                if (mMapboxMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(LINE_LAYER_ID).setProperties(visibility(Property.NONE));
                }
                if (mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID).setProperties(visibility(Property.VISIBLE));
                }
                if (mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID).setProperties(visibility(Property.VISIBLE));
                }
            } else {
                if (mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(TEXT_ICON_LAYER_ID).setProperties(visibility(Property.VISIBLE));
                }
                if (mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(TEXT_LAYER_ID).setProperties(visibility(Property.VISIBLE));
                }
                if (mMapboxMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(LINE_LAYER_ID).setProperties(visibility(Property.VISIBLE));
                }
                if (getActivity() instanceof LogBookDetailActivity || getActivity() instanceof LuraMateActivity) {
                    if (mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID) != null) {
                        mMapboxMap.getStyle().getLayer(NORMAL_LAYER_ID).setProperties(visibility(Property.NONE));
                    }
                }
                if (mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID) != null) {
                    mMapboxMap.getStyle().getLayer(LINE_CATCH_LAYER_ID).setProperties(visibility(Property.NONE));
                }
            }
        }, 180);
    }

    /**
     * Returns true in every case, so the click counts as consumed. In a LogbookMapActivity host, a
     * tap on a normal icon opens PostPointFragment for that spot; in other hosts, a tap on a
     * journey icon enlarges it.
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        if (mMapboxMap.getStyle() != null) {
            // queryRenderedFeatures works in screen pixels, so the tapped LatLng is projected
            // first.
            PointF pointF = mMapboxMap.getProjection().toScreenLocation(point);
            if (getActivity() instanceof LogbookMapActivity) {
                List<Feature> features = mMapboxMap.queryRenderedFeatures(pointF, NORMAL_LAYER_ID);
                if (features.size() > 0) {
                    // The rendered feature's id is matched against the stored list, so the dialog
                    // receives the id of the stored feature.
                    for (Feature item : normalFeatureList) {
                        if (item.id().equals(features.get(0).id())) {
                            PostPointFragment.newInstance(true, item.id()).show(getChildFragmentManager(), "point_post");
                        }
                    }
                }
            } else {
                List<Feature> features = mMapboxMap.queryRenderedFeatures(pointF, TEXT_ICON_LAYER_ID);
                if (features.size() > 0) {
                    for (Feature item : luraFeatureList) {
                        if (item.id().equals(features.get(0).id())) {
                            // The tapped feature gets 0.9 and every other one returns to 0.7, so
                            // only one icon is enlarged at a time; TEXT_ICON_LAYER_ID reads this
                            // iconSize property through its expression.
                            item.addNumberProperty("iconSize", (float) 0.9);
                        } else {
                            item.addNumberProperty("iconSize", (float) 0.7);
                        }
                    }
                    // The whole collection is re-pushed because the changed Feature properties
                    // reach the rendered map only through setGeoJson.
                    textSource.setGeoJson(FeatureCollection.fromFeatures(luraFeatureList));
                    // Only a LogBookDetailActivity host is told which spot was selected.
                    if (context instanceof LogBookDetailActivity) {
                        ((LogBookDetailActivity) context).updateView(features.get(0).id());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds one normal feature per plain spot from the ViewModel value, using the spot id as both
     * feature id and iconId, and gives each id a bitmap in imageMapNormal. Spots with a label id
     * load labelPic through Glide at 48 dp, so their image reaches the style only when loading
     * finishes or fails. Other spots get a bundled drawable at once, and type 3 uses its own icon.
     */
    private void initNormalPoint(Style style) {
        JourneyDetailBean value = mViewModel.mJourneyDetailLiveData.getValue();
        if (value != null && value.getLuremateSpotViews().size() != 0) {
            for (LuramateSpotViewsBean bean : value.getLuremateSpotViews()) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(bean.getLongitude(), bean.getLatitude()), null, bean.getId());
                feature.addStringProperty("lat", "" + bean.getLatitude());
                feature.addStringProperty("lng", "" + bean.getLongitude());
                feature.addStringProperty("iconId", bean.getId());
                if (StringUtils.isNotEmpty(bean.getLabelId())) {
                    Glide.with(getContext()).asBitmap().load(bean.getLabelPic())
                            .override(LengthUtil.dp2px(getContext(), 48)).
                            apply(new RequestOptions().error(R.drawable.ic_map_normal_lable)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Each completion re-adds the whole map to the style, so images
                            // already added are set again along with the new one.
                            imageMapNormal.put(bean.getId(), resource);
                            style.addImages(imageMapNormal);
                            Log.d("wu", "标签加载: " + bean.getLabelPic());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure, the bundled default label drawable is decoded and used
                            // instead.
                            imageMapNormal.put(bean.getId(), BitmapFactory.decodeResource(TelrolioApp.getInstance().getResources(), R.drawable.ic_map_normal_lable));
                            style.addImages(imageMapNormal);
                        }
                    });
                } else {
                    if (bean.getType() == 3) {
                        imageMapNormal.put(bean.getId(), BitmapFactory.decodeResource(TelrolioApp.getInstance().getResources(), R.drawable.icon_lura_type_3));
                    } else {
                        imageMapNormal.put(bean.getId(), BitmapFactory.decodeResource(TelrolioApp.getInstance().getResources(), R.drawable.ic_map_normal_lable));
                    }
                }
                normalFeatureList.add(feature);
            }
            // Pushed once after the loop; icons still loading through Glide appear later, when
            // their callback calls addImages.
            normalSource.setGeoJson(FeatureCollection.fromFeatures(normalFeatureList));
            style.addImages(imageMapNormal);
        }
    }

    /**
     * Collects plain-spot coordinates in list order and sets them as a single LineString on
     * catchLineSource, skipping the update if that source is null.
     */
    private void initCatchLineLayer(Style style) {
        JourneyDetailBean value = mViewModel.mJourneyDetailLiveData.getValue();
        if (value != null && value.getLuremateSpotViews().size() != 0) {
            for (LuramateSpotViewsBean bean : value.getLuremateSpotViews()) {
                Point point1 = Point.fromLngLat(bean.getLongitude(), bean.getLatitude());
                lineCatchLayerPointList.add(point1);
            }
            if (catchLineSource != null) {
                catchLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(lineCatchLayerPointList))}));
            }
        }
    }

    //鱼饵的点
    private void initLuraMatePoint(Style style) {
        // Each journey spot becomes a feature with a percent label, lat and lng strings, an iconId
        // and a starting iconSize of 0.7, plus a bitmap built by AppUtil.getLuraPoint.
        if (journeyDetailBean != null && journeyDetailBean.getLuremateJourneySpotViews().size() != 0) {
            List<LatLng> trackList = new ArrayList<>();
            for (LuramateJourneySpotViewsBean bean : journeyDetailBean.getLuremateJourneySpotViews()) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(bean.getLongitude(), bean.getLatitude()), null, bean.getId());
                // The percent is catches times 100 divided by casts, guarded so that zero casts
                // yields 0 instead of a division by zero; 4 catches from 10 casts gives 40 before
                // "%" is appended.
                feature.addStringProperty("percent", (bean.getCastRodCount() == 0 ? 0 : bean.getGainFishCount() * 100 / bean.getCastRodCount()) + "%");
                feature.addStringProperty("lat", "" + bean.getLatitude());
                feature.addStringProperty("lng", "" + bean.getLongitude());
                feature.addStringProperty("iconId", bean.getId());
                feature.addNumberProperty("iconSize", (float) 0.7);
                imageMapLura.put(bean.getId(), AppUtil.getLuraPoint(bean));
                luraFeatureList.add(feature);
                trackList.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            }
            // With two or more spots the camera fits their bounds with 100 px padding; a single
            // spot only recenters and keeps the current zoom. This runs after showTargetLocation,
            // so it overrides that camera move whenever spots exist.
            if (trackList.size() > 1) {
                LatLngBounds latLngBounds = new LatLngBounds.Builder()
                        .includes(trackList)
                        .build();
                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
            } else if (trackList.size() == 1) {
                mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(trackList.get(0)));
            }
            // This data feeds both TEXT_LAYER_ID and TEXT_ICON_LAYER_ID, since they share
            // TEXT_SOURCE_ID.
            textSource.setGeoJson(FeatureCollection.fromFeatures(luraFeatureList));
            style.addImages(imageMapLura);
        }
    }

    /**
     * Joins the journey spots in list order into a single LineString for LINE_LAYER_ID, skipping
     * the update if lineSource is null.
     */
    private void initLineLayer(Style style) {
        if (journeyDetailBean != null && journeyDetailBean.getLuremateJourneySpotViews().size() != 0) {
            for (LuramateJourneySpotViewsBean view : journeyDetailBean.getLuremateJourneySpotViews()) {
                Point point1 = Point.fromLngLat(view.getLongitude(), view.getLatitude());
                lineLayerPointList.add(point1);
            }
            if (lineSource != null) {
                lineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(lineLayerPointList))}));
            }
        }
    }

    /**
     * Example: if getPointMaxDistance returns 12, a LogbookMapActivity host gets 13 and other
     * hosts get 12; any result above 18 is capped at 18.
     */
    private double getZoom() {
        double latLngMaxDistance = LengthUtil.getPointMaxDistance(mViewModel.mJourneyDetailLiveData.getValue());
        return Math.min(latLngMaxDistance + (getActivity() instanceof LogbookMapActivity ? 1 : 0), 18);
    }

    /**
     * Both branches move the camera to getCenterLatLng without changing the zoom, so
     * journeyDetailBean must already be set.
     */
    private void showTargetLocation() {
        if (getActivity() instanceof LogbookMapActivity) {
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(getCenterLatLng()).build()));
            Log.e("2222", "开始3");
        } else {
            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(getCenterLatLng()).build()));
        }
    }

    /**
     * Starts with an empty collection so that the layer exists before initLineLayer supplies the
     * line.
     */
    private GeoJsonSource initLineLayerSource(Style style) {
        GeoJsonSource geoJsonSource = new GeoJsonSource(LINE_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        style.addSource(geoJsonSource);
        LineLayer layer = new LineLayer(LINE_LAYER_ID, LINE_SOURCE_ID);
        layer.setProperties(lineColor(Color.argb(255, 1, 101, 133)), lineWidth(2f));
        style.addLayer(layer);
        return geoJsonSource;
    }

    /**
     * Uses the same color and width as the journey line; the two lines differ only in which one
     * showChangePoint leaves visible.
     */
    private GeoJsonSource initLineCatchLayerSource(Style style) {
        GeoJsonSource geoJsonSource = new GeoJsonSource(LINE_CATCH_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        style.addSource(geoJsonSource);
        LineLayer layer = new LineLayer(LINE_CATCH_LAYER_ID, LINE_CATCH_SOURCE_ID);
        layer.setProperties(lineColor(Color.argb(255, 1, 101, 133)), lineWidth(2f));
        style.addLayer(layer);
        return geoJsonSource;
    }

    /**
     * Two symbol layers share this source. TEXT_ICON_LAYER_ID draws each spot's own bitmap by
     * iconId at the per-feature iconSize, and TEXT_LAYER_ID draws the percent text with a small
     * fixed fishing icon.
     */
    private GeoJsonSource initTextSource(Style style) {
        GeoJsonSource geoJsonSource = new GeoJsonSource(TEXT_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        style.addSource(geoJsonSource);
        //标记
        style.addImage("iconLayer1", BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_fishing_white_16));
        // Text and the fixed icon do not allow overlap, so some labels are left out where they
        // collide; the offsets move the text and small icon away from the spot icon.
        luraMateLayer = new SymbolLayer(TEXT_LAYER_ID, TEXT_SOURCE_ID);
        luraMateLayer.setProperties(
                textField(Expression.toString(Expression.get("percent"))),
                textSize(12f),
                textColor(Color.BLACK),
                textIgnorePlacement(false),
                textOffset(new Float[]{1f, 1f}),
                textAllowOverlap(false),
                iconImage("iconLayer1"),
                iconColor(Color.BLACK),
                iconSize(0.5f),
                iconOffset(new Float[]{-20f, 20f}),
                iconAllowOverlap(false));

        // Overlap is allowed so that every spot icon stays visible even when spots are close
        // together.
        SymbolLayer mLuraMateIdLayer = new SymbolLayer(TEXT_ICON_LAYER_ID, TEXT_SOURCE_ID);
        mLuraMateIdLayer.setProperties(iconImage(Expression.toString(Expression.get("iconId"))),
                iconOffset(new Float[]{5f, -20f}),
                iconAllowOverlap(true),
                iconSize(Expression.toNumber(Expression.get("iconSize"))));
        // Added before luraMateLayer so that the percent text and small icon draw above the spot
        // icons.
        style.addLayer(mLuraMateIdLayer);
        style.addLayer(luraMateLayer);
        return geoJsonSource;
    }

    /**
     * Draws plain-spot icons chosen per feature by iconId from the style images, at half size,
     * with overlap allowed.
     */
    private GeoJsonSource initNormalSource(Style style) {
        GeoJsonSource geoJsonSource = new GeoJsonSource(NORMAL_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{}));
        style.addSource(geoJsonSource);
        SymbolLayer layer = new SymbolLayer(NORMAL_LAYER_ID, NORMAL_SOURCE_ID);
        layer.setProperties(iconImage(Expression.toString(Expression.get("iconId"))), iconSize(0.5f), iconAllowOverlap(true));
        style.addLayer(layer);
        return geoJsonSource;
    }


    /**
     * Delivered on the main thread, where the sources are updated. Delete events remove the
     * matching plain-spot feature from the map, and edit events rewrite the lat and lng properties
     * of the matching feature.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object eventBean) {
        if (eventBean instanceof LuraPointDeleteEvent) {
            String id = ((LuraPointDeleteEvent) eventBean).getId();
            for (Feature item : normalFeatureList) {
                if (id.equals(item.id())) {
                    // Returning right after the removal ends the for-each loop before it advances
                    // over the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    normalFeatureList.remove(item);
                    normalSource.setGeoJson(FeatureCollection.fromFeatures(normalFeatureList));
                    return;
                }
            }
            // Reached only when no normal feature has the id.
            mViewModel.removeNormalPoint(id);
        } else if (eventBean instanceof LuraPointEditEvent) {
            LuraPointEditEvent editEvent = ((LuraPointEditEvent) eventBean);
            String id = editEvent.getId();
            for (Feature item : normalFeatureList) {
                if (id.equals(item.id())) {
                    // Only the string properties change; the feature's geometry is left as it is.
                    item.addStringProperty("lat", "" + editEvent.getId());
                    item.addStringProperty("lng", "" + editEvent.getId());
                    normalSource.setGeoJson(FeatureCollection.fromFeatures(normalFeatureList));
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
