/*
 * Binds the fragment_cast layout: a RelativeLayout root with twenty-five required children. These
 * are a confirm button, three CardViews, an image close button, several images, a point container,
 * a Lottie pin animation, a view under id map_view, two RelativeLayouts, and twelve TextViews.
 * inflate builds the tree and passes its root to bind. bind checks every id in a fixed order and
 * stops at the first absent one. Only when all are found does it call the private constructor, so
 * every field of a returned instance is non-null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;

public final class FragmentCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final CardView guidePrompt;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ImageView imgHookandbait;

  @NonNull
  public final LinearLayout linPoint;

  /**
   * LottieAnimationView comes from the Lottie library; its animation calls are only reachable
   * through this field.
   */
  @NonNull
  public final LottieAnimationView lottiePin;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts any view
   * class under id map_view.
   */
  @NonNull
  public final View mapView;

  /**
   * This field and mapboxPluginsImageViewShadow are ordinary ImageViews found by id in this
   * layout, like the other fields.
   */
  @NonNull
  public final ImageView mapboxPluginsImageViewMarker;

  @NonNull
  public final ImageView mapboxPluginsImageViewShadow;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLotterDrce;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with the views in the order they are looked up there. Many parameters
   * share the type TextView, so swapping two arguments would still compile but wire a field to the
   * wrong view.
   */
  private FragmentCastBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView cardView, @NonNull CardView cvTitle, @NonNull CardView guidePrompt,
      @NonNull ImageButton imgBtnClose, @NonNull ImageView imgHookandbait,
      @NonNull LinearLayout linPoint, @NonNull LottieAnimationView lottiePin, @NonNull View mapView,
      @NonNull ImageView mapboxPluginsImageViewMarker,
      @NonNull ImageView mapboxPluginsImageViewShadow, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvBook, @NonNull TextView tvCast,
      @NonNull TextView tvClear, @NonNull TextView tvClose, @NonNull TextView tvDistance,
      @NonNull TextView tvInstructions, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude,
      @NonNull TextView tvLotterDrce, @NonNull TextView tvPin, @NonNull TextView tvSerialNo,
      @NonNull TextView tvTitle) {
    // Each assignment copies a reference to a view inside the tree; the binding keeps no views of
    // its own beyond those references.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.cvTitle = cvTitle;
    this.guidePrompt = guidePrompt;
    this.imgBtnClose = imgBtnClose;
    this.imgHookandbait = imgHookandbait;
    this.linPoint = linPoint;
    this.lottiePin = lottiePin;
    this.mapView = mapView;
    this.mapboxPluginsImageViewMarker = mapboxPluginsImageViewMarker;
    this.mapboxPluginsImageViewShadow = mapboxPluginsImageViewShadow;
    this.rlBottom = rlBottom;
    this.rlLeft = rlLeft;
    this.tvBook = tvBook;
    this.tvCast = tvCast;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvDistance = tvDistance;
    this.tvInstructions = tvInstructions;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvLotterDrce = tvLotterDrce;
    this.tvPin = tvPin;
    this.tvSerialNo = tvSerialNo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The root is added to parent below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made. When a check fails, control leaves the
    // labeled block with that id still set. For example, if cardView and cv_title are found but
    // guide_prompt is not, the message names guide_prompt and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findViewById is generic, so a view whose class does not match the declared local type
      // fails with ClassCastException here rather than with the missing-view message.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_title;
      CardView cvTitle = rootView.findViewById(id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.guide_prompt;
      CardView guidePrompt = rootView.findViewById(id);
      if (guidePrompt == null) {
        break missingId;
      }

      id = R.id.imgBtnClose;
      ImageButton imgBtnClose = rootView.findViewById(id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_hookandbait;
      ImageView imgHookandbait = rootView.findViewById(id);
      if (imgHookandbait == null) {
        break missingId;
      }

      id = R.id.lin_point;
      LinearLayout linPoint = rootView.findViewById(id);
      if (linPoint == null) {
        break missingId;
      }

      id = R.id.lottie_pin;
      LottieAnimationView lottiePin = rootView.findViewById(id);
      if (lottiePin == null) {
        break missingId;
      }

      // Looked up as View, so any widget under this id passes.
      id = R.id.map_view;
      View mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapbox_plugins_image_view_marker;
      ImageView mapboxPluginsImageViewMarker = rootView.findViewById(id);
      if (mapboxPluginsImageViewMarker == null) {
        break missingId;
      }

      id = R.id.mapbox_plugins_image_view_shadow;
      ImageView mapboxPluginsImageViewShadow = rootView.findViewById(id);
      if (mapboxPluginsImageViewShadow == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = rootView.findViewById(id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_lotter_drce;
      TextView tvLotterDrce = rootView.findViewById(id);
      if (tvLotterDrce == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_serialNo;
      TextView tvSerialNo = rootView.findViewById(id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root and throws ClassCastException otherwise. The
      // argument list follows the constructor's parameter order exactly.
      return new FragmentCastBinding((RelativeLayout) rootView, btnConfirm, cardView, cvTitle,
          guidePrompt, imgBtnClose, imgHookandbait, linPoint, lottiePin, mapView,
          mapboxPluginsImageViewMarker, mapboxPluginsImageViewShadow, rlBottom, rlLeft, tvBook,
          tvCast, tvClear, tvClose, tvDistance, tvInstructions, tvLatitude, tvLongitude,
          tvLotterDrce, tvPin, tvSerialNo, tvTitle);
    }
    // Only reachable through a break, so id is never the initial unassigned value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
