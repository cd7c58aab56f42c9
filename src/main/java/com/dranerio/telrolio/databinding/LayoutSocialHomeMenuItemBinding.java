/*
 * Binds one social-home-menu item: a ConstraintLayout root with two LottieAnimationViews, an
 * ImageView, a TextView for the menu name and a NumberView. inflate builds the view, and bind
 * resolves each child by id in a fixed order. bind returns a binding only once all five are found;
 * otherwise it throws with the first missing id's name. The fields are final and set once, so a
 * binding stays tied to one view tree.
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
import com.dranerio.component.NumberView;
import com.dranerio.telrolio.R;

public final class LayoutSocialHomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LottieAnimationView lottieRightTop;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final NumberView tvNumberActivity;

  private LayoutSocialHomeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imgMenu,
      @NonNull LottieAnimationView lottieRightTop, @NonNull TextView tvMenuName,
      @NonNull NumberView tvNumberActivity) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imgMenu = imgMenu;
    this.lottieRightTop = lottieRightTop;
    this.tvMenuName = tvMenuName;
    this.tvNumberActivity = tvNumberActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached view, but no LayoutParams are generated for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.layout_social_home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialHomeMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      // animationView and lottieRightTop share a type, so only their ids tell them apart.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lottie_right_top;
      LottieAnimationView lottieRightTop = rootView.findViewById(id);
      if (lottieRightTop == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_number_activity;
      // The result is cast to NumberView on assignment. A view of another type under this id
      // throws ClassCastException rather than reaching the break.
      NumberView tvNumberActivity = rootView.findViewById(id);
      if (tvNumberActivity == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutSocialHomeMenuItemBinding((ConstraintLayout) rootView, animationView,
          imgMenu, lottieRightTop, tvMenuName, tvNumberActivity);
    }
    // If only tv_number_activity is absent, the four lookups before it pass and the message names
    // tv_number_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
