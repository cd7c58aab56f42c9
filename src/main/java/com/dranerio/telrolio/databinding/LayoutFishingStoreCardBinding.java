/*
 * Binds the fishing store card layout, a CardView root with store image, close and signing icons,
 * a label row, a directions text and store name and location texts, to typed fields. Both inflate
 * methods build the tree and call bind. bind looks up the eight children by id in a fixed order.
 * It throws a NullPointerException naming the first missing id, and builds the binding only when
 * all eight are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutFishingStoreCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.cv_ground_img, the same id name the fishing ground card binding uses for its
   * image card.
   */
  @NonNull
  public final CardView cvGroundImg;

  @NonNull
  public final ImageView ivSigning;

  @NonNull
  public final ImageView ivStoreClose;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * Typed as MyTextView, so the view under tv_directions must be that class or a subclass of it.
   */
  @NonNull
  public final MyTextView tvDirections;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Reached only from bind after all eight lookups succeed, so none of these fields is ever null.
   */
  private LayoutFishingStoreCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvGroundImg, @NonNull ImageView ivSigning, @NonNull ImageView ivStoreClose,
      @NonNull ImageView ivStoreImg, @NonNull LinearLayout llLabel,
      @NonNull MyTextView tvDirections, @NonNull TextView tvStoreLocation,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cvGroundImg = cvGroundImg;
    this.ivSigning = ivSigning;
    this.ivStoreClose = ivStoreClose;
    this.ivStoreImg = ivStoreImg;
    this.llLabel = llLabel;
    this.tvDirections = tvDirections;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishingStoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishingStoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this call; addView below adds the card only when attachToParent
    // is true, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.layout_fishing_store_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishingStoreCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so when a break jumps out, id is the one that was not
    // found.
    missingId: {
      id = R.id.cv_ground_img;
      CardView cvGroundImg = rootView.findViewById(id);
      if (cvGroundImg == null) {
        break missingId;
      }

      id = R.id.iv_signing;
      ImageView ivSigning = rootView.findViewById(id);
      if (ivSigning == null) {
        break missingId;
      }

      id = R.id.iv_store_close;
      ImageView ivStoreClose = rootView.findViewById(id);
      if (ivStoreClose == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = rootView.findViewById(id);
      if (ivStoreImg == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      MyTextView tvDirections = rootView.findViewById(id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = rootView.findViewById(id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Casts the root last, so a root that is not a CardView throws ClassCastException only after
      // every child was found.
      return new LayoutFishingStoreCardBinding((CardView) rootView, cvGroundImg, ivSigning,
          ivStoreClose, ivStoreImg, llLabel, tvDirections, tvStoreLocation, tvStoreName);
    }
    // Converts the int id to its resource name so the thrown message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
