/*
 * Binds the home_dialog_slide layout: a CustomSlideToUnlockView, a cancel TextView and a message
 * TextView under a LinearLayout root. Callers get it from inflate or bind. inflate always finishes
 * in bind, which finds all three views or throws before anything is constructed.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public final class HomeDialogSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is public and final, so callers reach the view directly; nothing here registers
   * listeners on it.
   */
  @NonNull
  public final CustomSlideToUnlockView slide;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  private HomeDialogSlideBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSlideToUnlockView slide, @NonNull TextView tvCancel,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.slide = slide;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout params, because attaching is left to the
    // lines below.
    View root = inflater.inflate(R.layout.home_dialog_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogSlideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.slide;
      CustomSlideToUnlockView slide = (CustomSlideToUnlockView) rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      // This id is camel case, unlike tv_msg, so R.id.tvCancel must match the layout's id exactly;
      // renaming either side breaks the lookup.
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new HomeDialogSlideBinding((LinearLayout) rootView, slide, tvCancel, tvMsg);
    }
    // Only the first missing view is named: for a layout lacking slide, the message names slide
    // even if tvCancel is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
