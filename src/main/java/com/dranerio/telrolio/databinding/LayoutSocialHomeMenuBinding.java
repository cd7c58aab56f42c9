/*
 * Binds the social-home-menu layout: a LinearLayout root holding a plain indicator View, a
 * RelativeLayout and a RecyclerView. bind looks up the three children by id in order and builds
 * the binding only when all are found, so callers can use the fields without null checks.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class LayoutSocialHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mIndicatorView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  private LayoutSocialHomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull View mIndicatorView, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.mIndicatorView = mIndicatorView;
    this.parentLayout = parentLayout;
    this.topicRecyclerView = topicRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. parent, if given, only supplies layout params, and a
    // true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_social_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIndicatorView;
      // The field is typed as View, so whatever widget carries mIndicatorView passes. Only a
      // missing id fails.
      View mIndicatorView = rootView.findViewById(id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.topicRecyclerView;
      // This binding sets no adapter or layout manager on the RecyclerView.
      RecyclerView topicRecyclerView = rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      return new LayoutSocialHomeMenuBinding((LinearLayout) rootView, mIndicatorView, parentLayout,
          topicRecyclerView);
    }
    // id holds the lookup that failed. For example, if parent_layout is missing, mIndicatorView
    // was already found and the message names parent_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
