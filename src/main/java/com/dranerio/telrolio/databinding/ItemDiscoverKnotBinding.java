/*
 * Binds the item_discover_knot layout: a LinearLayout root holding a ScaleImageView photo and a
 * TextView name. Both inflate overloads funnel into bind, which resolves the two children by id.
 * It then either builds the binding or throws, naming the first id that was absent.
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

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemDiscoverKnotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgDiscoverKnotPhoto;

  @NonNull
  public final TextView tvDiscoverKnotName;

  private ItemDiscoverKnotBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView imgDiscoverKnotPhoto, @NonNull TextView tvDiscoverKnotName) {
    this.rootView = rootView;
    this.imgDiscoverKnotPhoto = imgDiscoverKnotPhoto;
    this.tvDiscoverKnotName = tvDiscoverKnotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverKnotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverKnotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attachment happens through addView below, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.item_discover_knot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverKnotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups run photo first, then name: if img_discover_knot_photo is missing, the name lookup
    // never runs and the message reports the photo id.
    missingId: {
      id = R.id.img_discover_knot_photo;
      ScaleImageView imgDiscoverKnotPhoto = rootView.findViewById(id);
      if (imgDiscoverKnotPhoto == null) {
        break missingId;
      }

      id = R.id.tv_discover_knot_name;
      TextView tvDiscoverKnotName = rootView.findViewById(id);
      if (tvDiscoverKnotName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, matching the type getRoot
      // returns.
      return new ItemDiscoverKnotBinding((LinearLayout) rootView, imgDiscoverKnotPhoto,
          tvDiscoverKnotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
