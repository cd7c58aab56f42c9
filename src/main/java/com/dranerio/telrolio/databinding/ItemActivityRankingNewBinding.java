/*
 * Binds the item_activity_ranking_new layout, a CardView root holding four ImageView views (type,
 * catch, header, like) and four TextView views (content, like count, ranking name, social title).
 * inflate builds the tree and returns whatever bind returns. bind checks the eight ids one by one
 * and constructs the binding only if all are present. The fields and the root all come from the
 * same view tree, and getRoot gives back that CardView.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemActivityRankingNewBinding implements ViewBinding {
  /**
   * The root is typed CardView, so callers of getRoot need no cast, and bind rejects any tree
   * whose root is another class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItemType;

  @NonNull
  public final ImageView imgRankingCatch;

  @NonNull
  public final ImageView imgRankingHeader;

  @NonNull
  public final ImageView imgRankingLike;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvSocialTitle;

  /**
   * Parameter order matches the lookups in bind, images first and then texts. Swapping two
   * arguments of the same type would still compile but bind the wrong views.
   */
  private ItemActivityRankingNewBinding(@NonNull CardView rootView,
      @NonNull ImageView imgItemType, @NonNull ImageView imgRankingCatch,
      @NonNull ImageView imgRankingHeader, @NonNull ImageView imgRankingLike,
      @NonNull TextView tvItemContent, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvRankingName, @NonNull TextView tvSocialTitle) {
    this.rootView = rootView;
    this.imgItemType = imgItemType;
    this.imgRankingCatch = imgRankingCatch;
    this.imgRankingHeader = imgRankingHeader;
    this.imgRankingLike = imgRankingLike;
    this.tvItemContent = tvItemContent;
    this.tvLikeNumber = tvLikeNumber;
    this.tvRankingName = tvRankingName;
    this.tvSocialTitle = tvSocialTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRankingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRankingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done next by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_activity_ranking_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRankingNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_item_type;
      ImageView imgItemType = (ImageView) rootView.findViewById(id);
      if (imgItemType == null) {
        break missingId;
      }

      id = R.id.img_ranking_catch;
      ImageView imgRankingCatch = (ImageView) rootView.findViewById(id);
      if (imgRankingCatch == null) {
        break missingId;
      }

      id = R.id.img_ranking_header;
      ImageView imgRankingHeader = (ImageView) rootView.findViewById(id);
      if (imgRankingHeader == null) {
        break missingId;
      }

      id = R.id.img_ranking_like;
      // Each cast throws ClassCastException if the layout puts a different view class under the
      // id, unlike the NullPointerException thrown for a missing id.
      ImageView imgRankingLike = (ImageView) rootView.findViewById(id);
      if (imgRankingLike == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = (TextView) rootView.findViewById(id);
      if (tvItemContent == null) {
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

      id = R.id.tv_social_title;
      TextView tvSocialTitle = (TextView) rootView.findViewById(id);
      if (tvSocialTitle == null) {
        break missingId;
      }

      // All eight lookups succeed before the root is cast, so a wrong root type shows up as
      // ClassCastException only after the children are checked.
      return new ItemActivityRankingNewBinding((CardView) rootView, imgItemType, imgRankingCatch,
          imgRankingHeader, imgRankingLike, tvItemContent, tvLikeNumber, tvRankingName,
          tvSocialTitle);
    }
    // With eight lookups, a card lacking img_ranking_like and tv_like_number reports
    // img_ranking_like, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
