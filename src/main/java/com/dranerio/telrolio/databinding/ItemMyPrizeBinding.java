/*
 * Binds a LinearLayout-rooted layout to two image views, a TextView and a MyTextView, through
 * inflate or bind. bind resolves the four IDs in turn and builds the object only when none of them
 * is null. As a result, every public field is non-null for the life of the object.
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

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemMyPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrize;

  @NonNull
  public final ImageView ivCouponTips;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as MyTextView, so bind requires the view under tv_num to be of that type.
   */
  @NonNull
  public final MyTextView tvNum;

  private ItemMyPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePrize,
      @NonNull ImageView ivCouponTips, @NonNull TextView tvName, @NonNull MyTextView tvNum) {
    this.rootView = rootView;
    this.imagePrize = imagePrize;
    this.ivCouponTips = ivCouponTips;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters unless attachToParent is true. In that
   * case parent must be non-null for addView.
   */
  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries image_prize, iv_coupon_tips, tv_name and tv_num in that order. The first ID whose lookup
   * returns null is left in id and reported after the block.
   */
  @NonNull
  public static ItemMyPrizeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.image_prize;
      ImageView imagePrize = rootView.findViewById(id);
      if (imagePrize == null) {
        break missingId;
      }

      id = R.id.iv_coupon_tips;
      ImageView ivCouponTips = rootView.findViewById(id);
      if (ivCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // Assigning to MyTextView casts the found view, so a plain TextView under tv_num throws
      // ClassCastException here instead of reaching the null check.
      MyTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemMyPrizeBinding((LinearLayout) rootView, imagePrize, ivCouponTips, tvName,
          tvNum);
    }
    // If tv_num alone is missing, id is R.id.tv_num at this point and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
