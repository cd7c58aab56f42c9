/*
 * Holds the views of the social_explore layout under a LinearLayout root. They are a Banner, a
 * ConstraintLayout, a HomeMenu, a report FrameLayout, a ScaleImageView and two plain ImageViews, a
 * broadcast LinearLayout and a content TextView. Inflate builds the tree, and bind resolves each
 * child by id, failing at the first absent one. llContainer is not looked up; it is the root
 * itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.homemenu.HomeMenu;

public final class SocialExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final ConstraintLayout cvBanner;

  @NonNull
  public final FrameLayout flReport;

  @NonNull
  public final HomeMenu homeMenu;

  @NonNull
  public final ImageView imgCloseNotice;

  @NonNull
  public final ScaleImageView ivReport;

  @NonNull
  public final ImageView ivReportClose;

  @NonNull
  public final LinearLayout llBroadcast;

  /**
   * Holds the same object as rootView: both point to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after all nine lookups succeed. rootView and llContainer receive the
   * same view.
   */
  private SocialExploreBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerHome,
      @NonNull ConstraintLayout cvBanner, @NonNull FrameLayout flReport,
      @NonNull HomeMenu homeMenu, @NonNull ImageView imgCloseNotice,
      @NonNull ScaleImageView ivReport, @NonNull ImageView ivReportClose,
      @NonNull LinearLayout llBroadcast, @NonNull LinearLayout llContainer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.cvBanner = cvBanner;
    this.flReport = flReport;
    this.homeMenu = homeMenu;
    this.imgCloseNotice = imgCloseNotice;
    this.ivReport = ivReport;
    this.ivReportClose = ivReportClose;
    this.llBroadcast = llBroadcast;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break carries the id of the first missing view out of this
    // block.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      ConstraintLayout cvBanner = rootView.findViewById(id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.fl_report;
      FrameLayout flReport = rootView.findViewById(id);
      if (flReport == null) {
        break missingId;
      }

      id = R.id.home_menu;
      HomeMenu homeMenu = rootView.findViewById(id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.img_close_notice;
      ImageView imgCloseNotice = rootView.findViewById(id);
      if (imgCloseNotice == null) {
        break missingId;
      }

      id = R.id.iv_report;
      // If the view with this id exists but is not a ScaleImageView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      ScaleImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_report_close;
      ImageView ivReportClose = rootView.findViewById(id);
      if (ivReportClose == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      LinearLayout llBroadcast = rootView.findViewById(id);
      if (llBroadcast == null) {
        break missingId;
      }

      // The root is the container, so this step has no lookup or null check and id keeps
      // R.id.ll_broadcast. The cast fails if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new SocialExploreBinding((LinearLayout) rootView, bannerHome, cvBanner, flReport,
          homeMenu, imgCloseNotice, ivReport, ivReportClose, llBroadcast, llContainer, tvContent);
    }
    // For example, a layout missing tv_content arrives here with id equal to R.id.tv_content,
    // after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
