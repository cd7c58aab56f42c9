/*
 * Wraps the fragment_page_four_other layout, rooted in a RelativeLayout, and exposes five
 * ImageViews and one LinearLayout from it. Inflating goes through either inflate method, both of
 * which end in bind. bind resolves each ID in turn and builds the binding only after all six are
 * found. If any is absent, it throws a NullPointerException naming the first missing ID, so no
 * binding ever holds a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentPageFourOtherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it after casting the input view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgFish;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout llHint;

  private FragmentPageFourOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBottom, @NonNull ImageView imgFish, @NonNull ImageView imgMsg,
      @NonNull ImageView imgPhoto, @NonNull LinearLayout llHint) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBottom = imgBottom;
    this.imgFish = imgFish;
    this.imgMsg = imgMsg;
    this.imgPhoto = imgPhoto;
    this.llHint = llHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFourOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a tree that is neither attached nor sized by a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFourOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_page_four_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFourOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; after a break it identifies which view stopped the
    // binding.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_fish;
      ImageView imgFish = rootView.findViewById(id);
      if (imgFish == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The check order decides which ID is reported: with img_fish and ll_hint both absent, the
      // break at img_fish happens first and ll_hint is never checked.
      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      // Every lookup has succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentPageFourOtherBinding((RelativeLayout) rootView, imgBg, imgBottom, imgFish,
          imgMsg, imgPhoto, llHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name fetched above, for example the entry for img_bg, is appended to a fixed
    // prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
