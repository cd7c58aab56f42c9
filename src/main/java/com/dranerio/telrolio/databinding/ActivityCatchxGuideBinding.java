/*
 * Ties the guide screen's layout to typed fields. Either inflate overload builds the view tree and
 * passes it to bind, which looks up the indicator row, skip text, next text and pager by id. It
 * constructs the binding only when all four are found, so every public field is non-null
 * afterwards.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivityCatchxGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGuideIndicator;

  @NonNull
  public final TextView tvGuideSkip;

  @NonNull
  public final MyTextView tvNext;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityCatchxGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llGuideIndicator, @NonNull TextView tvGuideSkip,
      @NonNull MyTextView tvNext, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llGuideIndicator = llGuideIndicator;
    this.tvGuideSkip = tvGuideSkip;
    this.tvNext = tvNext;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatchxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatchxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false; attaching is done below
    // with addView. So when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_catchx_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatchxGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id in id before searching. Breaking out of the labelled block
    // therefore leaves id holding exactly the id that failed, and the return inside the block is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.ll_guide_indicator;
      LinearLayout llGuideIndicator = rootView.findViewById(id);
      if (llGuideIndicator == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      TextView tvGuideSkip = rootView.findViewById(id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      MyTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCatchxGuideBinding((FrameLayout) rootView, llGuideIndicator, tvGuideSkip,
          tvNext, vpGuide);
    }
    // getResourceName returns the full package:type/entry form, so the message names the entry,
    // for example tv_next, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
