/*
 * Binds the custom_task_medal_big layout: a LinearLayout root with an ImageView, an
 * AppCompatTextView and a TextView held as final fields. Both inflate overloads inflate the layout
 * and pass it to bind. bind checks the three ids in order and returns a binding only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class CustomTaskMedalBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedal;

  /**
   * Typed as AppCompatTextView, so the view under tv_medal_name must be that class or a subclass.
   * A plain TextView there makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMedalName;

  @NonNull
  public final TextView tvMedalTime;

  private CustomTaskMedalBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMedal,
      @NonNull AppCompatTextView tvMedalName, @NonNull TextView tvMedalTime) {
    this.rootView = rootView;
    this.imgMedal = imgMedal;
    this.tvMedalName = tvMedalName;
    this.tvMedalTime = tvMedalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTaskMedalBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTaskMedalBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it keeps layout params from the parent. The
    // addView below attaches only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.custom_task_medal_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTaskMedalBigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_medal;
      ImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      AppCompatTextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_time;
      TextView tvMedalTime = rootView.findViewById(id);
      if (tvMedalTime == null) {
        break missingId;
      }

      // The root cast follows the three successful lookups. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new CustomTaskMedalBigBinding((LinearLayout) rootView, imgMedal, tvMedalName,
          tvMedalTime);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
