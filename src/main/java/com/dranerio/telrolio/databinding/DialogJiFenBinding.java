/*
 * Maps the dialog_ji_fen layout onto typed fields. inflate parses the layout, optionally adds it
 * to a parent, and hands the root to bind. bind checks seven child ids in order and throws a
 * NullPointerException with the resource name of the first one missing. The content field is not
 * looked up by id: it is the root view itself, so content and getRoot() return the same
 * RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogJiFenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivShowAgain;

  @NonNull
  public final LinearLayout llNotShow;

  @NonNull
  public final MyTextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentPoint;

  private DialogJiFenBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
      @NonNull RelativeLayout content, @NonNull ImageView imgClose,
      @NonNull ImageView ivShowAgain, @NonNull LinearLayout llNotShow,
      @NonNull MyTextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvContentPoint) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.content = content;
    this.imgClose = imgClose;
    this.ivShowAgain = ivShowAgain;
    this.llNotShow = llNotShow;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvContentPoint = tvContentPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ji_fen, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiFenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cd_view;
      CardView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      // content is the root cast to RelativeLayout rather than a findViewById result, so it is the
      // same object as the rootView field. This cast runs only after cd_view was found, so a
      // missing cd_view is reported before a wrong root type would be.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_show_again;
      ImageView ivShowAgain = rootView.findViewById(id);
      if (ivShowAgain == null) {
        break missingId;
      }

      // This lookup depends on the exact constant R.id.ll_notShow, so the id in the layout must
      // keep that spelling and case.
      id = R.id.ll_notShow;
      LinearLayout llNotShow = rootView.findViewById(id);
      if (llNotShow == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MyTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_point;
      TextView tvContentPoint = rootView.findViewById(id);
      if (tvContentPoint == null) {
        break missingId;
      }

      return new DialogJiFenBinding((RelativeLayout) rootView, cdView, content, imgClose, ivShowAgain,
          llNotShow, tvClose, tvContent, tvContentPoint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
