/*
 * Holds typed references into the fragment_page_five layout, whose root is a RelativeLayout: three
 * ImageViews, a LinearLayout and two ReportTextView instances. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind finds each child by ID in order and
 * throws a NullPointerException naming the first missing one, so a returned binding always has
 * every field set.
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
import com.dranerio.telrolio.view.ReportTextView;

public final class FragmentPageFiveBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it as-is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ReportTextView rtv1;

  @NonNull
  public final ReportTextView rtv2;

  private FragmentPageFiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgCloud, @NonNull ImageView imgMap, @NonNull LinearLayout llText,
      @NonNull ReportTextView rtv1, @NonNull ReportTextView rtv2) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgCloud = imgCloud;
    this.imgMap = imgMap;
    this.llText = llText;
    this.rtv1 = rtv1;
    this.rtv2 = rtv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent below instead,
    // which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_page_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFiveBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, which is what the throw reports after a
    // break.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rtv_1;
      // The found view must be a ReportTextView; any other view type under this ID makes the
      // assignment throw ClassCastException.
      ReportTextView rtv1 = rootView.findViewById(id);
      if (rtv1 == null) {
        break missingId;
      }

      id = R.id.rtv_2;
      ReportTextView rtv2 = rootView.findViewById(id);
      if (rtv2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout fails this
      // cast.
      return new FragmentPageFiveBinding((RelativeLayout) rootView, imgBg, imgCloud, imgMap, llText,
          rtv1, rtv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example the entry
    // for rtv_2 when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
