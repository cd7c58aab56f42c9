/*
 * Binds the favorite detail layout, which has a ConstraintLayout root holding a SmartRefreshLayout
 * and a RecyclerView. inflate builds the tree, optionally adds it to parent, and hands it to bind.
 * bind looks up refreshLayout and then ry_common, and throws a NullPointerException naming the
 * first id it cannot find. When both are absent, the message names refreshLayout.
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

public final class ActivityFavoriteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryCommon;

  private ActivityFavoriteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryCommon) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryCommon = ryCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams from the root's layout_ attributes; attaching
    // is left to the following step.
    View root = inflater.inflate(R.layout.activity_favorite_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The refreshLayout id is checked first, so its absence hides any problem with ry_common.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_common;
      RecyclerView ryCommon = rootView.findViewById(id);
      if (ryCommon == null) {
        break missingId;
      }

      // Only after both lookups succeed is the root cast to ConstraintLayout; a root of another
      // type fails here with a ClassCastException rather than the missing-view error.
      return new ActivityFavoriteDetailBinding((ConstraintLayout) rootView, refreshLayout,
          ryCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the layout entry rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
