/*
 * Gives typed access to the LinearLayout root of dialog_choose_gender and its four TextViews.
 * inflate builds the layout and passes its root to bind, which finds the four views by id and then
 * calls the private constructor, or throws for the first missing one.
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

public final class DialogChooseGenderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogFemale;

  @NonNull
  public final TextView tvDialogMale;

  @NonNull
  public final TextView tvDialogUndefined;

  /**
   * Only bind creates instances, so all four views are known to be present.
   */
  private DialogChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogFemale,
      @NonNull TextView tvDialogMale, @NonNull TextView tvDialogUndefined) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogFemale = tvDialogFemale;
    this.tvDialogMale = tvDialogMale;
    this.tvDialogUndefined = tvDialogUndefined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and without a container for layout params.
   */
  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGenderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below with its id.
    int id;
    // After a failed lookup, id still holds that view's id, so the message names the first gap in
    // the order shown.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_female;
      TextView tvDialogFemale = rootView.findViewById(id);
      if (tvDialogFemale == null) {
        break missingId;
      }

      // The id is looked up exactly as spelled, tv_dialog_Male, and the exception shows that name
      // if the view is missing.
      id = R.id.tv_dialog_Male;
      TextView tvDialogMale = rootView.findViewById(id);
      if (tvDialogMale == null) {
        break missingId;
      }

      id = R.id.tv_dialog_undefined;
      TextView tvDialogUndefined = rootView.findViewById(id);
      if (tvDialogUndefined == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogChooseGenderBinding((LinearLayout) rootView, tvDialogCancel, tvDialogFemale,
          tvDialogMale, tvDialogUndefined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
