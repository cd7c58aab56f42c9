/*
 * Wraps the social_tab_item_bottom layout, whose root view is a TextView, so getRoot and tvTabItem
 * return the same object. Because of that, bind performs no id lookups.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class SocialTabItemBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabItem;

  private SocialTabItemBottomBinding(@NonNull TextView rootView, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialTabItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialTabItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the view. With attachToParent true
    // and a null parent, that call throws.
    View root = inflater.inflate(R.layout.social_tab_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialTabItemBottomBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts, since casting null never throws, and end up in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any view type other than TextView.
    TextView tvTabItem = (TextView) rootView;

    return new SocialTabItemBottomBinding((TextView) rootView, tvTabItem);
  }
}
