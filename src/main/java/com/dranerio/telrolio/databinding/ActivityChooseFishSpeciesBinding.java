/*
 * Binds the activity_choose_fish_species layout: a LinearLayout root with a ClearEditText, a
 * TagFlowLayout, a SmartRefreshLayout and a RecyclerView, all of them required. inflate inflates
 * detached, adds the root to the parent only when asked, and hands it to bind. bind looks up the
 * four ids in order and throws a NullPointerException naming the first one that is missing.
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

public final class ActivityChooseFishSpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final TagFlowLayout flFishs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvFishs;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityChooseFishSpeciesBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull TagFlowLayout flFishs,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvFishs) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.flFishs = flFishs;
    this.refreshLayout = refreshLayout;
    this.rlvFishs = rlvFishs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFishSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller must attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFishSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_fish_species, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; when attachToParent is false, parent is never read.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFishSpeciesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set, skipping the return.
    missingId: {
      id = R.id.et_common_search;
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

      id = R.id.rlv_fishs;
      RecyclerView rlvFishs = rootView.findViewById(id);
      if (rlvFishs == null) {
        break missingId;
      }

      // Creates a new binding on every call, so binding the same root twice gives two objects over
      // the same views.
      return new ActivityChooseFishSpeciesBinding((LinearLayout) rootView, etCommonSearch, flFishs,
          refreshLayout, rlvFishs);
    }
    // For example, if rlv_fishs is absent, the three earlier lookups succeed and the message names
    // rlv_fishs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
