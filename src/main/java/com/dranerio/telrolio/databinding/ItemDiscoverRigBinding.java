/*
 * Binds the item_discover_rig layout, a RelativeLayout root with two ImageViews and one TextView.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * pass it to bind. bind resolves the three children by id, in a fixed order, before the private
 * constructor stores them in final fields.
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

public final class ItemDiscoverRigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDiscoverRigPhoto;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final TextView tvDiscoverRigName;

  private ItemDiscoverRigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDiscoverRigPhoto, @NonNull ImageView imgHot,
      @NonNull TextView tvDiscoverRigName) {
    this.rootView = rootView;
    this.imgDiscoverRigPhoto = imgDiscoverRigPhoto;
    this.imgHot = imgHot;
    this.tvDiscoverRigName = tvDiscoverRigName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverRigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done explicitly so the returned
    // binding always wraps the item root.
    View root = inflater.inflate(R.layout.item_discover_rig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverRigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // img_hot is checked second, so a layout lacking only img_hot fails after
    // img_discover_rig_photo is found, and tv_discover_rig_name is never looked up.
    missingId: {
      id = R.id.img_discover_rig_photo;
      ImageView imgDiscoverRigPhoto = rootView.findViewById(id);
      if (imgDiscoverRigPhoto == null) {
        break missingId;
      }

      id = R.id.img_hot;
      ImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.tv_discover_rig_name;
      TextView tvDiscoverRigName = rootView.findViewById(id);
      if (tvDiscoverRigName == null) {
        break missingId;
      }

      // All three views are non-null at this point; the root cast throws ClassCastException unless
      // the layout's top view is a RelativeLayout.
      return new ItemDiscoverRigBinding((RelativeLayout) rootView, imgDiscoverRigPhoto, imgHot,
          tvDiscoverRigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
