/*
 * Binds a LinearLayout row holding a medal image and a medal name text, exposing both as typed
 * fields. Either inflate overload builds the tree and forwards to bind. bind looks up the two
 * children in a fixed order and keeps the last tried ID in id, so a failed lookup reports exactly
 * the view that was absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemHeadMedalHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedalImage;

  @NonNull
  public final TextView tvMedalName;

  private ItemHeadMedalHBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMedalImage,
      @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.imgMedalImage = imgMedalImage;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadMedalHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadMedalHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root here, keeps the return value bound to the
    // new root rather than the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_head_medal_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadMedalHBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_medal_image;
      ImageView imgMedalImage = rootView.findViewById(id);
      if (imgMedalImage == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after both lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-ID message.
      return new ItemHeadMedalHBinding((LinearLayout) rootView, imgMedalImage, tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
