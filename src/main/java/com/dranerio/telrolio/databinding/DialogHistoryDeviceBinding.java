/*
 * Binds the dialog_history_device layout to typed fields. inflate parses the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by id under
 * that root and builds the holder only if all four are found; getRoot returns the root cast to
 * RelativeLayout. Lookups run in a fixed order, and the first id not found is turned into its
 * resource name and thrown as a NullPointerException, so a layout missing a child fails at bind
 * time rather than later, when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogHistoryDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvHint;

  private DialogHistoryDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFinish,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvAddDevice, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.rvDevice = rvDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params for
    // that parent type while leaving the attach to the next step. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_history_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so after a break it names the view that was missing.
    // For example, if rv_device is absent, the message carries rv_device's resource name, not
    // img_finish's.
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogHistoryDeviceBinding((RelativeLayout) rootView, imgFinish, rvDevice,
          tvAddDevice, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
