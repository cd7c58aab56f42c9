/*
 * Binds the item_ranking_catch_detail layout into one object of final fields. That layout is a
 * RelativeLayout root holding a header frame, a scalable catch image, like and vip icons, several
 * text views and a plain View. Construction goes only through inflate or bind, and the private
 * constructor is reached only after bind has found all ten child views. The lookups run in a fixed
 * order, and the first absent id ends the search with a NullPointerException naming it, so a
 * partly filled binding is never returned.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemRankingCatchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ScaleImageView imgRankingCatch;

  @NonNull
  public final ImageView imgRankingHeader;

  @NonNull
  public final ImageView imgRankingLike;

  @NonNull
  public final ImageView imgRankingVip;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNumber;

  @NonNull
  public final TextView tvSocialTitle;

  /**
   * A plain View found under the id named view; only its presence is checked, and no subtype is
   * required.
   */
  @NonNull
  public final View view;

  private ItemRankingCatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ScaleImageView imgRankingCatch,
      @NonNull ImageView imgRankingHeader, @NonNull ImageView imgRankingLike,
      @NonNull ImageView imgRankingVip, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvRankingName, @NonNull TextView tvRankingNumber,
      @NonNull TextView tvSocialTitle, @NonNull View view) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.imgRankingCatch = imgRankingCatch;
    this.imgRankingHeader = imgRankingHeader;
    this.imgRankingLike = imgRankingLike;
    this.imgRankingVip = imgRankingVip;
    this.tvLikeNumber = tvLikeNumber;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
    this.tvSocialTitle = tvSocialTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, so adding it to a container shows every
    // view held in the fields.
    return rootView;
  }

  @NonNull
  public static ItemRankingCatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingCatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false flag makes the inflater return the
    // item's own root rather than the parent, and bind must receive that root to find the children
    // and cast it.
    View root = inflater.inflate(R.layout.item_ranking_catch_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as letting the inflater attach, but keeps
      // the returned root pointing at the item. A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingCatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = (FrameLayout) rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_ranking_catch;
      // The cast assumes the layout declares this id on a ScaleImageView or a subclass. Any other
      // widget type makes the cast throw ClassCastException before the null check runs.
      ScaleImageView imgRankingCatch = (ScaleImageView) rootView.findViewById(id);
      if (imgRankingCatch == null) {
        break missingId;
      }

      id = R.id.img_ranking_header;
      ImageView imgRankingHeader = (ImageView) rootView.findViewById(id);
      if (imgRankingHeader == null) {
        break missingId;
      }

      id = R.id.img_ranking_like;
      ImageView imgRankingLike = (ImageView) rootView.findViewById(id);
      if (imgRankingLike == null) {
        break missingId;
      }

      id = R.id.img_ranking_vip;
      ImageView imgRankingVip = (ImageView) rootView.findViewById(id);
      if (imgRankingVip == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = (TextView) rootView.findViewById(id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      TextView tvRankingName = (TextView) rootView.findViewById(id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = (TextView) rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      id = R.id.tv_social_title;
      TextView tvSocialTitle = (TextView) rootView.findViewById(id);
      if (tvSocialTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the passed view to be this layout's root. Binding a
      // different tree whose root is another type fails here even if all ten ids exist.
      return new ItemRankingCatchDetailBinding((RelativeLayout) rootView, flHeader, imgRankingCatch,
          imgRankingHeader, imgRankingLike, imgRankingVip, tvLikeNumber, tvRankingName,
          tvRankingNumber, tvSocialTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
