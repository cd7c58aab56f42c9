/*
 * Gives typed access to three TextViews of the activity_sharkx_error_item layout, whose root is a
 * LinearLayout. inflate produces the tree, adds it to a parent on request, and then calls bind.
 * bind resolves the three IDs in order and either returns the holder or throws a
 * NullPointerException naming the first ID not found.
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

public final class ActivitySharkxErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtvNo;

  @NonNull
  public final TextView mtvSolution;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Private; bind calls it only once all three TextViews are non-null.
   */
  private ActivitySharkxErrorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mtvNo,
      @NonNull TextView mtvSolution, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mtvNo = mtvNo;
    this.mtvSolution = mtvSolution;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams; to get a parent's params without
    // adding the view, call inflate(inflater, parent, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's LayoutParams while the call still
    // returns the root, which bind needs.
    View root = inflater.inflate(R.layout.activity_sharkx_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxErrorItemBinding bind(@NonNull View rootView) {
    // Keeps the current ID after the labelled block is left, so the error names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.mtvNo;
      TextView mtvNo = (TextView) rootView.findViewById(id);
      if (mtvNo == null) {
        break missingId;
      }

      id = R.id.mtvSolution;
      TextView mtvSolution = (TextView) rootView.findViewById(id);
      if (mtvSolution == null) {
        break missingId;
      }

      id = R.id.mtvTitle;
      TextView mtvTitle = (TextView) rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // All three are TextViews, so the argument order alone decides which field gets which view.
      return new ActivitySharkxErrorItemBinding((LinearLayout) rootView, mtvNo, mtvSolution,
          mtvTitle);
    }
    // For example, a missing mtvSolution gives a message ending in ":id/mtvSolution".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
