/*
 * Binds the dialog_xun_zhang layout: a RelativeLayout root holding a CardView, two ImageViews, a
 * TextView, a MyTextView and an AppCompatTextView. bind resolves six views by ID and throws on the
 * first absent one. The content field is not looked up; it reuses the root, so it can never cause
 * a missing-view error. Each instance therefore carries the root twice, as rootView and as
 * content.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogXunZhangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdView;

  /**
   * Same object as rootView, so changes made through it apply to the whole dialog root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MyTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogXunZhangBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
      @NonNull RelativeLayout content, @NonNull ImageView imgClose, @NonNull ImageView imgMedal,
      @NonNull TextView tvContent, @NonNull MyTextView tvShare,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.content = content;
    this.imgClose = imgClose;
    this.imgMedal = imgMedal;
    this.tvContent = tvContent;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXunZhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXunZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // RelativeLayout for both content and rootView.
    View root = inflater.inflate(R.layout.dialog_xun_zhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXunZhangBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception names the first view that is absent.
    int id;
    missingId: {
      id = R.id.cd_view;
      CardView cdView = (CardView) rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      // The root layout itself is the "content" view.
      RelativeLayout content = (RelativeLayout) rootView;

      // Because content comes from the root without a lookup, it never triggers a break, and id
      // moves straight from cd_view to img_close.
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = (ImageView) rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyTextView tvShare = (MyTextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is cast to AppCompatTextView, so the layout must declare it as that class or a
      // subclass.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same root both as rootView and as content.
      return new DialogXunZhangBinding((RelativeLayout) rootView, cdView, content, imgClose,
          imgMedal, tvContent, tvShare, tvTitle);
    }
    // Example: if img_medal is absent, cd_view and img_close pass and id is left at
    // R.id.img_medal, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
