/*
 * Binds the fragment_spots_ranking layout: a SmartRefreshLayout, a RecyclerView and a hint
 * TextView under a ConstraintLayout root. Instances come only from bind, either called directly on
 * an existing tree or reached through inflate. bind checks the three views in a fixed order, so
 * the fields of any instance are non-null and the root is known to be a ConstraintLayout.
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

public final class FragmentSpotsRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryRankingCatch;

  @NonNull
  public final TextView tvHintText;

  private FragmentSpotsRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryRankingCatch,
      @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryRankingCatch = ryRankingCatch;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spots_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotsRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // The cast throws ClassCastException if the view found under this id is not a
      // SmartRefreshLayout. findViewById also checks rootView itself, not only its children.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_ranking_catch;
      RecyclerView ryRankingCatch = (RecyclerView) rootView.findViewById(id);
      if (ryRankingCatch == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = (TextView) rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      return new FragmentSpotsRankingBinding((ConstraintLayout) rootView, refreshLayout,
          ryRankingCatch, tvHintText);
    }
    // The order of lookups decides which name is reported: if refreshLayout is missing, the
    // message names it even when the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
