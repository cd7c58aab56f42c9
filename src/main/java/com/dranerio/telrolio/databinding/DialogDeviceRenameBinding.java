/*
 * Binds dialog_device_rename to a RelativeLayout root and four required views: the ClearEditText
 * et_rename, the ImageView img_finish, the MyTextView tv_rename and the TextView tv_title. Both
 * inflate overloads load the layout and then call bind, which looks up each ID and throws on the
 * first one missing. img_finish and tv_title are also bound, with the same classes, by
 * DialogDeviceDetailBinding from its own layout.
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
import com.dranerio.telrolio.view.ClearEditText;

public final class DialogDeviceRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's ClearEditText, so bind's cast requires that class under et_rename in
   * the layout.
   */
  @NonNull
  public final ClearEditText etRename;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final MyTextView tvRename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with views already found and checked for null.
   */
  private DialogDeviceRenameBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etRename, @NonNull ImageView imgFinish,
      @NonNull MyTextView tvRename, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.imgFinish = imgFinish;
    this.tvRename = tvRename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_device_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceRenameBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_rename, img_finish, tv_rename, tv_title. If et_rename is missing, the first
    // check breaks, none of the other lookups run, and id names et_rename.
    missingId: {
      id = R.id.et_rename;
      ClearEditText etRename = (ClearEditText) rootView.findViewById(id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = (ImageView) rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      MyTextView tvRename = (MyTextView) rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here.
      return new DialogDeviceRenameBinding((RelativeLayout) rootView, etRename, imgFinish,
          tvRename, tvTitle);
    }
    // Reached only after a break; the message uses the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
