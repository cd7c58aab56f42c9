/*
 * Turns the view_weather_item layout, one image and two text views inside a RelativeLayout root,
 * into final fields. bind looks up imageView, tv_data_bottom and tv_data_right in that order and
 * builds the binding only when all three exist. Otherwise it throws an exception naming the first
 * ID that was not found.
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

public final class ViewWeatherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDataBottom;

  @NonNull
  public final TextView tvDataRight;

  private ViewWeatherItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDataBottom, @NonNull TextView tvDataRight) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDataBottom = tvDataBottom;
    this.tvDataRight = tvDataRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind. Adding the root to
    // the parent is a separate step below.
    View root = inflater.inflate(R.layout.view_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early with id set to the missing view's ID.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_data_bottom;
      TextView tvDataBottom = rootView.findViewById(id);
      if (tvDataBottom == null) {
        break missingId;
      }

      id = R.id.tv_data_right;
      TextView tvDataRight = rootView.findViewById(id);
      if (tvDataRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once every
      // lookup has succeeded.
      return new ViewWeatherItemBinding((RelativeLayout) rootView, imageView, tvDataBottom,
          tvDataRight);
    }
    // Example: if tv_data_bottom is missing, the imageView lookup passes, the break leaves id at
    // R.id.tv_data_bottom, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
