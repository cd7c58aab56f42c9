/*
 * Exposes the children of the fragment_page_five_other layout, rooted in a RelativeLayout, as
 * final fields: a CardView, three ImageViews, a LinearLayout and a TextView. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree straight to
 * bind. In both cases bind does the checking: it resolves the six IDs in sequence and only builds
 * the binding once all of them are found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentPageFiveOtherBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it without further
   * checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvText;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgDesert;

  @NonNull
  public final ImageView imgSun;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvText;

  private FragmentPageFiveOtherBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvText,
      @NonNull ImageView imgCloud, @NonNull ImageView imgDesert, @NonNull ImageView imgSun,
      @NonNull LinearLayout llHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvText = cvText;
    this.imgCloud = imgCloud;
    this.imgDesert = imgDesert;
    this.imgSun = imgSun;
    this.llHint = llHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFiveOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFiveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; when attachToParent is true, the addView
    // call below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_five_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFiveOtherBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below, with id still set to the ID that
    // failed.
    missingId: {
      // Lookups start here and follow field order, so cv_text is checked first and is reported
      // first if several views are absent.
      id = R.id.cv_text;
      CardView cvText = rootView.findViewById(id);
      if (cvText == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.img_desert;
      ImageView imgDesert = rootView.findViewById(id);
      if (imgDesert == null) {
        break missingId;
      }

      id = R.id.img_sun;
      ImageView imgSun = rootView.findViewById(id);
      if (imgSun == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new FragmentPageFiveOtherBinding((RelativeLayout) rootView, cvText, imgCloud, imgDesert,
          imgSun, llHint, tvText);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
