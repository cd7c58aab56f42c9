/*
 * Binds the activity_bait_detail layout: a LinearLayout root with four required TextViews and a
 * WebView. inflate builds the tree and passes it to bind, which looks each view up by id in order
 * and either returns a binding with all five or throws a NullPointerException naming the first
 * missing id. getRoot returns the LinearLayout root.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityBaitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCatch;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvSpot;

  @NonNull
  public final WebView webView;

  private ActivityBaitDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCatch,
      @NonNull TextView tvExperience, @NonNull TextView tvPreset, @NonNull TextView tvSpot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvCatch = tvCatch;
    this.tvExperience = tvExperience;
    this.tvPreset = tvPreset;
    this.tvSpot = tvSpot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityBaitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only supplies layout params; the root is attached afterwards with addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bait_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaitDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set; for example a missing webView is reported
    // only after the four TextViews were all found.
    missingId: {
      id = R.id.tv_catch;
      TextView tvCatch = rootView.findViewById(id);
      if (tvCatch == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      TextView tvPreset = rootView.findViewById(id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      TextView tvSpot = rootView.findViewById(id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a layout with another root
      // type.
      return new ActivityBaitDetailBinding((LinearLayout) rootView, tvCatch, tvExperience,
          tvPreset, tvSpot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
