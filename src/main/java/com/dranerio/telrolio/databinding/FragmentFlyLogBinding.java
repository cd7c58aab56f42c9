/*
 * Gives typed access to the LinearLayout root and the 19 child views of the fragment_fly_log
 * layout. The inflate overloads create the tree and call bind, which finds each child by ID in a
 * fixed order, casts it to its declared type and passes them all to the private constructor, or
 * throws naming the first ID it could not find. The instance holds only final references and no
 * other state, so it is read-only once built.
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

/**
 * Instances come only from bind via the private constructor, so every public field refers to a
 * view found in the tree at bind time.
 */
public final class FragmentFlyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Typed as SlideRecyclerView, so the view with ID recycler_view_list must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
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

  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Three pairs of fields have near-identical IDs: tvSumMileage, tvSumNum and tvSumTime come from
   * the snake_case IDs tv_sum_mileage, tv_sum_num and tv_sum_time, while the fields ending in 1
   * come from the camelCase IDs tvSumMileage, tvSumNum and tvSumTime. Editing one of a pair can
   * easily land on the other.
   */
  @NonNull
  public final TextView tvSumMileage;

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
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  private FragmentFlyLogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull SlideRecyclerView recyclerViewList, @NonNull LinearLayout rvHeader,
      @NonNull RelativeLayout rvReacher, @NonNull TextView tvCheckall, @NonNull TextView tvEndDate,
      @NonNull TextView tvFrom, @NonNull Button tvQuit, @NonNull TextView tvReset,
      @NonNull TextView tvSearch, @NonNull TextView tvStartDate, @NonNull TextView tvSumMileage,
      @NonNull TextView tvSumMileage1, @NonNull TextView tvSumNum, @NonNull TextView tvSumNum1,
      @NonNull TextView tvSumTime, @NonNull TextView tvSumTime1, @NonNull View viewLine,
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
    this.tvSumMileage1 = tvSumMileage1;
    this.tvSumNum = tvSumNum;
    this.tvSumNum1 = tvSumNum1;
    this.tvSumTime = tvSumTime;
    this.tvSumTime1 = tvSumTime1;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself; the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is what gets bound; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fly_log, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_all;
      CheckBox cbAll = (CheckBox) rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      SlideRecyclerView recyclerViewList = (SlideRecyclerView) rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rv_header;
      LinearLayout rvHeader = (LinearLayout) rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rv_reacher;
      RelativeLayout rvReacher = (RelativeLayout) rootView.findViewById(id);
      if (rvReacher == null) {
        break missingId;
      }

      id = R.id.tv_checkall;
      TextView tvCheckall = (TextView) rootView.findViewById(id);
      if (tvCheckall == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      // The ID tv_quit must belong to a Button or a subclass of it, because the cast is to Button
      // although the field name starts with tv.
      Button tvQuit = (Button) rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_sum_mileage;
      TextView tvSumMileage = (TextView) rootView.findViewById(id);
      if (tvSumMileage == null) {
        break missingId;
      }

      // The camelCase ID tvSumMileage fills the field tvSumMileage1; the field tvSumMileage was
      // already filled from tv_sum_mileage just above.
      id = R.id.tvSumMileage;
      TextView tvSumMileage1 = (TextView) rootView.findViewById(id);
      if (tvSumMileage1 == null) {
        break missingId;
      }

      id = R.id.tv_sum_num;
      TextView tvSumNum = (TextView) rootView.findViewById(id);
      if (tvSumNum == null) {
        break missingId;
      }

      id = R.id.tvSumNum;
      TextView tvSumNum1 = (TextView) rootView.findViewById(id);
      if (tvSumNum1 == null) {
        break missingId;
      }

      id = R.id.tv_sum_time;
      TextView tvSumTime = (TextView) rootView.findViewById(id);
      if (tvSumTime == null) {
        break missingId;
      }

      id = R.id.tvSumTime;
      TextView tvSumTime1 = (TextView) rootView.findViewById(id);
      if (tvSumTime1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed, as the field is a plain View; only a missing view can fail here.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order, and same-type neighbours such as the TextView pairs would
      // compile even if swapped.
      return new FragmentFlyLogBinding((LinearLayout) rootView, cbAll, recyclerViewList, rvHeader,
          rvReacher, tvCheckall, tvEndDate, tvFrom, tvQuit, tvReset, tvSearch, tvStartDate,
          tvSumMileage, tvSumMileage1, tvSumNum, tvSumNum1, tvSumTime, tvSumTime1, viewLine,
          viewLine1);
    }
    // id names the first lookup that returned null, so only one missing view is reported per call.
    // For example: "Missing required view with ID: com.dranerio.telrolio:id/cb_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
