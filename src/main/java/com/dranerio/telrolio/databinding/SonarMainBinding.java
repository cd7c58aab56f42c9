/*
 * Binds the sonar_main layout, whose root is a LinearLayout, to fields for its nine children: text
 * views, two switches and the two buttons. A caller inflates through either inflate overload,
 * which delegates to bind. bind resolves the children in a fixed order. It either returns a
 * binding with every field set, or throws before any binding object is created. The fields are
 * final, so the set of views stays fixed for the life of the binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class SonarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView dept;

  @NonNull
  public final Switch fishSwitch;

  @NonNull
  public final Switch powerMode;

  @NonNull
  public final TextView sensitivity;

  @NonNull
  public final Button sensitivityAdd;

  @NonNull
  public final Button sensitivityDec;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temperature;

  private SonarMainBinding(@NonNull LinearLayout rootView, @NonNull TextView battery,
      @NonNull TextView dept, @NonNull Switch fishSwitch, @NonNull Switch powerMode,
      @NonNull TextView sensitivity, @NonNull Button sensitivityAdd,
      @NonNull Button sensitivityDec, @NonNull TextView status, @NonNull TextView temperature) {
    this.rootView = rootView;
    this.battery = battery;
    this.dept = dept;
    this.fishSwitch = fishSwitch;
    this.powerMode = powerMode;
    this.sensitivity = sensitivity;
    this.sensitivityAdd = sensitivityAdd;
    this.sensitivityDec = sensitivityDec;
    this.status = status;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so its XML layout
    // params are ignored. Use the three-argument form when the view will be placed in a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sonar_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonarMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. When several IDs are absent, only the earliest in this order
    // (battery, dept, fish_switch and so on) is reported, and the later views are never searched.
    missingId: {
      id = R.id.battery;
      TextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.dept;
      TextView dept = rootView.findViewById(id);
      if (dept == null) {
        break missingId;
      }

      id = R.id.fish_switch;
      Switch fishSwitch = rootView.findViewById(id);
      if (fishSwitch == null) {
        break missingId;
      }

      id = R.id.power_mode;
      Switch powerMode = rootView.findViewById(id);
      if (powerMode == null) {
        break missingId;
      }

      id = R.id.sensitivity;
      TextView sensitivity = rootView.findViewById(id);
      if (sensitivity == null) {
        break missingId;
      }

      id = R.id.sensitivity_add;
      Button sensitivityAdd = rootView.findViewById(id);
      if (sensitivityAdd == null) {
        break missingId;
      }

      id = R.id.sensitivity_dec;
      Button sensitivityDec = rootView.findViewById(id);
      if (sensitivityDec == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here, after every child was found.
      return new SonarMainBinding((LinearLayout) rootView, battery, dept, fishSwitch, powerMode,
          sensitivity, sensitivityAdd, sensitivityDec, status, temperature);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
