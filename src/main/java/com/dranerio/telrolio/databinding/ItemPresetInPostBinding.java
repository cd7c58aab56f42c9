/*
 * Binds a LinearLayout-rooted layout to one ScaleImageView and one TextView. inflate produces the
 * root and calls bind, which resolves both IDs and returns the binding only if each view is
 * present.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemPresetInPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView img;

  @NonNull
  public final TextView tv;

  private ItemPresetInPostBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView img,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetInPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters, and addView attaches the root only when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ItemPresetInPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preset_in_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img, then tv. If img is missing, the block exits with id equal to R.id.img and tv is
   * never searched.
   */
  @NonNull
  public static ItemPresetInPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img;
      // Assigning to ScaleImageView casts the found view, so any other type under img throws
      // ClassCastException.
      ScaleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check made before the binding is created.
      return new ItemPresetInPostBinding((LinearLayout) rootView, img, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
