/*
 * Gives typed access to the views of the item_search_socail layout: a search icon, a clear icon
 * and a title text under a RelativeLayout root. Both inflate overloads inflate the layout and
 * delegate to bind, which can also be called directly on an existing view. bind throws a
 * NullPointerException naming the first required child id it cannot find, so a returned instance
 * has every field set.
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

public final class ItemSearchSocailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final RelativeLayout itemSearch;

  @NonNull
  public final TextView tvSearchTitle;

  private ItemSearchSocailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSearch,
      @NonNull ImageView imgSearchClear, @NonNull RelativeLayout itemSearch,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.imgSearchClear = imgSearchClear;
    this.itemSearch = itemSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSocailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSocailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; because attach is false, the call returns the item root
    // rather than the parent. Attaching afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_socail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSocailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the throw after this block reports exactly the one
    // that failed.
    missingId: {
      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_search_clear;
      ImageView imgSearchClear = rootView.findViewById(id);
      if (imgSearchClear == null) {
        break missingId;
      }

      // itemSearch needs no lookup because it is the root view itself, so itemSearch and getRoot()
      // return the same object. A root of any other type fails this cast with ClassCastException.
      RelativeLayout itemSearch = (RelativeLayout) rootView;

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ItemSearchSocailBinding((RelativeLayout) rootView, imgSearch, imgSearchClear,
          itemSearch, tvSearchTitle);
    }
    // For example, if tv_search_title is absent, the two icon lookups succeed and id still holds
    // R.id.tv_search_title when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
