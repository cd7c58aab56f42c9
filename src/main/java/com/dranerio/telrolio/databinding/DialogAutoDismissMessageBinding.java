/*
 * Gives typed access to the LinearLayout root of dialog_auto_dismiss_message and its six child
 * views, two of them SmartTextView, two AppCompatTextView, one MyTextView and one plain View.
 * inflate builds the layout and passes the root to bind. bind resolves each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class DialogAutoDismissMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as the root view of the inflated message layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView tvMessageCancel;

  @NonNull
  public final AppCompatTextView tvMessageConfirm;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  @NonNull
  public final SmartTextView tvMessageTitle;

  @NonNull
  public final MyTextView tvTime;

  /**
   * Kept as plain View, so no subclass methods are available on it without a cast.
   */
  @NonNull
  public final View vMessageLine;

  /**
   * Reached only from bind, after all six views have been found.
   */
  private DialogAutoDismissMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView tvMessageCancel, @NonNull AppCompatTextView tvMessageConfirm,
      @NonNull AppCompatTextView tvMessageMessage, @NonNull SmartTextView tvMessageTitle,
      @NonNull MyTextView tvTime, @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageMessage = tvMessageMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTime = tvTime;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no container, so the root's layout_* attributes get no container to
   * build layout params from.
   */
  @NonNull
  public static DialogAutoDismissMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogAutoDismissMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_auto_dismiss_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoDismissMessageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below with its id.
    int id;
    // The label lets any failed lookup skip the constructor; id still holds that lookup's id, so
    // the message names it.
    missingId: {
      id = R.id.tv_message_cancel;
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

      id = R.id.tv_time;
      MyTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = rootView.findViewById(id);
      if (vMessageLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAutoDismissMessageBinding((LinearLayout) rootView, tvMessageCancel,
          tvMessageConfirm, tvMessageMessage, tvMessageTitle, tvTime, vMessageLine);
    }
    // Yields a name like one ending in id/tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
