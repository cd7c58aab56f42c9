/*
 * Gives typed access to item_child_comment: its LinearLayout root and one
 * QMUISpanTouchFixTextView. The inflate overloads create the layout and pass its root to bind.
 * bind finds the text view by id and throws an error naming the id if it cannot find it, so
 * callers always get a complete binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.telrolio.R;

public final class ItemChildCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUISpanTouchFixTextView tvChildComment;

  private ItemChildCommentBinding(@NonNull LinearLayout rootView,
      @NonNull QMUISpanTouchFixTextView tvChildComment) {
    this.rootView = rootView;
    this.tvChildComment = tvChildComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can work out layout params. Attaching happens
    // below, when asked for, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.item_child_comment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_child_comment;
      QMUISpanTouchFixTextView tvChildComment = rootView.findViewById(id);
      if (tvChildComment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even though the text view was found.
      return new ItemChildCommentBinding((LinearLayout) rootView, tvChildComment);
    }
    // When the lookup fails, id still holds tv_child_comment, and getResourceName turns it into a
    // readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
