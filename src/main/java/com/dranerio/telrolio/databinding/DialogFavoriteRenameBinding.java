/*
 * Binds the dialog_favorite_rename layout, a RelativeLayout root with an app-defined
 * ClearEditText, an ImageView, a LinearLayout and two TextViews, to typed fields. It covers the
 * same children as DialogFavoriteAddBinding plus ll_top. inflate builds the tree, and bind checks
 * each child by id before the private constructor stores them. A missing child stops binding with
 * an exception that names it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class DialogFavoriteRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etRename;

  @NonNull
  public final ImageView imgFinish;

  /**
   * The one child this binding requires beyond those of DialogFavoriteAddBinding; a layout without
   * ll_top fails in bind even if every other view is present.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the lookup order in bind, with llTop between imgFinish and tvSave.
   */
  private DialogFavoriteRenameBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etRename, @NonNull ImageView imgFinish, @NonNull LinearLayout llTop,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.imgFinish = imgFinish;
    this.llTop = llTop;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not passed to the inflater, so the returned root is always the
    // layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_favorite_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteRenameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order is et_rename, img_finish, ll_top, tv_save, tv_title; only the first missing id
      // is ever reported.
      id = R.id.et_rename;
      ClearEditText etRename = rootView.findViewById(id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this class to the layout's root element; changing that
      // element's class breaks binding at run time.
      return new DialogFavoriteRenameBinding((RelativeLayout) rootView, etRename, imgFinish, llTop,
          tvSave, tvTitle);
    }
    // id is the value set just before the failing lookup; for example, a layout without ll_top
    // produces a message naming ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
