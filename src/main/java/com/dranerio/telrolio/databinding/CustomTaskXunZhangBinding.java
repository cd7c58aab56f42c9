/*
 * Binds the custom_task_xun_zhang layout, keeping the RelativeLayout root and five children: an
 * ImageView, a ProgressBar, two TextViews and an AppCompatTextView. Both inflate overloads build
 * the tree and delegate to bind. bind can also wrap a tree inflated elsewhere. It checks the ids
 * in a fixed order and builds the binding only once all five are found. The ProgressBar is only
 * referenced, so its range and current value stay whatever the layout or caller sets.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class CustomTaskXunZhangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMedalLevel;

  @NonNull
  public final TextView tvMedalLevelPlus;

  @NonNull
  public final AppCompatTextView tvMedalName;

  private CustomTaskXunZhangBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMedal, @NonNull ProgressBar progress,
      @NonNull TextView tvMedalLevel, @NonNull TextView tvMedalLevelPlus,
      @NonNull AppCompatTextView tvMedalName) {
    this.rootView = rootView;
    this.imgMedal = imgMedal;
    this.progress = progress;
    this.tvMedalLevel = tvMedalLevel;
    this.tvMedalLevelPlus = tvMedalLevelPlus;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTaskXunZhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached. The caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTaskXunZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under this method's control. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_task_xun_zhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTaskXunZhangBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_medal;
      ImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.progress;
      // The typed assignment casts the found view. A view under R.id.progress that is not a
      // ProgressBar throws ClassCastException rather than taking the missing-id path.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = rootView.findViewById(id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_level_plus;
      TextView tvMedalLevelPlus = rootView.findViewById(id);
      if (tvMedalLevelPlus == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      // Requires an AppCompatTextView or subclass under tv_medal_name. A plain TextView with that
      // id fails the cast.
      AppCompatTextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      // Reached only with all five children found. The RelativeLayout cast is the last check on
      // the root type.
      return new CustomTaskXunZhangBinding((RelativeLayout) rootView, imgMedal, progress,
          tvMedalLevel, tvMedalLevelPlus, tvMedalName);
    }
    // id holds the first lookup that came back null. For example, when only tv_medal_level_plus is
    // absent it is R.id.tv_medal_level_plus, and getResourceName renders its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
