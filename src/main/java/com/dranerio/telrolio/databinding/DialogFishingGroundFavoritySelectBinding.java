/*
 * Binds the dialog_fishing_ground_favority_select layout, a LinearLayout root with a RadioGroup
 * and two RadioButtons, into typed fields. The inflate overloads create the tree and pass it to
 * bind. bind finds the three children by id and builds the binding only when all three exist.
 * Which button is checked is not set or read here; it stays with the views themselves.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogFishingGroundFavoritySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored separately from rgSel, so callers can check or test this button directly as well as
   * through the group.
   */
  @NonNull
  public final RadioButton rBtnAll;

  @NonNull
  public final RadioButton rBtnFavorited;

  @NonNull
  public final RadioGroup rgSel;

  /**
   * Only bind calls this, so all three child arguments are already known to be non-null.
   */
  private DialogFishingGroundFavoritySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rBtnAll, @NonNull RadioButton rBtnFavorited,
      @NonNull RadioGroup rgSel) {
    this.rootView = rootView;
    this.rBtnAll = rBtnAll;
    this.rBtnFavorited = rBtnFavorited;
    this.rgSel = rgSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFishingGroundFavoritySelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFishingGroundFavoritySelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so bind always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_fishing_ground_favority_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFishingGroundFavoritySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The ids are matched exactly as written, including the mixed case of rBtn_all and
      // rBtn_favorited; the two buttons are looked up before their group.
      id = R.id.rBtn_all;
      RadioButton rBtnAll = rootView.findViewById(id);
      if (rBtnAll == null) {
        break missingId;
      }

      id = R.id.rBtn_favorited;
      RadioButton rBtnFavorited = rootView.findViewById(id);
      if (rBtnFavorited == null) {
        break missingId;
      }

      id = R.id.rg_sel;
      RadioGroup rgSel = rootView.findViewById(id);
      if (rgSel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new DialogFishingGroundFavoritySelectBinding((LinearLayout) rootView, rBtnAll,
          rBtnFavorited, rgSel);
    }
    // id holds the last id tried; for example, if only rg_sel is missing, the message names
    // rg_sel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
