/*
 * Binds the item_ranking_spot_detail layout under a FrameLayout root. It holds the same header,
 * catch image, like, vip and text views as the catch detail item, plus a center image, a rating
 * bar, a spot point container and spot catch and score texts. All fifteen children are looked up
 * by id inside bind in field order, and the private constructor is reached only when every one is
 * present. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the row.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemRankingSpotDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ScaleImageView imgRankingCatch;

  @NonNull
  public final ImageView imgRankingHeader;

  @NonNull
  public final ImageView imgRankingLike;

  @NonNull
  public final ImageView imgRankingVip;

  /**
   * The RatingBar is returned as found; its star count and step come from the layout, not from
   * this class.
   */
  @NonNull
  public final RatingBar ratingSpot;

  /**
   * Typed as RelativeLayout, so the id must sit on that widget or a subclass, or the cast in bind
   * fails.
   */
  @NonNull
  public final RelativeLayout rlSpotPoint;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNumber;

  @NonNull
  public final TextView tvSocialTitle;

  @NonNull
  public final TextView tvSpotCatch;

  @NonNull
  public final TextView tvSpotScore;

  @NonNull
  public final View view;

  private ItemRankingSpotDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView imgCenter,
      @NonNull ScaleImageView imgRankingCatch, @NonNull ImageView imgRankingHeader,
      @NonNull ImageView imgRankingLike, @NonNull ImageView imgRankingVip,
      @NonNull RatingBar ratingSpot, @NonNull RelativeLayout rlSpotPoint,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvRankingName,
      @NonNull TextView tvRankingNumber, @NonNull TextView tvSocialTitle,
      @NonNull TextView tvSpotCatch, @NonNull TextView tvSpotScore, @NonNull View view) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.imgCenter = imgCenter;
    this.imgRankingCatch = imgRankingCatch;
    this.imgRankingHeader = imgRankingHeader;
    this.imgRankingLike = imgRankingLike;
    this.imgRankingVip = imgRankingVip;
    this.ratingSpot = ratingSpot;
    this.rlSpotPoint = rlSpotPoint;
    this.tvLikeNumber = tvLikeNumber;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
    this.tvSocialTitle = tvSocialTitle;
    this.tvSpotCatch = tvSpotCatch;
    this.tvSpotScore = tvSpotScore;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the inflater's return value as the FrameLayout root
    // rather than the parent, which the cast at the end of bind needs.
    View root = inflater.inflate(R.layout.item_ranking_spot_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, so attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingSpotDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = (FrameLayout) rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = (ImageView) rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_ranking_catch;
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

      // If the layout places rating_spot on a widget other than a RatingBar, this cast throws
      // ClassCastException instead of the missing-view message.
      id = R.id.rating_spot;
      RatingBar ratingSpot = (RatingBar) rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.rl_spot_point;
      RelativeLayout rlSpotPoint = (RelativeLayout) rootView.findViewById(id);
      if (rlSpotPoint == null) {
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

      id = R.id.tv_spot_catch;
      TextView tvSpotCatch = (TextView) rootView.findViewById(id);
      if (tvSpotCatch == null) {
        break missingId;
      }

      id = R.id.tv_spot_score;
      TextView tvSpotScore = (TextView) rootView.findViewById(id);
      if (tvSpotScore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The argument order must match the
      // constructor parameters, because several share the TextView and ImageView types and a swap
      // would still compile.
      return new ItemRankingSpotDetailBinding((FrameLayout) rootView, flHeader, imgCenter,
          imgRankingCatch, imgRankingHeader, imgRankingLike, imgRankingVip, ratingSpot,
          rlSpotPoint, tvLikeNumber, tvRankingName, tvRankingNumber, tvSocialTitle, tvSpotCatch,
          tvSpotScore, view);
    }
    // id holds the last id assigned before the break. For example, with tv_spot_catch absent the
    // message names tv_spot_catch even if tv_spot_score and view are also absent, since those were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
