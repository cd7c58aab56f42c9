/*
 * Gives typed access to the views of the item_search_post layout: a RelativeLayout root holding a
 * card, a header image, a photo, a name text and a body text. Callers either inflate the layout
 * through one of the inflate overloads, which both finish in bind, or pass an already-inflated
 * root straight to bind. bind looks up each required child by id and throws on the first one it
 * cannot find. A returned instance therefore holds non-null references to all five children and
 * the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemSearchPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgPostHeader;

  @NonNull
  public final ScaleImageView imgPostPhoto;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvPostText;

  private ItemSearchPostBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgPostHeader, @NonNull ScaleImageView imgPostPhoto,
      @NonNull TextView tvPostName, @NonNull TextView tvPostText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgPostHeader = imgPostHeader;
    this.imgPostPhoto = imgPostPhoto;
    this.tvPostName = tvPostName;
    this.tvPostText = tvPostText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the item's own root. Attaching is then done by hand, and a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPostBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break skips the return
    // and lands on the throw with id still naming the view that was missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_post_header;
      ImageView imgPostHeader = rootView.findViewById(id);
      if (imgPostHeader == null) {
        break missingId;
      }

      id = R.id.img_post_photo;
      ScaleImageView imgPostPhoto = rootView.findViewById(id);
      if (imgPostPhoto == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = rootView.findViewById(id);
      if (tvPostText == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemSearchPostBinding((RelativeLayout) rootView, cardView, imgPostHeader,
          imgPostPhoto, tvPostName, tvPostText);
    }
    // getResourceName returns the "package:id/name" form. For example, a missing header image
    // yields a message ending in id/img_post_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
