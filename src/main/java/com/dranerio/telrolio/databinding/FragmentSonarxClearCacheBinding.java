/*
 * Holds the views of the clear-cache layout behind the ViewBinding interface: a button, a
 * LinearLayout and three TextViews. inflate builds the tree from
 * R.layout.fragment_sonarx_clear_cache and passes it to bind. bind finds each view by ID in turn,
 * returns a new holder only when all five are present, and otherwise throws naming the first one
 * that is missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSonarxClearCacheBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTitle;

  private FragmentSonarxClearCacheBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull LinearLayout linLayout, @NonNull TextView tvBack, @NonNull TextView tvData,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.linLayout = linLayout;
    this.tvBack = tvBack;
    this.tvData = tvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonarxClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonarxClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so bind works on the new root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sonarx_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonarxClearCacheBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error after the block can name it.
    int id;
    // A null lookup breaks out of this block before any later view is searched.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentSonarxClearCacheBinding((RelativeLayout) rootView, btnClear, linLayout,
          tvBack, tvData, tvTitle);
    }
    // For example, if tv_data is absent, id is left at R.id.tv_data, the tvTitle lookup is
    // skipped, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
