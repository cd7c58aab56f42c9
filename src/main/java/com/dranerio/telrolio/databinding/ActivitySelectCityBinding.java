/*
 * Gives typed access to the activity_select_city view tree: a LinearLayout root, two
 * LinearLayouts, a nested CommonSearchBinding, a plain View, four RecyclerViews, a SideBar and
 * three MyTextViews. inflate builds the tree and passes it to bind. bind looks up twelve children
 * in field order and constructs the binding only if each one is found. The included search section
 * is wrapped in its own binding rather than kept as a raw view, so its children are reached
 * through llSearch. A missing child ends binding with a NullPointerException naming its resource.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SideBar;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Binding for the included section found at ll_search, created by CommonSearchBinding.bind on
   * that view.
   */
  @NonNull
  public final CommonSearchBinding llSearch;

  /**
   * Kept as an untyped View, so callers must cast it themselves to use anything beyond View
   * methods.
   */
  @NonNull
  public final View rlTitle;

  @NonNull
  public final RecyclerView rlvSearch;

  @NonNull
  public final RecyclerView ryDiscoverCity;

  @NonNull
  public final RecyclerView ryDiscoverCountry;

  @NonNull
  public final RecyclerView ryDiscoverProvince;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final MyTextView tvGps;

  @NonNull
  public final MyTextView tvHis1;

  @NonNull
  public final MyTextView tvHis2;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGps,
      @NonNull LinearLayout llHistory, @NonNull CommonSearchBinding llSearch,
      @NonNull View rlTitle, @NonNull RecyclerView rlvSearch, @NonNull RecyclerView ryDiscoverCity,
      @NonNull RecyclerView ryDiscoverCountry, @NonNull RecyclerView ryDiscoverProvince,
      @NonNull SideBar sideBar, @NonNull MyTextView tvGps, @NonNull MyTextView tvHis1,
      @NonNull MyTextView tvHis2) {
    this.rootView = rootView;
    this.llGps = llGps;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.rlTitle = rlTitle;
    this.rlvSearch = rlvSearch;
    this.ryDiscoverCity = ryDiscoverCity;
    this.ryDiscoverCountry = ryDiscoverCountry;
    this.ryDiscoverProvince = ryDiscoverProvince;
    this.sideBar = sideBar;
    this.tvGps = tvGps;
    this.tvHis1 = tvHis1;
    this.tvHis2 = tvHis2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's ID; for example, if ll_Gps and
    // ll_history resolve but ll_search does not, id is R.id.ll_search and nothing after it is
    // searched.
    missingId: {
      id = R.id.ll_Gps;
      LinearLayout llGps = rootView.findViewById(id);
      if (llGps == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      View llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if the included section lacks one of
      // its own children, that failure is thrown from CommonSearchBinding before any later missing
      // ID in this layout can be reported.
      CommonSearchBinding binding_llSearch = CommonSearchBinding.bind(llSearch);

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlv_search;
      RecyclerView rlvSearch = rootView.findViewById(id);
      if (rlvSearch == null) {
        break missingId;
      }

      id = R.id.ry_discover_city;
      RecyclerView ryDiscoverCity = rootView.findViewById(id);
      if (ryDiscoverCity == null) {
        break missingId;
      }

      id = R.id.ry_discover_country;
      RecyclerView ryDiscoverCountry = rootView.findViewById(id);
      if (ryDiscoverCountry == null) {
        break missingId;
      }

      id = R.id.ry_discover_province;
      RecyclerView ryDiscoverProvince = rootView.findViewById(id);
      if (ryDiscoverProvince == null) {
        break missingId;
      }

      id = R.id.sideBar;
      // The view found under sideBar must be a SideBar; a view of another class with this ID would
      // fail the implicit cast.
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      MyTextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_his1;
      MyTextView tvHis1 = rootView.findViewById(id);
      if (tvHis1 == null) {
        break missingId;
      }

      id = R.id.tv_his2;
      MyTextView tvHis2 = rootView.findViewById(id);
      if (tvHis2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since several
      // parameters share a type and a swap would still compile.
      return new ActivitySelectCityBinding((LinearLayout) rootView, llGps, llHistory,
          binding_llSearch, rlTitle, rlvSearch, ryDiscoverCity, ryDiscoverCountry,
          ryDiscoverProvince, sideBar, tvGps, tvHis1, tvHis2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
