/*
 * Binds the activity_select_tackle layout, holding its LinearLayout root and ten child views:
 * three TextViews, an ImageView, two LinearLayouts, two RecyclerViews and two MyTextViews.
 * Instances are created only through inflate, which builds the tree and passes it to bind. bind
 * finds every child by ID in field order. The first ID that returns null stops the search and is
 * reported through a NullPointerException; otherwise the private constructor stores every
 * reference in a final field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivitySelectTackleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rlvCombo;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final MyTextView tvAddBackpack;

  @NonNull
  public final MyTextView tvAddBackpack1;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvText;

  private ActivitySelectTackleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull ImageView img, @NonNull LinearLayout llData, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rlvCombo, @NonNull RecyclerView rlvList,
      @NonNull MyTextView tvAddBackpack, @NonNull MyTextView tvAddBackpack1,
      @NonNull TextView tvCreate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.img = img;
    this.llData = llData;
    this.llEmpty = llEmpty;
    this.rlvCombo = rlvCombo;
    this.rlvList = rlvList;
    this.tvAddBackpack = tvAddBackpack;
    this.tvAddBackpack1 = tvAddBackpack1;
    this.tvCreate = tvCreate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTackleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTackleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root instead of parent, so bind receives
    // the layout's own top view; a true flag then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_select_tackle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTackleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit: a miss breaks out with id still set to that
    // ID, so across ten lookups only the first absent one is ever named.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rlv_combo;
      RecyclerView rlvCombo = rootView.findViewById(id);
      if (rlvCombo == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // tv_add_backpack and tv_add_backpack1 are distinct IDs and both are required; binding fails
      // if the layout defines only one of them.
      id = R.id.tv_add_backpack;
      MyTextView tvAddBackpack = rootView.findViewById(id);
      if (tvAddBackpack == null) {
        break missingId;
      }

      id = R.id.tv_add_backpack1;
      MyTextView tvAddBackpack1 = rootView.findViewById(id);
      if (tvAddBackpack1 == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the TextView,
      // LinearLayout or RecyclerView types, so a reordering would compile yet bind fields to the
      // wrong views.
      return new ActivitySelectTackleBinding((LinearLayout) rootView, btnMore, img, llData,
          llEmpty, rlvCombo, rlvList, tvAddBackpack, tvAddBackpack1, tvCreate, tvText);
    }
    // getResourceName renders the ID as package:type/name, giving a message ending in id/ll_empty
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
