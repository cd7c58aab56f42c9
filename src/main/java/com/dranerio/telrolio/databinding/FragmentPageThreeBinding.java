/*
 * Gives typed, non-null access to eight views in the fragment_page_three layout, whose root is a
 * LinearLayout, among them a ViewPager and three ReportTextViews. inflate creates the tree and
 * hands its root to bind, and bind can also wrap an existing tree. bind resolves all eight ids in
 * a fixed order and builds the binding only when each is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ReportTextView;

public final class FragmentPageThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPeliken;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAbove;

  @NonNull
  public final RelativeLayout rlBelow;

  /**
   * The three ReportTextView fields map to ids rtv_1, rtv_2 and rtv_3; bind assigns each lookup to
   * that type, so the layout must use that class there.
   */
  @NonNull
  public final ReportTextView rtv1;

  @NonNull
  public final ReportTextView rtv2;

  @NonNull
  public final ReportTextView rtv3;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPageThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPeliken,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlAbove,
      @NonNull RelativeLayout rlBelow, @NonNull ReportTextView rtv1, @NonNull ReportTextView rtv2,
      @NonNull ReportTextView rtv3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgPeliken = imgPeliken;
    this.llContent = llContent;
    this.rlAbove = rlAbove;
    this.rlBelow = rlBelow;
    this.rtv1 = rtv1;
    this.rtv2 = rtv2;
    this.rtv3 = rtv3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_page_three, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageThreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Eight lookups run in order; if rtv_2 is absent, the first five pass, the sixth breaks with
    // id = R.id.rtv_2, and rtv_3 and viewPager are never searched.
    missingId: {
      id = R.id.img_peliken;
      ImageView imgPeliken = rootView.findViewById(id);
      if (imgPeliken == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_above;
      RelativeLayout rlAbove = rootView.findViewById(id);
      if (rlAbove == null) {
        break missingId;
      }

      id = R.id.rl_below;
      RelativeLayout rlBelow = rootView.findViewById(id);
      if (rlBelow == null) {
        break missingId;
      }

      id = R.id.rtv_1;
      ReportTextView rtv1 = rootView.findViewById(id);
      if (rtv1 == null) {
        break missingId;
      }

      id = R.id.rtv_2;
      ReportTextView rtv2 = rootView.findViewById(id);
      if (rtv2 == null) {
        break missingId;
      }

      id = R.id.rtv_3;
      ReportTextView rtv3 = rootView.findViewById(id);
      if (rtv3 == null) {
        break missingId;
      }

      // FragmentPageSeaBinding looks up the same R.id.viewPager and R.id.rl_below constants; each
      // bind searches only the tree handed to it, so the two layouts do not clash.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentPageThreeBinding((LinearLayout) rootView, imgPeliken, llContent, rlAbove,
          rlBelow, rtv1, rtv2, rtv3, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
