/*
 * Turns the view_guide_mobula_satellites layout into typed final fields. The inflate overloads
 * create the tree and hand its root to bind. bind looks up thirteen IDs in a fixed order and also
 * stores the root itself as mainFly. The private constructor runs only when every lookup
 * succeeded, and the resulting object holds references that never change afterwards.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ViewGuideMobulaSatellitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnlog;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Same object as rootView: bind stores the root here without any ID lookup.
   */
  @NonNull
  public final RelativeLayout mainFly;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvDroneState;

  @NonNull
  public final TextView tvLayTip;

  /**
   * Typed as a Button despite its prefix. The layout must declare a Button or subclass at tvQuit,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final MyTextView tvSkip;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvdaban;

  private ViewGuideMobulaSatellitesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSetting, @NonNull Button btnlog, @NonNull ImageView imageBattery,
      @NonNull ImageView imgConnect, @NonNull LinearLayout llTop, @NonNull RelativeLayout mainFly,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvDroneState,
      @NonNull TextView tvLayTip, @NonNull Button tvQuit, @NonNull TextView tvSatellite,
      @NonNull MyTextView tvSkip, @NonNull TextView tvVoltage, @NonNull TextView tvdaban) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.btnlog = btnlog;
    this.imageBattery = imageBattery;
    this.imgConnect = imgConnect;
    this.llTop = llTop;
    this.mainFly = mainFly;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvDroneState = tvDroneState;
    this.tvLayTip = tvLayTip;
    this.tvQuit = tvQuit;
    this.tvSatellite = tvSatellite;
    this.tvSkip = tvSkip;
    this.tvVoltage = tvVoltage;
    this.tvdaban = tvdaban;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideMobulaSatellitesBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMobulaSatellitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root itself. Attaching to parent, when asked,
    // is done by hand below.
    View root = inflater.inflate(R.layout.view_guide_mobula_satellites, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMobulaSatellitesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name whichever view was absent.
    int id;
    // Any null result breaks out of this block, skips the constructor and falls through to the
    // exception.
    missingId: {
      id = R.id.btnSetting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnlog;
      Button btnlog = rootView.findViewById(id);
      if (btnlog == null) {
        break missingId;
      }

      id = R.id.imageBattery;
      ImageView imageBattery = rootView.findViewById(id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.imgConnect;
      ImageView imgConnect = rootView.findViewById(id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast without a lookup, and a non-RelativeLayout root throws ClassCastException
      // here, after five IDs have already passed.
      RelativeLayout mainFly = (RelativeLayout) rootView;

      id = R.id.tvBatteryPercent;
      TextView tvBatteryPercent = rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tvDroneState;
      TextView tvDroneState = rootView.findViewById(id);
      if (tvDroneState == null) {
        break missingId;
      }

      id = R.id.tv_lay_tip;
      TextView tvLayTip = rootView.findViewById(id);
      if (tvLayTip == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      Button tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = rootView.findViewById(id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MyTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tvdaban;
      TextView tvdaban = rootView.findViewById(id);
      if (tvdaban == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and it is the same object as
      // mainFly.
      return new ViewGuideMobulaSatellitesBinding((RelativeLayout) rootView, btnSetting, btnlog,
          imageBattery, imgConnect, llTop, mainFly, tvBatteryPercent, tvDroneState, tvLayTip,
          tvQuit, tvSatellite, tvSkip, tvVoltage, tvdaban);
    }
    // Example: if the layout lacks tv_lay_tip, the first seven lookups pass and the break leaves
    // id at R.id.tv_lay_tip, so the message names it. IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
