/*
 * Shows one social post's detail screen, which holds either a picture grid or a video, and lets
 * the user follow, like, favorite, share, comment on, delete, report or change the privacy of that
 * post. The intent supplies a post bean or a post id; getPostDetail asks the social presenter for
 * the post, and showLifeDetail stores the result in mFishLifeBean and renders it through initLife.
 * Each user action goes to one of the two presenters, and the matching show…/…Error callback
 * updates mFishLifeBean and the views. Successful actions set doOperation, and onPause then posts
 * a LikeStatusEvent with the current counts. Follow state is also kept in sync through
 * FlowUserEvent on EventBus.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.obvelix.mytest.video.videocontroller.VideoController;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.NineAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.PlayKeyBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.PostOperationDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.person.favorite.ChooseFavoriteFragment;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.CheckPostVisibilityUtil;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.StatusView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.videoplayer.ProxyVideoCacheManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * <p>
 *     鱼鱼生活详情页（包含视频）
 * </p>
 *
 */
public class LifeDetailActivity extends BaseActivity implements
        ISocialContract.getShareResultView,
        ISocialContract.SocialqueryFrozenView,
        IDiscoverContract.DiscoverActivityCommentView,
        IDiscoverContract.DiscoverFocusView,
        IDiscoverContract.DiscoverCancelFocusView,
        ISocialContract.SocialLifeDetailView,
        ISocialContract.SocialLikeView,
        ISocialContract.SocialUnLikeView,
        ISocialContract.SocialFavoriteView,
        ISocialContract.SocialUnFavoriteView,
        ISocialContract.SocialPostDeleteView,
        ISocialContract.getPlayVideoKey,
        View.OnClickListener{
    private LottieAnimationView lottieView;
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout refreshLayout;
    private RadioGroup rg_more_info;
    private RadioButton rb_comment, rb_like;
    private CustomHeaderView headerView;
    private QMUISpanTouchFixTextView tv_life_detail;
    private NineImageLayout nineImageLayout;
    private FollowView tv_follow;
    private ImageView img_life_more;
    private ViewPager vp_life_detail;
    private BottomDialog mDialog;
    private TextView tv_info_nickName;
    /**
     * Discover presenter: handles follow, unfollow and posting comments; its results come back
     * through the IDiscoverContract callbacks below.
     */
    private IDiscoverContract.Presenter mPresenter;
    /**
     * Social presenter: handles detail loading, like, favorite, delete, frozen check, share
     * reporting and the video key.
     */
    private ISocialContract.Presenter mPresenter2;
    /**
     * Current post. It is null until the first detail load succeeds unless a bean came in the
     * intent. Each successful load replaces it, and the action callbacks update it in place.
     */
    private FishLifeBean mFishLifeBean;
    /**
     * Author header of the current post, taken from mFishLifeBean in initLife; its focus flag
     * drives the follow button.
     */
    private FishLifeBean.CustomerHeaderBean customerHeaderBean;
    /**
     * isAnim blocks a second like/unlike click until the first request reports back; expand is the
     * initial app bar state read from the intent.
     */
    private boolean isAnim = false, expand;
    private ImageView img_like, img_share, img_finish, img_fish_photo, img_collect;
    private TextView tv_comment, tv_activity_name, tv_fish_name, tv_other_name, tv_title;
    private RelativeLayout rl_fish_info;
    /**
     * These three lists hold the mention draft for a top-level comment, kept between dialog
     * openings; reply drafts live on the CommentBean instead.
     */
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> originRemarkNameList = new ArrayList<>();
    /**
     * Comment being replied to, or null for a top-level comment; showActivityComment reads it to
     * decide whether the comment count grows.
     */
    private CommentBean commentBean;
    /**
     * Holds the comment page (index 0) and the like page (index 1) of the view pager. It stays
     * empty until the first successful detail load.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Picture URLs handed to the nine-image grid; cleared and refilled on each render.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Post id used for every request. When a bean is passed in, initData replaces this with the
     * bean's item id.
     */
    private String postId;
    /**
     * isDelete marks a successful delete. doOperation records that something changed, which makes
     * onPause broadcast the post's state.
     */
    private boolean isDelete = false, doOperation = false;
    /**
     * Unsent text of a top-level comment, restored the next time the comment dialog opens.
     */
    private String commentDraft="";
    /**
     * Set after a comment is posted so the dialog's dismiss handler clears the draft instead of
     * saving it.
     */
    private boolean doComment=false;
    private LinearLayout llPrivacy;
    private ImageView ivPraStatus;
    private TextView tvPraStatus;
    private VideoView mVideoView;
    private View mViewPlayer;
    private FrameLayout fl_youtube;
    private ImageView iv_youtube_thumb;
    private StatusView mStatusView;
    private CardView flVideo;
    /**
     * Duration from the play key response; stored only.
     */
    private double videoDuration;
    /**
     * Result handler for the Facebook share dialog: toast on success, log on error, nothing on
     * cancel.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            showToast("Successfully");
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }
    };

    /**
     * Ignores the requested flag and always asks the base class for a non-translucent bar;
     * initData then makes the status bar transparent through ImmersionBar.
     */
    @Override
    protected void setStatusBar(boolean isTranslucentStatusBar) {
        super.setStatusBar(false);
    }

    /**
     * Opens the screen for a post id only, with the app bar expanded.
     */
    public static void launch(Context context, String postId) {
        launch(context, postId, true);
    }

    /**
     * Opens the screen for an already loaded post, with the app bar expanded.
     */
    public static void launch(Context context, FishLifeBean fishLifeBean) {
        launch(context, fishLifeBean, true);
    }

    public static void launch(Context context, String postId, boolean expand) {
        launch(context, null, expand, postId);
    }
    public static void launch(Context context, FishLifeBean fishLifeBean, boolean expand) {
        launch(context, fishLifeBean, expand, null);
    }

    /**
     * All other launch overloads end here, and exactly one of bean and postId is non-null. The
     * bean travels as a Serializable extra under "life", which initData casts back to
     * FishLifeBean. The other extras are "expand" and "postId".
     */
    public static void launch(Context context, FishLifeBean bean, boolean expand, String postId) {
        Intent intent = new Intent(context, LifeDetailActivity.class);
        intent.putExtra("life", bean);
        intent.putExtra("expand", expand);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_detail;
    }

    /**
     * Reads the launch extras and creates both presenters. getPostDetail, called from initView,
     * needs mPresenter2 and postId to be set here first. The EventBus registration here is undone
     * in onDestroy.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        EventBus.getDefault().register(this);
        mFishLifeBean = (FishLifeBean) getIntent().getSerializableExtra("life");
        expand = getIntent().getBooleanExtra("expand", true);
        postId = getIntent().getStringExtra("postId");
        mPresenter = new DiscoverPresenter(this);
        mPresenter2 = new SocialPresenter(this);
        // A passed bean takes priority, so its item id overrides any postId extra.
        if (mFishLifeBean != null) {
            postId = mFishLifeBean.getItemId();
        }

    }

    @Override
    protected void initToolBar() {
        // img_finish is looked up in initView, so this needs initView to have run already.
        img_finish.setOnClickListener( view -> finish());
    }

    @Override
    public void getVideoPlayKeyError() {

    }


    /**
     * Binds every view, applies the intent's app bar state and starts the first detail request.
     * The response fills the views later through showLifeDetail.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusView = findViewById(R.id.status_view);
        fl_youtube = findViewById(R.id.fl_youtube);
        iv_youtube_thumb = findViewById(R.id.iv_youtube_thumb);
        flVideo = findViewById(R.id.fl_video);
        //播放器
        mVideoView = findViewById(R.id.player);
        //播放器的点击层
        mViewPlayer = findViewById(R.id.view_player);
        llPrivacy = findViewById(R.id.ll_privacy);
        ivPraStatus = findViewById(R.id.iv_pra_status);
        tvPraStatus = findViewById(R.id.tv_pra_status);

        tv_activity_name = findViewById(R.id.tv_activity_name);
        headerView = findViewById(R.id.headerView);
        lottieView = findViewById(R.id.lottieView);
        img_collect = findViewById(R.id.img_collect);
        img_fish_photo = findViewById(R.id.img_fish_photo);
        tv_other_name = findViewById(R.id.tv_other_name);
        tv_fish_name = findViewById(R.id.tv_fish_name);
        rl_fish_info = findViewById(R.id.rl_fish_info);
        tv_title = findViewById(R.id.tv_title);
        img_finish = findViewById(R.id.img_finish);
        img_share = findViewById(R.id.img_share);
        tv_comment = findViewById(R.id.tv_comment);
        img_like = findViewById(R.id.img_like);
        rg_more_info = findViewById(R.id.rg_more_info);
        refreshLayout = findViewById(R.id.refreshLayout);
        rb_comment = findViewById(R.id.rb_comment);
        rb_like = findViewById(R.id.rb_like);
        tv_follow = findViewById(R.id.tv_follow);
        img_life_more = findViewById(R.id.img_life_more);
        tv_life_detail = findViewById(R.id.tv_life_detail);
        // Lets the spans that AppUtil.getLifeSpanText builds react to taps, and keeps those
        // touches inside the text view rather than forcing them to the parent.
        tv_life_detail.setMovementMethodDefault();
        tv_life_detail.setNeedForceEventToParent(false);
        appBarLayout = findViewById(R.id.appBarLayout);
        vp_life_detail = findViewById(R.id.vp_life_detail);
        nineImageLayout = findViewById(R.id.ry_life_photo);
        appBarLayout.setExpanded(expand);
        // Loads the post even when a bean was passed, so counts and flags come from the server.
        getPostDetail();
    }

    /**
     * Result of the frozen-account check that the share button starts. A frozen account only gets
     * a toast; otherwise the transmit dialog offers friend, Facebook, Twitter and Instagram. Each
     * external platform reports its share through shareResult with platform code 1, 2 or 3, and
     * success leads on to showShareResult.
     */
    @Override
    public void showqueryFrozenResult(Boolean data, String accountId, String accountToken, int platform, String postUrl) {
        if(data){
            showToast("Your account has been frozen");
        }else {
            SimpleDialog.showTransmitDialog(this, mFishLifeBean.getCustomerHeader().getFullName(),4, action -> {
                // Public link to the post, built from the API base URL and postId; Facebook and
                // Twitter share this link.
                String url = Api.BASE_URL + "api/distributionother/v2/third?id=" + postId;
                if (action.equals("friend")) {
                    // Sharing to a friend happens in-app and is not reported through shareResult.
                    FriendActivity.doShare(LifeDetailActivity.this, postId,4);
                } else if (action.equals("facebook")) {
                    ThirdShareUtil.shareFacebook(LifeDetailActivity.this, shareCallback, CallbackManager.Factory.create(), url);
                    mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId,1,4);
                } else if (action.equals("twitter")) {
                    try {
                        // The report call sits inside the try, so a malformed URL skips both the
                        // composer and the share report.
                        new TweetComposer.Builder(LifeDetailActivity.this)
                                .url(new URL(url))
                                .show();
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId,2,4);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("ins")) {
                    // Instagram shares the first picture of the post, so this path expects
                    // getPictures() to hold at least one entry.
                    if (SimpleDialog.checkAppInstalled(LifeDetailActivity.this, "com.instagram.android")) {
                        MyGlide.goIns(LifeDetailActivity.this, mFishLifeBean.getPictures().get(0));
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId,3,4);
                    } else {
                        showToast("Instagram not installed");
                    }
                }
            });
        }
    }

    @Override
    public void getqueryFrozenError(int errorCode, String message) {
         // Error codes from the frozen check are handed to the common visibility handler.
         CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);
    }

    /**
     * Renders a loaded post into the views; showLifeDetail calls it after every successful load or
     * refresh. Counts use the plural string only above 1. For example, 1 comment and 0 comments
     * both use social_feed_xxComment, while 2 uses social_feed_xxComments.
     */
    private void initLife(FishLifeBean fishLifeBean) {
        setPostVisibility(fishLifeBean.getVisibility());
        // Only visibility 2 may be shared, and setPostVisibility applies the same rule.
        if(fishLifeBean.getVisibility()==2){
            img_share.setVisibility(View.VISIBLE);
        }else {
            img_share.setVisibility(View.GONE);
        }
        customerHeaderBean = fishLifeBean.getCustomerHeader();
        headerView.initCustomHeaderView(fishLifeBean.getCustomerHeader(), fishLifeBean.getCreateDate(), true);
        img_collect.setImageResource(fishLifeBean.isIsFavorites() ? R.drawable.ic_more_favorites_on_orange : R.drawable.ic_more_favorites);
        tv_life_detail.setText(AppUtil.getLifeSpanText(this, fishLifeBean));
        tv_life_detail.setVisibility(TextUtils.isEmpty(fishLifeBean.getContent()) ? View.GONE : View.VISIBLE);
        tv_activity_name.setVisibility(TextUtils.isEmpty(fishLifeBean.getActivityId()) ? View.GONE : View.VISIBLE);
        tv_activity_name.setText(fishLifeBean.getActivityName());
        // Follow button status 2 means already following and 1 means not following, matching the
        // error rollbacks and onChangeEvent.
        if (customerHeaderBean.isIsFocus()) {
            tv_follow.setStatus(2);
        } else {
            tv_follow.setStatus(1);
        }
        // The follow button is hidden on the user's own post.
        tv_follow.setVisibility(SpUtil.getCustomerId().equals(customerHeaderBean.getCustomerId()) ? View.GONE : View.VISIBLE);
        rb_comment.setText(String.format(getString(fishLifeBean.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(fishLifeBean.getCommentNum())));
        rb_like.setText(String.format(getString(fishLifeBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(fishLifeBean.getThumbsNum())));
        img_like.setImageResource(fishLifeBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
        // Video flag 0 gets the life title and any other value gets the vlog title. Only flag 1
        // shows the video frame; every other value, including 0, goes to the picture grid.
        tv_title.setText(getString(fishLifeBean.getVideoFlag() == 0 ? R.string.social_feed_life_title : R.string.social_feed_vlog_title));
        if (fishLifeBean.getVideoFlag() == 1) {
            flVideo.setVisibility(View.VISIBLE);
            // A video post with no video leaves the frame visible but fills nothing into it.
            if(fishLifeBean.hasVideo()){
                if(fishLifeBean.isYouTubeLink()){
                    Log.d("wu","YouTubeLink: "+fishLifeBean.getVideoThumb());
                    MyGlide.showBigImage(this,fishLifeBean.getVideoThumb(),iv_youtube_thumb);
                    fl_youtube.setVisibility(View.VISIBLE);
                    // Sizes a YouTube thumbnail at 9:16 of its width. For example, a width of 1000
                    // gives a height of (int) 562.5 = 562.
                    ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
                    layoutParams.width = AppUtil.getLength(this,"",1,32);
                    layoutParams.height = (int)(layoutParams.width * 0.5625);
                    flVideo.setLayoutParams(layoutParams);
                    // Tapping a YouTube post opens its third-party link in whatever app handles
                    // ACTION_VIEW; an empty link only logs.
                    mViewPlayer.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if(StringUtils.isEmpty(fishLifeBean.getThirdLink())) {
                                Log.e("telrolio","videoUrl is empty ");
                                return;
                            }
                            Uri uri = Uri.parse(fishLifeBean.getThirdLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }else {
                    fl_youtube.setVisibility(View.GONE);
                    // Non-YouTube videos play inline through initVideoPlayer.
                    initVideoPlayer(fishLifeBean.getVideoThumb(), fishLifeBean.getPlayUrl());
                }
            }
        } else {
            flVideo.setVisibility(View.GONE);
            nineImageLayout.setVisibility(View.VISIBLE);
            // Cleared before refilling so a refresh does not add the same pictures twice.
            urlList.clear();
            urlList.addAll(fishLifeBean.getPictures());
            nineImageLayout.setAdapter(new NineAdapter(this, urlList,nineImageLayout ));
        }
        // The fish block is shown only when the post names a fish id.
        if (!TextUtils.isEmpty(fishLifeBean.getFishId())) {
            rl_fish_info.setVisibility(View.VISIBLE);
            tv_fish_name.setText(fishLifeBean.getCommonName());
            tv_other_name.setText(fishLifeBean.getFishName());
            MyGlide.showBigImage(this, fishLifeBean.getFishUrl(), img_fish_photo);
        }
    }
    /**
     * Fetches the post; the answer arrives in showLifeDetail or onShowLifeDetailError, and both
     * end any pull-to-refresh.
     */
    private void getPostDetail() {
        mPresenter2.getSocialLifeDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId);
    }

    /**
     * Wires every control. The pager and the radio group follow each other both ways: page 0 is
     * comments and page 1 is likes.
     */
    @Override
    protected void initClick() {
        vp_life_detail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rb_comment.setChecked(position == 0);
                rb_like.setChecked(position != 0);
            }
        });
        // Sends unfollow or follow depending on the author's current focus flag. The button itself
        // changes only once the result comes back, through onChangeEvent or the error rollbacks.
        tv_follow.setOnClickListener(view -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            // customerHeaderBean is set in initLife together with the loaded post, so a null post
            // means neither is ready yet.
            if (mFishLifeBean == null) {
                return;
            }
            if (customerHeaderBean.isIsFocus()) {
                mPresenter.getDiscoverCancelFocus(customerHeaderBean.getCustomerId(), SpUtil.getToken(), SpUtil.getCustomerId());
            } else {
                mPresenter.getDiscoverFocus(customerHeaderBean.getCustomerId(), 1, SpUtil.getToken(), SpUtil.getCustomerId());
            }
        });
        rg_more_info.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            vp_life_detail.setCurrentItem(checkedId == R.id.rb_comment ? 0 : 1, true);
            // Choosing a tab also collapses the app bar so the list below has more room.
            appBarLayout.setExpanded(false);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getPostDetail();
        });
        img_life_more.setOnClickListener(view -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishLifeBean == null) {
                return;
            }
            showOperationDialog();
        });
        headerView.setOnHeaderClick(view -> {
            if (mFishLifeBean == null) {
                return;
            }
            UserInfoActivity.launch(this, mFishLifeBean.getCustomerHeader().getCustomerId());
        });
        tv_activity_name.setOnClickListener(view -> {
            ActivityDetailActivity.launch(this, mFishLifeBean.getActivityId());
        });
        // These four buttons share onClick, which applies the fast-click, login and loaded checks
        // before acting.
        img_collect.setOnClickListener(this::onClick);
        img_share.setOnClickListener(this::onClick);
        tv_comment.setOnClickListener(this::onClick);
        img_like.setOnClickListener(this::onClick);
    }

    /**
     * Guard order matters: rapid repeat taps are dropped first, logged-out users go to login, and
     * nothing happens until the post has loaded.
     */
    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (!isLogin()) {
            LoginActivity.toLogin(this);
            return;
        }
        if(mFishLifeBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_collect:
                // Unfavoriting calls the presenter directly. Favoriting goes through the folder
                // chooser, whose confirm callback updates the local flag and icon itself.
                if (mFishLifeBean.isIsFavorites()) {
                    mPresenter2.getSocialPostUnFavorite(SpUtil.getToken()
                            , SpUtil.getCustomerId()
                            , mFishLifeBean.getItemId(), 4);
                } else {
                    ChooseFavoriteFragment fragment = ChooseFavoriteFragment.newInstance(mFishLifeBean.getItemId(), null, 4);
                    fragment.show(getSupportFragmentManager(), "favoriteBean");
                    fragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            mFishLifeBean.setIsFavorites(true);
                            img_collect.setImageResource(R.drawable.ic_more_favorites_on_orange);
                        }

                        @Override
                        public void onFavoriteError(int errorCode, String message) {
                            CheckPostVisibilityUtil.checkPostVisibility(LifeDetailActivity.this,errorCode);
                        }
                    });
                }
                break;
            case R.id.img_like:
                 // The icon flips before the request is sent. showLikeView or showUnLikeView then
                 // update the count, and the error callbacks set the icon back. isAnim stays true
                 // until one of those four callbacks runs.
                 if (!isAnim) {
                    isAnim = true;
                    img_like.setImageResource(mFishLifeBean.isIsThumb() ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                    if (mFishLifeBean.isIsThumb()) {
                        mPresenter2.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), mFishLifeBean.getItemId(), 4, null);
                    } else {
                        lottieView.playAnimation();
                        mPresenter2.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), mFishLifeBean.getItemId(), 4, null);
                    }
                 }
                break;
            case R.id.img_share:
                 // Checks the post's current visibility on the server first. A missing or
                 // invisible post closes the screen. Visibility 2 moves on to the frozen-account
                 // check, and any other value hides the share button and explains why.
                 CheckPostVisibilityUtil.checkVisibility(mFishLifeBean.getItemId(), 4,  LifeDetailActivity.this,(visible, visibility) -> {
                     if(visible) {
                         if (visibility == 2) {
                             mPresenter2.queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId(), null, null, 0, null);
                         } else {
                             img_share.setVisibility(View.GONE);
                             showToast(getString(R.string.social_feed_cant_share_post_privacy));
                         }
                     }else {
                         finish();
                     }
                 });

                break;
            case R.id.tv_comment:
                 showCommentInputDialog(null);
                break;
        }
    }

    /**
     * Opens the comment input dialog for a top-level comment (null) or for a reply to
     * mCommentBean. The saved draft and mention lists are restored into it.
     */
    public void showCommentInputDialog(CommentBean mCommentBean) {
        commentBean = mCommentBean;
        CommentDialogFragment fragment = CommentDialogFragment.newInstance(mCommentBean, commentDraft, remarkNameList, remarkIdList, originRemarkNameList);
        fragment.show(getSupportFragmentManager(), "comment_dialog");
        fragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(BottomDialog dialog, String content, String remarkIdString, String remarkNameString) {
                if (!isLogin()) {
                    LoginActivity.toLogin(LifeDetailActivity.this);
                    return;
                }
                // The arguments change with the target: a top-level comment sends the post id with
                // type 4 and flag 0, while a reply sends the parent comment id, type 6, flag 1 and
                // the parent author's id in two places.
                mPresenter.putActivityComment(SpUtil.getToken(),
                        SpUtil.getCustomerId(),
                        mCommentBean == null ? mFishLifeBean.getItemId() : mCommentBean.getCommentId(),
                        mCommentBean == null ? null : mCommentBean.getCommentId(),
                        content,
                        mCommentBean == null ? 4 : 6, 0.0,
                        mCommentBean == null ? null : mCommentBean.getCustomerHeader().getCustomerId(),
                        mCommentBean == null ? 0 : 1,
                        remarkIdString, remarkNameString,
                        mCommentBean==null?null:mCommentBean.getCustomerHeader().getCustomerId() );
                // Kept so showActivityComment can close the dialog once the server accepts the
                // comment.
                mDialog = dialog;
                 showLoadingView();
            }

            @Override
            public void onDialogDismiss(String textContent, List<String> mRemarkNameList, List<String> mRemarkIdList, List<String> mRemarkOriginNameList) {
                 // After a successful send the draft is cleared; otherwise the typed text and
                 // mention lists are saved, in the fields for a top-level comment or on the
                 // CommentBean for a reply.
                 if(doComment) {
                     if (mCommentBean == null) {
                         commentDraft = "";
                         remarkIdList.clear();
                         remarkNameList.clear();
                         originRemarkNameList.clear();
                     } else {
                         mCommentBean.setDraft("");
                         mCommentBean.getRemarkIdList().clear();
                         mCommentBean.getRemarkNameList().clear();
                         mCommentBean.getOriginRemarkNameList().clear();
                     }
                     doComment = false;
                 }else {
                     if (mCommentBean == null) {
                         commentDraft = textContent;
                         // The dialog's lists are stored as they are returned and are passed back
                         // in on the next opening.
                         remarkIdList = mRemarkIdList;
                         remarkNameList = mRemarkNameList;
                         originRemarkNameList = mRemarkOriginNameList;
                     } else {
                         mCommentBean.setDraft(textContent);
                         mCommentBean.setRemarkNameList(mRemarkNameList);
                         mCommentBean.setRemarkIdList(mRemarkIdList);
                         mCommentBean.setOriginRemarkNameList(mRemarkOriginNameList);
                     }
                 }
            }
        });
    }

    /**
     * Shows the post menu. Delete goes to the presenter, report opens ReportActivity with type 4,
     * and privacy opens the life or vlog privacy screen with the current visibility and isBetter
     * == 1.
     */
    private void showOperationDialog() {
        PostOperationDialog dialog = PostOperationDialog.newInstance(mFishLifeBean.isIsFavorites()
                , mFishLifeBean.getCustomerHeader().getCustomerId()
                , mFishLifeBean.getCustomerHeader().getFullName()
                , 4, -1, true,mFishLifeBean.getVideoFlag()!=0);

        dialog.show(getSupportFragmentManager(), "post_operation");
        dialog.setOnDialogClickListener(action -> {
            if (action.equals("delete")) {
                mPresenter2.getSocialLifeDelete(SpUtil.getToken(), SpUtil.getCustomerId(), mFishLifeBean.getItemId());
            }else if (action.equals("report")) {
                ReportActivity.launch(this, 4, mFishLifeBean.getItemId(), mFishLifeBean);
            }
            // The privacy result comes back through onActivityResult, which reacts to request code
            // 0x111 with a "visibility" extra.
            if (action.equals("privacy")) {
                if(mFishLifeBean.getVideoFlag()==0){
                    PrivacySettingActivity.launchLife(this,mFishLifeBean.getVisibility(),mFishLifeBean.getIsBetter()==1?true:false);
                }else {
                    PrivacySettingActivity.launchVlog(this,mFishLifeBean.getVisibility(),mFishLifeBean.getIsBetter()==1?true:false);
                }
            }
        });
    }

    /**
     * Marks the author as followed and shows any reward task dialog from the result. The posted
     * FlowUserEvent is also delivered to onChangeEvent here, which sets the follow button to
     * status 2.
     */
    @Override
    public void showDiscoverFocus(PostResultBean postResultBean) {
        customerHeaderBean.setIsFocus(true);
        showToast(getString(R.string.social_universal_following));
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), true));
        SimpleDialog.showMultiDialog(this, postResultBean.getIntegralTaskViews());
    }

    /**
     * Rolls the button back to "not following" when the follow request fails.
     */
    @Override
    public void getFocusError() {
        tv_follow.setStatus(1);
    }

    /**
     * The posted event also reaches onChangeEvent here, which sets the button back to status 1.
     */
    @Override
    public void showDiscoverCancelFocus(boolean data) {
        customerHeaderBean.setIsFocus(false);
        showToast("Unfollow");
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), false));
    }

    /**
     * Rolls the button back to "following" when the unfollow request fails.
     */
    @Override
    public void getCancelFocusError() {
        tv_follow.setStatus(2);
    }

    /**
     * Ends refresh, replaces the post and re-renders. The first load builds the comment and like
     * pages (types 8 and 4 for the same postId); later loads only ask the existing pages to
     * reload.
     */
    @Override
    public void showLifeDetail(FishLifeBean data) {
         refreshLayout.finishRefresh();
        mFishLifeBean = data;
        initLife(data);
        if (mFragmentList.size() == 0) {
            mFragmentList.add(CommentFragment.newInstance(postId, 8));
            mFragmentList.add(LikeFragment.newInstance(postId, 4));
            vp_life_detail.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        } else {
            ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        // Hides the status view once content is available.
        mStatusView.hideView();
    }

    /**
     * Load failures are handed to the visibility handler with their error code.
     */
    @Override
    public void onShowLifeDetailError(int errorCode, String message) {
        refreshLayout.finishRefresh();
         CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);
    }

    /**
     * Like accepted: the count goes up by one, so 1 becomes 2 and the label switches to the plural
     * form. The like page reloads and doOperation makes onPause broadcast the new state.
     */
    @Override
    public void showLikeView(Boolean data) {
        isAnim = false;
        mFishLifeBean.setIsThumb(true);
        mFishLifeBean.setThumbsNum(mFishLifeBean.getThumbsNum() + 1);
        rb_like.setText(String.format(getString(mFishLifeBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishLifeBean.getThumbsNum())));
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        doOperation = true;
    }

    /**
     * Restores the unliked icon set optimistically in onClick and handles the error code.
     */
    @Override
    public void onShowLikeError(int errorCode) {
        isAnim = false;
        img_like.setImageResource(R.drawable.ic_social_like);
         CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);

    }

    /**
     * Unlike accepted: the count goes down by one, so 2 becomes 1 and the label returns to the
     * singular form.
     */
    @Override
    public void showUnLikeView(Boolean data) {
        isAnim = false;
        mFishLifeBean.setIsThumb(false);
        mFishLifeBean.setThumbsNum(mFishLifeBean.getThumbsNum() - 1);
        rb_like.setText(String.format(getString(mFishLifeBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishLifeBean.getThumbsNum())));
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        doOperation = true;
    }

    /**
     * Restores the liked icon after a failed unlike.
     */
    @Override
    public void onShowUnLikeError(int errorCode) {
        isAnim = false;
        img_like.setImageResource(R.drawable.ic_social_like_on);

    }

    @Override
    public void showFavoriteView(Boolean data) {
        mFishLifeBean.setIsFavorites(true);
        showToast(getString(R.string.social_me_favoriteFavorited));
        doOperation = true;
    }

    /**
     * Error code 845 closes the screen; every code is also passed to the visibility handler.
     */
    @Override
    public void onShowFavoriteError(int errorCode) {
         if(errorCode==845){
             finish();
         }
        CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);
    }

    /**
     * Unfavorite accepted: resets the flag and the icon and marks the state for broadcast.
     */
    @Override
    public void showUnFavoriteView(Boolean data) {
        mFishLifeBean.setIsFavorites(false);
        img_collect.setImageResource(R.drawable.ic_more_favorites);
        showToast(getString(R.string.social_me_favoriteUnfavorited));
        doOperation = true;
    }

    @Override
    public void onShowUnFavoriteError(int errorCode) {
        if(errorCode==845){
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);
    }

    /**
     * finish() does not pause the activity at once, so doOperation is set before onPause runs.
     * onPause then posts LikeStatusEvent with isDelete true.
     */
    @Override
    public void showPostDeleteView(Boolean data) {
        isDelete = true;
        finish();
        showToast(getString(R.string.social_universal_successfully));
        doOperation = true;
    }

    @Override
    public void onShowPostDeleteError(int errorCode) {
        if(errorCode==845){
            finish();
        }
    }

    /**
     * Comment accepted: switches to the comment page and reloads it. Only a top-level comment
     * (commentBean null) adds 1 to the count. doComment tells the dialog's dismiss handler to
     * clear the draft.
     */
    @Override
    public void showActivityComment(String data) {
        vp_life_detail.setCurrentItem(0);
        ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
        refreshCommentNum(commentBean == null ? 1 : 0);
        hideLoadingView();
        mDialog.dismiss();
        doOperation = true;
        doComment = true;
    }

    /**
     * A failed comment keeps the dialog's draft, because doComment stays false.
     */
    @Override
    public void putCommentError(int errorCode, String message) {
        hideLoadingView();
        doComment = false;
         CheckPostVisibilityUtil.checkPostVisibility(this,errorCode);
    }

    /**
     * Adds delta to the comment count and redraws the label; a delta of 0 changes nothing.
     */
    public void refreshCommentNum(int delta) {
        if (delta == 0) {
            return;
        }
        mFishLifeBean.setCommentNum(mFishLifeBean.getCommentNum() + delta);
        rb_comment.setText(String.format(getString(mFishLifeBean.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(mFishLifeBean.getCommentNum())));
    }

    /**
     * Applies a new visibility from the privacy screen. The extra defaults to 2, and nothing is
     * sent if the post is not loaded or the value is unchanged. On success the bean, the badge and
     * the share button are updated and the post reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x111) {
            final int visibility = data.getIntExtra("visibility", 2);

            if (mFishLifeBean==null || mFishLifeBean.getVisibility()==visibility) {
                return;
            }

            RxJavaHelper.createApi(SocialService.class).updateVisibility(SpUtil.getToken(), SpUtil.getCustomerId(), mFishLifeBean.getItemId(), 4, visibility)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(LifeDetailActivity.this))
                    .subscribe(new BaseSingleObserver<Object>() {
                        @Override
                        public void onResponse(Object baseListBean) {
                            mFishLifeBean.setVisibility(visibility);
                            refreshLayout.autoRefresh();
                            setPostVisibility(visibility);
                        }
                        @Override
                        public void onFail(int errorCode, String message) {
                            showToast(message);
                        }
                    });

        }
    }
    /**
     * Visibility 1 shows the followers badge and 3 shows the only-me badge. Any other value hides
     * the badge, and only 2 shows the share button.
     */
    private void setPostVisibility(int visibility) {
        img_share.setVisibility(visibility == 2 ? View.VISIBLE : View.GONE);
        switch (visibility) {
            case 1:
                llPrivacy.setVisibility(View.VISIBLE);
                ivPraStatus.setImageResource(R.drawable.ic_pra_follow_12);
                tvPraStatus.setText(R.string.social_privacy_visible_followers);
                break;
            case 3:
                llPrivacy.setVisibility(View.VISIBLE);
                ivPraStatus.setImageResource(R.drawable.ic_pra_lock_12);
                tvPraStatus.setText(R.string.social_privacy_visible_only_me);
                break;
            default:
                llPrivacy.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Subscribes to Object, so every posted event arrives here; only FlowUserEvent for this post's
     * author is acted on, whether it came from this screen or elsewhere.
     */
    @Subscribe
    public void onChangeEvent(Object event) {
        if (event instanceof FlowUserEvent) {
            FlowUserEvent message = (FlowUserEvent) event;
            if (customerHeaderBean==null || !message.getCustomId().equals(customerHeaderBean.getCustomerId())) {
                return;
            }
            if (message.isFollowing()) {
                tv_follow.setStatus(2);
            } else {
                tv_follow.setStatus(1);
            }
            customerHeaderBean.setIsFocus(message.isFollowing());
        }
    }

    /**
     * Resumes the inline player that onPause paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();

    }

    /**
     * Pauses playback and releases the player when its play state is 1. If anything changed, it
     * then broadcasts the post's like, comment, favorite and delete state so other screens can
     * update. doOperation is only set by callbacks that run after the post has loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
        if(doOperation)EventBus.getDefault().post(new LikeStatusEvent(mFishLifeBean.isIsThumb(), mFishLifeBean.getThumbsNum(), mFishLifeBean.getCommentNum(), postId,mFishLifeBean.isIsFavorites(),isDelete,4));
    }

    /**
     * Back goes to the video view first; the activity handles it only when the player returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Frees the player and ends the EventBus subscription made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Stores the duration from the play key response.
     */
    @Override
    public void showVideoPlayKey(PlayKeyBean playKeyBean) {
        videoDuration = playKeyBean.getVideoDuration();
    }

    @Override
    public void getShareResultError() {

    }

    /**
     * A share reported to the server then triggers the reward check in shareToOtherApps.
     */
    @Override
    public void showShareResult(Boolean data) {
        shareToOtherApps();
    }

    /**
     * Sets up inline playback with a looping, center-cropped player. It sizes the frame from the
     * thumbnail, starts the video through the caching proxy, and opens the full player on tap.
     */
    private void initVideoPlayer(String videoPic,String videoPath){
        VideoController controller = new VideoController(this);
        controller.addDefaultControlComponent(mVideoView, false);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        mVideoView.setLooping(true);
        mVideoView.setVideoController(controller);
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });

        if(StringUtils.isNotEmpty(videoPic)){
            MyGlide.showBigImage(this,videoPic,controller.getThumb());
            // The ratio scales the frame height from its width. For example, a width of 900 with a
            // ratio of 1.25 gives 1125; a ratio of exactly 1 gives a square frame.
            float videoImgPercent = AppUtil.getVideoImgPercent(videoPic);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            if(videoImgPercent != 1){
                layoutParams.width = AppUtil.getLength(this,videoPic, 1,  32);
                layoutParams.height = (int) (layoutParams.width * videoImgPercent);
            }else {
                layoutParams.width = AppUtil.getLength(this,videoPic, 1,  32);
                layoutParams.height = layoutParams.width;
            }
        }
        if(StringUtils.isNotEmpty(videoPath)){
            // Plays through the proxy URL so the video is cached locally as it streams.
            String url = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoPath);
            mVideoView.setUrl(url); // 设置视频播放地址
            mVideoView.start();// 开始播放
        }
        mViewPlayer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if(StringUtils.isEmpty(videoPath)) {
                    Log.e("telrolio","videoUrl is empty ");
                    return;
                }
                // Hands the same player view to the full-screen activity along with the thumbnail
                // and path.
                VideoPlayActivity1.launch(LifeDetailActivity.this,videoPic,videoPath,mVideoView);

            }
        });
    }


    /**
     * Reports the share to the points service and shows the returned task dialog; failures are
     * ignored.
     */
    private void shareToOtherApps() {
        RxJavaHelper.createApi(IntegralService.class).sharePosts(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<IntegralTaskViewsBean>>() {
                    @Override
                    public void onResponse(List<IntegralTaskViewsBean> integralTaskViewsBeanList) {
                        SimpleDialog.showMultiDialog(LifeDetailActivity.this,integralTaskViewsBeanList);
                    }
                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });
    }

}
