/*
 * Binds the popup_nearby_fish_select layout. inflate creates a LinearLayout root, and bind finds
 * the TagFlowLayout fl_sort inside it. If that child is absent, bind throws a NullPointerException
 * naming the id. The same id appears in other layouts, but each lookup searches only the tree
 * under this root, so matches never cross layouts.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

/**
 * 附近渔获筛选
 */
public final class PopupNearbyFishSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSort;

  private PopupNearbyFishSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSort) {
    this.rootView = rootView;
    this.flSort = flSort;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNearbyFishSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNearbyFishSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take that parent's layout params.
    // Attaching is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_nearby_fish_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNearbyFishSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Searches the root and all its descendants, returning null if no view in this tree carries
      // fl_sort.
      TagFlowLayout flSort = rootView.findViewById(R.id.fl_sort);
      if (flSort == null) {
        id = R.id.fl_sort;
        break missingId;
      }
      // Reached only when fl_sort exists. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PopupNearbyFishSelectBinding((LinearLayout) rootView, flSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
