/*
 * Holds typed references to the title view and the two action views of the dialog_quit layout,
 * which sit under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the three ids in order and throws with the name of the first missing id; otherwise it
 * returns a binding whose fields never change.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogDelete;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * Only bind calls this, after it has checked all three views against null.
   */
  private DialogQuitBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDialogCancel,
      @NonNull MyTextView tvDialogDelete, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDelete = tvDialogDelete;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to inflate with attach set
   * to false only to supply LayoutParams, and is then added by hand so that root stays the
   * inflated view.
   */
  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      // These views are typed MyTextView. If the view at this id is of an unrelated class, the
      // assignment throws ClassCastException rather than breaking out with the missing-id message.
      MyTextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      MyTextView tvDialogDelete = rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogQuitBinding((LinearLayout) rootView, tvDialogCancel, tvDialogDelete,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
