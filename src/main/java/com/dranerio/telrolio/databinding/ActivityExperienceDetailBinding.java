/*
 * Binds the experience detail layout to typed view fields in one pass. Both inflate overloads
 * build the view tree and end in bind; a caller that already holds an inflated tree can call bind
 * directly. bind finds each view by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first id with no matching view stops the lookups and throws a
 * NullPointerException that names that id. All fields are final, so the binding keeps the views
 * found at bind time and does not follow later changes to the tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.StatusView;

public final class ActivityExperienceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to RelativeLayout;
   * bind casts the given root to that type, so a layout whose top view is of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FlowLayout flTopic;

  @NonNull
  public final CustomHeaderView headerView;

  @NonNull
  public final ImageView imgBlogBack;

  @NonNull
  public final ImageView imgBlogBackTop;

  @NonNull
  public final ScaleImageView imgBlogCover;

  @NonNull
  public final ImageView imgBlogMore;

  @NonNull
  public final ImageView imgFish;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivPraStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RadioButton rbComment;

  @NonNull
  public final RadioButton rbLike;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgMoreInfo;

  /**
   * Not looked up by id like the other fields: bind assigns the root view itself here, so
   * rlContent and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFishInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleTop;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final MyTextView tvBlogType;

  @NonNull
  public final TextView tvBlogViews;

  @NonNull
  public final TextView tvFishName;

  /**
   * This and tvFollowTop are separate FollowView instances found under different ids; the binding
   * does nothing to keep their state in step.
   */
  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final FollowView tvFollowTop;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvPraStatus;

  @NonNull
  public final ViewPager vpBlogDetail;

  @NonNull
  public final WebView webBlogDetail;

  private ActivityExperienceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull FlowLayout flTopic, @NonNull CustomHeaderView headerView,
      @NonNull ImageView imgBlogBack, @NonNull ImageView imgBlogBackTop,
      @NonNull ScaleImageView imgBlogCover, @NonNull ImageView imgBlogMore,
      @NonNull ImageView imgFish, @NonNull ImageView imgShare, @NonNull ImageView ivPraStatus,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPrivacy,
      @NonNull LottieAnimationView lottieView, @NonNull RadioButton rbComment,
      @NonNull RadioButton rbLike, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgMoreInfo, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlFishInfo, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleTop, @NonNull RecyclerView rvPreset,
      @NonNull StatusView statusView, @NonNull TextView tvBlogTitle, @NonNull MyTextView tvBlogType,
      @NonNull TextView tvBlogViews, @NonNull TextView tvFishName, @NonNull FollowView tvFollow,
      @NonNull FollowView tvFollowTop, @NonNull TextView tvOtherName, @NonNull TextView tvPraStatus,
      @NonNull ViewPager vpBlogDetail, @NonNull WebView webBlogDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.flTopic = flTopic;
    this.headerView = headerView;
    this.imgBlogBack = imgBlogBack;
    this.imgBlogBackTop = imgBlogBackTop;
    this.imgBlogCover = imgBlogCover;
    this.imgBlogMore = imgBlogMore;
    this.imgFish = imgFish;
    this.imgShare = imgShare;
    this.ivPraStatus = ivPraStatus;
    this.llBottom = llBottom;
    this.llPrivacy = llPrivacy;
    this.lottieView = lottieView;
    this.rbComment = rbComment;
    this.rbLike = rbLike;
    this.refreshLayout = refreshLayout;
    this.rgMoreInfo = rgMoreInfo;
    this.rlContent = rlContent;
    this.rlFishInfo = rlFishInfo;
    this.rlTitle = rlTitle;
    this.rlTitleTop = rlTitleTop;
    this.rvPreset = rvPreset;
    this.statusView = statusView;
    this.tvBlogTitle = tvBlogTitle;
    this.tvBlogType = tvBlogType;
    this.tvBlogViews = tvBlogViews;
    this.tvFishName = tvFishName;
    this.tvFollow = tvFollow;
    this.tvFollowTop = tvFollowTop;
    this.tvOtherName = tvOtherName;
    this.tvPraStatus = tvPraStatus;
    this.vpBlogDetail = vpBlogDetail;
    this.webBlogDetail = webBlogDetail;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree and the view a
   * caller attaches or sets as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the tree is
   * attached nowhere until the caller places getRoot().
   */
  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit the parent's type
    // from the root's layout_ attributes, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.activity_experience_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after the tree may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Checks views in the order written, so when several ids are absent the message names only the
   * earliest. For example, with both rb_like and tv_follow missing it reports rb_like. Each lookup
   * searches rootView and all its descendants, so a view may sit at any depth.
   */
  @NonNull
  public static ActivityExperienceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block always ends in a return or a break, so the code after it runs only when a lookup
    // has failed.
    missingId: {
      // AppBarLayout is tried first, so a layout that lacks it fails at once without any other
      // lookup.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_topic;
      FlowLayout flTopic = rootView.findViewById(id);
      if (flTopic == null) {
        break missingId;
      }

      id = R.id.headerView;
      CustomHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.img_blog_back;
      ImageView imgBlogBack = rootView.findViewById(id);
      if (imgBlogBack == null) {
        break missingId;
      }

      id = R.id.img_blog_back_top;
      ImageView imgBlogBackTop = rootView.findViewById(id);
      if (imgBlogBackTop == null) {
        break missingId;
      }

      id = R.id.img_blog_cover;
      ScaleImageView imgBlogCover = rootView.findViewById(id);
      if (imgBlogCover == null) {
        break missingId;
      }

      id = R.id.img_blog_more;
      ImageView imgBlogMore = rootView.findViewById(id);
      if (imgBlogMore == null) {
        break missingId;
      }

      id = R.id.img_fish;
      ImageView imgFish = rootView.findViewById(id);
      if (imgFish == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_pra_status;
      ImageView ivPraStatus = rootView.findViewById(id);
      if (ivPraStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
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

      // rlContent takes the root itself instead of a lookup, so id is not reassigned and no
      // missing-view check applies. This cast runs before the remaining lookups, so a root that is
      // not a RelativeLayout throws a ClassCastException even if later views are also missing.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_fish_info;
      RelativeLayout rlFishInfo = rootView.findViewById(id);
      if (rlFishInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      RelativeLayout rlTitleTop = rootView.findViewById(id);
      if (rlTitleTop == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = rootView.findViewById(id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_blog_title;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tv_blog_type;
      MyTextView tvBlogType = rootView.findViewById(id);
      if (tvBlogType == null) {
        break missingId;
      }

      id = R.id.tv_blog_views;
      TextView tvBlogViews = rootView.findViewById(id);
      if (tvBlogViews == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_top;
      FollowView tvFollowTop = rootView.findViewById(id);
      if (tvFollowTop == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_pra_status;
      TextView tvPraStatus = rootView.findViewById(id);
      if (tvPraStatus == null) {
        break missingId;
      }

      id = R.id.vp_blog_detail;
      ViewPager vpBlogDetail = rootView.findViewById(id);
      if (vpBlogDetail == null) {
        break missingId;
      }

      // This is the 33rd and last lookup; reaching the return below means every id in the block
      // resolved.
      id = R.id.web_blog_detail;
      WebView webBlogDetail = rootView.findViewById(id);
      if (webBlogDetail == null) {
        break missingId;
      }

      // The root cast repeats the one made for rlContent, so both arguments refer to the same
      // view. Arguments follow the constructor's parameter order exactly, and many neighbouring
      // parameters share a type (ImageView, TextView, RelativeLayout), so a swap here would still
      // compile and bind the wrong view.
      return new ActivityExperienceDetailBinding((RelativeLayout) rootView, appBarLayout,
          coordinator, flTopic, headerView, imgBlogBack, imgBlogBackTop, imgBlogCover, imgBlogMore,
          imgFish, imgShare, ivPraStatus, llBottom, llPrivacy, lottieView, rbComment, rbLike,
          refreshLayout, rgMoreInfo, rlContent, rlFishInfo, rlTitle, rlTitleTop, rvPreset,
          statusView, tvBlogTitle, tvBlogType, tvBlogViews, tvFishName, tvFollow, tvFollowTop,
          tvOtherName, tvPraStatus, vpBlogDetail, webBlogDetail);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.dranerio.telrolio:id/tv_follow", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block and an incomplete layout
    // stops at the inflate or bind call itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
