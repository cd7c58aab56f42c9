/*
 * Binds the item_favorite layout, a RelativeLayout root holding two TextViews for a group name and
 * group size. Both inflate overloads inflate without attaching, optionally call addView, then call
 * bind. bind resolves the children by id and builds a binding whose references never change.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by item_group_name, an id also resolved by ItemFavoriteChooseBinding.
   */
  @NonNull
  public final TextView itemGroupName;

  @NonNull
  public final TextView itemGroupSize;

  private ItemFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemGroupName,
      @NonNull TextView itemGroupSize) {
    this.rootView = rootView;
    this.itemGroupName = itemGroupName;
    this.itemGroupSize = itemGroupSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment, if requested, is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // item_group_name is resolved before item_group_size, so when both are missing the message
    // reports item_group_name.
    missingId: {
      id = R.id.item_group_name;
      TextView itemGroupName = rootView.findViewById(id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.item_group_size;
      TextView itemGroupSize = rootView.findViewById(id);
      if (itemGroupSize == null) {
        break missingId;
      }

      // A top view that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemFavoriteBinding((RelativeLayout) rootView, itemGroupName, itemGroupSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
