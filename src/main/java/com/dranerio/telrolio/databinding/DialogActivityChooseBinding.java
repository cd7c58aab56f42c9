/*
 * Binds the dialog_activity_choose layout: a LinearLayout root and five TextViews held as final
 * public fields. Both inflate overloads inflate the resource and pass the tree to bind. bind
 * resolves the five ids in a fixed order, building the binding only when all are present. Every
 * child shares the TextView type, so a view of another TextView subclass under one of these ids
 * still binds. A view outside the TextView hierarchy fails its cast.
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

public final class DialogActivityChooseBinding implements ViewBinding {
  /**
   * The root view for getRoot, of which all five TextView fields are descendants or the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityDialogAll;

  @NonNull
  public final TextView tvActivityDialogCancel;

  @NonNull
  public final TextView tvActivityDialogEnd;

  @NonNull
  public final TextView tvActivityDialogOn;

  @NonNull
  public final TextView tvActivityDialogWill;

  private DialogActivityChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityDialogAll, @NonNull TextView tvActivityDialogCancel,
      @NonNull TextView tvActivityDialogEnd, @NonNull TextView tvActivityDialogOn,
      @NonNull TextView tvActivityDialogWill) {
    this.rootView = rootView;
    this.tvActivityDialogAll = tvActivityDialogAll;
    this.tvActivityDialogCancel = tvActivityDialogCancel;
    this.tvActivityDialogEnd = tvActivityDialogEnd;
    this.tvActivityDialogOn = tvActivityDialogOn;
    this.tvActivityDialogWill = tvActivityDialogWill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment. The layout params a container would supply
    // are absent until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching is done by
    // addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_activity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.tv_activity_dialog_all;
      // findViewById walks the tree from rootView and returns the first view with this id. With
      // duplicate ids the earlier one in traversal order is bound.
      TextView tvActivityDialogAll = rootView.findViewById(id);
      if (tvActivityDialogAll == null) {
        break missingId;
      }

      id = R.id.tv_activity_dialog_cancel;
      // Each assignment to TextView casts the result. A view with this id that is not a TextView
      // throws ClassCastException instead of the missing-id exception.
      TextView tvActivityDialogCancel = rootView.findViewById(id);
      if (tvActivityDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_activity_dialog_end;
      TextView tvActivityDialogEnd = rootView.findViewById(id);
      if (tvActivityDialogEnd == null) {
        break missingId;
      }

      id = R.id.tv_activity_dialog_on;
      TextView tvActivityDialogOn = rootView.findViewById(id);
      if (tvActivityDialogOn == null) {
        break missingId;
      }

      id = R.id.tv_activity_dialog_will;
      TextView tvActivityDialogWill = rootView.findViewById(id);
      if (tvActivityDialogWill == null) {
        break missingId;
      }

      // Reached only when all five children exist. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogActivityChooseBinding((LinearLayout) rootView, tvActivityDialogAll,
          tvActivityDialogCancel, tvActivityDialogEnd, tvActivityDialogOn, tvActivityDialogWill);
    }
    // id still names the failed lookup. For example, with only tv_activity_dialog_end missing the
    // message carries its package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
