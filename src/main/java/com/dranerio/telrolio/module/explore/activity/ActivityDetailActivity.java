/*
 * Shows one event's details, fetched by id. initData reads the id and builds the two presenters,
 * initView binds the views and asks DiscoverPresenter for the detail, and the reply arrives in
 * showActivityDetail, which hands it to refreshUI. refreshUI uses the server times to decide
 * whether the event has ended, not started or is running, sets which sections show, pages the
 * leaderboard into the top ViewPager and calls initFragment to build the tabbed ranking pages in
 * the bottom ViewPager. Sharing first asks SocialPresenter whether the account is frozen, and only
 * then offers friend, Facebook, Twitter or Instagram targets. The detail is fetched again after a
 * comment, either through request code 200 or through an EventBus event.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ActivityCatchAdapter;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.ActivityCommentEvent;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.post.PostLifeActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.social.FriendActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.ActivityContentView;
import com.dranerio.telrolio.view.CountDownView;
import com.dranerio.telrolio.view.IndicatorView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the ranking fragments' process callback, the frozen-account result view and the
 * activity-detail result view, so the presenters and the child fragments report straight back into
 * this screen.
 */
public class ActivityDetailActivity extends BaseActivity implements ActivityRankingNewFragment.FragmentInteraction, ISocialContract.SocialqueryFrozenView, IDiscoverContract.DiscoverActivityDetailView {

    private ImageView img_back;
    private ImageView img_back_top;
    private ImageView tv_search;
    private ImageView img_share_top;
    private ImageView img_share;
    private TabLayout tablayout;
    private ViewPager viewPager,
            vp_bottom;
    private IndicatorView mIndicatorView;
    private FrameLayout fl_tab;
    /**
     * Layout params of coordinator, cast to RelativeLayout params, so its parent must be a
     * RelativeLayout. The app-bar offset listener edits topMargin on this one object and then
     * reapplies it.
     */
    private RelativeLayout.LayoutParams lp;
    private ScaleImageView img_activity_detail_photo,
            img_activity_detail_fish_photo;
    private TextView tv_activity_detail_name,
            tv_activity_detail_address,
            tv_activity_detail_date,
            tv_activity_detail_fish_name,
            tv_activity_other_name,
            tv_activity_comment_number,
            tv_activity_detail_content,
            tv_activity_detail_catch_count,
            tv_activity_detail_score,
            tv_activity_do_comment,
            tv_activity_do_post;
    private MyTextView tv_activity_detail_type;
    private RatingBar ratingBar;
    private CountDownView cdv_activity_time;
    private AppBarLayout appBarLayout;
    private ActivityContentView tv_detail,
            tv_rules,
            tv_prize,
            tv_ranking,
            tv_entries;
    private RelativeLayout rl_title,
            rl_title_top;
    private LinearLayout ll_activity_address,
            ll_countdown,
            ll_ratingBar;
    private CoordinatorLayout coordinator;
    private ConstraintLayout cl_fish_info;
    private List<FishCatchBean> mFishCatchBeanList = new ArrayList<>();
    private List<FishLifeBean> mFishLifeBeanList = new ArrayList<>();
    /**
     * Event state set by refreshUI: 1 means ended, 2 means not started, 3 means running. It also
     * picks the countdown label, its colour and its target time, and decides whether the comment
     * button can show.
     */
    private int type;
    /**
     * Id taken from the launch intent's "activityId" extra. It is used for every detail fetch, for
     * the comment screens and for friend sharing.
     */
    private String activityId;
    /**
     * Pages of the bottom ViewPager, one per tab, rebuilt by initFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Leaderboard pages of the top ViewPager, five entries per page, rebuilt by refreshUI.
     */
    private List<Fragment> mRankFragmentList = new ArrayList<>();
    private ActivityCatchAdapter mActivityCathAdapter;
    private ActivityDetailBean mActivityDetailBean;
    private IDiscoverContract.Presenter mPresenter;
    private ISocialContract.Presenter mPresenter2;
    /**
     * Passed to ThirdShareUtil.shareFacebook. A completed share shows a toast, an error is only
     * logged, and a cancel does nothing.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            showToast("Successfully");
        }
    };
    private NestedScrollView scrollView;

    /**
     * Entry point for other screens. The id goes under the "activityId" extra, which initData
     * reads back.
     */
    public static void launch(Context context, String dataId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId", dataId);
        context.startActivity(intent);
    }

    /**
     * The fullScreen argument is ignored: super always gets false and the status bar is made
     * translucent. That is why initView pads both title bars by the status bar height.
     */
    @Override
    protected void setStatusBar(boolean fullScreen) {
        super.setStatusBar(false);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_1;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; it lets onActivityCommentEvent receive events
        // while the screen is alive.
        EventBus.getDefault().register(this);
        mPresenter = new DiscoverPresenter(this);
        mPresenter2 = new SocialPresenter(this);
        // Null when the screen is started without the extra, since getStringExtra returns null for
        // a missing key.
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reset so the ranking fragments can report their item counts again and show the entries
        // header afresh.
        listIndex.clear();
        viewPager = findViewById(R.id.viewPager);
        vp_bottom = findViewById(R.id.vp_bottom);
        mIndicatorView = findViewById(R.id.indicator);
        fl_tab = findViewById(R.id.fl_tab);
        tablayout = findViewById(R.id.tablayout);
        tv_search = findViewById(R.id.tv_search);
        tv_detail = findViewById(R.id.tv_detail);
        tv_rules = findViewById(R.id.tv_rules);
        tv_prize = findViewById(R.id.tv_prize);
        tv_ranking = findViewById(R.id.tv_ranking);
        tv_entries = findViewById(R.id.tv_entries);
        appBarLayout = findViewById(R.id.appBarLayout);
        img_activity_detail_photo = findViewById(R.id.img_activity_detail_photo);
        tv_activity_detail_name = findViewById(R.id.tv_activity_detail_name);
        appBarLayout = findViewById(R.id.appBarLayout);
        coordinator = findViewById(R.id.coordinator);
        tv_activity_detail_address = findViewById(R.id.tv_activity_detail_address);
        ll_activity_address = findViewById(R.id.ll_activity_address);
        tv_activity_detail_date = findViewById(R.id.tv_activity_detail_date);
        tv_activity_detail_type = findViewById(R.id.tv_activity_detail_type);
        cdv_activity_time = findViewById(R.id.cdv_activity_time);
        ll_countdown = findViewById(R.id.ll_countdown);
        ratingBar = findViewById(R.id.ratingBar);
        tv_activity_detail_score = findViewById(R.id.tv_activity_detail_score);
        tv_activity_comment_number = findViewById(R.id.tv_activity_comment_number);
        ll_ratingBar = findViewById(R.id.ll_ratingBar);
        img_activity_detail_fish_photo = findViewById(R.id.img_activity_detail_fish_photo);
        tv_activity_detail_fish_name = findViewById(R.id.tv_activity_detail_fish_name);
        tv_activity_other_name = findViewById(R.id.tv_activity_other_name);
        cl_fish_info = findViewById(R.id.cl_fish_info);
        tv_activity_do_post = findViewById(R.id.tv_activity_do_post);
        tv_activity_do_comment = findViewById(R.id.tv_activity_do_comment);
        rl_title = findViewById(R.id.rl_title);
        rl_title_top = findViewById(R.id.rl_title_top);
        img_back = findViewById(R.id.img_back);
        img_back_top = findViewById(R.id.img_back_top);
        scrollView = findViewById(R.id.scrollView);
        img_share_top = findViewById(R.id.img_share_top);
        img_share = findViewById(R.id.img_share);
        // Pushes the content of both title rows below the translucent status bar set up in
        // setStatusBar.
        rl_title.setPadding(0, LengthUtil.getStatusBarHeight(this), 0, 0);
        rl_title_top.setPadding(0, LengthUtil.getStatusBarHeight(this), 0, 0);
        lp = (RelativeLayout.LayoutParams) coordinator.getLayoutParams();
        // Starts the only load; the reply comes back through showActivityDetail or
        // getActivityDetailError. It relies on mPresenter and activityId, so initData must have
        // run first.
        mPresenter.getActivityDetail(SpUtil.getToken(), SpUtil.getCustomerId(), activityId);
    }

    /**
     * Applies a fetched detail to the whole screen and stores it in mActivityDetailBean, which the
     * click handlers and the share flow read later. It runs again on every reload, so the lists it
     * fills are cleared first.
     */
    private void refreshUI(ActivityDetailBean bean) {
        mRankFragmentList.clear();
        // All three checks use the server's currentTime, not the device clock. Boundary values
        // count as running: start 100, end 200 and current 200 give type 3, because 200 is not
        // less than 200.
        if (bean.getEndTime() < bean.getCurrentTime()) { // 活动已结束
            type = 1;
        } else if (bean.getStartTime() > bean.getCurrentTime()) {  // 尚未开始
            type = 2;
        } else { // 进行中
            type = 3;
        }

        // Only turns views on or off for each state. The comment button's visibility chosen here
        // is overridden further down by the join-and-comment check.
        if (type == 1) {
            ll_ratingBar.setVisibility(View.VISIBLE);
            tv_activity_do_comment.setVisibility(View.VISIBLE);
            tv_ranking.setVisibility(View.VISIBLE);
            vp_bottom.setVisibility(View.VISIBLE);
            tv_activity_do_post.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_countdown.setVisibility(View.VISIBLE);
            ll_ratingBar.setVisibility(View.GONE);
            tv_activity_do_post.setVisibility(View.GONE);
        } else {
            ll_countdown.setVisibility(View.VISIBLE);
            tv_activity_do_post.setVisibility(View.VISIBLE);
            tv_activity_do_comment.setVisibility(View.GONE);
            tv_ranking.setVisibility(View.VISIBLE);
            vp_bottom.setVisibility(View.VISIBLE);
        }
        mActivityDetailBean = bean;

        tv_detail.initWithContent(1, getString(R.string.social_feed_act_details), mActivityDetailBean.getIntroduction());
        tv_rules.initWithContent(2, getString(R.string.social_feed_act_rules), mActivityDetailBean.getRules());
        tv_prize.initWithContent(3, getString(R.string.social_feed_act_prize), mActivityDetailBean.getPrizes());
        tv_ranking.initWithName(getString(R.string.social_feed_act_leaderboard));
        tv_entries.initWithName(getString(R.string.social_feed_act_entries));
        tv_detail.setVisibility(View.VISIBLE);
        tv_rules.setVisibility(View.VISIBLE);
        tv_prize.setVisibility(View.VISIBLE);
        // 添加 排行榜列表fragment
        if (mActivityDetailBean.getLeaderboard().size() != 0) {
            // Copied, so the sublists below are views over this local list rather than over the
            // bean's list.
            List leaderboard = new ArrayList<>(mActivityDetailBean.getLeaderboard());
            int pageSize = 5;
            int pagerNumber = (int) Math.ceil(leaderboard.size() / (float) pageSize);
            mIndicatorView.setIndicatorResId(R.drawable.select_activity_indicator);
            mIndicatorView.setIndicatorSize(pagerNumber);
            mIndicatorView.setCheckedInPosition(0);
            for (int i = 0; i <= pagerNumber - 1; i++) {
                if (i == pagerNumber - 1) {// 最后一页
                    List currentPageList = leaderboard.subList(i * pageSize, leaderboard.size());
                    // Each page is copied out of its subList view, so every fragment gets an
                    // independent list.
                    mRankFragmentList.add(ActivityRankFragment.newInstance(new ArrayList<>(currentPageList)));
                } else {
                    List currentPageList = leaderboard.subList(i * pageSize, i * pageSize + pageSize);
                    mRankFragmentList.add(ActivityRankFragment.newInstance(new ArrayList<>(currentPageList)));

                }
            }
            Log.e("pagesize1", mRankFragmentList.size() + " ");

            // Keeps every leaderboard page alive. With a single page this value is 0, which
            // ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(mRankFragmentList.size() - 1);
            viewPager.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mRankFragmentList));
        } else {
            tv_ranking.setVisibility(View.GONE);
        }


        MyGlide.showListBigImage(this, mActivityDetailBean.getActivityPic(), img_activity_detail_photo, R.drawable.ic_defaut_fish_169);
        tv_activity_detail_name.setText(mActivityDetailBean.getActivityName());
        if (mActivityDetailBean.getActivityType() == 4) {
            ll_activity_address.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNotEmpty(mActivityDetailBean.getRegion())) {
                ll_activity_address.setVisibility(View.VISIBLE);
                // Each comma becomes a line break, so "North Bay,Lake District" shows on two
                // lines.
                tv_activity_detail_address.setText(mActivityDetailBean.getRegion().replace(",", "\n"));
            }
        }
        tv_activity_detail_date.setVisibility(View.VISIBLE);
        tv_activity_detail_date.setText(TimeUtil.getTime(mActivityDetailBean.getStartTime(), true) + " \u4e00 " + TimeUtil.getTime(mActivityDetailBean.getEndTime(), true));
        MyGlide.showBigImage(this, mActivityDetailBean.getFishPic(), img_activity_detail_fish_photo);
        tv_activity_detail_fish_name.setText(mActivityDetailBean.getCommonName());
        tv_activity_other_name.setText(mActivityDetailBean.getFishName());
        // The cast comes before the division, so the half is kept: a score of 7 gives 3.5 on the
        // bar while the text below shows 7.
        ratingBar.setRating((float) mActivityDetailBean.getScore() / 2);
        tv_activity_detail_score.setText("" + mActivityDetailBean.getScore());
        // Exactly 1 picks the singular string, and 0 or larger counts use the plural one. With 0,
        // though, the whole row is hidden just below.
        if (mActivityDetailBean.getCommentCounter() == 1) {
            tv_activity_comment_number.setText(String.format(getString(R.string.social_feed_xxComment), mActivityDetailBean.getCommentCounter() + ""));
        } else {
            tv_activity_comment_number.setText(String.format(getString(R.string.social_feed_xxComments), mActivityDetailBean.getCommentCounter() + ""));
        }
        ll_ratingBar.setVisibility(mActivityDetailBean.getCommentCounter() == 0 ? View.GONE : View.VISIBLE);
        // The fish card shows only when the event names a fish id; a null or empty id hides it.
        cl_fish_info.setVisibility(TextUtils.isEmpty(mActivityDetailBean.getFishId()) ? View.GONE : View.VISIBLE);
        // Decides the comment button last: it shows only for an ended event that the user joined
        // and has not yet commented on.
        if (mActivityDetailBean.isIsJoinActivity() && !mActivityDetailBean.isIsPublishComment() && type == 1) {
            tv_activity_do_comment.setVisibility(View.VISIBLE);
        } else {
            tv_activity_do_comment.setVisibility(View.GONE);
        }
        // Only type 1 events keep catches; every other type keeps the distribution list. Clearing
        // first stops reloads from adding duplicates.
        if (mActivityDetailBean.getActivityType() == 1) {
            mFishCatchBeanList.clear();
            mFishCatchBeanList.addAll(bean.getFishcatches());
        } else {
            mFishLifeBeanList.clear();
            mFishLifeBeanList.addAll(bean.getDistributionOther());
        }
        tv_activity_detail_type.setText(getString(type == 2 ? R.string.social_feed_act_start_in : R.string.social_feed_act_end_in));
        tv_activity_detail_type.setTextColor(getResources().getColor(type == 2 ? R.color.rgb_77 : R.color.red));
        // Remaining time is measured against server time: until the start for type 2, otherwise
        // until the end. For an ended event that difference is negative.
        cdv_activity_time.setText((type == 2 ? mActivityDetailBean.getStartTime() : mActivityDetailBean.getEndTime()) - mActivityDetailBean.getCurrentTime());
        initFragment();
    }

    /**
     * Builds the bottom tabs and their pages in the same order, so tab i drives page i. The first
     * tab pairs with rank code 6, the optional length or weight tab with rankId itself, then the
     * last two tabs with codes 3 and 4.
     */
    private void initFragment() {
        // Clearing both the list and the tabs keeps them from piling up when a reload calls this
        // again.
        mFragmentList.clear();
        tablayout.removeAllTabs();
        int rankId = mActivityDetailBean.getActivityRankType(); // rankId 1:最大长度 2:最重体重
        int activityType = mActivityDetailBean.getActivityType(); // 活动类型
        String fishId = mActivityDetailBean.getFishId();
        String cityId = mActivityDetailBean.getCityId();
        tablayout.addTab(tablayout.newTab().setText(R.string.social_feed_act_like));
        // A length tab is added only for rankId 1 and a weight tab only for rankId 2.
        if (rankId == 1) {
            tablayout.addTab(tablayout.newTab().setText(R.string.social_feed_act_length));
        }
        if (rankId == 2) {
            tablayout.addTab(tablayout.newTab().setText(R.string.social_feed_act_weight));
        }
        tablayout.addTab(tablayout.newTab().setText(R.string.social_feed_act_latest));
        tablayout.addTab(tablayout.newTab().setText(R.string.social_feed_act_earliest));
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType, 6, fishId, cityId, activityId, 1, null));
        if (rankId != 0) {
            mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType, rankId, fishId, cityId, activityId, 1, null));
        }
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType, 3, fishId, cityId, activityId, 1, null));
        mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType, 4, fishId, cityId, activityId, 1, null));
        // A further page with code 5 is added only when the user is logged in and activityId is
        // empty; no tab is added for it.
        if (isLogin() && TextUtils.isEmpty(activityId)) {
            mFragmentList.add(ActivityRankingNewFragment.newInstance(activityType, 5, fishId, cityId, activityId, 1, null));
        }
        // Keeps all pages loaded, so switching tabs never recreates a ranking list.
        vp_bottom.setOffscreenPageLimit(mFragmentList.size());
        vp_bottom.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));

    }

    @Override
    protected void initClick() {
        tv_rules.setOnViewMoreClick(v -> new RuleDetailDialog.Builder(this).setContent(mActivityDetailBean.getRules()).show());
        tv_search.setOnClickListener(v -> {
                    if (mActivityDetailBean != null) {
                        ActivityRankingSearchActivity.launch(this, mActivityDetailBean);
                    }
                }
        );
        // A tab tap moves the bottom pager, and the page listener below selects the tab back, so
        // the two stay in step.
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_bottom));

        vp_bottom.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout.getTabAt(position).select();
                // Collapsing the app bar on every page change brings the list up under the title
                // bar.
                appBarLayout.setExpanded(false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator on the leaderboard page being shown.
                mIndicatorView.setCheckedInPosition(position);
            }
        });
        img_back.setOnClickListener(v -> finish());
        img_back_top.setOnClickListener(v -> finish());
        tv_activity_do_comment.setOnClickListener(v -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "activityDetail");
                bundle.putString("id", activityId);
                Intent intent = new Intent(ActivityDetailActivity.this, ActivityCommentActivity.class);
                intent.putExtra("bundle", bundle);
                // Request code 200 is matched in onActivityResult, which reloads the detail when
                // the comment screen returns RESULT_OK.
                startActivityForResult(intent, 200);
            } else {
                LoginActivity.toLogin(this);
            }
        });
        tv_activity_do_post.setOnClickListener(view -> {
            if (isLogin()) {
                // Only type 1 and type 4 events open a post screen; for other types a logged-in
                // tap does nothing.
                if (mActivityDetailBean.getActivityType() == 1) {
                    CatchPostActivity.launchActivityCatch(this, mActivityDetailBean);
                } else if (mActivityDetailBean.getActivityType() == 4) {
                    PostLifeActivity.launch(ActivityDetailActivity.this, mActivityDetailBean);
                }
            } else {
                LoginActivity.toLogin(this);
            }
        });
        ll_ratingBar.setOnClickListener(view -> {
            if (mActivityDetailBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", activityId);
            bundle.putInt("count", mActivityDetailBean.getCommentCounter());
            // Same rule as the comment button: the user joined the event and has not yet
            // commented.
            bundle.putBoolean("canComment", mActivityDetailBean.isIsJoinActivity() && !mActivityDetailBean.isIsPublishComment());
            startNewActivity(ActivityCommentListActivity.class, bundle);
        });
        cl_fish_info.setOnClickListener(view -> {
            FishDetailActivity.launch(this, mActivityDetailBean.getFishId());
        });
        img_share_top.setOnClickListener(v -> shareActivity());
        img_share.setOnClickListener(v -> shareActivity());
        // Fades the title and shifts the coordinator by collapse distance. Alpha is |offset| / 300
        // capped at 1, so an offset of -150 gives 0.5. The top margin stays 0 up to 300 px, then
        // grows one for one: with a 120 px title bar, an offset of -360 gives 60, and the margin
        // stops at 120 once |offset| reaches 420.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            rl_title_top.setAlpha(Math.abs(offset) / 300f <= 1 ? Math.abs(offset) / 300f : 1);
            if (Math.abs(offset) <= 300) {
                lp.topMargin = 0;
            } else if (Math.abs(offset) > 300 && Math.abs(offset) < rl_title.getHeight() + 300) {
                lp.topMargin = Math.abs(offset) - 300;
            } else {
                lp.topMargin = rl_title.getHeight();
            }
            // Setting the params again makes the layout apply the changed margin.
            coordinator.setLayoutParams(lp);
        });
    }

    /**
     * Asks the user to log in first. If no detail has loaded yet, there is nothing to share. The
     * frozen check's answer arrives in showqueryFrozenResult, which opens the share dialog.
     */
    private void shareActivity() {
        if (!isLogin()) {
            LoginActivity.toLogin(this);
        } else {
            if (mActivityDetailBean == null) {
                return;
            }
            mPresenter2.queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId(), null, null, 0, null);
        }
    }

    /**
     * Presenter success callback; every fetch, including each reload, goes through refreshUI.
     */
    @Override
    public void showActivityDetail(ActivityDetailBean bean) {
        refreshUI(bean);
    }

    @Override
    public void getActivityDetailError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment screen started with code 200 and returning RESULT_OK triggers a reload.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            mPresenter.getActivityDetail(SpUtil.getToken(), SpUtil.getCustomerId(), activityId);
        }
    }

    /**
     * Because the parameter type is Object, EventBus hands every posted event to this method, so
     * anything other than an ActivityCommentEvent is dropped.
     */
    @Subscribe
    public void onActivityCommentEvent(Object obj) {
        if (!(obj instanceof ActivityCommentEvent)) {
            return;
        }
        // Hides the button at once, before the reloaded detail sets its visibility again.
        tv_activity_do_comment.setVisibility(View.GONE);
        mPresenter.getActivityDetail(SpUtil.getToken(), SpUtil.getCustomerId(), activityId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the bus would keep a reference to the finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A frozen account only gets a toast. Otherwise the share dialog opens, and its callback acts
     * on the chosen shareType string.
     */
    @Override
    public void showqueryFrozenResult(Boolean status, String systemTime, String frozenGroup, int activityId, String data) {
        if (status) {
            showToast("Your account has been frozen");
        } else {
            SimpleDialog.showTransmitDialogByActivity(ActivityDetailActivity.this, mActivityDetailBean.getActivityName()
                    , 4, shareType -> {
                        // The share link is BASE_URL, plus this path, plus the bean's activity id.
                        String shareUrlBase = Api.BASE_URL + "api/socialcontact/v2/third?id=";
                        String shareUrl = shareUrlBase + mActivityDetailBean.getActivityId();
                        if (shareType.equals("friend")) {
                            // The this. prefix is needed because this method's int parameter
                            // activityId shadows the String field, which holds the id from the
                            // launch intent.
                            FriendActivity.doShare(this, this.activityId, 5);
                        } else if (shareType.equals("facebook")) {
                            // A new CallbackManager is created for each Facebook share.
                            ThirdShareUtil.shareFacebook(this, shareCallback, CallbackManager.Factory.create(), shareUrl);
                        } else if (shareType.equals("twitter")) {
                            URL url;
                            try {
                                // A malformed link only prints the stack trace; no tweet screen
                                // opens and the user sees nothing.
                                url = new URL(shareUrl);
                                new TweetComposer.Builder(this).url(url).show();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        } else if (shareType.equals("ins")) {
                            // Instagram is used only when its package is installed. The image goes
                            // through MyGlide.goIns, the link is copied to the clipboard, and a
                            // toast says so.
                            boolean checkApk = SimpleDialog.checkAppInstalled(this, "com.instagram.android");
                            if (checkApk) {
                                MyGlide.goIns(this, mActivityDetailBean.getActivityPic());
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText(null, shareUrl);
                                clipboardManager.setPrimaryClip(clipData);
                                showToast("Link copied");
                            } else {
                                showToast("Instagram not installed");
                            }
                        }
                    }, true
            );

        }
    }

    @Override
    public void getqueryFrozenError(int status, String msg) {
    }

    /**
     * Positions already reported through process, so each position is handled once. The field
     * initialiser runs at construction, so the clear in initView never meets null.
     */
    ArrayList<Integer> listIndex = new ArrayList<>();

    /**
     * Callback from the ranking fragments. The first report from a position with itemNumbers above
     * 0 shows the tab frame and the entries header. Later reports from the same position are
     * ignored, even when the first one had 0 items.
     */
    @Override
    public void process(Integer position, Integer itemNumbers) {
        if (!listIndex.contains(position)) {
            listIndex.add(position);
            if (itemNumbers > 0) {
                fl_tab.setVisibility(View.VISIBLE);
                tv_entries.setVisibility(View.VISIBLE);
            }

        }
    }


}
