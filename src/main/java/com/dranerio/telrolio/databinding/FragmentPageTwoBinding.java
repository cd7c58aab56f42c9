/*
 * Wraps the fragment_page_two layout so callers reach its root RelativeLayout and eleven named
 * children through final fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves each child by id and passes all of them to the
 * private constructor. getRoot then returns that same root for a fragment to display. A layout
 * lacking any of the eleven ids fails inside bind with an exception, so every field on a returned
 * instance is non-null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ReportTextView;
import com.dranerio.telrolio.view.flow.FlowLayout;

public final class FragmentPageTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flAngle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ReportTextView rtv1;

  @NonNull
  public final ReportTextView rtv2;

  @NonNull
  public final ReportTextView rtv3;

  @NonNull
  public final TextView tvClassifyName;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * exists in the tree.
   */
  private FragmentPageTwoBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flAngle,
      @NonNull FrameLayout frame, @NonNull ImageView img3, @NonNull ImageView imgBg1,
      @NonNull ImageView imgBg2, @NonNull ImageView imgMedal, @NonNull LinearLayout llContent,
      @NonNull ReportTextView rtv1, @NonNull ReportTextView rtv2, @NonNull ReportTextView rtv3,
      @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.flAngle = flAngle;
    this.frame = frame;
    this.img3 = img3;
    this.imgBg1 = imgBg1;
    this.imgBg2 = imgBg2;
    this.imgMedal = imgMedal;
    this.llContent = llContent;
    this.rtv1 = rtv1;
    this.rtv2 = rtv2;
    this.rtv3 = rtv3;
    this.tvClassifyName = tvClassifyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here because LayoutInflater returns the parent, not the inflated
    // view, when it attaches, and bind needs the layout's own root. The parent is still passed so
    // it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_page_two, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTwoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block, skipping the
    // constructor so control falls through to the throw below.
    missingId: {
      id = R.id.fl_angle;
      FlowLayout flAngle = rootView.findViewById(id);
      if (flAngle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_bg_1;
      ImageView imgBg1 = rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.img_bg_2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.tv_classifyName;
      TextView tvClassifyName = rootView.findViewById(id);
      if (tvClassifyName == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's RelativeLayout root; any other
      // root type throws ClassCastException here.
      return new FragmentPageTwoBinding((RelativeLayout) rootView, flAngle, frame, img3, imgBg1,
          imgBg2, imgMedal, llContent, rtv1, rtv2, rtv3, tvClassifyName);
    }
    // getResourceName yields the package:type/entry form, so a missing img_medal, for example, is
    // reported with its id/img_medal entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
