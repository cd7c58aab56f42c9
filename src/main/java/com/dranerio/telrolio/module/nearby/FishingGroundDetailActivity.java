/*
 * Shows one fishing ground's detail screen. initView reads the ground id and coordinates from the
 * launching intent and requests the detail. The observer registered in initData then fills the
 * header, rating, official info, location, phone and favourite button from the result, and builds
 * the five tab pages from it too. The favourite toggle calls the social service and, on success,
 * flips the isFavorite flag on the object held by mGroundDetail, which is the same object the
 * click handler reads. setPager lets other code jump to a tab.
 */
package com.dranerio.telrolio.module.nearby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.databinding.ActivityFishingGroundDetailBinding;
import com.dranerio.telrolio.dialog.v2.MenuDialog;
import com.dranerio.telrolio.module.explore.weather.WeatherFragment;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.tablayout.TabEntityTextTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FishingGroundDetailActivity extends BaseVMActivity<ActivityFishingGroundDetailBinding, FishingGroundDetailViewModel> {

    /**
     * Set from the intent in initView and used for the detail request and for both favourite
     * calls.
     */
    String groundId = "";
    private Double lat, lon;
    /**
     * Filled in initFragments from the detail result. Its order must match titles, because page
     * titles are looked up by the same position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] titles;

    public static void launch(Context context, String groundId, Double lat, Double lon) {
        context.startActivity(new Intent(context, FishingGroundDetailActivity.class)
                .putExtra("ground_id", groundId)
                .putExtra("latitude", lat)
                .putExtra("longitude", lon));
    }

    @Override
    protected void initToolBar() {
        // This order fixes the tabs: 0 overview, 1 species, 2 weather, 3 method, 4 baits. setPager
        // and initFragments rely on the same indices.
        titles = new String[]{
                getString(R.string.social_feed_nearby_overview),
                getString(R.string.social_feed_nearby_species),
                getString(R.string.social_feed_nearby_weather),
                getString(R.string.social_feed_nearby_method),
                getString(R.string.social_feed_nearby_baits)};
        mBinding.ivFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mViewModel.mGroundDetail.observe(this, result -> {
            initFragments(result);
            // An isFavorite of 0 means not favourited; any other value shows the filled icon.
            mBinding.ivCollect.setImageResource(result.getIsFavorite() == 0 ?
                    R.drawable.ic_icon_collect_off_24 : R.drawable.ic_icon_collect_on_24);
            mBinding.ivCollect.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (!isLogin()) {
                        showToast(getString(R.string.social_please_login));
                        return;
                    }
                    // Reads the flag at click time from the captured result. Because the success
                    // callbacks of addCollect and cancelCollect change that same object, the next
                    // click goes the other way.
                    if (result.getIsFavorite() == 0) {
                        addCollect(groundId);
                    } else {
                        cancelCollect(groundId);
                    }
                }
            });
            mBinding.banner.setImgs(result.getUrlList(), this);
            mBinding.tvTitle.setText(result.getName());
            mBinding.tvHead.setText(result.getName());
            mBinding.tvFree.setText(getString(result.getIsCharge() == 0 ?
                    R.string.social_fishing_water_free :
                    R.string.social_fishing_water_non_free));
            mBinding.tvFree.setBackgroundColor(result.getIsCharge() == 0 ?
                    ContextCompat.getColor(this, R.color.color_green65) :
                    ContextCompat.getColor(this, R.color.color_red65));
            // Free grounds show no fee text; paid ones show chargesFee as given.
            mBinding.tvChargesFee.setText(result.getIsCharge() == 0 ?
                    "" : result.getChargesFee());
            mBinding.llGroundTotalScore.setVisibility(View.VISIBLE);
            // Stars and points show only when the total score is present and above zero. Otherwise
            // the stars are hidden and a grey no-rating text takes their place.
            if (result.getTotalScore() != null && result.getTotalScore() > 0) {
                mBinding.ratingSpot.setVisibility(View.VISIBLE);
                // The star bar shows half the total score, so a total of 7 gives 3.5 stars, while
                // tvPoints shows the score itself passed through keep2Decimal with 1.
                mBinding.ratingSpot.setRating((float) (result.getTotalScore() / 2.0));
                mBinding.tvPoints.setText(AppUtil.keep2Decimal(result.getTotalScore(), 1) + "");
            } else {
                mBinding.ratingSpot.setVisibility(View.GONE);
                mBinding.tvPoints.setText(R.string.social_no_rating_currently);
                mBinding.tvPoints.setTextColor(ContextCompat.getColor(this, R.color.rgb_99));
            }
            // With no reviews, tvViews keeps its layout default.
            if (result.getScoresNum() > 0) {
                mBinding.tvViews.setText(String.format(getString(R.string.social_feed_nearby_xx_reviews), result.getScoresNum() + ""));
            }

            // Joins up to two grades into one line. The four-space gap follows the water grade
            // only when that grade is present, and the text is empty when neither grade is
            // positive.
            StringBuffer sb = new StringBuffer();
            if (result.getGroundScore() != null && result.getGroundScore() > 0) {
                sb.append(String.format(getString(R.string.social_feed_nearby_fishing_water_grade), AppUtil.keep2Decimal(result.getGroundScore(), 1) + ""));
                sb.append("    ");
            }
            if (result.getSpotScore() != null && result.getSpotScore() > 0) {
                sb.append(String.format(getString(R.string.social_feed_nearby_spot_grade), AppUtil.keep2Decimal(result.getSpotScore(), 1) + ""));
            }
            mBinding.tvFishSpotScore.setText(sb.toString());

            if (StringUtils.isNotEmpty(result.getProperties())) {
                mBinding.tvProperties.setVisibility(View.VISIBLE);
                mBinding.tvProperties.setText(result.getProperties());
            } else {
                mBinding.tvProperties.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(result.getWebsite()) || StringUtils.isNotEmpty(result.getOwnership())) {
                mBinding.clOfficial.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(result.getWebsite())) {
                    mBinding.tvOfficialWebsite.setText(result.getWebsite());
                    // post defers the check until after layout, when getLineCount reflects the
                    // wrapped text. A website needing more than one line is replaced by a short
                    // view label, while a click still opens the full address.
                    mBinding.tvOfficialWebsite.post(() -> {
                        if (mBinding.tvOfficialWebsite.getLineCount() > 1) {
                            mBinding.tvOfficialWebsite.setText(R.string.social_feed_nearby_official_website_view);
                        }
                    });
                    // setFlags replaces all paint flags with underline alone, which clears
                    // anti-aliasing, so the next line turns it back on.
                    mBinding.tvOfficialWebsite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mBinding.tvOfficialWebsite.getPaint().setAntiAlias(true);
                    mBinding.tvOfficialWebsite.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        String u = result.getWebsite();
                        Uri content_url = Uri.parse(u.startsWith("http") ? u : "http://" + u);
                        intent.setData(content_url);
                        startActivity(intent);
                    });
                } else {
                    // Label and value are hidden together so no lone label remains; the official
                    // block itself stays visible for the ownership row.
                    mBinding.textWebsite.setVisibility(View.GONE);
                    mBinding.tvOfficialWebsite.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(result.getOwnership())) {
                    mBinding.tvOwnership.setText(result.getOwnership());
                } else {
                    mBinding.tvOwnership.setVisibility(View.GONE);
                    mBinding.textOwnership.setVisibility(View.GONE);
                }
            } else {
                // The whole official block is hidden only when both website and ownership are
                // empty.
                mBinding.clOfficial.setVisibility(View.GONE);
            }

            mBinding.tvLocation.setText(result.getLocation());
            // Distance must be non-null here, since toString is called on it directly.
            mBinding.tvDistance.setText(String.format(getString(R.string.social_feed_nearby_kms_away_from_you), result.getDistance().toString()));
            // The map menu has a single entry, so any selection opens Google Maps at the ground's
            // coordinates.
            mBinding.ivNavigation.setOnClickListener(v -> new MenuDialog.Builder(this)
                    .setTitle(R.string.social_select_map)
                    .setList(new String[]{"Google Map"})
                    .setListener((dialog, position, data) -> ThirdShareUtil.gotoGoogleMap(this, result.getLatitude(), result.getLongitude()))
                    .show());

            if (StringUtils.isNotEmpty(result.getTel())) {
                mBinding.ivPhone.setOnClickListener(v -> new MenuDialog.Builder(this)
                        .setList(new String[]{"TEL " + result.getTel()})
                        .setListener((dialog, position, data) -> {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.getTel())));
                        })
                        .show());
            } else {
                mBinding.ivPhone.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes the ground from the user's favourites, sending token, customer id, ground id and the
     * fixed value 7 that addCollect also sends. On a true response the cached detail and the icon
     * switch to not favourited; false leaves both unchanged.
     */
    final void cancelCollect(String id) {
        RxJavaHelper.createApi(SocialService.class)
                .getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), id, 7)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Boolean>() {
                    @Override
                    public void onResponse(Boolean isOk) {
                        if (isOk) {
                            showToast(getString(R.string.social_me_favoriteUnfavorited));
                            // This changes the held value object instead of setting a new value,
                            // so the observer does not run again and rebuild the whole screen and
                            // its pages.
                            mViewModel.mGroundDetail.getValue().setIsFavorite(0);
                            mBinding.ivCollect.setImageResource(R.drawable.ic_icon_collect_off_24);
                        }
                    }

                    @Override
                    public void onFail(int errorType, String errorMessage) {
                        loadFailure("cancelCollect", errorType, errorMessage);
                    }
                });
    }

    /**
     * Adds the ground to the favourites with the same arguments as cancelCollect plus an extra
     * "1". On a true response the flag becomes 1 and the filled icon shows.
     */
    final void addCollect(String id) {
        RxJavaHelper.createApi(SocialService.class)
                .getSocialPostFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), id, 7, "1")
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Boolean>() {
                    @Override
                    public void onResponse(Boolean isOk) {
                        if (isOk) {
                            showToast(getString(R.string.social_me_favoriteFavorited));
                            Objects.requireNonNull(mViewModel.mGroundDetail.getValue()).setIsFavorite(1);
                            mBinding.ivCollect.setImageResource(R.drawable.ic_icon_collect_on_24);
                        }
                    }

                    @Override
                    public void onFail(int errorType, String errorMessage) {
                        loadFailure("cancelCollect", errorType, errorMessage);
                    }
                });
    }

    /**
     * Builds the five pages from the detail. Overview gets only the id; species, method and baits
     * get their lists; weather gets the coordinates.
     */
    private void initFragments(FishingGroundDetail result) {
        mFragments.add(OverviewFragment.newInstance(result.getId()));
        mFragments.add(SpeciesFragment.newInstance(result.getSpecies()));
        mFragments.add(WeatherFragment.newInstance(result.getLatitude(), result.getLongitude()));
        mFragments.add(MethodFragment.newInstance(result.getTechniques()));
        mFragments.add(BaitsFragment.newInstance(result.getBaits()));
        // A limit of 5 keeps every page alive once created, so switching tabs does not recreate
        // them.
        mBinding.viewPager.setOffscreenPageLimit(5);
        // With this behaviour only the visible page reaches the resumed state; the others stop at
        // started.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ArrayList<TabEntityTextTitle> tabs = new ArrayList<>();
        tabs.add(new TabEntityTextTitle(titles[0]));
        tabs.add(new TabEntityTextTitle(titles[1]));
        tabs.add(new TabEntityTextTitle(titles[2]));
        tabs.add(new TabEntityTextTitle(titles[3]));
        tabs.add(new TabEntityTextTitle(titles[4]));
        mBinding.tabLayout1.setViewPager(mBinding.viewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        groundId = getIntent().getStringExtra("ground_id");
        // -1 is the fallback when the intent carries no coordinate.
        lat = getIntent().getDoubleExtra("latitude", -1);
        lon = getIntent().getDoubleExtra("longitude", -1);
        // Without a ground id no request is made, so the observer never fires and the screen stays
        // unfilled.
        if (StringUtils.isNotEmpty(groundId)) {
            mViewModel.getDetail(groundId, lat, lon);
        } else {
            Log.e("nearby", "initView: groundId is empty");
        }
    }

    /**
     * Collapses the app bar first so the chosen tab's content is in view. The page argument uses
     * the index order of titles.
     */
    public void setPager(int page) {
        mBinding.appBarLayout.setExpanded(false);
        mBinding.viewPager.setCurrentItem(page);
    }
}
