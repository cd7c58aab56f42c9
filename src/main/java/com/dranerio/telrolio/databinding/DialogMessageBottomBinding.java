/*
 * Binds R.layout.dialog_message_bottom to a LinearLayout root and four fields. inflate creates the
 * tree without letting the inflater attach it, optionally adds it to parent, and passes it to
 * bind. bind checks tv_message_cancel, tv_message_confirm, tv_message_title and v_message_line in
 * that order and throws a NullPointerException naming the first one absent; otherwise it calls the
 * private constructor.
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

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class DialogMessageBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessageCancel;

  @NonNull
  public final SmartTextView tvMessageConfirm;

  @NonNull
  public final SmartTextView tvMessageTitle;

  @NonNull
  public final View vMessageLine;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private DialogMessageBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMessageCancel, @NonNull SmartTextView tvMessageConfirm,
      @NonNull SmartTextView tvMessageTitle, @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageTitle = tvMessageTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_message_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_message_cancel;
      AppCompatTextView tvMessageCancel = rootView.findViewById(id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      // tv_message_confirm must be a SmartTextView in this layout; the generic findViewById result
      // is cast on assignment, so any other class throws ClassCastException.
      SmartTextView tvMessageConfirm = rootView.findViewById(id);
      if (tvMessageConfirm == null) {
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

      return new DialogMessageBottomBinding((LinearLayout) rootView, tvMessageCancel,
          tvMessageConfirm, tvMessageTitle, vMessageLine);
    }
    // Reached only after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
