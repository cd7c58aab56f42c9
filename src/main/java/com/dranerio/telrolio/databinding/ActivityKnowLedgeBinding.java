/*
 * Binds the activity_know_ledge layout, rooted at a LinearLayout, to a TabLayout, a ViewPager and
 * a nested CommonSearchBinding built from the common_search view. inflate produces the view tree
 * and passes it to bind. bind finds each child by ID in order, throws on the first one missing,
 * and hands the results to the private constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;

public final class ActivityKnowLedgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a binding rather than a view; bind builds it from the view
   * with ID common_search.
   */
  @NonNull
  public final CommonSearchBinding commonSearch;

  @NonNull
  public final TabLayout tlKnowLedge;

  @NonNull
  public final ViewPager vpKnowLedge;

  private ActivityKnowLedgeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchBinding commonSearch, @NonNull TabLayout tlKnowLedge,
      @NonNull ViewPager vpKnowLedge) {
    this.rootView = rootView;
    this.commonSearch = commonSearch;
    this.tlKnowLedge = tlKnowLedge;
    this.vpKnowLedge = vpKnowLedge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowLedgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowLedgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_know_ledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowLedgeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.common_search;
      // Looked up as a plain View, because only this view is needed to build the nested binding
      // below.
      View commonSearch = rootView.findViewById(id);
      if (commonSearch == null) {
        break missingId;
      }
      // Built from the found view rather than from rootView, and before the tab and pager are
      // looked up.
      CommonSearchBinding binding_commonSearch = CommonSearchBinding.bind(commonSearch);

      id = R.id.tl_know_ledge;
      TabLayout tlKnowLedge = rootView.findViewById(id);
      if (tlKnowLedge == null) {
        break missingId;
      }

      id = R.id.vp_know_ledge;
      ViewPager vpKnowLedge = rootView.findViewById(id);
      if (vpKnowLedge == null) {
        break missingId;
      }

      return new ActivityKnowLedgeBinding((LinearLayout) rootView, binding_commonSearch,
          tlKnowLedge, vpKnowLedge);
    }
    // The resource named here is the last ID assigned to id, which is the first lookup in order
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
