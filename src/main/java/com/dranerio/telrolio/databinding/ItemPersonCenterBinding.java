/*
 * Binds a CardView-rooted layout to a TextView and three image views. The binding is created
 * either by inflating the layout or from an existing root through bind. bind looks each ID up in
 * turn and returns a binding only when all four views exist.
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

public final class ItemPersonCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view under img_blog is taken as a TextView, so the layout must hold a TextView or a
   * subclass at that ID. Any other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView imgBlog;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgMultiImage;

  @NonNull
  public final ImageView imgVideo;

  /**
   * The constructor is private, so every instance comes from bind with four non-null views.
   */
  private ItemPersonCenterBinding(@NonNull CardView rootView, @NonNull TextView imgBlog,
      @NonNull ImageView imgContent, @NonNull ImageView imgMultiImage,
      @NonNull ImageView imgVideo) {
    this.rootView = rootView;
    this.imgBlog = imgBlog;
    this.imgContent = imgContent;
    this.imgMultiImage = imgMultiImage;
    this.imgVideo = imgVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's layout parameters, and addView attaches the root only when
   * requested. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches img_blog, img_content, img_multi_image and img_video in that order. If img_content is
   * missing, id holds R.id.img_content and the last two IDs are never looked up.
   */
  @NonNull
  public static ItemPersonCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_blog;
      TextView imgBlog = rootView.findViewById(id);
      if (imgBlog == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_multi_image;
      ImageView imgMultiImage = rootView.findViewById(id);
      if (imgMultiImage == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemPersonCenterBinding((CardView) rootView, imgBlog, imgContent, imgMultiImage,
          imgVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
