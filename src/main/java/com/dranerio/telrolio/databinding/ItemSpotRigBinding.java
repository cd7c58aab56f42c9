/*
 * Inflates or wraps the item_spot_rig layout and holds its LinearLayout root, an ImageView and a
 * TextView. Inflation goes through bind, which looks up both children and throws naming the first
 * that is missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSpotRigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRig;

  @NonNull
  public final TextView tvRig;

  private ItemSpotRigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRig,
      @NonNull TextView tvRig) {
    this.rootView = rootView;
    this.imgRig = imgRig;
    this.tvRig = tvRig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotRigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotRigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done below and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_spot_rig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotRigBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id to the error path. For example, if img_rig exists but tv_rig does not, id
    // ends as R.id.tv_rig.
    missingId: {
      id = R.id.img_rig;
      ImageView imgRig = rootView.findViewById(id);
      if (imgRig == null) {
        break missingId;
      }

      id = R.id.tv_rig;
      TextView tvRig = rootView.findViewById(id);
      if (tvRig == null) {
        break missingId;
      }

      return new ItemSpotRigBinding((LinearLayout) rootView, imgRig, tvRig);
    }
    // getResourceName renders the ID as a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
