/*
 * Binds R.layout.dialog_message, whose root is a CardView, to five typed fields: two
 * SmartTextView, two AppCompatTextView and one plain View. Both inflate overloads end in bind,
 * which looks up the five IDs in field order. bind throws a NullPointerException naming the first
 * missing ID, and otherwise builds the instance through the private constructor. getRoot returns
 * the CardView for the caller to place on screen.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class DialogMessageBinding implements ViewBinding {
  /**
   * The root here is a CardView; bind casts to that class, so a layout whose top element is not a
   * CardView fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmartTextView tvMessageCancel;

  @NonNull
  public final AppCompatTextView tvMessageConfirm;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  @NonNull
  public final SmartTextView tvMessageTitle;

  /**
   * Plain View type, so any widget class at R.id.v_message_line passes bind.
   */
  @NonNull
  public final View vMessageLine;

  private DialogMessageBinding(@NonNull CardView rootView,
      @NonNull SmartTextView tvMessageCancel, @NonNull AppCompatTextView tvMessageConfirm,
      @NonNull AppCompatTextView tvMessageMessage, @NonNull SmartTextView tvMessageTitle,
      @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageMessage = tvMessageMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes yield no LayoutParams
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_message_cancel;
      // tv_message_cancel is a SmartTextView here but an AppCompatTextView in
      // DialogMessageBottomBinding. Each binding only searches under its own root, so each type
      // must match its own layout.
      SmartTextView tvMessageCancel = rootView.findViewById(id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      AppCompatTextView tvMessageConfirm = rootView.findViewById(id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = rootView.findViewById(id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      SmartTextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = rootView.findViewById(id);
      if (vMessageLine == null) {
        break missingId;
      }

      return new DialogMessageBinding((CardView) rootView, tvMessageCancel, tvMessageConfirm,
          tvMessageMessage, tvMessageTitle, vMessageLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
