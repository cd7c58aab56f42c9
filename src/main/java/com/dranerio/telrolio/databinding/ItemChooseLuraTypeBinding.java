/*
 * Gives typed access to item_choose_lura_type: a RelativeLayout root holding an ImageView and a
 * TextView. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * both children by id and builds the binding only when both exist; otherwise it throws an error
 * naming the first id that failed.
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

public final class ItemChooseLuraTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final TextView tvTypeName;

  private ItemChooseLuraTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPoint, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.imgPoint = imgPoint;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseLuraTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseLuraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached yet, so the root returned is
    // the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_choose_lura_type, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseLuraTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order. If img_point and tv_type_name are both missing, the
      // error names img_point, because the block is left at the first null.
      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemChooseLuraTypeBinding((RelativeLayout) rootView, imgPoint, tvTypeName);
    }
    // id still holds the id that failed, so the message names the missing view by its resource
    // name, not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
