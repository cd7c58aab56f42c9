/*
 * Binds the item_discover_technique layout, whose top view is an androidx ConstraintLayout holding
 * an ImageView and a TextView. Both inflate overloads inflate, optionally attach and then delegate
 * to bind. bind finds the two children by id and returns an unchanging binding, or throws naming
 * the first absent id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemDiscoverTechniqueBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so that getRoot exposes the concrete layout class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDiscoverTechniquePhoto;

  @NonNull
  public final TextView tvDiscoverTechniqueName;

  private ItemDiscoverTechniqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDiscoverTechniquePhoto, @NonNull TextView tvDiscoverTechniqueName) {
    this.rootView = rootView;
    this.imgDiscoverTechniquePhoto = imgDiscoverTechniquePhoto;
    this.tvDiscoverTechniqueName = tvDiscoverTechniqueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverTechniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverTechniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the item root; when attachToParent is
    // true, the addView below does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.item_discover_technique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverTechniqueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The photo is resolved before the name, so a layout missing both reports
    // img_discover_technique_photo.
    missingId: {
      id = R.id.img_discover_technique_photo;
      ImageView imgDiscoverTechniquePhoto = rootView.findViewById(id);
      if (imgDiscoverTechniquePhoto == null) {
        break missingId;
      }

      id = R.id.tv_discover_technique_name;
      TextView tvDiscoverTechniqueName = rootView.findViewById(id);
      if (tvDiscoverTechniqueName == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a ConstraintLayout; any other type
      // raises ClassCastException.
      return new ItemDiscoverTechniqueBinding((ConstraintLayout) rootView,
          imgDiscoverTechniquePhoto, tvDiscoverTechniqueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
