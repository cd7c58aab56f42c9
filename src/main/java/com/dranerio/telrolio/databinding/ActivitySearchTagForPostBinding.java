/*
 * Holds typed references into the activity_search_tag_for_post layout: a LinearLayout root, an
 * ImageView, a RecyclerView and a TextView. The inflate overloads build the tree and pass it to
 * bind. bind resolves the three children in a fixed order and builds the instance only when all of
 * them are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivitySearchTagForPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rySearchTag;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchTagForPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rySearchTag, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rySearchTag = rySearchTag;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTagForPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTagForPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_tag_for_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTagForPostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_back, ry_search_tag, tv_search and stop at the first miss; for
    // example, if only tv_search is absent, id holds R.id.tv_search when control breaks out and
    // the message names that view alone.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ry_search_tag;
      // findViewById searches the root and its descendants, so the ID may sit at any depth; a
      // match of another view type fails the implicit cast with ClassCastException.
      RecyclerView rySearchTag = rootView.findViewById(id);
      if (rySearchTag == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchTagForPostBinding((LinearLayout) rootView, imgBack, rySearchTag,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
