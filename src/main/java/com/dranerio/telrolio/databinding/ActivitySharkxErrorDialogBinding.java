/*
 * Gives typed access to the three views of the activity_sharkx_error_dialog layout: a close image,
 * a RecyclerView and a content TextView under a RelativeLayout root. inflate produces the tree
 * detached, adds it to a parent if asked, and then calls bind. bind finds each view by ID and
 * either returns a full holder or throws a NullPointerException naming the first ID that is
 * missing.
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

public final class ActivitySharkxErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * The list view from androidx.recyclerview; its adapter and layout manager are set by code that
   * uses this holder, not here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  private ActivitySharkxErrorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation, so the call returns the layout root, not the parent;
    // attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_sharkx_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxErrorDialogBinding bind(@NonNull View rootView) {
    // Keeps the failing ID after the labelled block is left, for the message below.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = (ImageView) rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID that is not a RecyclerView fails with a ClassCastException on the
      // cast, not with the missing-view error.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivitySharkxErrorDialogBinding((RelativeLayout) rootView, imageClose,
          recyclerView, tvContent);
    }
    // Only the first missing ID is reported; later lookups are not tried once one has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
