/*
 * Wraps the pop_view layout, whose root is itself a WrapListView, in a binding with no child
 * fields. inflate builds the view tree and hands it to bind, which only null-checks and casts the
 * root.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.WrapListView;

public final class PopViewBinding implements ViewBinding {
  @NonNull
  private final WrapListView rootView;

  private PopViewBinding(@NonNull WrapListView rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull WrapListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while this method decides whether to attach. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root of the given view must be a WrapListView, or this cast throws ClassCastException.
    return new PopViewBinding((WrapListView) rootView);
  }
}
