/*
 * Binds the activity_device_detail layout to typed fields: a LinearLayout root with an ImageView,
 * a RecyclerView, three TextViews and a WebView. inflate loads the layout, attaches it to a parent
 * only on request, and passes it to bind. bind resolves each id under the root in a fixed order.
 * It either returns a binding with every field set or throws NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Fields are assigned once by the private constructor, which is reached only from bind after every
 * lookup has succeeded, so none is ever null.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rlvModels;

  @NonNull
  public final TextView tvCatch;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvModelsNum;

  @NonNull
  public final WebView webView;

  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView rlvModels, @NonNull TextView tvCatch, @NonNull TextView tvDeviceName,
      @NonNull TextView tvModelsNum, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlvModels = rlvModels;
    this.tvCatch = tvCatch;
    this.tvDeviceName = tvDeviceName;
    this.tvModelsNum = tvModelsNum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into params, and the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the failed id behind. For example,
      // if iv_img is missing, this very first check breaks and no other lookup runs.
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlv_models;
      RecyclerView rlvModels = (RecyclerView) rootView.findViewById(id);
      if (rlvModels == null) {
        break missingId;
      }

      id = R.id.tv_catch;
      TextView tvCatch = (TextView) rootView.findViewById(id);
      if (tvCatch == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_models_num;
      TextView tvModelsNum = (TextView) rootView.findViewById(id);
      if (tvModelsNum == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // rather than with the missing-view message.
      return new ActivityDeviceDetailBinding((LinearLayout) rootView, ivImg, rlvModels, tvCatch,
          tvDeviceName, tvModelsNum, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
