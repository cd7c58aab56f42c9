/*
 * Binds the item_activity_detail_rank layout, a LinearLayout root with a header image and text
 * views for length and weight, name and ranking number. Instances are made only by bind, which
 * inflate also calls. bind finds the four views in order and throws before construction if any is
 * missing, so every field is set.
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

public final class ItemActivityDetailRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvLengthWeight;

  @NonNull
  public final TextView tvName;

  /**
   * The id tv_ranking_number is also bound by ItemActivityCatchBinding. Lookups run only inside
   * rootView, so the same id in another layout does not clash.
   */
  @NonNull
  public final TextView tvRankingNumber;

  private ItemActivityDetailRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull TextView tvLengthWeight, @NonNull TextView tvName,
      @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.tvLengthWeight = tvLengthWeight;
    this.tvName = tvName;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_detail_rank, parent, false);
    // Attaching is done here rather than by the inflater, and a true flag with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDetailRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = (ImageView) rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_length_weight;
      TextView tvLengthWeight = (TextView) rootView.findViewById(id);
      if (tvLengthWeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = (TextView) rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root is another type.
      return new ItemActivityDetailRankBinding((LinearLayout) rootView, imgHeader, tvLengthWeight,
          tvName, tvRankingNumber);
    }
    // Lookups run img_header, tv_length_weight, tv_name, tv_ranking_number, so the message names
    // the earliest missing one in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
