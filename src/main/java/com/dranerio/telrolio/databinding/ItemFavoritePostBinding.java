/*
 * Wraps one inflated item_favorite_post layout and holds direct references to its eight child
 * views, with a CardView as the root. Callers either call inflate, which inflates the layout and
 * hands the root to bind, or call bind on a view they already have. bind looks up each child by id
 * and builds the object only when all of them are found. The fields are final and set once in the
 * private constructor, so an instance keeps pointing at the same views.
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

public final class ItemFavoritePostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgItemHeader;

  @NonNull
  public final ImageView imgItemType;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgSpotType;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final ImageView tvItemMore;

  @NonNull
  public final TextView tvItemName;

  private ItemFavoritePostBinding(@NonNull CardView rootView, @NonNull ImageView imgContent,
      @NonNull ImageView imgItemHeader, @NonNull ImageView imgItemType, @NonNull ImageView imgLock,
      @NonNull ImageView imgSpotType, @NonNull TextView tvItemContent,
      @NonNull ImageView tvItemMore, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgItemHeader = imgItemHeader;
    this.imgItemType = imgItemType;
    this.imgLock = imgLock;
    this.imgSpotType = imgSpotType;
    this.tvItemContent = tvItemContent;
    this.tvItemMore = tvItemMore;
    this.tvItemName = tvItemName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container; use the three-argument
   * form when the item goes into a list or other parent.
   */
  @NonNull
  public static ItemFavoritePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root's XML layout parameters are built for it. attachToRoot
   * stays false so inflate returns the layout's own root, which bind needs, rather than the
   * parent.
   */
  @NonNull
  public static ItemFavoritePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_post, parent, false);
    // Attaching here instead of inside inflate keeps that return value; a true flag with a null
    // parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all eight ids and whose own type is CardView. A
   * different root type fails the cast with ClassCastException, and a missing child fails with
   * NullPointerException.
   */
  @NonNull
  public static ItemFavoritePostBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_item_header;
      ImageView imgItemHeader = rootView.findViewById(id);
      if (imgItemHeader == null) {
        break missingId;
      }

      id = R.id.img_item_type;
      ImageView imgItemType = rootView.findViewById(id);
      if (imgItemType == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_spot_type;
      ImageView imgSpotType = rootView.findViewById(id);
      if (imgSpotType == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_more;
      ImageView tvItemMore = rootView.findViewById(id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new ItemFavoritePostBinding((CardView) rootView, imgContent, imgItemHeader,
          imgItemType, imgLock, imgSpotType, tvItemContent, tvItemMore, tvItemName);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.dranerio.telrolio:id/img_lock, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
