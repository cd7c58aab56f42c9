/*
 * Holds typed references to the views of the activity_catch_detail layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated tree straight to bind. bind
 * looks up each required id under the root. It stops at the first id it cannot find and throws
 * with that id's resource name; otherwise it passes every found view to the private constructor.
 * The resulting object only stores these references, and getRoot returns the RelativeLayout at the
 * top of the tree for the caller to attach or set as content.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.FlowLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.StatusView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from, and a layout inflated again needs a new binding.
 */
public final class ActivityCatchDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Callers read the public final fields directly, one per required id. None can be null,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FlowLayout flHookLine;

    @NonNull
    public final CustomHeaderView headerView;

    @NonNull
    public final ImageView imgCatchMore;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgFinish;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgPostCatchFishType;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView ivCatchDetail;

    @NonNull
    public final ImageView ivPraStatus;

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

    @NonNull
    public final RelativeLayout rlCatchInfo;

    @NonNull
    public final RecyclerView rvRank;

    @NonNull
    public final NineImageLayout ryLifePhoto;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final MyTextView tvActivityName;

    @NonNull
    public final QMUISpanTouchFixTextView tvCatchDetail;

    @NonNull
    public final MyTextView tvComment;

    @NonNull
    public final FollowView tvFollow;

    @NonNull
    public final TextView tvPostCatchFishName;

    @NonNull
    public final TextView tvPostOtherName;

    @NonNull
    public final TextView tvPraStatus;

    @NonNull
    public final TextView tvRankingInfo;

    @NonNull
    public final TextView tvSpotPrivacy;

    @NonNull
    public final ViewPager vpCatchDetail;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself does no checks and stores the 32 references as given.
     */
    private ActivityCatchDetailBinding(@NonNull RelativeLayout rootView,
                                       @NonNull AppBarLayout appBarLayout, @NonNull FlowLayout flHookLine,
                                       @NonNull CustomHeaderView headerView, @NonNull ImageView imgCatchMore,
                                       @NonNull ImageView imgCollect, @NonNull ImageView imgFinish,
                                       @NonNull ImageView imgLike, @NonNull ImageView imgPostCatchFishType,
                                       @NonNull ImageView imgShare, @NonNull ImageView ivCatchDetail,
                                       @NonNull ImageView ivPraStatus, @NonNull LinearLayout llPrivacy,
                                       @NonNull LottieAnimationView lottieView, @NonNull RadioButton rbComment,
                                       @NonNull RadioButton rbLike, @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull RadioGroup rgMoreInfo, @NonNull RelativeLayout rlCatchInfo,
                                       @NonNull RecyclerView rvRank, @NonNull NineImageLayout ryLifePhoto,
                                       @NonNull StatusView statusView, @NonNull MyTextView tvActivityName,
                                       @NonNull QMUISpanTouchFixTextView tvCatchDetail, @NonNull MyTextView tvComment,
                                       @NonNull FollowView tvFollow, @NonNull TextView tvPostCatchFishName,
                                       @NonNull TextView tvPostOtherName, @NonNull TextView tvPraStatus,
                                       @NonNull TextView tvRankingInfo, @NonNull TextView tvSpotPrivacy,
                                       @NonNull ViewPager vpCatchDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.flHookLine = flHookLine;
        this.headerView = headerView;
        this.imgCatchMore = imgCatchMore;
        this.imgCollect = imgCollect;
        this.imgFinish = imgFinish;
        this.imgLike = imgLike;
        this.imgPostCatchFishType = imgPostCatchFishType;
        this.imgShare = imgShare;
        this.ivCatchDetail = ivCatchDetail;
        this.ivPraStatus = ivPraStatus;
        this.llPrivacy = llPrivacy;
        this.lottieView = lottieView;
        this.rbComment = rbComment;
        this.rbLike = rbLike;
        this.refreshLayout = refreshLayout;
        this.rgMoreInfo = rgMoreInfo;
        this.rlCatchInfo = rlCatchInfo;
        this.rvRank = rvRank;
        this.ryLifePhoto = ryLifePhoto;
        this.statusView = statusView;
        this.tvActivityName = tvActivityName;
        this.tvCatchDetail = tvCatchDetail;
        this.tvComment = tvComment;
        this.tvFollow = tvFollow;
        this.tvPostCatchFishName = tvPostCatchFishName;
        this.tvPostOtherName = tvPostOtherName;
        this.tvPraStatus = tvPraStatus;
        this.tvRankingInfo = tvRankingInfo;
        this.tvSpotPrivacy = tvSpotPrivacy;
        this.vpCatchDetail = vpCatchDetail;
    }

    /**
     * Returns the same RelativeLayout instance that was passed to bind, with no lookup. It is the
     * view a caller passes to setContentView or adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * detached. This suits a caller that installs the root itself, as with an activity's content
     * view.
     */
    @NonNull
    public static ActivityCatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced directly for addView.
     */
    @NonNull
    public static ActivityCatchDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false even when attaching. The parent still supplies
        // LayoutParams for the root's layout_ attributes, while the returned view stays the
        // layout's own root rather than the parent, which is the view bind needs to cast and
        // search.
        View root = inflater.inflate(R.layout.activity_catch_detail, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root at the end of parent's children.
            parent.addView(root);
        }
        // A missing view therefore surfaces here as an exception, after the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the RelativeLayout at the top of an activity_catch_detail
     * tree. If a required view has another type, the cast at its lookup throws ClassCastException
     * instead of the NullPointerException below.
     */
    @NonNull
    public static ActivityCatchDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so on a break id still holds the id that failed.
        // Lookups run in a fixed order and stop at the first gap: if both fl_hook_line and
        // img_share are absent, the message names only fl_hook_line, and img_share is reported
        // only after that one is present.
        missingId: {
            id = R.id.appBarLayout;
            // findViewById searches rootView and its descendants and returns null when nothing has
            // the id. If two views share an id, whichever it reaches first is kept.
            AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fl_hook_line;
            FlowLayout flHookLine = (FlowLayout) rootView.findViewById(id);
            if (flHookLine == null) {
                break missingId;
            }

            id = R.id.headerView;
            CustomHeaderView headerView = (CustomHeaderView) rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.img_catch_more;
            ImageView imgCatchMore = (ImageView) rootView.findViewById(id);
            if (imgCatchMore == null) {
                break missingId;
            }

            id = R.id.img_collect;
            ImageView imgCollect = (ImageView) rootView.findViewById(id);
            if (imgCollect == null) {
                break missingId;
            }

            id = R.id.img_finish;
            ImageView imgFinish = (ImageView) rootView.findViewById(id);
            if (imgFinish == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = (ImageView) rootView.findViewById(id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_post_catch_fish_type;
            ImageView imgPostCatchFishType = (ImageView) rootView.findViewById(id);
            if (imgPostCatchFishType == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = (ImageView) rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.iv_catch_detail;
            ImageView ivCatchDetail = (ImageView) rootView.findViewById(id);
            if (ivCatchDetail == null) {
                break missingId;
            }

            id = R.id.iv_pra_status;
            ImageView ivPraStatus = (ImageView) rootView.findViewById(id);
            if (ivPraStatus == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = (LinearLayout) rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.rb_comment;
            RadioButton rbComment = (RadioButton) rootView.findViewById(id);
            if (rbComment == null) {
                break missingId;
            }

            id = R.id.rb_like;
            RadioButton rbLike = (RadioButton) rootView.findViewById(id);
            if (rbLike == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rg_more_info;
            RadioGroup rgMoreInfo = (RadioGroup) rootView.findViewById(id);
            if (rgMoreInfo == null) {
                break missingId;
            }

            id = R.id.rl_catch_info;
            RelativeLayout rlCatchInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlCatchInfo == null) {
                break missingId;
            }

            id = R.id.rv_rank;
            RecyclerView rvRank = (RecyclerView) rootView.findViewById(id);
            if (rvRank == null) {
                break missingId;
            }

            id = R.id.ry_life_photo;
            NineImageLayout ryLifePhoto = (NineImageLayout) rootView.findViewById(id);
            if (ryLifePhoto == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = (StatusView) rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_activity_name;
            MyTextView tvActivityName = (MyTextView) rootView.findViewById(id);
            if (tvActivityName == null) {
                break missingId;
            }

            id = R.id.tv_catch_detail;
            QMUISpanTouchFixTextView tvCatchDetail = (QMUISpanTouchFixTextView) rootView.findViewById(id);
            if (tvCatchDetail == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            MyTextView tvComment = (MyTextView) rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            FollowView tvFollow = (FollowView) rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_post_catch_fish_name;
            TextView tvPostCatchFishName = (TextView) rootView.findViewById(id);
            if (tvPostCatchFishName == null) {
                break missingId;
            }

            id = R.id.tv_post_other_name;
            TextView tvPostOtherName = (TextView) rootView.findViewById(id);
            if (tvPostOtherName == null) {
                break missingId;
            }

            id = R.id.tv_pra_status;
            TextView tvPraStatus = (TextView) rootView.findViewById(id);
            if (tvPraStatus == null) {
                break missingId;
            }

            id = R.id.tv_ranking_info;
            TextView tvRankingInfo = (TextView) rootView.findViewById(id);
            if (tvRankingInfo == null) {
                break missingId;
            }

            id = R.id.tv_spot_privacy;
            TextView tvSpotPrivacy = (TextView) rootView.findViewById(id);
            if (tvSpotPrivacy == null) {
                break missingId;
            }

            id = R.id.vp_catch_detail;
            ViewPager vpCatchDetail = (ViewPager) rootView.findViewById(id);
            if (vpCatchDetail == null) {
                break missingId;
            }

            // Reached only when all 31 lookups found a view. The cast of rootView to
            // RelativeLayout comes last, so a root of another type passes every lookup and then
            // throws ClassCastException.
            return new ActivityCatchDetailBinding((RelativeLayout) rootView, appBarLayout, flHookLine,
                    headerView, imgCatchMore, imgCollect, imgFinish, imgLike, imgPostCatchFishType,
                    imgShare, ivCatchDetail, ivPraStatus, llPrivacy, lottieView, rbComment, rbLike,
                    refreshLayout, rgMoreInfo, rlCatchInfo, rvRank, ryLifePhoto, statusView,
                    tvActivityName, tvCatchDetail, tvComment, tvFollow, tvPostCatchFishName,
                    tvPostOtherName, tvPraStatus, tvRankingInfo, tvSpotPrivacy, vpCatchDetail);
        }
        // getResourceName gives the full name in the form package:id/entry, for example
        // "com.dranerio.telrolio:id/fl_hook_line". The message therefore names the exact layout
        // entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null lets any caller that receives a binding rely on
        // every field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
