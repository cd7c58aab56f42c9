/*
 * Turns the view_text_image layout into final fields: a RelativeLayout root holding a
 * ScaleImageView, a second ImageView and a TextView. inflate creates the tree, and bind looks the
 * three children up in order, throwing an exception for the first one missing.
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

public final class ViewTextImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom ScaleImageView, so bind throws ClassCastException if the layout puts
   * another class at img.
   */
  @NonNull
  public final ScaleImageView img;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView tvName;

  private ViewTextImageBinding(@NonNull RelativeLayout rootView, @NonNull ScaleImageView img,
      @NonNull ImageView imgClear, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.imgClear = imgClear;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching is done below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.view_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ScaleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass, and a non-RelativeLayout root
      // throws ClassCastException.
      return new ViewTextImageBinding((RelativeLayout) rootView, img, imgClear, tvName);
    }
    // If only img_clear is absent, id holds R.id.img_clear when the block is left, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
