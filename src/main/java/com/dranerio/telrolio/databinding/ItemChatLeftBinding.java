/*
 * Holds typed references to the item_chat_left layout: a RelativeLayout root with three
 * ImageViews, a nested RelativeLayout and six TextViews. inflate creates the tree and calls bind,
 * which resolves all ten views in declaration order. Only when every lookup succeeds is the
 * binding built; the first missing view stops the lookup and is named in a NullPointerException,
 * so callers never get a binding with a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatHeaderLeft;

  @NonNull
  public final ImageView imgChatVipLeft;

  @NonNull
  public final ImageView imgPostPhotoLeft;

  /**
   * A nested RelativeLayout found by id like the other children, not the root; callers can hide or
   * show it as one group.
   */
  @NonNull
  public final RelativeLayout rlPostInfoLeft;

  @NonNull
  public final TextView tvChatContentLeft;

  @NonNull
  public final TextView tvChatTimeLeft;

  @NonNull
  public final TextView tvPostInfo1Left;

  @NonNull
  public final TextView tvPostInfo2Left;

  @NonNull
  public final TextView tvPostNameLeft;

  @NonNull
  public final TextView tvPostNo;

  /**
   * Takes the views in the same order bind finds them; ten references after the root, every one
   * non-null by the time bind calls this.
   */
  private ItemChatLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChatHeaderLeft, @NonNull ImageView imgChatVipLeft,
      @NonNull ImageView imgPostPhotoLeft, @NonNull RelativeLayout rlPostInfoLeft,
      @NonNull TextView tvChatContentLeft, @NonNull TextView tvChatTimeLeft,
      @NonNull TextView tvPostInfo1Left, @NonNull TextView tvPostInfo2Left,
      @NonNull TextView tvPostNameLeft, @NonNull TextView tvPostNo) {
    this.rootView = rootView;
    this.imgChatHeaderLeft = imgChatHeaderLeft;
    this.imgChatVipLeft = imgChatVipLeft;
    this.imgPostPhotoLeft = imgPostPhotoLeft;
    this.rlPostInfoLeft = rlPostInfoLeft;
    this.tvChatContentLeft = tvChatContentLeft;
    this.tvChatTimeLeft = tvChatTimeLeft;
    this.tvPostInfo1Left = tvPostInfo1Left;
    this.tvPostInfo2Left = tvPostInfo2Left;
    this.tvPostNameLeft = tvPostNameLeft;
    this.tvPostNo = tvPostNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against until the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply; false prevents attaching, which the
    // addView below does only on request and which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup in progress. For example, if the first six views
    // resolve but tv_post_info_1_left does not, the break leaves id equal to
    // R.id.tv_post_info_1_left, which is the name reported.
    missingId: {
      id = R.id.img_chat_header_left;
      ImageView imgChatHeaderLeft = rootView.findViewById(id);
      if (imgChatHeaderLeft == null) {
        break missingId;
      }

      id = R.id.img_chat_vip_left;
      ImageView imgChatVipLeft = rootView.findViewById(id);
      if (imgChatVipLeft == null) {
        break missingId;
      }

      id = R.id.img_post_photo_left;
      ImageView imgPostPhotoLeft = rootView.findViewById(id);
      if (imgPostPhotoLeft == null) {
        break missingId;
      }

      // Typed as RelativeLayout, so the view with this id must be a RelativeLayout for the
      // assignment to succeed.
      id = R.id.rl_post_info_left;
      RelativeLayout rlPostInfoLeft = rootView.findViewById(id);
      if (rlPostInfoLeft == null) {
        break missingId;
      }

      id = R.id.tv_chat_content_left;
      TextView tvChatContentLeft = rootView.findViewById(id);
      if (tvChatContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_chat_time_left;
      TextView tvChatTimeLeft = rootView.findViewById(id);
      if (tvChatTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_post_info_1_left;
      TextView tvPostInfo1Left = rootView.findViewById(id);
      if (tvPostInfo1Left == null) {
        break missingId;
      }

      id = R.id.tv_post_info_2_left;
      TextView tvPostInfo2Left = rootView.findViewById(id);
      if (tvPostInfo2Left == null) {
        break missingId;
      }

      id = R.id.tv_post_name_left;
      TextView tvPostNameLeft = rootView.findViewById(id);
      if (tvPostNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_post_no;
      TextView tvPostNo = rootView.findViewById(id);
      if (tvPostNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root element must be one; the
      // arguments follow the constructor's parameter order.
      return new ItemChatLeftBinding((RelativeLayout) rootView, imgChatHeaderLeft, imgChatVipLeft,
          imgPostPhotoLeft, rlPostInfoLeft, tvChatContentLeft, tvChatTimeLeft, tvPostInfo1Left,
          tvPostInfo2Left, tvPostNameLeft, tvPostNo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
