/*
 * Wraps the spot-ranking layout, whose root is a ConstraintLayout with no child views bound, so
 * bind only checks the root and casts it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivitySpotRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySpotRankingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotRankingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root; without it
    // the cast below would pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySpotRankingBinding((ConstraintLayout) rootView);
  }
}
