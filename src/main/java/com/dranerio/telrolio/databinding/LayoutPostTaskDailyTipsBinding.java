/*
 * Binds the post-task-daily-tips layout: a LinearLayout root, an inner LinearLayout llPostDaily, a
 * TextView, and two plain Views, viewTop and viewBottom. bind finds the four children by id and
 * throws naming the first one that is missing. Otherwise the final fields are set once and never
 * change.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class LayoutPostTaskDailyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPostDaily;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private LayoutPostTaskDailyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPostDaily, @NonNull TextView tvText, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.llPostDaily = llPostDaily;
    this.tvText = tvText;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostTaskDailyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostTaskDailyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_task_daily_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostTaskDailyTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the root, llPostDaily comes from an id lookup rather than from rootView itself.
      id = R.id.ll_post_daily;
      LinearLayout llPostDaily = rootView.findViewById(id);
      if (llPostDaily == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The field is typed as View, so any widget under view_bottom satisfies the lookup. Only its
      // absence fails.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      // view_top is checked last, so a layout missing both it and tv_text reports tv_text.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new LayoutPostTaskDailyTipsBinding((LinearLayout) rootView, llPostDaily, tvText,
          viewBottom, viewTop);
    }
    // This point is reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
