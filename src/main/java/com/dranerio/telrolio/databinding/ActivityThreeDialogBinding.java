/*
 * Binds the three-dialog layout: the TextViews btnCancel, btnComfirm and btnDel, an ImageView, a
 * SemicircleImageView, a RelativeLayout and a content TextView, all under a LinearLayout root.
 * Either inflate overload hands its view to bind. bind looks up the seven ids in order and either
 * constructs the binding or raises a NullPointerException with the first absent id's name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.SemicircleImageView;

public final class ActivityThreeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button-named fields are plain TextViews; bind requires only that the views under these ids
   * be TextView or a subclass.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final ImageView imageOperation;

  /**
   * bind assigns the view under R.id.image_sonar_pic here, so that view must be a
   * SemicircleImageView or subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final SemicircleImageView imageSonarPic;

  @NonNull
  public final RelativeLayout rlIamge;

  @NonNull
  public final TextView tvContent;

  private ActivityThreeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComfirm, @NonNull TextView btnDel, @NonNull ImageView imageOperation,
      @NonNull SemicircleImageView imageSonarPic, @NonNull RelativeLayout rlIamge,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.btnDel = btnDel;
    this.imageOperation = imageOperation;
    this.imageSonarPic = imageSonarPic;
    this.rlIamge = rlIamge;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built against parent for layout params but not attached by the inflater.
    View root = inflater.inflate(R.layout.activity_three_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare btn_Comfirm with the capital C
      // for this lookup to succeed.
      id = R.id.btn_Comfirm;
      TextView btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.image_operation;
      ImageView imageOperation = rootView.findViewById(id);
      if (imageOperation == null) {
        break missingId;
      }

      id = R.id.image_sonar_pic;
      SemicircleImageView imageSonarPic = rootView.findViewById(id);
      if (imageSonarPic == null) {
        break missingId;
      }

      id = R.id.rl_iamge;
      RelativeLayout rlIamge = rootView.findViewById(id);
      if (rlIamge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all seven views were found; a root that is not a LinearLayout fails the
      // cast here.
      return new ActivityThreeDialogBinding((LinearLayout) rootView, btnCancel, btnComfirm, btnDel,
          imageOperation, imageSonarPic, rlIamge, tvContent);
    }
    // For a missing btn_del, for example, id holds R.id.btn_del and the message ends in
    // id/btn_del; the four later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
