/*
 * Binds the item_feedback_detail layout, a ConstraintLayout root holding one ScaleImageView, so
 * callers reach that image without doing their own lookup. inflate builds the layout and passes
 * its root to bind, which finds the image by id. bind fails with NullPointerException naming the
 * id if the image is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageView imgFeedbackDetail;

  private ItemFeedbackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageView imgFeedbackDetail) {
    this.rootView = rootView;
    this.imgFeedbackDetail = imgFeedbackDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the view that bind casts;
    // the parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_feedback_detail;
      ScaleImageView imgFeedbackDetail = rootView.findViewById(id);
      if (imgFeedbackDetail == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though the image was found.
      return new ItemFeedbackDetailBinding((ConstraintLayout) rootView, imgFeedbackDetail);
    }
    // Turns the numeric id into its resource name, for example
    // com.dranerio.telrolio:id/img_feedback_detail, so the error names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
