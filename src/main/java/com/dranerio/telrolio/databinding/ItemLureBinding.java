/*
 * Wraps the item_lure layout, whose root is a ConstraintLayout, and exposes its single TextView.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds the text view by
 * id, or throws an exception naming the missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemLureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLureName;

  private ItemLureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLureName) {
    this.rootView = rootView;
    this.tvLureName = tvLureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_lure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_lure_name;
      TextView tvLureName = rootView.findViewById(id);
      if (tvLureName == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new ItemLureBinding((ConstraintLayout) rootView, tvLureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
