/*
 * Hosts the main screen: a five-tab bar above a four-page pager whose middle tab has no page and
 * instead opens a post dialog or the login screen. On the first launch a full-screen guide is
 * shown instead, and the tabs, pages and update checks are built only after it is dismissed.
 * Presenters report results back through the view interfaces the class implements, while a view
 * model feeds the unread-message badge and the middle-tab icon through observers. EventBus events
 * from elsewhere refresh the feed, message and like state or react to login-loss codes. The first
 * tab index maps to a page index differently on either side of tab 2: tabs 0 and 1 map directly,
 * and tabs 3 and 4 map to pages 2 and 3.
 */
package com.dranerio.telrolio.module.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.component.NumberView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.GuideAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.bean.HomeThemeIcon;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.bean.UpdateHardWareBean;
import com.dranerio.telrolio.dialog.PostDialogFragment;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.UpdateApkDialog;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.module.drone.bean.FirmwareInfo;
import com.dranerio.telrolio.module.drone.service.GPSService;
import com.dranerio.telrolio.module.drone.service.SonarSimulationService;
import com.dranerio.telrolio.module.fishingmap.FishingMapFragment;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SaveUpdateUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.NoScollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives callbacks for medal lists, hardware updates, drone-spot lists and APK updates, and
 * handles only some of them.
 */
public class MainActivity extends BaseActivity implements ILoginContract.getTaskMedalListView
        , IDiscoverContract.UpdateHardWareView, ISocialContract.SocialDownDroneSpotListView, IDiscoverContract.UpdateApkView {

    /**
     * Holds the content pages; it has four pages although the tab bar has five tabs.
     */
    private NoScollViewPager mViewPager;
    /**
     * Stays null until initOther runs, which is delayed while the first-run guide is showing, so
     * callers check it before use.
     */
    private TabLayout tab_main;

    /**
     * Page list in pager order; the social feed and fishing map swap the first two slots by
     * region, while the message page is always index 2 and the person page index 3.
     */
    private List<Fragment> fragmentArray = new ArrayList<>();

    /**
     * Tab index last reported by the tab listener, including tab 2, which has no page.
     */
    private int selectPosition;
    private static final String TAG = "MainActivity";

    private IDiscoverContract.Presenter discoverPresenter;
    private ILoginContract.Presenter loginPresenter;

    /**
     * Last tab index that actually showed a page; used to restore the tab bar when tab 2 or a
     * login-only tab is refused.
     */
    private int oldPosition = 0;

    private int choosePosition;
    /**
     * Set once the other-device login hint has been shown; nothing here resets it, so that dialog
     * appears at most once per activity instance.
     */
    private boolean showSingleLoginDialog = false;

    private MainViewModel mMainViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Presenters get this activity as their view, so their results come back through the show
        // and error callbacks below.
        discoverPresenter = new DiscoverPresenter(this);
        loginPresenter = new LoginPresenter(this);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initService();
        initFirmware();
    }

    private void initService() {
        // The sonar simulation starts on every call, whereas the GPS service below waits for the
        // permission result.
        startService(new Intent(this, SonarSimulationService.class));


        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startService(new Intent(this, GPSService.class));
                    }
                });


        // Scoped to this activity, so repeated calls return the same view model for its lifetime.
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

    }

    @Override
    protected void initToolBar() {
        // Falls back to the default locale when the device is older than N or when reading the
        // configured locale list throws; the result is only logged.
        Locale systemLocale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                systemLocale = getResources().getConfiguration().getLocales().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "initToolBar: " + systemLocale.getCountry());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A finishing instance does not update its tabs; it passes the class to
        // startActivityFinish, finishes and returns.
        if (isFinishing()) {
            startActivityFinish(MainActivity.class);
            finish();
            return;
        }
        Log.d("wu", "onNewIntent: ");
        // The default is the feeds tab: index 1 in the Indonesia layout and index 0 otherwise,
        // matching where SocialFragment is placed.
        choosePosition = intent.getIntExtra("choosePosition", AppUtil.isIndonesia() ? 1 : 0);
        // The tab bar may still be null or empty while the guide is showing, so the selection is
        // skipped in that case.
        if (tab_main != null && tab_main.getTabAt(choosePosition) != null) {
            if (fragmentArray.size() > 0) {
                tab_main.getTabAt(choosePosition).select();
                // selectPosition has been updated by the tab listener, if the select call above
                // changed the tab, so the feed is reset only when the social page is current.
                if (selectPosition == 0 && fragmentArray.get(0) instanceof SocialFragment) {
                    ((SocialFragment) fragmentArray.get(0)).resetData();
                } else if (selectPosition == 1 && fragmentArray.get(1) instanceof SocialFragment) {
                    ((SocialFragment) fragmentArray.get(1)).resetData();
                }
            }
        }
        // Logged-out users get a zero badge without a server request.
        if (isLogin()) {
            getUnReadMessage();
        } else {
            mMainViewModel.unReadMsgCount.setValue(0);
        }
    }

    /**
     * The superclass is not called, so no view or fragment state is written to the bundle, and
     * recreated pages come from initFragment rather than from saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewPager = findViewById(R.id.viewPagerMain);
        // On the first run the guide takes the screen and the rest of setup is deferred to
        // hideGuide; this return skips initOther.
        if (!SpUtil.getInstance().getBoolean("alreadyShowGuide")) {
            showGuide();
            return;
        }

        initOther();
    }

    private void initOther() {
        tab_main = findViewById(R.id.tab_main);
        tab_main.removeAllTabs();
        // Tab order follows the same regional order as initFragment, so tab index and page index
        // stay aligned for tabs 0 and 1.
        if (AppUtil.isIndonesia()) {
            tab_main.addTab(tab_main.newTab().setCustomView(getTabView(0, R.drawable.ic_fish, getString(R.string.social_tab_fishing))));
            tab_main.addTab(tab_main.newTab().setCustomView(getTabView(1, R.drawable.ic_social, getString(R.string.social_tab_feeds))));
        } else {
            tab_main.addTab(tab_main.newTab().setCustomView(getTabView(0, R.drawable.ic_social, getString(R.string.social_tab_feeds))));
            tab_main.addTab(tab_main.newTab().setCustomView(getTabView(1, R.drawable.ic_fish, getString(R.string.social_tab_fishing))));
        }
        // Tab 2 gets an empty label; getTabView hides its text view entirely.
        tab_main.addTab(tab_main.newTab().setCustomView(getTabView(2, R.drawable.ic_tab_add, "")));
        tab_main.addTab(tab_main.newTab().setCustomView(getTabView(3, R.drawable.ic_message, getString(R.string.social_tab_message))));
        tab_main.addTab(tab_main.newTab().setCustomView(getTabView(4, R.drawable.ic_me, getString(R.string.social_tab_me))));
        initFragment();

        // These checks run only once the tab bar exists, so a first launch delays them until the
        // guide is dismissed.
        discoverPresenter.updateApk(SpUtil.getToken(), SpUtil.getCustomerId(), 1, "2.7.8");
        discoverPresenter.updateHardWare(SpUtil.getToken(), SpUtil.getCustomerId());

        initDelayClick();

        // Only the first matching entry with a non-empty picture is applied, because the loop
        // breaks after it, and the default add icon stays as placeholder and error image.
        mMainViewModel.mHomeThemeIcon.observe(this, homeThemeIconList -> {
            for (HomeThemeIcon homeThemeIcon : homeThemeIconList) {
                //调皮图标id:8
                if (homeThemeIcon.getId() == 8 && StringUtils.isNotEmpty(homeThemeIcon.getPic())) {
                    ImageView imgView = tab_main.getTabAt(2).getCustomView().findViewById(R.id.img_main_tab);
                    Glide.with(this)
                            .load(homeThemeIcon.getPic())
                            .placeholder(R.drawable.ic_tab_add)
                            .error(R.drawable.ic_tab_add)
                            .into(imgView);
                    break;
                }
            }
        });

        // Every emitted count, including zero, goes to the badge once this observer is attached.
        mMainViewModel.unReadMsgCount.observe(this, count -> {
            setUnReadMessageNumber(count);
        });

        mMainViewModel.getThemeIcon();
    }

    private void initFragment() {
        Log.d("wu", "initFragment: ");
        fragmentArray.clear();
        if (AppUtil.isIndonesia()) {
            fragmentArray.add(FishingMapFragment.newInstance());
            fragmentArray.add(SocialFragment.newInstance());
        } else {
            fragmentArray.add(SocialFragment.newInstance());
            fragmentArray.add(FishingMapFragment.newInstance());
        }
        fragmentArray.add(MessageFragment.newInstance());
        fragmentArray.add(PersonFragment.newInstance());
        // A limit of 4 keeps every page of the four-page pager alive, while the resume-only
        // behaviour lets only the visible page reach the resumed state.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instance from the list; the adapter calls this only when it has no
                // fragment for that position yet.
                return fragmentArray.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArray.size();
            }
        });
        if (isLogin()) {
            getUnReadMessage();
        } else {
            mMainViewModel.unReadMsgCount.setValue(0);
        }
    }

    private void getUnReadMessage() {
        mMainViewModel.getUnReadMsgCount();
    }


    private void setUnReadMessageNumber(int allMessageNumber) {
        if (tab_main == null) {
            return;
        }
        // The badge sits on tab 3, the messages tab, and is made visible for every count,
        // including zero, with NumberView left to display the value.
        NumberView tv_main_num = Objects.requireNonNull(tab_main.getTabAt(3)).getCustomView().findViewById(R.id.tv_main_num);
        tv_main_num.setVisibility(View.VISIBLE);
        tv_main_num.setNumber(allMessageNumber);
    }

    protected void initDelayClick() {
        // The middle tab's own view handles clicks: a logged-in user gets the post dialog and
        // anyone else is sent to login.
        tab_main.getTabAt(2).getCustomView().setOnClickListener(view -> {
            if (isLogin()) {
                showPostDialog();
            } else {
                LoginActivity.toLogin(this);
            }
        });

        tab_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectPosition = tab.getPosition();
                // Tabs 2 to 4 need a login. Tabs 3 and 4 map to pages 2 and 3, so tab 3 shows the
                // message page.
                if (selectPosition >= 2) {
                    if (isLogin()) {
                        if (selectPosition > 2) {
                            // Example: selecting tab 4 shows page 3, the person page, and records
                            // 4 as the last real tab.
                            mViewPager.setCurrentItem(selectPosition - 1, false);
                            oldPosition = selectPosition;
                        } else {
                            // Tab 2 has no page of its own, so the pager and the tab bar
                            // return to the previous tab instead.
                            mViewPager.setCurrentItem(oldPosition > 2 ? oldPosition - 1 : oldPosition, false);
                            // Selecting the old tab again fires this listener for it, which shows
                            // its page once more and keeps oldPosition unchanged.
                            tab_main.getTabAt(oldPosition).select();
                        }
                    } else {
                        LoginActivity.toLogin(MainActivity.this);
                        // Without a login the tab bar is moved back to the previous tab while the
                        // login screen opens; the pager is not moved.
                        tab_main.getTabAt(oldPosition).select();
                    }
                } else {
                    mViewPager.setCurrentItem(selectPosition, false);
                    oldPosition = selectPosition;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab refreshes its page. Tab 3 maps to page 2 and tab 4 to
                // page 3, and tab 2 is ignored.
                selectPosition = tab.getPosition();
                if (selectPosition != 2) {
                    if (selectPosition == 0 && fragmentArray.get(0) instanceof SocialFragment) {
                        ((SocialFragment) fragmentArray.get(0)).refreshFragment();
                    } else if (selectPosition == 1 && fragmentArray.get(1) instanceof SocialFragment) {
                        ((SocialFragment) fragmentArray.get(1)).refreshFragment();
                    } else if (selectPosition == 3) {
                        ((MessageFragment) fragmentArray.get(2)).refreshMessage();
                    } else if (selectPosition == 4) {
                        ((PersonFragment) fragmentArray.get(3)).refreshData();
                    }
                }
            }
        });
    }

    private void showPostDialog() {
        PostDialogFragment postDialogFragment = new PostDialogFragment();
        postDialogFragment.show(getSupportFragmentManager(), "post_dialog");
    }

    private View getTabView(int position, int imageId, String tabText) {
        // Inflated without a parent; TabLayout attaches the view when the tab is added.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
        ImageView imgTab = tabView.findViewById(R.id.img_main_tab);
        TextView tvTab = tabView.findViewById(R.id.tv_main_tab);
        imgTab.setImageResource(imageId);
        tvTab.setText(tabText);
        if (position == 2)
            tvTab.setVisibility(View.GONE);
        return tabView;
    }

    @Override
    public void onBackPressed() {
        // Back is routed to exitApp from the base class instead of the default back handling.
        exitApp();
    }


    /**
     * The Object parameter means every event type posted to the default bus reaches this method on
     * the main thread, and it sorts them with instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostSuccessEvent(Object event) {
        if (event instanceof PostSuccessEvent) {
            if (((PostSuccessEvent) event).getMessage().equals("success")) {
                // Checks the fragment manager's own list at index 0 and then 1, not fragmentArray,
                // and refreshes whichever of those two is a SocialFragment.
                if (getSupportFragmentManager().getFragments().get(0) instanceof SocialFragment) {
                    ((SocialFragment) getSupportFragmentManager().getFragments().get(0)).refreshFragment();
                } else if (getSupportFragmentManager().getFragments().get(1) instanceof SocialFragment) {
                    ((SocialFragment) getSupportFragmentManager().getFragments().get(1)).refreshFragment();
                }
            }
        } else if (event instanceof Integer) {
            // Codes 994 and 999 show the single-login dialog and mark the user as logged out, but
            // leave the stored user info in place.
            if (((Integer) event) == 994 || ((Integer) event) == 999) {
                showSingleLoginDialog();
                SpUtil.getInstance().saveLoginStatus(false);
            }
            //其他设备登陆
            if (((Integer) event) == 995) {
                // Unlike the codes above, this path also clears the stored user info.
                showLoginHintDialog();
                SpUtil.getInstance().saveLoginStatus(false);
                SpUtil.getInstance().clearUserInfo();
            }
        } else if (event instanceof MessageRefreshEvent) {
            // Index 2 is the message page in both regional layouts, so this cast holds for either
            // order.
            MessageFragment messageFragment = (MessageFragment) fragmentArray.get(2);
            messageFragment.refreshMessageNumber(((MessageRefreshEvent) event).getType());
        } else if (event instanceof LikeStatusEvent) {
            if (getSupportFragmentManager().getFragments().get(0) instanceof SocialFragment) {
                ((SocialFragment) getSupportFragmentManager().getFragments().get(0)).refreshOnePost((LikeStatusEvent) event);
            } else if (getSupportFragmentManager().getFragments().get(1) instanceof SocialFragment) {
                ((SocialFragment) getSupportFragmentManager().getFragments().get(1)).refreshOnePost((LikeStatusEvent) event);
            }
        }

    }


    /**
     * 单点登录
     */
    private void showSingleLoginDialog() {
        // Shown on the last entry of the collected activity list, so it appears over whichever
        // activity was added most recently; this dialog has no once-only guard.
        SimpleDialog.showSingleLoginDialog(ActivityCollectorUtil.activityList.get(ActivityCollectorUtil.activityList.size() - 1));
    }

    /**
     * 其他设备登录
     */
    private void showLoginHintDialog() {
        if (showSingleLoginDialog) {
            return;
        }
        showSingleLoginDialog = true;
        // Uses the same last-entry lookup as showSingleLoginDialog, after the flag check that
        // limits it to one showing.
        SimpleDialog.showLoginHintDialog(ActivityCollectorUtil.activityList.get(ActivityCollectorUtil.activityList.size() - 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, GPSService.class));
        EventBus.getDefault().unregister(this);

    }

    public String filePath = PathUtils.getExternalAppFilesPath() + File.separator + "update.bin";

    @Override
    public void showDownDroneSpotList(List<DroneSpotInfoBean> downDroneSpotInfoBeans) {

    }

    @Override
    public void getDownDroneSpotListError() {

    }

    @Override
    public void showUpdateApk(List<UpdateApkBean> apkBeans) {
        // Only the first entry is checked, and its version code must exceed 88: a code of 89 opens
        // the dialog, while 88 or an empty list does nothing.
        if (apkBeans.size() != 0 && apkBeans.get(0).getVersionCode() > 88) {
            UpdateApkDialog.newInstance(apkBeans.get(0)).show(getSupportFragmentManager(), "dialog_update");
        }
    }

    @Override
    public void getUpdateApkError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while logged in, so each return to this screen requests the medal
        // list again.
        if (isLogin()) {
            loginPresenter.getMedalList(SpUtil.getToken(), SpUtil.getCustomerId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showUpdateHardWare(List<UpdateHardWareBean> updateHardWareBeans) {
        // The list is passed on unchanged to SaveUpdateUtil for storage, and no dialog is shown
        // here.
        SaveUpdateUtil.save(updateHardWareBeans);
    }

    @Override
    public void getUpdateHardWareError() {

    }

    @Override
    public void showMedalList(PostResultBean postResultBean) {
        // Each successful medal response opens a dialog built from the result's integral task
        // views.
        SimpleDialog.showMultiDialog(this, postResultBean.getIntegralTaskViews());
    }

    @Override
    public void showMedalListError(int code) {

    }

    /**
     * Also skips the superclass, matching the single-argument overload above.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {

    }

    private void showGuide() {
        // Full-screen mode is held only while the guide is visible; hideGuide clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout flNewGuide;
        TextView tvSkip;
        TextView tvNext;
        ViewPager viewPager;
        LinearLayout llIndicator;

        flNewGuide = findViewById(R.id.fl_new_guide);
        tvSkip = findViewById(R.id.tv_skip);
        tvNext = findViewById(R.id.tv_next);
        viewPager = findViewById(R.id.viewPager);
        llIndicator = findViewById(R.id.ll_guide_indicator);

        flNewGuide.setVisibility(View.VISIBLE);

        List<ImageView> guideImageViewList = new ArrayList<>();
        List<ImageView> indicatorList = new ArrayList<>();
        List<Integer> resIds = Arrays.asList(
                R.drawable.coachmark_1,
                R.drawable.coachmark_2,
                R.drawable.coachmark_3,
                R.drawable.coachmark_4,
                R.drawable.coachmark_5
        );
        for (int i = 0; i < resIds.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resIds.get(i));
            guideImageViewList.add(imageView);

            ImageView indicatorImageView = new ImageView(this);
            // The first dot starts in the selected style because the pager opens on page 0.
            indicatorImageView.setImageResource(i == 0 ? R.drawable.guide_dot_s : R.drawable.guide_dot);

            // The size and margin are raw pixels, since these layout parameters take pixels; each
            // dot is 20 by 20 with a 24-pixel gap to its left.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.leftMargin = 24;
            indicatorImageView.setLayoutParams(lp);
            indicatorList.add(indicatorImageView);

            llIndicator.addView(indicatorImageView);
        }
        GuideAdapter guideAdapter = new GuideAdapter(guideImageViewList);
        viewPager.setAdapter(guideAdapter);
        viewPager.setCurrentItem(0);

        tvSkip.setOnClickListener(v -> hideGuide(flNewGuide));
        tvNext.setOnClickListener(v -> {
            // With five images the last index is 4: Next advances pages 0 to 3 and dismisses the
            // guide on page 4.
            if (viewPager.getCurrentItem() < resIds.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                hideGuide(flNewGuide);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < resIds.size(); i++) {
                    // Swiping also lands here, so dots, the button label and the skip visibility
                    // stay in step with the page whether it was reached by swipe or by Next.
                    indicatorList.get(i).setImageResource(i == position ? R.drawable.guide_dot_s : R.drawable.guide_dot);
                }
                tvNext.setText(position == resIds.size() - 1
                        ? getString(R.string.social_feed_got_it)
                        : getString(R.string.social_universal_next));
                tvSkip.setVisibility(position == resIds.size() - 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void hideGuide(FrameLayout flNewGuide) {
        // The flag is saved before setup continues, so initView skips the guide on later launches
        // even if initOther fails.
        SpUtil.getInstance().saveBoolean("alreadyShowGuide", true);
        flNewGuide.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Builds the tabs, pages and update checks that initView skipped while the guide was
        // showing.
        initOther();
    }

    private void initNewGuide() {

    }

    private void initFirmware() {
        // The JSON file is written to a firmware folder under the app's external files path.
        String fileDir = PathUtils.getExternalAppFilesPath() + File.separator + "firmware";
        String firmwarePath = fileDir + File.separator + "version.json";

        String url = "https://oss.vendor.example/gujian/version/version.json";
        // Forced re-download fetches the file again on every call instead of reusing a copy
        // already on disk; the progress callbacks only log byte counts.
        FileDownloader.getImpl().create(url).setPath(firmwarePath).setForceReDownload(true).setListener(new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "pending-->" + soFarBytes + "totalBytes-->" + totalBytes);

            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "progress-->" + soFarBytes + "totalBytes-->" + totalBytes);
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "paused-->" + soFarBytes + "totalBytes-->" + totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.d(TAG, "error-->" + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.d(TAG, "warn-->");
            }
        }).start();
    }

    private FirmwareInfo mFirmwareInfo;


}
