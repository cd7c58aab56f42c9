/*
 * Binds the view_emoji layout, whose root is itself the single TextView. Both rootView and tvEmoji
 * refer to that one view, and no child lookup by ID takes place.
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

public final class ViewEmojiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmoji;

  private ViewEmojiBinding(@NonNull TextView rootView, @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is the only case rejected with a
    // message, here just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting instead of searching means a layout whose root is not a TextView throws
    // ClassCastException rather than the missing-ID error.
    TextView tvEmoji = (TextView) rootView;

    return new ViewEmojiBinding((TextView) rootView, tvEmoji);
  }
}
