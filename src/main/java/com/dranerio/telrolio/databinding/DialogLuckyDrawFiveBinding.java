/*
 * Holds typed references into the dialog_lucky_draw_five layout, including five prize images
 * numbered 0 to 4. Both inflate overloads end in bind, which resolves eleven required ids under
 * the root in a fixed order. It stops at the first miss and reports that id's resource name in a
 * NullPointerException. The content field is the root view itself, cast to RelativeLayout, so it
 * and getRoot() share one object. All fields are final, and all are public apart from the root,
 * which is exposed through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogLuckyDrawFiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgClose;

  /**
   * The five imgPrize fields are separate views with ids img_prize_0 to img_prize_4. Each is
   * required, so a layout with fewer than five fails in bind.
   */
  @NonNull
  public final ImageView imgPrize0;

  @NonNull
  public final ImageView imgPrize1;

  @NonNull
  public final ImageView imgPrize2;

  @NonNull
  public final ImageView imgPrize3;

  @NonNull
  public final ImageView imgPrize4;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFindCoupons;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvShare;

  private DialogLuckyDrawFiveBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
      @NonNull RelativeLayout content, @NonNull ImageView imgClose,
      @NonNull ImageView imgPrize0, @NonNull ImageView imgPrize1, @NonNull ImageView imgPrize2,
      @NonNull ImageView imgPrize3, @NonNull ImageView imgPrize4, @NonNull TextView tvContent,
      @NonNull TextView tvFindCoupons, @NonNull TextView tvName, @NonNull MyTextView tvShare) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.content = content;
    this.imgClose = imgClose;
    this.imgPrize0 = imgPrize0;
    this.imgPrize1 = imgPrize1;
    this.imgPrize2 = imgPrize2;
    this.imgPrize3 = imgPrize3;
    this.imgPrize4 = imgPrize4;
    this.tvContent = tvContent;
    this.tvFindCoupons = tvFindCoupons;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the returned root gets no
    // layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_draw_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawFiveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, if img_prize_3 is missing, the block
    // breaks with id equal to R.id.img_prize_3, and that is the name in the exception, even though
    // img_prize_0 to img_prize_2 were found.
    missingId: {
      id = R.id.cd_view;
      CardView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      // content is the root cast, not a lookup, so no id check guards it. A root that is not a
      // RelativeLayout throws a ClassCastException here, after cd_view was found.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_prize_0;
      ImageView imgPrize0 = rootView.findViewById(id);
      if (imgPrize0 == null) {
        break missingId;
      }

      id = R.id.img_prize_1;
      ImageView imgPrize1 = rootView.findViewById(id);
      if (imgPrize1 == null) {
        break missingId;
      }

      id = R.id.img_prize_2;
      ImageView imgPrize2 = rootView.findViewById(id);
      if (imgPrize2 == null) {
        break missingId;
      }

      id = R.id.img_prize_3;
      ImageView imgPrize3 = rootView.findViewById(id);
      if (imgPrize3 == null) {
        break missingId;
      }

      id = R.id.img_prize_4;
      ImageView imgPrize4 = rootView.findViewById(id);
      if (imgPrize4 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_find_coupons;
      TextView tvFindCoupons = rootView.findViewById(id);
      if (tvFindCoupons == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // The generic findViewById infers MyTextView from the variable, so the view with id tv_share
      // must be of that type.
      MyTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new DialogLuckyDrawFiveBinding((RelativeLayout) rootView, cdView, content, imgClose,
          imgPrize0, imgPrize1, imgPrize2, imgPrize3, imgPrize4, tvContent, tvFindCoupons, tvName,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
