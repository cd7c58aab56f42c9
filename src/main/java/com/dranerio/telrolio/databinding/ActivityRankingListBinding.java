/*
 * Binds R.layout.activity_ranking_list, whose root must be a LinearLayout, to its TabLayout and
 * ViewPager: inflate optionally attaches the inflated root to a parent and passes it to bind,
 * which looks up tl_ranking then vp_ranking and throws a NullPointerException naming the first
 * missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;

public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlRanking;

  @NonNull
  public final ViewPager vpRanking;

  private ActivityRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlRanking, @NonNull ViewPager vpRanking) {
    this.rootView = rootView;
    this.tlRanking = tlRanking;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than the parent is returned; attaching is
    // the separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported after the block.
    int id;
    missingId: {
      id = R.id.tl_ranking;
      TabLayout tlRanking = rootView.findViewById(id);
      if (tlRanking == null) {
        break missingId;
      }

      id = R.id.vp_ranking;
      ViewPager vpRanking = rootView.findViewById(id);
      if (vpRanking == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; for example, with vp_ranking absent the block
      // exits with id set to R.id.vp_ranking instead.
      return new ActivityRankingListBinding((LinearLayout) rootView, tlRanking, vpRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
