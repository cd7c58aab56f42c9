/*
 * Binds R.layout.activity_hard_ware_update_history, a LinearLayout root with one RecyclerView for
 * the update-history list; inflate builds the tree and bind checks for the list before
 * constructing the binding.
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

import com.dranerio.telrolio.R;

/**
 * getRoot returns the LinearLayout root; the list is exposed as a public final field.
 */
public final class ActivityHardWareUpdateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUpdateHistory;

  private ActivityHardWareUpdateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUpdateHistory) {
    this.rootView = rootView;
    this.rvUpdateHistory = rvUpdateHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardWareUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardWareUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView if requested, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hard_ware_update_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardWareUpdateHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_update_history;
      RecyclerView rvUpdateHistory = rootView.findViewById(id);
      if (rvUpdateHistory == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a LinearLayout.
      return new ActivityHardWareUpdateHistoryBinding((LinearLayout) rootView, rvUpdateHistory);
    }
    // Reached only when rv_update_history is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
