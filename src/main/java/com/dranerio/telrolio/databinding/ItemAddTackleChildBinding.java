/*
 * Wraps the item_add_tackle_child layout, exposing its two ImageViews, a name TextView and an
 * AppCompatCheckBox as final fields under a LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing view such
 * as a recycled row. bind resolves the four views in a fixed order and stops at the first one it
 * cannot find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemAddTackleChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgRight;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatCheckBox tvSelectCheckbox;

  private ItemAddTackleChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgRight,
      @NonNull ImageView ivPic, @NonNull TextView tvName,
      @NonNull AppCompatCheckBox tvSelectCheckbox) {
    this.rootView = rootView;
    this.ivImgRight = ivImgRight;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvSelectCheckbox = tvSelectCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTackleChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflater has no container to build layout parameters
    // from, so the root's layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTackleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_add_tackle_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTackleChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup in progress. If ivImgRight and ivPic are found but
    // tv_name is not, the break leaves id equal to R.id.tv_name, and that is the name reported.
    missingId: {
      id = R.id.iv_img_right;
      ImageView ivImgRight = rootView.findViewById(id);
      if (ivImgRight == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_checkbox;
      AppCompatCheckBox tvSelectCheckbox = rootView.findViewById(id);
      if (tvSelectCheckbox == null) {
        break missingId;
      }

      return new ItemAddTackleChildBinding((LinearLayout) rootView, ivImgRight, ivPic, tvName,
          tvSelectCheckbox);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
