/*
 * Binds the fragment_setting_catchx layout, whose root is a ConstraintLayout, to a title bar,
 * three ImageView entries and a FrameLayout container, keeping typed references for the screen
 * that uses it. The inflate overloads create the tree and call bind, and bind is also the entry
 * point for an existing tree. bind looks up all seven children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Several ids are shared with the
 * fragment_setting layout, but each binding resolves them only within its own root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSettingCatchxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  /**
   * Host view within this screen; a caller can give its id to code that places content inside it.
   */
  @NonNull
  public final FrameLayout settingShipContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView tvShipBattery;

  @NonNull
  public final ImageView tvShipControl;

  @NonNull
  public final ImageView tvShipOther;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingCatchxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull FrameLayout settingShipContainer,
      @NonNull TextView tvBack, @NonNull ImageView tvShipBattery,
      @NonNull ImageView tvShipControl, @NonNull ImageView tvShipOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.settingShipContainer = settingShipContainer;
    this.tvBack = tvBack;
    this.tvShipBattery = tvShipBattery;
    this.tvShipControl = tvShipControl;
    this.tvShipOther = tvShipOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCatchxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCatchxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires, while still
    // using the parent for layout params.
    View root = inflater.inflate(R.layout.fragment_setting_catchx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCatchxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error below can name it; if tvShipControl is
    // missing, the message cites tvShipControl and the last two lookups are skipped.
    missingId: {
      // The same lin_layout, tvBack and tvTitle ids appear in the other settings binding, but
      // findViewById searches only under this root.
      id = R.id.lin_layout;
      LinearLayout linLayout = (LinearLayout) rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.settingShipContainer;
      FrameLayout settingShipContainer = (FrameLayout) rootView.findViewById(id);
      if (settingShipContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvShipBattery;
      ImageView tvShipBattery = (ImageView) rootView.findViewById(id);
      if (tvShipBattery == null) {
        break missingId;
      }

      id = R.id.tvShipControl;
      ImageView tvShipControl = (ImageView) rootView.findViewById(id);
      if (tvShipControl == null) {
        break missingId;
      }

      id = R.id.tvShipOther;
      ImageView tvShipOther = (ImageView) rootView.findViewById(id);
      if (tvShipOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is any other type, this cast throws
      // ClassCastException.
      return new FragmentSettingCatchxBinding((ConstraintLayout) rootView, linLayout,
          settingShipContainer, tvBack, tvShipBattery, tvShipControl, tvShipOther, tvTitle);
    }
    // Turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
