/*
 * Holds typed references to six child views of the view_guide_mobula layout, whose root is a
 * RelativeLayout, among them a nested RelativeLayout, a LottieAnimationView and a MyTextView. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind finds each view by ID in order and builds the instance only when all six exist. Otherwise
 * it throws a NullPointerException naming the first ID that is absent.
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
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ViewGuideMobulaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideMission;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * A RelativeLayout nested inside the root; findViewById reaches it because the search covers
   * every descendant, not just direct children.
   */
  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Cast to MyTextView here, while the view_guide_catchx_point_desc binding casts its tv_skip to
   * TextView; each layout's element must match the type its binding uses.
   */
  @NonNull
  public final MyTextView tvSkip;

  private ViewGuideMobulaBinding(@NonNull RelativeLayout rootView, @NonNull TextView guideMission,
      @NonNull LinearLayout linBottom, @NonNull LottieAnimationView lottieAnimation,
      @NonNull RelativeLayout rlHand, @NonNull TextView tvDescribe, @NonNull MyTextView tvSkip) {
    this.rootView = rootView;
    this.guideMission = guideMission;
    this.linBottom = linBottom;
    this.lottieAnimation = lottieAnimation;
    this.rlHand = rlHand;
    this.tvDescribe = tvDescribe;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideMobulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMobulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_guide_mobula, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMobulaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from guide_mission to tv_skip. A null result breaks out with id still holding
    // the ID that failed, so the error names it.
    missingId: {
      id = R.id.guide_mission;
      TextView guideMission = (TextView) rootView.findViewById(id);
      if (guideMission == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = (LinearLayout) rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = (RelativeLayout) rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MyTextView tvSkip = (MyTextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new ViewGuideMobulaBinding((RelativeLayout) rootView, guideMission, linBottom,
          lottieAnimation, rlHand, tvDescribe, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
