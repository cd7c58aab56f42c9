/*
 * Binds the share_item_img layout to public fields: a RelativeLayout root holding three
 * ImageViews, three TextViews and a LinearLayout. Both inflate overloads create the tree and then
 * call bind. bind needs all seven child ids to resolve and throws before any holder exists if one
 * is absent. A returned holder therefore always has every field set, and the fields never change
 * afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ShareItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the holder.
   */
  private ShareItemImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCenter,
      @NonNull ImageView imgHeader, @NonNull ImageView imgShare,
      @NonNull LinearLayout rlDialog, @NonNull TextView tvContent, @NonNull TextView tvImgName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgHeader = imgHeader;
    this.imgShare = imgShare;
    this.rlDialog = rlDialog;
    this.tvContent = tvContent;
    this.tvImgName = tvImgName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because the addView below does the attaching. If the inflater also
    // attached, the same view would be added to parent twice.
    View root = inflater.inflate(R.layout.share_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // Lookups run in field order and stop at that first miss, so later views are never searched.
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      LinearLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_img_name;
      TextView tvImgName = rootView.findViewById(id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // RelativeLayout.
      return new ShareItemImgBinding((RelativeLayout) rootView, imgCenter, imgHeader, imgShare,
          rlDialog, tvContent, tvImgName, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // header image is reported by its img_header name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
