/*
 * Binds the preview photo layout, a FrameLayout root with four children held as public final
 * fields: imgSave, progressBar, tvIndicator and the SlideViewPager vpPreviewPhoto. inflate creates
 * the view tree and hands it to bind. bind finds each child by id in field order and constructs
 * the binding only when all four are present. The first id that is not found is turned into its
 * resource name and thrown as a NullPointerException, so no instance has a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SlideViewPager;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final SlideViewPager vpPreviewPhoto;

  /**
   * Only bind calls this, after all four lookups have passed.
   */
  private ActivityPreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSave,
      @NonNull ProgressBar progressBar, @NonNull TextView tvIndicator,
      @NonNull SlideViewPager vpPreviewPhoto) {
    this.rootView = rootView;
    this.imgSave = imgSave;
    this.progressBar = progressBar;
    this.tvIndicator = tvIndicator;
    this.vpPreviewPhoto = vpPreviewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and is left unattached, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if only tv_indicator is missing, img_save and progressBar are found, id stops at
    // R.id.tv_indicator, the break skips the return, and the message ends with that id's resource
    // name.
    missingId: {
      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.vp_preview_photo;
      SlideViewPager vpPreviewPhoto = rootView.findViewById(id);
      if (vpPreviewPhoto == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityPreviewPhotoBinding((FrameLayout) rootView, imgSave, progressBar,
          tvIndicator, vpPreviewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
