/*
 * Binds the activity_nearby layout, a LinearLayout root with a CommonTabLayout, a TextView and a
 * ViewPager, to typed fields. Both inflate overloads finish in bind, which looks up the three
 * children in order and throws on the first one absent. An instance therefore exists only when all
 * three views were found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.tablayout.CommonTabLayout;

public final class ActivityNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final CommonTabLayout tabLayout;

  @Nullable
  public final TextView tvCountry;

  @Nullable
  public final ViewPager viewPager;

  private ActivityNearbyBinding(@NonNull LinearLayout rootView, @Nullable CommonTabLayout tabLayout,
      @Nullable TextView tvCountry, @Nullable ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvCountry = tvCountry;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with no attaching leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately so that inflate returns the root rather than the
    // parent. With true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. If
    // tv_country is absent, tabLayout was already found and tv_country is reported.
    missingId: {
      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This runs only once every lookup has succeeded, and it requires the root to be a
      // LinearLayout.
      return new ActivityNearbyBinding((LinearLayout) rootView, tabLayout, tvCountry, viewPager);
    }
    // getResourceName gives a name such as "com.dranerio.telrolio:id/tv_country", which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
