/*
 * Binds the item_catch_detail_ranking_hint layout, whose ConstraintLayout root has no child views
 * bound by id, so the binding carries only the root. inflate builds the tree and calls bind, which
 * wraps the root without any id lookups.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemCatchDetailRankingHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCatchDetailRankingHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchDetailRankingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchDetailRankingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_catch_detail_ranking_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchDetailRankingHintBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that the root is not null; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root element to be a ConstraintLayout.
    return new ItemCatchDetailRankingHintBinding((ConstraintLayout) rootView);
  }
}
