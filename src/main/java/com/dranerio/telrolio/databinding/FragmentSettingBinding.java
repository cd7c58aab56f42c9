/*
 * Binds the fragment_setting layout, a LinearLayout root holding a title bar with back and title
 * text, four ImageView entries and a FrameLayout container. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds all eight children by id and fails on the first
 * one absent. The FrameLayout field gives callers a host view inside this screen, whose id can be
 * handed to code that places content there.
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
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final TextView tvBack;

  /**
   * Declared as ImageView, as are the three entries after it, so only image operations apply here
   * despite the tv prefix; bind casts the found view to ImageView.
   */
  @NonNull
  public final ImageView tvBattery;

  @NonNull
  public final ImageView tvFlightControl;

  @NonNull
  public final ImageView tvMission;

  @NonNull
  public final ImageView tvOther;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull FrameLayout settingContainer,
      @NonNull TextView tvBack, @NonNull ImageView tvBattery, @NonNull ImageView tvFlightControl,
      @NonNull ImageView tvMission, @NonNull ImageView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.settingContainer = settingContainer;
    this.tvBack = tvBack;
    this.tvBattery = tvBattery;
    this.tvFlightControl = tvFlightControl;
    this.tvMission = tvMission;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets the root get correctly typed layout params even when it
    // is not attached yet.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Adds the inflated root to parent only when asked, so the returned binding's root is the
      // same view in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the current one; if tvMission is missing,
    // lin_layout through tvFlightControl have been found, tvOther and tvTitle are never searched,
    // and the exception names tvMission.
    missingId: {
      id = R.id.lin_layout;
      LinearLayout linLayout = (LinearLayout) rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      // The container is cast to FrameLayout, so the layout must declare it with that type or a
      // subclass of it.
      FrameLayout settingContainer = (FrameLayout) rootView.findViewById(id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      ImageView tvBattery = (ImageView) rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvFlightControl;
      ImageView tvFlightControl = (ImageView) rootView.findViewById(id);
      if (tvFlightControl == null) {
        break missingId;
      }

      id = R.id.tvMission;
      ImageView tvMission = (ImageView) rootView.findViewById(id);
      if (tvMission == null) {
        break missingId;
      }

      id = R.id.tvOther;
      ImageView tvOther = (ImageView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives only views already checked for null, so every @NonNull field
      // holds a real view.
      return new FragmentSettingBinding((LinearLayout) rootView, linLayout, settingContainer, tvBack,
          tvBattery, tvFlightControl, tvMission, tvOther, tvTitle);
    }
    // Converts the failing numeric id into its resource name so the exception text shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
