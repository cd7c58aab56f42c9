/*
 * Gives typed access to item_common_search: a RelativeLayout root holding an ImageView and a
 * TextView. The inflate overloads build the view tree and pass its root to bind. bind finds both
 * children by id and creates the binding only when both exist; otherwise it throws an error naming
 * the first id that failed.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemCommonSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final TextView tvSearchTitle;

  private ItemCommonSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearchClear, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.imgSearchClear = imgSearchClear;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the row suitable layout params. Because
    // attach is false, the returned view is the row's own root.
    View root = inflater.inflate(R.layout.item_common_search, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // img_search_clear is checked first, so if it and tv_search_title are both missing, only
      // img_search_clear appears in the error.
      id = R.id.img_search_clear;
      ImageView imgSearchClear = rootView.findViewById(id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // here, after both lookups have succeeded.
      return new ItemCommonSearchBinding((RelativeLayout) rootView, imgSearchClear, tvSearchTitle);
    }
    // The failed id is turned into its readable resource name, so the error says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
