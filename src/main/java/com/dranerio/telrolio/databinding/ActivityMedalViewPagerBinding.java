/*
 * Binds the activity_medal_view_pager layout to typed fields so callers can reach its views
 * without looking them up one by one. Either inflate overload builds the layout and passes its
 * root to bind, while bind alone wraps a root that already exists. bind finds all fifteen child
 * views and throws if any is absent, so every instance it returns is complete. The binding holds
 * only these references, and getRoot hands back the RelativeLayout that bind received.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivityMedalViewPagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * root to that class before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final LinearLayout llAlreadyGain;

  @Nullable
  public final LinearLayout llNoGain;

  @Nullable
  public final LinearLayout llWillGain;

  @Nullable
  public final ProgressBar progress;

  @Nullable
  public final TextView tvCurrentPoint;

  @Nullable
  public final TextView tvGainLevel;

  @Nullable
  public final TextView tvLevel;

  @Nullable
  public final TextView tvLevelPlus;

  @Nullable
  public final TextView tvMedalName;

  @Nullable
  public final TextView tvMedalTime;

  @Nullable
  public final TextView tvMedalType;

  @Nullable
  public final TextView tvNextLevel;

  @Nullable
  public final TextView tvNextPoint;

  /**
   * The lookup result is assigned to MyTextView, so a view with this id of another class fails
   * with a ClassCastException in bind rather than returning null.
   */
  @Nullable
  public final MyTextView tvShare;

  @Nullable
  public final ViewPager viewPager;

  /**
   * Stores the references and nothing more; any checking is left to bind, its only caller.
   */
  private ActivityMedalViewPagerBinding(@NonNull RelativeLayout rootView,
      @Nullable LinearLayout llAlreadyGain, @Nullable LinearLayout llNoGain,
      @Nullable LinearLayout llWillGain, @Nullable ProgressBar progress,
      @Nullable TextView tvCurrentPoint, @Nullable TextView tvGainLevel, @Nullable TextView tvLevel,
      @Nullable TextView tvLevelPlus, @Nullable TextView tvMedalName, @Nullable TextView tvMedalTime,
      @Nullable TextView tvMedalType, @Nullable TextView tvNextLevel, @Nullable TextView tvNextPoint,
      @Nullable MyTextView tvShare, @Nullable ViewPager viewPager) {
    this.rootView = rootView;
    this.llAlreadyGain = llAlreadyGain;
    this.llNoGain = llNoGain;
    this.llWillGain = llWillGain;
    this.progress = progress;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvGainLevel = tvGainLevel;
    this.tvLevel = tvLevel;
    this.tvLevelPlus = tvLevelPlus;
    this.tvMedalName = tvMedalName;
    this.tvMedalTime = tvMedalTime;
    this.tvMedalType = tvMedalType;
    this.tvNextLevel = tvNextLevel;
    this.tvNextPoint = tvNextPoint;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root therefore gets no layout params from a parent,
   * and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityMedalViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so inflate returns the layout's own root rather than the
    // parent. The parent, if any, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_medal_view_pager, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalViewPagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only
    // after a break. At that point id still holds the id whose lookup failed. The order of the
    // checks decides which id is named: if tv_level and tv_share are both absent, tv_level is
    // reported because it is checked first.
    missingId: {
      id = R.id.ll_already_gain;
      LinearLayout llAlreadyGain = rootView.findViewById(id);
      if (llAlreadyGain == null) {
        break missingId;
      }

      id = R.id.ll_no_gain;
      LinearLayout llNoGain = rootView.findViewById(id);
      if (llNoGain == null) {
        break missingId;
      }

      id = R.id.ll_will_gain;
      LinearLayout llWillGain = rootView.findViewById(id);
      if (llWillGain == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = rootView.findViewById(id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_gain_level;
      TextView tvGainLevel = rootView.findViewById(id);
      if (tvGainLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_plus;
      TextView tvLevelPlus = rootView.findViewById(id);
      if (tvLevelPlus == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_time;
      TextView tvMedalTime = rootView.findViewById(id);
      if (tvMedalTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_type;
      TextView tvMedalType = rootView.findViewById(id);
      if (tvMedalType == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = rootView.findViewById(id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_point;
      TextView tvNextPoint = rootView.findViewById(id);
      if (tvNextPoint == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a missing view is reported before a
      // root of the wrong class would raise a ClassCastException.
      return new ActivityMedalViewPagerBinding((RelativeLayout) rootView, llAlreadyGain, llNoGain,
          llWillGain, progress, tvCurrentPoint, tvGainLevel, tvLevel, tvLevelPlus, tvMedalName,
          tvMedalTime, tvMedalType, tvNextLevel, tvNextPoint, tvShare, viewPager);
    }
    // getResourceName returns the full name in the form package:type/entry, for example
    // "com.dranerio.telrolio:id/tv_share". That name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
