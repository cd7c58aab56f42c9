/*
 * Gives typed, non-null access to the views of the activity_register layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and stores the results in final public fields, which callers use alongside
 * getRoot. bind either returns a fully populated binding or throws, naming the first id it could
 * not find, so a binding never holds a null view.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.LoadTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbPrivacyPolice;

  @NonNull
  public final EditText etRegisterCode;

  @NonNull
  public final EditText etRegisterEmail;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final LinearLayout llPol;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and what getRoot returns.
   */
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
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final LoadTextView tvRegisterRegister;

  @NonNull
  public final LoadTextView tvSendCode;

  @NonNull
  public final TextView tvTermsService;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbPrivacyPolice, @NonNull EditText etRegisterCode,
      @NonNull EditText etRegisterEmail, @NonNull EditText etRegisterPassword,
      @NonNull LinearLayout llPol, @NonNull ConstraintLayout parent,
      @NonNull RadioButton radioShowPassword, @NonNull TextView textCode,
      @NonNull TextView textCodeDesc, @NonNull TextView textEmail, @NonNull TextView textPass,
      @NonNull TextView textPassDesc, @NonNull TextView tvPrivacyPolicy,
      @NonNull LoadTextView tvRegisterRegister, @NonNull LoadTextView tvSendCode,
      @NonNull TextView tvTermsService) {
    this.rootView = rootView;
    this.cbPrivacyPolice = cbPrivacyPolice;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterEmail = etRegisterEmail;
    this.etRegisterPassword = etRegisterPassword;
    this.llPol = llPol;
    this.parent = parent;
    this.radioShowPassword = radioShowPassword;
    this.textCode = textCode;
    this.textCodeDesc = textCodeDesc;
    this.textEmail = textEmail;
    this.textPass = textPass;
    this.textPassDesc = textPassDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterRegister = tvRegisterRegister;
    this.tvSendCode = tvSendCode;
    this.tvTermsService = tvTermsService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and is left for the caller to place.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done separately
    // below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws here, after the root may already have been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so on a break id holds exactly the missing view.
    // If several are absent, the earliest in this order is reported: with both et_register_email
    // and tv_send_code missing, only et_register_email is named.
    missingId: {
      id = R.id.cb_privacy_police;
      TextView cbPrivacyPolice = rootView.findViewById(id);
      if (cbPrivacyPolice == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      EditText etRegisterCode = rootView.findViewById(id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_email;
      EditText etRegisterEmail = rootView.findViewById(id);
      if (etRegisterEmail == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = rootView.findViewById(id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.ll_pol;
      LinearLayout llPol = rootView.findViewById(id);
      if (llPol == null) {
        break missingId;
      }

      // The root itself serves as the parent field, so no lookup or null check is needed. A root
      // that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-id error.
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

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_register;
      // Typed as LoadTextView, so a view with this id of another class fails the assignment with a
      // ClassCastException instead of breaking out.
      LoadTextView tvRegisterRegister = rootView.findViewById(id);
      if (tvRegisterRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      LoadTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = rootView.findViewById(id);
      if (tvTermsService == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbPrivacyPolice,
          etRegisterCode, etRegisterEmail, etRegisterPassword, llPol, parent, radioShowPassword,
          textCode, textCodeDesc, textEmail, textPass, textPassDesc, tvPrivacyPolicy,
          tvRegisterRegister, tvSendCode, tvTermsService);
    }
    // Converts the numeric id into its full package:type/entry resource name for the message. The
    // exception raised is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
