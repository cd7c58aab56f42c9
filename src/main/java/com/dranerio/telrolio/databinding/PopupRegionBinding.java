/*
 * Binds the popup_region layout. inflate creates a LinearLayout root, and bind finds its
 * RecyclerView rlv_region. If that view is absent, bind throws a NullPointerException naming the
 * id. The binding sets no adapter or layout manager on the list, so it shows nothing until other
 * code does.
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

import com.dranerio.telrolio.R;

/**
 * 地区选择弹窗
 */
public final class PopupRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvRegion;

  private PopupRegionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvRegion) {
    this.rootView = rootView;
    this.rlvRegion = rlvRegion;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root still receives layout params from the given parent. The optional
    // attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Searches the root and all its descendants, so rlv_region may be nested under intermediate
      // containers.
      RecyclerView rlvRegion = rootView.findViewById(R.id.rlv_region);
      if (rlvRegion == null) {
        id = R.id.rlv_region;
        break missingId;
      }
      // Reached only once rlv_region was found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new PopupRegionBinding((LinearLayout) rootView, rlvRegion);
    }
    // Converts the missing numeric id into its package:type/entry name so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
