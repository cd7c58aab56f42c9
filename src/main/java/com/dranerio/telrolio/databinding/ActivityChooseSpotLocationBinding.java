/*
 * Gives typed access to the nineteen views of the activity_choose_spot_location layout, whose root
 * is a FrameLayout. inflate creates the tree from that resource, optionally attaches it, and
 * passes the root to bind. bind runs nineteen findViewById lookups in a fixed order, and any one
 * of them that returns null stops the sequence. Only when all succeed does bind call the private
 * constructor. The fields are final and non-null, so a layout missing any of these ids fails at
 * bind time rather than at first use.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MapScaleView;
import com.dranerio.telrolio.view.StatusBarHeightView;

public final class ActivityChooseSpotLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etMapLat;

  @NonNull
  public final EditText etMapLong;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgReturnToHome;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgTitleLeft;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final LinearLayout llLat;

  /**
   * mapFishing is bound as a plain FrameLayout, so the binding exposes only the container, not any
   * map object inside it.
   */
  @NonNull
  public final FrameLayout mapFishing;

  /**
   * Declared as MapScaleView, so the view with id mcv_show_scale must be that class or a subclass.
   * Otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final MapScaleView mcvShowScale;

  @NonNull
  public final ProgressBar proTitleLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The view with id status_bar must be a StatusBarHeightView, for the same reason: the lookup's
   * result is cast to this type.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvHintText;

  /**
   * tvSearch and tvSearchMap are both typed MyTextView from the com.dranerio.component package, so
   * the layout must use that class for both ids.
   */
  @NonNull
  public final MyTextView tvSearch;

  @NonNull
  public final MyTextView tvSearchMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by field name.
   * Adjacent parameters often share a type, such as six ImageViews in a row. Swapping two of them
   * in the call would still compile but would bind the wrong views to those fields.
   */
  private ActivityChooseSpotLocationBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etMapLat, @NonNull EditText etMapLong, @NonNull ImageView imgCenter,
      @NonNull ImageView imgFinish, @NonNull ImageView imgReturnToHome, @NonNull ImageView imgScan,
      @NonNull ImageView imgTitleLeft, @NonNull ImageView imgTitleRight,
      @NonNull LinearLayout llLat, @NonNull FrameLayout mapFishing,
      @NonNull MapScaleView mcvShowScale, @NonNull ProgressBar proTitleLoading,
      @NonNull RelativeLayout rlTitle, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvHintText, @NonNull MyTextView tvSearch, @NonNull MyTextView tvSearchMap,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.etMapLat = etMapLat;
    this.etMapLong = etMapLong;
    this.imgCenter = imgCenter;
    this.imgFinish = imgFinish;
    this.imgReturnToHome = imgReturnToHome;
    this.imgScan = imgScan;
    this.imgTitleLeft = imgTitleLeft;
    this.imgTitleRight = imgTitleRight;
    this.llLat = llLat;
    this.mapFishing = mapFishing;
    this.mcvShowScale = mcvShowScale;
    this.proTitleLoading = proTitleLoading;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvHintText = tvHintText;
    this.tvSearch = tvSearch;
    this.tvSearchMap = tvSearchMap;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpotLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpotLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation finishes before any lookup, so a broken layout fails inside inflater.inflate,
    // while a missing id fails later in bind.
    View root = inflater.inflate(R.layout.activity_choose_spot_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpotLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_map_lat;
      // Each lookup assigns id first, so when a null result breaks out, id already names the view
      // that failed. If the assignment came after findViewById, the message would name the
      // previous view instead.
      EditText etMapLat = rootView.findViewById(id);
      if (etMapLat == null) {
        break missingId;
      }

      id = R.id.et_map_long;
      EditText etMapLong = rootView.findViewById(id);
      if (etMapLong == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_return_to_home;
      ImageView imgReturnToHome = rootView.findViewById(id);
      if (imgReturnToHome == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_title_left;
      ImageView imgTitleLeft = rootView.findViewById(id);
      if (imgTitleLeft == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      ImageView imgTitleRight = rootView.findViewById(id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_lat;
      // findViewById searches the whole subtree from rootView, so ll_lat is found however deep it
      // is nested.
      LinearLayout llLat = rootView.findViewById(id);
      if (llLat == null) {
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

      id = R.id.pro_title_loading;
      ProgressBar proTitleLoading = rootView.findViewById(id);
      if (proTitleLoading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MyTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_map;
      MyTextView tvSearchMap = rootView.findViewById(id);
      if (tvSearchMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // All nineteen references come from one tree. The cast requires that tree's root to be a
      // FrameLayout, and otherwise throws ClassCastException after every lookup has passed.
      return new ActivityChooseSpotLocationBinding((FrameLayout) rootView, etMapLat, etMapLong,
          imgCenter, imgFinish, imgReturnToHome, imgScan, imgTitleLeft, imgTitleRight, llLat,
          mapFishing, mcvShowScale, proTitleLoading, rlTitle, statusBar, tvHintText, tvSearch,
          tvSearchMap, tvTitle, tvTitleRight);
    }
    // The name reported is the first id that failed, such as "com.dranerio.telrolio:id/et_map_lat".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException even though no null is dereferenced, so a
    // caller handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
