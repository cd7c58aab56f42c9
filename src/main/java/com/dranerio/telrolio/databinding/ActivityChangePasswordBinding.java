/*
 * Binds the activity_change_password layout: a ConstraintLayout root with two text inputs, a radio
 * button, four text views and two LoadTextView controls, each looked up by id. inflate inflates
 * the layout detached, attaches it to the parent only when asked, and always ends in bind. bind
 * checks the nine ids in a fixed order and throws a NullPointerException with the resource name of
 * the first one absent from the tree. A layout that lacks several of these views therefore reports
 * only the first.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etChangeCode;

  @NonNull
  public final EditText etChangePassword;

  @NonNull
  public final RadioButton radioShowPassword;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCodeDesc;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView textPassDesc;

  @NonNull
  public final LoadTextView tvChangeSave;

  @NonNull
  public final LoadTextView tvSendCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChangeCode, @NonNull EditText etChangePassword,
      @NonNull RadioButton radioShowPassword, @NonNull TextView textCode,
      @NonNull TextView textCodeDesc, @NonNull TextView textPass, @NonNull TextView textPassDesc,
      @NonNull LoadTextView tvChangeSave, @NonNull LoadTextView tvSendCode) {
    this.rootView = rootView;
    this.etChangeCode = etChangeCode;
    this.etChangePassword = etChangePassword;
    this.radioShowPassword = radioShowPassword;
    this.textCode = textCode;
    this.textCodeDesc = textCodeDesc;
    this.textPass = textPass;
    this.textPassDesc = textPassDesc;
    this.tvChangeSave = tvChangeSave;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root view that the caller must place itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // parent is read only here, so it may be null whenever attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the most recent id tried, which is the missing one when the block is left by break.
    int id;
    missingId: {
      // The lookup order decides the error: if both code inputs are missing, et_change_code is the
      // one named.
      id = R.id.et_change_code;
      EditText etChangeCode = rootView.findViewById(id);
      if (etChangeCode == null) {
        break missingId;
      }

      id = R.id.et_change_password;
      EditText etChangePassword = rootView.findViewById(id);
      if (etChangePassword == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, etChangeCode,
          etChangePassword, radioShowPassword, textCode, textCodeDesc, textPass, textPassDesc,
          tvChangeSave, tvSendCode);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
