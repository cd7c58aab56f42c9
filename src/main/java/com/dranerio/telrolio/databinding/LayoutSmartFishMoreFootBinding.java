/*
 * Binds the smart-fish-more-foot layout: a FrameLayout root holding one MyTextView, tvFindMore.
 * inflate creates the view and bind looks up tv_find_more, throwing with that id's name if it is
 * absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutSmartFishMoreFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView tvFindMore;

  private LayoutSmartFishMoreFootBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView tvFindMore) {
    this.rootView = rootView;
    this.tvFindMore = tvFindMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartFishMoreFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartFishMoreFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the inflater here. Adding the view is done separately below.
    View root = inflater.inflate(R.layout.layout_smart_fish_more_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartFishMoreFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_find_more;
      // This is the only child lookup, so any failure message names tv_find_more.
      MyTextView tvFindMore = rootView.findViewById(id);
      if (tvFindMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutSmartFishMoreFootBinding((FrameLayout) rootView, tvFindMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
