/*
 * Holds typed references to the LinearLayout root of the activity_fish_association_method layout,
 * a SmartRefreshLayout and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * finds both children by ID inside a labelled block, then either returns the binding or throws
 * naming the first missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityFishAssociationMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvMethods;

  private ActivityFishAssociationMethodBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvMethods) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvMethods = rlvMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishAssociationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishAssociationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach stays false so the inflater returns the
    // layout root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_fish_association_method, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishAssociationMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // refreshLayout is checked first, so if both views are absent only refreshLayout's ID is
      // reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_methods;
      RecyclerView rlvMethods = rootView.findViewById(id);
      if (rlvMethods == null) {
        break missingId;
      }

      // The cast needs bind's argument to be a LinearLayout. Another root type throws
      // ClassCastException even when both children were found.
      return new ActivityFishAssociationMethodBinding((LinearLayout) rootView, refreshLayout,
          rlvMethods);
    }
    // Only reached via a break, because the block ends in a return. The message carries the full
    // resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
