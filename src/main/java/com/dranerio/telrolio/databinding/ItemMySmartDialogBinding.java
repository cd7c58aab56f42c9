/*
 * Binds a LinearLayout-rooted layout to three text views, which is all the class holds besides its
 * root. The inflate methods and bind form one path: inflate creates the view tree and optionally
 * attaches it, then bind checks each ID and constructs the object.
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

public final class ItemMySmartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogChange;

  @NonNull
  public final TextView tvDialogDelete;

  private ItemMySmartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogChange,
      @NonNull TextView tvDialogDelete) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogChange = tvDialogChange;
    this.tvDialogDelete = tvDialogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with attachToParent false.
   */
  @NonNull
  public static ItemMySmartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent to get layout parameters, but adds the root with addView only when
   * attachToParent is true. A null parent is acceptable only when that flag is false.
   */
  @NonNull
  public static ItemMySmartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_smart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_dialog_cancel, tv_dialog_change and tv_dialog_delete in that order. For example, if
   * tv_dialog_cancel is found and tv_dialog_change is not, id holds R.id.tv_dialog_change and
   * tv_dialog_delete is never checked.
   */
  @NonNull
  public static ItemMySmartDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_change;
      TextView tvDialogChange = rootView.findViewById(id);
      if (tvDialogChange == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      TextView tvDialogDelete = rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type is detected only after all three
      // text views are found.
      return new ItemMySmartDialogBinding((LinearLayout) rootView, tvDialogCancel, tvDialogChange,
          tvDialogDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
