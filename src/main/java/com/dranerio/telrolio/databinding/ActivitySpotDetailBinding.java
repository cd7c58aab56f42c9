/*
 * Holds typed references to the views of the activity_spot_detail layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, and callers that already have a root can call bind directly. bind looks up every required
 * child id under the root in a fixed order and hands all of them to the private constructor, which
 * stores them in final fields. If any id is absent, no instance is built and a
 * NullPointerException naming that id's resource is thrown instead.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.StatusView;

/**
 * Every field is final and set only by the private constructor, so bind is the only way to build
 * an instance and the bound views cannot be swapped afterwards.
 */
public final class ActivitySpotDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private and reached through getRoot, which returns it
   * typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws before the
   * constructor runs if any lookup comes back null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomHeaderView headerView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ScaleImageView imgSpotHug;

  @NonNull
  public final ImageView imgSpotMore;

  @NonNull
  public final ImageView ivMapCenter;

  @NonNull
  public final ImageView ivPraStatus;

  @NonNull
  public final ImageView ivSpotPic;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSpotPoint;

  @NonNull
  public final LottieAnimationView lottieSpotPic;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NineImageLayout nineImgs;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final RadioButton rbComment;

  @NonNull
  public final RadioButton rbLike;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgMoreInfo;

  @NonNull
  public final CardView rlSpotPoint;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final MyTextView tvComment;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final ImageView tvNav;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPraStatus;

  @NonNull
  public final QMUISpanTouchFixTextView tvSpotDetail;

  @NonNull
  public final TextView tvSpotLocation;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvWatchDetail;

  @NonNull
  public final ViewPager vpSpotDetail;

  /**
   * Called only from bind, with views already checked for null. It stores the arguments as given
   * and does no lookup or checking of its own, so a new view needs a field, a parameter here and a
   * lookup in bind in matching positions.
   */
  private ActivitySpotDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomHeaderView headerView,
      @NonNull ImageView imgCollect, @NonNull ImageView imgFinish, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull ScaleImageView imgSpotHug,
      @NonNull ImageView imgSpotMore, @NonNull ImageView ivMapCenter,
      @NonNull ImageView ivPraStatus, @NonNull ImageView ivSpotPic, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSpotPoint, @NonNull LottieAnimationView lottieSpotPic,
      @NonNull LottieAnimationView lottieView, @NonNull NineImageLayout nineImgs,
      @NonNull RatingBar ratingSpot, @NonNull RadioButton rbComment, @NonNull RadioButton rbLike,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgMoreInfo,
      @NonNull CardView rlSpotPoint, @NonNull StatusView statusView, @NonNull MyTextView tvComment,
      @NonNull FollowView tvFollow, @NonNull ImageView tvNav, @NonNull TextView tvPoints,
      @NonNull TextView tvPraStatus, @NonNull QMUISpanTouchFixTextView tvSpotDetail,
      @NonNull TextView tvSpotLocation, @NonNull TextView tvSpotName,
      @NonNull TextView tvWatchDetail, @NonNull ViewPager vpSpotDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerView = headerView;
    this.imgCollect = imgCollect;
    this.imgFinish = imgFinish;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.imgSpotHug = imgSpotHug;
    this.imgSpotMore = imgSpotMore;
    this.ivMapCenter = ivMapCenter;
    this.ivPraStatus = ivPraStatus;
    this.ivSpotPic = ivSpotPic;
    this.llPrivacy = llPrivacy;
    this.llSpotPoint = llSpotPoint;
    this.lottieSpotPic = lottieSpotPic;
    this.lottieView = lottieView;
    this.nineImgs = nineImgs;
    this.ratingSpot = ratingSpot;
    this.rbComment = rbComment;
    this.rbLike = rbLike;
    this.refreshLayout = refreshLayout;
    this.rgMoreInfo = rgMoreInfo;
    this.rlSpotPoint = rlSpotPoint;
    this.statusView = statusView;
    this.tvComment = tvComment;
    this.tvFollow = tvFollow;
    this.tvNav = tvNav;
    this.tvPoints = tvPoints;
    this.tvPraStatus = tvPraStatus;
    this.tvSpotDetail = tvSpotDetail;
    this.tvSpotLocation = tvSpotLocation;
    this.tvSpotName = tvSpotName;
    this.tvWatchDetail = tvWatchDetail;
    this.vpSpotDetail = vpSpotDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, not after, so the code after this block can report
    // exactly the view that failed. Moving an assignment below its findViewById would blame the
    // previous id.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type at the assignment. A view that exists under this id but has another class therefore
      // fails with ClassCastException rather than being reported as missing.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several ids are missing only the first one in
      // this sequence is reported.
      id = R.id.headerView;
      CustomHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_spot_hug;
      ScaleImageView imgSpotHug = rootView.findViewById(id);
      if (imgSpotHug == null) {
        break missingId;
      }

      id = R.id.img_spot_more;
      ImageView imgSpotMore = rootView.findViewById(id);
      if (imgSpotMore == null) {
        break missingId;
      }

      id = R.id.iv_map_center;
      ImageView ivMapCenter = rootView.findViewById(id);
      if (ivMapCenter == null) {
        break missingId;
      }

      id = R.id.iv_pra_status;
      ImageView ivPraStatus = rootView.findViewById(id);
      if (ivPraStatus == null) {
        break missingId;
      }

      id = R.id.iv_spot_pic;
      ImageView ivSpotPic = rootView.findViewById(id);
      if (ivSpotPic == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_spot_point;
      LinearLayout llSpotPoint = rootView.findViewById(id);
      if (llSpotPoint == null) {
        break missingId;
      }

      id = R.id.lottie_spot_pic;
      LottieAnimationView lottieSpotPic = rootView.findViewById(id);
      if (lottieSpotPic == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.nine_imgs;
      NineImageLayout nineImgs = rootView.findViewById(id);
      if (nineImgs == null) {
        break missingId;
      }

      id = R.id.rating_spot;
      RatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RadioButton rbComment = rootView.findViewById(id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.rb_like;
      RadioButton rbLike = rootView.findViewById(id);
      if (rbLike == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_more_info;
      RadioGroup rgMoreInfo = rootView.findViewById(id);
      if (rgMoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_spot_point;
      CardView rlSpotPoint = rootView.findViewById(id);
      if (rlSpotPoint == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      MyTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      ImageView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_points, every lookup through tv_nav would pass. id would
      // then become R.id.tv_points, findViewById would return null, and control would skip the
      // return and go to the throw below with that id.
      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_pra_status;
      TextView tvPraStatus = rootView.findViewById(id);
      if (tvPraStatus == null) {
        break missingId;
      }

      id = R.id.tv_spot_detail;
      QMUISpanTouchFixTextView tvSpotDetail = rootView.findViewById(id);
      if (tvSpotDetail == null) {
        break missingId;
      }

      id = R.id.tv_spot_location;
      TextView tvSpotLocation = rootView.findViewById(id);
      if (tvSpotLocation == null) {
        break missingId;
      }

      id = R.id.tv_spot_name;
      TextView tvSpotName = rootView.findViewById(id);
      if (tvSpotName == null) {
        break missingId;
      }

      id = R.id.tv_watch_detail;
      TextView tvWatchDetail = rootView.findViewById(id);
      if (tvWatchDetail == null) {
        break missingId;
      }

      id = R.id.vp_spot_detail;
      ViewPager vpSpotDetail = rootView.findViewById(id);
      if (vpSpotDetail == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The argument order must
      // match the constructor parameters exactly, and several share a type, such as the
      // ImageViews, so a swapped pair would still compile.
      return new ActivitySpotDetailBinding((RelativeLayout) rootView, appBarLayout, headerView,
          imgCollect, imgFinish, imgLike, imgShare, imgSpotHug, imgSpotMore, ivMapCenter,
          ivPraStatus, ivSpotPic, llPrivacy, llSpotPoint, lottieSpotPic, lottieView, nineImgs,
          ratingSpot, rbComment, rbLike, refreshLayout, rgMoreInfo, rlSpotPoint, statusView,
          tvComment, tvFollow, tvNav, tvPoints, tvPraStatus, tvSpotDetail, tvSpotLocation,
          tvSpotName, tvWatchDetail, vpSpotDetail);
    }
    // Reached only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, so the message names an entry such as id/tv_points instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
