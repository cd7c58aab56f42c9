/*
 * Inflates or wraps the item_spot_label_more_sel layout and exposes its ConstraintLayout root
 * along with two ImageViews, a TextView and a plain View. Both inflate overloads end in bind. bind
 * resolves the four children in a fixed order and throws on the first one missing, so callers
 * never receive a partly filled binding.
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

public final class ItemSpotLabelMoreSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLabelUrl;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final View view;

  private ItemSpotLabelMoreSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLabelUrl, @NonNull TextView tvLabelName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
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
  public static ItemSpotLabelMoreSelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to turn the root's layout_ attributes into
    // layout params, so the caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotLabelMoreSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spot_label_more_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotLabelMoreSelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Reaching the return means all four children were found.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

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

      // The cast assumes the root is a ConstraintLayout; if bind is given a view of another type,
      // it throws ClassCastException here.
      return new ItemSpotLabelMoreSelBinding((ConstraintLayout) rootView, ivCheck, ivLabelUrl,
          tvLabelName, view);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, a
    // missing R.id.view gives a message ending in "id/view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
