/*
 * Inflates the item_dialog_feedback layout and keeps a typed reference to its single text view.
 * The inflate overloads end in bind. bind looks that view up and throws NullPointerException with
 * the id's resource name if it is absent. Otherwise it wraps it with the root cast to
 * RelativeLayout.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemFeedback;

  private ItemDialogFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemFeedback) {
    this.rootView = rootView;
    this.tvItemFeedback = tvItemFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // There is only one lookup, so any failure reports tv_item_feedback.
    missingId: {
      id = R.id.tv_item_feedback;
      TextView tvItemFeedback = rootView.findViewById(id);
      if (tvItemFeedback == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup succeeds, so a root of the wrong class
      // throws ClassCastException rather than the missing-view exception.
      return new ItemDialogFeedbackBinding((RelativeLayout) rootView, tvItemFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
