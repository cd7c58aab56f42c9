/*
 * Gives typed access to the RelativeLayout root of the fragment_fly_home layout and 36 references
 * inside it, 35 found by ID and mainFly taken from the root itself. Both inflate overloads inflate
 * the layout and pass its root to bind, which checks the children one by one in a fixed order,
 * stops at the first missing one and otherwise builds the instance through the private
 * constructor. The instance holds only final references into the inflated tree and keeps no other
 * state. When the layout gains or loses a view, the field, the constructor parameter, the lookup
 * in bind and the constructor call all change together.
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

import com.dranerio.telrolio.R;

/**
 * Fields are public and final and are assigned once in the private constructor, which only bind
 * calls, so every field points to a view that was present at bind time.
 */
public final class FragmentFlyHomeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as mainFly, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHover;

  @NonNull
  public final Button btnLand;

  @NonNull
  public final Button btnMission;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnSonar;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final Button btnTakeoff;

  @NonNull
  public final Button btnlog;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imageSignal;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMission;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llhookBait;

  @NonNull
  public final LinearLayout llsonar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it can never be the cause of
   * the missing-view error and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout mainFly;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBurley;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDroneState;

  @NonNull
  public final TextView tvFinder;

  @NonNull
  public final TextView tvFishLine;

  @NonNull
  public final TextView tvHSpeed;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNo;

  /**
   * Declared as Button, and bind casts the view with ID tvQuit to Button, so the layout must keep
   * that view a Button or a subclass of it.
   */
  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvVSpeed;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvbait;

  @NonNull
  public final TextView tvdaban;

  @NonNull
  public final TextView tvhook;

  @NonNull
  public final TextView tvsonarColse;

  @NonNull
  public final TextView tvsonarPut;

  /**
   * The parameter order must match the argument order in bind's constructor call. Many
   * neighbouring parameters share a type, such as the Buttons and the TextViews, so two swapped
   * arguments would still compile and quietly bind the wrong view to a field.
   */
  private FragmentFlyHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHover,
      @NonNull Button btnLand, @NonNull Button btnMission, @NonNull Button btnReturn,
      @NonNull Button btnSetting, @NonNull Button btnSonar, @NonNull Button btnSwitch,
      @NonNull Button btnTakeoff, @NonNull Button btnlog, @NonNull ImageView imageBattery,
      @NonNull ImageView imageSignal, @NonNull ImageView imgConnect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMission, @NonNull LinearLayout llTop, @NonNull LinearLayout llhookBait,
      @NonNull LinearLayout llsonar, @NonNull RelativeLayout mainFly,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvBurley, @NonNull TextView tvDistance,
      @NonNull TextView tvDroneState, @NonNull TextView tvFinder, @NonNull TextView tvFishLine,
      @NonNull TextView tvHSpeed, @NonNull TextView tvHeight, @NonNull TextView tvNo,
      @NonNull Button tvQuit, @NonNull TextView tvSatellite, @NonNull TextView tvVSpeed,
      @NonNull TextView tvVoltage, @NonNull TextView tvbait, @NonNull TextView tvdaban,
      @NonNull TextView tvhook, @NonNull TextView tvsonarColse, @NonNull TextView tvsonarPut) {
    this.rootView = rootView;
    this.btnHover = btnHover;
    this.btnLand = btnLand;
    this.btnMission = btnMission;
    this.btnReturn = btnReturn;
    this.btnSetting = btnSetting;
    this.btnSonar = btnSonar;
    this.btnSwitch = btnSwitch;
    this.btnTakeoff = btnTakeoff;
    this.btnlog = btnlog;
    this.imageBattery = imageBattery;
    this.imageSignal = imageSignal;
    this.imgConnect = imgConnect;
    this.llBottom = llBottom;
    this.llMission = llMission;
    this.llTop = llTop;
    this.llhookBait = llhookBait;
    this.llsonar = llsonar;
    this.mainFly = mainFly;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBurley = tvBurley;
    this.tvDistance = tvDistance;
    this.tvDroneState = tvDroneState;
    this.tvFinder = tvFinder;
    this.tvFishLine = tvFishLine;
    this.tvHSpeed = tvHSpeed;
    this.tvHeight = tvHeight;
    this.tvNo = tvNo;
    this.tvQuit = tvQuit;
    this.tvSatellite = tvSatellite;
    this.tvVSpeed = tvVSpeed;
    this.tvVoltage = tvVoltage;
    this.tvbait = tvbait;
    this.tvdaban = tvdaban;
    this.tvhook = tvhook;
    this.tvsonarColse = tvsonarColse;
    this.tvsonarPut = tvsonarPut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view to hand back from a fragment's onCreateView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static FragmentFlyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides where the returned
    // root goes, and the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; parent is passed
    // only so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.fragment_fly_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failing ID reaches the error message, so the
      // order decides which view is named when several are missing.
      id = R.id.btnHover;
      // findViewById searches the root and all its descendants; if the view with this ID is not a
      // Button, the cast throws ClassCastException rather than reaching the missing-view message.
      Button btnHover = (Button) rootView.findViewById(id);
      if (btnHover == null) {
        break missingId;
      }

      id = R.id.btnLand;
      Button btnLand = (Button) rootView.findViewById(id);
      if (btnLand == null) {
        break missingId;
      }

      id = R.id.btnMission;
      Button btnMission = (Button) rootView.findViewById(id);
      if (btnMission == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = (Button) rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = (Button) rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSonar;
      Button btnSonar = (Button) rootView.findViewById(id);
      if (btnSonar == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Button btnSwitch = (Button) rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnTakeoff;
      Button btnTakeoff = (Button) rootView.findViewById(id);
      if (btnTakeoff == null) {
        break missingId;
      }

      id = R.id.btnlog;
      Button btnlog = (Button) rootView.findViewById(id);
      if (btnlog == null) {
        break missingId;
      }

      id = R.id.imageBattery;
      ImageView imageBattery = (ImageView) rootView.findViewById(id);
      if (imageBattery == null) {
        break missingId;
      }

      // The resource ID is image_signal while the field is imageSignal; the snake_case ID is
      // written in camelCase for the field, and the same holds for llhook_bait, tv_no and the
      // tvsonar IDs below.
      id = R.id.image_signal;
      ImageView imageSignal = (ImageView) rootView.findViewById(id);
      if (imageSignal == null) {
        break missingId;
      }

      id = R.id.imgConnect;
      ImageView imgConnect = (ImageView) rootView.findViewById(id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMission;
      LinearLayout llMission = (LinearLayout) rootView.findViewById(id);
      if (llMission == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llhook_bait;
      LinearLayout llhookBait = (LinearLayout) rootView.findViewById(id);
      if (llhookBait == null) {
        break missingId;
      }

      id = R.id.llsonar;
      LinearLayout llsonar = (LinearLayout) rootView.findViewById(id);
      if (llsonar == null) {
        break missingId;
      }

      // The root needs no lookup or null check; the cast requires the layout root to be a
      // RelativeLayout, as the constructor call below also does.
      RelativeLayout mainFly = (RelativeLayout) rootView;

      id = R.id.tvBatteryPercent;
      TextView tvBatteryPercent = (TextView) rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tvBurley;
      TextView tvBurley = (TextView) rootView.findViewById(id);
      if (tvBurley == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDroneState;
      TextView tvDroneState = (TextView) rootView.findViewById(id);
      if (tvDroneState == null) {
        break missingId;
      }

      id = R.id.tvFinder;
      TextView tvFinder = (TextView) rootView.findViewById(id);
      if (tvFinder == null) {
        break missingId;
      }

      id = R.id.tvFishLine;
      TextView tvFishLine = (TextView) rootView.findViewById(id);
      if (tvFishLine == null) {
        break missingId;
      }

      id = R.id.tvHSpeed;
      TextView tvHSpeed = (TextView) rootView.findViewById(id);
      if (tvHSpeed == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = (TextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      Button tvQuit = (Button) rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = (TextView) rootView.findViewById(id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvVSpeed;
      TextView tvVSpeed = (TextView) rootView.findViewById(id);
      if (tvVSpeed == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = (TextView) rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tvbait;
      TextView tvbait = (TextView) rootView.findViewById(id);
      if (tvbait == null) {
        break missingId;
      }

      id = R.id.tvdaban;
      TextView tvdaban = (TextView) rootView.findViewById(id);
      if (tvdaban == null) {
        break missingId;
      }

      id = R.id.tvhook;
      TextView tvhook = (TextView) rootView.findViewById(id);
      if (tvhook == null) {
        break missingId;
      }

      id = R.id.tvsonar_colse;
      TextView tvsonarColse = (TextView) rootView.findViewById(id);
      if (tvsonarColse == null) {
        break missingId;
      }

      id = R.id.tvsonar_put;
      TextView tvsonarPut = (TextView) rootView.findViewById(id);
      if (tvsonarPut == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; mainFly and the first argument
      // are the same root object.
      return new FragmentFlyHomeBinding((RelativeLayout) rootView, btnHover, btnLand, btnMission,
          btnReturn, btnSetting, btnSonar, btnSwitch, btnTakeoff, btnlog, imageBattery, imageSignal,
          imgConnect, llBottom, llMission, llTop, llhookBait, llsonar, mainFly, tvBatteryPercent,
          tvBurley, tvDistance, tvDroneState, tvFinder, tvFishLine, tvHSpeed, tvHeight, tvNo, tvQuit,
          tvSatellite, tvVSpeed, tvVoltage, tvbait, tvdaban, tvhook, tvsonarColse, tvsonarPut);
    }
    // At this point id is the first ID in the order above whose lookup returned null.
    // getResourceName gives the "package:type/entry" form, e.g. "com.dranerio.telrolio:id/btnHover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
