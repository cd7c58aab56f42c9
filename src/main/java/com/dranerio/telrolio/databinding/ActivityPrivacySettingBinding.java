/*
 * Binds the privacy setting layout, a LinearLayout root with twelve children held as public final
 * fields: three RelativeLayouts, six ImageViews and three TextViews, whose ids share the everyone,
 * followers and only-me stems. Callers get an instance from either inflate overload, both of which
 * inflate without attaching and then call bind, or by calling bind on a tree that is already
 * inflated. bind finds the children by id in field order and returns a binding only if all twelve
 * exist. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEveryone;

  @NonNull
  public final ImageView ivFollowers;

  @NonNull
  public final ImageView ivOnlyme;

  /**
   * Typed as ImageView, so the view with id rb_every_one must be an ImageView or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView rbEveryOne;

  @NonNull
  public final ImageView rbFollowers;

  @NonNull
  public final ImageView rbOnlyMe;

  @NonNull
  public final RelativeLayout rlEveryone;

  @NonNull
  public final RelativeLayout rlFollowers;

  @NonNull
  public final RelativeLayout rlOnlyMe;

  @NonNull
  public final TextView tvEveryone;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvOnlyme;

  /**
   * Private and called only from bind. Arguments are matched by position, and six share the
   * ImageView type and three the RelativeLayout type, so swapping two of the same type would
   * compile but bind the wrong views.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEveryone, @NonNull ImageView ivFollowers, @NonNull ImageView ivOnlyme,
      @NonNull ImageView rbEveryOne, @NonNull ImageView rbFollowers, @NonNull ImageView rbOnlyMe,
      @NonNull RelativeLayout rlEveryone, @NonNull RelativeLayout rlFollowers,
      @NonNull RelativeLayout rlOnlyMe, @NonNull TextView tvEveryone,
      @NonNull TextView tvFollowers, @NonNull TextView tvOnlyme) {
    this.rootView = rootView;
    this.ivEveryone = ivEveryone;
    this.ivFollowers = ivFollowers;
    this.ivOnlyme = ivOnlyme;
    this.rbEveryOne = rbEveryOne;
    this.rbFollowers = rbFollowers;
    this.rbOnlyMe = rbOnlyMe;
    this.rlEveryone = rlEveryone;
    this.rlFollowers = rlFollowers;
    this.rlOnlyMe = rlOnlyMe;
    this.tvEveryone = tvEveryone;
    this.tvFollowers = tvFollowers;
    this.tvOnlyme = tvOnlyme;
  }

  /**
   * Returns the LinearLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching, so the caller must put
    // getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent, which is what bind needs. addView
    // does any attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, so if rb_followers and tv_onlyme are both missing, only
    // rb_followers is reported. When all twelve are found, the block returns and the throw below
    // never runs.
    missingId: {
      id = R.id.iv_everyone;
      ImageView ivEveryone = rootView.findViewById(id);
      if (ivEveryone == null) {
        break missingId;
      }

      id = R.id.iv_followers;
      ImageView ivFollowers = rootView.findViewById(id);
      if (ivFollowers == null) {
        break missingId;
      }

      id = R.id.iv_onlyme;
      ImageView ivOnlyme = rootView.findViewById(id);
      if (ivOnlyme == null) {
        break missingId;
      }

      id = R.id.rb_every_one;
      ImageView rbEveryOne = rootView.findViewById(id);
      if (rbEveryOne == null) {
        break missingId;
      }

      id = R.id.rb_followers;
      ImageView rbFollowers = rootView.findViewById(id);
      if (rbFollowers == null) {
        break missingId;
      }

      id = R.id.rb_only_me;
      ImageView rbOnlyMe = rootView.findViewById(id);
      if (rbOnlyMe == null) {
        break missingId;
      }

      id = R.id.rl_everyone;
      RelativeLayout rlEveryone = rootView.findViewById(id);
      if (rlEveryone == null) {
        break missingId;
      }

      id = R.id.rl_followers;
      RelativeLayout rlFollowers = rootView.findViewById(id);
      if (rlFollowers == null) {
        break missingId;
      }

      id = R.id.rl_only_me;
      RelativeLayout rlOnlyMe = rootView.findViewById(id);
      if (rlOnlyMe == null) {
        break missingId;
      }

      id = R.id.tv_everyone;
      TextView tvEveryone = rootView.findViewById(id);
      if (tvEveryone == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_onlyme;
      TextView tvOnlyme = rootView.findViewById(id);
      if (tvOnlyme == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, ivEveryone, ivFollowers,
          ivOnlyme, rbEveryOne, rbFollowers, rbOnlyMe, rlEveryone, rlFollowers, rlOnlyMe,
          tvEveryone, tvFollowers, tvOnlyme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
