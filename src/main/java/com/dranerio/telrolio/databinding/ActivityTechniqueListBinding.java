/*
 * Binds the technique-list layout, whose root is a ConstraintLayout holding a SmartRefreshLayout
 * and a RecyclerView. Inflation always leads into bind, which looks up both ids in order. It
 * either builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityTechniqueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryDiscoverTechnique;

  private ActivityTechniqueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryDiscoverTechnique) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryDiscoverTechnique = ryDiscoverTechnique;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ActivityTechniqueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechniqueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, which keeps the return value the layout root;
    // the flag only decides the addView call below.
    View root = inflater.inflate(R.layout.activity_technique_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechniqueListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // refreshLayout is checked first, so if both views are missing the error names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_discover_technique;
      RecyclerView ryDiscoverTechnique = rootView.findViewById(id);
      if (ryDiscoverTechnique == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even though
      // both children were found.
      return new ActivityTechniqueListBinding((ConstraintLayout) rootView, refreshLayout,
          ryDiscoverTechnique);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
