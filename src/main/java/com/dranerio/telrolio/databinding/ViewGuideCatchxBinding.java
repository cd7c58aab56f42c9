/*
 * Exposes the views of the view_guide_catchx layout: a RelativeLayout holding a
 * LottieAnimationView, an RTextView and a MyTextView alongside plain text and layout views. Either
 * inflate overload inflates the layout and forwards the root to bind. bind looks up seven children
 * by ID and returns a binding holding them with the root, or aborts with a NullPointerException
 * naming the first ID not found. Nothing is cached between calls, so each bind call searches the
 * tree again and creates a new instance.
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
import com.ruffian.library.widget.RTextView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ViewGuideCatchxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideMission;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final RTextView skip;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final MyTextView tvSkip;

  private ViewGuideCatchxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideMission, @NonNull LinearLayout linBottom,
      @NonNull LottieAnimationView lottieAnimation, @NonNull RelativeLayout rlHand,
      @NonNull RTextView skip, @NonNull TextView tvDescribe, @NonNull MyTextView tvSkip) {
    this.rootView = rootView;
    this.guideMission = guideMission;
    this.linBottom = linBottom;
    this.lottieAnimation = lottieAnimation;
    this.rlHand = rlHand;
    this.skip = skip;
    this.tvDescribe = tvDescribe;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCatchxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's own layout params from XML are dropped. This form
    // suits views that are set as content or given params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCatchxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params. Attaching waits for the
    // check below, so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.view_guide_catchx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCatchxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so with both guide_mission and
      // tv_skip absent, only guide_mission is reported.
      id = R.id.guide_mission;
      TextView guideMission = rootView.findViewById(id);
      if (guideMission == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      // findViewById searches the whole tree under the root. These children may therefore sit
      // inside nested layouts such as rl_hand or lin_bottom and still be found.
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.skip;
      RTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MyTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is detected only after
      // every child was found.
      return new ViewGuideCatchxBinding((RelativeLayout) rootView, guideMission, linBottom,
          lottieAnimation, rlHand, skip, tvDescribe, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
