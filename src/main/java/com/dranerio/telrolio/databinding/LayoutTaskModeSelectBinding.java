/*
 * Binds the task-mode-select layout: an RConstraintLayout root with a close RFrameLayout and two
 * RLinearLayouts, modeCastLayout and modeFreeLayout. inflate builds the tree and bind looks up the
 * three children by id. bind constructs the binding only when all three are present, and otherwise
 * throws naming the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.dranerio.telrolio.R;

public final class LayoutTaskModeSelectBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RFrameLayout close;

  @NonNull
  public final RLinearLayout modeCastLayout;

  @NonNull
  public final RLinearLayout modeFreeLayout;

  private LayoutTaskModeSelectBinding(@NonNull RConstraintLayout rootView,
      @NonNull RFrameLayout close, @NonNull RLinearLayout modeCastLayout,
      @NonNull RLinearLayout modeFreeLayout) {
    this.rootView = rootView;
    this.close = close;
    this.modeCastLayout = modeCastLayout;
    this.modeFreeLayout = modeFreeLayout;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs inflation. Attaching is a separate step below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_task_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskModeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is checked first, then mode_cast_layout, then mode_free_layout. The first null jumps
      // to the throw.
      id = R.id.close;
      RFrameLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mode_cast_layout;
      // Both mode layouts share the RLinearLayout type, so only their ids tell them apart. A view
      // of another type throws ClassCastException on assignment.
      RLinearLayout modeCastLayout = rootView.findViewById(id);
      if (modeCastLayout == null) {
        break missingId;
      }

      id = R.id.mode_free_layout;
      RLinearLayout modeFreeLayout = rootView.findViewById(id);
      if (modeFreeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an RConstraintLayout.
      return new LayoutTaskModeSelectBinding((RConstraintLayout) rootView, close, modeCastLayout,
          modeFreeLayout);
    }
    // id is the lookup that returned null. For example, a missing mode_free_layout is reported
    // after close and mode_cast_layout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
