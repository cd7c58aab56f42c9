/*
 * Holds typed references to the ConstraintLayout root of the activity_feedback_list layout and its
 * single RecyclerView. Both inflate overloads end in bind. bind looks up the RecyclerView by ID
 * and, if it is absent, throws a NullPointerException naming that ID's resource.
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

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryFeedback;

  private ActivityFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryFeedback) {
    this.rootView = rootView;
    this.ryFeedback = ryFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout root. Attaching, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id = R.id.ry_feedback;
    RecyclerView ryFeedback = rootView.findViewById(id);
    if (ryFeedback == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing bind a root that is not a ConstraintLayout fails with ClassCastException at this
    // cast.
    return new ActivityFeedbackListBinding((ConstraintLayout) rootView, ryFeedback);
  }
}
