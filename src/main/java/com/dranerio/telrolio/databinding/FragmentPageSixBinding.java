/*
 * Gives typed, non-null access to six views in the fragment_page_six layout, whose root is a
 * FrameLayout. Callers use inflate, which creates the tree and passes its root to bind, or call
 * bind on a tree they already hold. bind searches for each id in turn and constructs the binding
 * only when none is null; the private constructor is reached from nowhere else.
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

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class FragmentPageSixBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvContribution;

  /**
   * Must be a MyTextView in the layout, since bind assigns the tv_get lookup to that type.
   */
  @NonNull
  public final MyTextView tvGet;

  @NonNull
  public final TextView tvIntegration;

  private FragmentPageSixBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMan,
      @NonNull ImageView imgPoint, @NonNull LinearLayout llHint, @NonNull TextView tvContribution,
      @NonNull MyTextView tvGet, @NonNull TextView tvIntegration) {
    this.rootView = rootView;
    this.imgMan = imgMan;
    this.imgPoint = imgPoint;
    this.llHint = llHint;
    this.tvContribution = tvContribution;
    this.tvGet = tvGet;
    this.tvIntegration = tvIntegration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so this returns the layout root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_page_six, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSixBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Six ids are checked in order; if tv_contribution is the only one missing, img_man, img_point
    // and ll_hint pass, the fourth check breaks, and the message names tv_contribution.
    missingId: {
      id = R.id.img_man;
      ImageView imgMan = rootView.findViewById(id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_get;
      MyTextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_integration;
      TextView tvIntegration = rootView.findViewById(id);
      if (tvIntegration == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentPageSixBinding((FrameLayout) rootView, imgMan, imgPoint, llHint,
          tvContribution, tvGet, tvIntegration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
