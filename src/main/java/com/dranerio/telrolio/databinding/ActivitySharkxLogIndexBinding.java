/*
 * Holds direct references to the sixteen child views of the activity_sharkx_log_index layout and
 * to its LinearLayout root. The two inflate methods build the view tree from that layout and pass
 * its root to bind. bind can also be called on a tree inflated elsewhere: it looks up every
 * required child by id and hands them all to the private constructor, or throws if one is absent.
 * The references are set once at construction and never reassigned, so one instance stays tied to
 * one view tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;

public final class ActivitySharkxLogIndexBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Uses the project's own SlideRecyclerView type, so the layout must declare that class at this
   * id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final RelativeLayout rvReacher;

  @NonNull
  public final TextView tvCheckall;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrom;

  /**
   * Declared as Button, so the view with id tv_quit in this layout must be a Button or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSumMileage;

  @NonNull
  public final TextView tvSumNum;

  @NonNull
  public final TextView tvSumTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  private ActivitySharkxLogIndexBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull SlideRecyclerView recyclerViewList, @NonNull LinearLayout rvHeader,
      @NonNull RelativeLayout rvReacher, @NonNull TextView tvCheckall, @NonNull TextView tvEndDate,
      @NonNull TextView tvFrom, @NonNull Button tvQuit, @NonNull TextView tvReset,
      @NonNull TextView tvSearch, @NonNull TextView tvStartDate, @NonNull TextView tvSumMileage,
      @NonNull TextView tvSumNum, @NonNull TextView tvSumTime, @NonNull View viewLine,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.recyclerViewList = recyclerViewList;
    this.rvHeader = rvHeader;
    this.rvReacher = rvReacher;
    this.tvCheckall = tvCheckall;
    this.tvEndDate = tvEndDate;
    this.tvFrom = tvFrom;
    this.tvQuit = tvQuit;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvSumMileage = tvSumMileage;
    this.tvSumNum = tvSumNum;
    this.tvSumTime = tvSumTime;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxLogIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element have no
    // parent to resolve against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxLogIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the returned root is
    // the layout's own root and not the parent. The parent, when given, still supplies the layout
    // params. Passing attachToParent true requires a non-null parent, because parent.addView would
    // otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_sharkx_log_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxLogIndexBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. For example,
    // if cb_all and recycler_view_list are found but rv_header is not, id is left at
    // R.id.rv_header and the exception below names that id. Lookups run in source order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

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

      id = R.id.rv_reacher;
      RelativeLayout rvReacher = rootView.findViewById(id);
      if (rvReacher == null) {
        break missingId;
      }

      id = R.id.tv_checkall;
      TextView tvCheckall = rootView.findViewById(id);
      if (tvCheckall == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      Button tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvSumMileage;
      TextView tvSumMileage = rootView.findViewById(id);
      if (tvSumMileage == null) {
        break missingId;
      }

      id = R.id.tvSumNum;
      TextView tvSumNum = rootView.findViewById(id);
      if (tvSumNum == null) {
        break missingId;
      }

      id = R.id.tvSumTime;
      TextView tvSumTime = rootView.findViewById(id);
      if (tvSumTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivitySharkxLogIndexBinding((LinearLayout) rootView, cbAll, recyclerViewList,
          rvHeader, rvReacher, tvCheckall, tvEndDate, tvFrom, tvQuit, tvReset, tvSearch, tvStartDate,
          tvSumMileage, tvSumNum, tvSumTime, viewLine, viewLine1);
    }
    // getResourceName returns the full package:type/entry form, which gives the exception message
    // a readable view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
