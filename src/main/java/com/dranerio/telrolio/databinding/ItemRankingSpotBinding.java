/*
 * Binds the item_ranking_spot layout, a RelativeLayout root with a ScaleImageView and two text
 * views. It uses the same ids as item_ranking but sits under a different root type. inflate builds
 * the tree and passes it to bind, and bind resolves each id in turn, either returning a complete
 * binding or throwing with the name of the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemRankingSpotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleImageView imgRankingPhoto;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNumber;

  private ItemRankingSpotBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleImageView imgRankingPhoto, @NonNull TextView tvRankingName,
      @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.imgRankingPhoto = imgRankingPhoto;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the item root
    // while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.item_ranking_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The search order of photo, then name, then number decides which id is reported when more
      // than one is absent; only the first is named.
      id = R.id.img_ranking_photo;
      ScaleImageView imgRankingPhoto = (ScaleImageView) rootView.findViewById(id);
      if (imgRankingPhoto == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      TextView tvRankingName = (TextView) rootView.findViewById(id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = (TextView) rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      // Casting to RelativeLayout means this binding cannot wrap a tree from item_ranking, whose
      // root is bound as a LinearLayout.
      return new ItemRankingSpotBinding((RelativeLayout) rootView, imgRankingPhoto, tvRankingName,
          tvRankingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
