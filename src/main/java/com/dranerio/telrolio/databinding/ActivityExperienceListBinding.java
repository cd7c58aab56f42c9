/*
 * Gives typed access to five views of the experience list layout under a ConstraintLayout root.
 * Both inflate overloads end in bind, which finds each view by id in the order btn_hot, btn_time,
 * radio_group, refreshLayout, ry_discover_experience. It throws a NullPointerException naming the
 * first id it cannot find, so only one missing view is reported per call.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityExperienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnHot;

  @NonNull
  public final RadioButton btnTime;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryDiscoverExperience;

  private ActivityExperienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnHot, @NonNull RadioButton btnTime, @NonNull RadioGroup radioGroup,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryDiscoverExperience) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnTime = btnTime;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.ryDiscoverExperience = ryDiscoverExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the caller supplies
    // them when it places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experience_list, parent, false);
    // With the flag set and parent null, this line fails with a NullPointerException before any
    // lookup is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_hot;
      RadioButton btnHot = rootView.findViewById(id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btn_time;
      RadioButton btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_discover_experience;
      RecyclerView ryDiscoverExperience = rootView.findViewById(id);
      if (ryDiscoverExperience == null) {
        break missingId;
      }

      // The root is cast, not searched, and the cast runs only after all five lookups succeed; a
      // root of another type then throws a ClassCastException rather than the missing-view error.
      return new ActivityExperienceListBinding((ConstraintLayout) rootView, btnHot, btnTime,
          radioGroup, refreshLayout, ryDiscoverExperience);
    }
    // Gives the full resource name for the message, for example
    // "com.dranerio.telrolio:id/radio_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
