/*
 * Binds the popup_flow_filter layout. inflate creates a LinearLayout root, and bind finds its
 * TagFlowLayout child fl_sort. If that child is absent, bind throws a NullPointerException naming
 * the id. The binding only holds the two references and does nothing else with the tag layout.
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
 * 筛选
 */
public final class PopupFlowFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSort;

  private PopupFlowFilterBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flSort) {
    this.rootView = rootView;
    this.flSort = flSort;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params from that parent. The attach
    // itself happens just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_flow_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlowFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The search covers the root and its descendants, so fl_sort may be nested at any depth
      // under the LinearLayout root.
      TagFlowLayout flSort = rootView.findViewById(R.id.fl_sort);
      if (flSort == null) {
        id = R.id.fl_sort;
        break missingId;
      }
      // Reached only when fl_sort was found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PopupFlowFilterBinding((LinearLayout) rootView, flSort);
    }
    // Converts the missing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
