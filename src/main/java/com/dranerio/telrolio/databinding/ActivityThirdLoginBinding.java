/*
 * Binds the third-login layout. Three EditTexts, a RadioButton and two LoadTextViews are found by
 * id under a LinearLayout root and kept in public final fields. inflate creates the tree and
 * delegates to bind. bind can also be used alone on a view inflated elsewhere, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.LoadTextView;

public final class ActivityThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RadioButton radioShowPassword;

  /**
   * Declared as LoadTextView, so the view under R.id.tv_save must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadTextView tvSave;

  @NonNull
  public final LoadTextView tvSendCode;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull RadioButton radioShowPassword, @NonNull LoadTextView tvSave,
      @NonNull LoadTextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.radioShowPassword = radioShowPassword;
    this.tvSave = tvSave;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in declaration order, et_code first; e.g. with et_email and tv_send_code both
      // absent, et_code is found, id stops at R.id.et_email, and only et_email is named.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.radio_show_password;
      RadioButton radioShowPassword = rootView.findViewById(id);
      if (radioShowPassword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      LoadTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      LoadTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityThirdLoginBinding((LinearLayout) rootView, etCode, etEmail, etPassword,
          radioShowPassword, tvSave, tvSendCode);
    }
    // Converts the int id to its resource name so the message shows a readable id, such as one
    // ending in id/et_email, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
