/*
 * Binds a ConstraintLayout record row made of a plain View named line, a RecyclerView and four
 * TextViews, all required. inflate builds the tree and calls bind, which looks each child up in
 * turn and either returns a complete binding or throws naming the first absent ID. Because
 * recyclerView is exposed as a field, callers can set its adapter and layout manager through the
 * binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvUserCouponRecord;

  private ItemLotteryRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContribution,
      @NonNull TextView tvDate, @NonNull TextView tvIntegral,
      @NonNull TextView tvUserCouponRecord) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvContribution = tvContribution;
    this.tvDate = tvDate;
    this.tvIntegral = tvIntegral;
    this.tvUserCouponRecord = tvUserCouponRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; when attachToParent is true the root
    // is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.item_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if line and recyclerView are found but tv_contribution is not, id holds
      // R.id.tv_contribution when the block exits and the remaining three text lookups never run.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_user_coupon_record;
      TextView tvUserCouponRecord = rootView.findViewById(id);
      if (tvUserCouponRecord == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until every child is found; a different root type
      // throws ClassCastException here.
      return new ItemLotteryRecordBinding((ConstraintLayout) rootView, line, recyclerView,
          tvContribution, tvDate, tvIntegral, tvUserCouponRecord);
    }
    // getResourceName maps the int back to a readable name for the message; it is reached only by
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
