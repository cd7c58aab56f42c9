/*
 * Binds the mission-mode-select layout: three TextViews (area, multipoint and terrain) and a close
 * RFrameLayout, all under an RLinearLayout root. bind resolves each by id in turn and builds the
 * binding only when all four exist. Otherwise it throws, naming the first id that was not found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.dranerio.telrolio.R;

public final class LayoutMissionModeSelectBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final RFrameLayout close;

  @NonNull
  public final TextView multipoint;

  @NonNull
  public final TextView terrain;

  private LayoutMissionModeSelectBinding(@NonNull RLinearLayout rootView, @NonNull TextView area,
      @NonNull RFrameLayout close, @NonNull TextView multipoint, @NonNull TextView terrain) {
    this.rootView = rootView;
    this.area = area;
    this.close = close;
    this.multipoint = multipoint;
    this.terrain = terrain;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMissionModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container. The three-argument
    // form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMissionModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides inflation here. Adding the view is a separate step below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_mission_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMissionModeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is area, close, multipoint, terrain. The first null jumps past the return
    // to the throw.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.close;
      // The result is cast to RFrameLayout on assignment. A view of another type under this id
      // throws ClassCastException instead of reaching the break.
      RFrameLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.multipoint;
      TextView multipoint = rootView.findViewById(id);
      if (multipoint == null) {
        break missingId;
      }

      id = R.id.terrain;
      TextView terrain = rootView.findViewById(id);
      if (terrain == null) {
        break missingId;
      }

      return new LayoutMissionModeSelectBinding((RLinearLayout) rootView, area, close, multipoint,
          terrain);
    }
    // id still holds the failed lookup, which is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
