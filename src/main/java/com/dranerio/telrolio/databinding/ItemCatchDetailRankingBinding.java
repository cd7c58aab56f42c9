/*
 * Binds the item_catch_detail_ranking layout, a LinearLayout root holding three TextViews for
 * length, name and weight. inflate produces the tree and forwards it to bind. bind looks each
 * TextView up by id in a fixed order and builds the binding only if all three are found; otherwise
 * it throws NullPointerException naming the first id missing.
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

import com.dranerio.telrolio.R;

public final class ItemCatchDetailRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRankingLength;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingWeight;

  private ItemCatchDetailRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRankingLength, @NonNull TextView tvRankingName,
      @NonNull TextView tvRankingWeight) {
    this.rootView = rootView;
    this.tvRankingLength = tvRankingLength;
    this.tvRankingName = tvRankingName;
    this.tvRankingWeight = tvRankingWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchDetailRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchDetailRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catch_detail_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchDetailRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups go length, name, weight; if only tv_ranking_weight is missing, id holds
    // R.id.tv_ranking_weight when the break leaves the block.
    missingId: {
      id = R.id.tv_ranking_length;
      TextView tvRankingLength = rootView.findViewById(id);
      if (tvRankingLength == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      TextView tvRankingName = rootView.findViewById(id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_weight;
      TextView tvRankingWeight = rootView.findViewById(id);
      if (tvRankingWeight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the three TextViews are passed in the constructor's
      // parameter order.
      return new ItemCatchDetailRankingBinding((LinearLayout) rootView, tvRankingLength,
          tvRankingName, tvRankingWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
