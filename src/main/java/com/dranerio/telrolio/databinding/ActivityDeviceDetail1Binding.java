/*
 * Binds the activity_device_detail1 layout: a LinearLayout root holding an image, a RecyclerView,
 * three TextViews and a WebView, each exposed as a non-null final field. Both inflate overloads
 * inflate that layout and hand it to bind. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first one with no view; otherwise it returns a populated
 * binding.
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

public final class ActivityDeviceDetail1Binding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so a root of any other type throws ClassCastException after all
   * the lookups succeed.
   */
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

  private ActivityDeviceDetail1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
  public static ActivityDeviceDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so it is never attached twice.
    // parent, when given, supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_device_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetail1Binding bind(@NonNull View rootView) {
    // Holds the id under test so the error path can name the lookup that failed.
    int id;
    missingId: {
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

      // Last lookup: if only webView is missing, id stays R.id.webView and the message ends in
      // <package>:id/webView.
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDeviceDetail1Binding((LinearLayout) rootView, ivImg, rlvModels, tvCatch,
          tvDeviceName, tvModelsNum, webView);
    }
    // Reached only through a break; maps the numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
