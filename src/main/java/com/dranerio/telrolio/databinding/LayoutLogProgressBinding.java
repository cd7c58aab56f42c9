/*
 * Gives typed access to the five views of the log-progress layout: four TextViews and a
 * ProgressBar under an RLinearLayout root. inflate builds the view tree and hands it to bind. bind
 * finds each child by id in a fixed order and constructs the binding only when all five are
 * present, so the public fields are never null. Callers read and update the views directly through
 * those fields.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.dranerio.telrolio.R;

public final class LayoutLogProgressBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskNum;

  private LayoutLogProgressBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView percent, @NonNull ProgressBar progress, @NonNull TextView taskName,
      @NonNull TextView taskNum) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.percent = percent;
    this.progress = progress;
    this.taskName = taskName;
    this.taskNum = taskNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The view is added below only when asked.
    View root = inflater.inflate(R.layout.layout_log_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any missing view breaks out of this labelled block to the throw. Reaching the return means
    // cancel, percent, progress, task_name and task_num were all found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_num;
      TextView taskNum = rootView.findViewById(id);
      if (taskNum == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new LayoutLogProgressBinding((RLinearLayout) rootView, cancel, percent, progress,
          taskName, taskNum);
    }
    // If only task_num is absent, the four earlier lookups succeed and the message carries
    // task_num's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
