/*
 * Wraps the activity_search_fish_in_latin view tree, exposing its LinearLayout root and one
 * RecyclerView. Both inflate overloads build the tree and hand it to bind. bind looks up the child
 * by ID and throws a NullPointerException naming that ID if it is absent; otherwise the private
 * constructor stores both views.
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

public final class ActivitySearchFishInLatinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryDiscoverSearch;

  private ActivitySearchFishInLatinBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchFishInLatinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFishInLatinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_fish_in_latin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFishInLatinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.ry_discover_search;
      RecyclerView ryDiscoverSearch = rootView.findViewById(id);
      if (ryDiscoverSearch == null) {
        break missingId;
      }

      return new ActivitySearchFishInLatinBinding((LinearLayout) rootView, ryDiscoverSearch);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
