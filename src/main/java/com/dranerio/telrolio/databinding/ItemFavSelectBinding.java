/*
 * Binds the item_fav_select layout: a LinearLayout root holding a TagFlowLayout and a TextView.
 * Callers inflate through either overload or bind an existing view. bind resolves both children by
 * id and then constructs the immutable binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

public final class ItemFavSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's TagFlowLayout, so the view in the layout with this id must be that class.
   */
  @NonNull
  public final TagFlowLayout flowInterest;

  @NonNull
  public final TextView tvInterestType;

  private ItemFavSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowInterest, @NonNull TextView tvInterestType) {
    this.rootView = rootView;
    this.flowInterest = flowInterest;
    this.tvInterestType = tvInterestType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item itself; the parent only shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_fav_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // flow_interest is looked up before tv_interestType, so if both are absent the message names
    // flow_interest.
    missingId: {
      id = R.id.flow_interest;
      TagFlowLayout flowInterest = rootView.findViewById(id);
      if (flowInterest == null) {
        break missingId;
      }

      id = R.id.tv_interestType;
      TextView tvInterestType = rootView.findViewById(id);
      if (tvInterestType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemFavSelectBinding((LinearLayout) rootView, flowInterest, tvInterestType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
