/*
 * Holds typed references to the fish mode screen's RelativeLayout root and its twelve required
 * children: two buttons, four CardViews with three ImageViews, a LottieAnimationView, a
 * FrameLayout map container and a StatusBarHeightView. Instances come only from bind, called
 * either directly on an existing view or through inflate, which inflates fragment_fish_mode
 * without attaching and then binds. bind checks the children one at a time in declaration order
 * and throws a NullPointerException naming the first absent id, so a layout edit that removes or
 * renames a child fails at bind time instead of as a later null dereference.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.StatusBarHeightView;

public final class FragmentFishModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView btnAddLog;

  @NonNull
  public final FloatingActionButton btnPostCatch;

  @NonNull
  public final CardView cvChangeLayer;

  @NonNull
  public final CardView cvIntroduceBook;

  /**
   * Field name follows the id R.id.cv_return_loaction as it stands; if the layout's id changes,
   * bind fails reporting this id.
   */
  @NonNull
  public final CardView cvReturnLoaction;

  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final ImageView imgChangeLayer;

  @NonNull
  public final ImageView imgIntroduceBook;

  @NonNull
  public final ImageView imgReturnLocation;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout mapFishMode;

  /**
   * The type must match the layout element with id status_bar; a mismatch throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  private FragmentFishModeBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView btnAddLog,
      @NonNull FloatingActionButton btnPostCatch, @NonNull CardView cvChangeLayer,
      @NonNull CardView cvIntroduceBook, @NonNull CardView cvReturnLoaction,
      @NonNull CardView cvSetting, @NonNull ImageView imgChangeLayer,
      @NonNull ImageView imgIntroduceBook, @NonNull ImageView imgReturnLocation,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout mapFishMode,
      @NonNull StatusBarHeightView statusBar) {
    this.rootView = rootView;
    this.btnAddLog = btnAddLog;
    this.btnPostCatch = btnPostCatch;
    this.cvChangeLayer = cvChangeLayer;
    this.cvIntroduceBook = cvIntroduceBook;
    this.cvReturnLoaction = cvReturnLoaction;
    this.cvSetting = cvSetting;
    this.imgChangeLayer = imgChangeLayer;
    this.imgIntroduceBook = imgIntroduceBook;
    this.imgReturnLocation = imgReturnLocation;
    this.lottieView = lottieView;
    this.mapFishMode = mapFishMode;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Root comes back with no parent; the caller is responsible for placing getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the RelativeLayout itself and not parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fish_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if cv_setting is absent, five views resolve, id is left at
    // R.id.cv_setting, and the remaining six ids are not searched.
    missingId: {
      id = R.id.btn_add_log;
      MyTextView btnAddLog = rootView.findViewById(id);
      if (btnAddLog == null) {
        break missingId;
      }

      id = R.id.btn_post_catch;
      FloatingActionButton btnPostCatch = rootView.findViewById(id);
      if (btnPostCatch == null) {
        break missingId;
      }

      id = R.id.cv_change_layer;
      CardView cvChangeLayer = rootView.findViewById(id);
      if (cvChangeLayer == null) {
        break missingId;
      }

      id = R.id.cv_introduce_book;
      CardView cvIntroduceBook = rootView.findViewById(id);
      if (cvIntroduceBook == null) {
        break missingId;
      }

      id = R.id.cv_return_loaction;
      CardView cvReturnLoaction = rootView.findViewById(id);
      if (cvReturnLoaction == null) {
        break missingId;
      }

      id = R.id.cv_setting;
      CardView cvSetting = rootView.findViewById(id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.img_change_layer;
      ImageView imgChangeLayer = rootView.findViewById(id);
      if (imgChangeLayer == null) {
        break missingId;
      }

      id = R.id.img_introduce_book;
      ImageView imgIntroduceBook = rootView.findViewById(id);
      if (imgIntroduceBook == null) {
        break missingId;
      }

      id = R.id.img_return_location;
      ImageView imgReturnLocation = rootView.findViewById(id);
      if (imgReturnLocation == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.map_fishMode;
      FrameLayout mapFishMode = rootView.findViewById(id);
      if (mapFishMode == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout; binding any other view type
      // throws ClassCastException here even when every child was found.
      return new FragmentFishModeBinding((RelativeLayout) rootView, btnAddLog, btnPostCatch,
          cvChangeLayer, cvIntroduceBook, cvReturnLoaction, cvSetting, imgChangeLayer,
          imgIntroduceBook, imgReturnLocation, lottieView, mapFishMode, statusBar);
    }
    // Only reached by break; the resource name of the last assigned id is what the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
