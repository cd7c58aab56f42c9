/*
 * Gives typed access to R.layout.fragment_common_knowledge: a ConstraintLayout root holding a
 * SmartRefreshLayout and a RecyclerView with id ry_common. Both inflate methods delegate to bind,
 * which resolves each child by id and throws NullPointerException naming the first missing one. A
 * returned binding therefore always has both fields set.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class FragmentCommonKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryCommon;

  private FragmentCommonKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryCommon) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryCommon = ryCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is added afterwards only
    // when attachToParent is true, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_common_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is looked up first. If both views are missing, the message names
    // refreshLayout, because the block exits at the first failure.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_common;
      RecyclerView ryCommon = rootView.findViewById(id);
      if (ryCommon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentCommonKnowledgeBinding((ConstraintLayout) rootView, refreshLayout,
          ryCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
