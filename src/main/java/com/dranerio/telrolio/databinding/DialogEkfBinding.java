/*
 * Binds the dialog_ekf layout, a LinearLayout root with a CheckBox and a TextView, into final
 * fields. The inflate overloads produce the view tree and end in bind. bind resolves both children
 * by id and builds the instance only when neither is missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogEkfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEkf;

  @NonNull
  public final TextView tvOk;

  private DialogEkfBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEkf,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbEkf = cbEkf;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEkfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places it later, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEkfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ekf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEkfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cb_ekf;
      // findViewById searches rootView and all of its descendants, so the CheckBox may sit at any
      // depth in the layout.
      CheckBox cbEkf = rootView.findViewById(id);
      if (cbEkf == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be of that class.
      return new DialogEkfBinding((LinearLayout) rootView, cbEkf, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try/catch, but a layout without these ids
    // fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
