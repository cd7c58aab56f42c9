/*
 * Binds the item_favorite_choose layout: a RelativeLayout root with an ImageView and two
 * TextViews. Its name and size lookups use the same ids as ItemFavoriteBinding, with an extra
 * image. Callers inflate through either overload or call bind on an existing view. bind resolves
 * all three children by id and constructs an unchanging holder, or throws naming the first absent
 * id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemFavoriteChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get the concrete layout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckStatus;

  @NonNull
  public final TextView itemGroupName;

  @NonNull
  public final TextView itemGroupSize;

  private ItemFavoriteChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckStatus, @NonNull TextView itemGroupName,
      @NonNull TextView itemGroupSize) {
    this.rootView = rootView;
    this.imgCheckStatus = imgCheckStatus;
    this.itemGroupName = itemGroupName;
    this.itemGroupSize = itemGroupSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the item root; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_favorite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // img_check_status is checked first, so a layout missing it fails before either group text
    // view is looked up, and the message names img_check_status.
    missingId: {
      id = R.id.img_check_status;
      ImageView imgCheckStatus = rootView.findViewById(id);
      if (imgCheckStatus == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException
      // unless the layout's top view is a RelativeLayout.
      return new ItemFavoriteChooseBinding((RelativeLayout) rootView, imgCheckStatus,
          itemGroupName, itemGroupSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
