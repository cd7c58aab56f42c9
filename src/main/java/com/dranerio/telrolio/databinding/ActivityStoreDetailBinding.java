/*
 * Binds the store-detail layout to typed fields for its banner, coupon and location sections,
 * product list and text views. The inflate overloads build R.layout.activity_store_detail and hand
 * the root to bind. bind resolves 23 ids in a fixed order and reports the first one it cannot find
 * by its resource name. On success it builds an immutable binding whose root is a LinearLayout.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SeeMoreTextView;
import com.dranerio.telrolio.view.banner.ImageBanner;

/**
 * Only bind creates instances, through the private constructor, so each public field is known to
 * be a view that exists under the root.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final LinearLayout btnGetCoupon;

  @NonNull
  public final ConstraintLayout clAmazonCoupon;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flProduct;

  /**
   * Although it is a Guideline, it is held as a required view like the others, so bind fails if
   * the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSigning;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rlvProducts;

  @NonNull
  public final SeeMoreTextView tvDescription;

  @NonNull
  public final MyTextView tvDiscount;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvNew;

  @NonNull
  public final MyTextView tvNum;

  @NonNull
  public final MyTextView tvRecommend;

  @NonNull
  public final MyTextView tvStore;

  /**
   * Fields are assigned without further checks because bind has already proven each argument
   * non-null.
   */
  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageBanner banner, @NonNull LinearLayout btnGetCoupon,
      @NonNull ConstraintLayout clAmazonCoupon, @NonNull ConstraintLayout clLocation,
      @NonNull FrameLayout flCoupon, @NonNull FrameLayout flProduct, @NonNull Guideline guideline,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivPhone, @NonNull ImageView ivSigning,
      @NonNull View line, @NonNull RecyclerView rlvProducts,
      @NonNull SeeMoreTextView tvDescription, @NonNull MyTextView tvDiscount,
      @NonNull TextView tvDiscountDesc, @NonNull TextView tvDiscountTime,
      @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull MyTextView tvNew, @NonNull MyTextView tvNum, @NonNull MyTextView tvRecommend,
      @NonNull MyTextView tvStore) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGetCoupon = btnGetCoupon;
    this.clAmazonCoupon = clAmazonCoupon;
    this.clLocation = clLocation;
    this.flCoupon = flCoupon;
    this.flProduct = flProduct;
    this.guideline = guideline;
    this.ivNavigation = ivNavigation;
    this.ivPhone = ivPhone;
    this.ivSigning = ivSigning;
    this.line = line;
    this.rlvProducts = rlvProducts;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountTime = tvDiscountTime;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvNum = tvNum;
    this.tvRecommend = tvRecommend;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root matching layout params; it is attached
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    // A successful pass through every lookup returns from inside the block, so the code after the
    // block runs only after a break.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed; the first
      // missing view in this order is the one reported.
      id = R.id.banner;
      ImageBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_get_coupon;
      LinearLayout btnGetCoupon = rootView.findViewById(id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.cl_amazon_coupon;
      ConstraintLayout clAmazonCoupon = rootView.findViewById(id);
      if (clAmazonCoupon == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.fl_coupon;
      FrameLayout flCoupon = rootView.findViewById(id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.fl_product;
      FrameLayout flProduct = rootView.findViewById(id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_signing;
      ImageView ivSigning = rootView.findViewById(id);
      if (ivSigning == null) {
        break missingId;
      }

      // findViewById accepts any View subtype, so this lookup still fails if the id is absent,
      // even though no narrower type is required.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlv_products;
      RecyclerView rlvProducts = rootView.findViewById(id);
      if (rlvProducts == null) {
        break missingId;
      }

      id = R.id.tv_description;
      SeeMoreTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      MyTextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = rootView.findViewById(id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_time;
      TextView tvDiscountTime = rootView.findViewById(id);
      if (tvDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      MyTextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_num;
      MyTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      MyTextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_store;
      MyTextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout raises ClassCastException
      // here.
      return new ActivityStoreDetailBinding((LinearLayout) rootView, banner, btnGetCoupon,
          clAmazonCoupon, clLocation, flCoupon, flProduct, guideline, ivNavigation, ivPhone, ivSigning,
          line, rlvProducts, tvDescription, tvDiscount, tvDiscountDesc, tvDiscountTime, tvDistance,
          tvLocation, tvName, tvNew, tvNum, tvRecommend, tvStore);
    }
    // The id still holds the value that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
