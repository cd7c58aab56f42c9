/*
 * Wraps a view tree inflated from the fragment_page_box_other layout, whose root is a
 * LinearLayout, and exposes four of its child views as final fields. The inflate overloads build
 * the tree and pass it to bind. bind looks up every required child by ID and either returns a
 * fully populated binding or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentPageBoxOtherBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot can return it without a cast; bind casts the incoming view
   * to this type once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvText;

  private FragmentPageBoxOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBox,
      @NonNull ImageView ivBoxBg, @NonNull LinearLayout llContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.llContent = llContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBoxOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBoxOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflater use parent to build the
    // root's layout parameters without attaching it; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_page_box_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBoxOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // ID for the error below.
    missingId: {
      id = R.id.iv_box;
      ImageView ivBox = rootView.findViewById(id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      ImageView ivBoxBg = rootView.findViewById(id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException instead
      // of the missing-view error.
      return new FragmentPageBoxOtherBinding((LinearLayout) rootView, ivBox, ivBoxBg, llContent,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
