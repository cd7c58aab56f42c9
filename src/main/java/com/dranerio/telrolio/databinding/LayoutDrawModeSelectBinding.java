/*
 * Binds the layout_draw_mode_select layout: an RConstraintLayout root containing two RLinearLayout
 * rows, mode_accurate_layout and mode_fast_layout, and an ImageView at mode_close. inflate creates
 * the views and bind resolves them. bind checks each id in turn and builds the binding only when
 * all three are present, so every public field is non-null for the binding's whole life.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.dranerio.telrolio.R;

public final class LayoutDrawModeSelectBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The two RLinearLayout fields share a type, so only constructor argument order keeps them
   * apart; swapping modeAccurateLayout and modeFastLayout at the constructor call would still
   * compile.
   */
  @NonNull
  public final RLinearLayout modeAccurateLayout;

  @NonNull
  public final ImageView modeClose;

  @NonNull
  public final RLinearLayout modeFastLayout;

  private LayoutDrawModeSelectBinding(@NonNull RConstraintLayout rootView,
      @NonNull RLinearLayout modeAccurateLayout, @NonNull ImageView modeClose,
      @NonNull RLinearLayout modeFastLayout) {
    this.rootView = rootView;
    this.modeAccurateLayout = modeAccurateLayout;
    this.modeClose = modeClose;
    this.modeFastLayout = modeFastLayout;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent produce layout params for
    // the root; when attachToParent is false the caller gets a detached view to add later.
    View root = inflater.inflate(R.layout.layout_draw_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawModeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mode_accurate_layout;
      RLinearLayout modeAccurateLayout = rootView.findViewById(id);
      if (modeAccurateLayout == null) {
        break missingId;
      }

      id = R.id.mode_close;
      ImageView modeClose = rootView.findViewById(id);
      if (modeClose == null) {
        break missingId;
      }

      id = R.id.mode_fast_layout;
      RLinearLayout modeFastLayout = rootView.findViewById(id);
      if (modeFastLayout == null) {
        break missingId;
      }

      return new LayoutDrawModeSelectBinding((RConstraintLayout) rootView, modeAccurateLayout,
          modeClose, modeFastLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
