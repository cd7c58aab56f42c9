/*
 * Binds the life posting layout, rooted in a LinearLayout, to seven typed children: a
 * MentionEditText, a GridView, a RecyclerView, two MyTextViews and two TextViews. Both inflate
 * overloads create the view tree and call bind. bind resolves each child in a fixed order and
 * either returns a binding with all fields non-null or throws with the first id it could not find.
 * getRoot returns the root given to bind.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;

public final class ActivityPostLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionEditText etPostLifeContent;

  @NonNull
  public final GridView gvPostLifePhoto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvAddTag;

  @NonNull
  public final TextView tvLifeActivity;

  @NonNull
  public final TextView tvPostLifeLimit;

  @NonNull
  public final MyTextView tvPrivacy;

  private ActivityPostLifeBinding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText etPostLifeContent, @NonNull GridView gvPostLifePhoto,
      @NonNull RecyclerView recyclerView, @NonNull MyTextView tvAddTag,
      @NonNull TextView tvLifeActivity, @NonNull TextView tvPostLifeLimit,
      @NonNull MyTextView tvPrivacy) {
    this.rootView = rootView;
    this.etPostLifeContent = etPostLifeContent;
    this.gvPostLifePhoto = gvPostLifePhoto;
    this.recyclerView = recyclerView;
    this.tvAddTag = tvAddTag;
    this.tvLifeActivity = tvLifeActivity;
    this.tvPostLifeLimit = tvPostLifeLimit;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root for bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostLifeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.et_post_life_content;
      // Lookups run in the order the constructor expects its arguments. A view under this id that
      // is not a MentionEditText fails the assignment with a ClassCastException.
      MentionEditText etPostLifeContent = rootView.findViewById(id);
      if (etPostLifeContent == null) {
        break missingId;
      }

      id = R.id.gv_post_life_photo;
      GridView gvPostLifePhoto = rootView.findViewById(id);
      if (gvPostLifePhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      MyTextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_life_activity;
      TextView tvLifeActivity = rootView.findViewById(id);
      if (tvLifeActivity == null) {
        break missingId;
      }

      id = R.id.tv_post_life_limit;
      TextView tvPostLifeLimit = rootView.findViewById(id);
      if (tvPostLifeLimit == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      // This lookup expects a MyTextView under tv_privacy; another view class there fails the cast
      // before the null check.
      MyTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityPostLifeBinding((LinearLayout) rootView, etPostLifeContent, gvPostLifePhoto,
          recyclerView, tvAddTag, tvLifeActivity, tvPostLifeLimit, tvPrivacy);
    }
    // Because checks stop at the first gap, missing gv_post_life_photo and tv_add_tag together
    // produce a message naming only gv_post_life_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
