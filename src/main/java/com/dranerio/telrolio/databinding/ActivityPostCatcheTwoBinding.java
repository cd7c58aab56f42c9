/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, only that root.
 * inflate creates the tree, optionally attaches it to a parent, and passes it to bind, which casts
 * the root and stores it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityPostCatcheTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPostCatcheTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCatcheTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCatcheTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_catche_two, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCatcheTwoBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so this test turns a null argument into a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind looks up no children, so any tree rooted in a ConstraintLayout binds. A root of another
    // type throws a ClassCastException.
    return new ActivityPostCatcheTwoBinding((ConstraintLayout) rootView);
  }
}
