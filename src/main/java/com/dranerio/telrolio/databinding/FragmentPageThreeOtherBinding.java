/*
 * Gives typed, non-null access to four views in the fragment_page_three_other layout, rooted at a
 * LinearLayout. inflate creates the tree and passes its root to bind, which checks each of the
 * four ids in order and only then builds the binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ReportTextView;

public final class FragmentPageThreeOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llHint;

  /**
   * bind assigns the rtv_1 lookup to ReportTextView, the same id and type FragmentPageThreeBinding
   * uses for its own rtv1.
   */
  @NonNull
  public final ReportTextView rtv1;

  private FragmentPageThreeOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBottom, @NonNull ImageView imgLogo, @NonNull LinearLayout llHint,
      @NonNull ReportTextView rtv1) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.imgLogo = imgLogo;
    this.llHint = llHint;
    this.rtv1 = rtv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageThreeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageThreeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_page_three_other, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageThreeOtherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Four lookups run in order; if img_logo and rtv_1 are both absent, the second check breaks
    // first, so the message names img_logo.
    missingId: {
      id = R.id.img_bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.rtv_1;
      ReportTextView rtv1 = rootView.findViewById(id);
      if (rtv1 == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new FragmentPageThreeOtherBinding((LinearLayout) rootView, imgBottom, imgLogo, llHint,
          rtv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
