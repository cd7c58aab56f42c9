/*
 * Binds the activity_activity_list layout, a ConstraintLayout root with a SmartRefreshLayout and
 * an EmptyRecyclerView, both required. inflate builds the view tree and hands it to bind, which
 * resolves both views by id and throws a NullPointerException naming the first id that resolves to
 * nothing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.EmptyRecyclerView;

public final class ActivityActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyRecyclerView ryDiscoverActivity;

  private ActivityActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EmptyRecyclerView ryDiscoverActivity) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryDiscoverActivity = ryDiscoverActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root; attachment, if requested, happens
    // through addView and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityListBinding bind(@NonNull View rootView) {
    // Lookups run refreshLayout first, so if both views are absent the message names
    // refreshLayout.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_discover_activity;
      EmptyRecyclerView ryDiscoverActivity = rootView.findViewById(id);
      if (ryDiscoverActivity == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException.
      return new ActivityActivityListBinding((ConstraintLayout) rootView, refreshLayout,
          ryDiscoverActivity);
    }
    // getResourceName resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
