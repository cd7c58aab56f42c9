/*
 * Binds the technique-detail layout, either by inflating R.layout.activity_technique_detail or
 * from a view inflated elsewhere. bind finds one ImageView, four TextViews and a WebView by id and
 * stores them with the LinearLayout root in final fields. Any missing id stops it with a
 * NullPointerException carrying that id's resource name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityTechniqueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTechnique;

  @NonNull
  public final TextView tvCatch;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvSpot;

  /**
   * Typed as the platform WebView, so whatever view carries R.id.webView must be a WebView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ActivityTechniqueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTechnique, @NonNull TextView tvCatch, @NonNull TextView tvExperience,
      @NonNull TextView tvPreset, @NonNull TextView tvSpot, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgTechnique = imgTechnique;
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

  @NonNull
  public static ActivityTechniqueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechniqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's top view; attaching, when asked, happens
    // on the next line by hand.
    View root = inflater.inflate(R.layout.activity_technique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechniqueDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom; e.g. if tv_preset is absent, img_technique, tv_catch and
      // tv_experience are found, id is left as R.id.tv_preset, and tv_spot and webView are never
      // searched.
      id = R.id.img_technique;
      ImageView imgTechnique = rootView.findViewById(id);
      if (imgTechnique == null) {
        break missingId;
      }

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

      // The root cast to LinearLayout is checked only here, after all six lookups succeed.
      return new ActivityTechniqueDetailBinding((LinearLayout) rootView, imgTechnique, tvCatch,
          tvExperience, tvPreset, tvSpot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
