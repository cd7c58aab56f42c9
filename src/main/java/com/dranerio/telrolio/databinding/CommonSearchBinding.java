/*
 * Binds the common_search layout, a ClearEditText search field and a cancel text view under a
 * LinearLayout root. Inflate builds the tree and passes its root to bind. Bind returns a binding
 * only if both ids are found, and otherwise throws naming the missing one.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class CommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final TextView tvCommonCancel;

  /**
   * Private; bind is the only caller and has already null-checked both views.
   */
  private CommonSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCommonSearch,
      @NonNull TextView tvCommonCancel) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.tvCommonCancel = tvCommonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.common_search, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id holds the id being looked up, so the message after a break names the absent view.
    missingId: {
      id = R.id.et_common_search;
      // If the view with this id is not a ClearEditText, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = rootView.findViewById(id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new CommonSearchBinding((LinearLayout) rootView, etCommonSearch, tvCommonCancel);
    }
    // A missing cancel view gives a message ending in id/tv_common_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
