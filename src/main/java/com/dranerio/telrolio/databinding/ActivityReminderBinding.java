/*
 * Gives typed, non-null access to the views of the activity_reminder layout: an image, two
 * LinearLayouts and four text views. Both inflate overloads build the layout and pass the root to
 * bind. bind looks up each child by id in a fixed order, then either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. Callers use getRoot for the
 * whole layout and the public fields for its parts.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgReminderHint;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView tvExpText;

  @NonNull
  public final TextView tvReminderDetail;

  @NonNull
  public final TextView tvReminderHint;

  @NonNull
  public final TextView tvReminderHome;

  /**
   * Typed LinearLayout, so the view carrying tv_reminder_next must be a LinearLayout or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvReminderNext;

  /**
   * Private; only bind creates instances, and only after every lookup has returned a view.
   */
  private ActivityReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgReminderHint, @NonNull LinearLayout llTopInfo,
      @NonNull TextView tvExpText, @NonNull TextView tvReminderDetail,
      @NonNull TextView tvReminderHint, @NonNull TextView tvReminderHome,
      @NonNull LinearLayout tvReminderNext) {
    this.rootView = rootView;
    this.imgReminderHint = imgReminderHint;
    this.llTopInfo = llTopInfo;
    this.tvExpText = tvExpText;
    this.tvReminderDetail = tvReminderDetail;
    this.tvReminderHint = tvReminderHint;
    this.tvReminderHome = tvReminderHome;
    this.tvReminderNext = tvReminderNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in declaration order, so if both ll_top_info and tv_reminder_home are absent,
    // only ll_top_info appears in the error.
    missingId: {
      id = R.id.img_reminder_hint;
      ImageView imgReminderHint = rootView.findViewById(id);
      if (imgReminderHint == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = rootView.findViewById(id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_exp_text;
      TextView tvExpText = rootView.findViewById(id);
      if (tvExpText == null) {
        break missingId;
      }

      id = R.id.tv_reminder_detail;
      TextView tvReminderDetail = rootView.findViewById(id);
      if (tvReminderDetail == null) {
        break missingId;
      }

      id = R.id.tv_reminder_hint;
      TextView tvReminderHint = rootView.findViewById(id);
      if (tvReminderHint == null) {
        break missingId;
      }

      id = R.id.tv_reminder_home;
      TextView tvReminderHome = rootView.findViewById(id);
      if (tvReminderHome == null) {
        break missingId;
      }

      id = R.id.tv_reminder_next;
      // Found by id like the others, but stored as a LinearLayout, matching the field type.
      LinearLayout tvReminderNext = rootView.findViewById(id);
      if (tvReminderNext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityReminderBinding((ConstraintLayout) rootView, imgReminderHint, llTopInfo,
          tvExpText, tvReminderDetail, tvReminderHint, tvReminderHome, tvReminderNext);
    }
    // The numeric id is turned into its resource name so the message reads as package:type/entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
