/*
 * Holds typed references to the first change-email screen's password field and next control under
 * a ConstraintLayout root. Each inflate method produces the root and passes it to bind, which
 * looks up every required view by ID and throws as soon as one is absent.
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

public final class FragmentChangeEmailOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etChangePassword;

  @NonNull
  public final LoadTextView tvChangeNext;

  private FragmentChangeEmailOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChangePassword, @NonNull LoadTextView tvChangeNext) {
    this.rootView = rootView;
    this.etChangePassword = etChangePassword;
    this.tvChangeNext = tvChangeNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then attaches by
    // hand when asked. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_change_email_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailOneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the missing view for the
    // error message.
    missingId: {
      id = R.id.et_change_password;
      EditText etChangePassword = rootView.findViewById(id);
      if (etChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_next;
      LoadTextView tvChangeNext = rootView.findViewById(id);
      if (tvChangeNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentChangeEmailOneBinding((ConstraintLayout) rootView, etChangePassword,
          tvChangeNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
