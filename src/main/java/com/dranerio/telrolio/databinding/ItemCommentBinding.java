/*
 * Gives typed access to item_comment: a RelativeLayout root with four ImageViews, a LinearLayout,
 * a RecyclerView and five text views of three different types. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves all eleven children by id, one after another.
 * It builds the binding only when every lookup succeeds and otherwise throws an error naming the
 * first id that failed. The binding only finds and holds these views; it sets no adapter, text or
 * listeners, so callers must fill them in after binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCommentDrone;

  @NonNull
  public final ImageView imgCommentHeader;

  @NonNull
  public final ImageView imgCommentLike;

  @NonNull
  public final ImageView imgCommentVip;

  @NonNull
  public final LinearLayout llCommentMore;

  @NonNull
  public final RecyclerView rvChildComment;

  @NonNull
  public final QMUISpanTouchFixTextView tvCommentContent;

  @NonNull
  public final MyTextView tvCommentMore;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLikeNumber;

  private ItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCommentDrone, @NonNull ImageView imgCommentHeader,
      @NonNull ImageView imgCommentLike, @NonNull ImageView imgCommentVip,
      @NonNull LinearLayout llCommentMore, @NonNull RecyclerView rvChildComment,
      @NonNull QMUISpanTouchFixTextView tvCommentContent, @NonNull MyTextView tvCommentMore,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvLikeNumber) {
    this.rootView = rootView;
    this.imgCommentDrone = imgCommentDrone;
    this.imgCommentHeader = imgCommentHeader;
    this.imgCommentLike = imgCommentLike;
    this.imgCommentVip = imgCommentVip;
    this.llCommentMore = llCommentMore;
    this.rvChildComment = rvChildComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params while still returning the comment row's own root.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labeled block, which skips the
    // return below. The code after the block then turns that id into the error.
    missingId: {
      id = R.id.img_comment_drone;
      ImageView imgCommentDrone = rootView.findViewById(id);
      if (imgCommentDrone == null) {
        break missingId;
      }

      id = R.id.img_comment_header;
      ImageView imgCommentHeader = rootView.findViewById(id);
      if (imgCommentHeader == null) {
        break missingId;
      }

      id = R.id.img_comment_like;
      ImageView imgCommentLike = rootView.findViewById(id);
      if (imgCommentLike == null) {
        break missingId;
      }

      id = R.id.img_comment_vip;
      ImageView imgCommentVip = rootView.findViewById(id);
      if (imgCommentVip == null) {
        break missingId;
      }

      id = R.id.ll_comment_more;
      LinearLayout llCommentMore = rootView.findViewById(id);
      if (llCommentMore == null) {
        break missingId;
      }

      // The RecyclerView is only found here. It has no adapter or layout manager until the caller
      // gives it one.
      id = R.id.rv_child_comment;
      RecyclerView rvChildComment = rootView.findViewById(id);
      if (rvChildComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      QMUISpanTouchFixTextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      // tv_comment_more is a MyTextView. It is checked after the comment content and before the
      // name, so if tv_comment_more and tv_comment_name are both missing, the error names
      // tv_comment_more.
      id = R.id.tv_comment_more;
      MyTextView tvCommentMore = rootView.findViewById(id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = rootView.findViewById(id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // eleven children were found.
      return new ItemCommentBinding((RelativeLayout) rootView, imgCommentDrone, imgCommentHeader,
          imgCommentLike, imgCommentVip, llCommentMore, rvChildComment, tvCommentContent,
          tvCommentMore, tvCommentName, tvCommentTime, tvLikeNumber);
    }
    // getResourceName gives the failed id's full package:type/entry name, which is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
