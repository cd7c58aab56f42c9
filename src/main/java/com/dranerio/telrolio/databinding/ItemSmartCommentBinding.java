/*
 * Gives typed access to the item_smart_comment layout, a LinearLayout holding a header image, a
 * name text and a content text. inflate creates the tree and hands it to bind, and bind can also
 * wrap a view inflated elsewhere. Lookups go header, then content, then name. The first null
 * result ends binding with a NullPointerException naming its id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSmartCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCommentHeader;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  /**
   * The constructor takes content before name. Both are TextViews, so swapping these arguments
   * would still compile but would wire the wrong views.
   */
  private ItemSmartCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCommentHeader, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName) {
    this.rootView = rootView;
    this.imgCommentHeader = imgCommentHeader;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the item root. Adding it to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCommentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.img_comment_header;
      ImageView imgCommentHeader = rootView.findViewById(id);
      if (imgCommentHeader == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSmartCommentBinding((LinearLayout) rootView, imgCommentHeader,
          tvCommentContent, tvCommentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
