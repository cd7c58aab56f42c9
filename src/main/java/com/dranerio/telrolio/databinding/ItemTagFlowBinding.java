/*
 * Inflates or wraps the item_tag_flow layout, whose root is itself a single TextView, so the
 * binding holds no child fields. bind only checks and casts the view it is given.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemTagFlowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagFlowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagFlowBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only guard against a binding that
    // holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be a TextView, or the cast throws ClassCastException.
    return new ItemTagFlowBinding((TextView) rootView);
  }
}
