/*
 * Gives typed access to item_choose_spot_score: a LinearLayout root holding a RatingBar and five
 * TextViews. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * the six children by id in a fixed order and builds the binding only after all of them are found.
 * The first missing child stops the lookups and causes an error naming its id, so an existing
 * binding never has a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemChooseSpotScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSpotScore;

  /**
   * The constructor is private, so only bind creates instances, and only after each of the six
   * lookups has returned a view.
   */
  private ItemChooseSpotScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView tvCancel, @NonNull TextView tvDescription,
      @NonNull TextView tvLocation, @NonNull TextView tvSelect, @NonNull TextView tvSpotScore) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvSelect = tvSelect;
    this.tvSpotScore = tvSpotScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSpotScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSpotScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach set to false. Attaching happens
    // separately, so bind always sees the item's own root.
    View root = inflater.inflate(R.layout.item_choose_spot_score, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSpotScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The first id here is ratingBar, as written, unlike the underscore-style ids after it. The
      // order of these six checks decides the error: if tv_cancel and tv_spot_score are both
      // missing, tv_cancel is reported because it is checked first.
      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_spot_score;
      TextView tvSpotScore = rootView.findViewById(id);
      if (tvSpotScore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new ItemChooseSpotScoreBinding((LinearLayout) rootView, ratingBar, tvCancel,
          tvDescription, tvLocation, tvSelect, tvSpotScore);
    }
    // id holds whichever lookup failed last, and it is converted to its resource name so the
    // thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
