/*
 * Binds the activity_choose_fishing_ground_search layout. inflate builds the tree from that
 * resource, and bind pulls out its search field and list, failing fast with the name of the first
 * missing id. The search field uses the same et_common_search id as the fishing-ground layout.
 * Here, though, it must be a ClearEditText, so that id yields a different view type depending on
 * which layout was inflated.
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
import com.dranerio.telrolio.view.ClearEditText;

public final class ActivityChooseFishingGroundSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final RecyclerView rlvGroundSearch;

  private ActivityChooseFishingGroundSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull RecyclerView rlvGroundSearch) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.rlvGroundSearch = rlvGroundSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFishingGroundSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFishingGroundSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to the addView below, so the
    // method returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_choose_fishing_ground_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFishingGroundSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_common_search;
      // This lookup runs before rlv_ground_search, so if both are absent the error names
      // et_common_search.
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.rlv_ground_search;
      RecyclerView rlvGroundSearch = rootView.findViewById(id);
      if (rlvGroundSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityChooseFishingGroundSearchBinding((LinearLayout) rootView, etCommonSearch,
          rlvGroundSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
