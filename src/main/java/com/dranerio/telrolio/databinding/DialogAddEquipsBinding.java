/*
 * Gives callers typed fields for the root and fourteen child views of the dialog_add_equips
 * layout, so they need no repeated id lookups. The single-argument inflate calls the
 * three-argument one, which inflates the layout and passes its root to bind. bind looks up each
 * child by id and calls the private constructor only when all fourteen are found; otherwise it
 * throws an exception naming the first missing id. Every field is final and set once, so a binding
 * always refers to the same views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.customequips.CustomEquipsView;

public final class DialogAddEquipsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot to meet the ViewBinding contract; it is the view
   * bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnSearchAdd;

  @NonNull
  public final CustomEquipsView customEquips;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llContentLoading;

  @NonNull
  public final LinearLayout llEquips;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RecyclerView rlvSearchList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private DialogAddEquipsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnSearchAdd, @NonNull CustomEquipsView customEquips,
      @NonNull ClearEditText etCommonSearch, @NonNull ImageView ivBack,
      @NonNull View llContentLoading, @NonNull LinearLayout llEquips,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rlvList,
      @NonNull RecyclerView rlvSearchList, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvGoSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSearchAdd = btnSearchAdd;
    this.customEquips = customEquips;
    this.etCommonSearch = etCommonSearch;
    this.ivBack = ivBack;
    this.llContentLoading = llContentLoading;
    this.llEquips = llEquips;
    this.llSearch = llSearch;
    this.rlvList = rlvList;
    this.rlvSearchList = rlvSearchList;
    this.tvCancel = tvCancel;
    this.tvCancelSearch = tvCancelSearch;
    this.tvGoSearch = tvGoSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build layout
   * params from; use the three-argument form when the view will sit in a container.
   */
  @NonNull
  public static DialogAddEquipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogAddEquipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while passing false keeps
    // the return value the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_equips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids; findViewById searches rootView and its
   * descendants and takes the first match for each id.
   */
  @NonNull
  public static DialogAddEquipsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below with its id.
    int id;
    // id always holds the last id looked up, so a break names the view that failed. The checks run
    // in a fixed order and only the first missing view is reported: a layout lacking both iv_back
    // and tv_title reports iv_back.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search_add;
      AppCompatButton btnSearchAdd = rootView.findViewById(id);
      if (btnSearchAdd == null) {
        break missingId;
      }

      id = R.id.custom_equips;
      CustomEquipsView customEquips = rootView.findViewById(id);
      if (customEquips == null) {
        break missingId;
      }

      id = R.id.et_common_search;
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content_loading;
      View llContentLoading = rootView.findViewById(id);
      if (llContentLoading == null) {
        break missingId;
      }

      id = R.id.ll_equips;
      LinearLayout llEquips = rootView.findViewById(id);
      if (llEquips == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.rlv_search_list;
      RecyclerView rlvSearchList = rootView.findViewById(id);
      if (rlvSearchList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_go_search;
      TextView tvGoSearch = rootView.findViewById(id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new DialogAddEquipsBinding((FrameLayout) rootView, btnAdd, btnSearchAdd, customEquips,
          etCommonSearch, ivBack, llContentLoading, llEquips, llSearch, rlvList, rlvSearchList,
          tvCancel, tvCancelSearch, tvGoSearch, tvTitle);
    }
    // getResourceName returns the full "package:id/name" form, for example ending in
    // id/btn_search_add when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
