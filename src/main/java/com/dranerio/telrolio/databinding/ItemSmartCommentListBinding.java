/*
 * Gives typed access to the item_smart_comment_list layout: three images (drone, header, header
 * vip) and four texts (fish blue, fish gray, name, time) under a RelativeLayout root. Both inflate
 * overloads inflate the layout and go through bind, the one place where children are looked up.
 * bind checks the seven ids one by one and throws a NullPointerException naming the first that is
 * missing, so it never returns a partly filled binding.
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

public final class ItemSmartCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSmartCommentDrone;

  @NonNull
  public final ImageView imgSmartCommentHeader;

  @NonNull
  public final ImageView imgSmartCommentHeaderVip;

  @NonNull
  public final TextView tvSmartCommentFishBlue;

  @NonNull
  public final TextView tvSmartCommentFishGray;

  @NonNull
  public final TextView tvSmartCommentName;

  @NonNull
  public final TextView tvSmartCommentTime;

  /**
   * Three ImageViews come first, then four TextViews. Arguments of the same type can be swapped
   * without a compile error, so bind must pass them in exactly this order.
   */
  private ItemSmartCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSmartCommentDrone, @NonNull ImageView imgSmartCommentHeader,
      @NonNull ImageView imgSmartCommentHeaderVip, @NonNull TextView tvSmartCommentFishBlue,
      @NonNull TextView tvSmartCommentFishGray, @NonNull TextView tvSmartCommentName,
      @NonNull TextView tvSmartCommentTime) {
    this.rootView = rootView;
    this.imgSmartCommentDrone = imgSmartCommentDrone;
    this.imgSmartCommentHeader = imgSmartCommentHeader;
    this.imgSmartCommentHeaderVip = imgSmartCommentHeaderVip;
    this.tvSmartCommentFishBlue = tvSmartCommentFishBlue;
    this.tvSmartCommentFishGray = tvSmartCommentFishGray;
    this.tvSmartCommentName = tvSmartCommentName;
    this.tvSmartCommentTime = tvSmartCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the manual addView below attaches the item when
    // asked. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_smart_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the constructor, images first and then texts. id always holds the id
    // most recently tried.
    missingId: {
      id = R.id.img_smart_comment_drone;
      ImageView imgSmartCommentDrone = rootView.findViewById(id);
      if (imgSmartCommentDrone == null) {
        break missingId;
      }

      id = R.id.img_smart_comment_header;
      ImageView imgSmartCommentHeader = rootView.findViewById(id);
      if (imgSmartCommentHeader == null) {
        break missingId;
      }

      id = R.id.img_smart_comment_header_vip;
      ImageView imgSmartCommentHeaderVip = rootView.findViewById(id);
      if (imgSmartCommentHeaderVip == null) {
        break missingId;
      }

      id = R.id.tv_smart_comment_fish_blue;
      TextView tvSmartCommentFishBlue = rootView.findViewById(id);
      if (tvSmartCommentFishBlue == null) {
        break missingId;
      }

      id = R.id.tv_smart_comment_fish_gray;
      TextView tvSmartCommentFishGray = rootView.findViewById(id);
      if (tvSmartCommentFishGray == null) {
        break missingId;
      }

      id = R.id.tv_smart_comment_name;
      TextView tvSmartCommentName = rootView.findViewById(id);
      if (tvSmartCommentName == null) {
        break missingId;
      }

      id = R.id.tv_smart_comment_time;
      TextView tvSmartCommentTime = rootView.findViewById(id);
      if (tvSmartCommentTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemSmartCommentListBinding((RelativeLayout) rootView, imgSmartCommentDrone,
          imgSmartCommentHeader, imgSmartCommentHeaderVip, tvSmartCommentFishBlue,
          tvSmartCommentFishGray, tvSmartCommentName, tvSmartCommentTime);
    }
    // For example, a layout lacking only tv_smart_comment_time passes six lookups and reaches here
    // with id equal to R.id.tv_smart_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
