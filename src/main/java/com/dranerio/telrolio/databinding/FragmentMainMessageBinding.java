/*
 * Wraps the fragment_main_message layout as one object holding the LinearLayout root plus four
 * MessageView items, a SmartRefreshLayout, a RecyclerView and a NestedScrollView. Either inflate
 * method builds the tree and passes it to bind, which looks up all seven children by id under the
 * root and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding has no null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MessageView;

public final class FragmentMainMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView mvComment;

  @NonNull
  public final MessageView mvLike;

  @NonNull
  public final MessageView mvNotification;

  @NonNull
  public final MessageView mvReplay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryMessageList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, with every view already checked non-null; the fields keep the same view
   * objects found in the tree.
   */
  private FragmentMainMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MessageView mvComment, @NonNull MessageView mvLike,
      @NonNull MessageView mvNotification, @NonNull MessageView mvReplay,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryMessageList,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.mvComment = mvComment;
    this.mvLike = mvLike;
    this.mvNotification = mvNotification;
    this.mvReplay = mvReplay;
    this.refreshLayout = refreshLayout;
    this.ryMessageList = ryMessageList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a container for it
    // to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_message, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order; e.g. with mv_comment present and mv_like absent, id is R.id.mv_like
      // when the block is left, and later ids are never looked up.
      id = R.id.mv_comment;
      MessageView mvComment = rootView.findViewById(id);
      if (mvComment == null) {
        break missingId;
      }

      id = R.id.mv_like;
      MessageView mvLike = rootView.findViewById(id);
      if (mvLike == null) {
        break missingId;
      }

      id = R.id.mv_notification;
      MessageView mvNotification = rootView.findViewById(id);
      if (mvNotification == null) {
        break missingId;
      }

      id = R.id.mv_replay;
      MessageView mvReplay = rootView.findViewById(id);
      if (mvReplay == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_message_list;
      RecyclerView ryMessageList = rootView.findViewById(id);
      if (ryMessageList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new FragmentMainMessageBinding((LinearLayout) rootView, mvComment, mvLike,
          mvNotification, mvReplay, refreshLayout, ryMessageList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
