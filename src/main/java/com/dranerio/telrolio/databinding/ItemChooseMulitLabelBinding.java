/*
 * Gives typed access to item_choose_mulit_label: a ConstraintLayout root holding an ImageView and
 * a MyTextView. The inflate overloads build the layout and pass its root to bind. bind finds both
 * children by id in a fixed order and creates the binding only when both are present; otherwise it
 * throws an error naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemChooseMulitLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MyTextView tvLabelName;

  private ItemChooseMulitLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull MyTextView tvLabelName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMulitLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMulitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params match it, but attach is false, so the inflater returns
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_choose_mulit_label, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMulitLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_delete is checked before tv_label_name, so when both are missing the error names
      // iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      MyTextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A layout with any other top-level type throws
      // ClassCastException here, even when both children exist.
      return new ItemChooseMulitLabelBinding((ConstraintLayout) rootView, ivDelete, tvLabelName);
    }
    // getResourceName on the failed id gives the full package:type/entry name, so the
    // NullPointerException says exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
