/*
 * Binds the fragment_catches_ranking layout: a ConstraintLayout root holding a SmartRefreshLayout,
 * a RecyclerView under id ry_ranking_catch, and a hint TextView. inflate creates the tree and
 * passes the root to bind. bind resolves the three ids in order and throws for the first missing
 * one. A returned instance therefore has all three views set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class FragmentCatchesRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Comes from id ry_ranking_catch, not the recyclerView id used by other ranking layouts, so code
   * shared with those bindings cannot reach it by that id.
   */
  @NonNull
  public final RecyclerView ryRankingCatch;

  @NonNull
  public final TextView tvRankingHint;

  private FragmentCatchesRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryRankingCatch,
      @NonNull TextView tvRankingHint) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryRankingCatch = ryRankingCatch;
    this.tvRankingHint = tvRankingHint;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatchesRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatchesRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false on this call, so parent affects only layout params. Attaching
    // happens next, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catches_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatchesRankingBinding bind(@NonNull View rootView) {
    // Lookups run as refreshLayout, then ry_ranking_catch, then tv_ranking_hint. If both the list
    // and the hint are missing, only ry_ranking_catch is reported.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_ranking_catch;
      RecyclerView ryRankingCatch = rootView.findViewById(id);
      if (ryRankingCatch == null) {
        break missingId;
      }

      id = R.id.tv_ranking_hint;
      TextView tvRankingHint = rootView.findViewById(id);
      if (tvRankingHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new FragmentCatchesRankingBinding((ConstraintLayout) rootView, refreshLayout,
          ryRankingCatch, tvRankingHint);
    }
    // id still holds the failed lookup, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
