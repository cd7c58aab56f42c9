/*
 * Binds the item_main_tab layout, a ConstraintLayout root holding an image, a LinearLayout, a
 * NumberView from the component package and a TextView. Callers inflate through either overload or
 * bind an existing root. Both routes finish in bind, which looks the four children up in a fixed
 * order and builds the holder only when every one is present. The first absent child stops the
 * search and raises a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.NumberView;
import com.dranerio.telrolio.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMainTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final NumberView tvMainNum;

  @NonNull
  public final TextView tvMainTab;

  private ItemMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMainTab,
      @NonNull LinearLayout llTab, @NonNull NumberView tvMainNum, @NonNull TextView tvMainTab) {
    this.rootView = rootView;
    this.imgMainTab = imgMainTab;
    this.llTab = llTab;
    this.tvMainNum = tvMainNum;
    this.tvMainTab = tvMainTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only shapes the layout params.
    // Attaching happens only via addView when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable always holds the id of the view being looked up. For example, if ll_tab is
    // missing, img_main_tab is found, tv_main_num and tv_main_tab are skipped, and the exception
    // reports ll_tab.
    missingId: {
      id = R.id.img_main_tab;
      ImageView imgMainTab = rootView.findViewById(id);
      if (imgMainTab == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_main_num;
      NumberView tvMainNum = rootView.findViewById(id);
      if (tvMainNum == null) {
        break missingId;
      }

      id = R.id.tv_main_tab;
      TextView tvMainTab = rootView.findViewById(id);
      if (tvMainTab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after the
      // children were found.
      return new ItemMainTabBinding((ConstraintLayout) rootView, imgMainTab, llTab, tvMainNum,
          tvMainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
