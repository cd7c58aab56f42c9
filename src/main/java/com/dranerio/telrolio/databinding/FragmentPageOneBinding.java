/*
 * Gives typed, non-null access to eleven child views of the fragment_page_one layout, whose root
 * is a RelativeLayout. Either inflate overload inflates the layout, optionally adds the root to a
 * parent, and passes it to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each child in a fixed order and builds the binding only after all are
 * found, so a returned instance never holds a null view. The instance keeps only these references
 * and does not change the views.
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

public final class FragmentPageOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgReportLogo;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysText;

  /**
   * Declared as an ImageView, the same type used for the tv_enter lookup in bind, so the layout
   * must hold an ImageView under that id.
   */
  @NonNull
  public final ImageView tvEnter;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentPageOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgReportLogo, @NonNull ImageView imgStar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHint, @NonNull TextView tvDays, @NonNull TextView tvDaysText,
      @NonNull ImageView tvEnter, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgReportLogo = imgReportLogo;
    this.imgStar = imgStar;
    this.llContent = llContent;
    this.llHint = llHint;
    this.tvDays = tvDays;
    this.tvDaysText = tvDaysText;
    this.tvEnter = tvEnter;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout params, and makes
    // inflate return the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_page_one, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in this order; for example, if tv_days is absent, the first five succeed, the
    // sixth breaks out with id still set to R.id.tv_days, and the later five are never searched.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_report_logo;
      ImageView imgReportLogo = rootView.findViewById(id);
      if (imgReportLogo == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_text;
      TextView tvDaysText = rootView.findViewById(id);
      if (tvDaysText == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      ImageView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast means a tree whose root is not a RelativeLayout throws ClassCastException even
      // when all eleven children are present.
      return new FragmentPageOneBinding((RelativeLayout) rootView, imgHeader, imgReportLogo,
          imgStar, llContent, llHint, tvDays, tvDaysText, tvEnter, tvHint, tvName, tvTime);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
