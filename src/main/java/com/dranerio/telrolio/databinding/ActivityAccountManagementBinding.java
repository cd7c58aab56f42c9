/*
 * Binds the activity_account_management layout: a LinearLayout root holding three required
 * TextViews. inflate builds the tree and passes it to bind, which finds each view by id in order
 * and either returns a full binding or throws a NullPointerException naming the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvSettingChangeEmail;

  @NonNull
  public final TextView tvSettingChangePassword;

  private ActivityAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvSettingChangeEmail,
      @NonNull TextView tvSettingChangePassword) {
    this.rootView = rootView;
    this.tvCancelAccount = tvCancelAccount;
    this.tvSettingChangeEmail = tvSettingChangeEmail;
    this.tvSettingChangePassword = tvSettingChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root; attachToParent true
    // adds it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagementBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup; when one returns null the break leaves id at that
    // view's id for the error message below.
    int id;
    missingId: {
      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_setting_change_email;
      TextView tvSettingChangeEmail = rootView.findViewById(id);
      if (tvSettingChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_setting_change_password;
      TextView tvSettingChangePassword = rootView.findViewById(id);
      if (tvSettingChangePassword == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a LinearLayout for this
      // cast.
      return new ActivityAccountManagementBinding((LinearLayout) rootView, tvCancelAccount,
          tvSettingChangeEmail, tvSettingChangePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
