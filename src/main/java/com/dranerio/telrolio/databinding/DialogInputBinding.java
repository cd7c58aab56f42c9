/*
 * Holds typed references to the views of the dialog_input layout, which has a CardView root.
 * Either inflate overload ends in bind. bind searches the root and its descendants for five
 * required ids in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and set once in
 * the private constructor, so a binding keeps pointing at the views of the tree it was created
 * from.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmartTextView tvInputCancel;

  @NonNull
  public final AppCompatTextView tvInputConfirm;

  @NonNull
  public final AppCompatEditText tvInputMessage;

  @NonNull
  public final SmartTextView tvInputTitle;

  @NonNull
  public final View vInputLine;

  private DialogInputBinding(@NonNull CardView rootView, @NonNull SmartTextView tvInputCancel,
      @NonNull AppCompatTextView tvInputConfirm, @NonNull AppCompatEditText tvInputMessage,
      @NonNull SmartTextView tvInputTitle, @NonNull View vInputLine) {
    this.rootView = rootView;
    this.tvInputCancel = tvInputCancel;
    this.tvInputConfirm = tvInputConfirm;
    this.tvInputMessage = tvInputMessage;
    this.tvInputTitle = tvInputTitle;
    this.vInputLine = vInputLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_input_cancel;
      SmartTextView tvInputCancel = rootView.findViewById(id);
      if (tvInputCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_confirm;
      AppCompatTextView tvInputConfirm = rootView.findViewById(id);
      if (tvInputConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_message;
      AppCompatEditText tvInputMessage = rootView.findViewById(id);
      if (tvInputMessage == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      SmartTextView tvInputTitle = rootView.findViewById(id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.v_input_line;
      // vInputLine is typed as plain View, so any view type with this id satisfies the lookup.
      View vInputLine = rootView.findViewById(id);
      if (vInputLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView. A root of another type fails here
      // with a ClassCastException, and only after all five child lookups have succeeded.
      return new DialogInputBinding((CardView) rootView, tvInputCancel, tvInputConfirm,
          tvInputMessage, tvInputTitle, vInputLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
