/*
 * Gives typed, non-null access to the eight required views of the settings layout, whose root is a
 * RelativeLayout. Inflation always goes through bind, which looks each view up by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Holds references only. No listeners or variables are set, so any wiring is left to the caller.
 */
public final class FragmentSharkxSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final FrameLayout sharkXSetFrame;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView tvBattery;

  @NonNull
  public final ImageView tvFlightControl;

  @NonNull
  public final ImageView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentSharkxSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull FrameLayout settingContainer,
      @NonNull FrameLayout sharkXSetFrame, @NonNull TextView tvBack, @NonNull ImageView tvBattery,
      @NonNull ImageView tvFlightControl, @NonNull ImageView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.settingContainer = settingContainer;
    this.sharkXSetFrame = sharkXSetFrame;
    this.tvBack = tvBack;
    this.tvBattery = tvBattery;
    this.tvFlightControl = tvFlightControl;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharkxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that the layout's own root is returned rather than the parent,
   * then adds it manually. Passing true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static FragmentSharkxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sharkx_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in a fixed order, and id is updated before each lookup so that it
   * always names the view being searched for.
   */
  @NonNull
  public static FragmentSharkxSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labelled block to the throw below. The return is reached
    // only when all eight views are found.
    missingId: {
      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(R.id.lin_layout);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      FrameLayout settingContainer = rootView.findViewById(R.id.settingContainer);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.sharkXSetFrame;
      FrameLayout sharkXSetFrame = rootView.findViewById(R.id.sharkXSetFrame);
      if (sharkXSetFrame == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      ImageView tvBattery = rootView.findViewById(R.id.tvBattery);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvFlightControl;
      ImageView tvFlightControl = rootView.findViewById(R.id.tvFlightControl);
      if (tvFlightControl == null) {
        break missingId;
      }

      id = R.id.tvOther;
      ImageView tvOther = rootView.findViewById(R.id.tvOther);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentSharkxSettingBinding((RelativeLayout) rootView, linLayout, settingContainer,
          sharkXSetFrame, tvBack, tvBattery, tvFlightControl, tvOther, tvTitle);
    }
    // Turns the numeric id into its resource name, in package:type/entry form. For example, a
    // layout without tv_back produces a message ending in id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
