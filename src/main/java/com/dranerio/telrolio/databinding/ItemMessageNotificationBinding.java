/*
 * Binds a RelativeLayout-rooted layout to typed references for three image views and two text
 * views. Each inflate method inflates the layout and passes its root to bind, and bind can also
 * take a view inflated elsewhere. The object is built only once all five views have been found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfoDrone;

  @NonNull
  public final ImageView imgInfoHeader;

  @NonNull
  public final ImageView imgInfoVip;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  /**
   * Only bind can reach this constructor, and it has already rejected any null view.
   */
  private ItemMessageNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfoDrone, @NonNull ImageView imgInfoHeader,
      @NonNull ImageView imgInfoVip, @NonNull TextView tvInfoName, @NonNull TextView tvInfoTime) {
    this.rootView = rootView;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.tvInfoName = tvInfoName;
    this.tvInfoTime = tvInfoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false, so the caller places the root itself.
   */
  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters for the root, and attaching happens through addView. A
   * null parent combined with attachToParent true fails there with a NullPointerException.
   */
  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries img_info_drone, img_info_header, img_info_vip, tv_info_name and tv_info_time in that
   * order. If the first four are found and tv_info_time is not, id stays R.id.tv_info_time and
   * that name is reported.
   */
  @NonNull
  public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_info_drone;
      ImageView imgInfoDrone = rootView.findViewById(id);
      if (imgInfoDrone == null) {
        break missingId;
      }

      id = R.id.img_info_header;
      ImageView imgInfoHeader = rootView.findViewById(id);
      if (imgInfoHeader == null) {
        break missingId;
      }

      id = R.id.img_info_vip;
      ImageView imgInfoVip = rootView.findViewById(id);
      if (imgInfoVip == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      TextView tvInfoTime = rootView.findViewById(id);
      if (tvInfoTime == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException, and
      // only after all five lookups have succeeded.
      return new ItemMessageNotificationBinding((RelativeLayout) rootView, imgInfoDrone,
          imgInfoHeader, imgInfoVip, tvInfoName, tvInfoTime);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
