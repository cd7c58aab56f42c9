/*
 * Binds the R.layout.activity_guide screen: a FrameLayout root containing a ViewPager, a
 * LinearLayout for page indicators and a MyTextView skip control. bind looks these up by id and
 * builds the binding only when all three are present.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * Instances exist only via bind, so all three public views are non-null.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGuideIndicator;

  @NonNull
  public final MyTextView tvGuideSkip;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llGuideIndicator, @NonNull MyTextView tvGuideSkip,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llGuideIndicator = llGuideIndicator;
    this.tvGuideSkip = tvGuideSkip;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order indicator, skip, pager; the first absent one leaves its id in id
    // and jumps to the exception.
    missingId: {
      id = R.id.ll_guide_indicator;
      LinearLayout llGuideIndicator = rootView.findViewById(id);
      if (llGuideIndicator == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      MyTextView tvGuideSkip = rootView.findViewById(id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, llGuideIndicator, tvGuideSkip,
          vpGuide);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
