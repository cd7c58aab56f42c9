/*
 * Gives typed access to the item_social layout, a CardView root holding a close image and a banner
 * image. Either inflate overload delegates to bind, which finds both images by id or throws with
 * the resource name of the first missing one.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCloseBanner;

  @NonNull
  public final ImageView imgSocialBanner;

  private ItemSocialBinding(@NonNull CardView rootView, @NonNull ImageView imgCloseBanner,
      @NonNull ImageView imgSocialBanner) {
    this.rootView = rootView;
    this.imgCloseBanner = imgCloseBanner;
    this.imgSocialBanner = imgSocialBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-based layout params and returns the
    // card itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    int id;
    // The close image is checked before the banner, so if both are absent the message names
    // img_close_banner.
    missingId: {
      id = R.id.img_close_banner;
      ImageView imgCloseBanner = rootView.findViewById(id);
      if (imgCloseBanner == null) {
        break missingId;
      }

      id = R.id.img_social_banner;
      ImageView imgSocialBanner = rootView.findViewById(id);
      if (imgSocialBanner == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemSocialBinding((CardView) rootView, imgCloseBanner, imgSocialBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
