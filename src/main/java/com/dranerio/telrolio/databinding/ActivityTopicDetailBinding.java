/*
 * Binds the topic-detail layout, collecting an AppBarLayout, a FrameLayout, an ImageView, a
 * RelativeLayout and four TextViews from under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_topic_detail and passes it to bind. bind's ordered lookups either fill every
 * public final field through the private constructor or stop at the first absent id with a
 * NullPointerException.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranerio.telrolio.R;

/**
 * Holds references only; it reads no data and sets no text, leaving that to whoever uses the
 * fields.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * flContent is only looked up by id; bind adds nothing to it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicPost;

  @NonNull
  public final TextView tvTopicTitle;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContent,
      @NonNull ImageView imgBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTopicCount, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicPost, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.tvTopicCount = tvTopicCount;
    this.tvTopicName = tvTopicName;
    this.tvTopicPost = tvTopicPost;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the inflater then builds no layout params, and the flag below must
    // be false.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed check breaks out with id still set to the id just tried, skipping all later
    // lookups and the constructor call.
    missingId: {
      // appBarLayout is searched first, so an empty or unrelated view passed to bind fails on
      // appBarLayout before anything else.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_count;
      TextView tvTopicCount = rootView.findViewById(id);
      if (tvTopicCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_post;
      TextView tvTopicPost = rootView.findViewById(id);
      if (tvTopicPost == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the one remaining failure point is the LinearLayout cast of
      // the root.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, appBarLayout, flContent,
          imgBack, rlTitle, tvTopicCount, tvTopicName, tvTopicPost, tvTopicTitle);
    }
    // Example: with tv_topic_post absent, id equals R.id.tv_topic_post, the name ends in
    // id/tv_topic_post, and tv_topic_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
