/*
 * Exposes six child views of the fragment_page_four_other1 layout, rooted in a FrameLayout: an
 * ImageView, two LinearLayouts, a ReportTextView and two TextViews. The inflate overloads inflate
 * the layout and always finish by calling bind. bind checks the IDs in a set order and returns a
 * binding only when every one is present; otherwise it throws with the name of the first missing
 * ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ReportTextView;

public final class FragmentPageFourOther1Binding implements ViewBinding {
  /**
   * The root as passed to bind, typed as FrameLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLong;

  @NonNull
  public final LinearLayout llLong;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ReportTextView rtv1;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvImgHint;

  private FragmentPageFourOther1Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgLong,
      @NonNull LinearLayout llLong, @NonNull LinearLayout llText, @NonNull ReportTextView rtv1,
      @NonNull TextView tvFishName, @NonNull TextView tvImgHint) {
    this.rootView = rootView;
    this.imgLong = imgLong;
    this.llLong = llLong;
    this.llText = llText;
    this.rtv1 = rtv1;
    this.tvFishName = tvFishName;
    this.tvImgHint = tvImgHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFourOther1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFourOther1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_four_other1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFourOther1Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a view was not found; id then holds that view's ID for the
    // error message.
    missingId: {
      id = R.id.img_long;
      ImageView imgLong = rootView.findViewById(id);
      if (imgLong == null) {
        break missingId;
      }

      id = R.id.ll_long;
      LinearLayout llLong = rootView.findViewById(id);
      if (llLong == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rtv_1;
      ReportTextView rtv1 = rootView.findViewById(id);
      if (rtv1 == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      // Last lookup: if tv_img_hint is the only absent view, every earlier step succeeds and the
      // break happens here, so the error names tv_img_hint.
      id = R.id.tv_img_hint;
      TextView tvImgHint = rootView.findViewById(id);
      if (tvImgHint == null) {
        break missingId;
      }

      // The FrameLayout cast is what requires the layout root to be that type; a different root
      // throws ClassCastException here.
      return new FragmentPageFourOther1Binding((FrameLayout) rootView, imgLong, llLong, llText,
          rtv1, tvFishName, tvImgHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the failing ID rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
