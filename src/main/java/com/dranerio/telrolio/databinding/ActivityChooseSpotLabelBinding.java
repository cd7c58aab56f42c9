/*
 * Binds the activity_choose_spot_label layout, which has a single required view: the RecyclerView
 * with id rlv_labels under a LinearLayout root. bind returns the binding when that lookup succeeds
 * and otherwise throws NullPointerException carrying the id's resource name.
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

public final class ActivityChooseSpotLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvLabels;

  private ActivityChooseSpotLabelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvLabels) {
    this.rootView = rootView;
    this.rlvLabels = rlvLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpotLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpotLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_spot_label, parent, false);
    if (attachToParent) {
      // The root is attached only when asked. parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpotLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_labels;
      RecyclerView rlvLabels = rootView.findViewById(id);
      if (rlvLabels == null) {
        break missingId;
      }

      // With only one lookup, the message thrown below can only ever name rlv_labels.
      return new ActivityChooseSpotLabelBinding((LinearLayout) rootView, rlvLabels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
