/*
 * Gives typed access to the LinearLayout root and the nine child views of the
 * fragment_fishing_waters layout, so callers skip their own findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each required child by ID,
 * casts it and hands all of them to the private constructor. An instance holds only final
 * references into that tree, so nothing has to be called in any order after inflate or bind
 * returns it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

/**
 * An instance exists only after bind has found every child, because the constructor is private and
 * only bind calls it, so no field is ever null.
 */
public final class FragmentFishingWatersBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields; callers get it through getRoot, which returns it typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRegion;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatCheckBox cbSorting;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final Guideline gl25;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentFishingWatersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbRegion, @NonNull AppCompatCheckBox cbSelect,
      @NonNull AppCompatCheckBox cbSorting, @NonNull ConstraintLayout clFilter,
      @NonNull Guideline gl25, @NonNull Guideline gl50, @NonNull View line,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.cbRegion = cbRegion;
    this.cbSelect = cbSelect;
    this.cbSorting = cbSorting;
    this.clFilter = clFilter;
    this.gl25 = gl25;
    this.gl50 = gl50;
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
  public static FragmentFishingWatersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are not applied and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingWatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the result is the
    // layout's own root rather than the parent; parent is still passed so layout params fitting it
    // can be built.
    View root = inflater.inflate(R.layout.fragment_fishing_waters, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingWatersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_region;
      // Each cast assumes the view with this ID has the declared type; a view of another type
      // throws ClassCastException here instead of the missing-view error at the end.
      AppCompatCheckBox cbRegion = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbRegion == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cb_sorting;
      AppCompatCheckBox cbSorting = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbSorting == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = (ConstraintLayout) rootView.findViewById(id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.gl25;
      Guideline gl25 = (Guideline) rootView.findViewById(id);
      if (gl25 == null) {
        break missingId;
      }

      id = R.id.gl50;
      Guideline gl50 = (Guideline) rootView.findViewById(id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = (RecyclerView) rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout, matching the type that getRoot
      // returns.
      return new FragmentFishingWatersBinding((LinearLayout) rootView, cbRegion, cbSelect,
          cbSorting, clFilter, gl25, gl50, line, refreshLayout, rlvList);
    }
    // id still holds the lookup that failed, so only the first missing view in the order above is
    // named. For example, "Missing required view with ID: com.dranerio.telrolio:id/cb_region" is
    // reported even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
