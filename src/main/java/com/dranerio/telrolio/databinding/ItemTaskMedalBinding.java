/*
 * Inflates or wraps the item_task_medal layout and holds its FrameLayout root and one
 * CustomMedalBigView. Both inflate overloads end in bind, which finds the medal view by ID or
 * throws NullPointerException naming that ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomMedalBigView;

public final class ItemTaskMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomMedalBigView cmbMedal;

  private ItemTaskMedalBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMedalBigView cmbMedal) {
    this.rootView = rootView;
    this.cmbMedal = cmbMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view is attached just below and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cmb_medal;
      // The result is typed as CustomMedalBigView, so a view with this ID of another class causes
      // ClassCastException, while an absent one gives null.
      CustomMedalBigView cmbMedal = rootView.findViewById(id);
      if (cmbMedal == null) {
        break missingId;
      }

      return new ItemTaskMedalBinding((FrameLayout) rootView, cmbMedal);
    }
    // With only one lookup, id is always R.id.cmb_medal at this point, and getResourceName turns
    // it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
