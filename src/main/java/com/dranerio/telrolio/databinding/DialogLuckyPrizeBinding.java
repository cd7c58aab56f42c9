/*
 * Gives typed, final references to ten views of the dialog_lucky_prize layout, rooted at a
 * RelativeLayout. inflate creates the tree from the layout resource, and bind resolves nine ids in
 * a fixed order before building the immutable holder. A single missing view aborts binding with a
 * NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

/**
 * 抽奖亚马逊优惠券弹框
 */
public final class DialogLuckyPrizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cdView;

    @NonNull
    public final ConstraintLayout clAmazonCoupon;

    /**
     * This is the same object as rootView: bind fills it by casting the root, so it never triggers
     * the missing-id error.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final ImageView imgClose;

    /**
     * Typed as ScaleImageView, so the view under img_prize in this layout must be that class, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final ScaleImageView imgPrize;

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

    /**
     * Called only from bind, once every required view has been found.
     */
    private DialogLuckyPrizeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
                                    @NonNull ConstraintLayout clAmazonCoupon,
                                    @NonNull RelativeLayout content, @NonNull ImageView imgClose,
                                    @NonNull ScaleImageView imgPrize, @NonNull TextView tvDiscount,
                                    @NonNull TextView tvDiscountTime, @NonNull MyTextView tvGoAmazon,
                                    @NonNull TextView tvName, @NonNull MyTextView tvShare) {
        this.rootView = rootView;
        this.cdView = cdView;
        this.clAmazonCoupon = clAmazonCoupon;
        this.content = content;
        this.imgClose = imgClose;
        this.imgPrize = imgPrize;
        this.tvDiscount = tvDiscount;
        this.tvDiscountTime = tvDiscountTime;
        this.tvGoAmazon = tvGoAmazon;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckyPrizeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_lucky_prize, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyPrizeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in declaration order, and the first null breaks to the error path with id
        // left at that lookup.
        missingId:
        {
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

            // Taken from the root by a cast; if the root is not a RelativeLayout, this throws
            // ClassCastException.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_prize;
            // findViewById searches the root and all its descendants, and the generic result is
            // cast to the declared type on assignment.
            ScaleImageView imgPrize = rootView.findViewById(id);
            if (imgPrize == null) {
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

            return new DialogLuckyPrizeBinding((RelativeLayout) rootView, cdView,
                    clAmazonCoupon, content, imgClose, imgPrize, tvDiscount, tvDiscountTime, tvGoAmazon,
                    tvName, tvShare);
        }
        // Example: with tv_discount_time missing, the first five lookups succeed, id stays
        // R.id.tv_discount_time, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
