/*
 * Binds the custom_sign_in layout, whose root is a ConstraintLayout, to fields for three
 * ImageViews and three TextViews. Both inflate overloads inflate the layout and hand the tree to
 * bind. bind finds each child by id, stopping at the first one not found. The root is also exposed
 * as the public field flContent, so getRoot() and flContent return the same object.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class CustomSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView imgExp;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvPoint;

  private CustomSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContent, @NonNull ImageView imgExp, @NonNull ImageView imgGift,
      @NonNull ImageView imgPoint, @NonNull TextView tvDay, @NonNull TextView tvExp,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgExp = imgExp;
    this.imgGift = imgGift;
    this.imgPoint = imgPoint;
    this.tvDay = tvDay;
    this.tvExp = tvExp;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached. The caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The root cast comes first in this bind, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any child lookup runs.
      ConstraintLayout flContent = (ConstraintLayout) rootView;

      id = R.id.img_exp;
      // Each lookup assigns to a typed local, which casts the found view. A wrong view class under
      // this id throws ClassCastException instead of reaching the report below.
      ImageView imgExp = rootView.findViewById(id);
      if (imgExp == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The second cast repeats the one at the top and cannot fail here, because the root already
      // passed it.
      return new CustomSignInBinding((ConstraintLayout) rootView, flContent, imgExp, imgGift,
          imgPoint, tvDay, tvExp, tvPoint);
    }
    // id still holds the lookup that failed, for example R.id.tv_day when the first three images
    // exist but the day text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
