/*
 * Binds the dialog_compass_tip layout to a RelativeLayout root and three required TextViews, which
 * bind finds under tv_close, tv_compass_bg and tv_compass_tip. Both inflate overloads load the
 * layout and then call bind. As a result, a returned object never holds a null view field.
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

public final class DialogCompassTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompassBg;

  @NonNull
  public final TextView tvCompassTip;

  /**
   * Private: the static bind is the only path in, and it passes views already checked for null.
   */
  private DialogCompassTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvCompassBg, @NonNull TextView tvCompassTip) {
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
  public static DialogCompassTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompassTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one attach path. Passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_compass_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompassTipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding that lookup's ID, skipping
    // the constructor.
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

      // Cast to RelativeLayout; any other root class raises ClassCastException here.
      return new DialogCompassTipBinding((RelativeLayout) rootView, tvClose, tvCompassBg,
          tvCompassTip);
    }
    // Turns the failing numeric ID into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
