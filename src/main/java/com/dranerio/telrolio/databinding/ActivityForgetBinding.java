/*
 * Holds direct references to the views of the R.layout.activity_forget screen: the email, code and
 * password fields, the show-password radio button, the labels and two LoadTextView buttons.
 * Callers can then reach these views without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required id in a fixed order and passes the
 * results to the private constructor. The binding holds no other state, and getRoot returns the
 * ConstraintLayout that was bound.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.LoadTextView;

/**
 * Each public field is non-null once an instance exists, because bind refuses to construct one
 * while any required view is absent.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etForgotCode;

  @NonNull
  public final EditText etForgotEmail;

  @NonNull
  public final EditText etForgotPassword;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RadioButton radioShowPassword;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCodeDesc;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView textPassDesc;

  @NonNull
  public final LoadTextView tvForgotSave;

  @NonNull
  public final LoadTextView tvSendCode;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which check every view
   * first.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etForgotCode,
      @NonNull EditText etForgotEmail, @NonNull EditText etForgotPassword,
      @NonNull ConstraintLayout parent, @NonNull RadioButton radioShowPassword,
      @NonNull TextView textCode, @NonNull TextView textCodeDesc, @NonNull TextView textEmail,
      @NonNull TextView textPass, @NonNull TextView textPassDesc,
      @NonNull LoadTextView tvForgotSave, @NonNull LoadTextView tvSendCode) {
    this.rootView = rootView;
    this.etForgotCode = etForgotCode;
    this.etForgotEmail = etForgotEmail;
    this.etForgotPassword = etForgotPassword;
    this.parent = parent;
    this.radioShowPassword = radioShowPassword;
    this.textCode = textCode;
    this.textCodeDesc = textCodeDesc;
    this.textEmail = textEmail;
    this.textPass = textPass;
    this.textPassDesc = textPassDesc;
    this.tvForgotSave = tvForgotSave;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so when attachToParent is true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the exception below names the first missing view in lookup order. For example, if the
    // code field is present but the email field is not, the message names et_forgot_email.
    missingId: {
      id = R.id.et_forgot_code;
      EditText etForgotCode = rootView.findViewById(id);
      if (etForgotCode == null) {
        break missingId;
      }

      id = R.id.et_forgot_email;
      EditText etForgotEmail = rootView.findViewById(id);
      if (etForgotEmail == null) {
        break missingId;
      }

      id = R.id.et_forgot_password;
      EditText etForgotPassword = rootView.findViewById(id);
      if (etForgotPassword == null) {
        break missingId;
      }

      // The parent field is the root itself, not a child found by id, so parent and getRoot return
      // the same object; a root that is not a ConstraintLayout fails here with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.radio_show_password;
      RadioButton radioShowPassword = rootView.findViewById(id);
      if (radioShowPassword == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_code_desc;
      TextView textCodeDesc = rootView.findViewById(id);
      if (textCodeDesc == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_pass;
      TextView textPass = rootView.findViewById(id);
      if (textPass == null) {
        break missingId;
      }

      id = R.id.text_pass_desc;
      TextView textPassDesc = rootView.findViewById(id);
      if (textPassDesc == null) {
        break missingId;
      }

      id = R.id.tv_forgot_save;
      LoadTextView tvForgotSave = rootView.findViewById(id);
      if (tvForgotSave == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      LoadTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityForgetBinding((ConstraintLayout) rootView, etForgotCode, etForgotEmail,
          etForgotPassword, parent, radioShowPassword, textCode, textCodeDesc, textEmail, textPass,
          textPassDesc, tvForgotSave, tvSendCode);
    }
    // Turns the failed id into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
