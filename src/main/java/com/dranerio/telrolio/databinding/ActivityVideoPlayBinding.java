/*
 * Binds the 10 child views of the video playback layout under a ConstraintLayout root: a frame, a
 * surface, play and thumbnail images, a close image, a bottom control row, a progress bar, a seek
 * bar and a time text. inflate creates the tree and hands it to bind. bind looks up each ID in a
 * fixed order and either builds the binding with every view or throws a NullPointerException
 * naming the first missing one. The fields are final, so the binding never switches to another
 * tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgVideoBottomPlay;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoThumb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  /**
   * A plain SurfaceView. The binding only holds the reference; nothing here touches its surface or
   * callbacks.
   */
  @NonNull
  public final SurfaceView surfaceVideo;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView imgVideoBottomPlay,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoThumb, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomControl, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.imgVideoBottomPlay = imgVideoBottomPlay;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoThumb = imgVideoThumb;
    this.ivClose = ivClose;
    this.llBottomControl = llBottomControl;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.surfaceVideo = surfaceVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives this layout's root and not the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so after a break it names the lookup that failed.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(R.id.fl_video);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.img_video_bottom_play;
      ImageView imgVideoBottomPlay = rootView.findViewById(R.id.img_video_bottom_play);
      if (imgVideoBottomPlay == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = rootView.findViewById(R.id.img_video_play);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_video_thumb;
      ImageView imgVideoThumb = rootView.findViewById(R.id.img_video_thumb);
      if (imgVideoThumb == null) {
        break missingId;
      }

      // R.id.iv_close is one constant shared by every layout that declares that ID. findViewById
      // searches only this root's tree, so the view found belongs to this layout.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = rootView.findViewById(R.id.ll_bottom_control);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surface_video;
      SurfaceView surfaceVideo = rootView.findViewById(R.id.surface_video);
      if (surfaceVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all 10 lookups found a view. The cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, flVideo, imgVideoBottomPlay,
          imgVideoPlay, imgVideoThumb, ivClose, llBottomControl, progressBar, seekBar, surfaceVideo,
          tvTime);
    }
    // Maps the failed numeric ID to a name of the form package:id/entry, for example ending in
    // id/seekBar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
