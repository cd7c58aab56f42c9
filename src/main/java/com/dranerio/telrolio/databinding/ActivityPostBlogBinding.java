/*
 * Binds the blog posting layout, whose root is a RelativeLayout, to twelve typed fields: two
 * FrameLayouts, a FlowLayout, a ScaleImageView, an ImageView, a LinearLayout, a RecyclerView, a
 * NestedScrollView, three TextViews and a MyTextView. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves the children in a fixed order and throws with the first
 * absent id, so every field of a returned binding is non-null. getRoot returns the same root bind
 * received.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.FlowLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

/**
 * Instances come only from bind, which runs after a layout is inflated or for a view tree the
 * caller already has.
 */
public final class ActivityPostBlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChooseHeader;

  @NonNull
  public final FlowLayout flTopic;

  @NonNull
  public final ScaleImageView imgBlogHeader;

  @NonNull
  public final ImageView ivPrivacy;

  /**
   * Held as a FrameLayout because bind assigns the view found under ll_choose_type to this type.
   * If the layout used a different class for that id, binding would fail with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llChooseType;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final MyTextView tvChangePhoto;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityPostBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChooseHeader, @NonNull FlowLayout flTopic,
      @NonNull ScaleImageView imgBlogHeader, @NonNull ImageView ivPrivacy,
      @NonNull FrameLayout llChooseType, @NonNull LinearLayout llPrivacy,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddTopic, @NonNull MyTextView tvChangePhoto,
      @NonNull TextView tvChooseType, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.flChooseHeader = flChooseHeader;
    this.flTopic = flTopic;
    this.imgBlogHeader = imgBlogHeader;
    this.ivPrivacy = ivPrivacy;
    this.llChooseType = llChooseType;
    this.llPrivacy = llPrivacy;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAddTopic = tvAddTopic;
    this.tvChangePhoto = tvChangePhoto;
    this.tvChooseType = tvChooseType;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and the caller
    // attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but not asked to attach, so it returns the layout root
    // rather than the parent. attachToParent then decides whether to add that root by hand.
    View root = inflater.inflate(R.layout.activity_post_blog, parent, false);
    // A true flag with a null parent throws here before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBlogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.fl_choose_header;
      // findViewById searches the root and its descendants. If more than one view shares an id,
      // whichever the search reaches first is bound.
      FrameLayout flChooseHeader = rootView.findViewById(id);
      if (flChooseHeader == null) {
        break missingId;
      }

      id = R.id.fl_topic;
      FlowLayout flTopic = rootView.findViewById(id);
      if (flTopic == null) {
        break missingId;
      }

      id = R.id.img_blog_header;
      ScaleImageView imgBlogHeader = rootView.findViewById(id);
      if (imgBlogHeader == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_choose_type;
      FrameLayout llChooseType = rootView.findViewById(id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = rootView.findViewById(id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_change_photo;
      MyTextView tvChangePhoto = rootView.findViewById(id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The field order here must match
      // the constructor's parameter order.
      return new ActivityPostBlogBinding((RelativeLayout) rootView, flChooseHeader, flTopic,
          imgBlogHeader, ivPrivacy, llChooseType, llPrivacy, recyclerView, scrollView, tvAddTopic,
          tvChangePhoto, tvChooseType, tvPrivacy);
    }
    // The message names only the first missing id in lookup order. With both tv_add_topic and
    // tv_privacy absent, it reports tv_add_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
