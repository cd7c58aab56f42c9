/*
 * Holds typed references to the nine views of the dialog_transmit layout, whose root is a
 * LinearLayout: four ImageViews, three nested LinearLayouts and two TextViews. Callers either use
 * inflate, which creates the layout and delegates to bind, or call bind on a root inflated
 * elsewhere. Both paths end in the same null checks, so a failure surfaces at once as one
 * exception naming the missing ID, not as a null field later.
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
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogTransmitBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose covariant return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout llTwitter;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Instances come only from bind, after every argument has passed its null check.
   */
  private DialogTransmitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareFacebook, @NonNull ImageView imgShareFriend,
      @NonNull ImageView imgShareIns, @NonNull ImageView imgShareTwitter,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llIns, @NonNull LinearLayout llTwitter,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareFriend = imgShareFriend;
    this.imgShareIns = imgShareIns;
    this.imgShareTwitter = imgShareTwitter;
    this.llFacebook = llFacebook;
    this.llIns = llIns;
    this.llTwitter = llTwitter;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root; the caller is responsible for placing getRoot() somewhere.
   */
  @NonNull
  public static DialogTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind must
    // receive. The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_transmit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires the caller to have passed a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransmitBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_share_facebook;
      ImageView imgShareFacebook = (ImageView) rootView.findViewById(id);
      if (imgShareFacebook == null) {
        break missingId;
      }

      id = R.id.img_share_friend;
      ImageView imgShareFriend = (ImageView) rootView.findViewById(id);
      if (imgShareFriend == null) {
        break missingId;
      }

      id = R.id.img_share_ins;
      ImageView imgShareIns = (ImageView) rootView.findViewById(id);
      if (imgShareIns == null) {
        break missingId;
      }

      id = R.id.img_share_twitter;
      ImageView imgShareTwitter = (ImageView) rootView.findViewById(id);
      if (imgShareTwitter == null) {
        break missingId;
      }

      // The nested LinearLayouts are found by ID like any other view and are not assumed to be the
      // root.
      id = R.id.ll_facebook;
      LinearLayout llFacebook = (LinearLayout) rootView.findViewById(id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_ins;
      LinearLayout llIns = (LinearLayout) rootView.findViewById(id);
      if (llIns == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = (LinearLayout) rootView.findViewById(id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = (TextView) rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only after all nine IDs resolved. The cast requires the inflated root to be a
      // LinearLayout.
      return new DialogTransmitBinding((LinearLayout) rootView, imgShareFacebook, imgShareFriend,
          imgShareIns, imgShareTwitter, llFacebook, llIns, llTwitter, tvDialogCancel,
          tvDialogTitle);
    }
    // The resource-name lookup for the message happens only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
