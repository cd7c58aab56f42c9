/*
 * Wraps the log-get layout, whose LinearLayout root is the only view it exposes. inflate builds
 * the view and bind wraps it without any child lookups.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class LayoutLogGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLogGetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogGetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no LayoutParams for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_log_get, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater. A true attachToParent with a null
      // parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogGetBinding bind(@NonNull View rootView) {
    // The explicit check means a null argument fails with the message rootView, even though the
    // parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new LayoutLogGetBinding((LinearLayout) rootView);
  }
}
