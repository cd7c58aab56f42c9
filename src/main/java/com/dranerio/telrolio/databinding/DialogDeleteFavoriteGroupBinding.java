/*
 * Binds dialog_delete_favorite_group, whose root is an androidx CardView, to two MyTextView fields
 * found under tv_cancel and tv_confirm. Both inflate overloads end in bind. bind throws
 * NullPointerException naming the first ID it cannot find, and returns a fully populated binding
 * otherwise.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogDeleteFavoriteGroupBinding implements ViewBinding {
  /**
   * The CardView root, which getRoot returns with that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvConfirm;

  private DialogDeleteFavoriteGroupBinding(@NonNull CardView rootView,
      @NonNull MyTextView tvCancel, @NonNull MyTextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only on request; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_delete_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFavoriteGroupBinding bind(@NonNull View rootView) {
    int id;
    // tv_cancel is looked up before tv_confirm, and id tracks each, so a break names the first
    // missing.
    missingId: {
      id = R.id.tv_cancel;
      MyTextView tvCancel = (MyTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MyTextView tvConfirm = (MyTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a CardView.
      return new DialogDeleteFavoriteGroupBinding((CardView) rootView, tvCancel, tvConfirm);
    }
    // Only runs after a break; the message includes the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
