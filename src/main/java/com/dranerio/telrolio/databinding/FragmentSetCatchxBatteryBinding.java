/*
 * Binds the fragment_set_catchx_battery layout: a static inflate builds the view tree, and bind
 * resolves one SeekBar and five TextViews by id before constructing the object. Construction
 * happens only after all six lookups return non-null, so every public field can be used without
 * null checks. A missing view instead ends in a NullPointerException carrying that view's resource
 * name. The root view must be a ScrollView.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * A view Binding object can inflate XML layout resources and provide safe access to resources
 * defined within the layout.
 */
public final class FragmentSetCatchxBatteryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar sbLowBatAlarm;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLowVoltageEnd;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvSettingVoltageShow;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Only reachable from bind, which passes views it has already checked for null.
   */
  private FragmentSetCatchxBatteryBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar sbLowBatAlarm, @NonNull TextView tvCurrent,
      @NonNull TextView tvLowVoltageEnd, @NonNull TextView tvRemaining,
      @NonNull TextView tvSettingVoltageShow, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.sbLowBatAlarm = sbLowBatAlarm;
    this.tvCurrent = tvCurrent;
    this.tvLowVoltageEnd = tvLowVoltageEnd;
    this.tvRemaining = tvRemaining;
    this.tvSettingVoltageShow = tvSettingVoltageShow;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetCatchxBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetCatchxBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root; a non-null parent only
    // supplies LayoutParams, and it must be given whenever attachToParent is true because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_set_catchx_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetCatchxBatteryBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Tracks the id of the current lookup, and a break carries it out of this block so the code
    // after it can report which view was absent; for example, a layout lacking tvLowVoltage_end
    // stops after two successful lookups with id set to that resource.
    missingId: {
      id = R.id.sbLowBatAlarm;
      SeekBar sbLowBatAlarm = rootView.findViewById(R.id.sbLowBatAlarm);
      if (sbLowBatAlarm == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(R.id.tvCurrent);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvLowVoltage_end;
      TextView tvLowVoltageEnd = rootView.findViewById(R.id.tvLowVoltage_end);
      if (tvLowVoltageEnd == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = rootView.findViewById(R.id.tvRemaining);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_setting_voltage_show;
      TextView tvSettingVoltageShow = rootView.findViewById(R.id.tv_setting_voltage_show);
      if (tvSettingVoltageShow == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(R.id.tvVoltage);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView.
      return new FragmentSetCatchxBatteryBinding((ScrollView) rootView, sbLowBatAlarm, tvCurrent,
          tvLowVoltageEnd, tvRemaining, tvSettingVoltageShow, tvVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
