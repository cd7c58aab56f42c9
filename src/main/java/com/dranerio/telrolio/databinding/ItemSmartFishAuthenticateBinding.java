/*
 * Gives typed access to the item_smart_fish_authenticate layout, a ConstraintLayout root holding
 * one TextView. inflate creates the view and calls bind, which looks up the text by id or throws a
 * NullPointerException naming it.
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

public final class ItemSmartFishAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmartAuthenticate;

  private ItemSmartFishAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSmartAuthenticate) {
    this.rootView = rootView;
    this.tvSmartAuthenticate = tvSmartAuthenticate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartFishAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartFishAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the item root, not the parent, is returned. The later addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_fish_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartFishAuthenticateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_smart_authenticate;
      TextView tvSmartAuthenticate = rootView.findViewById(id);
      if (tvSmartAuthenticate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemSmartFishAuthenticateBinding((ConstraintLayout) rootView,
          tvSmartAuthenticate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
