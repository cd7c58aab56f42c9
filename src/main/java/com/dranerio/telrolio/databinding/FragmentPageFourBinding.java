/*
 * Binds the fragment_page_four layout, whose root is a FrameLayout, to eight children: two
 * ImageViews, three LinearLayouts, two ReportTextView instances and a TextView. inflate produces
 * the tree and passes it to bind. bind resolves the IDs one after another, stops at the first
 * absent view and reports it through a NullPointerException. Each public field is final and set
 * once in the private constructor, so a binding never changes which views it points to.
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

public final class FragmentPageFourBinding implements ViewBinding {
  /**
   * Held as FrameLayout, matching the cast in bind; getRoot hands back this exact object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHeavy;

  @NonNull
  public final ImageView imgLong;

  @NonNull
  public final LinearLayout llHeavy;

  @NonNull
  public final LinearLayout llLong;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ReportTextView rtv1;

  @NonNull
  public final ReportTextView rtv2;

  @NonNull
  public final TextView tvFishName;

  private FragmentPageFourBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHeavy,
      @NonNull ImageView imgLong, @NonNull LinearLayout llHeavy, @NonNull LinearLayout llLong,
      @NonNull LinearLayout llText, @NonNull ReportTextView rtv1, @NonNull ReportTextView rtv2,
      @NonNull TextView tvFishName) {
    this.rootView = rootView;
    this.imgHeavy = imgHeavy;
    this.imgLong = imgLong;
    this.llHeavy = llHeavy;
    this.llLong = llLong;
    this.llText = llText;
    this.rtv1 = rtv1;
    this.rtv2 = rtv2;
    this.tvFishName = tvFishName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching, if requested, is done by
    // addView below and fails when parent is null.
    View root = inflater.inflate(R.layout.fragment_page_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFourBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break exits with id naming the view that was not found.
    missingId: {
      id = R.id.img_heavy;
      ImageView imgHeavy = rootView.findViewById(id);
      if (imgHeavy == null) {
        break missingId;
      }

      id = R.id.img_long;
      ImageView imgLong = rootView.findViewById(id);
      if (imgLong == null) {
        break missingId;
      }

      id = R.id.ll_heavy;
      LinearLayout llHeavy = rootView.findViewById(id);
      if (llHeavy == null) {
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

      // Must resolve to a ReportTextView; a view of another class under rtv_1 throws
      // ClassCastException on assignment instead of breaking.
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

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the FrameLayout cast fails for any other root
      // type.
      return new FragmentPageFourBinding((FrameLayout) rootView, imgHeavy, imgLong, llHeavy, llLong,
          llText, rtv1, rtv2, tvFishName);
    }
    // getResourceName maps the last assigned id, for example tv_fish_name when only that view is
    // absent, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
