/*
 * Binds the dialog_post layout: a ConstraintLayout root holding two image views and five text
 * views numbered 1 to 5. inflate creates the tree from the layout resource and passes its root to
 * bind. bind fetches the seven children by ID in a fixed order and builds the binding only when
 * all of them exist. Callers then set images and text through the fields and show getRoot(); the
 * binding holds no other state.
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

public final class DialogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvLogo1;

  @NonNull
  public final TextView tvLogo2;

  @NonNull
  public final TextView tvLogo3;

  @NonNull
  public final TextView tvLogo4;

  @NonNull
  public final TextView tvLogo5;

  /**
   * Fields are assigned once here and never change, so a binding always points at the views of the
   * tree it was built from; each inflate call yields a new tree and a new binding.
   */
  private DialogPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull TextView tvLogo1, @NonNull TextView tvLogo2,
      @NonNull TextView tvLogo3, @NonNull TextView tvLogo4, @NonNull TextView tvLogo5) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.tvLogo1 = tvLogo1;
    this.tvLogo2 = tvLogo2;
    this.tvLogo3 = tvLogo3;
    this.tvLogo4 = tvLogo4;
    this.tvLogo5 = tvLogo5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root itself even when attachToParent is true, because the inflater was
    // told not to attach and addView only gives the root a parent.
    return bind(root);
  }

  @NonNull
  public static DialogPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo1;
      TextView tvLogo1 = rootView.findViewById(id);
      if (tvLogo1 == null) {
        break missingId;
      }

      id = R.id.tv_logo2;
      TextView tvLogo2 = rootView.findViewById(id);
      if (tvLogo2 == null) {
        break missingId;
      }

      id = R.id.tv_logo3;
      TextView tvLogo3 = rootView.findViewById(id);
      if (tvLogo3 == null) {
        break missingId;
      }

      id = R.id.tv_logo4;
      TextView tvLogo4 = rootView.findViewById(id);
      if (tvLogo4 == null) {
        break missingId;
      }

      // Lookups run in field order, so if both tv_logo4 and tv_logo5 were absent, the exception
      // would name tv_logo4.
      id = R.id.tv_logo5;
      TextView tvLogo5 = rootView.findViewById(id);
      if (tvLogo5 == null) {
        break missingId;
      }

      return new DialogPostBinding((ConstraintLayout) rootView, imgClose, imgLogo, tvLogo1, tvLogo2,
          tvLogo3, tvLogo4, tvLogo5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
