/*
 * Maps the dialog_update_app layout onto five typed fields under a FrameLayout root: two
 * MyTextView fields and three TextView fields. bind resolves the IDs one by one and builds the
 * instance only when all are found. Otherwise it throws, so no caller sees a partly bound dialog.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSmart;

  @NonNull
  public final MyTextView tvUpdate;

  private DialogUpdateAppBinding(@NonNull FrameLayout rootView, @NonNull MyTextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvToSmart,
      @NonNull MyTextView tvUpdate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvToSmart = tvToSmart;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root. Attaching, when requested, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Holds the last ID attempted; after a break it identifies the view the layout lacks.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The cast to MyTextView must match the view type declared for tv_cancel in the layout, or a
      // ClassCastException is thrown instead of the missing-view error.
      MyTextView tvCancel = (MyTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_smart;
      TextView tvToSmart = (TextView) rootView.findViewById(id);
      if (tvToSmart == null) {
        break missingId;
      }

      id = R.id.tv_update;
      MyTextView tvUpdate = (MyTextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null.
      return new DialogUpdateAppBinding((FrameLayout) rootView, tvCancel, tvContent, tvTitle,
          tvToSmart, tvUpdate);
    }
    // Example: a layout without tv_to_smart passes the first three lookups and breaks with id set
    // to R.id.tv_to_smart, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
