/*
 * Binds the dialog_compass_catchx_tip layout to a RelativeLayout root and three required
 * TextViews: tv_close, tv_compass_bg and tv_compass_tip. The inflate overloads load the layout and
 * pass the root to bind, which finds and stores the three views. DialogCompassTipBinding uses the
 * same three IDs but reads its own layout, so each class checks the IDs only in the layout it
 * inflates.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogCompassCatchxTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompassBg;

  @NonNull
  public final TextView tvCompassTip;

  /**
   * Only bind calls this, after each view has been found.
   */
  private DialogCompassCatchxTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvCompassBg, @NonNull TextView tvCompassTip) {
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

  @NonNull
  public static DialogCompassCatchxTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompassCatchxTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params at this point; addView attaches afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_compass_catchx_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompassCatchxTipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, in the order close, bg, tip, so breaking out reports the
    // view that failed.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_compass_bg;
      TextView tvCompassBg = (TextView) rootView.findViewById(id);
      if (tvCompassBg == null) {
        break missingId;
      }

      id = R.id.tv_compass_tip;
      TextView tvCompassTip = (TextView) rootView.findViewById(id);
      if (tvCompassTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new DialogCompassCatchxTipBinding((RelativeLayout) rootView, tvClose, tvCompassBg,
          tvCompassTip);
    }
    // The message carries the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
