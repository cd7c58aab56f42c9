/*
 * Binds the item_add_tackle_group layout: a LinearLayout root holding a btn_more TextView, a
 * RecyclerView and a name TextView. inflate builds the tree and hands it to bind. bind looks up
 * btn_more, rlv_equips and tv_name in that order, then either constructs the binding with all
 * three or throws NullPointerException naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemAddTackleGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  /**
   * The nested RecyclerView is handed out exactly as found; nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rlvEquips;

  @NonNull
  public final TextView tvName;

  private ItemAddTackleGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull RecyclerView rlvEquips, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rlvEquips = rlvEquips;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTackleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTackleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_tackle_group, parent, false);
    // Attaches only when asked; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTackleGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // If btn_more and rlv_equips resolve but tv_name does not, id is left at R.id.tv_name when the
    // block is left, so the message names that view.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rlv_equips;
      RecyclerView rlvEquips = rootView.findViewById(id);
      if (rlvEquips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root element must be one or a
      // ClassCastException follows.
      return new ItemAddTackleGroupBinding((LinearLayout) rootView, btnMore, rlvEquips, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
