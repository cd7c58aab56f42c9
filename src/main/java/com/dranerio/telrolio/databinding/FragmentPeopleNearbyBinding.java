/*
 * Binds the fragment_people_nearby layout, whose LinearLayout root holds a checkbox, a plain View,
 * a SmartRefreshLayout and a RecyclerView, and exposes each as a final field. The inflate
 * overloads create the tree and delegate to bind. bind checks the four ids in a fixed order and
 * builds the instance only when all four are present.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class FragmentPeopleNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSorting;

  /**
   * Typed as a plain View, so no widget-specific cast applies to this child.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentPeopleNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSorting, @NonNull View line,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.cbSorting = cbSorting;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root, then attaches it manually when
    // asked; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_people_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleNearbyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null, so if both cb_sorting and rlv_list are absent, only
    // cb_sorting is named in the exception.
    missingId: {
      id = R.id.cb_sorting;
      AppCompatCheckBox cbSorting = rootView.findViewById(id);
      if (cbSorting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // The view passed to bind must be the LinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new FragmentPeopleNearbyBinding((LinearLayout) rootView, cbSorting, line,
          refreshLayout, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
