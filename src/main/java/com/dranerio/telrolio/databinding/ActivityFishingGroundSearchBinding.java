/*
 * Binds the activity_fishing_ground_search layout, a LinearLayout root, to typed fields. These are
 * a RecyclerView and a nested CommonSearchBinding for the included search bar. bind finds the
 * search bar's view, wraps it through CommonSearchBinding.bind, then finds the list. The inflate
 * overloads only create the tree and delegate to bind.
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

public final class ActivityFishingGroundSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View, so callers reach the search bar's own children
   * through it.
   */
  @NonNull
  public final CommonSearchBinding llSearch;

  @NonNull
  public final RecyclerView rlvGroundSearch;

  private ActivityFishingGroundSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchBinding llSearch, @NonNull RecyclerView rlvGroundSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rlvGroundSearch = rlvGroundSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingGroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingGroundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root. Attachment follows by hand only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fishing_ground_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishingGroundSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search;
      // Looked up as a plain View because it is only a container to hand on. Its typed children
      // are reached through the nested binding.
      View llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }
      // Called only after the null check, so CommonSearchBinding.bind never receives null from
      // here. Any failure inside it propagates out of this bind before rlv_ground_search is even
      // looked up.
      CommonSearchBinding binding_llSearch = CommonSearchBinding.bind(llSearch);

      id = R.id.rlv_ground_search;
      RecyclerView rlvGroundSearch = rootView.findViewById(id);
      if (rlvGroundSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFishingGroundSearchBinding((LinearLayout) rootView, binding_llSearch,
          rlvGroundSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
