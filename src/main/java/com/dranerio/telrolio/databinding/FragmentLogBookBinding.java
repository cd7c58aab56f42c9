/*
 * Wraps the fragment_log_book layout as one object that holds its RelativeLayout root and eleven
 * child views as final fields. Either inflate method builds the tree with a LayoutInflater and
 * hands it to bind, and bind can also take a tree inflated elsewhere. bind looks up every child by
 * id and builds the object only when all are found, so a returned binding has no null field;
 * otherwise it throws, naming the first id that was absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomCircleProgressBarView;

public final class FragmentLogBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCatchRate;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CustomCircleProgressBarView progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvJourney;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDateRang;

  @NonNull
  public final TextView tvNumberCasting;

  @NonNull
  public final TextView tvNumberCatch;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; it
   * stores the references to the views found in the tree.
   */
  private FragmentLogBookBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCatchRate,
      @NonNull LinearLayout llTitle, @NonNull CustomCircleProgressBarView progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvJourney,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDateRang,
      @NonNull TextView tvNumberCasting, @NonNull TextView tvNumberCatch, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCatchRate = llCatchRate;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvJourney = rvJourney;
    this.scrollView = scrollView;
    this.tvDateRang = tvDateRang;
    this.tvNumberCasting = tvNumberCasting;
    this.tvNumberCatch = tvNumberCatch;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent, the root's layout_ attributes
    // have no container to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies LayoutParams; attaching, if
    // asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_log_book, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only that id is reported; e.g.
      // if ll_catch_rate and ll_title are found but progressBar is not, id holds R.id.progressBar
      // when the block is left.
      id = R.id.ll_catch_rate;
      LinearLayout llCatchRate = rootView.findViewById(id);
      if (llCatchRate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomCircleProgressBarView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_journey;
      RecyclerView rvJourney = rootView.findViewById(id);
      if (rvJourney == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date_rang;
      TextView tvDateRang = rootView.findViewById(id);
      if (tvDateRang == null) {
        break missingId;
      }

      id = R.id.tv_number_casting;
      TextView tvNumberCasting = rootView.findViewById(id);
      if (tvNumberCasting == null) {
        break missingId;
      }

      id = R.id.tv_number_catch;
      TextView tvNumberCatch = rootView.findViewById(id);
      if (tvNumberCatch == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new FragmentLogBookBinding((RelativeLayout) rootView, llCatchRate, llTitle,
          progressBar, refreshLayout, rvJourney, scrollView, tvDateRang, tvNumberCasting,
          tvNumberCatch, tvRate, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so for the example above the message
    // ends in :id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
