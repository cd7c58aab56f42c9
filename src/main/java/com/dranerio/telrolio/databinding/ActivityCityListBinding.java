/*
 * Binds the activity_city_list layout, whose root is a ConstraintLayout holding two RecyclerViews
 * and a SideBar. inflate creates the tree and passes its root to bind. bind finds the three views
 * by id in the order ry_discover_city, ry_discover_country, sideBar, and throws
 * NullPointerException naming the first id that is absent. Otherwise it returns a binding whose
 * final fields hold those views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SideBar;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryDiscoverCity;

  @NonNull
  public final RecyclerView ryDiscoverCountry;

  /**
   * SideBar comes from this app's view package. bind requires the view with id sideBar to be one,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final SideBar sideBar;

  private ActivityCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryDiscoverCity, @NonNull RecyclerView ryDiscoverCountry,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.ryDiscoverCity = ryDiscoverCity;
    this.ryDiscoverCountry = ryDiscoverCountry;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root without
    // attaching it. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      // Unlike the LinearLayout or FrameLayout roots bound elsewhere, this cast requires a
      // ConstraintLayout root, and getRoot returns it with that type.
      return new ActivityCityListBinding((ConstraintLayout) rootView, ryDiscoverCity,
          ryDiscoverCountry, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
