/*
 * Binds the item_ry_smart_fish layout, a ConstraintLayout root with an image and two text views,
 * so callers set them through fields instead of looking them up each time. Inflation and binding
 * are split: inflate builds the tree and defers to bind. bind alone can wrap a tree inflated
 * elsewhere, provided its root is a ConstraintLayout carrying all three ids.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemRySmartFishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemSmart;

  @NonNull
  public final TextView tvItemSmartName;

  /**
   * tv_other_name also appears in item_search_fish. Each binding resolves it only within its own
   * root, so the shared id does not mix the two rows.
   */
  @NonNull
  public final TextView tvOtherName;

  private ItemRySmartFishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemSmart, @NonNull TextView tvItemSmartName,
      @NonNull TextView tvOtherName) {
    this.rootView = rootView;
    this.imgItemSmart = imgItemSmart;
    this.tvItemSmartName = tvItemSmartName;
    this.tvOtherName = tvOtherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRySmartFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRySmartFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns this layout's ConstraintLayout root, which
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.item_ry_smart_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRySmartFishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_item_smart;
      ImageView imgItemSmart = (ImageView) rootView.findViewById(id);
      if (imgItemSmart == null) {
        break missingId;
      }

      id = R.id.tv_item_smart_name;
      TextView tvItemSmartName = (TextView) rootView.findViewById(id);
      if (tvItemSmartName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = (TextView) rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      return new ItemRySmartFishBinding((ConstraintLayout) rootView, imgItemSmart, tvItemSmartName,
          tvOtherName);
    }
    // getResourceName turns the int id back into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
