/*
 * Binds the dialog_favorite_choose layout to a RelativeLayout root and seven child views: a
 * LinearLayout, a RecyclerView, a nested RelativeLayout and four TextViews. inflate creates the
 * tree and hands it to bind. bind walks the seven ids in a fixed order and builds the binding only
 * when every one resolves. The fields are public final references into that one tree, so callers
 * read or wire the views through them and never look the views up again.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogFavoriteChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linDisson;

  /**
   * Holds only the view reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own id even though it is a RelativeLayout like the root; it is a descendant of
   * the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  /**
   * Eight arguments match the root plus the seven lookups in bind, in the same order.
   */
  private DialogFavoriteChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linDisson, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.linDisson = linDisson;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching; attaching is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.dialog_favorite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Seven lookups in order; if both tv_cancel and tv_save were missing, the loop stops at
    // tv_cancel and that is the id in the message.
    missingId: {
      id = R.id.lin_disson;
      LinearLayout linDisson = rootView.findViewById(id);
      if (linDisson == null) {
        break missingId;
      }

      // Unlike the other ids, this id is the camel-case name recyclerView, and it must match the
      // layout exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new DialogFavoriteChooseBinding((RelativeLayout) rootView, linDisson, recyclerView,
          rlBottom, tvAdd, tvCancel, tvHint, tvSave);
    }
    // getResourceName gives the full package:id/name string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
