/*
 * Wraps the item_rank_more layout so callers reach its root row and its tv_rank_more text view
 * through typed fields instead of repeated lookups. Callers either inflate, which builds the view
 * tree and then binds it, or bind a tree that is already inflated; both paths end in bind, which
 * checks that the required view exists.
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

public final class ItemRankMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRankMore;

  private ItemRankMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRankMore) {
    this.rootView = rootView;
    this.tvRankMore = tvRankMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params while still
    // returning the inflated root, which bind expects; attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.item_rank_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMoreBinding bind(@NonNull View rootView) {
    TextView tvRankMore = (TextView) rootView.findViewById(R.id.tv_rank_more);
    if (tvRankMore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_rank_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRankMoreBinding((LinearLayout) rootView, tvRankMore);
  }
}
