/*
 * Inflates or wraps the item_spot_label_sel layout and holds its ConstraintLayout root, an
 * ImageView, a TextView and a plain View. Each inflate path finishes in bind, which finds the
 * three children in order and throws NullPointerException naming the first one that is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSpotLabelSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelUrl;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final View view;

  private ItemSpotLabelSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelUrl, @NonNull TextView tvLabelName, @NonNull View view) {
    this.rootView = rootView;
    this.ivLabelUrl = ivLabelUrl;
    this.tvLabelName = tvLabelName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotLabelSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotLabelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params at this point. Attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spot_label_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotLabelSelBinding bind(@NonNull View rootView) {
    int id;
    // If several children are missing, the error names only the first one looked up. For example,
    // with tv_label_name and view both absent, the message names tv_label_name.
    missingId: {
      id = R.id.iv_label_url;
      ImageView ivLabelUrl = rootView.findViewById(id);
      if (ivLabelUrl == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the view passed to
      // bind has another root type.
      return new ItemSpotLabelSelBinding((ConstraintLayout) rootView, ivLabelUrl, tvLabelName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
