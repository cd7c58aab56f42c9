/*
 * Gives typed access to the item_catch_detail_equips layout: a LinearLayout root with two
 * ImageViews, a name TextView and a SmartTextView. inflate builds the views and hands them to
 * bind. bind finds iv_next, iv_pic, tv_name and tv_type in that order, and the first one that is
 * absent stops the lookup and is named in a NullPointerException.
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
import com.dranerio.telrolio.view.SmartTextView;

public final class ItemCatchDetailEquipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as SmartTextView, so the view with id tv_type must be that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final SmartTextView tvType;

  private ItemCatchDetailEquipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull SmartTextView tvType) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchDetailEquipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchDetailEquipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the parent's layout parameters apply;
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_catch_detail_equips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchDetailEquipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Example: with iv_next, iv_pic and tv_name present but tv_type absent, id is R.id.tv_type at
    // the break and the message names it.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      SmartTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root element must be a LinearLayout.
      return new ItemCatchDetailEquipsBinding((LinearLayout) rootView, ivNext, ivPic, tvName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
