/*
 * Wraps the layout_wifi_setting layout and gives typed access to its RLinearLayout root and its
 * cancel and to_setting children. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing view to bind. Both paths end in bind, which finds each child by ID
 * and builds the immutable binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;

public final class LayoutWifiSettingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the view passed to bind, cast to RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RTextView toSetting;

  private LayoutWifiSettingBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel,
      @NonNull RTextView toSetting) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.toSetting = toSetting;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves the missing view's ID for the error
    // message below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.to_setting;
      RTextView toSetting = rootView.findViewById(id);
      if (toSetting == null) {
        break missingId;
      }

      return new LayoutWifiSettingBinding((RLinearLayout) rootView, cancel, toSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
