/*
 * Gives typed access to the dialog_sonar_serial_num layout: three TextViews and a DropEditText
 * inside a LinearLayout root. inflate builds the tree and passes it to bind. bind looks each view
 * up by id, builds the binding only when all four are found, and otherwise throws with the missing
 * id's name.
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
import com.dranerio.telrolio.module.drone.widgets.DropEditText;

public final class DialogSonarSerialNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as TextView, so the view under btn_Comfirm may be a TextView or any subclass, Button
   * included.
   */
  @NonNull
  public final TextView btnComfirm;

  /**
   * The lookup result is cast to DropEditText, so the layout must use that class under drop_edit.
   */
  @NonNull
  public final DropEditText dropEdit;

  @NonNull
  public final TextView tvContent;

  private DialogSonarSerialNumBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComfirm, @NonNull DropEditText dropEdit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.dropEdit = dropEdit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonarSerialNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonarSerialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns the layout root. The caller's attachToParent
    // is applied by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sonar_serial_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonarSerialNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Comfirm;
      TextView btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.drop_edit;
      DropEditText dropEdit = rootView.findViewById(id);
      if (dropEdit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new DialogSonarSerialNumBinding((LinearLayout) rootView, btnCancel, btnComfirm,
          dropEdit, tvContent);
    }
    // id is the last one tried, for example drop_edit when btn_cancel and btn_Comfirm were found
    // but drop_edit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
