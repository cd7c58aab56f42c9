/*
 * Holds typed references to the list and the two text views of the fragment_set_flypoint_log
 * layout, so callers do not repeat id lookups. Either inflate overload creates the view tree and
 * passes its root to bind; a caller with an existing tree can call bind directly. bind is the one
 * place that resolves children, and it fails at once if any required view is absent.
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
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;

public final class FragmentSetFlypointLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView recyclerViewList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentSetFlypointLogBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recyclerViewList, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind cast and stored, ready to serve as the fragment's
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentSetFlypointLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetFlypointLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent but return the layout's own root, which bind needs; attaching is done by the next
    // step instead.
    View root = inflater.inflate(R.layout.fragment_set_flypoint_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetFlypointLogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first missing view;
    // if tvBack is absent, the message names tvBack and tvTitle is never searched.
    missingId: {
      id = R.id.recycler_view_list;
      SlideRecyclerView recyclerViewList = (SlideRecyclerView) rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException instead.
      return new FragmentSetFlypointLogBinding((LinearLayout) rootView, recyclerViewList, tvBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
