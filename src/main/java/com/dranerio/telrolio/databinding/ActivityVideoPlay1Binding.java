/*
 * Binds the second video play layout, whose ConstraintLayout root doubles as the container field,
 * plus a close ImageView and a VideoView from the doikki video player library. inflate builds the
 * tree and delegates to bind. bind looks up two IDs in order and either returns the binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPlay1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VideoView player;

  private ActivityVideoPlay1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose, @NonNull VideoView player) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching, if
    // requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlay1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root itself, taken by cast rather than lookup, so container and getRoot
      // return the same object. A root of another class fails here with ClassCastException before
      // any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // This VideoView is the library's class, not android.widget.VideoView; the view under this
      // ID must be of that class.
      id = R.id.player;
      VideoView player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      // Both casts of rootView here yield the same object that container already holds.
      return new ActivityVideoPlay1Binding((ConstraintLayout) rootView, container, ivClose, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
