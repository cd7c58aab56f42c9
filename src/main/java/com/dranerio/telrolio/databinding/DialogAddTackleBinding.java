/*
 * Binds the dialog_add_tackle layout: a FrameLayout root, ten directly found child views, and one
 * included section wrapped in its own LayoutEmptyViewBinding. inflate builds the layout and hands
 * its root to bind. bind walks the ids in order and builds the nested binding for ll_empty as soon
 * as that view is found. It calls the private constructor only when every lookup succeeds; the
 * first gap throws with that view's resource name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class DialogAddTackleBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final ClearEditText etComboName;

  @NonNull
  public final ImageView ivAddBackpack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddBackpack;

  /**
   * Holds a nested binding rather than a view, so callers reach the included section's children
   * through this field's own members.
   */
  @NonNull
  public final LayoutEmptyViewBinding llEmpty;

  @NonNull
  public final LinearLayout llEquips;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvDeleteCombo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the llEmpty argument is already a bound LayoutEmptyViewBinding, not a raw view.
   */
  private DialogAddTackleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCreate,
      @NonNull ClearEditText etComboName, @NonNull ImageView ivAddBackpack,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddBackpack,
      @NonNull LayoutEmptyViewBinding llEmpty, @NonNull LinearLayout llEquips,
      @NonNull RelativeLayout rlEditName, @NonNull RecyclerView rlvList,
      @NonNull TextView tvDeleteCombo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etComboName = etComboName;
    this.ivAddBackpack = ivAddBackpack;
    this.ivBack = ivBack;
    this.llAddBackpack = llAddBackpack;
    this.llEmpty = llEmpty;
    this.llEquips = llEquips;
    this.rlEditName = rlEditName;
    this.rlvList = rlvList;
    this.tvDeleteCombo = tvDeleteCombo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static DialogAddTackleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogAddTackleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, depends on passing false here and attaching
    // separately.
    View root = inflater.inflate(R.layout.dialog_add_tackle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTackleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below with its id.
    int id;
    // id tracks the current lookup so the exception can name the first missing view; later ids are
    // never checked once one fails.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_combo_name;
      ClearEditText etComboName = rootView.findViewById(id);
      if (etComboName == null) {
        break missingId;
      }

      id = R.id.iv_add_backpack;
      ImageView ivAddBackpack = rootView.findViewById(id);
      if (ivAddBackpack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_backpack;
      LinearLayout llAddBackpack = rootView.findViewById(id);
      if (llAddBackpack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Looked up as a plain View because it is only the root handed to the nested binding.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included section is checked even if a later view
      // such as tv_title turns out to be missing. Whatever LayoutEmptyViewBinding.bind throws
      // passes out uncaught instead of taking the missingId path.
      LayoutEmptyViewBinding binding_llEmpty = LayoutEmptyViewBinding.bind(llEmpty);

      id = R.id.ll_equips;
      LinearLayout llEquips = rootView.findViewById(id);
      if (llEquips == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RelativeLayout rlEditName = rootView.findViewById(id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_delete_combo;
      TextView tvDeleteCombo = rootView.findViewById(id);
      if (tvDeleteCombo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new DialogAddTackleBinding((FrameLayout) rootView, btnCreate, etComboName,
          ivAddBackpack, ivBack, llAddBackpack, binding_llEmpty, llEquips, rlEditName, rlvList,
          tvDeleteCombo, tvTitle);
    }
    // Produces the "package:id/name" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
