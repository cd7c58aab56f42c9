/*
 * Binds the double comment layout, which has a ConstraintLayout root, a reply container, a
 * SmartRefreshLayout, a RecyclerView and a MyTextView. inflate always defers to bind. bind checks
 * each view in order and returns a fully populated holder or throws for the first id it cannot
 * find. Every field is therefore non-null once construction succeeds.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivityDoubleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryDoubleComment;

  @NonNull
  public final MyTextView tvComment;

  private ActivityDoubleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReply, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView ryDoubleComment, @NonNull MyTextView tvComment) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.refreshLayout = refreshLayout;
    this.ryDoubleComment = ryDoubleComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the same bind path runs whether or not a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_double_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup updates id before searching. If, say, refreshLayout is missing, the error
      // names R.id.refreshLayout, and the later lookups never run.
      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may be nested at any depth under
      // the root.
      id = R.id.ry_double_comment;
      RecyclerView ryDoubleComment = rootView.findViewById(id);
      if (ryDoubleComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      MyTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityDoubleCommentBinding((ConstraintLayout) rootView, llReply, refreshLayout,
          ryDoubleComment, tvComment);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
