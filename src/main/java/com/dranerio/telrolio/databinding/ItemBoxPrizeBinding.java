/*
 * Holds the item_box_prize layout's LinearLayout root and its one ImageView, imagePrize. inflate
 * builds the view tree and calls bind. bind finds the image by id and throws NullPointerException
 * with the id's resource name if it is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemBoxPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrize;

  private ItemBoxPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePrize) {
    this.rootView = rootView;
    this.imagePrize = imagePrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater attaching; the parent is only used for layout parameters, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_box_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // With a single lookup, reaching the code after this block always means image_prize was not
    // found.
    missingId: {
      id = R.id.image_prize;
      ImageView imagePrize = rootView.findViewById(id);
      if (imagePrize == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element; another root type throws ClassCastException.
      return new ItemBoxPrizeBinding((LinearLayout) rootView, imagePrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
