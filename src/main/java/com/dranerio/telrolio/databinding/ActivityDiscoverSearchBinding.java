/*
 * Binds the discover search layout, whose root is a LinearLayout holding one required
 * RecyclerView. inflate builds the tree and hands it to bind, which looks up the list by id and
 * throws if it is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityDiscoverSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryDiscoverSearch;

  private ActivityDiscoverSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryDiscoverSearch) {
    this.rootView = rootView;
    this.ryDiscoverSearch = ryDiscoverSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. If attachToParent
    // is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_discover_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.ry_discover_search;
      RecyclerView ryDiscoverSearch = rootView.findViewById(id);
      if (ryDiscoverSearch == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException.
      return new ActivityDiscoverSearchBinding((LinearLayout) rootView, ryDiscoverSearch);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
