/*
 * Builds the social home screen: a header with a city label, a shortcut menu, a banner carousel, a
 * notice strip and a yearly-report card, above a five-tab pager of feed child fragments. initView
 * wires views, builds the tabs and pages, starts the notice, event-count, banner and report
 * requests, and asks for location permission. Once location arrives, the coordinates feed the
 * activity-scoped MainViewModel (city name) and WeatherUtil (menu weather). The TabLayout and
 * ViewPager mirror each other's selection. Reselecting the first tab collapses the app bar and
 * then opens a feed-type popup that can retitle and reload that first page.
 */
package com.dranerio.telrolio.module.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.permissionx.guolindev.PermissionX;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.bean.NoticeBean;
import com.dranerio.telrolio.dialog.SocialPopup;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.explore.activity.ActivityListActivity;
import com.dranerio.telrolio.module.explore.experience.ExperienceTypeActivity;
import com.dranerio.telrolio.module.explore.fish.FishListActivity;
import com.dranerio.telrolio.module.explore.knowledge.KnowLedgeActivity;
import com.dranerio.telrolio.module.explore.prize.BoxActivity;
import com.dranerio.telrolio.module.explore.ranking.RankingListActivity;
import com.dranerio.telrolio.module.explore.weather.WeatherActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.nearby.NearbyActivity;
import com.dranerio.telrolio.module.post.SmartFishActivity;
import com.dranerio.telrolio.module.social.BannerActivity;
import com.dranerio.telrolio.module.social.SocialChildFragment;
import com.dranerio.telrolio.module.social.SocialSearchActivity;
import com.dranerio.telrolio.module.spot.ChooseDroneActivity;
import com.dranerio.telrolio.module.task.TaskCenterActivity;
import com.dranerio.telrolio.module.yearlyreport.YearlyReportActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.PermissionSettingPageUtil;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.homemenu.HomeMenu;
import com.dranerio.telrolio.view.popup.SocialLoadTypePopup;
import com.dranerio.telrolio.view.weatherview.WeatherUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the feed pager and header widgets and acts as the view for the presenters it creates.
 * Location, task-status, notice and activity-count results arrive through the listener and view
 * interfaces it implements. initView must run before initClick, because the click wiring uses the
 * views and pager that initView looks up and builds.
 */
public class SocialFragment extends BaseFragment implements LocationComponent.GetLocationListener, ILoginContract.getTaskStatusView, ILoginContract.getNoticeView, ISocialContract.getActivityCountView {
    /**
     * Created in initView but only added as a lifecycle observer once location permission is
     * granted, so without permission it never reports a location.
     */
    private LocationComponent locationComponent;
    /**
     * Pages for vp_social in tab order; index i here is the page behind tab i, which
     * refreshFragment and showPopupWindow rely on when they cast by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ImageView img_social_search, img_social_sign, img_social_smart, img_close_notice;
    private TextView tv_social_city;
    private ViewPager vp_social;
    private TabLayout tl_social_bottom;
    private AppBarLayout appBarLayout;
    /**
     * Inflated for the custom view of the first tab, the only tab whose title can change.
     */
    private int LAYOUT_BOTTOM = R.layout.social_tab_item_bottom;
    private LinearLayout ll_broadcast;
    private TextView tv_content;
    private SocialLoadTypePopup mLoadTypePopup;
    /**
     * Set only by reselecting tab 0 and cleared when the popup opens, so the app bar reaching full
     * collapse shows the popup once per reselect.
     */
    private boolean canShowPopup = false;
    /**
     * Position of the tab most recently left; used to jump back when tab 1 is chosen while logged
     * out.
     */
    private int onTabUnselected = 0;
    private ConstraintLayout cvBanner;
    private HomeMenu mHomeMenu;
    private Banner<DynamicDataBean.BannerViewBean, BannerImageAdapter<DynamicDataBean.BannerViewBean>> mHomeBanner;
    private PopupWindow popup_lucky_tip;
    private HorizontalScrollView mTabScroll;
    private MainViewModel mMainViewModel;
    private FrameLayout flReport;
    private ImageView ivReport;
    private ImageView ivReportClose;

    /**
     * Returns a fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static SocialFragment newInstance() {
        Bundle args = new Bundle();
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_social;
    }

    @Override
    protected void initView(View root) {
        mTabScroll = root.findViewById(R.id.tab_scroll);
        // Scoped to the host activity, so location info and theme icons are shared with anything
        // else in that activity that uses MainViewModel.
        mMainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        cvBanner = root.findViewById(R.id.cv_banner);
        mHomeBanner = root.findViewById(R.id.banner_home);
        mHomeMenu = root.findViewById(R.id.home_menu);
        mHomeMenu.setOnMenuClickListener(new HomeMenu.OnMenuClickListener() {
            @Override
            public void onWeather() {
                startNewActivity(WeatherActivity.class);
            }

            @Override
            public void onDevice() {
                startNewActivity(ChooseDroneActivity.class);
            }

            @Override
            public void onNeatBy() {
                // Both fine and coarse location must be granted to open the nearby screen; on any
                // denial a dialog offers to open the settings page instead, and cancelling it does
                // nothing.
                PermissionX.init(SocialFragment.this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        new MessageDialog.Builder(getContext()).setTitle(R.string.social_feed_permission_required).setMessage(R.string.social_feed_permission_loaction_hint).setConfirm(R.string.social_feed_permission_settings).setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                PermissionSettingPageUtil.start(getContext(), false);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                    } else {
                        startNewActivity(NearbyActivity.class);
                    }
                });
            }

            @Override
            public void onBox() {
                // The box screen needs a logged-in user, so a logged-out tap goes to login.
                if (!isLogin()) {
                    LoginActivity.toLogin(getActivity());
                } else {
                    BoxActivity.launch(getActivity());
                }
            }

            @Override
            public void onLeaderboard() {
                startNewActivity(RankingListActivity.class);
            }

            @Override
            public void onBlog() {
                startNewActivity(ExperienceTypeActivity.class);
            }

            @Override
            public void onFishpedia() {
                startNewActivity(KnowLedgeActivity.class);
            }

            @Override
            public void onEvent() {
                startNewActivity(ActivityListActivity.class);
            }
        });

        ivReport = root.findViewById(R.id.iv_report);
        flReport = root.findViewById(R.id.fl_report);
        ivReportClose = root.findViewById(R.id.iv_report_close);
        ll_broadcast = root.findViewById(R.id.ll_broadcast);
        vp_social = root.findViewById(R.id.vp_social);
        tl_social_bottom = root.findViewById(R.id.tl_social_bottom);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        tv_social_city = root.findViewById(R.id.tv_social_city);
        img_social_search = root.findViewById(R.id.img_social_search);
        img_social_smart = root.findViewById(R.id.img_social_smart);
        img_social_sign = root.findViewById(R.id.img_social_sign);
        img_close_notice = root.findViewById(R.id.img_close_notice);
        tv_content = root.findViewById(R.id.tv_content);
        // A limit of 5 keeps all four pages next to the current one alive, so none of the five
        // pages is torn down while swiping.
        vp_social.setOffscreenPageLimit(5);
        // Tabs must exist before createFragmentList, which reads tab 0's selection state.
        initTabLayout(tl_social_bottom, getString(R.string.social_feed_type_all), LAYOUT_BOTTOM);
        createFragmentList();
        locationComponent = new LocationComponent(getActivity(), this);
        // Event count result comes back through showActivityCount; the error callback is left
        // empty.
        new SocialPresenter(this).getActivityCount(SpUtil.getToken(), SpUtil.getCustomerId());

        new LoginPresenter(this).getNotice(SpUtil.getToken(), SpUtil.getCustomerId());
        // On denial the no-location popup is anchored to the city label, and only when the
        // fragment is resumed so it is not shown over another screen.
        PermissionUtil.requestDialogLocationPermissionInFragment(this, isGranted -> {
            if (isGranted) {
                getLifecycle().addObserver(locationComponent);
            } else {
                //拒绝了权限显示无定位的弹窗
                if (isResumed()) {
                    SocialPopup.showNoLocationPopup(getActivity(), tv_social_city);
                }
            }
        });
        View view_lucky = LayoutInflater.from(getActivity()).inflate(R.layout.popup_lucky_draw_tip, null);
        // Tip width is three fifths of the screen, e.g. 1080 px wide gives 1080 * 3 / 5 = 648 px;
        // height is a fixed 70 dp. The true flag makes the popup focusable.
        popup_lucky_tip = new PopupWindow(view_lucky, ScreenUtils.getScreenWidth() * 3 / 5, LengthUtil.dp2px(getActivity(), 70), true);
        popup_lucky_tip.setContentView(view_lucky);
        popup_lucky_tip.setElevation(4.0f);

        // The saved flag makes the tip a first-run-only event: the flag is written before the
        // message is posted, so later launches skip it even if this one never shows it.
        if (!SpUtil.getInstance().getBoolean("lucky")) {
            SpUtil.getInstance().saveBoolean("lucky", true);
            handler.sendEmptyMessageDelayed(11, 1000);
        }
        loadBanner();
        checkHasReport();

        initHomeIcon();
        // The observer makes the city label visible on every update. A null info or empty name
        // keeps whatever text is already set, e.g. the address from getLocationSuccess.
        mMainViewModel.mLocationInfo.observe(this, new Observer<LocationInfo>() {
            @Override
            public void onChanged(LocationInfo info) {
                if (info != null && StringUtils.isNotEmpty(info.getName())) {
                    tv_social_city.setText(info.getName());
                }
                tv_social_city.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replays the activity's theme icons into the menu whenever the shared view model updates
     * them.
     */
    private void initHomeIcon() {
        mMainViewModel.mHomeThemeIcon.observe(this, homeThemeIcons -> mHomeMenu.setHomeThemeIcon(homeThemeIcons));
    }

    /**
     * Logged-out users get no request at all; the card keeps its current visibility here, and
     * resetData hides it on logout.
     */
    private void checkHasReport() {
        if (isLogin()) {
            RxJavaHelper.createApi(SocialService.class).hasReport(SpUtil.getToken(), SpUtil.getCustomerId()).compose(Transformer.singleOnMainThread()).as(Transformer.bindLifecycle(this)).subscribe(new BaseSingleObserver<Boolean>() {
                @Override
                public void onResponse(Boolean bean) {
                    // On true the card shows and its click handlers are attached; the open handler
                    // re-checks login because the session may end while the card is still visible.
                    if (bean) {
                        flReport.setVisibility(View.VISIBLE);
                        ivReport.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (isLogin()) {
                                    YearlyReportActivity.launch(getContext());
                                } else {
                                    showToast(getString(R.string.social_please_login));
                                    flReport.setVisibility(View.GONE);
                                }
                            }
                        });
                        ivReportClose.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                flReport.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        flReport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    showToast(msg);
                }
            });
        }
    }

    @Override
    public void getLocationSuccess(Location location, String cityCode, String addrStr) {
        if (location != null) {
            Log.d("dbg", "getLocationSuccess: " + location.toString());
            // Coordinates are stored app-wide in TelrolioApp.
            TelrolioApp.myLocationLon = location.getLongitude();
            TelrolioApp.myLocationLat = location.getLatitude();
            if (!TextUtils.isEmpty(addrStr)) {
                // The label is hidden while holding the raw address and shown again by the
                // mLocationInfo observer once getLocationInfo responds.
                tv_social_city.setVisibility(View.GONE);
                tv_social_city.setText(addrStr);
            }
            mMainViewModel.getLocationInfo(location.getLatitude(), location.getLongitude());
            // The current time is passed as the weather moment; a weather failure leaves the
            // menu's weather as it was.
            WeatherUtil.getAllWeather(this, location.getLatitude(), location.getLongitude(), System.currentTimeMillis(), new WeatherUtil.OnSingleWeatherCallback() {
                @Override
                public void onLoadWeatherSuccess(AllWeatherBean requestBean) {
                    mHomeMenu.setWeather(requestBean);
                }

                @Override
                public void onLoadWeatherError() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            new LoginPresenter(this).getTaskStatus(SpUtil.getToken(), SpUtil.getCustomerId());
        }
        if (mHomeMenu != null) {
            mHomeMenu.refreshDeviceIcon();
        }
    }

    /**
     * Message 11 shows the first-run tip under the home menu and posts its dismissal 5 s later.
     * Returning false lets the handler also do its default handling.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 11) {
                int[] location = new int[2];
                mHomeMenu.getLocationOnScreen(location);
                Log.d("dbg", "handleMessage: " + location[0] + "-- " + location[1] + "--" + mHomeMenu.getRight());
                // If the user has left the screen when the 1 s delay ends, the tip is skipped and
                // is not retried.
                if (isResumed()) {
                    // The horizontal offset is a fifth of the menu's right edge plus 8 dp, e.g.
                    // right 1080 px gives 216 px plus 8 dp.
                    popup_lucky_tip.showAsDropDown(mHomeMenu, ((mHomeMenu.getRight() / 5) + LengthUtil.dp2px(getContext(), 8)), -60, -500);
                    handler.postDelayed(() -> {
                        // onDestroy nulls handler, so this check stops a late dismiss from running
                        // after destroy.
                        if (handler != null && popup_lucky_tip != null) {
                            popup_lucky_tip.dismiss();
                        }
                    }, 5000);
                }
            }
            return false;
        }
    });

    /**
     * Can be called again to rebuild the pages. Old children get onDestroy called directly and the
     * list is cleared before the new ones are added, and the app bar is expanded again.
     */
    public void createFragmentList() {
        if (fragmentList.size() != 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
            fragmentList.clear();
            appBarLayout.setExpanded(true);
        }

        // The five instances differ only in the arguments passed, and their order must match the
        // five tabs that initTabLayout adds.
        SocialChildFragment fragment_all = SocialChildFragment.newInstance(false, false, null, 0, "Feeds", null, null);
        SocialChildFragment fragment_picture = SocialChildFragment.newInstance(false, false, null, 100, "Feeds", null, null);
        SocialChildFragment fragment_video = SocialChildFragment.newInstance(true, false, null, 0, "Feeds", null, null);
        SocialChildFragment fragment_subscribe = SocialChildFragment.newInstance(false, true, null, 0, "Feeds", null, null);
        SocialChildFragment fragment_topic = SocialChildFragment.newInstance(false, false, null, 0, "Event", null, null);
        fragmentList.add(fragment_all);
        fragmentList.add(fragment_picture);
        fragmentList.add(fragment_video);
        fragmentList.add(fragment_subscribe);
        fragmentList.add(fragment_topic);

        // Only the visible page is moved to resumed; the other pages kept alive by the offscreen
        // limit stay started.
        vp_social.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        // When tab 0 is not the selected tab, the pager is moved to page 1.
        if (!tl_social_bottom.getTabAt(0).isSelected())
            vp_social.setCurrentItem(1);
        Log.d("dbge", "createFragmentList: " + fragmentList);
    }

    /**
     * Re-syncs the screen with the current login state: expands the header, re-checks or hides the
     * report card, then reloads the visible feed.
     */
    public void resetData() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
        if (isLogin()) {
            checkHasReport();
        } else {
            if (flReport != null) {
                flReport.setVisibility(View.GONE);
            }
        }
        refreshFragment();
    }

    /**
     * Reloads only the page behind the selected tab. The null check guards calls made before
     * initView has run.
     */
    public void refreshFragment() {
        if (tl_social_bottom != null) {
            int position = tl_social_bottom.getSelectedTabPosition();
            ((SocialChildFragment) fragmentList.get(position)).refreshFragment();
        }
    }

    @Override
    protected void initClick() {
        // The strip is hidden first, then the visibility animation runs on it.
        img_close_notice.setOnClickListener(v -> {
            ll_broadcast.setVisibility(View.GONE);
            showViewVisibilityAnim(ll_broadcast);
        });

        img_social_search.setOnClickListener(view -> {
            if (!isLogin()) {
                showToast(getString(R.string.social_please_login));
                return;
            }
            startNewActivity(SocialSearchActivity.class);
            // Replaces the default transition with a fade for the search screen.
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        });

        img_social_sign.setOnClickListener(view -> {
            if (!isLogin()) {
                showToast(getString(R.string.social_please_login));
                return;
            }
            startNewActivity(TaskCenterActivity.class);
        });

        img_social_smart.setOnClickListener(view -> startNewActivity(SmartFishActivity.class));

        // Swiping the pager selects the matching tab. The position check stops a loop with
        // onTabSelected, which itself moves the pager.
        vp_social.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tl_social_bottom.getSelectedTabPosition() != position) {
                    tl_social_bottom.getTabAt(position).select();
                }
            }
        });
        tl_social_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("dbg", "onTabSelected: " + tab.getPosition());
                // Tab 1 needs login. A logged-out choice reselects the tab just left, which
                // TabLayout reported through onTabUnselected before this call, and then opens
                // login.
                if (tab.getPosition() == 1) {
                    if (!isLogin()) {
                        tl_social_bottom.getTabAt(onTabUnselected).select();
                        LoginActivity.toLogin(getActivity());
                        return;
                    }
                }
                vp_social.setCurrentItem(tab.getPosition());
                // Selecting any tab collapses the header so the feed fills the screen.
                appBarLayout.setExpanded(false);

                View view = getTabChildView(tab.getPosition());
                if (view != null) {
                    int width = view.getRight() - view.getLeft();
                    int tabLeft = view.getLeft();
                    // Centres the tab in the scroll view, e.g. left 600, width 200, screen 1080:
                    // 600 - 540 + 100 = 160, putting the tab's centre 700 at 700 - 160 = 540, the
                    // screen midpoint.
                    int target = tabLeft - ScreenUtils.getAppScreenWidth() / 2 + width / 2;
                    mTabScroll.smoothScrollTo(target, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onTabUnselected = tab.getPosition();
                Log.d("dbg", "onTabUnselected: " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselect collapses too; on tab 0 it arms the popup, which opens once the
                // collapse finishes.
                appBarLayout.setExpanded(false);
                if (tab.getPosition() == 0) {
                    canShowPopup = true;
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset equals minus the total scroll range only when the bar is fully collapsed,
            // so the popup waits for the end of the collapse.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange() && canShowPopup) {
                showPopupWindow();
            }
        });
    }

    /**
     * Reads the tab's private view by reflection, trying the field "view" first and then
     * "customView". Returns null if neither field exists or the read fails, and callers must check
     * for that.
     */
    public View getTabChildView(int index) {
        TabLayout.Tab tab = tl_social_bottom.getTabAt(index);
        Field fieldView = null;
        // 先找 view
        try {
            fieldView = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // 找不到再找 customView
        if (fieldView == null) {
            try {
                fieldView = TabLayout.Tab.class.getDeclaredField("customView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // 都找不到就 return
        if (fieldView == null) {
            return null;
        }
        // 反射拿到 Tab 里的 View
        fieldView.setAccessible(true);
        View target = null;
        try {
            target = (View) fieldView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return target;
    }

    private void showPopupWindow() {
        // Cleared first so the further offset callbacks at full collapse do not reopen the popup.
        canShowPopup = false;
        if (mLoadTypePopup == null) {
            // Built once and reused. Type 6 opens the fish list and leaves the feed alone. Any
            // other type retitles the first tab by rebuilding all five tabs, then reloads page 0
            // with that type.
            mLoadTypePopup = new SocialLoadTypePopup(getContext()).setSelectorTypeCallback((type, loadType) -> {
                if (loadType == 6) {
                    FishListActivity.launch(getContext(), true);
                } else {
                    initTabLayout(tl_social_bottom, type, LAYOUT_BOTTOM);
                    ((SocialChildFragment) fragmentList.get(0)).changeTypeRefresh(loadType);
                }
            });
        }
        // Skips showing when the popup is already open.
        if (!mLoadTypePopup.isShowing()) {
            mLoadTypePopup.showPopupWindow(tl_social_bottom);
        }
    }

    public void refreshOnePost(LikeStatusEvent event) {
        // Takes the first fragment from the child manager rather than fragmentList, so it relies
        // on the first attached child being the page-0 feed.
        List<Fragment> firstFragment = getChildFragmentManager().getFragments();
        SocialChildFragment allFragment = (SocialChildFragment) firstFragment.get(0);
        allFragment.refreshOnePostStatus(event);
    }

    /**
     * Clears and re-adds all five tabs each call. Only the first tab gets the custom layout and
     * the given title; the other four use fixed string resources.
     */
    private void initTabLayout(TabLayout mTabLayout, String title, int layout) {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(title, layout)));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_feed_type_following));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_feed_type_nearest));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_feed_type_hot));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_feed_type_event));
    }

    private View getTabView(String title, int layout) {
        // Inflated without a parent, so root layout params from the tab layout file are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(layout, null);
        TextView tv_tab_item = (TextView) view.findViewById(R.id.tv_tab_item);
        tv_tab_item.setText(title);
        return view;
    }

    public void loadBanner() {
        // A failed request is treated like an empty list, which hides the banner area.
        RxJavaHelper.createApi(SocialService.class).getHomeBanner(SpUtil.getToken(), SpUtil.getCustomerId()).compose(Transformer.singleOnMainThread()).as(Transformer.bindLifecycle(this)).subscribe(new BaseSingleObserver<List<DynamicDataBean.BannerViewBean>>() {
            @Override
            public void onResponse(List<DynamicDataBean.BannerViewBean> bean) {
                setBannerData(bean);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                setBannerData(null);
            }
        });
    }

    public void setBannerData(List<DynamicDataBean.BannerViewBean> bannerList) {
        // A null or empty list hides the whole banner container, so no empty carousel shows.
        if (bannerList == null || bannerList.isEmpty()) {
            cvBanner.setVisibility(View.GONE);
        } else {
            cvBanner.setVisibility(View.VISIBLE);
            BannerImageAdapter adapter = new BannerImageAdapter<DynamicDataBean.BannerViewBean>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, DynamicDataBean.BannerViewBean data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getContext()).load(data.getPic()).placeholder(R.drawable.ic_default_pl51).into(holder.imageView);
                }
            };
            // Pages turn every 5000 ms. The lifecycle observer ties the carousel's auto-play to
            // this fragment's lifecycle.
            mHomeBanner.setAdapter(adapter).setLoopTime(5000).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
            mHomeBanner.setOnBannerListener((data, position) -> {
                // In-app links open BannerActivity, outer links go to the system browser via
                // ACTION_VIEW, and event links open the event detail by id. Any other link type
                // does nothing on click.
                if (data.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_IN_LINK) {
                    BannerActivity.launch(getActivity(), data);
                } else if (data.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_OUT_LINK) {
                    Uri webViewUri = Uri.parse(data.getLink());
                    startActivity(new Intent(Intent.ACTION_VIEW, webViewUri));
                } else if (data.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_ACTIVITY_LINK) {
                    ActivityDetailActivity.launch(getActivity(), data.getLinkId());
                }
            });
        }
    }

    @Override
    public void showActivityCount(Integer count) {
        mHomeMenu.setEventNum(count);
    }

    @Override
    public void getActivityCountError() {

    }

    @Override
    public void showNotice(NoticeBean bean) {
        // The strip only becomes visible for non-empty content; otherwise it keeps its layout
        // state.
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            ll_broadcast.setVisibility(View.VISIBLE);
            tv_content.setText(bean.getContent());
            tv_content.findFocus();
            // Focus is requested on the text, presumably to let a marquee-style TextView scroll;
            // the layout's text settings are not shown, so this is uncertain.
            tv_content.requestFocus();
            showViewVisibilityAnim(ll_broadcast);
        }
    }

    @Override
    public void showNoticeError(int errorCode) {

    }

    @Override
    public void showTaskStatus(Boolean flag) {
        // False shows the animated sign-in prompt. The cast works only while anim_sign_in is an
        // animation-list drawable. True shows a still image.
        if (!flag) {
            img_social_sign.setImageResource(R.drawable.anim_sign_in);
            AnimationDrawable animDrawable = (AnimationDrawable) img_social_sign.getDrawable();
            animDrawable.start();
        } else {
            img_social_sign.setImageResource(R.drawable.task_00010);
        }
    }

    @Override
    public void showTaskStatusError(int errorCode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending first-run tip message and its delayed dismiss so neither runs after
        // destroy, and closes the tip if it is still showing.
        handler.removeCallbacksAndMessages(null);
        if (popup_lucky_tip != null && popup_lucky_tip.isShowing()) {
            popup_lucky_tip.dismiss();
        }
        // Nulling the handler is what the delayed dismiss lambda checks before it touches the
        // popup.
        handler = null;
    }
}
