/*
 * Binds the social search layout, made of a FrameLayout, a TagFlowLayout, a LinearLayout, a
 * NestedScrollView, two RecyclerViews, a TabLayout, a TextView and a ViewPager under a
 * LinearLayout root. `inflate` builds the tree detached, optionally adds it to the given parent,
 * and passes the root to `bind`. `bind` is the only place views are resolved. It aborts on the
 * first missing ID with a NullPointerException carrying that ID's resource name, so callers get
 * either a binding with all nine views set or an exception.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

public final class ActivitySocialSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TagFlowLayout flowHotWord;

  @NonNull
  public final LinearLayout llResult;

  /**
   * `bind` casts the view at this ID to NestedScrollView, so the layout element must be one or a
   * subclass; otherwise ClassCastException is thrown.
   */
  @NonNull
  public final NestedScrollView llTag;

  @NonNull
  public final RecyclerView rySearchTag;

  @NonNull
  public final RecyclerView rySocialSearchHistory;

  @NonNull
  public final TabLayout tlSearchPost;

  @NonNull
  public final TextView tvHotText;

  @NonNull
  public final ViewPager vpSearchPost;

  private ActivitySocialSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TagFlowLayout flowHotWord,
      @NonNull LinearLayout llResult, @NonNull NestedScrollView llTag,
      @NonNull RecyclerView rySearchTag, @NonNull RecyclerView rySocialSearchHistory,
      @NonNull TabLayout tlSearchPost, @NonNull TextView tvHotText,
      @NonNull ViewPager vpSearchPost) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flowHotWord = flowHotWord;
    this.llResult = llResult;
    this.llTag = llTag;
    this.rySearchTag = rySearchTag;
    this.rySocialSearchHistory = rySocialSearchHistory;
    this.tlSearchPost = tlSearchPost;
    this.tvHotText = tvHotText;
    this.vpSearchPost = vpSearchPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_social_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump to one error path while id still holds the ID
    // that failed. Example: if fl_content is found but flow_hot_word is not, id is left at
    // R.id.flow_hot_word when the block exits.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flow_hot_word;
      TagFlowLayout flowHotWord = (TagFlowLayout) rootView.findViewById(id);
      if (flowHotWord == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = (LinearLayout) rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      // The cast is what enforces the scroll container type, whatever the field's name suggests.
      NestedScrollView llTag = (NestedScrollView) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ry_search_tag;
      RecyclerView rySearchTag = (RecyclerView) rootView.findViewById(id);
      if (rySearchTag == null) {
        break missingId;
      }

      id = R.id.ry_social_search_history;
      RecyclerView rySocialSearchHistory = (RecyclerView) rootView.findViewById(id);
      if (rySocialSearchHistory == null) {
        break missingId;
      }

      id = R.id.tl_search_post;
      // The cast requires the Material TabLayout class, or a subclass, at this ID.
      TabLayout tlSearchPost = (TabLayout) rootView.findViewById(id);
      if (tlSearchPost == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView tvHotText = (TextView) rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      id = R.id.vp_search_post;
      ViewPager vpSearchPost = (ViewPager) rootView.findViewById(id);
      if (vpSearchPost == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivitySocialSearchBinding((LinearLayout) rootView, flContent, flowHotWord,
          llResult, llTag, rySearchTag, rySocialSearchHistory, tlSearchPost, tvHotText,
          vpSearchPost);
    }
    // `getResourceName` gives the package-qualified name, so the message identifies the missing
    // view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
