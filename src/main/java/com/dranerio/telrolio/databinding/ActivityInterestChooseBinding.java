/*
 * Binds R.layout.activity_interest_choose: a LinearLayout root with a back ImageView, a
 * RecyclerView of interests, and submit and skip MyTextView controls. inflate builds the tree, and
 * bind finds the four views in a fixed order, building the binding only if all exist.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * All four public view fields are non-null, because construction happens only after every lookup
 * succeeds.
 */
public final class ActivityInterestChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvInterest;

  @NonNull
  public final MyTextView tvSkip;

  private ActivityInterestChooseBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView btnSubmit, @NonNull ImageView ivBack, @NonNull RecyclerView rlvInterest,
      @NonNull MyTextView tvSkip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.rlvInterest = rlvInterest;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params while attaching stays manual, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interest_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order submit, back, list, skip. If, say, both the back icon and the skip
    // text are absent, the exception names iv_back because it is tried first.
    missingId: {
      id = R.id.btn_submit;
      MyTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_interest;
      RecyclerView rlvInterest = rootView.findViewById(id);
      if (rlvInterest == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MyTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityInterestChooseBinding((LinearLayout) rootView, btnSubmit, ivBack,
          rlvInterest, tvSkip);
    }
    // Only the first missing id reaches this message; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
