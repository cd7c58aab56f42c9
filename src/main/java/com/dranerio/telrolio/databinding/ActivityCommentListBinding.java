/*
 * Binds the activity_comment_list layout, whose LinearLayout root holds a comment LinearLayout, a
 * SmartRefreshLayout, an EmptyRecyclerView and a MyTextView. inflate builds the view tree and
 * passes its root to bind. bind finds the four children by ID in a fixed order and either returns
 * a binding with every reference set or throws naming the first absent ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.EmptyRecyclerView;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyRecyclerView ryActivityComment;

  @NonNull
  public final MyTextView tvActivityListComment;

  private ActivityCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EmptyRecyclerView ryActivityComment, @NonNull MyTextView tvActivityListComment) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.refreshLayout = refreshLayout;
    this.ryActivityComment = ryActivityComment;
    this.tvActivityListComment = tvActivityListComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so inflate returns the new root, not the parent; attaching is done by
    // hand next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run ll_comment, refreshLayout, ry_activity_comment, then tv_activity_list_comment;
    // if the first two exist but ry_activity_comment does not, id holds that ID when the break
    // reaches the throw.
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_activity_comment;
      EmptyRecyclerView ryActivityComment = rootView.findViewById(id);
      if (ryActivityComment == null) {
        break missingId;
      }

      id = R.id.tv_activity_list_comment;
      MyTextView tvActivityListComment = rootView.findViewById(id);
      if (tvActivityListComment == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root itself is cast to LinearLayout
      // rather than looked up.
      return new ActivityCommentListBinding((LinearLayout) rootView, llComment, refreshLayout,
          ryActivityComment, tvActivityListComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
