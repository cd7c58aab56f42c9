/*
 * Holds the inflated fragment_sharkx_battery view tree and typed references to its ScrollView
 * root, the low-battery alarm SeekBar and its TextView label. Both inflate overloads end in bind,
 * which looks up each required view by ID and builds the holder only when every lookup succeeds.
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

public final class FragmentSharkxBatteryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar sbLowBatAlarm;

  @NonNull
  public final TextView tvLowBatAlarm;

  private FragmentSharkxBatteryBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar sbLowBatAlarm, @NonNull TextView tvLowBatAlarm) {
    this.rootView = rootView;
    this.sbLowBatAlarm = sbLowBatAlarm;
    this.tvLowBatAlarm = tvLowBatAlarm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharkxBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharkxBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here; the parent is passed only so the root gets layout params
    // from it, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.fragment_sharkx_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharkxBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Either failed lookup breaks out of this block to the error path, and id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.sbLowBatAlarm;
      SeekBar sbLowBatAlarm = rootView.findViewById(id);
      if (sbLowBatAlarm == null) {
        break missingId;
      }

      id = R.id.tvLowBatAlarm;
      TextView tvLowBatAlarm = rootView.findViewById(id);
      if (tvLowBatAlarm == null) {
        break missingId;
      }

      // The cast expects the supplied view to be the layout's ScrollView root; any other root type
      // throws ClassCastException.
      return new FragmentSharkxBatteryBinding((ScrollView) rootView, sbLowBatAlarm, tvLowBatAlarm);
    }
    // The resource name turns the numeric ID into a readable message for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
