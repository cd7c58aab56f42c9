/*
 * Binds the activity_fish_list_for_post layout, a ConstraintLayout root with a SmartRefreshLayout
 * and a RecyclerView, to typed final fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves both children by id and either returns a fully populated
 * binding or throws, so no field is ever null.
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

public final class ActivityFishListForPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryPostChooseFish;

  private ActivityFishListForPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryPostChooseFish) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryPostChooseFish = ryPostChooseFish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishListForPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflate without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishListForPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here keeps the returned view equal to the layout root, which
    // bind needs. The parent only shapes the root's layout params. When the caller asks for
    // attachment, addView does it afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_fish_list_for_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishListForPostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null one exits the block with id still set to it.
    // Only that first missing view appears in the message, even if both are absent.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_post_choose_fish;
      RecyclerView ryPostChooseFish = rootView.findViewById(id);
      if (ryPostChooseFish == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivityFishListForPostBinding((ConstraintLayout) rootView, refreshLayout,
          ryPostChooseFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
