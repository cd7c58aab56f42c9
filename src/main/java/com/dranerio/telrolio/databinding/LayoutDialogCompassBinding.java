/*
 * Binds the layout_dialog_compass layout, a RelativeLayout root with two TextViews at tv_close and
 * tv_compass_tip and an ImageView at tv_compass_bg. Callers either inflate through one of the
 * inflate overloads or hand an existing root to bind. Either way, bind resolves the three children
 * by id in a fixed order before constructing the binding, so a returned binding never holds a null
 * view.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class LayoutDialogCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView tvCompassBg;

  @NonNull
  public final TextView tvCompassTip;

  private LayoutDialogCompassBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClose,
      @NonNull ImageView tvCompassBg, @NonNull TextView tvCompassTip) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvCompassBg = tvCompassBg;
    this.tvCompassTip = tvCompassTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutDialogCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCompassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_compass_bg;
      ImageView tvCompassBg = rootView.findViewById(id);
      if (tvCompassBg == null) {
        break missingId;
      }

      id = R.id.tv_compass_tip;
      TextView tvCompassTip = rootView.findViewById(id);
      if (tvCompassTip == null) {
        break missingId;
      }

      return new LayoutDialogCompassBinding((RelativeLayout) rootView, tvClose, tvCompassBg,
          tvCompassTip);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/tv_compass_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
