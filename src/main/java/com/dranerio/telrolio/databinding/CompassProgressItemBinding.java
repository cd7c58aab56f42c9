/*
 * Wraps the compass_progress_item layout in an object that holds typed references to its root
 * LinearLayout and five child views, so callers reach them as fields instead of looking each one
 * up. Both inflate overloads turn the layout resource into a view tree and pass it to bind. bind
 * can also take a tree built elsewhere. It looks up each child by id in a fixed order and builds
 * the instance only when every lookup succeeds. A missing child ends in a NullPointerException
 * that names its resource, and a root that is not a LinearLayout ends in a ClassCastException.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.AVLoadingIndicatorView;
import com.dranerio.telrolio.module.drone.widgets.DrawViewLine;

public final class CompassProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final DrawViewLine tvDrawview;

  @NonNull
  public final AVLoadingIndicatorView tvIndicatorView;

  @NonNull
  public final TextView tvProgressName;

  @NonNull
  public final TextView tvStateName;

  private CompassProgressItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgState,
      @NonNull DrawViewLine tvDrawview, @NonNull AVLoadingIndicatorView tvIndicatorView,
      @NonNull TextView tvProgressName, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.tvDrawview = tvDrawview;
    this.tvIndicatorView = tvIndicatorView;
    this.tvProgressName = tvProgressName;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent, the inflated root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. Attaching happens below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.compass_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassProgressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_drawview;
      DrawViewLine tvDrawview = rootView.findViewById(id);
      if (tvDrawview == null) {
        break missingId;
      }

      id = R.id.tv_indicatorView;
      // The lookup result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking to the report.
      AVLoadingIndicatorView tvIndicatorView = rootView.findViewById(id);
      if (tvIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_progress_name;
      TextView tvProgressName = rootView.findViewById(id);
      if (tvProgressName == null) {
        break missingId;
      }

      id = R.id.tv_stateName;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed, so a wrong root type is reported only
      // when every child is present.
      return new CompassProgressItemBinding((LinearLayout) rootView, imgState, tvDrawview,
          tvIndicatorView, tvProgressName, tvStateName);
    }
    // getResourceName turns the int id into its package:type/entry text for the message, for
    // example the entry name img_state when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
