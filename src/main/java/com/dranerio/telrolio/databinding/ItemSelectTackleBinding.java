/*
 * Gives typed access to the item_select_tackle layout: a check icon, a RecyclerView of pictures, a
 * combo name text and a plain View, all under a RelativeLayout root. The inflate overloads create
 * the tree and pass it to bind. bind looks up the four children in a fixed order and stops at the
 * first missing one. A returned binding therefore has every field non-null, and any failure is a
 * NullPointerException carrying the missing resource name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSelectTackleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rlvPics;

  @NonNull
  public final TextView tvComboName;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View view;

  private ItemSelectTackleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RecyclerView rlvPics, @NonNull TextView tvComboName, @NonNull View view) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlvPics = rlvPics;
    this.tvComboName = tvComboName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTackleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTackleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below so that the returned root is
    // the item, not the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_select_tackle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTackleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_check, rlv_pics, tv_combo_name, view. If both rlv_pics and view
    // were absent, the error would name rlv_pics because it is checked first.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlv_pics;
      RecyclerView rlvPics = rootView.findViewById(id);
      if (rlvPics == null) {
        break missingId;
      }

      id = R.id.tv_combo_name;
      TextView tvComboName = rootView.findViewById(id);
      if (tvComboName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSelectTackleBinding((RelativeLayout) rootView, ivCheck, rlvPics, tvComboName,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
