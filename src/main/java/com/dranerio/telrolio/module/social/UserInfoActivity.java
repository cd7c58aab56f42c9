/*
 * Shows a user's profile page: a header with avatar, name, follower and following counts, medals
 * and likes, above a five-tab pager of that user's posts by category. It starts through launch
 * with a user id and a 1-based tab position. With position 0, SocialPresenter fetches the profile,
 * and showUserInfo fills the header and builds the pages. With a nonzero position, the header is
 * hidden, that tab is opened and the pages are built straight from the id. Follow and unfollow go
 * through DiscoverPresenter; each success posts a FlowUserEvent that this activity also subscribes
 * to, which updates the follow state and fan count, and LikeStatusEvents are passed on to the
 * matching page fragment.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.HeadMedalHAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.message.ChatActivity;
import com.dranerio.telrolio.module.person.FollowActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.FollowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页
 */
public class UserInfoActivity extends BaseActivity implements
        ISocialContract.SocialUserInfoView,
        IDiscoverContract.DiscoverFocusView,
        IDiscoverContract.DiscoverCancelFocusView {

    private TextView tv_center_like;
    private RecyclerView rv_medal;
    private TextView tv_center_top_name;
    private ImageView img_center_header;
    private ImageView img_center_vip;
    private TextView tv_center_follower;
    private TextView tv_center_follow;
    private TextView tv_center_name;
    private ImageView img_center_drone;
    private ImageView img_search_post;
    private TextView tv_center_introduce;
    private TabLayout tl_center_post;
    private AppBarLayout appBarLayout;
    private ViewPager vp_center_post;
    private FollowView tv_center_do_follow;
    private TextView tv_center_do_chat;
    private LinearLayout ll_center_operation;
    private LinearLayout rl_center_info;
    /**
     * Holds the five SocialChildFragment pages in tab order. Index i shows post type i+1, which
     * lets a LikeStatusEvent's type pick its page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Id of the profile being shown, read from the launch intent and passed to every presenter
     * request and follow screen.
     */
    private String userId;
    /**
     * Starts as the bean passed to launch, and may be null. It is replaced by the fetched profile
     * in initUserInfo; the click handlers do nothing while it is null.
     */
    private UserInfoDetailBean mUserInfoDetailBean;
    private ISocialContract.Presenter mPresenter1;
    private IDiscoverContract.Presenter mPresenter2;
    /**
     * A 1-based tab index. 0 means the full profile view; any other value opens tab mPosition - 1
     * with the header hidden.
     */
    private int mPosition;

    /**
     * Opens the full profile view: position 0 and no bean, so the profile is fetched from the
     * server.
     */
    public static void launch(Context mContext, String userId) {
        launch(mContext, userId, 0, null);
    }

    /**
     * The bean travels as a Serializable extra and is read back in initData. A position of 1 to 5
     * selects a tab and skips the profile fetch.
     */
    public static void launch(Context mContext, String userId, int position, UserInfoDetailBean userInfoDetailBean) {
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("mPosition", position);
        intent.putExtra("userInfoDetailBean", userInfoDetailBean);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy; between those calls the activity
        // gets LikeStatusEvent and FlowUserEvent posts.
        EventBus.getDefault().register(this);
        // initView reads userId, mPosition and the bean, so it needs these fields to be set first.
        userId = getIntent().getStringExtra("userId");
        mPosition = getIntent().getIntExtra("mPosition", 0);
        mUserInfoDetailBean = (UserInfoDetailBean) getIntent().getSerializableExtra("userInfoDetailBean");
        mPresenter1 = new SocialPresenter(this);
        mPresenter2 = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_center_like = findViewById(R.id.tv_center_like);
        rv_medal = findViewById(R.id.rv_medal);
        tv_center_top_name = findViewById(R.id.tv_center_top_name);
        img_center_header = findViewById(R.id.img_center_header);
        img_center_vip = findViewById(R.id.img_center_vip);
        tv_center_follower = findViewById(R.id.tv_center_follower);
        tv_center_follow = findViewById(R.id.tv_center_follow);
        tv_center_name = findViewById(R.id.tv_center_name);
        img_center_drone = findViewById(R.id.img_center_drone);
        img_search_post = findViewById(R.id.img_search_post);
        tv_center_introduce = findViewById(R.id.tv_center_introduce);
        tl_center_post = findViewById(R.id.tl_center_post);
        appBarLayout = findViewById(R.id.appBarLayout);
        vp_center_post = findViewById(R.id.vp_center_post);
        tv_center_do_follow = findViewById(R.id.tv_center_do_follow);
        tv_center_do_chat = findViewById(R.id.tv_center_do_chat);
        ll_center_operation = findViewById(R.id.ll_center_operation);
        rl_center_info = findViewById(R.id.ll_user_info);
        // A limit of 4 keeps all five pages alive around any current page, so switching tabs does
        // not recreate fragments or lose their loaded posts.
        vp_center_post.setOffscreenPageLimit(4);
        // The first tabs use the launch bean's counts, or 0 without one. initUserInfo rebuilds all
        // five tabs once the fetched profile arrives.
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(0, getString(R.string.social_me_person_catches), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalCatches())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(1, getString(R.string.social_me_person_spots), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalSpots())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(2, getString(R.string.social_me_person_blog), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalExperience())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(3, getString(R.string.social_me_person_life), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalLife())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(4, getString(R.string.social_me_person_vlog), mUserInfoDetailBean == null ? 0 : mUserInfoDetailBean.getTotalVlog())));
        // When the stored token equals this literal, the follow and chat bar is hidden. Otherwise
        // it is hidden only when the profile is the current user's own.
        if (SpUtil.getToken().equals("000000000")) {
            ll_center_operation.setVisibility(View.GONE);
        } else {
            ll_center_operation.setVisibility(userId.equals(SpUtil.getCustomerId()) ? View.GONE : View.VISIBLE);
        }
        // The tab-position path. For example, launch with position 3 selects tab index 2 (the blog
        // tab). It hides the header and operation bar, titles the page with the stored full name
        // and builds the fragments without a profile request.
        if (mPosition != 0) {
            tl_center_post.getTabAt(mPosition - 1).select();
            rl_center_info.setVisibility(View.GONE);
            ll_center_operation.setVisibility(View.GONE);
            tv_center_top_name.setText(SpUtil.getFullName());
            initFragment(userId);
            // Posted so it runs after layout. The tab's left edge is then known, and the scroll
            // brings the chosen tab into view.
            tl_center_post.post(() -> {
                int currentWidth = ((ViewGroup) tl_center_post.getChildAt(0)).getChildAt(mPosition - 1).getLeft();
                tl_center_post.smoothScrollTo(currentWidth, 0);
            });
        } else {
            // Only the full-profile path fetches user info; showUserInfo then fills the header and
            // creates the fragments.
            getUserInfo();
        }
    }

    @Override
    protected void initClick() {
        // Together with the page listener below, this keeps tab and pager in sync both ways.
        // Changing page also collapses the app bar.
        tl_center_post.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_center_post));
        vp_center_post.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tl_center_post.getTabAt(position).select();
                appBarLayout.setExpanded(false);
            }
        });
        // The cast picks the OnOffsetChangedListener overload for the lambda. In the tab-position
        // path the top name stays fully visible, because the header is hidden.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mPosition != 0) {
                tv_center_top_name.setAlpha(1);
                return;
            }
            // The top name fades in over the header scroll past 140dp. With pixels in dp, a 300dp
            // info block and a 220dp offset give sub 160 and alpha (220 - 140) / 160 = 0.5; at an
            // offset of 300dp the alpha reaches 1.
            int sub = rl_center_info.getHeight() - LengthUtil.dp2px(this, 140);
            if (Math.abs(verticalOffset) > LengthUtil.dp2px(this, 140)) {
                tv_center_top_name.setAlpha((float) (Math.abs(verticalOffset) - LengthUtil.dp2px(this, 140)) / sub);
            } else {
                tv_center_top_name.setAlpha(0);
            }
        });
        // Opens the avatar in the photo previewer as a one-image list starting at index 0, with
        // the header view passed to the previewer.
        img_center_header.setOnClickListener(v -> {
            if (mUserInfoDetailBean == null) {
                return;
            }
            List<String> list = new ArrayList<>();
            list.add(mUserInfoDetailBean.getIcon());
            PreviewPhotoActivity.ShowImage(this, list, img_center_header, 0);
        });
        tv_center_do_follow.setOnClickListener(v -> {
            if (mUserInfoDetailBean == null) {
                return;
            }
            // Status 0 marks the button while a request is pending. The error callbacks restore 1
            // (not followed) or 2 (followed).
            tv_center_do_follow.setStatus(0);
            if (mUserInfoDetailBean.isFocused()) {
                // Which request is sent depends on the bean's isFocused flag. That flag is only
                // changed by the FlowUserEvent handler, after a success.
                mPresenter2.getDiscoverCancelFocus(userId,
                        SpUtil.getToken(),
                        SpUtil.getCustomerId());
            } else {
                mPresenter2.getDiscoverFocus(userId,
                        1,
                        SpUtil.getToken(),
                        SpUtil.getCustomerId());
            }

        });
        // Both counters open the same FollowActivity, telling it which list to show by the title
        // string.
        tv_center_follow.setOnClickListener(v -> goFollowActivity("Follow"));
        tv_center_follower.setOnClickListener(v -> goFollowActivity("Followers"));
        tv_center_do_chat.setOnClickListener(v -> {
            if (mUserInfoDetailBean == null) {
                return;
            }
            ChatActivity.doChat(this, mUserInfoDetailBean.getCustomerId(), mUserInfoDetailBean.getFullName());
        });
        // Opens the post search for this user and swaps the default transition for a fade.
        img_search_post.setOnClickListener(v -> {
            SearchUserPostActivity.launch(this, userId);
            this.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        });
    }

    /**
     * Requires a logged-in user and a loaded profile; otherwise it shows a toast or does nothing.
     */
    private void goFollowActivity(String title) {
        if (!isLogin()) {
            showToast("Please login first");
            return;
        }
        if (mUserInfoDetailBean == null) {
            return;
        }
        FollowActivity.launch(this, title, userId);
    }

    private void getUserInfo() {
        // Sends the saved token and customer id with the id of the profile being viewed; the
        // result arrives in showUserInfo.
        mPresenter1.getSocialUserInfo(
                SpUtil.getToken(),
                SpUtil.getCustomerId(), userId, false);
    }

    @Override
    public void showUserInfo(UserInfoDetailBean userInfoDetailBean) {
        initUserInfo(userInfoDetailBean);
        // The fragments take the customer id from the fetched bean, not the launch userId.
        initFragment(userInfoDetailBean.getCustomerId());
    }

    @Override
    public void onShowUserInfoError() {
    }

    /**
     * Appends five fragments for post types 1 to 5 and attaches the adapter. Each call adds five
     * more pages, so it runs once per path: in initView or in showUserInfo.
     */
    private void initFragment(String customerId) {
        fragmentList.add(SocialChildFragment.newInstance(false, false, customerId, 1, "userCenter", null, null));
        fragmentList.add(SocialChildFragment.newInstance(false, false, customerId, 2, "userCenter", null, null));
        fragmentList.add(SocialChildFragment.newInstance(false, false, customerId, 3, "userCenter", null, null));
        fragmentList.add(SocialChildFragment.newInstance(false, false, customerId, 4, "userCenter", null, null));
        fragmentList.add(SocialChildFragment.newInstance(false, false, customerId, 5, "userCenter", null, null));
        vp_center_post.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Only the tab-position path has mPosition > 0. It moves the pager to the tab that
        // initView already selected.
        if (mPosition > 0) {
            vp_center_post.setCurrentItem(mPosition - 1);
        }
    }

    private void initUserInfo(UserInfoDetailBean userBean) {
        // Stores the fetched bean. From here on, the click handlers and the follow event handler
        // act on it.
        mUserInfoDetailBean = userBean;
        tv_center_top_name.setText(userBean.getFullName());
        tv_center_follower.setText(userBean.getFanCounter() + "");
        tv_center_follow.setText(userBean.getFollowingCounter() + "");
        tv_center_name.setText(userBean.getFullName());
        tv_center_introduce.setVisibility(TextUtils.isEmpty(userBean.getDescription()) ? View.GONE : View.VISIBLE);
        tv_center_introduce.setText(userBean.getDescription());
        // FollowView status 2 shows the followed state and 1 the not-followed state.
        tv_center_do_follow.setStatus(userBean.isFocused() ? 2 : 1);
        img_center_vip.setImageResource(AppUtil.getVip(userBean.getCategory()));
        // Category 4 gets the VIP name color on both name views; every other category is white.
        tv_center_name.setTextColor(userBean.getCategory() == 4 ?
                AppUtil.getColor(this, R.color.vipNameColor) : AppUtil.getColor(this, R.color.white));
        tv_center_top_name.setTextColor(userBean.getCategory() == 4 ?
                AppUtil.getColor(this, R.color.vipNameColor) : AppUtil.getColor(this, R.color.white));
        img_center_drone.setVisibility(userBean.isHasDrone() ? View.VISIBLE : View.GONE);
        MyGlide.showCircleImage(this, userBean.getIcon(), img_center_header);
        // The tabs are rebuilt so their counts come from the fetched profile instead of the launch
        // bean or zeros.
        tl_center_post.removeAllTabs();
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(0, getString(R.string.social_me_person_catches), mUserInfoDetailBean.getTotalCatches())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(1, getString(R.string.social_me_person_spots), mUserInfoDetailBean.getTotalSpots())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(2, getString(R.string.social_me_person_blog), mUserInfoDetailBean.getTotalExperience())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(3, getString(R.string.social_me_person_life), mUserInfoDetailBean.getTotalLife())));
        tl_center_post.addTab(tl_center_post.newTab().setCustomView(
                getTabView(4, getString(R.string.social_me_person_vlog), mUserInfoDetailBean.getTotalVlog())));
        rv_medal.setAdapter(new HeadMedalHAdapter(this, userBean.getMedalList()));
        tv_center_like.setText(AppUtil.likeCountConvert(userBean.getBeLikedCounter()));
    }

    @Override
    public void showDiscoverFocus(PostResultBean postResultBean) {
        // The shown count is redrawn from the bean. The FlowUserEvent posted next reaches
        // onLikeStatusEvent, which raises the bean's fan count and sets the text again.
        tv_center_follower.setText(AppUtil.concatText("", mUserInfoDetailBean.getFanCounter()));
        EventBus.getDefault().post(new FlowUserEvent(userId, true));
        // Shows a dialog built from the integral task views returned with the follow result.
        SimpleDialog.showMultiDialog(this, postResultBean.getIntegralTaskViews());
    }

    @Override
    public void getFocusError() {
        // On a failed follow, the button goes back to the not-followed state (1).
        tv_center_do_follow.setStatus(1);
    }

    @Override
    public void showDiscoverCancelFocus(boolean postResultBean) {
        // The posted event lowers the fan count through this activity's own subscriber. The text
        // set afterwards then shows the updated bean value.
        EventBus.getDefault().post(new FlowUserEvent(userId, false));
        tv_center_follower.setText(AppUtil.concatText("", mUserInfoDetailBean.getFanCounter()));
    }

    @Override
    public void getCancelFocusError() {
        // On a failed unfollow, the button goes back to the followed state (2).
        tv_center_do_follow.setStatus(2);
    }

    /**
     * Takes Object, so one subscriber sees every posted event and dispatches by type. It runs on
     * the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeStatusEvent(Object event) {
        if (event instanceof LikeStatusEvent) {
            if (fragmentList.isEmpty()) {
                return;
            }
            // The event type is 1-based, matching the types given to the fragments. For example,
            // type 2 goes to fragmentList index 1, the spots page.
            SocialChildFragment socialFragment = (SocialChildFragment) fragmentList.get(((LikeStatusEvent) event).getType() - 1);
            socialFragment.refreshOnePostStatus(((LikeStatusEvent) event));
        } else if (event instanceof FlowUserEvent) {
            FlowUserEvent flowUserEvent = (FlowUserEvent) event;
            if (mUserInfoDetailBean == null) {
                return;
            }
            // Only events about the shown profile change it. Following adds one to the fan counter
            // and unfollowing takes one away; the focused flag and button state follow the event.
            if (flowUserEvent.getCustomId().equals(mUserInfoDetailBean.getCustomerId())) {
                tv_center_do_follow.setStatus(flowUserEvent.isFollowing() ? 2 : 1);
                mUserInfoDetailBean.setFocused(flowUserEvent.isFollowing());
                mUserInfoDetailBean.setFanCounter(flowUserEvent.isFollowing() ?
                        mUserInfoDetailBean.getFanCounter() + 1 :
                        mUserInfoDetailBean.getFanCounter() - 1);
                tv_center_follower.setText(AppUtil.concatText("", mUserInfoDetailBean.getFanCounter()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 生成带标题和数量的自定义 Tab 视图
     */
    private View getTabView(int position, String name, int number) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_user, null);
        TextView textView = inflate.findViewById(R.id.tv_post_name);
        TextView textView1 = inflate.findViewById(R.id.tv_post_number);
        textView.setText(name);
        textView.setTextSize(12);
        textView1.setText(number + "");
        // Each tab is at least a fifth of the screen width, so the five tabs together fill the
        // width.
        inflate.setMinimumWidth(ScreenUtils.getScreenWidth() / 5);
        return inflate;
    }

}
