/*
 * Holds typed references to the ConstraintLayout root of the activity_feedback_detail layout and
 * nine child views: a RecyclerView, seven TextViews and a plain View. inflate builds the view tree
 * and passes it to bind, which can also wrap a tree that already exists. bind checks the IDs in a
 * fixed order inside one labelled block. The first missing ID skips the rest and reaches the
 * shared error path after the block, so a binding object always carries all nine views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeedbackPhoto;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackDeviceInfo;

  @NonNull
  public final TextView tvFeedbackReply;

  @NonNull
  public final TextView tvFeedbackReplyContent;

  @NonNull
  public final TextView tvFeedbackReplyTime;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final View viewDivider;

  /**
   * Private so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private ActivityFeedbackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeedbackPhoto, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackDeviceInfo, @NonNull TextView tvFeedbackReply,
      @NonNull TextView tvFeedbackReplyContent, @NonNull TextView tvFeedbackReplyTime,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackType, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvFeedbackPhoto = rvFeedbackPhoto;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackDeviceInfo = tvFeedbackDeviceInfo;
    this.tvFeedbackReply = tvFeedbackReply;
    this.tvFeedbackReplyContent = tvFeedbackReplyContent;
    this.tvFeedbackReplyTime = tvFeedbackReplyTime;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackType = tvFeedbackType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach flag stays false so the inflater
    // returns the layout root rather than the parent, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is declared outside the block so it still holds the failing ID after a break. For
    // example, if tv_feedback_reply is absent, id stays R.id.tv_feedback_reply and the four views
    // after it are never looked up.
    missingId: {
      id = R.id.rv_feedback_photo;
      RecyclerView rvFeedbackPhoto = rootView.findViewById(id);
      if (rvFeedbackPhoto == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = rootView.findViewById(id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_device_info;
      TextView tvFeedbackDeviceInfo = rootView.findViewById(id);
      if (tvFeedbackDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply;
      TextView tvFeedbackReply = rootView.findViewById(id);
      if (tvFeedbackReply == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply_content;
      TextView tvFeedbackReplyContent = rootView.findViewById(id);
      if (tvFeedbackReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply_time;
      TextView tvFeedbackReplyTime = rootView.findViewById(id);
      if (tvFeedbackReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = rootView.findViewById(id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = rootView.findViewById(id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is typed as a plain View, so a view of any type with this ID is accepted and
      // no cast can fail on this lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Returning here skips the
      // throw that follows the block.
      return new ActivityFeedbackDetailBinding((ConstraintLayout) rootView, rvFeedbackPhoto,
          tvFeedbackContent, tvFeedbackDeviceInfo, tvFeedbackReply, tvFeedbackReplyContent,
          tvFeedbackReplyTime, tvFeedbackTime, tvFeedbackType, viewDivider);
    }
    // Reached only through a break, because the block ends in a return and cannot fall through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
