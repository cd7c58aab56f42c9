/*
 * Holds typed references to six child views of the view_guide_catchx_prepare layout, whose root is
 * a RelativeLayout: two TextViews, a LinearLayout, two LottieAnimationViews and an RTextView.
 * Either inflate overload inflates the layout and hands its root to bind. bind finds each view by
 * ID and throws a NullPointerException naming the first ID that is absent.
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
import com.dranerio.telrolio.R;

public final class ViewGuideCatchxPrepareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout linStart;

  @NonNull
  public final LottieAnimationView lottiePrepare;

  @NonNull
  public final LottieAnimationView lottieStart;

  /**
   * Typed as the library's RTextView, so the skip element in the layout must be that class or a
   * subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final RTextView skip;

  @NonNull
  public final TextView tvDescStart;

  private ViewGuideCatchxPrepareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStart, @NonNull LinearLayout linStart,
      @NonNull LottieAnimationView lottiePrepare, @NonNull LottieAnimationView lottieStart,
      @NonNull RTextView skip, @NonNull TextView tvDescStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.linStart = linStart;
    this.lottiePrepare = lottiePrepare;
    this.lottieStart = lottieStart;
    this.skip = skip;
    this.tvDescStart = tvDescStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCatchxPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCatchxPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.view_guide_catchx_prepare, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCatchxPrepareBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked from btn_start to tv_desc_start. A break skips the constructor call, and id
    // keeps the ID that failed.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = (TextView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.lin_start;
      LinearLayout linStart = (LinearLayout) rootView.findViewById(id);
      if (linStart == null) {
        break missingId;
      }

      id = R.id.lottie_prepare;
      LottieAnimationView lottiePrepare = (LottieAnimationView) rootView.findViewById(id);
      if (lottiePrepare == null) {
        break missingId;
      }

      id = R.id.lottieStart;
      LottieAnimationView lottieStart = (LottieAnimationView) rootView.findViewById(id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.skip;
      RTextView skip = (RTextView) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_desc_start;
      TextView tvDescStart = (TextView) rootView.findViewById(id);
      if (tvDescStart == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed in is not a RelativeLayout.
      return new ViewGuideCatchxPrepareBinding((RelativeLayout) rootView, btnStart, linStart,
          lottiePrepare, lottieStart, skip, tvDescStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
