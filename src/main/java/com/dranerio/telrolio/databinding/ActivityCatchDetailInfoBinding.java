/*
 * Binds the views of the activity_catch_detail_info layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the tree and hands it to bind. bind looks up fourteen required ids
 * in a fixed order and throws naming the first one it cannot find; otherwise it gives every view
 * to the private constructor. getRoot hands back the LinearLayout for a caller to install.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.StatusView;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

/**
 * Every field is final and assigned once, so a binding belongs to a single inflated tree and is
 * replaced, not updated, when the layout is inflated again.
 */
public final class ActivityCatchDetailInfoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPostCatchFishType;

    @NonNull
    public final LinearLayout llWeather;

    @NonNull
    public final RelativeLayout rlCatchInfo;

    @NonNull
    public final RecyclerView rlvRank;

    @NonNull
    public final RecyclerView rlvTackle;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final TextView textTackle;

    @NonNull
    public final TextView tvPostCatchFishName;

    @NonNull
    public final TextView tvPostOtherName;

    @NonNull
    public final TextView tvRankingInfo;

    @NonNull
    public final TextView tvTime;

    /**
     * Three WeatherItemView fields, each bound to its own id (wiv_1, wiv_2, wiv_3). They differ
     * only by id, so swapping ids in the layout swaps which field reaches which view.
     */
    @NonNull
    public final WeatherItemView wiv1;

    @NonNull
    public final WeatherItemView wiv2;

    @NonNull
    public final WeatherItemView wiv3;

    /**
     * Private, so only bind calls it, after each argument has passed its null check.
     */
    private ActivityCatchDetailInfoBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView imgPostCatchFishType, @NonNull LinearLayout llWeather,
                                           @NonNull RelativeLayout rlCatchInfo, @NonNull RecyclerView rlvRank,
                                           @NonNull RecyclerView rlvTackle, @NonNull StatusView statusView,
                                           @NonNull TextView textTackle, @NonNull TextView tvPostCatchFishName,
                                           @NonNull TextView tvPostOtherName, @NonNull TextView tvRankingInfo,
                                           @NonNull TextView tvTime, @NonNull WeatherItemView wiv1,
                                           @NonNull WeatherItemView wiv2, @NonNull WeatherItemView wiv3) {
        this.rootView = rootView;
        this.imgPostCatchFishType = imgPostCatchFishType;
        this.llWeather = llWeather;
        this.rlCatchInfo = rlCatchInfo;
        this.rlvRank = rlvRank;
        this.rlvTackle = rlvTackle;
        this.statusView = statusView;
        this.textTackle = textTackle;
        this.tvPostCatchFishName = tvPostCatchFishName;
        this.tvPostOtherName = tvPostOtherName;
        this.tvRankingInfo = tvRankingInfo;
        this.tvTime = tvTime;
        this.wiv1 = wiv1;
        this.wiv2 = wiv2;
        this.wiv3 = wiv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated with no LayoutParams from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityCatchDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called without
     * a check.
     */
    @NonNull
    public static ActivityCatchDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root for bind. parent
        // is still passed so its LayoutParams apply, and attaching is done by hand just after.
        View root = inflater.inflate(R.layout.activity_catch_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose tree holds every required id. A view of the wrong
     * class fails its cast with ClassCastException, not the NullPointerException below.
     */
    @NonNull
    public static ActivityCatchDetailInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups stop at the first absent id: for a layout missing both rlv_tackle and tv_time,
        // only rlv_tackle is reported.
        missingId: {
            id = R.id.img_post_catch_fish_type;
            ImageView imgPostCatchFishType = (ImageView) rootView.findViewById(id);
            if (imgPostCatchFishType == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = (LinearLayout) rootView.findViewById(id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.rl_catch_info;
            RelativeLayout rlCatchInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlCatchInfo == null) {
                break missingId;
            }

            id = R.id.rlv_rank;
            RecyclerView rlvRank = (RecyclerView) rootView.findViewById(id);
            if (rlvRank == null) {
                break missingId;
            }

            id = R.id.rlv_tackle;
            RecyclerView rlvTackle = (RecyclerView) rootView.findViewById(id);
            if (rlvTackle == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = (StatusView) rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.text_tackle;
            TextView textTackle = (TextView) rootView.findViewById(id);
            if (textTackle == null) {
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

            id = R.id.tv_ranking_info;
            TextView tvRankingInfo = (TextView) rootView.findViewById(id);
            if (tvRankingInfo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.wiv_1;
            WeatherItemView wiv1 = (WeatherItemView) rootView.findViewById(id);
            if (wiv1 == null) {
                break missingId;
            }

            id = R.id.wiv_2;
            WeatherItemView wiv2 = (WeatherItemView) rootView.findViewById(id);
            if (wiv2 == null) {
                break missingId;
            }

            id = R.id.wiv_3;
            WeatherItemView wiv3 = (WeatherItemView) rootView.findViewById(id);
            if (wiv3 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the LinearLayout cast of the root
            // comes last.
            return new ActivityCatchDetailInfoBinding((LinearLayout) rootView, imgPostCatchFishType,
                    llWeather, rlCatchInfo, rlvRank, rlvTackle, statusView, textTackle,
                    tvPostCatchFishName, tvPostOtherName, tvRankingInfo, tvTime, wiv1, wiv2, wiv3);
        }
        // Gives a name such as "com.dranerio.telrolio:id/wiv_2", so the message shows which entry
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a returned binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
