/*
 * Binds a dialog layout that adds an image area to the cancel/confirm pattern: a RelativeLayout
 * wrapper, an operation ImageView and a SemicircleImageView, plus a content text. inflate always
 * goes through bind. bind resolves six ids in order and either builds a holder with every view
 * present or throws for the first missing one. The instance keeps the root and views it was given
 * and never re-queries them.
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

public final class ActivityDoubleSonarPicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final ImageView imageOperation;

  @NonNull
  public final SemicircleImageView imageSonarPic;

  @NonNull
  public final RelativeLayout rlIamge;

  @NonNull
  public final TextView tvContent;

  private ActivityDoubleSonarPicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnComfirm,
      @NonNull ImageView imageOperation, @NonNull SemicircleImageView imageSonarPic,
      @NonNull RelativeLayout rlIamge, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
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
  public static ActivityDoubleSonarPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleSonarPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind see the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_double_sonar_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleSonarPicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id before searching, so the error path knows which one failed. For
      // example, a missing image_sonar_pic reports R.id.image_sonar_pic, and rl_iamge is never
      // looked up.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Comfirm;
      TextView btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.image_operation;
      ImageView imageOperation = rootView.findViewById(id);
      if (imageOperation == null) {
        break missingId;
      }

      // The declared type is SemicircleImageView. The view behind this id must be that class or a
      // subclass, or the implicit cast from findViewById fails.
      id = R.id.image_sonar_pic;
      SemicircleImageView imageSonarPic = rootView.findViewById(id);
      if (imageSonarPic == null) {
        break missingId;
      }

      // The id R.id.rl_iamge is used as spelled in the layout resources.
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

      // The cast assumes a LinearLayout root, matching the field type.
      return new ActivityDoubleSonarPicDialogBinding((LinearLayout) rootView, btnCancel, btnComfirm,
          imageOperation, imageSonarPic, rlIamge, tvContent);
    }
    // Reports the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
