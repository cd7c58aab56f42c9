/*
 * Holds typed references to the second change-email screen's code and email fields and its save
 * and send-code controls, all under a ConstraintLayout root. inflate hands the new root to bind,
 * which requires all four views and reports the first one it cannot find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.LoadTextView;

public final class FragmentChangeEmailTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etChangeCode;

  @NonNull
  public final EditText etChangeEmail;

  @NonNull
  public final LoadTextView tvChangeSave;

  @NonNull
  public final LoadTextView tvSendCode;

  private FragmentChangeEmailTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChangeCode, @NonNull EditText etChangeEmail,
      @NonNull LoadTextView tvChangeSave, @NonNull LoadTextView tvSendCode) {
    this.rootView = rootView;
    this.etChangeCode = etChangeCode;
    this.etChangeEmail = etChangeEmail;
    this.tvChangeSave = tvChangeSave;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters here; attaching happens just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: code, email, save, send code. If several views are missing, only
    // the first is reported; for example, with both the email field and the save control absent,
    // the message carries the resource name of et_change_email.
    missingId: {
      id = R.id.et_change_code;
      EditText etChangeCode = rootView.findViewById(id);
      if (etChangeCode == null) {
        break missingId;
      }

      id = R.id.et_change_email;
      EditText etChangeEmail = rootView.findViewById(id);
      if (etChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_save;
      LoadTextView tvChangeSave = rootView.findViewById(id);
      if (tvChangeSave == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      LoadTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentChangeEmailTwoBinding((ConstraintLayout) rootView, etChangeCode,
          etChangeEmail, tvChangeSave, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
