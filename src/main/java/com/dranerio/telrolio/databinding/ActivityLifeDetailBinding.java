/*
 * Holds typed references to the views of the activity_life_detail layout, so callers reach them as
 * fields instead of repeating findViewById lookups. Either inflate overload loads the layout and
 * hands its root to bind, or a caller passes an already inflated root to bind directly. bind looks
 * up thirty-one views by ID in a fixed order and builds the object only when every one is found.
 * The first missing view ends the lookup with a NullPointerException that names that view's
 * resource. Once built, every reference is final, and getRoot returns the same root each time.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.StatusView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from the static bind method, because the constructor is private.
 */
public final class ActivityLifeDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CardView flVideo;

    @NonNull
    public final FrameLayout flYoutube;

    @NonNull
    public final CustomHeaderView headerView;

    @NonNull
    public final ImageView imgFinish;

    @NonNull
    public final ImageView imgFishPhoto;

    @NonNull
    public final ImageView imgLifeMore;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView ivPraStatus;

    @NonNull
    public final ImageView ivYoutubeThumb;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final VideoView player;

    @NonNull
    public final RadioButton rbComment;

    @NonNull
    public final RadioButton rbLike;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup rgMoreInfo;

    @NonNull
    public final RelativeLayout rlFishInfo;

    @NonNull
    public final NineImageLayout ryLifePhoto;

    @NonNull
    public final ImageView startPlay;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final MyTextView tvActivityName;

    @NonNull
    public final TextView tvFishName;

    @NonNull
    public final FollowView tvFollow;

    @NonNull
    public final QMUISpanTouchFixTextView tvLifeDetail;

    @NonNull
    public final TextView tvOtherName;

    @NonNull
    public final TextView tvPraStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYoutubeTips;

    /**
     * Typed as plain View, so a view of any class carrying the view_player ID satisfies bind's
     * lookup.
     */
    @NonNull
    public final View viewPlayer;

    @NonNull
    public final ViewPager vpLifeDetail;

    /**
     * The argument order in bind must match this parameter list exactly. Several parameters share
     * a type (seven ImageView, five TextView, two RadioButton), so swapping two of them would
     * still compile but would wire the wrong view to a field.
     */
    private ActivityLifeDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CardView flVideo, @NonNull FrameLayout flYoutube, @NonNull CustomHeaderView headerView,
            @NonNull ImageView imgFinish, @NonNull ImageView imgFishPhoto, @NonNull ImageView imgLifeMore,
            @NonNull ImageView imgShare, @NonNull ImageView ivPraStatus, @NonNull ImageView ivYoutubeThumb,
            @NonNull LinearLayout llPrivacy, @NonNull LottieAnimationView lottieView, @NonNull VideoView player,
            @NonNull RadioButton rbComment, @NonNull RadioButton rbLike, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RadioGroup rgMoreInfo, @NonNull RelativeLayout rlFishInfo, @NonNull NineImageLayout ryLifePhoto,
            @NonNull ImageView startPlay, @NonNull StatusView statusView, @NonNull MyTextView tvActivityName,
            @NonNull TextView tvFishName, @NonNull FollowView tvFollow, @NonNull QMUISpanTouchFixTextView tvLifeDetail,
            @NonNull TextView tvOtherName, @NonNull TextView tvPraStatus, @NonNull TextView tvTitle,
            @NonNull TextView tvYoutubeTips, @NonNull View viewPlayer, @NonNull ViewPager vpLifeDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.flVideo = flVideo;
        this.flYoutube = flYoutube;
        this.headerView = headerView;
        this.imgFinish = imgFinish;
        this.imgFishPhoto = imgFishPhoto;
        this.imgLifeMore = imgLifeMore;
        this.imgShare = imgShare;
        this.ivPraStatus = ivPraStatus;
        this.ivYoutubeThumb = ivYoutubeThumb;
        this.llPrivacy = llPrivacy;
        this.lottieView = lottieView;
        this.player = player;
        this.rbComment = rbComment;
        this.rbLike = rbLike;
        this.refreshLayout = refreshLayout;
        this.rgMoreInfo = rgMoreInfo;
        this.rlFishInfo = rlFishInfo;
        this.ryLifePhoto = ryLifePhoto;
        this.startPlay = startPlay;
        this.statusView = statusView;
        this.tvActivityName = tvActivityName;
        this.tvFishName = tvFishName;
        this.tvFollow = tvFollow;
        this.tvLifeDetail = tvLifeDetail;
        this.tvOtherName = tvOtherName;
        this.tvPraStatus = tvPraStatus;
        this.tvTitle = tvTitle;
        this.tvYoutubeTips = tvYoutubeTips;
        this.viewPlayer = viewPlayer;
        this.vpLifeDetail = vpLifeDetail;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, so callers get
     * the concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root gets no LayoutParams from a container, and the caller must
     * attach the returned root itself.
     */
    @NonNull
    public static ActivityLifeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies LayoutParams for the root during inflation. Passing
     * attachToParent as true also adds the root to parent, so parent must not be null in that case
     * because addView is called on it.
     */
    @NonNull
    public static ActivityLifeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater on every call: with true it would return parent instead of
        // the layout's root, and bind needs the layout's own root to find the views and to cast to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_life_detail, parent, false);
        // Adding the root after inflation keeps it as the returned object while still attaching
        // it. addView without an index appends it as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing, the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree. findViewById searches rootView and all its descendants,
     * so each ID must appear somewhere under the root, at any depth.
     */
    @NonNull
    public static ActivityLifeDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that failed.
        int id;
        // The labeled block gives every failed lookup a single exit: any break skips the return
        // and falls through to the exception below. The lookups run top to bottom, so when several
        // views are absent, only the first in this order is reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            // Example: if the layout lacked fl_video, appBarLayout would be found, id would become
            // R.id.fl_video, the lookup would return null, and the break would report fl_video
            // even if later views such as player were also absent.
            id = R.id.fl_video;
            CardView flVideo = rootView.findViewById(R.id.fl_video);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.fl_youtube;
            FrameLayout flYoutube = rootView.findViewById(R.id.fl_youtube);
            if (flYoutube == null) {
                break missingId;
            }

            id = R.id.headerView;
            CustomHeaderView headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.img_finish;
            ImageView imgFinish = rootView.findViewById(R.id.img_finish);
            if (imgFinish == null) {
                break missingId;
            }

            id = R.id.img_fish_photo;
            ImageView imgFishPhoto = rootView.findViewById(R.id.img_fish_photo);
            if (imgFishPhoto == null) {
                break missingId;
            }

            id = R.id.img_life_more;
            ImageView imgLifeMore = rootView.findViewById(R.id.img_life_more);
            if (imgLifeMore == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(R.id.img_share);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.iv_pra_status;
            ImageView ivPraStatus = rootView.findViewById(R.id.iv_pra_status);
            if (ivPraStatus == null) {
                break missingId;
            }

            id = R.id.iv_youtube_thumb;
            ImageView ivYoutubeThumb = rootView.findViewById(R.id.iv_youtube_thumb);
            if (ivYoutubeThumb == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = rootView.findViewById(R.id.ll_privacy);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.player;
            VideoView player = rootView.findViewById(R.id.player);
            if (player == null) {
                break missingId;
            }

            id = R.id.rb_comment;
            RadioButton rbComment = rootView.findViewById(R.id.rb_comment);
            if (rbComment == null) {
                break missingId;
            }

            id = R.id.rb_like;
            RadioButton rbLike = rootView.findViewById(R.id.rb_like);
            if (rbLike == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rg_more_info;
            RadioGroup rgMoreInfo = rootView.findViewById(R.id.rg_more_info);
            if (rgMoreInfo == null) {
                break missingId;
            }

            id = R.id.rl_fish_info;
            RelativeLayout rlFishInfo = rootView.findViewById(R.id.rl_fish_info);
            if (rlFishInfo == null) {
                break missingId;
            }

            id = R.id.ry_life_photo;
            NineImageLayout ryLifePhoto = rootView.findViewById(R.id.ry_life_photo);
            if (ryLifePhoto == null) {
                break missingId;
            }

            id = R.id.start_play;
            ImageView startPlay = rootView.findViewById(R.id.start_play);
            if (startPlay == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = rootView.findViewById(R.id.status_view);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_activity_name;
            MyTextView tvActivityName = rootView.findViewById(R.id.tv_activity_name);
            if (tvActivityName == null) {
                break missingId;
            }

            id = R.id.tv_fish_name;
            TextView tvFishName = rootView.findViewById(R.id.tv_fish_name);
            if (tvFishName == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            FollowView tvFollow = rootView.findViewById(R.id.tv_follow);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_life_detail;
            QMUISpanTouchFixTextView tvLifeDetail = rootView.findViewById(R.id.tv_life_detail);
            if (tvLifeDetail == null) {
                break missingId;
            }

            id = R.id.tv_other_name;
            TextView tvOtherName = rootView.findViewById(R.id.tv_other_name);
            if (tvOtherName == null) {
                break missingId;
            }

            id = R.id.tv_pra_status;
            TextView tvPraStatus = rootView.findViewById(R.id.tv_pra_status);
            if (tvPraStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_youtube_tips;
            TextView tvYoutubeTips = rootView.findViewById(R.id.tv_youtube_tips);
            if (tvYoutubeTips == null) {
                break missingId;
            }

            id = R.id.view_player;
            View viewPlayer = rootView.findViewById(R.id.view_player);
            if (viewPlayer == null) {
                break missingId;
            }

            id = R.id.vp_life_detail;
            ViewPager vpLifeDetail = rootView.findViewById(R.id.vp_life_detail);
            if (vpLifeDetail == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null, which upholds the
            // @NonNull annotations on every field. The arguments follow the constructor's
            // parameters one to one.
            return new ActivityLifeDetailBinding((RelativeLayout) rootView, appBarLayout, flVideo, flYoutube,
                    headerView, imgFinish, imgFishPhoto, imgLifeMore, imgShare, ivPraStatus, ivYoutubeThumb, llPrivacy,
                    lottieView, player, rbComment, rbLike, refreshLayout, rgMoreInfo, rlFishInfo, ryLifePhoto,
                    startPlay, statusView, tvActivityName, tvFishName, tvFollow, tvLifeDetail, tvOtherName, tvPraStatus,
                    tvTitle, tvYoutubeTips, viewPlayer, vpLifeDetail);
        }
        // getResourceName turns the integer ID into its full name in package:type/entry form, so
        // the message ends in something like id/fl_video rather than a bare number. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
