/*
 * Binds the item_search_fish layout, a LinearLayout holding two text views, into an object with a
 * final field for each. inflate creates the row and passes it to bind, which looks up
 * tv_latin_name before tv_other_name and returns only when both exist.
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

public final class ItemSearchFishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLatinName;

  @NonNull
  public final TextView tvOtherName;

  private ItemSearchFishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLatinName,
      @NonNull TextView tvOtherName) {
    this.rootView = rootView;
    this.tvLatinName = tvLatinName;
    this.tvOtherName = tvOtherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller gets a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_fish, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root as the item's own view; a null parent with a
      // true flag throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_latin_name;
      TextView tvLatinName = (TextView) rootView.findViewById(id);
      if (tvLatinName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = (TextView) rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      return new ItemSearchFishBinding((LinearLayout) rootView, tvLatinName, tvOtherName);
    }
    // When both views are absent only tv_latin_name is reported, because the break happens before
    // the second lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
