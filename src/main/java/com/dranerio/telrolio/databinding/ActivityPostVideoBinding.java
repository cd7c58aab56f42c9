/*
 * Wraps one inflated post-video layout, holding its root LinearLayout and nineteen child views as
 * public final fields so callers avoid repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a view tree that is already inflated. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup has found a view, so
 * no field of an instance is ever null. A missing child stops binding with a NullPointerException
 * that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;

public final class ActivityPostVideoBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so that getRoot can return this narrower type instead
   * of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionEditText etPostVideoContent;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgFish;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoThumb;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final LinearLayout llAddYoutube;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFishInfo;

  @NonNull
  public final RelativeLayout rlVideoThumb;

  @NonNull
  public final MyTextView tvAddTag;

  @NonNull
  public final TextView tvChooseFish;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvPostVideoLimit;

  @NonNull
  public final MyTextView tvPrivacy;

  @NonNull
  public final TextView tvYoutubeTips;

  /**
   * Private, so bind is the only way to create an instance. Arguments are matched by position, so
   * swapping two of the same type, such as two ImageViews, would still compile but bind the wrong
   * views.
   */
  private ActivityPostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText etPostVideoContent, @NonNull ImageView imgClear,
      @NonNull ImageView imgFish, @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoThumb,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd, @NonNull LinearLayout llAddVideo,
      @NonNull LinearLayout llAddYoutube, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFishInfo, @NonNull RelativeLayout rlVideoThumb,
      @NonNull MyTextView tvAddTag, @NonNull TextView tvChooseFish, @NonNull TextView tvFishName,
      @NonNull TextView tvOtherName, @NonNull TextView tvPostVideoLimit,
      @NonNull MyTextView tvPrivacy, @NonNull TextView tvYoutubeTips) {
    this.rootView = rootView;
    this.etPostVideoContent = etPostVideoContent;
    this.imgClear = imgClear;
    this.imgFish = imgFish;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoThumb = imgVideoThumb;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.llAddVideo = llAddVideo;
    this.llAddYoutube = llAddYoutube;
    this.recyclerView = recyclerView;
    this.rlFishInfo = rlFishInfo;
    this.rlVideoThumb = rlVideoThumb;
    this.tvAddTag = tvAddTag;
    this.tvChooseFish = tvChooseFish;
    this.tvFishName = tvFishName;
    this.tvOtherName = tvOtherName;
    this.tvPostVideoLimit = tvPostVideoLimit;
    this.tvPrivacy = tvPrivacy;
    this.tvYoutubeTips = tvYoutubeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must place getRoot() on screen itself, for example with
   * Activity.setContentView.
   */
  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, because bind needs that root. parent is still passed so the root gets layout
    // parameters suited to it, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_post_video tree and must be a LinearLayout,
   * or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityPostVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the failing id. For example, if the layout lacks img_fish, the first two lookups
    // succeed, id stays at R.id.img_fish, and the exception names that id. Because the checks run
    // in this order, only the earliest missing view is reported when several are absent.
    missingId: {
      id = R.id.et_post_video_content;
      // findViewById searches rootView and its descendants and infers its result type from this
      // variable. A view with this id but of another class therefore throws ClassCastException
      // here rather than giving null.
      MentionEditText etPostVideoContent = rootView.findViewById(id);
      if (etPostVideoContent == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_fish;
      ImageView imgFish = rootView.findViewById(id);
      if (imgFish == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = rootView.findViewById(id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_video_thumb;
      ImageView imgVideoThumb = rootView.findViewById(id);
      if (imgVideoThumb == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_video;
      LinearLayout llAddVideo = rootView.findViewById(id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.ll_add_youtube;
      LinearLayout llAddYoutube = rootView.findViewById(id);
      if (llAddYoutube == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_fish_info;
      RelativeLayout rlFishInfo = rootView.findViewById(id);
      if (rlFishInfo == null) {
        break missingId;
      }

      id = R.id.rl_video_thumb;
      RelativeLayout rlVideoThumb = rootView.findViewById(id);
      if (rlVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      MyTextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_choose_fish;
      TextView tvChooseFish = rootView.findViewById(id);
      if (tvChooseFish == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_post_video_limit;
      TextView tvPostVideoLimit = rootView.findViewById(id);
      if (tvPostVideoLimit == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MyTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_youtube_tips;
      TextView tvYoutubeTips = rootView.findViewById(id);
      if (tvYoutubeTips == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups returned non-null, which is what
      // makes the @NonNull field annotations hold.
      return new ActivityPostVideoBinding((LinearLayout) rootView, etPostVideoContent, imgClear,
          imgFish, imgVideoPlay, imgVideoThumb, ivDelete, llAdd, llAddVideo, llAddYoutube,
          recyclerView, rlFishInfo, rlVideoThumb, tvAddTag, tvChooseFish, tvFishName, tvOtherName,
          tvPostVideoLimit, tvPrivacy, tvYoutubeTips);
    }
    // getResourceName gives the full name, for example "com.dranerio.telrolio:id/img_clear", rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // a caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
