/*
 * Gives typed access to the five views of the activity_sharkx_double_dialog layout: a title,
 * content text, two text buttons and a close image inside a RelativeLayout root. inflate creates
 * the tree without attaching it, adds it to a parent if asked, and then calls bind. bind finds
 * each view by ID in order and either returns a complete holder or throws a NullPointerException
 * naming the first ID not found.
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

public final class ActivitySharkxDoubleDialogBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; bind casts the inflated view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ActivitySharkxDoubleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnComfirm, @NonNull ImageView imageClose,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.imageClose = imageClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root that bind expects, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_sharkx_double_dialog, parent, false);
    // A null parent with attachToParent true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxDoubleDialogBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so that the error path can name the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // This ID's spelling and case differ from its neighbours; it must match the layout's
      // declared ID exactly.
      id = R.id.btn_Comfirm;
      TextView btnComfirm = (TextView) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      // R IDs are shared across layouts, so image_close and tv_content are also used by the error
      // dialog binding; each lookup searches only under this rootView.
      id = R.id.image_close;
      ImageView imageClose = (ImageView) rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both buttons are TextViews, so swapping the arguments would compile; the order must follow
      // the constructor.
      return new ActivitySharkxDoubleDialogBinding((RelativeLayout) rootView, btnCancel, btnComfirm,
          imageClose, tvContent, tvTitle);
    }
    // For example, if tv_title is absent, id still equals R.id.tv_title here and the message ends
    // in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
