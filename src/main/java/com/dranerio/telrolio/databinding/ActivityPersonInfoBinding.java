/*
 * Binds the activity_person_info layout to typed fields covering two EditTexts, an ImageView, four
 * LinearLayouts, five TextViews and two plain Views. The inflate overloads create the layout and
 * route its root through bind. bind looks up all fourteen children in a fixed order and throws on
 * the first absent one, so any instance it returns has every field set. getRoot gives back the
 * LinearLayout root unchanged.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final EditText etPersonalIntroduction;

  @Nullable
  public final EditText etPersonalName;

  @Nullable
  public final ImageView imgPersonalHeader;

  @Nullable
  public final LinearLayout llFishingMethod;

  @Nullable
  public final LinearLayout llPersonalAge;

  @Nullable
  public final LinearLayout llPersonalCity;

  @Nullable
  public final LinearLayout llPersonalGender;

  @Nullable
  public final TextView tvFishingMethod;

  @Nullable
  public final TextView tvPersonalAge;

  @Nullable
  public final TextView tvPersonalCity;

  @Nullable
  public final TextView tvPersonalGender;

  @Nullable
  public final TextView tvSizeLimited;

  /**
   * Typed as plain View, so any view class with this id passes the lookup; only its absence makes
   * bind throw.
   */
  @Nullable
  public final View viewDivider1;

  @Nullable
  public final View viewDivider2;

  /**
   * Assigns the fourteen references in the same order that bind passes them; the argument order
   * must match the parameter list.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @Nullable EditText etPersonalIntroduction, @Nullable EditText etPersonalName,
      @Nullable ImageView imgPersonalHeader, @Nullable LinearLayout llFishingMethod,
      @Nullable LinearLayout llPersonalAge, @Nullable LinearLayout llPersonalCity,
      @Nullable LinearLayout llPersonalGender, @Nullable TextView tvFishingMethod,
      @Nullable TextView tvPersonalAge, @Nullable TextView tvPersonalCity,
      @Nullable TextView tvPersonalGender, @Nullable TextView tvSizeLimited,
      @Nullable View viewDivider1, @Nullable View viewDivider2) {
    this.rootView = rootView;
    this.etPersonalIntroduction = etPersonalIntroduction;
    this.etPersonalName = etPersonalName;
    this.imgPersonalHeader = imgPersonalHeader;
    this.llFishingMethod = llFishingMethod;
    this.llPersonalAge = llPersonalAge;
    this.llPersonalCity = llPersonalCity;
    this.llPersonalGender = llPersonalGender;
    this.tvFishingMethod = tvFishingMethod;
    this.tvPersonalAge = tvPersonalAge;
    this.tvPersonalCity = tvPersonalCity;
    this.tvPersonalGender = tvPersonalGender;
    this.tvSizeLimited = tvSizeLimited;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is reported only after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the failing lookup. With the order shown, if both
    // tv_personal_age and view_divider_2 are absent, only tv_personal_age is named, because the
    // checks stop at the first miss.
    missingId: {
      id = R.id.et_personal_introduction;
      // Assigning to EditText means a view with this id of another class fails with a
      // ClassCastException instead of reaching the null check.
      EditText etPersonalIntroduction = rootView.findViewById(id);
      if (etPersonalIntroduction == null) {
        break missingId;
      }

      id = R.id.et_personal_name;
      EditText etPersonalName = rootView.findViewById(id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.img_personal_header;
      ImageView imgPersonalHeader = rootView.findViewById(id);
      if (imgPersonalHeader == null) {
        break missingId;
      }

      id = R.id.ll_fishing_method;
      LinearLayout llFishingMethod = rootView.findViewById(id);
      if (llFishingMethod == null) {
        break missingId;
      }

      id = R.id.ll_personal_age;
      LinearLayout llPersonalAge = rootView.findViewById(id);
      if (llPersonalAge == null) {
        break missingId;
      }

      id = R.id.ll_personal_city;
      LinearLayout llPersonalCity = rootView.findViewById(id);
      if (llPersonalCity == null) {
        break missingId;
      }

      id = R.id.ll_personal_gender;
      LinearLayout llPersonalGender = rootView.findViewById(id);
      if (llPersonalGender == null) {
        break missingId;
      }

      id = R.id.tv_fishing_method;
      TextView tvFishingMethod = rootView.findViewById(id);
      if (tvFishingMethod == null) {
        break missingId;
      }

      id = R.id.tv_personal_age;
      TextView tvPersonalAge = rootView.findViewById(id);
      if (tvPersonalAge == null) {
        break missingId;
      }

      id = R.id.tv_personal_city;
      TextView tvPersonalCity = rootView.findViewById(id);
      if (tvPersonalCity == null) {
        break missingId;
      }

      id = R.id.tv_personal_gender;
      TextView tvPersonalGender = rootView.findViewById(id);
      if (tvPersonalGender == null) {
        break missingId;
      }

      id = R.id.tv_size_limited;
      TextView tvSizeLimited = rootView.findViewById(id);
      if (tvSizeLimited == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must itself be a LinearLayout
      // for the cast.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, etPersonalIntroduction,
          etPersonalName, imgPersonalHeader, llFishingMethod, llPersonalAge, llPersonalCity,
          llPersonalGender, tvFishingMethod, tvPersonalAge, tvPersonalCity, tvPersonalGender,
          tvSizeLimited, viewDivider1, viewDivider2);
    }
    // The id is converted to a name such as "com.dranerio.telrolio:id/view_divider_2", which is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
