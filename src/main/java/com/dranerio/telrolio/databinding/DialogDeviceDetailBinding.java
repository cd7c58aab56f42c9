/*
 * Binds dialog_device_detail to a RelativeLayout root and nine required views. These are the
 * ImageView img_finish, the MyTextView tv_connect, and seven TextViews: tv_device_address,
 * tv_device_name, tv_device_status, tv_device_type, tv_ignore, tv_name_hint and tv_title. The
 * inflate overloads load the layout and hand the root to bind, which checks each ID in a fixed
 * order, casts the view to its field's class and stores it. A layout missing any of the nine
 * throws NullPointerException, and a view of the wrong class throws ClassCastException. In either
 * case no binding is returned.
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

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogDeviceDetailBinding implements ViewBinding {
  /**
   * RelativeLayout root, returned with that type by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  /**
   * Typed as MyTextView, unlike the other text fields, so the layout must use that class under
   * tv_connect for the cast in bind to succeed.
   */
  @NonNull
  public final MyTextView tvConnect;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the nine views in declaration order after checking each for null.
   */
  private DialogDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFinish, @NonNull MyTextView tvConnect,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType,
      @NonNull TextView tvIgnore, @NonNull TextView tvNameHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.tvConnect = tvConnect;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvIgnore = tvIgnore;
    this.tvNameHint = tvNameHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root lacks parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent only shapes layout params. addView
    // attaches afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run img_finish, tv_connect, tv_device_address, tv_device_name, tv_device_status,
    // tv_device_type, tv_ignore, tv_name_hint, tv_title. If tv_ignore alone is missing, the first
    // six pass and the break leaves id holding R.id.tv_ignore, so the exception names it.
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = (ImageView) rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      MyTextView tvConnect = (MyTextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = (TextView) rootView.findViewById(id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = (TextView) rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = (TextView) rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = (TextView) rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogDeviceDetailBinding((RelativeLayout) rootView, imgFinish, tvConnect,
          tvDeviceAddress, tvDeviceName, tvDeviceStatus, tvDeviceType, tvIgnore, tvNameHint,
          tvTitle);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
