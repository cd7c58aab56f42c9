/*
 * Shows the signed-in user's profile screen: a header with name, avatar, counts and medals, above
 * five content pages in a ViewPager driven by a TabLayout. User data arrives through the
 * activity-scoped MainViewModel's LiveData, and each emission repaints the header and rebuilds the
 * tabs with per-tab counts. EventBus events, registered in initView and unregistered in
 * onDestroyView, trigger refetches, jump to the first tab, or bump the spot count locally.
 * selectPosition is shared between the pager listener and initTabItem, so rebuilt tabs keep the
 * current selection.
 */
package com.dranerio.telrolio.module.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HeadMedalHAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.databinding.FragmentMainPersonBinding;
import com.dranerio.telrolio.dialog.v2.ExpDialog;
import com.dranerio.telrolio.event.ChangeMyPagerEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.event.RefreshMySpotEvent;
import com.dranerio.telrolio.event.UserInfoEditEvent;
import com.dranerio.telrolio.module.person.CommonPostFragment;
import com.dranerio.telrolio.module.person.FollowActivity;
import com.dranerio.telrolio.module.person.MyInfoActivity;
import com.dranerio.telrolio.module.person.PersonMapFragment;
import com.dranerio.telrolio.module.person.favorite.FavoriteActivity;
import com.dranerio.telrolio.module.person.setting.SettingActivity;
import com.dranerio.telrolio.module.spot.ChooseDroneActivity;
import com.dranerio.telrolio.module.tackle.MyTackleActivity;
import com.dranerio.telrolio.module.task.ActiveRecordListActivity;
import com.dranerio.telrolio.module.task.TaskCenterActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonFragment extends BaseVMFragment<FragmentMainPersonBinding, NoViewModel> {

    /**
     * Pages in tab order: index i backs tab i added in initTabItem, so the two lists must be kept
     * in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Obtained with the activity as scope, so it is the same instance any other MainViewModel user
     * in this activity gets.
     */
    private MainViewModel mMainViewModel;
    /**
     * Last user bean received; null until the first LiveData emission, which onResume, initTabItem
     * and onLurePointEvent check for.
     */
    private UserInfoDetailBean mUserInfoDetailBean;

    /**
     * Index of the current page, written in onPageSelected and read by initTabItem; starts at the
     * first tab.
     */
    private int selectPosition;

    public PersonFragment() {
        this.selectPosition = 0;
    }

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }


    @Override
    protected void initView(View rootView) {
        // Registers on every view creation; onDestroyView unregisters, keeping the pair balanced
        // across view recreation.
        EventBus.getDefault().register(this);
        mMainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Tied to the view lifecycle so updates stop once the view is destroyed; each emission
        // hides the spinner after 500 ms and repaints the header.
        mMainViewModel.mUserInfoDetailBean.observe(getViewLifecycleOwner(), new Observer<UserInfoDetailBean>() {
            @Override
            public void onChanged(UserInfoDetailBean userInfoDetailBean) {
                showProgressbar(false, 500);
                initUserInfo(userInfoDetailBean);
            }
        });
    }

    /**
     * Pages are created before the tabs; if no bean has arrived yet, every tab shows a count of 0
     * until initUserInfo rebuilds them.
     */
    @Override
    protected void lazyInit() {
        //viewpager绑定
        initFragment();
        //初始化分类栏
        initTabItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device icon is re-read from AppUtil on every resume.
        mBinding.imgDevice.setImageResource(AppUtil.getDroneDeviceResId());
        // Refetches when nothing has loaded yet or the stored customer id no longer matches the
        // loaded bean, e.g. after switching accounts.
        if (mUserInfoDetailBean == null || !mUserInfoDetailBean.getCustomerId().equals(SpUtil.getCustomerId())) {
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 triggers a refetch, whatever resultCode is.
        if (requestCode == 100) {
            getUserInfo();
        }
        Log.d("devlog", "onActivityResult: " + resultCode + "--" + requestCode);
    }

    /**
     * Clears and re-adds all five tabs; the boolean passed to addTab selects the tab whose index
     * equals selectPosition, e.g. selectPosition 2 selects the third tab showing
     * getTotalExperience.
     */
    private void initTabItem() {
        mBinding.tlCenterPost.removeAllTabs();
        mBinding.tlCenterPost.addTab(mBinding.tlCenterPost.newTab().setCustomView(getTabView(getString(R.string.social_me_person_catches), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalCatches())), selectPosition == 0);//捕获
        mBinding.tlCenterPost.addTab(mBinding.tlCenterPost.newTab().setCustomView(getTabView(getString(R.string.social_me_person_spots), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalSpots())), selectPosition == 1);//渔点
        mBinding.tlCenterPost.addTab(mBinding.tlCenterPost.newTab().setCustomView(getTabView(getString(R.string.social_me_person_blog), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalExperience())), selectPosition == 2);
        mBinding.tlCenterPost.addTab(mBinding.tlCenterPost.newTab().setCustomView(getTabView(getString(R.string.social_me_person_life), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalLife())), selectPosition == 3);
        mBinding.tlCenterPost.addTab(mBinding.tlCenterPost.newTab().setCustomView(getTabView(getString(R.string.social_me_person_vlog), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalVlog())), selectPosition == 4             //vlog
        );
    }


    /**
     * Four CommonPostFragment pages with codes 1, 3, 4 and 5 and a PersonMapFragment at index 1.
     * An offscreen limit of 4 keeps all five pages alive, and
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    private void initFragment() {
        fragmentList.add(CommonPostFragment.newInstance(1));
        fragmentList.add(PersonMapFragment.newInstance());//渔点
        fragmentList.add(CommonPostFragment.newInstance(3));
        fragmentList.add(CommonPostFragment.newInstance(4));
        fragmentList.add(CommonPostFragment.newInstance(5));//vlog
        mBinding.vpCenterPost.setOffscreenPageLimit(4);
        mBinding.vpCenterPost.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

        });
    }

    @Override
    protected void initClick() {
        //设置
        mBinding.imgPersonSetting.setOnClickListener(view -> startNewActivity(SettingActivity.class));
        //任务
        mBinding.llGoTask.setOnClickListener(view -> startNewActivity(TaskCenterActivity.class));
        //配置
        mBinding.llGoPreset.setOnClickListener(view -> startNewActivity(MyTackleActivity.class));
        //收藏
        mBinding.llGoFavourite.setOnClickListener(view -> startNewActivity(FavoriteActivity.class));
        mBinding.llGoDevice.setOnClickListener(view -> startNewActivity(ChooseDroneActivity.class));
        // Header, intro and name all open MyInfoActivity with this fragment as result target; the
        // bean passed may still be null if tapped before the first load.
        mBinding.flHeader.setOnClickListener(view ->  MyInfoActivity.launch(getActivity(), this, mUserInfoDetailBean));
        mBinding.tvCenterIntroduce.setOnClickListener(view -> MyInfoActivity.launch(getActivity(), this, mUserInfoDetailBean));
        mBinding.tvCenterName.setOnClickListener(view -> MyInfoActivity.launch(getActivity(), this, mUserInfoDetailBean));
        StringUtils.copyTxt(getActivity(), mBinding.tvCenterName);
        // Follow lists use the stored customer id rather than the bean, so they work before any
        // data loads.
        mBinding.tvCenterFollow.setOnClickListener(view -> FollowActivity.launch(getActivity(), "Following", SpUtil.getCustomerId()));
        mBinding.tvCenterFollower.setOnClickListener(view -> FollowActivity.launch(getActivity(), "Followers", SpUtil.getCustomerId()));
        // Tab taps move the pager here, and onPageSelected below moves the tab, giving two-way
        // sync.
        mBinding.tlCenterPost.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.vpCenterPost));
        mBinding.vpCenterPost.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Remembered so a later initTabItem rebuild keeps this tab selected; the app bar
                // then collapses to show the page.
                selectPosition = position;
                mBinding.tlCenterPost.getTabAt(position).select();
                mBinding.appBarLayout.setExpanded(false);
            }
        });
        // Fades in the compact top name and avatar once the bar has scrolled past 140dp. With
        // 140dp = 420 px and llUserInfo 720 px, offsetRange is 300; an offset of -570 gives (570 -
        // 420) / 300 = 0.5 alpha, and anything up to 420 px gives 0.
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int offsetRange = mBinding.llUserInfo.getHeight() - (LengthUtil.dp2px(getActivity(), 140));
            if (Math.abs(verticalOffset) > LengthUtil.dp2px(getActivity(), 140)) {
                mBinding.tvCenterTopName.setAlpha((Math.abs(verticalOffset)- LengthUtil.dp2px(getActivity(),140)) / (float) offsetRange);
                mBinding.imgTopHeader.setAlpha((Math.abs(verticalOffset)- LengthUtil.dp2px(getActivity(),140)) / (float) offsetRange);
            } else {
                mBinding.tvCenterTopName.setAlpha(0);
                mBinding.imgTopHeader.setAlpha(0);
            }

        });
    }


    /**
     * Stores the bean, then fills every header view from it and rebuilds the tabs so their counts
     * match. Category 4 colours both name views with vipNameColor; any other category uses white.
     */
    private void initUserInfo(UserInfoDetailBean u) {
        mUserInfoDetailBean = u;
        mBinding.tvCenterTopName.setText(u.getFullName());//头部标题
        mBinding.tvCenterFollower.setText(AppUtil.likeCountConvert(u.getFanCounter()));//粉丝数
        mBinding.tvCenterFollow.setText(AppUtil.likeCountConvert(u.getFollowingCounter()));//关注数
        mBinding.tvCenterName.setText(u.getFullName());//名称
        //简介
        mBinding.tvCenterIntroduce.setVisibility(TextUtils.isEmpty(u.getDescription()) ? View.GONE : View.VISIBLE);
        mBinding.tvCenterIntroduce.setText(u.getDescription());
        //vip类型
        mBinding.imgCenterVip.setImageResource(AppUtil.getVip(u.getCategory()));
        //vip名称颜色
        mBinding.tvCenterName.setTextColor(u.getCategory() == 4 ? AppUtil.getColor(getActivity(), R.color.vipNameColor) : AppUtil.getColor(getActivity(), R.color.white));
        mBinding.tvCenterTopName.setTextColor(u.getCategory() == 4 ? AppUtil.getColor(getActivity(), R.color.vipNameColor) : AppUtil.getColor(getActivity(), R.color.white));
        //是否有无人机
        mBinding.imgCenterDrone.setVisibility(u.isHasDrone() ? View.VISIBLE : View.GONE);
        MyGlide.showCircleImage(getActivity(), u.getIcon(), mBinding.imgCenterHeader);
        MyGlide.showCircleImage(getActivity(), u.getIcon(), mBinding.imgTopHeader);
        //勋章
        mBinding.rvMedal.setAdapter(new HeadMedalHAdapter(getActivity(), u.getMedalList()));
        //初始化分类栏
        initTabItem();
        //积分
        if (u.getIntegralMedalViews() != null) {
            // A medal of type 2 goes to cmv1 with the empirical value; every other type goes to
            // cmv2 with liveness, so if several share a slot the last one wins.
            for (MedalBean item : u.getIntegralMedalViews()) {
                if (item.getType() == 2) {
                    mBinding.cmv1.initMedalInfo(item, u.getEmpirical());
                } else {
                    mBinding.cmv2.initMedalInfo(item, u.getLiveness());
                }
            }
        }
        // These listeners, the like count and the exp-dialog flag are set whether or not
        // getIntegralMedalViews is null.
        mBinding.cmv1.setOnClickListener(view -> ActiveRecordListActivity.launch(getActivity(), 2));
        mBinding.cmv2.setOnClickListener(view -> ActiveRecordListActivity.launch(getActivity(), 3));
        //点赞
        mBinding.tvCenterLike.setText(AppUtil.likeCountConvert(u.getBeLikedCounter()));
        // Static setter on ExpDialog, so the popNotify flag is held at class level rather than in
        // this fragment.
        ExpDialog.setNeedShowExpDialog(u.isPopNotify());

    }

    /**
     * Hides the spinner with the same 500 ms delay the success path uses.
     */
    @Override
    protected void loadFailure(String msg, int delay, String params) {
        super.loadFailure(msg, delay, params);
        showProgressbar(false, 500);
    }

    /**
     * Does nothing until initView has set the view model; the request's result comes back through
     * the LiveData observer, which hides the spinner.
     */
    public void getUserInfo() {
        if (mMainViewModel == null)
            return;
        mMainViewModel.getSocialUserInfo();
        showProgressbar(true, 0);
    }


    /**
     * Refetches the user and tells each page to reload: reshPage for post pages, refreshData for
     * the map page.
     */
    public void refreshData() {
        getUserInfo();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof CommonPostFragment) {
                ((CommonPostFragment) fragmentList.get(i)).reshPage();
            } else if (fragmentList.get(i) instanceof PersonMapFragment) {
                ((PersonMapFragment) fragmentList.get(i)).refreshData();
            }
        }
    }

    private void showProgressbar(boolean isShow, int delayMillis) {
        // The no-argument Handler binds to the calling thread's Looper, so callers must be on a
        // thread with one; even a 0 ms delay runs after the current message.
        new Handler().postDelayed(() -> {
            mBinding.proShowRefresh.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the settings icon's space, so the header layout does not shift while
            // the spinner shows.
            mBinding.imgPersonSetting.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        }, delayMillis);
    }

    /**
     * Inflated without a parent; the minimum width of a fifth of the screen lets five tabs span
     * it, and the count is shown via string concatenation.
     */
    private View getTabView(String postName, int postNum) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_user, null);
        tabView.setMinimumWidth(ScreenUtils.getScreenWidth() / 5);
        TextView tv_post_name = tabView.findViewById(R.id.tv_post_name);
        TextView tv_post_number = tabView.findViewById(R.id.tv_post_number);
        tv_post_name.setText(postName);
        tv_post_number.setText(postNum + "");
        return tabView;
    }

    /**
     * A profile edit elsewhere refetches the user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(UserInfoEditEvent event) {
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(ChangeMyPagerEvent event) {
        // Selecting tab 0 also moves the pager to the first page through the
        // ViewPagerOnTabSelectedListener.
        Objects.requireNonNull(mBinding.tlCenterPost.getTabAt(0)).select();
    }

    //渔点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLurePointEvent(RefreshMySpotEvent event) {
        Log.d("devlog", "RefreshMySpotEvent: ");
        // Ignored before any data loads; otherwise the spot count is bumped by one locally without
        // a refetch (7 becomes 8), tabs are rebuilt and the map page reloads.
        if (mUserInfoDetailBean == null)
            return;
        mUserInfoDetailBean.setTotalSpots(mUserInfoDetailBean.getTotalSpots() + 1);
        initTabItem();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof PersonMapFragment) {
                ((PersonMapFragment) fragmentList.get(i)).refreshData();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnePostStatus(LikeStatusEvent event) {
        // Only deletions refetch, after 200 ms on the main looper, and only if this fragment is
        // still resumed when the delay ends.
        if (event.getDeleteStatus()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (isResumed()) {
                    getUserInfo();
                }
            }, 200);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
