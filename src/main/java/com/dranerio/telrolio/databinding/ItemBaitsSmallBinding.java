/*
 * Gives typed access to the item_baits_small layout, whose ConstraintLayout root holds a photo
 * ImageView and a name TextView. Either inflate overload creates the tree and calls bind. bind
 * finds both children by id and builds the binding only when both exist; otherwise it throws
 * NullPointerException naming the first id missing.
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

public final class ItemBaitsSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDiscoverRigPhoto;

  @NonNull
  public final TextView tvDiscoverRigName;

  private ItemBaitsSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDiscoverRigPhoto, @NonNull TextView tvDiscoverRigName) {
    this.rootView = rootView;
    this.imgDiscoverRigPhoto = imgDiscoverRigPhoto;
    this.tvDiscoverRigName = tvDiscoverRigName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaitsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaitsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; false keeps the inflater from
    // attaching, and the optional addView below does it instead.
    View root = inflater.inflate(R.layout.item_baits_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaitsSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run photo first, then name: when img_discover_rig_photo exists but
    // tv_discover_rig_name does not, id holds R.id.tv_discover_rig_name at the break and that name
    // ends up in the message.
    missingId: {
      id = R.id.img_discover_rig_photo;
      ImageView imgDiscoverRigPhoto = rootView.findViewById(id);
      if (imgDiscoverRigPhoto == null) {
        break missingId;
      }

      id = R.id.tv_discover_rig_name;
      TextView tvDiscoverRigName = rootView.findViewById(id);
      if (tvDiscoverRigName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root in the layout file; any other root type throws
      // ClassCastException.
      return new ItemBaitsSmallBinding((ConstraintLayout) rootView, imgDiscoverRigPhoto,
          tvDiscoverRigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
