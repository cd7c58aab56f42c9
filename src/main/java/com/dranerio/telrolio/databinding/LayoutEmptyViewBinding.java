/*
 * Binds the layout_empty_view layout: a FrameLayout root exposed twice, as the root and as
 * flEmpty, plus an ImageView at img, a MyTextView at tv_loading_reload and a TextView at tv_text.
 * bind casts the root first, then looks up the three children in order, throwing a
 * NullPointerException that names the first missing id. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MyTextView tvLoadingReload;

  @NonNull
  public final TextView tvText;

  private LayoutEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull ImageView img, @NonNull MyTextView tvLoadingReload, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.img = img;
    this.tvLoadingReload = tvLoadingReload;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; a parent, if given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root serves as flEmpty without any findViewById, so this cast runs before any lookup,
      // and a root that is not a FrameLayout fails with ClassCastException before a missing child
      // could be reported.
      FrameLayout flEmpty = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_loading_reload;
      MyTextView tvLoadingReload = rootView.findViewById(id);
      if (tvLoadingReload == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((FrameLayout) rootView, flEmpty, img, tvLoadingReload,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
