/*
 * Binds the activity_knot_detail layout, whose root is a LinearLayout, to an ImageView and a
 * WebView found by ID. inflate builds the view tree from the layout resource and passes it to
 * bind. bind either returns a binding holding both views or throws NullPointerException naming the
 * first ID not found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityKnotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgKnot;

  @NonNull
  public final WebView webView;

  private ActivityKnotDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgKnot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgKnot = imgKnot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound;
    // attaching happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_knot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnotDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_knot;
      ImageView imgKnot = rootView.findViewById(id);
      if (imgKnot == null) {
        break missingId;
      }

      // Checked only after img_knot was found, so if both views are absent the message names
      // img_knot.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityKnotDetailBinding((LinearLayout) rootView, imgKnot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
