/*
 * Binds the item_lure_method_combo layout, a LinearLayout root with two images and two text views,
 * one of them a SmartTextView. Both inflate overloads call bind. bind resolves the four children
 * by id in the order iv_next, iv_pic, tv_name, tv_type, and creates the holder only when all four
 * exist. Otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class ItemLureMethodComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SmartTextView tvType;

  private ItemLureMethodComboBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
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
  public static ItemLureMethodComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLureMethodComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attaching happens through addView below.
    // That means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lure_method_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLureMethodComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups stop at the first missing view. For example, if tv_name is absent, iv_next and
    // iv_pic are found, tv_type is never searched, and the exception names tv_name.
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

      // The cast makes bind accept only a LinearLayout root; other root types throw a
      // ClassCastException.
      return new ItemLureMethodComboBinding((LinearLayout) rootView, ivNext, ivPic, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
