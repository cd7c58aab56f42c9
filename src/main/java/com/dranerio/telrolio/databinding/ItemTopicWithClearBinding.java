/*
 * Binds the item_topic_with_clear layout, whose root is a FrameLayout holding an ImageView at
 * img_clear and a MyTextView at tv_name. Both inflate overloads funnel into bind. bind resolves
 * each required child by id and either returns a binding that holds direct references or throws a
 * NullPointerException naming the first absent id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemTopicWithClearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up before tvName, so if both children are absent the error reports img_clear.
   */
  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final MyTextView tvName;

  private ItemTopicWithClearBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClear,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicWithClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params,
   * and attaching happens here through addView; parent must therefore be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemTopicWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_with_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicWithClearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTopicWithClearBinding((FrameLayout) rootView, imgClear, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
