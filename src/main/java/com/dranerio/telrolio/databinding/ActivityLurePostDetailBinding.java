/*
 * Binds the views of the lure post detail screen's layout to typed, non-null fields so callers can
 * reach them without their own lookups. The static inflate overloads build the view tree from
 * R.layout.activity_lure_post_detail and hand it to bind. bind looks up every required view by ID
 * in a fixed order and passes them to the private constructor. A missing view stops the lookups
 * and raises an exception naming its ID. The nested ranking section is wrapped in its own
 * ItemCatchDetailRankingBinding rather than stored as a raw view, and all fields are fixed after
 * construction.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.SmartTextView;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field therefore refers to a view that bind actually found under the root.
 */
public final class ActivityLurePostDetailBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept private and exposed only through getRoot. bind casts the
     * incoming root to LinearLayout, so this is always the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flInfoHeader;

    @NonNull
    public final CustomHeaderView headerView;

    @NonNull
    public final ImageView imgFinish;

    @NonNull
    public final ImageView imgPostCatchFishType;

    @NonNull
    public final ScaleImageView imgSpotHug;

    @NonNull
    public final ImageView imgSpotMore;

    @NonNull
    public final ImageView ivMapCenter;

    @NonNull
    public final ImageView ivMethodPic;

    @NonNull
    public final LinearLayout llCatchInfo;

    @NonNull
    public final LinearLayout llCatchInfo1;

    @NonNull
    public final LinearLayout llMethod;

    /**
     * Unlike its neighbours this field holds a binding object, not a view. Callers reach the
     * ranking section's children through it, for example llRank.getRoot() or that binding's own
     * fields.
     */
    @NonNull
    public final ItemCatchDetailRankingBinding llRank;

    @NonNull
    public final FrameLayout llSpecial;

    @NonNull
    public final LinearLayout llSpotInfo;

    @NonNull
    public final LinearLayout llSpotPoint;

    @NonNull
    public final LinearLayout llWeather;

    @NonNull
    public final NineImageLayout nineImgs;

    @NonNull
    public final RatingBar ratingSpot;

    @NonNull
    public final RelativeLayout rlCatchInfo;

    @NonNull
    public final CardView rlSpotPoint;

    @NonNull
    public final RecyclerView rlvCombos;

    @NonNull
    public final RecyclerView rlvSpecies;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final MyTextView tvJourney;

    @NonNull
    public final TextView tvMethodName;

    @NonNull
    public final MyTextView tvMoreWeather;

    @NonNull
    public final MyTextView tvNav;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvPostCatchFishName;

    @NonNull
    public final TextView tvPostOtherName;

    @NonNull
    public final QMUISpanTouchFixTextView tvSpotDetail;

    @NonNull
    public final SmartTextView tvSpotLocation;

    @NonNull
    public final TextView tvSpotName;

    @NonNull
    public final TextView tvSpotPrivacy;

    @NonNull
    public final TextView tvTextMethod;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWeatherText;

    /**
     * Typed as plain View because the only thing bind needs from it is its presence. Any view
     * subclass with this ID satisfies the lookup.
     */
    @NonNull
    public final View viewRankLine;

    @NonNull
    public final WeatherItemView wiv1;

    @NonNull
    public final WeatherItemView wiv2;

    @NonNull
    public final WeatherItemView wiv3;

    /**
     * Stores each argument unchanged. It does not check for null; that guarantee depends on bind
     * having tested every view before calling it. The argument order must match the call in bind,
     * since many parameters share a type and a swap would still compile.
     */
    private ActivityLurePostDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flInfoHeader, @NonNull CustomHeaderView headerView,
            @NonNull ImageView imgFinish, @NonNull ImageView imgPostCatchFishType,
            @NonNull ScaleImageView imgSpotHug, @NonNull ImageView imgSpotMore,
            @NonNull ImageView ivMapCenter, @NonNull ImageView ivMethodPic,
            @NonNull LinearLayout llCatchInfo, @NonNull LinearLayout llCatchInfo1,
            @NonNull LinearLayout llMethod, @NonNull ItemCatchDetailRankingBinding llRank,
            @NonNull FrameLayout llSpecial, @NonNull LinearLayout llSpotInfo,
            @NonNull LinearLayout llSpotPoint, @NonNull LinearLayout llWeather,
            @NonNull NineImageLayout nineImgs, @NonNull RatingBar ratingSpot,
            @NonNull RelativeLayout rlCatchInfo, @NonNull CardView rlSpotPoint,
            @NonNull RecyclerView rlvCombos, @NonNull RecyclerView rlvSpecies,
            @NonNull TextView tvEdit, @NonNull MyTextView tvJourney,
            @NonNull TextView tvMethodName, @NonNull MyTextView tvMoreWeather,
            @NonNull MyTextView tvNav, @NonNull TextView tvPoints,
            @NonNull TextView tvPostCatchFishName, @NonNull TextView tvPostOtherName,
            @NonNull QMUISpanTouchFixTextView tvSpotDetail, @NonNull SmartTextView tvSpotLocation,
            @NonNull TextView tvSpotName, @NonNull TextView tvSpotPrivacy,
            @NonNull TextView tvTextMethod, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvWeatherText, @NonNull View viewRankLine,
            @NonNull WeatherItemView wiv1, @NonNull WeatherItemView wiv2,
            @NonNull WeatherItemView wiv3) {
        this.rootView = rootView;
        this.flInfoHeader = flInfoHeader;
        this.headerView = headerView;
        this.imgFinish = imgFinish;
        this.imgPostCatchFishType = imgPostCatchFishType;
        this.imgSpotHug = imgSpotHug;
        this.imgSpotMore = imgSpotMore;
        this.ivMapCenter = ivMapCenter;
        this.ivMethodPic = ivMethodPic;
        this.llCatchInfo = llCatchInfo;
        this.llCatchInfo1 = llCatchInfo1;
        this.llMethod = llMethod;
        this.llRank = llRank;
        this.llSpecial = llSpecial;
        this.llSpotInfo = llSpotInfo;
        this.llSpotPoint = llSpotPoint;
        this.llWeather = llWeather;
        this.nineImgs = nineImgs;
        this.ratingSpot = ratingSpot;
        this.rlCatchInfo = rlCatchInfo;
        this.rlSpotPoint = rlSpotPoint;
        this.rlvCombos = rlvCombos;
        this.rlvSpecies = rlvSpecies;
        this.tvEdit = tvEdit;
        this.tvJourney = tvJourney;
        this.tvMethodName = tvMethodName;
        this.tvMoreWeather = tvMoreWeather;
        this.tvNav = tvNav;
        this.tvPoints = tvPoints;
        this.tvPostCatchFishName = tvPostCatchFishName;
        this.tvPostOtherName = tvPostOtherName;
        this.tvSpotDetail = tvSpotDetail;
        this.tvSpotLocation = tvSpotLocation;
        this.tvSpotName = tvSpotName;
        this.tvSpotPrivacy = tvSpotPrivacy;
        this.tvTextMethod = tvTextMethod;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWeatherText = tvWeatherText;
        this.viewRankLine = viewRankLine;
        this.wiv1 = wiv1;
        this.wiv2 = wiv2;
        this.wiv3 = wiv3;
    }

    /**
     * Returns the same root view that was given to bind, typed as LinearLayout so callers can use
     * it directly, for example with setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: the view tree gets no parent-derived layout params
     * and is not attached anywhere.
     */
    @NonNull
    public static ActivityLurePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static ActivityLurePostDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // parent's type without adding the view yet. Attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_lure_post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the tree has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves each required ID with findViewById, which searches rootView and all its
     * descendants, so a match at any depth counts. Throws NullPointerException naming the first ID
     * that has no view.
     */
    @NonNull
    public static ActivityLurePostDetailBinding bind(@NonNull View rootView) {
        // Always holds the ID being looked up. When a lookup fails, it still holds that ID after
        // the break, which is how the error message knows which view was missing.
        int id;
        // Labeled block used as an early exit: any null lookup breaks out to the error path after
        // the block, and the only normal exit is the return at its end.
        missingId: {
            // Lookups run in the order of the fields. If the layout lacks both tv_edit and
            // tv_time, the exception names tv_edit, because it is checked first and the search
            // stops there.
            id = R.id.fl_info_header;
            FrameLayout flInfoHeader = rootView.findViewById(id);
            if (flInfoHeader == null) {
                break missingId;
            }

            id = R.id.headerView;
            CustomHeaderView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.img_finish;
            ImageView imgFinish = rootView.findViewById(id);
            if (imgFinish == null) {
                break missingId;
            }

            id = R.id.img_post_catch_fish_type;
            ImageView imgPostCatchFishType = rootView.findViewById(id);
            if (imgPostCatchFishType == null) {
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

            id = R.id.iv_method_pic;
            ImageView ivMethodPic = rootView.findViewById(id);
            if (ivMethodPic == null) {
                break missingId;
            }

            id = R.id.ll_catch_info;
            LinearLayout llCatchInfo = rootView.findViewById(id);
            if (llCatchInfo == null) {
                break missingId;
            }

            id = R.id.ll_catch_info1;
            LinearLayout llCatchInfo1 = rootView.findViewById(id);
            if (llCatchInfo1 == null) {
                break missingId;
            }

            id = R.id.ll_method;
            LinearLayout llMethod = rootView.findViewById(id);
            if (llMethod == null) {
                break missingId;
            }

            id = R.id.ll_rank;
            // Fetched as a generic View because it is the root of an included layout, whose
            // concrete type is decided by that layout rather than here.
            View llRank = rootView.findViewById(id);
            if (llRank == null) {
                break missingId;
            }
            // Delegates the views inside the included section to
            // ItemCatchDetailRankingBinding.bind, so that class handles lookups below ll_rank. The
            // null check just above guarantees it receives a real view.
            ItemCatchDetailRankingBinding bindingLlRank = ItemCatchDetailRankingBinding.bind(llRank);

            id = R.id.ll_Special;
            FrameLayout llSpecial = rootView.findViewById(id);
            if (llSpecial == null) {
                break missingId;
            }

            id = R.id.ll_spot_info;
            LinearLayout llSpotInfo = rootView.findViewById(id);
            if (llSpotInfo == null) {
                break missingId;
            }

            id = R.id.ll_spot_point;
            LinearLayout llSpotPoint = rootView.findViewById(id);
            if (llSpotPoint == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = rootView.findViewById(id);
            if (llWeather == null) {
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

            id = R.id.rl_catch_info;
            RelativeLayout rlCatchInfo = rootView.findViewById(id);
            if (rlCatchInfo == null) {
                break missingId;
            }

            id = R.id.rl_spot_point;
            CardView rlSpotPoint = rootView.findViewById(id);
            if (rlSpotPoint == null) {
                break missingId;
            }

            id = R.id.rlv_combos;
            RecyclerView rlvCombos = rootView.findViewById(id);
            if (rlvCombos == null) {
                break missingId;
            }

            id = R.id.rlv_species;
            RecyclerView rlvSpecies = rootView.findViewById(id);
            if (rlvSpecies == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_journey;
            MyTextView tvJourney = rootView.findViewById(id);
            if (tvJourney == null) {
                break missingId;
            }

            id = R.id.tv_method_name;
            TextView tvMethodName = rootView.findViewById(id);
            if (tvMethodName == null) {
                break missingId;
            }

            id = R.id.tv_more_weather;
            MyTextView tvMoreWeather = rootView.findViewById(id);
            if (tvMoreWeather == null) {
                break missingId;
            }

            id = R.id.tv_nav;
            MyTextView tvNav = rootView.findViewById(id);
            if (tvNav == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = rootView.findViewById(id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_post_catch_fish_name;
            TextView tvPostCatchFishName = rootView.findViewById(id);
            if (tvPostCatchFishName == null) {
                break missingId;
            }

            id = R.id.tv_post_other_name;
            TextView tvPostOtherName = rootView.findViewById(id);
            if (tvPostOtherName == null) {
                break missingId;
            }

            id = R.id.tv_spot_detail;
            QMUISpanTouchFixTextView tvSpotDetail = rootView.findViewById(id);
            if (tvSpotDetail == null) {
                break missingId;
            }

            id = R.id.tv_spot_location;
            SmartTextView tvSpotLocation = rootView.findViewById(id);
            if (tvSpotLocation == null) {
                break missingId;
            }

            id = R.id.tv_spot_name;
            TextView tvSpotName = rootView.findViewById(id);
            if (tvSpotName == null) {
                break missingId;
            }

            id = R.id.tv_spot_privacy;
            TextView tvSpotPrivacy = rootView.findViewById(id);
            if (tvSpotPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_text_method;
            TextView tvTextMethod = rootView.findViewById(id);
            if (tvTextMethod == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = rootView.findViewById(id);
            if (tvWeatherText == null) {
                break missingId;
            }

            id = R.id.view_rank_line;
            View viewRankLine = rootView.findViewById(id);
            if (viewRankLine == null) {
                break missingId;
            }

            id = R.id.wiv_1;
            WeatherItemView wiv1 = rootView.findViewById(id);
            if (wiv1 == null) {
                break missingId;
            }

            id = R.id.wiv_2;
            WeatherItemView wiv2 = rootView.findViewById(id);
            if (wiv2 == null) {
                break missingId;
            }

            // Final lookup. If it succeeds, every required view has been found and control reaches
            // the return rather than the error path.
            id = R.id.wiv_3;
            WeatherItemView wiv3 = rootView.findViewById(id);
            if (wiv3 == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout. A different root
            // type throws ClassCastException here even when every child view was found.
            return new ActivityLurePostDetailBinding((LinearLayout) rootView, flInfoHeader,
                    headerView, imgFinish, imgPostCatchFishType, imgSpotHug, imgSpotMore,
                    ivMapCenter, ivMethodPic, llCatchInfo, llCatchInfo1, llMethod, bindingLlRank,
                    llSpecial, llSpotInfo, llSpotPoint, llWeather, nineImgs, ratingSpot,
                    rlCatchInfo, rlSpotPoint, rlvCombos, rlvSpecies, tvEdit, tvJourney, tvMethodName,
                    tvMoreWeather, tvNav, tvPoints, tvPostCatchFishName, tvPostOtherName, tvSpotDetail,
                    tvSpotLocation, tvSpotName, tvSpotPrivacy, tvTextMethod, tvTime, tvTitle,
                    tvWeatherText, viewRankLine, wiv1, wiv2, wiv3);
        }
        // Turns the numeric ID into its resource name, for example a package:id/tv_title style
        // string, so the message identifies the view by the name used in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended by concat. Nothing is
        // stored on failure, so the caller gets no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
