/*
 * Binds a layout whose root is itself a MyTextView, so there are no children to look up.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemHotWordSelectTagBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView tvFavName;

  private ItemHotWordSelectTagBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView tvFavName) {
    this.rootView = rootView;
    this.tvFavName = tvFavName;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for it without adding it.
    View root = inflater.inflate(R.layout.item_hot_word_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordSelectTagBinding bind(@NonNull View rootView) {
    // Rejects null with a named exception because the parameter annotation alone does not stop a
    // null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvFavName: both fields end up referring to the same object, and a root
    // of any other type fails this cast with ClassCastException.
    MyTextView tvFavName = (MyTextView) rootView;
    return new ItemHotWordSelectTagBinding(tvFavName, tvFavName);
  }
}
