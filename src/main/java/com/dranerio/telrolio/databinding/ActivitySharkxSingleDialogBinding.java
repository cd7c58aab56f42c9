/*
 * Binds the single-button dialog layout. `inflate` builds the view tree detached, optionally adds
 * it to the given parent, and passes the root to `bind`. `bind` resolves the confirm and content
 * TextViews by ID and wraps them with the RelativeLayout root. Every inflate path ends in `bind`,
 * so a layout lacking either ID fails the same way from any entry point.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivitySharkxSingleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView tvContent;

  private ActivitySharkxSingleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxSingleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxSingleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the inflated root, not the
    // parent, as the view handed to `bind`. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sharkx_single_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxSingleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The confirm button is looked up first, so if both IDs are missing the message names the
      // button's ID.
      id = R.id.btn_Comfirm;
      TextView btnComfirm = (TextView) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySharkxSingleDialogBinding((RelativeLayout) rootView, btnComfirm,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
