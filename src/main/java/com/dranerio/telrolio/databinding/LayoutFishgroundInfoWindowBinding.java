/*
 * Gives typed access to tvInfoWindowName, the one text view inside the fishground info window
 * layout, whose root is a FrameLayout. inflate builds the tree and calls bind. bind finds the text
 * view by id and throws a NullPointerException naming that id when the view is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class LayoutFishgroundInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfoWindowName;

  private LayoutFishgroundInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInfoWindowName) {
    this.rootView = rootView;
    this.tvInfoWindowName = tvInfoWindowName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishgroundInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishgroundInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching happens below, and only when
    // attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.layout_fishground_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishgroundInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    // The label lets the single failed lookup skip the return and fall through to the error path
    // with id still set.
    missingId: {
      id = R.id.tv_infoWindow_name;
      TextView tvInfoWindowName = rootView.findViewById(id);
      if (tvInfoWindowName == null) {
        break missingId;
      }

      // If the root passed to bind is not a FrameLayout, this cast fails with ClassCastException.
      return new LayoutFishgroundInfoWindowBinding((FrameLayout) rootView, tvInfoWindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
