/*
 * Binds the item_hardware_update layout, a RelativeLayout root with four TextViews, so callers can
 * set the four text fields directly. inflate builds the tree and passes its root to bind. bind
 * finds the four views by id in order and either returns a binding holding all of them or throws,
 * naming the first id not found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemHardwareUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionTime;

  @NonNull
  public final TextView tvVersionType;

  private ItemHardwareUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVersionContent, @NonNull TextView tvVersionName,
      @NonNull TextView tvVersionTime, @NonNull TextView tvVersionType) {
    this.rootView = rootView;
    this.tvVersionContent = tvVersionContent;
    this.tvVersionName = tvVersionName;
    this.tvVersionTime = tvVersionTime;
    this.tvVersionType = tvVersionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the RelativeLayout comes back detached and without layout
   * parameters from a container.
   */
  @NonNull
  public static ItemHardwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hardware_update, parent, false);
    if (attachToParent) {
      // Called on the parent only after inflating unattached, so bind still gets the
      // RelativeLayout; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the four ids; the tree may be reused, since bind only reads
   * views and changes nothing in it.
   */
  @NonNull
  public static ItemHardwareUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_version_content;
      TextView tvVersionContent = rootView.findViewById(id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_time;
      TextView tvVersionTime = rootView.findViewById(id);
      if (tvVersionTime == null) {
        break missingId;
      }

      // If this is the only id the layout lacks, the three earlier lookups still run first and
      // their results are dropped when the block is left.
      id = R.id.tv_version_type;
      TextView tvVersionType = rootView.findViewById(id);
      if (tvVersionType == null) {
        break missingId;
      }

      // Only here, with all four views found, is the root cast to RelativeLayout; a root of
      // another type throws ClassCastException.
      return new ItemHardwareUpdateBinding((RelativeLayout) rootView, tvVersionContent,
          tvVersionName, tvVersionTime, tvVersionType);
    }
    // The message carries the full resource name, for example
    // com.dranerio.telrolio:id/tv_version_type, rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
