/*
 * Wraps the views of the fragment_set_battery layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up every required child by id and constructs the binding
 * only once all twenty have been found. A single missing view aborts binding with a
 * NullPointerException naming that view's resource, and the root must be a ScrollView, which
 * getRoot returns.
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
import com.dranerio.telrolio.module.drone.widgets.BatteryView;

/**
 * A view Binding object can inflate XML layout resources and provide safe access to resources
 * defined within the layout.
 */
public final class FragmentSetBatteryBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot so callers attach this view
   * rather than a child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar sbLowBatAlarm;

  @NonNull
  public final TextView tvBat1;

  @NonNull
  public final TextView tvBat2;

  @NonNull
  public final TextView tvBat3;

  @NonNull
  public final TextView tvBat4;

  @NonNull
  public final TextView tvBat5;

  @NonNull
  public final TextView tvBat6;

  /**
   * The six BatteryView fields hold the project's own view type, so the layout must declare these
   * ids with that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BatteryView tvBattery1;

  @NonNull
  public final BatteryView tvBattery2;

  @NonNull
  public final BatteryView tvBattery3;

  @NonNull
  public final BatteryView tvBattery4;

  @NonNull
  public final BatteryView tvBattery5;

  @NonNull
  public final BatteryView tvBattery6;

  @NonNull
  public final TextView tvBattey;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCycleCount;

  @NonNull
  public final TextView tvLowBatAlarm;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvVoltage;

  private FragmentSetBatteryBinding(@NonNull ScrollView rootView, @NonNull SeekBar sbLowBatAlarm,
      @NonNull TextView tvBat1, @NonNull TextView tvBat2, @NonNull TextView tvBat3,
      @NonNull TextView tvBat4, @NonNull TextView tvBat5, @NonNull TextView tvBat6,
      @NonNull BatteryView tvBattery1, @NonNull BatteryView tvBattery2,
      @NonNull BatteryView tvBattery3, @NonNull BatteryView tvBattery4,
      @NonNull BatteryView tvBattery5, @NonNull BatteryView tvBattery6, @NonNull TextView tvBattey,
      @NonNull TextView tvCapacity, @NonNull TextView tvCurrent, @NonNull TextView tvCycleCount,
      @NonNull TextView tvLowBatAlarm, @NonNull TextView tvRemaining, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.sbLowBatAlarm = sbLowBatAlarm;
    this.tvBat1 = tvBat1;
    this.tvBat2 = tvBat2;
    this.tvBat3 = tvBat3;
    this.tvBat4 = tvBat4;
    this.tvBat5 = tvBat5;
    this.tvBat6 = tvBat6;
    this.tvBattery1 = tvBattery1;
    this.tvBattery2 = tvBattery2;
    this.tvBattery3 = tvBattery3;
    this.tvBattery4 = tvBattery4;
    this.tvBattery5 = tvBattery5;
    this.tvBattery6 = tvBattery6;
    this.tvBattey = tvBattey;
    this.tvCapacity = tvCapacity;
    this.tvCurrent = tvCurrent;
    this.tvCycleCount = tvCycleCount;
    this.tvLowBatAlarm = tvLowBatAlarm;
    this.tvRemaining = tvRemaining;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams until some caller adds it to a container.
   */
  @NonNull
  public static FragmentSetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is
    // always deferred here and done by the explicit addView below, so bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_set_battery, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBatteryBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, and the first null result breaks out of this
    // labelled block to the error path with id still naming that view; for example, if tv_bat3 is
    // absent, id equals R.id.tv_bat3 and the lookups after it never run.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.sbLowBatAlarm;
      SeekBar sbLowBatAlarm = rootView.findViewById(R.id.sbLowBatAlarm);
      if (sbLowBatAlarm == null) {
        break missingId;
      }

      id = R.id.tv_bat1;
      TextView tvBat1 = rootView.findViewById(R.id.tv_bat1);
      if (tvBat1 == null) {
        break missingId;
      }

      id = R.id.tv_bat2;
      TextView tvBat2 = rootView.findViewById(R.id.tv_bat2);
      if (tvBat2 == null) {
        break missingId;
      }

      id = R.id.tv_bat3;
      TextView tvBat3 = rootView.findViewById(R.id.tv_bat3);
      if (tvBat3 == null) {
        break missingId;
      }

      id = R.id.tv_bat4;
      TextView tvBat4 = rootView.findViewById(R.id.tv_bat4);
      if (tvBat4 == null) {
        break missingId;
      }

      id = R.id.tv_bat5;
      TextView tvBat5 = rootView.findViewById(R.id.tv_bat5);
      if (tvBat5 == null) {
        break missingId;
      }

      id = R.id.tv_bat6;
      TextView tvBat6 = rootView.findViewById(R.id.tv_bat6);
      if (tvBat6 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these ids may sit at any depth under the root,
      // not only as direct children.
      id = R.id.tv_Battery1;
      BatteryView tvBattery1 = rootView.findViewById(R.id.tv_Battery1);
      if (tvBattery1 == null) {
        break missingId;
      }

      id = R.id.tv_Battery2;
      BatteryView tvBattery2 = rootView.findViewById(R.id.tv_Battery2);
      if (tvBattery2 == null) {
        break missingId;
      }

      id = R.id.tv_Battery3;
      BatteryView tvBattery3 = rootView.findViewById(R.id.tv_Battery3);
      if (tvBattery3 == null) {
        break missingId;
      }

      id = R.id.tv_Battery4;
      BatteryView tvBattery4 = rootView.findViewById(R.id.tv_Battery4);
      if (tvBattery4 == null) {
        break missingId;
      }

      id = R.id.tv_Battery5;
      BatteryView tvBattery5 = rootView.findViewById(R.id.tv_Battery5);
      if (tvBattery5 == null) {
        break missingId;
      }

      id = R.id.tv_Battery6;
      BatteryView tvBattery6 = rootView.findViewById(R.id.tv_Battery6);
      if (tvBattery6 == null) {
        break missingId;
      }

      id = R.id.tv_battey;
      TextView tvBattey = rootView.findViewById(R.id.tv_battey);
      if (tvBattey == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = rootView.findViewById(R.id.tvCapacity);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(R.id.tvCurrent);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvCycleCount;
      TextView tvCycleCount = rootView.findViewById(R.id.tvCycleCount);
      if (tvCycleCount == null) {
        break missingId;
      }

      id = R.id.tvLowBatAlarm;
      TextView tvLowBatAlarm = rootView.findViewById(R.id.tvLowBatAlarm);
      if (tvLowBatAlarm == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = rootView.findViewById(R.id.tvRemaining);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(R.id.tvVoltage);
      if (tvVoltage == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the view passed to bind
      // to be a ScrollView, otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new FragmentSetBatteryBinding((ScrollView) rootView, sbLowBatAlarm, tvBat1, tvBat2,
          tvBat3, tvBat4, tvBat5, tvBat6, tvBattery1, tvBattery2, tvBattery3, tvBattery4,
          tvBattery5, tvBattery6, tvBattey, tvCapacity, tvCurrent, tvCycleCount, tvLowBatAlarm,
          tvRemaining, tvVoltage);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the message
    // names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
