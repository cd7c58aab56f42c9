/*
 * Gives typed, non-null references to the dialog_wheel_menu layout's three TextViews and its
 * WheelView under a LinearLayout root. inflate creates the views and passes the root to bind. bind
 * checks each ID before building the instance and throws if any is absent.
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
import com.dranerio.telrolio.view.wheelview.view.WheelView;

public final class DialogWheelMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelMenu;

  private DialogWheelMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull WheelView wheelMenu) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelMenu = wheelMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root for bind; attaching is a separate,
    // explicit step.
    View root = inflater.inflate(R.layout.dialog_wheel_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelMenuBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved; on failure it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_menu;
      // The cast requires wheel_menu to be declared as this WheelView class in the layout. A
      // different class there raises ClassCastException rather than the missing-view error.
      WheelView wheelMenu = (WheelView) rootView.findViewById(id);
      if (wheelMenu == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The root must be a LinearLayout for the cast.
      return new DialogWheelMenuBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle,
          wheelMenu);
    }
    // Example: with every view present except wheel_menu, the first three checks pass and the
    // message ends with the resource name for wheel_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
