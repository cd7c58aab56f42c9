/*
 * Binds the status-view layout: a ConstraintLayout root with an ImageView, a LottieAnimationView,
 * a SmartTextView, a TextView and a MyTextView. inflate builds the tree and bind fetches the five
 * children by id. bind returns a binding only when all five exist, and otherwise throws with the
 * missing id's name. Callers then work the views through the final fields, which are never null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class LayoutStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoadingHint;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final SmartTextView tvHintTitle;

  @NonNull
  public final TextView tvLoadingHint;

  @NonNull
  public final MyTextView tvLoadingReload;

  private LayoutStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLoadingHint, @NonNull LottieAnimationView lottieLoading,
      @NonNull SmartTextView tvHintTitle, @NonNull TextView tvLoadingHint,
      @NonNull MyTextView tvLoadingReload) {
    this.rootView = rootView;
    this.imgLoadingHint = imgLoadingHint;
    this.lottieLoading = lottieLoading;
    this.tvHintTitle = tvHintTitle;
    this.tvLoadingHint = tvLoadingHint;
    this.tvLoadingReload = tvLoadingReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw after a break can name it.
    int id;
    // The lookup order is img_loading_hint, lottie_loading, tv_hint_title, tv_loading_hint,
    // tv_loading_reload. The first null exits to the throw.
    missingId: {
      id = R.id.img_loading_hint;
      ImageView imgLoadingHint = rootView.findViewById(id);
      if (imgLoadingHint == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      // The result is cast to SmartTextView on assignment, so a plain TextView under this id
      // throws ClassCastException instead of breaking out.
      SmartTextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = rootView.findViewById(id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      id = R.id.tv_loading_reload;
      // The same applies here with MyTextView: a wrong type fails by cast, and only a missing id
      // reaches the break.
      MyTextView tvLoadingReload = rootView.findViewById(id);
      if (tvLoadingReload == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new LayoutStatusViewBinding((ConstraintLayout) rootView, imgLoadingHint, lottieLoading,
          tvHintTitle, tvLoadingHint, tvLoadingReload);
    }
    // If tv_loading_hint is absent, the three lookups before it passed and the message names
    // tv_loading_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
