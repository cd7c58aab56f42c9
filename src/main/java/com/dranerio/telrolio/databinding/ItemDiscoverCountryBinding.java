/*
 * Inflates the item_discover_country layout and keeps references to an image view and a text view
 * under a FrameLayout root. The inflate overloads end in bind. bind looks up iv_search and then
 * tv_item_country, and throws NullPointerException naming the first that is absent. Otherwise it
 * returns the holder.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemDiscoverCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvItemCountry;

  private ItemDiscoverCountryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TextView tvItemCountry) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvItemCountry = tvItemCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated root rather than the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_discover_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With both views absent, the exit happens at iv_search, so tv_item_country is never searched
    // or reported.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_item_country;
      TextView tvItemCountry = rootView.findViewById(id);
      if (tvItemCountry == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed. A root of another class then
      // throws ClassCastException.
      return new ItemDiscoverCountryBinding((FrameLayout) rootView, ivSearch, tvItemCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
