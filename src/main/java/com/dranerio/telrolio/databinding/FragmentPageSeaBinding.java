/*
 * Gives typed, non-null access to the fragment_page_sea layout, whose root is a LinearLayout
 * holding a ViewPager, two TextViews and further layouts. inflate builds the tree and hands its
 * root to bind, which can also take a tree inflated elsewhere. Unlike every other field,
 * llContainer is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;

public final class FragmentPageSeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlBelow;

  @NonNull
  public final TextView tvInd;

  @NonNull
  public final TextView tvInd1;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPageSeaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rlBelow, @NonNull TextView tvInd, @NonNull TextView tvInd1,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llText = llText;
    this.rlBelow = rlBelow;
    this.tvInd = tvInd;
    this.tvInd1 = tvInd1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSeaBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so nothing is attached and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater, so this call returns the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_page_sea, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSeaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The root is cast without a lookup or null check, so a root of another type throws
      // ClassCastException here, before any child is searched and without reaching the message
      // below.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Five lookups follow; if only tv_ind1 is missing, ll_text, rl_below and tv_ind pass and the
      // fourth check breaks with id = R.id.tv_ind1.
      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_below;
      RelativeLayout rlBelow = rootView.findViewById(id);
      if (rlBelow == null) {
        break missingId;
      }

      id = R.id.tv_ind;
      TextView tvInd = rootView.findViewById(id);
      if (tvInd == null) {
        break missingId;
      }

      id = R.id.tv_ind1;
      TextView tvInd1 = rootView.findViewById(id);
      if (tvInd1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast repeats the one made for llContainer and cannot fail once that one succeeded.
      return new FragmentPageSeaBinding((LinearLayout) rootView, llContainer, llText, rlBelow,
          tvInd, tvInd1, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
