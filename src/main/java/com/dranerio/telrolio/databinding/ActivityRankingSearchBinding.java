/*
 * Binds R.layout.activity_ranking_search to five child views of its LinearLayout root: a
 * ClearEditText, an ImageView, a TabLayout, a TextView and a ViewPager. inflate inflates the
 * layout without attaching, adds it to the parent itself when asked, and then calls bind. bind
 * resolves the IDs in the order et_common_search, img_finish, tablayout, tv_common_cancel,
 * vp_bottom and builds the binding only when all five are found, so each public field is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class ActivityRankingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final ViewPager vpBottom;

  private ActivityRankingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull ImageView imgFinish,
      @NonNull TabLayout tablayout, @NonNull TextView tvCommonCancel, @NonNull ViewPager vpBottom) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.imgFinish = imgFinish;
    this.tablayout = tablayout;
    this.tvCommonCancel = tvCommonCancel;
    this.vpBottom = vpBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ranking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported after the block.
    int id;
    missingId: {
      id = R.id.et_common_search;
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = rootView.findViewById(id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      id = R.id.vp_bottom;
      ViewPager vpBottom = rootView.findViewById(id);
      if (vpBottom == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even
      // though every ID was found.
      return new ActivityRankingSearchBinding((LinearLayout) rootView, etCommonSearch, imgFinish,
          tablayout, tvCommonCancel, vpBottom);
    }
    // id still holds the first ID whose lookup returned null, for example R.id.tablayout when the
    // first two views exist but the TabLayout does not; its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
