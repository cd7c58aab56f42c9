/*
 * Binds the activity_knot_list layout, rooted at a ConstraintLayout, to a SmartRefreshLayout and a
 * RecyclerView looked up by ID. Callers start at inflate, which inflates the resource and
 * delegates to bind. bind checks both lookups in order and builds the binding only if both
 * succeed; otherwise it throws, naming the missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityKnotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryDiscoverKnot;

  /**
   * Private; every instance comes from bind, so neither field is ever null.
   */
  private ActivityKnotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryDiscoverKnot) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryDiscoverKnot = ryDiscoverKnot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_knot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnotListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_discover_knot;
      RecyclerView ryDiscoverKnot = rootView.findViewById(id);
      if (ryDiscoverKnot == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException even though both lookups succeeded.
      return new ActivityKnotListBinding((ConstraintLayout) rootView, refreshLayout,
          ryDiscoverKnot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
