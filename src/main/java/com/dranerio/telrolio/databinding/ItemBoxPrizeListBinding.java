/*
 * Binds the item_box_prize_list layout: a LinearLayout root holding a RecyclerView and a box name
 * TextView. inflate produces the tree and calls bind. bind resolves the RecyclerView and then the
 * TextView, building the binding only when both exist and otherwise throwing NullPointerException
 * naming the first id missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemBoxPrizeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned as found in the layout; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rlvMyBaitsPrize;

  @NonNull
  public final TextView tvBoxName;

  private ItemBoxPrizeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvMyBaitsPrize, @NonNull TextView tvBoxName) {
    this.rootView = rootView;
    this.rlvMyBaitsPrize = rlvMyBaitsPrize;
    this.tvBoxName = tvBoxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below attaches it, and only when
    // attachToParent is true, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_box_prize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPrizeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Order matters for the message: if rlv_my_baits_prize is found and tv_box_name is not, id is
    // R.id.tv_box_name when the block is left.
    missingId: {
      id = R.id.rlv_my_baits_prize;
      RecyclerView rlvMyBaitsPrize = rootView.findViewById(id);
      if (rlvMyBaitsPrize == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      return new ItemBoxPrizeListBinding((LinearLayout) rootView, rlvMyBaitsPrize, tvBoxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
