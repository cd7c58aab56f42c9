/*
 * Inflates the item_device_log layout and keeps typed references to one image view and three text
 * views beneath a LinearLayout root. inflate with only an inflater passes a null parent and no
 * attachment to the three-argument form, which inflates and then calls bind. bind either returns a
 * full holder or throws a NullPointerException naming the first absent id.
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

import com.dranerio.telrolio.R;

public final class ItemDeviceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTotal;

  private ItemDeviceLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemChecked,
      @NonNull TextView itemNo, @NonNull TextView itemTime, @NonNull TextView itemTotal) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemNo = itemNo;
    this.itemTime = itemTime;
    this.itemTotal = itemTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here. Its size and margin attributes in the
    // layout take effect only once a container that generates params adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Four lookups run in the order item_checked, item_no, item_time, item_total. If item_no is
    // missing, the later two are never searched, and the message names item_no.
    missingId: {
      id = R.id.item_checked;
      ImageView itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_no;
      TextView itemNo = rootView.findViewById(id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_total;
      TextView itemTotal = rootView.findViewById(id);
      if (itemTotal == null) {
        break missingId;
      }

      // The views are passed positionally in the constructor's parameter order, and the root is
      // cast to LinearLayout. A root of another class throws ClassCastException.
      return new ItemDeviceLogBinding((LinearLayout) rootView, itemChecked, itemNo, itemTime,
          itemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
