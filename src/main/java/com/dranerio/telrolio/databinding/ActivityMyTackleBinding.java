/*
 * Binds the activity_my_tackle layout, a LinearLayout root with a CommonTabLayout and a ViewPager,
 * to typed fields. The inflate overloads create the layout and defer to bind. bind confirms both
 * children exist before it returns, so the two fields are filled on every instance.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.tablayout.CommonTabLayout;

public final class ActivityMyTackleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final CommonTabLayout tabLayout;

  @Nullable
  public final ViewPager viewPager;

  private ActivityMyTackleBinding(@NonNull LinearLayout rootView,
      @Nullable CommonTabLayout tabLayout, @Nullable ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTackleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTackleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time, so the returned view is the layout root; when
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_tackle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTackleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The lookup order is tabLayout then viewPager. If both are missing, only tabLayout is named,
    // since the first break ends the checks.
    missingId: {
      id = R.id.tabLayout;
      // The result is assigned to CommonTabLayout, so a view with this id of another class throws
      // a ClassCastException rather than yielding null.
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityMyTackleBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
