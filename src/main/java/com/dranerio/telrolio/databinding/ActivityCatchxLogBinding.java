/*
 * Binds a screen made of a header row, a sliding list, a quit button, a title, a divider and six
 * summary text fields in three pairs, all under a LinearLayout root. Both inflate overloads end in
 * bind, so a view inflated elsewhere goes through the same all-or-nothing lookup of twelve
 * required views. Callers get either a binding with every field set or a NullPointerException
 * naming the first absent id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;

public final class ActivityCatchxLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TextView tvCatchxAlias;

  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvSumMileage;

  /**
   * Bound to the camelCase id tvSumMileage, which is a separate resource from tv_sum_mileage bound
   * to tvSumMileage. The trailing 1 keeps the two Java names apart; tvSumNum1 and tvSumTime1
   * follow the same pattern.
   */
  @NonNull
  public final TextView tvSumMileage1;

  @NonNull
  public final TextView tvSumNum;

  @NonNull
  public final TextView tvSumNum1;

  @NonNull
  public final TextView tvSumTime;

  @NonNull
  public final TextView tvSumTime1;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  private ActivityCatchxLogBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recyclerViewList, @NonNull LinearLayout rvHeader,
      @NonNull TextView tvCatchxAlias, @NonNull Button tvQuit, @NonNull TextView tvSumMileage,
      @NonNull TextView tvSumMileage1, @NonNull TextView tvSumNum, @NonNull TextView tvSumNum1,
      @NonNull TextView tvSumTime, @NonNull TextView tvSumTime1, @NonNull TextView tvTitleName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.rvHeader = rvHeader;
    this.tvCatchxAlias = tvCatchxAlias;
    this.tvQuit = tvQuit;
    this.tvSumMileage = tvSumMileage;
    this.tvSumMileage1 = tvSumMileage1;
    this.tvSumNum = tvSumNum;
    this.tvSumNum1 = tvSumNum1;
    this.tvSumTime = tvSumTime;
    this.tvSumTime1 = tvSumTime1;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatchxLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatchxLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_catchx_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatchxLogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, and that order decides which id is reported when several
    // are absent. For example, if both tv_quit and view_line are missing, id still holds tv_quit
    // when the block is left, so the message names tv_quit.
    missingId: {
      id = R.id.recycler_view_list;
      SlideRecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rv_header;
      LinearLayout rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_catchxAlias;
      TextView tvCatchxAlias = rootView.findViewById(id);
      if (tvCatchxAlias == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      // findViewById's result is cast to the declared type on assignment. A view under tv_quit
      // that is not a Button throws ClassCastException here instead of being reported as missing.
      Button tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sum_mileage;
      TextView tvSumMileage = rootView.findViewById(id);
      if (tvSumMileage == null) {
        break missingId;
      }

      // This id differs from tv_sum_mileage only in naming style. Both must exist in the layout,
      // because each is required separately.
      id = R.id.tvSumMileage;
      TextView tvSumMileage1 = rootView.findViewById(id);
      if (tvSumMileage1 == null) {
        break missingId;
      }

      id = R.id.tv_sum_num;
      TextView tvSumNum = rootView.findViewById(id);
      if (tvSumNum == null) {
        break missingId;
      }

      id = R.id.tvSumNum;
      TextView tvSumNum1 = rootView.findViewById(id);
      if (tvSumNum1 == null) {
        break missingId;
      }

      id = R.id.tv_sum_time;
      TextView tvSumTime = rootView.findViewById(id);
      if (tvSumTime == null) {
        break missingId;
      }

      id = R.id.tvSumTime;
      TextView tvSumTime1 = rootView.findViewById(id);
      if (tvSumTime1 == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so any view type carrying view_line is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the passed root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityCatchxLogBinding((LinearLayout) rootView, recyclerViewList, rvHeader,
          tvCatchxAlias, tvQuit, tvSumMileage, tvSumMileage1, tvSumNum, tvSumNum1, tvSumTime,
          tvSumTime1, tvTitleName, viewLine);
    }
    // The message carries the resolved resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
