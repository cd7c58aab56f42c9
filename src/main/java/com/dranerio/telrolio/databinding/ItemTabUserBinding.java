/*
 * Inflates or wraps the item_tab_user layout and holds its FrameLayout root and two TextViews.
 * Both inflate overloads delegate to bind, which finds both children by ID and throws
 * NullPointerException naming the first one absent.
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

public final class ItemTabUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvPostNumber;

  private ItemTabUserBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPostName,
      @NonNull TextView tvPostNumber) {
    this.rootView = rootView;
    this.tvPostName = tvPostName;
    this.tvPostNumber = tvPostNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params suited to it. The manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabUserBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_post_number;
      TextView tvPostNumber = rootView.findViewById(id);
      if (tvPostNumber == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ItemTabUserBinding((FrameLayout) rootView, tvPostName, tvPostNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
