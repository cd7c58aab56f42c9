/*
 * Binds the five views of the activity_catch_ranking layout to typed public fields under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds each id,
 * casts it, and throws with the first missing id's resource name. The private constructor only
 * stores what bind found, so the fields are never null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class ActivityCatchRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types must match the layout's view classes, since bind casts each lookup result to them.
   */
  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tlCatchRanking;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final ViewPager vpCatchRanking;

  private ActivityCatchRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull LinearLayout llSearch,
      @NonNull TabLayout tlCatchRanking, @NonNull TextView tvCommonCancel,
      @NonNull ViewPager vpCatchRanking) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.llSearch = llSearch;
    this.tlCatchRanking = tlCatchRanking;
    this.tvCommonCancel = tvCommonCancel;
    this.vpCatchRanking = vpCatchRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatchRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root, not the parent; a
   * true attachToParent then calls parent.addView, so the parent must be non-null in that case.
   */
  @NonNull
  public static ActivityCatchRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catch_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below; if both tl_catch_ranking and vp_catch_ranking are missing, the
   * break at tl_catch_ranking leaves id there, so only that name appears in the message.
   */
  @NonNull
  public static ActivityCatchRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_common_search;
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tl_catch_ranking;
      TabLayout tlCatchRanking = rootView.findViewById(id);
      if (tlCatchRanking == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = rootView.findViewById(id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      id = R.id.vp_catch_ranking;
      ViewPager vpCatchRanking = rootView.findViewById(id);
      if (vpCatchRanking == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; this line is reached only when all
      // five views were found.
      return new ActivityCatchRankingBinding((ConstraintLayout) rootView, etCommonSearch,
          llSearch, tlCatchRanking, tvCommonCancel, vpCatchRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
