/*
 * Maps the fishing map screen's FrameLayout root to eighteen typed children. These include
 * FishingGroundCard, FishingStoreCard and FishingSpotCard views, a FishingDownLoadMapView, eight
 * ImageViews, a LottieAnimationView, a FrameLayout map container, a MapScaleView, a
 * CommonTabLayout, a loading TextView and a plain View. inflate creates fragment_fishing_map
 * unattached, optionally adds it to a parent, and passes the root to bind. bind resolves each
 * child in a fixed order and either returns a fully populated instance or throws naming the first
 * missing id, so every public field is non-null on any instance that exists.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.fishingmap.view.FishingDownLoadMapView;
import com.dranerio.telrolio.module.fishingmap.view.FishingGroundCard;
import com.dranerio.telrolio.module.fishingmap.view.FishingSpotCard;
import com.dranerio.telrolio.module.fishingmap.view.FishingStoreCard;
import com.dranerio.telrolio.view.MapScaleView;
import com.dranerio.telrolio.view.tablayout.CommonTabLayout;

public final class FragmentFishingMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FishingGroundCard cvGround;

  @NonNull
  public final FishingStoreCard cvStore;

  @NonNull
  public final FishingDownLoadMapView flDownload;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgChangeLayer;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDrone;

  @NonNull
  public final ImageView imgMapFilter;

  @NonNull
  public final ImageView imgReturnToHome;

  @NonNull
  public final ImageView imgReversal;

  @NonNull
  public final ImageView imgSearchSpot;

  /**
   * The element with id ll_fish_info must be a FishingSpotCard or a subclass; findViewById's
   * result is assigned to this type, so another type throws ClassCastException in bind.
   */
  @NonNull
  public final FishingSpotCard llFishInfo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout mapFishing;

  @NonNull
  public final MapScaleView mcvShowScale;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvLoading;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewClick;

  private FragmentFishingMapBinding(@NonNull FrameLayout rootView,
      @NonNull FishingGroundCard cvGround, @NonNull FishingStoreCard cvStore,
      @NonNull FishingDownLoadMapView flDownload, @NonNull ImageView imgCenter,
      @NonNull ImageView imgChangeLayer, @NonNull ImageView imgDownload,
      @NonNull ImageView imgDrone, @NonNull ImageView imgMapFilter,
      @NonNull ImageView imgReturnToHome, @NonNull ImageView imgReversal,
      @NonNull ImageView imgSearchSpot, @NonNull FishingSpotCard llFishInfo,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout mapFishing,
      @NonNull MapScaleView mcvShowScale, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvLoading, @NonNull View viewClick) {
    this.rootView = rootView;
    this.cvGround = cvGround;
    this.cvStore = cvStore;
    this.flDownload = flDownload;
    this.imgCenter = imgCenter;
    this.imgChangeLayer = imgChangeLayer;
    this.imgDownload = imgDownload;
    this.imgDrone = imgDrone;
    this.imgMapFilter = imgMapFilter;
    this.imgReturnToHome = imgReturnToHome;
    this.imgReversal = imgReversal;
    this.imgSearchSpot = imgSearchSpot;
    this.llFishInfo = llFishInfo;
    this.lottieView = lottieView;
    this.mapFishing = mapFishing;
    this.mcvShowScale = mcvShowScale;
    this.tabLayout = tabLayout;
    this.tvLoading = tvLoading;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is this layout's root rather than parent; the
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fishing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failing lookup breaks here with id still set to it: if img_drone is missing, six lookups
    // succeed, id equals R.id.img_drone, and the exception names that resource; ids after it are
    // not checked.
    missingId: {
      id = R.id.cv_ground;
      FishingGroundCard cvGround = rootView.findViewById(id);
      if (cvGround == null) {
        break missingId;
      }

      id = R.id.cv_store;
      FishingStoreCard cvStore = rootView.findViewById(id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.fl_download;
      FishingDownLoadMapView flDownload = rootView.findViewById(id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      // R.id.img_change_layer is also looked up by the fish mode binding; ids are shared
      // constants, and this search covers only the subtree under this root.
      id = R.id.img_change_layer;
      ImageView imgChangeLayer = rootView.findViewById(id);
      if (imgChangeLayer == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_drone;
      ImageView imgDrone = rootView.findViewById(id);
      if (imgDrone == null) {
        break missingId;
      }

      id = R.id.img_map_filter;
      ImageView imgMapFilter = rootView.findViewById(id);
      if (imgMapFilter == null) {
        break missingId;
      }

      id = R.id.img_return_to_home;
      ImageView imgReturnToHome = rootView.findViewById(id);
      if (imgReturnToHome == null) {
        break missingId;
      }

      id = R.id.img_reversal;
      ImageView imgReversal = rootView.findViewById(id);
      if (imgReversal == null) {
        break missingId;
      }

      id = R.id.img_search_spot;
      ImageView imgSearchSpot = rootView.findViewById(id);
      if (imgSearchSpot == null) {
        break missingId;
      }

      id = R.id.ll_fish_info;
      FishingSpotCard llFishInfo = rootView.findViewById(id);
      if (llFishInfo == null) {
        break missingId;
      }

      // R.id.lottie_view is likewise shared with the fish mode layout; each binding finds its own
      // instance because lookup starts from its own root.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.map_fishing;
      FrameLayout mapFishing = rootView.findViewById(id);
      if (mapFishing == null) {
        break missingId;
      }

      id = R.id.mcv_show_scale;
      MapScaleView mcvShowScale = rootView.findViewById(id);
      if (mcvShowScale == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast requires bind to be given the layout's FrameLayout root; any other view type
      // throws ClassCastException even after all children resolved.
      return new FragmentFishingMapBinding((FrameLayout) rootView, cvGround, cvStore, flDownload,
          imgCenter, imgChangeLayer, imgDownload, imgDrone, imgMapFilter, imgReturnToHome,
          imgReversal, imgSearchSpot, llFishInfo, lottieView, mapFishing, mcvShowScale, tabLayout,
          tvLoading, viewClick);
    }
    // Only reached through break; getResourceName converts the numeric id of the failed lookup
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
