/*
 * Binds the dialog_lucky_draw_one1 layout, whose root is a ConstraintLayout, to twelve public
 * fields. inflate parses the layout without attaching it, adds it to the parent only on request,
 * and passes the root to bind. bind resolves eleven child ids in order; a null result ends the
 * labeled block with id set to that view, and bind then throws a NullPointerException carrying its
 * resource name. The content field is filled from the root itself, not from an id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogLuckyDrawOne1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final ConstraintLayout clAmazonCoupon;

  /**
   * Same object as rootView: bind assigns the root, cast to ConstraintLayout, to both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final ImageView ivYouGot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTime;

  @NonNull
  public final MyTextView tvGoAmazon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvShare;

  private DialogLuckyDrawOne1Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cdView,
      @NonNull ConstraintLayout clAmazonCoupon, @NonNull ConstraintLayout content,
      @NonNull ImageView imgClose, @NonNull ImageView imgPrize, @NonNull ImageView ivYouGot,
      @NonNull TextView tvContent, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountTime, @NonNull MyTextView tvGoAmazon, @NonNull TextView tvName,
      @NonNull MyTextView tvShare) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.clAmazonCoupon = clAmazonCoupon;
    this.content = content;
    this.imgClose = imgClose;
    this.imgPrize = imgPrize;
    this.ivYouGot = ivYouGot;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTime = tvDiscountTime;
    this.tvGoAmazon = tvGoAmazon;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawOne1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawOne1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_draw_one1, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly. Inflation already ran with that parent, so the root carries the layout params it
    // generated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawOne1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cd_view;
      CardView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.cl_amazon_coupon;
      ConstraintLayout clAmazonCoupon = rootView.findViewById(id);
      if (clAmazonCoupon == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups, so a ClassCastException from a
      // wrong root type can occur only after cd_view and the next child were both found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_prize;
      ImageView imgPrize = rootView.findViewById(id);
      if (imgPrize == null) {
        break missingId;
      }

      id = R.id.iv_you_got;
      ImageView ivYouGot = rootView.findViewById(id);
      if (ivYouGot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_time;
      TextView tvDiscountTime = rootView.findViewById(id);
      if (tvDiscountTime == null) {
        break missingId;
      }

      // Its type is inferred from the MyTextView variable, so this id and tv_share must both name
      // views of that type in the layout.
      id = R.id.tv_go_amazon;
      MyTextView tvGoAmazon = rootView.findViewById(id);
      if (tvGoAmazon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast again here,
      // giving the same object already stored as content.
      return new DialogLuckyDrawOne1Binding((ConstraintLayout) rootView, cdView, clAmazonCoupon,
          content, imgClose, imgPrize, ivYouGot, tvContent, tvDiscount, tvDiscountTime, tvGoAmazon,
          tvName, tvShare);
    }
    // getResourceName produces the package:type/name string for the id that caused the break, for
    // example the one for tv_name if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
