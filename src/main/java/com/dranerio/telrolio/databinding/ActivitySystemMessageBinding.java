/*
 * Binds the system-message layout, a RelativeLayout root holding a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads create R.layout.activity_system_message and pass its root to
 * bind. bind resolves both ids in order and throws naming the first missing one.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryMessageSystem;

  private ActivitySystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryMessageSystem) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryMessageSystem = ryMessageSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    // Both lookups live in this labelled block; a break skips the return and reaches the error
    // below with id set to the failed lookup.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_message_system;
      RecyclerView ryMessageSystem = rootView.findViewById(id);
      if (ryMessageSystem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type fails with
      // ClassCastException.
      return new ActivitySystemMessageBinding((RelativeLayout) rootView, refreshLayout,
          ryMessageSystem);
    }
    // The numeric id is turned into its full resource name, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
