/*
 * Binds the activity_comment layout: a LinearLayout root holding a comment EditText, a
 * ScaleRatingBar and three TextViews. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. bind resolves every child by ID and fails fast if
 * any is absent, so a returned binding always holds all five views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentText;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvCommentLimit;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvHint;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etCommentText,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvCommentLimit,
      @NonNull TextView tvCommentScore, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etCommentText = etCommentText;
    this.ratingBar = ratingBar;
    this.tvCommentLimit = tvCommentLimit;
    this.tvCommentScore = tvCommentScore;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of the parent; the parent,
    // when given, only supplies layout params before the optional manual add.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, which skips
    // the constructor call and reaches the error path below.
    missingId: {
      id = R.id.et_comment_text;
      EditText etCommentText = rootView.findViewById(id);
      if (etCommentText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_limit;
      TextView tvCommentLimit = rootView.findViewById(id);
      if (tvCommentLimit == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityCommentBinding((LinearLayout) rootView, etCommentText, ratingBar,
          tvCommentLimit, tvCommentScore, tvHint);
    }
    // The numeric ID is turned into its resource name, so a missing tv_hint is reported by name
    // rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
