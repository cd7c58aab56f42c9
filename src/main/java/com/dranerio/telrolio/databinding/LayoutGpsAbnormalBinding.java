/*
 * Binds the GPS abnormal layout, an RConstraintLayout root holding a close icon, a gpsMessage text
 * and a Lottie animation view, to typed fields. inflate builds the tree and calls bind. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * id. The animation view is only referenced here; the binding does not start, stop or load it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RConstraintLayout;
import com.dranerio.telrolio.R;

public final class LayoutGpsAbnormalBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView gpsMessage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Called only by bind once all three children are found, so close, gpsMessage and
   * lottieAnimation are never null.
   */
  private LayoutGpsAbnormalBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView gpsMessage, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.close = close;
    this.gpsMessage = gpsMessage;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never attaches at inflate time. The manual addView
    // below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gps_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsAbnormalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // If close and gps_message are both missing, the error names close, because its lookup runs
    // first.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gps_message;
      TextView gpsMessage = rootView.findViewById(id);
      if (gpsMessage == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of being reported as missing.
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the given view is not an
      // RConstraintLayout.
      return new LayoutGpsAbnormalBinding((RConstraintLayout) rootView, close, gpsMessage,
          lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
