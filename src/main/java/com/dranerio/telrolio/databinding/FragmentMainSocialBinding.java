/*
 * Wraps the fragment_main_social layout as an object holding its FrameLayout root plus an
 * AppBarLayout, a HorizontalScrollView, a TabLayout and a ViewPager. Either inflate method builds
 * the tree and passes it to bind, which looks up the four children by id and constructs the
 * binding only when all are found; otherwise it throws, naming the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;

public final class FragmentMainSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final TabLayout tlSocialBottom;

  @NonNull
  public final ViewPager vpSocial;

  /**
   * Private; only bind calls it, after checking each of the four children non-null.
   */
  private FragmentMainSocialBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HorizontalScrollView tabScroll,
      @NonNull TabLayout tlSocialBottom, @NonNull ViewPager vpSocial) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabScroll = tabScroll;
    this.tlSocialBottom = tlSocialBottom;
    this.vpSocial = vpSocial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_social, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; otherwise
    // the parent only supplies LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Reached only after appBarLayout is found; if tab_scroll is absent, id holds
      // R.id.tab_scroll when the block is left.
      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = rootView.findViewById(id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tl_social_bottom;
      TabLayout tlSocialBottom = rootView.findViewById(id);
      if (tlSocialBottom == null) {
        break missingId;
      }

      id = R.id.vp_social;
      ViewPager vpSocial = rootView.findViewById(id);
      if (vpSocial == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMainSocialBinding((FrameLayout) rootView, appBarLayout, tabScroll,
          tlSocialBottom, vpSocial);
    }
    // getResourceName maps the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
