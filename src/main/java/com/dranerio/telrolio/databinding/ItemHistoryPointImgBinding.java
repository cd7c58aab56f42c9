/*
 * Binds a FrameLayout item showing an RImageView and a separate FrameLayout named remove, both
 * required. inflate builds the tree and passes it to bind, which resolves image_view then remove
 * and throws with the resource name of whichever is absent first.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.dranerio.telrolio.R;

public final class ItemHistoryPointImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView imageView;

  @NonNull
  public final FrameLayout remove;

  private ItemHistoryPointImgBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView imageView, @NonNull FrameLayout remove) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.remove = remove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPointImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPointImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_point_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPointImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so after a break the exception below
      // names that view; if image_view is absent, remove is never looked up.
      id = R.id.image_view;
      RImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.remove;
      FrameLayout remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      return new ItemHistoryPointImgBinding((FrameLayout) rootView, imageView, remove);
    }
    // getResourceName turns the int ID back into its package:type/entry form for the message; an
    // ID unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
