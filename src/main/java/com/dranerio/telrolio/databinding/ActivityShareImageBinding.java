/*
 * Gives typed access to the fourteen views of the activity_share_image layout, whose top element
 * is a RelativeLayout. The views are eight ImageViews, three LinearLayout rows, a nested
 * RelativeLayout, a cancel TextView and a ViewPager. inflate creates the tree detached, adds it to
 * a parent on request, and then calls bind. bind resolves each ID in turn and builds the holder
 * only once all are present. Otherwise it throws a NullPointerException naming the first ID that
 * was not found.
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
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;

public final class ActivityShareImageBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the inflated view to
   * RelativeLayout, so the layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgGoLeft;

  @NonNull
  public final ImageView imgGoRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgShareWhatsapp;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvCancel;

  /**
   * Paging view from androidx.viewpager; its adapter and pages are set by whatever code uses this
   * holder, not here.
   */
  @NonNull
  public final ViewPager vpDrone;

  /**
   * Private: the only caller is bind, after all fourteen lookups have returned non-null.
   */
  private ActivityShareImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDownload, @NonNull ImageView imgGoLeft, @NonNull ImageView imgGoRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView imgShareFacebook,
      @NonNull ImageView imgShareTwitter, @NonNull ImageView imgShareWhatsapp,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llWhatsapp, @NonNull RelativeLayout rlDialog,
      @NonNull TextView tvCancel, @NonNull ViewPager vpDrone) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgGoLeft = imgGoLeft;
    this.imgGoRight = imgGoRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareTwitter = imgShareTwitter;
    this.imgShareWhatsapp = imgShareWhatsapp;
    this.llFacebook = llFacebook;
    this.llTwitter = llTwitter;
    this.llWhatsapp = llWhatsapp;
    this.rlDialog = rlDialog;
    this.tvCancel = tvCancel;
    this.vpDrone = vpDrone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree with no parent layout params.
   */
  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root, while a non-null parent
    // still supplies LayoutParams. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup after the labelled block is left, so the error path knows
    // which view was missing.
    int id;
    // A null from any findViewById breaks out here; falling through to the return means every view
    // exists.
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = (ImageView) rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_go_left;
      ImageView imgGoLeft = (ImageView) rootView.findViewById(id);
      if (imgGoLeft == null) {
        break missingId;
      }

      id = R.id.img_go_right;
      ImageView imgGoRight = (ImageView) rootView.findViewById(id);
      if (imgGoRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = (ImageView) rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = (ImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_share_facebook;
      ImageView imgShareFacebook = (ImageView) rootView.findViewById(id);
      if (imgShareFacebook == null) {
        break missingId;
      }

      id = R.id.img_share_twitter;
      ImageView imgShareTwitter = (ImageView) rootView.findViewById(id);
      if (imgShareTwitter == null) {
        break missingId;
      }

      id = R.id.img_share_whatsapp;
      ImageView imgShareWhatsapp = (ImageView) rootView.findViewById(id);
      if (imgShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = (LinearLayout) rootView.findViewById(id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = (LinearLayout) rootView.findViewById(id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = (LinearLayout) rootView.findViewById(id);
      if (llWhatsapp == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it; the lookup uses the constant
      // exactly as declared.
      id = R.id.rlDialog;
      RelativeLayout rlDialog = (RelativeLayout) rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_drone;
      // A view with this ID that is not a ViewPager fails with a ClassCastException on the cast,
      // not with the missing-view message.
      ViewPager vpDrone = (ViewPager) rootView.findViewById(id);
      if (vpDrone == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; most are ImageViews, so a
      // reordering would still compile but bind the wrong views.
      return new ActivityShareImageBinding((RelativeLayout) rootView, imgDownload, imgGoLeft,
          imgGoRight, imgLeft, imgRight, imgShareFacebook, imgShareTwitter, imgShareWhatsapp,
          llFacebook, llTwitter, llWhatsapp, rlDialog, tvCancel, vpDrone);
    }
    // Turns the failing ID into its "package:type/entry" name; for example, a missing tv_cancel
    // gives a message ending in ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
