/*
 * Binds the blog content editing layout, rooted in a LinearLayout, to seven fields: a
 * RichTextEditor, an EditText, a FrameLayout, a MyTextView, a NestedScrollView and two TextViews.
 * inflate builds the tree, optionally adds it to a parent, then calls bind. bind fills all seven
 * views or throws, so callers never see a partly bound instance.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.richtext.RichTextEditor;
import com.dranerio.telrolio.R;

public final class ActivityPostBlogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextEditor etBlogContent;

  @NonNull
  public final EditText etBlogTitle;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final MyTextView imgChoosePhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final TextView tvTitleLimit;

  private ActivityPostBlogContentBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextEditor etBlogContent, @NonNull EditText etBlogTitle,
      @NonNull FrameLayout flBottom, @NonNull MyTextView imgChoosePhoto,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContentLimit,
      @NonNull TextView tvTitleLimit) {
    this.rootView = rootView;
    this.etBlogContent = etBlogContent;
    this.etBlogTitle = etBlogTitle;
    this.flBottom = flBottom;
    this.imgChoosePhoto = imgChoosePhoto;
    this.scrollView = scrollView;
    this.tvContentLimit = tvContentLimit;
    this.tvTitleLimit = tvTitleLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBlogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBlogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as this layout's
    // root, which bind requires. A true attachToParent also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_blog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBlogContentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // If a view stored under this id is not a RichTextEditor, the assignment fails with a
      // ClassCastException rather than reaching the null check.
      id = R.id.et_blog_content;
      RichTextEditor etBlogContent = rootView.findViewById(id);
      if (etBlogContent == null) {
        break missingId;
      }

      id = R.id.et_blog_title;
      EditText etBlogTitle = rootView.findViewById(id);
      if (etBlogTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.img_choose_photo;
      MyTextView imgChoosePhoto = rootView.findViewById(id);
      if (imgChoosePhoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content_Limit;
      TextView tvContentLimit = rootView.findViewById(id);
      if (tvContentLimit == null) {
        break missingId;
      }

      id = R.id.tvTitleLimit;
      TextView tvTitleLimit = rootView.findViewById(id);
      if (tvTitleLimit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The arguments follow the constructor's parameter
      // order.
      return new ActivityPostBlogContentBinding((LinearLayout) rootView, etBlogContent, etBlogTitle,
          flBottom, imgChoosePhoto, scrollView, tvContentLimit, tvTitleLimit);
    }
    // Only the first absent id in lookup order is reported. If et_blog_title and fl_bottom are
    // both missing, the message names et_blog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
