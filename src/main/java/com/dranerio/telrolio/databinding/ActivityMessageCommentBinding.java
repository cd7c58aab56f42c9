/*
 * Binds the activity_message_comment layout, a ConstraintLayout root holding a SmartRefreshLayout
 * and a RecyclerView, to typed fields. The inflate overloads create the layout and delegate to
 * bind, which verifies both children before it builds an instance, so a binding never exists with
 * a child missing.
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

public final class ActivityMessageCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final RecyclerView ryMessageComment;

  private ActivityMessageCommentBinding(@NonNull ConstraintLayout rootView,
      @Nullable SmartRefreshLayout refreshLayout, @Nullable RecyclerView ryMessageComment) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryMessageComment = ryMessageComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which keeps the return value as the inflated root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
    // Calling with true and a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves the block with id set to the failing lookup. If refreshLayout is absent,
    // ry_message_comment is never looked up and refreshLayout is the id reported.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_message_comment;
      RecyclerView ryMessageComment = rootView.findViewById(id);
      if (ryMessageComment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ActivityMessageCommentBinding((ConstraintLayout) rootView, refreshLayout,
          ryMessageComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
