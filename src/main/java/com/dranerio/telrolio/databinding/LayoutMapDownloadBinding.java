/*
 * Binds the map-download layout, whose FrameLayout root is also exposed as flDownload, together
 * with the ProgressBar and MyTextView inside it. inflate builds the view, and bind looks up the
 * two children by id. If either is absent, bind throws with that id's name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutMapDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final MyTextView tvDownload;

  private LayoutMapDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDownload, @NonNull ProgressBar progressBarDownload,
      @NonNull MyTextView tvDownload) {
    this.rootView = rootView;
    this.flDownload = flDownload;
    this.progressBarDownload = progressBarDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapDownloadBinding bind(@NonNull View rootView) {
    // The root doubles as flDownload, so it needs no lookup. The cast throws ClassCastException if
    // the root is not a FrameLayout.
    FrameLayout flDownload = (FrameLayout) rootView;

    int id;
    missingId: {
      // progressBar_download is checked before tv_download, so if both are absent the error names
      // progressBar_download.
      id = R.id.progressBar_download;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      MyTextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // rootView and flDownload are the same object, passed once for each field.
      return new LayoutMapDownloadBinding((FrameLayout) rootView, flDownload, progressBarDownload,
          tvDownload);
    }
    // id still holds the lookup that failed, and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
