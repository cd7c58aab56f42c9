/*
 * Inflates the item_discover_activity layout and keeps typed references to thirteen of its
 * descendants under a RelativeLayout root. These mix platform widgets, CardView, and custom views
 * from the app's own packages. Both inflate overloads lead to bind. bind looks each id up in field
 * order, leaves the labelled block at the first lookup that returns null, and throws with that
 * id's resource name. If every lookup succeeds, it constructs the holder, and getRoot returns the
 * root for display.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CountDownView;

public final class ItemDiscoverActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this from the view found under cardView. A view of another class under that id
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The view found under cdv_activity_time must be the app's CountDownView class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CountDownView cdvActivityTime;

  /**
   * Like the other custom-typed fields, this only works if the layout declares ScaleImageView
   * under img_item_activity_photo.
   */
  @NonNull
  public final ScaleImageView imgItemActivityPhoto;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llRatingBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvItemActivityDate;

  @NonNull
  public final TextView tvItemActivityFish;

  @NonNull
  public final TextView tvItemActivityName;

  /**
   * Held as MyTextView rather than TextView, so the view under tv_item_activity_type must be that
   * class or a subclass.
   */
  @NonNull
  public final MyTextView tvItemActivityType;

  @NonNull
  public final TextView tvItemRatingBarComment;

  @NonNull
  public final TextView tvItemRatingBarScore;

  @NonNull
  public final TextView tvNoScore;

  private ItemDiscoverActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CountDownView cdvActivityTime,
      @NonNull ScaleImageView imgItemActivityPhoto, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llRatingBar, @NonNull RatingBar ratingBar,
      @NonNull TextView tvItemActivityDate, @NonNull TextView tvItemActivityFish,
      @NonNull TextView tvItemActivityName, @NonNull MyTextView tvItemActivityType,
      @NonNull TextView tvItemRatingBarComment, @NonNull TextView tvItemRatingBarScore,
      @NonNull TextView tvNoScore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cdvActivityTime = cdvActivityTime;
    this.imgItemActivityPhoto = imgItemActivityPhoto;
    this.llCountdown = llCountdown;
    this.llRatingBar = llRatingBar;
    this.ratingBar = ratingBar;
    this.tvItemActivityDate = tvItemActivityDate;
    this.tvItemActivityFish = tvItemActivityFish;
    this.tvItemActivityName = tvItemActivityName;
    this.tvItemActivityType = tvItemActivityType;
    this.tvItemRatingBarComment = tvItemRatingBarComment;
    this.tvItemRatingBarScore = tvItemRatingBarScore;
    this.tvNoScore = tvNoScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params from any container. The three-argument
    // form should be preferred whenever a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so the returned view is the inflated root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.item_discover_activity, parent, false);
    // Attaching is done by hand and needs a non-null parent. A null parent with attachToParent set
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Thirteen lookups run from cardView to tv_no_score. If ratingBar and tv_no_score are both
    // missing, the block exits at ratingBar, the sixth lookup, and the later seven are never
    // tried. The exception then names ratingBar's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cdv_activity_time;
      CountDownView cdvActivityTime = rootView.findViewById(id);
      if (cdvActivityTime == null) {
        break missingId;
      }

      id = R.id.img_item_activity_photo;
      ScaleImageView imgItemActivityPhoto = rootView.findViewById(id);
      if (imgItemActivityPhoto == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_ratingBar;
      LinearLayout llRatingBar = rootView.findViewById(id);
      if (llRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_date;
      TextView tvItemActivityDate = rootView.findViewById(id);
      if (tvItemActivityDate == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_fish;
      TextView tvItemActivityFish = rootView.findViewById(id);
      if (tvItemActivityFish == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_name;
      TextView tvItemActivityName = rootView.findViewById(id);
      if (tvItemActivityName == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_type;
      MyTextView tvItemActivityType = rootView.findViewById(id);
      if (tvItemActivityType == null) {
        break missingId;
      }

      id = R.id.tv_item_ratingBar_comment;
      TextView tvItemRatingBarComment = rootView.findViewById(id);
      if (tvItemRatingBarComment == null) {
        break missingId;
      }

      id = R.id.tv_item_ratingBar_score;
      TextView tvItemRatingBarScore = rootView.findViewById(id);
      if (tvItemRatingBarScore == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = rootView.findViewById(id);
      if (tvNoScore == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order. The
      // RelativeLayout cast fails with ClassCastException if the layout's top view has another
      // class.
      return new ItemDiscoverActivityBinding((RelativeLayout) rootView, cardView, cdvActivityTime,
          imgItemActivityPhoto, llCountdown, llRatingBar, ratingBar, tvItemActivityDate,
          tvItemActivityFish, tvItemActivityName, tvItemActivityType, tvItemRatingBarComment,
          tvItemRatingBarScore, tvNoScore);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the message shows
    // a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
