/*
 * Holds typed references to the views of the social_title layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by ID and stops with a NullPointerException naming the first one it cannot
 * find. Otherwise it wraps the root and the children in one instance with final fields. The root
 * must be a RelativeLayout, and the banner field is that same root.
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

public final class SocialTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSocialSearch;

  @NonNull
  public final ImageView imgSocialSign;

  @NonNull
  public final ImageView imgSocialSmart;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlBannar;

  @NonNull
  public final TextView tvSocialCity;

  private SocialTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSocialSearch,
      @NonNull ImageView imgSocialSign, @NonNull ImageView imgSocialSmart,
      @NonNull RelativeLayout rlBannar, @NonNull TextView tvSocialCity) {
    this.rootView = rootView;
    this.imgSocialSearch = imgSocialSearch;
    this.imgSocialSign = imgSocialSign;
    this.imgSocialSmart = imgSocialSmart;
    this.rlBannar = rlBannar;
    this.tvSocialCity = tvSocialCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still derive layout params from
    // it, while adding the view is left to attachToParent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.social_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id holds the
    // last ID tried, so the message names the view that was missing: a layout lacking
    // img_social_sign reports that name, after img_social_search was found.
    missingId: {
      id = R.id.img_social_search;
      ImageView imgSocialSearch = rootView.findViewById(id);
      if (imgSocialSearch == null) {
        break missingId;
      }

      id = R.id.img_social_sign;
      ImageView imgSocialSign = rootView.findViewById(id);
      if (imgSocialSign == null) {
        break missingId;
      }

      id = R.id.img_social_smart;
      ImageView imgSocialSmart = rootView.findViewById(id);
      if (imgSocialSmart == null) {
        break missingId;
      }

      RelativeLayout rlBannar = (RelativeLayout) rootView;

      id = R.id.tv_social_city;
      TextView tvSocialCity = rootView.findViewById(id);
      if (tvSocialCity == null) {
        break missingId;
      }

      return new SocialTitleBinding((RelativeLayout) rootView, imgSocialSearch, imgSocialSign,
          imgSocialSmart, rlBannar, tvSocialCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
