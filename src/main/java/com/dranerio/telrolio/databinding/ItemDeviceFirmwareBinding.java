/*
 * Inflates the item_device_firmware layout and keeps typed references to seven of its child views,
 * so callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind finds each view by id under the root and stops at the first one it cannot find,
 * throwing with that id's resource name. If all are found, it builds the holder around the root
 * cast to LinearLayout. getRoot then hands back that root for the caller to display.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;

public final class ItemDeviceFirmwareBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot. bind casts the layout's top view to
   * LinearLayout, so a layout whose root is any other class fails with ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCurrentVersion;

  @NonNull
  public final ImageView itemDeviceImg;

  @NonNull
  public final TextView itemDeviceName;

  /**
   * bind assigns the view found under item_progress to this CircleProgressBar type, so a view of
   * another class under that id throws ClassCastException at that assignment.
   */
  @NonNull
  public final CircleProgressBar itemProgress;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final RTextView itemUpdate;

  @NonNull
  public final TextView itemVersion;

  private ItemDeviceFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCurrentVersion, @NonNull ImageView itemDeviceImg,
      @NonNull TextView itemDeviceName, @NonNull CircleProgressBar itemProgress,
      @NonNull TextView itemRemark, @NonNull RTextView itemUpdate, @NonNull TextView itemVersion) {
    this.rootView = rootView;
    this.itemCurrentVersion = itemCurrentVersion;
    this.itemDeviceImg = itemDeviceImg;
    this.itemDeviceName = itemDeviceName;
    this.itemProgress = itemProgress;
    this.itemRemark = itemRemark;
    this.itemUpdate = itemUpdate;
    this.itemVersion = itemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here even when it is wanted, because an attaching inflate returns the
    // parent rather than the inflated root that bind needs. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_device_firmware, parent, false);
    // Asking to attach while passing a null parent ends in a NullPointerException on addView, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFirmwareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first failure skips the return. If item_device_img and
    // item_version are both absent, id still holds item_device_img when the throw runs, so only
    // that one is reported.
    missingId: {
      id = R.id.item_current_version;
      TextView itemCurrentVersion = rootView.findViewById(id);
      if (itemCurrentVersion == null) {
        break missingId;
      }

      id = R.id.item_device_img;
      ImageView itemDeviceImg = rootView.findViewById(id);
      if (itemDeviceImg == null) {
        break missingId;
      }

      id = R.id.item_device_name;
      TextView itemDeviceName = rootView.findViewById(id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.item_progress;
      CircleProgressBar itemProgress = rootView.findViewById(id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_remark;
      TextView itemRemark = rootView.findViewById(id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_update;
      RTextView itemUpdate = rootView.findViewById(id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.item_version;
      TextView itemVersion = rootView.findViewById(id);
      if (itemVersion == null) {
        break missingId;
      }

      return new ItemDeviceFirmwareBinding((LinearLayout) rootView, itemCurrentVersion,
          itemDeviceImg, itemDeviceName, itemProgress, itemRemark, itemUpdate, itemVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
