/*
 * Holds typed references to the three views of the item_ranking layout: a ScaleImageView and two
 * text views under a LinearLayout root. The inflate overloads build the tree and hand it to bind,
 * which looks up each view by id in a fixed order and fails on the first one missing, so a
 * finished binding always has every field set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgRankingPhoto;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNumber;

  private ItemRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView imgRankingPhoto, @NonNull TextView tvRankingName,
      @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.imgRankingPhoto = imgRankingPhoto;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, since there is no
    // container to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    // When attachToParent is true the parent must be non-null, because it is added to here
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new ItemRankingBinding((LinearLayout) rootView, imgRankingPhoto, tvRankingName,
          tvRankingNumber);
    }
    // id still holds the lookup that failed; for example, if tv_ranking_name is absent, the break
    // leaves id at R.id.tv_ranking_name and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
