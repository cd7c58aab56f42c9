/*
 * Turns the view_guide_mobula_fly layout into an object holding one typed reference per required
 * view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * twenty-one IDs in a fixed order, stores the root itself as mainFly, and calls the private
 * constructor only when every lookup found a view. Callers then read the public final fields and
 * getRoot, which never change, so a binding stays tied to the one view tree it was made from.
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

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * exactly once there.
 */
public final class ViewGuideMobulaFlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHover;

  @NonNull
  public final Button btnLand;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnTakeoff;

  @NonNull
  public final Button btnlog;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Not found by ID: bind stores the root view here, so mainFly and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainFly;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvDroneState;

  /**
   * Declared as a Button, so the layout must put a Button (or subclass) at tvQuit, or the
   * assignment in bind throws ClassCastException.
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

  private ViewGuideMobulaFlyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHover,
      @NonNull Button btnLand, @NonNull Button btnReturn, @NonNull Button btnSetting,
      @NonNull Button btnTakeoff, @NonNull Button btnlog, @NonNull ImageView imageBattery,
      @NonNull ImageView imgConnect, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3, @NonNull LinearLayout lin4, @NonNull LinearLayout linRight,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout mainFly,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvDroneState, @NonNull Button tvQuit,
      @NonNull TextView tvSatellite, @NonNull MyTextView tvSkip, @NonNull TextView tvVoltage,
      @NonNull TextView tvdaban) {
    this.rootView = rootView;
    this.btnHover = btnHover;
    this.btnLand = btnLand;
    this.btnReturn = btnReturn;
    this.btnSetting = btnSetting;
    this.btnTakeoff = btnTakeoff;
    this.btnlog = btnlog;
    this.imageBattery = imageBattery;
    this.imgConnect = imgConnect;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.linRight = linRight;
    this.llTop = llTop;
    this.mainFly = mainFly;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvDroneState = tvDroneState;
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
  public static ViewGuideMobulaFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built from any parent and the view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMobulaFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the inflated root rather than the parent,
    // while the parent can still shape the layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.view_guide_mobula_fly, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMobulaFlyBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup jumps past the constructor to the error path below, and
    // reaching the return means all views were found.
    missingId: {
      id = R.id.btnHover;
      // findViewById searches the root and its descendants, and its result takes the declared
      // variable type. A view of the wrong class therefore throws ClassCastException instead of
      // yielding null.
      Button btnHover = rootView.findViewById(id);
      if (btnHover == null) {
        break missingId;
      }

      id = R.id.btnLand;
      Button btnLand = rootView.findViewById(id);
      if (btnLand == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnTakeoff;
      Button btnTakeoff = rootView.findViewById(id);
      if (btnTakeoff == null) {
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

      id = R.id.lin_1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin_4;
      LinearLayout lin4 = rootView.findViewById(id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.lin_right;
      LinearLayout linRight = rootView.findViewById(id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast without a lookup, and only after the earlier IDs have passed. A root that
      // is not a RelativeLayout throws ClassCastException here.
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

      return new ViewGuideMobulaFlyBinding((RelativeLayout) rootView, btnHover, btnLand, btnReturn,
          btnSetting, btnTakeoff, btnlog, imageBattery, imgConnect, lin1, lin2, lin3, lin4,
          linRight, llTop, mainFly, tvBatteryPercent, tvDroneState, tvQuit, tvSatellite, tvSkip,
          tvVoltage, tvdaban);
    }
    // Example: if btnHover and btnLand exist but btnReturn does not, id still holds
    // R.id.btnReturn, and the message names that resource. Later IDs are never checked, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
