/*
 * Gives typed, non-null access to six views inside the fragment_page_seven layout, rooted at a
 * RelativeLayout, one of them a MyTextView. inflate creates the tree and passes its root to bind,
 * and bind alone can wrap an existing tree. A binding is built only after all six lookups succeed;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class FragmentPageSevenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMedal;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final LinearLayout llHint;

  /**
   * The lookup result is assigned to MyTextView, so a view of another class under tv_get makes
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyTextView tvGet;

  @NonNull
  public final TextView tvTitle;

  private FragmentPageSevenBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMedal,
      @NonNull ImageView imgCloud, @NonNull ImageView imgMedal, @NonNull LinearLayout llHint,
      @NonNull MyTextView tvGet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMedal = flMedal;
    this.imgCloud = imgCloud;
    this.imgMedal = imgMedal;
    this.llHint = llHint;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; a non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_page_seven, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSevenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Order matters for the message: with both img_cloud and tv_title missing, the second check
    // breaks first, so the error names img_cloud and tv_title is never searched.
    missingId: {
      id = R.id.fl_medal;
      FrameLayout flMedal = rootView.findViewById(id);
      if (flMedal == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_get;
      MyTextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all six children were found.
      return new FragmentPageSevenBinding((RelativeLayout) rootView, flMedal, imgCloud, imgMedal,
          llHint, tvGet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
