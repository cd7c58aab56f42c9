/*
 * Wraps the activity_fish_method_choose layout, a LinearLayout root with a ClearEditText search
 * field, a TagFlowLayout, a SmartRefreshLayout and two RecyclerViews, in one object with typed
 * final fields. The inflate overloads create the tree and delegate to bind. bind finds the five
 * children by id in a fixed order and fails on the first one that is absent. Once built, the
 * binding just holds the same view instances the layout produced.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

public final class ActivityFishMethodChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final TagFlowLayout flFishs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvMethods;

  @NonNull
  public final RecyclerView rlvMethodsSearch;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityFishMethodChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull TagFlowLayout flFishs,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvMethods,
      @NonNull RecyclerView rlvMethodsSearch) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.flFishs = flFishs;
    this.refreshLayout = refreshLayout;
    this.rlvMethods = rlvMethods;
    this.rlvMethodsSearch = rlvMethodsSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishMethodChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishMethodChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root stays the layout's own root view. Attachment is
    // done separately below when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fish_method_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishMethodChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before the lookup. A break therefore leaves id at the missing view.
    // For example, if et_common_search and fl_fishs resolve but refreshLayout does not, the
    // message names refreshLayout.
    missingId: {
      id = R.id.et_common_search;
      // findViewById is generic, so if a view exists under this id but is not a ClearEditText, the
      // assignment throws ClassCastException instead of breaking out.
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.fl_fishs;
      TagFlowLayout flFishs = rootView.findViewById(id);
      if (flFishs == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_methods;
      RecyclerView rlvMethods = rootView.findViewById(id);
      if (rlvMethods == null) {
        break missingId;
      }

      id = R.id.rlv_methods_search;
      // The two RecyclerViews are separate ids, and both must be present even if only one is shown
      // at a time.
      RecyclerView rlvMethodsSearch = rootView.findViewById(id);
      if (rlvMethodsSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException.
      return new ActivityFishMethodChooseBinding((LinearLayout) rootView, etCommonSearch, flFishs,
          refreshLayout, rlvMethods, rlvMethodsSearch);
    }
    // The resource name comes from the id left by the failed step, so the text identifies exactly
    // which child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
