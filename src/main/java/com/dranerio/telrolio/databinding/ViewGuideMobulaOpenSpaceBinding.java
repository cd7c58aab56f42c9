/*
 * Turns the view_guide_mobula_open_space layout, which includes a Lottie animation view, into
 * typed final fields. inflate builds the tree and passes its root to bind. bind checks seven IDs
 * in a fixed order and builds the object only when all are present. Otherwise it throws an
 * exception naming the first one missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;

public final class ViewGuideMobulaOpenSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideMission;

  @NonNull
  public final LinearLayout llhookBait;

  /**
   * Holds a LottieAnimationView from the Lottie library, so the layout must declare that class or
   * a subclass at lottieAnimation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvBaseline;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvbait;

  @NonNull
  public final TextView tvhook;

  private ViewGuideMobulaOpenSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideMission, @NonNull LinearLayout llhookBait,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView tvBaseline,
      @NonNull TextView tvDescribe, @NonNull TextView tvbait, @NonNull TextView tvhook) {
    this.rootView = rootView;
    this.guideMission = guideMission;
    this.llhookBait = llhookBait;
    this.lottieAnimation = lottieAnimation;
    this.tvBaseline = tvBaseline;
    this.tvDescribe = tvDescribe;
    this.tvbait = tvbait;
    this.tvhook = tvhook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideMobulaOpenSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMobulaOpenSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only shapes layout params, and the view is
    // added below so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_guide_mobula_open_space, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMobulaOpenSpaceBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves this block with id still set to that lookup's ID.
    missingId: {
      id = R.id.guide_mission;
      TextView guideMission = rootView.findViewById(id);
      if (guideMission == null) {
        break missingId;
      }

      id = R.id.llhook_bait;
      LinearLayout llhookBait = rootView.findViewById(id);
      if (llhookBait == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      TextView tvBaseline = rootView.findViewById(id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvbait;
      TextView tvbait = rootView.findViewById(id);
      if (tvbait == null) {
        break missingId;
      }

      id = R.id.tvhook;
      TextView tvhook = rootView.findViewById(id);
      if (tvhook == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all seven
      // lookups have succeeded.
      return new ViewGuideMobulaOpenSpaceBinding((RelativeLayout) rootView, guideMission,
          llhookBait, lottieAnimation, tvBaseline, tvDescribe, tvbait, tvhook);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
