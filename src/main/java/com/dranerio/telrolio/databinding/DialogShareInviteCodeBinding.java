/*
 * Gives typed access to the views of the dialog_share_invite_code layout. Both inflate overloads
 * build the view tree and hand it to bind, which can also wrap a tree that already exists. bind
 * finds each required child by id and only then calls the private constructor. Because the fields
 * are final and set once, a binding keeps the views found when it was made, and getRoot returns
 * the ConstraintLayout top view that a caller shows or adds to a parent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogShareInviteCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareFriend;

  @NonNull
  public final ImageView imgShareIns;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llIns;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDialogCancel;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private DialogShareInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView imgShareFacebook,
      @NonNull ImageView imgShareFriend, @NonNull ImageView imgShareIns,
      @NonNull ImageView imgShareTwitter, @NonNull LinearLayout llFacebook,
      @NonNull LinearLayout llIns, @NonNull LinearLayout llShare, @NonNull LinearLayout llTwitter,
      @NonNull TextView tvCode, @NonNull TextView tvDialogCancel) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareFriend = imgShareFriend;
    this.imgShareIns = imgShareIns;
    this.imgShareTwitter = imgShareTwitter;
    this.llFacebook = llFacebook;
    this.llIns = llIns;
    this.llShare = llShare;
    this.llTwitter = llTwitter;
    this.tvCode = tvCode;
    this.tvDialogCancel = tvDialogCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching here would
    // make inflate return the parent instead of the new root. The parent still supplies layout
    // params, and the manual add below keeps the root as what reaches bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_share_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If several views are absent, only
      // the first in this order is named in the error. The generic findViewById casts each result
      // to the declared type, so a view of another class under the same id throws
      // ClassCastException.
      id = R.id.cv_content;
      CardView cvContent = rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.img_share_facebook;
      ImageView imgShareFacebook = rootView.findViewById(id);
      if (imgShareFacebook == null) {
        break missingId;
      }

      id = R.id.img_share_friend;
      ImageView imgShareFriend = rootView.findViewById(id);
      if (imgShareFriend == null) {
        break missingId;
      }

      id = R.id.img_share_ins;
      ImageView imgShareIns = rootView.findViewById(id);
      if (imgShareIns == null) {
        break missingId;
      }

      id = R.id.img_share_twitter;
      ImageView imgShareTwitter = rootView.findViewById(id);
      if (imgShareTwitter == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = rootView.findViewById(id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_ins;
      LinearLayout llIns = rootView.findViewById(id);
      if (llIns == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = rootView.findViewById(id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      return new DialogShareInviteCodeBinding((ConstraintLayout) rootView, cvContent,
          imgShareFacebook, imgShareFriend, imgShareIns, imgShareTwitter, llFacebook, llIns, llShare,
          llTwitter, tvCode, tvDialogCancel);
    }
    // id still holds the lookup that failed. getResourceName turns that int into its full name,
    // which ends in id/tv_code when the tv_code lookup was the one to miss, so the message names a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
