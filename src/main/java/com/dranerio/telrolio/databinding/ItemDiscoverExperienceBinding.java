/*
 * Inflates the item_discover_experience layout and keeps typed references to seven of its views
 * under a RelativeLayout root: a ScaleImageView, a plain ImageView, and five text views. Both
 * inflate overloads lead to bind. bind looks up each id in field order, jumps to the throw at the
 * first absent one, and reports its resource name. Otherwise it passes every view, with the root
 * cast to RelativeLayout, to the private constructor. getRoot exposes that root so the caller can
 * display or attach it.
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

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemDiscoverExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under img_discover_experience_photo must be ScaleImageView or a subclass. Any other
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final ScaleImageView imgDiscoverExperiencePhoto;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under img_header is accepted.
   */
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvDiscoverExperienceAuthor;

  @NonNull
  public final TextView tvDiscoverExperienceTitle;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewNumber;

  private ItemDiscoverExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleImageView imgDiscoverExperiencePhoto, @NonNull ImageView imgHeader,
      @NonNull TextView tvDiscoverExperienceAuthor, @NonNull TextView tvDiscoverExperienceTitle,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvTime, @NonNull TextView tvViewNumber) {
    this.rootView = rootView;
    this.imgDiscoverExperiencePhoto = imgDiscoverExperiencePhoto;
    this.imgHeader = imgHeader;
    this.tvDiscoverExperienceAuthor = tvDiscoverExperienceAuthor;
    this.tvDiscoverExperienceTitle = tvDiscoverExperienceTitle;
    this.tvLikeNumber = tvLikeNumber;
    this.tvTime = tvTime;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment. The root's
    // layout attributes then go unapplied until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment off gives the root proper layout params for that
    // container, yet still returns the inflated root itself for bind.
    View root = inflater.inflate(R.layout.item_discover_experience, parent, false);
    // Requires a non-null parent. addView on a null parent throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run photo, header, author, title, like count, time, view count. If tv_like_number
    // and tv_view_number are both absent, the exit happens at tv_like_number, the fifth lookup,
    // and that is the id reported.
    missingId: {
      id = R.id.img_discover_experience_photo;
      ScaleImageView imgDiscoverExperiencePhoto = rootView.findViewById(id);
      if (imgDiscoverExperiencePhoto == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_discover_experience_author;
      TextView tvDiscoverExperienceAuthor = rootView.findViewById(id);
      if (tvDiscoverExperienceAuthor == null) {
        break missingId;
      }

      id = R.id.tv_discover_experience_title;
      TextView tvDiscoverExperienceTitle = rootView.findViewById(id);
      if (tvDiscoverExperienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = rootView.findViewById(id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      TextView tvViewNumber = rootView.findViewById(id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. The RelativeLayout cast throws
      // ClassCastException if the layout's root is another class.
      return new ItemDiscoverExperienceBinding((RelativeLayout) rootView,
          imgDiscoverExperiencePhoto, imgHeader, tvDiscoverExperienceAuthor,
          tvDiscoverExperienceTitle, tvLikeNumber, tvTime, tvViewNumber);
    }
    // The failing id is turned into its full resource name so the message identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
