/*
 * Shows one blog post's detail screen. It renders the post from the intent's bean right away, then
 * fetches a fresh copy by postId; each load runs initBlog and sets up or refreshes the comment and
 * like tabs. Follow, like, favorite, comment, share, privacy, delete and report actions go through
 * the two presenters or direct service calls. Their callbacks update mFishBlogBean and the
 * matching views. EventBus is registered in initData and unregistered in onDestroy, and it carries
 * follow changes and, from onPause, the post's final like, favorite, comment and delete state.
 * initToolBar and initClick use views looked up in initView, so initView must run before them.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.FlowLayout;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.PresetInPostAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.PostOperationDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FavoriteChangeEvent;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.explore.bait.BaitDetailActivity;
import com.dranerio.telrolio.module.explore.experience.MJavascriptInterface;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.explore.rig.RigDetailActivity;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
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
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.StatusView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 鱼博文详情页
 */
public class ExperienceDetailActivity extends BaseActivity implements ISocialContract.getShareResultView, ISocialContract.SocialqueryFrozenView, IDiscoverContract.DiscoverActivityCommentView, IDiscoverContract.DiscoverFocusView, IDiscoverContract.DiscoverCancelFocusView, ISocialContract.SocialBlogDetailView, ISocialContract.SocialLikeView,
        ISocialContract.SocialUnLikeView, ISocialContract.SocialFavoriteView, ISocialContract.SocialUnFavoriteView, ISocialContract.SocialPostDeleteView, View.OnClickListener {

    //动画是否在执行
    private boolean isAnim = false;
    //博客作者信息
    private FishBlogBean.CustomerHeaderBean customerHeaderBean;
    //是否删除
    private boolean isDelete = false;
    //是否进行操作
    private boolean doOperation = false;
    //状态视图
    private StatusView mStatusView;
    private CoordinatorLayout coordinator;
    private AppBarLayout mAppBarLayout;
    private WebView webView;
    //刷新
    private SmartRefreshLayout mRefreshLayout;
    private ScaleImageView img_blog_cover;
    private ImageView img_blog_more;
    private TextView tv_blog_title;
    private TextView tv_blog_type;
    private TextView tv_blog_views;
    private CustomHeaderView headerView;
    private FollowView tv_follow;
    private RadioGroup rg_more_info;
    private RadioButton rb_comment;
    private RadioButton rb_like;
    private ViewPager vp_blog_detail;
    private ImageView img_collect;
    private ImageView img_share;
    private TextView tv_comment;
    private ImageView img_like;
    private RecyclerView rv_preset;
    /**
     * Layout params of the refresh layout, fetched once in initView and mutated in place by the
     * app bar offset listener, which then reapplies them.
     */
    private RelativeLayout.LayoutParams lp;

    private FollowView tv_follow_top;
    private RelativeLayout rl_title;
    private RelativeLayout rl_title_top;
    private ImageView img_blog_back;
    private ImageView img_blog_back_top;
    private LottieAnimationView lottieView;
    private RelativeLayout rl_fish_info;
    private TextView tv_info_nickName;
    private LinearLayout llPrivacy;
    private ImageView ivPraStatus;
    private TextView tvPraStatus;

    //Presenter
    private IDiscoverContract.Presenter mPresenter;
    /**
     * Social presenter for the detail load, like, favorite, delete, frozen-account query and share
     * reporting; mPresenter covers comments and following.
     */
    private ISocialContract.Presenter mPresenter2;

    //博客标签
    private FlowLayout fl_topic;

    //博客详情
    private FishBlogBean mFishBlogBean;
    //贴子Id
    private String postId;

    /**
     * Empty until the first successful detail load; then index 0 is the CommentFragment and index
     * 1 the LikeFragment, and later code casts by those indexes.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Comment being replied to in the most recently opened comment dialog, or null for a comment
     * on the post itself; showActivityComment reads it to decide whether the count grows.
     */
    private CommentBean commentBean;
    /**
     * Dialog captured when a comment is sent, so the success callback can dismiss it.
     */
    private BottomDialog mDialog;

    //评论草稿
    private String commentDraft = "";
    //已提及用户
    private List<String> remarkIdList = new ArrayList<>();
    /**
     * The draft, mention lists and commentDraft belong to top-level comments; a reply's draft is
     * stored on its CommentBean instead.
     */
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> originRemarkNameList = new ArrayList<>();
    //是否评论
    private boolean doComment = false;
    /**
     * Whether the app bar starts expanded; initData defaults it to true when the extra is missing.
     */
    private boolean expand;
    private boolean mIsRedirect;
    private PresetInPostAdapter presetInPostAdapter;


    /**
     * Opens the screen by post id only, with the app bar expanded.
     */
    public static void launch(Context context, String postId) {
        launch(context, postId, true);
    }

    /**
     * Opens the screen with a bean already in hand, so content appears before the network reload;
     * initData takes the post id from the bean.
     */
    public static void launch(Context context, FishBlogBean blog) {
        launch(context, blog, true, null);
    }

    public static void launch(Context context, String mPostId, boolean expand) {
        launch(context, null, expand, mPostId);
    }

    public static void launch(Context context, FishBlogBean blog, boolean expand) {
        launch(context, blog, expand, null);
    }

    /**
     * Single launcher behind every overload: it writes all three extras, and either blog or postId
     * may be null.
     */
    public static void launch(Context context, FishBlogBean blog, boolean expand, String postId) {
        Intent intent = new Intent(context, ExperienceDetailActivity.class);
        intent.putExtra("blog", blog);
        intent.putExtra("expand", expand);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar(boolean typeBlack) {
        // Passes false whatever the caller asked for, and makes the status bar translucent so the
        // header draws under it; initView pads both title bars by the status bar height to
        // compensate.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // A non-null bean overrides this id a few lines below, so the bean's item id wins when
        // both extras are set.
        postId = getIntent().getStringExtra("postId");
        expand = getIntent().getBooleanExtra("expand", true);
        mFishBlogBean = (FishBlogBean) getIntent().getSerializableExtra("blog");

        mPresenter = new DiscoverPresenter(this);
        mPresenter2 = new SocialPresenter(this);

        if (mFishBlogBean != null) {
            //获取PostId
            postId = mFishBlogBean.getItemId();
        }
    }

    @Override
    protected void initToolBar() {
        // Both back buttons close the screen; they read fields looked up in initView, so this must
        // run after it.
        img_blog_back.setOnClickListener(view -> {
            finish();
        });
        img_blog_back_top.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusView = findViewById(R.id.status_view);
        coordinator = findViewById(R.id.coordinator);
        //顶部
        headerView = findViewById(R.id.headerView);
        rl_fish_info = findViewById(R.id.rl_fish_info);
        rv_preset = findViewById(R.id.rv_preset);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mAppBarLayout = findViewById(R.id.appBarLayout);
        webView = findViewById(R.id.web_blog_detail);
        img_blog_cover = findViewById(R.id.img_blog_cover);
        img_blog_more = findViewById(R.id.img_blog_more);
        tv_blog_title = findViewById(R.id.tv_blog_title);
        tv_blog_type = findViewById(R.id.tv_blog_type);
        fl_topic = findViewById(R.id.fl_topic);
        img_collect = findViewById(R.id.img_collect);
        llPrivacy = findViewById(R.id.ll_privacy);
        ivPraStatus = findViewById(R.id.iv_pra_status);
        tvPraStatus = findViewById(R.id.tv_pra_status);
        lottieView = findViewById(R.id.lottieView);

        tv_blog_views = findViewById(R.id.tv_blog_views);
        rg_more_info = findViewById(R.id.rg_more_info);
        rb_comment = findViewById(R.id.rb_comment);
        rb_like = findViewById(R.id.rb_like);
        vp_blog_detail = findViewById(R.id.vp_blog_detail);
        img_share = findViewById(R.id.img_share);
        tv_comment = findViewById(R.id.tv_comment);
        img_like = findViewById(R.id.img_like);
        rv_preset = findViewById(R.id.rv_preset);
        // Preset tags are laid out three per row.
        rv_preset.setLayoutManager(new GridLayoutManager(this, 3));

        // Text zoom is a percentage, so 240 draws text at 2.4 times its default size.
        webView.getSettings().setTextZoom(240);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // JavaScript is required for the image-click script that setWebImageClick injects after
        // each page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        tv_follow = findViewById(R.id.tv_follow);
        tv_follow_top = findViewById(R.id.tv_follow_top);
        rl_title = findViewById(R.id.rl_title);
        rl_title_top = findViewById(R.id.rl_title_top);
        img_blog_back = findViewById(R.id.img_blog_back);
        img_blog_back_top = findViewById(R.id.img_blog_back_top);

        // The status bar is translucent, so both title bars are pushed down by its height to keep
        // their buttons below it.
        rl_title.setPadding(0, LengthUtil.getStatusBarHeight(this), 0, 0);
        rl_title_top.setPadding(0, LengthUtil.getStatusBarHeight(this), 0, 0);
        lp = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        // Applies the launch-time expand choice before any content is shown.
        mAppBarLayout.setExpanded(expand);
        // Renders the bean passed by the caller immediately, and getBlogDetail then replaces it
        // with server data; initBlog runs a second time when that arrives.
        if (mFishBlogBean != null) {
            initBlog(mFishBlogBean);
        }
        getBlogDetail();

    }

    @Override
    protected void initClick() {

        //跳转至鱼详情
        rl_fish_info.setOnClickListener(v -> {
            // Before the first load there is no fish tag to open; initBlog also hides this row
            // unless the tag has an id.
            if (mFishBlogBean == null) {
                return;
            }
            FishDetailActivity.launch(this, mFishBlogBean.getFishTag().getId());
        });

        //ViewPager滑动
        vp_blog_detail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes: page 0 checks the comment
                // button, and any other page checks the like button.
                rb_comment.setChecked(position == 0);
                rb_like.setChecked(position != 0);
            }
        });

        //关注
        tv_follow.setOnClickListener((View v) -> doFollow());
        tv_follow_top.setOnClickListener((View v) -> doFollow());
        //切换viewpager
        rg_more_info.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // Selecting a tab pages to it and collapses the app bar so the list below has room.
            vp_blog_detail.setCurrentItem(checkedId == R.id.rb_comment ? 0 : 1, true);
            mAppBarLayout.setExpanded(false);
        });
        //刷新
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // Pull-to-refresh reloads the whole post; showSocialBlogDetail or
            // getSocialBlogDetailError ends the refresh animation.
            getBlogDetail();
        });
        //弹出编辑弹窗
        img_blog_more.setOnClickListener(v -> {
            // Login is checked before the loaded-post check, so a guest is sent to login even
            // before data arrives.
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishBlogBean == null) {
                return;
            }
            showOperationDialog();
        });
        //监听顶部下拉状态
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int i) -> {
            //解决收缩布局与其在Coordinatorlayout中的相对位置的变化
            rl_title_top.setAlpha(Math.abs(i) / 300f <= 1 ? Math.abs(i) / 300f : 1);
            // The offset i is zero or negative. The top title fades in over the first 300 px: i =
            // -150 gives alpha 0.5, and anything past 300 gives 1. Past 300 the refresh layout's
            // top margin follows the overflow up to the title height; with a 200 px title, i =
            // -400 gives a margin of 100 and i = -600 caps it at 200.
            if (Math.abs(i) <= 300)
                lp.topMargin = 0;
            else {
                lp.topMargin = (Math.abs(i) > 300 && Math.abs(i) < rl_title.getHeight() + 300) ? Math.abs(i) - 300 :
                        rl_title.getHeight();
            }
            // The params object was mutated in place, so it has to be set again for the new margin
            // to take effect.
            mRefreshLayout.setLayoutParams(lp);
        });

        //跳转至用户详情
        headerView.setOnHeaderClick(view -> {
            // A loaded post implies initBlog has set customerHeaderBean, so this check also guards
            // the header access below.
            if (mFishBlogBean == null) {
                return;
            }
            UserInfoActivity.launch(this, customerHeaderBean.getCustomerId());
        });
        //分享
        img_share.setOnClickListener(this);
        //收藏
        img_collect.setOnClickListener(this);
        //评论
        tv_comment.setOnClickListener(this);
        //点赞
        img_like.setOnClickListener(this);

    }


    //评论
    public void showCommentInputDialog(CommentBean bean) {
        // Remembered so showActivityComment can tell a reply from a top-level comment.
        this.commentBean = bean;
        // Hands the dialog the activity's stored draft and mention lists to restore the unfinished
        // text.
        CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(bean, commentDraft, remarkNameList, remarkIdList, originRemarkNameList);
        dialogFragment.show(getSupportFragmentManager(), "comment_dialog");
        dialogFragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(BottomDialog dialog, String content, String remarkNameList, String originRemarkNameList) {
                // Login is checked at send time rather than when the dialog opens, so a guest can
                // type but not submit.
                if (!isLogin()) {
                    LoginActivity.toLogin(ExperienceDetailActivity.this);
                    return;
                }
                // A top-level comment targets the post's item id with type 3 and flag 0. A reply
                // targets the comment id with type 6 and flag 1, and also passes the replied
                // user's customer id. The result arrives in showActivityComment or
                // putCommentError.
                mPresenter.putActivityComment(SpUtil.getToken(), SpUtil.getCustomerId(),
                        bean == null ? mFishBlogBean.getItemId() : bean.getCommentId(),
                        bean == null ? null : bean.getCommentId(),
                        content, bean == null ? 3 : 6, 0.0, bean == null ? null : bean.getCustomerHeader().getCustomerId(),
                        bean == null ? 0 : 1, remarkNameList, originRemarkNameList,
                        bean == null ? null : bean.getCustomerHeader().getCustomerId());
                // Kept for showActivityComment, which dismisses it once the server accepts the
                // comment.
                mDialog = dialog;
                // The loading view is hidden in both the success and the error callback.
                showLoadingView();
            }

            @Override
            public void onDialogDismiss(String commentDraft, List<String> remarkNameList, List<String> remarkIdList, List<String> originRemarkNameList) {
                //是否已评论
                if (doComment) {
                    // doComment is set by showActivityComment, so a dismissal after a successful
                    // send wipes the draft for whichever target it belonged to.
                    if (bean == null) {
                        ExperienceDetailActivity.this.commentDraft = "";
                        ExperienceDetailActivity.this.remarkIdList.clear();
                        ExperienceDetailActivity.this.remarkNameList.clear();
                        ExperienceDetailActivity.this.originRemarkNameList.clear();
                    } else {
                        bean.setDraft("");
                        bean.getRemarkIdList().clear();
                        bean.getRemarkNameList().clear();
                        bean.getOriginRemarkNameList().clear();
                    }
                    // Reset so the next dialog starts in draft-saving mode.
                    doComment = false;
                } else {
                    //填充草稿
                    if (bean == null) {
                        // Without a successful send, the typed text and mentions are kept so
                        // reopening the dialog restores them; the activity takes the dialog's list
                        // objects rather than copying into its own.
                        ExperienceDetailActivity.this.commentDraft = commentDraft;
                        ExperienceDetailActivity.this.remarkIdList = remarkIdList;
                        ExperienceDetailActivity.this.remarkNameList = remarkNameList;
                        ExperienceDetailActivity.this.originRemarkNameList = originRemarkNameList;
                    } else {
                        bean.setDraft(commentDraft);
                        bean.setRemarkNameList(remarkNameList);
                        bean.setRemarkIdList(remarkIdList);
                        bean.setOriginRemarkNameList(originRemarkNameList);
                    }
                }

            }
        });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Every button here ignores rapid repeat taps, does nothing before the post is loaded, and
        // sends guests to login.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (mFishBlogBean == null) {
            return;
        }
        if (!isLogin()) {
            LoginActivity.toLogin(this);
            return;
        }
        switch (v.getId()) {
            //收藏
            case R.id.img_collect:
                //已收藏
                if (mFishBlogBean.isIsFavorites()) {
                    mPresenter2.getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(),
                            mFishBlogBean.getItemId(), 3);
                } else {
                    //选择专辑
                    ChooseFavoriteFragment fragment = ChooseFavoriteFragment.newInstance(mFishBlogBean.getItemId(), null, 3);
                    fragment.show(getSupportFragmentManager(), "favoriteBean");
                    fragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            EventBus.getDefault().post(new FavoriteChangeEvent(true));
                            mFishBlogBean.setIsFavorites(true);
                            img_collect.setImageResource(R.drawable.ic_more_favorites_on_orange);
                        }

                        @Override
                        public void onFavoriteError(int cdFlag, String tip) {
                            // Album save failures go through the shared post-visibility handler
                            // with the server's flag.
                            CheckPostVisibilityUtil.checkPostVisibility(ExperienceDetailActivity.this, cdFlag);

                        }
                    });
                }
                break;
            //点赞
            case R.id.img_like:
                // isAnim blocks a second request until a like or unlike callback clears it. The
                // icon flips at once, and the error callbacks flip it back.
                if (!isAnim) {
                    isAnim = true;
                    img_like.setImageResource(mFishBlogBean.isIsThumb() ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                    if (mFishBlogBean.isIsThumb()) {
                        mPresenter2.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(),
                                mFishBlogBean.getItemId(), 3, null);
                    } else {
                        // The Lottie animation plays only when liking, not when unliking.
                        lottieView.playAnimation();
                        mPresenter2.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(),
                                mFishBlogBean.getItemId(), 3, null);
                    }
                }
                break;
            //分享
            case R.id.img_share:
                // Checks the post's current visibility before sharing. A failed check closes the
                // screen. Visibility 2 goes on to the frozen-account query, whose result opens the
                // share dialog. Any other visibility hides the share button and explains why.
                CheckPostVisibilityUtil.checkVisibility(mFishBlogBean.getItemId(), 3, this, (bool, visibility) -> {
                    if (bool) {
                        if (visibility == 2) {
                            mPresenter2.queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId(), null, null, 0, null);
                        } else {
                            img_share.setVisibility(View.GONE);
                            showToast(getString(R.string.social_feed_cant_share_post_privacy));
                        }
                    } else {
                        finish();
                    }
                });
                break;
            //评论
            case R.id.tv_comment:
                showCommentInputDialog(null);
                break;
        }
    }


    private void showOperationDialog() {
        // The dialog receives the favorite state, the author's id and name, and the content type;
        // each option comes back as a string key handled below.
        PostOperationDialog postOperationDialog = PostOperationDialog.newInstance(mFishBlogBean.isIsFavorites(), mFishBlogBean.getCustomerHeader().getCustomerId(), mFishBlogBean.getCustomerHeader().getFullName(), 3, -1, true);
        postOperationDialog.show(getSupportFragmentManager(), "post_operation");
        postOperationDialog.setOnDialogClickListener(select -> {

            // Privacy is a separate if from the delete/report chain, but the keys differ, so only
            // one branch runs per selection; the new setting returns through onActivityResult.
            if (select.equals("privacy")) {
                PrivacySettingActivity.launchBlog(this, mFishBlogBean.getVisibility(), mFishBlogBean.getIsBetter() == 1);
            }
            if (select.equals("delete")) {
                //删除博客
                mPresenter2.getSocialBlogDelete(SpUtil.getToken(), SpUtil.getCustomerId(), mFishBlogBean.getItemId());
            } else if (select.equals("report")) {
                //举报
                ReportActivity.launch(this, 3, mFishBlogBean.getItemId(), mFishBlogBean);
            }
        });
    }

    //获取博客详情
    private void getBlogDetail() {

        // Always fetches by postId, which initData set from the intent or the bean, so refreshes
        // keep reloading the same post.
        mPresenter2.getSocialBlogDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId);
    }


    //博客标签
    private void showFlowLayout(List<TopicBean> topics) {
        // An empty list returns before anything is touched, so earlier chips and their visibility
        // stay as they were; the list is expected to be non-null.
        if (topics.size() == 0) {
            return;
        }
        // Cleared first so a refresh does not append a second set of chips.
        fl_topic.removeAllViews();
        fl_topic.setVisibility(View.VISIBLE);
        for (TopicBean topic : topics) {
            TextView text = new TextView(this);
            text.setTextColor(AppUtil.getColor(this, R.color.blue));
            text.setText("#" + topic.getName() + "#");
            // Each chip captures its own topic, so tapping opens that topic's detail page.
            text.setOnClickListener(v -> TopicDetailActivity.launch(this, topic));
            fl_topic.addView(text);
        }

    }

    private void doFollow() {
        if (!isLogin()) {
            LoginActivity.toLogin(this);
            return;
        }
        if (mFishBlogBean == null) {
            return;
        }

        // Status 0 marks the request as pending on both follow buttons. The success path resolves
        // it through the FlowUserEvent this activity also receives, and the error callbacks
        // restore the previous status.
        tv_follow.setStatus(0);
        tv_follow_top.setStatus(0);
        // The current follow state picks the request: following sends unfollow, and not following
        // sends follow.
        if (customerHeaderBean.isIsFocus()) {
            mPresenter.getDiscoverCancelFocus(customerHeaderBean.getCustomerId(), SpUtil.getToken(), SpUtil.getCustomerId());
        } else {
            mPresenter.getDiscoverFocus(customerHeaderBean.getCustomerId(), 1, SpUtil.getToken(), SpUtil.getCustomerId());
        }
    }


    //博客内容
    private String getBlogContent(FishBlogBean blog) {
        // Posts with contentNew are treated as HTML whose bare URLs get turned into links. Older
        // posts build HTML from their contents list instead.
        if (blog.getContentNew() != null) {
            String url;
            String string = blog.getContentNew();
            Matcher matcher = Patterns.WEB_URL.matcher(string);

            List<String> list = new ArrayList<>();

            //已匹配的链接从副本中移除后重新匹配
            String remaining = string;
            // Each found URL is recorded once, except those on the image host, and then stripped
            // from a working copy so the matcher can restart on it. For example, in "see a.com or
            // a.com" the first match is removed everywhere, the copy becomes "see  or ", no match
            // remains, and the list is [a.com]. Removing every occurrence each time guarantees the
            // loop ends.
            while (matcher.find()) {
                url = matcher.group();
                if (!list.contains(url)) {
                    if (!url.contains("cdn.photos.example")) {
                        list.add(url);
                    }

                }
                remaining = remaining.replace(url, "");
                matcher = Patterns.WEB_URL.matcher(remaining);
            }

            Log.e("222", list.toString());
            for (String ll : list) {
                if (!ll.contains("cdn.photos.example")) {
                    String replace = string.replace(ll, "<a target='_blank' href='http://" + ll + "'>" + ll + "</a>");
                    string = replace;
                }

            }
            Log.e("222", string);
            // Prepends styles that fix body size and font, stretch images to full width with auto
            // height, indent lists and wrap long words.
            return "</Div><head><style>body{font-size:16px}</style><style>img{ width:100% !important;margin-top:0.4em; height:auto; margin-bottom:0.4em}</style><style>ul{ padding-left: 1em;margin-top:0em}</style><style>ol{ padding-left: 1.2em;margin-top:0em}</style><style>*{ word-wrap:break-word;font-family:Arial;}</style></head>" + string;
        }
        StringBuilder builder = new StringBuilder();
        List<FishBlogBean.ContentsBean> contents = blog.getContents();
        // Fallback layout: each content item becomes a grey paragraph followed by full-width
        // images for its pictures. For example, one item with text "A" and pictures p1 and p2
        // yields one paragraph and then two img tags in that order.
        for (int i = 0; i < contents.size(); i++) {
            builder.append("<p style='color:#555555;'> ");
            builder.append(contents.get(i).getText());
            builder.append("</p>");
            for (int j = 0; j < contents.get(i).getPics().size(); j++) {
                builder.append("<img style='max-width:100%;min-width:100%;' src='");
                builder.append(contents.get(i).getPics().get(j));
                builder.append("'/>");
            }
        }
        return builder.toString();
    }


    //初始化界面
    private void initBlog(FishBlogBean blog) {
        // Called with mFishBlogBean itself, either from initView or after showSocialBlogDetail
        // assigns it. That is why several lines read the field instead of the parameter, and why
        // both must be the same object.
        setPostVisibility(blog.getVisibility());
        customerHeaderBean = mFishBlogBean.getCustomerHeader();
        img_collect.setImageResource(mFishBlogBean.isIsFavorites() ? R.drawable.ic_more_favorites_on_orange : R.drawable.ic_more_favorites);
        headerView.initCustomHeaderView(customerHeaderBean, mFishBlogBean.getCreateDate(), true);

        // Status 2 is shown when the viewer already follows the author and 1 when not; the same
        // codes are restored on failures and by follow events.
        if (customerHeaderBean.isIsFocus()) {
            tv_follow.setStatus(2);
            tv_follow_top.setStatus(2);
        } else {
            tv_follow.setStatus(1);
            tv_follow_top.setStatus(1);
        }
        // Both follow buttons are hidden on the viewer's own post.
        tv_follow.setVisibility(SpUtil.getCustomerId().equals(customerHeaderBean.getCustomerId()) ? View.GONE : View.VISIBLE);
        tv_follow_top.setVisibility(SpUtil.getCustomerId().equals(customerHeaderBean.getCustomerId()) ? View.GONE : View.VISIBLE);
        img_blog_cover.setPercent((float) 0.56);
        MyGlide.showBigImage(this, blog.getCoverPic(), img_blog_cover);


        tv_blog_title.setText(blog.getTitle());
        tv_blog_type.setText(blog.getFeatureName());
        tv_blog_views.setText("" + blog.getViewsNum());
        // The plural string is used only above 1, so 0 and 1 both take the singular; for example
        // 12 comments uses the plural and 1 comment the singular.
        rb_comment.setText(String.format(getString(blog.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(blog.getCommentNum())));
        rb_like.setText(String.format(getString(blog.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(blog.getThumbsNum())));

        img_like.setImageResource(blog.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
        // The HTML is built twice: once for display and once to pull image URLs for the JavaScript
        // bridge. The bridge name must match the name setWebImageClick is given on page load.
        webView.loadDataWithBaseURL(null, getBlogContent(blog), "text/html", "utf-8", null);
        webView.addJavascriptInterface(new MJavascriptInterface(this, AppUtil.returnImageUrlsFromHtml(getBlogContent(blog)), webView), "jsCallJavaObj");
        // A new client is installed on every initBlog call, so each reload replaces the previous
        // handlers.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The click script has to run after the page finishes loading, because it binds to
                // the img elements present at that time.
                setWebImageClick(webView, "jsCallJavaObj");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.contains("http://https//")) {
                    url = url.replace("http://https//", "http://");
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            }
        });
        // The fish row shows only when the post has a fish tag with an id, which matches the null
        // check in its click handler.
        rl_fish_info.setVisibility(blog.getFishTag() != null && blog.getFishTag().getId() != null ? View.VISIBLE : View.GONE);
        // The adapter is rebuilt from the post's tags on each load. Its click reports a type key
        // and an id: rig, bait and method open their detail screens, and any other key does
        // nothing.
        presetInPostAdapter = new PresetInPostAdapter(ExperienceDetailActivity.this, mFishBlogBean.getTags(), null);
        rv_preset.setAdapter(presetInPostAdapter);
        presetInPostAdapter.setOnItemClickListener((String response, String id) -> {
            if ("rig".equals(response)) {
                startActivity(new Intent(this, RigDetailActivity.class)
                        .putExtra("rigId", id));
            } else if ("bait".equals(response)) {
                startActivity(new Intent(this, BaitDetailActivity.class)
                        .putExtra("baitId", id));
            } else if ("method".equals(response)) {
                startActivity(new Intent(this, TechniqueDetailActivity.class)
                        .putExtra("methodId", id));
            }
        });
        //设置分享显示状态
        img_share.setVisibility(mFishBlogBean.getVisibility() == 2 ? View.VISIBLE : View.GONE);


        //博客标签
        showFlowLayout(mFishBlogBean.getTopicList());
    }

    /**
     * The share button appears only for visibility 2. Values 1 and 3 show the privacy badge with
     * their own icon and text, and any other value hides the badge.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful privacy result is handled; a missing extra counts as 2.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PrivacySettingActivity.PRIVACY_REQUEST_CODE) {
                int visibility = data.getIntExtra("visibility", 2);
                // The service is called only when the chosen visibility differs from the current
                // one, so reselecting the same setting costs no request.
                if (mFishBlogBean != null && mFishBlogBean.getVisibility() != visibility) {
                    RxJavaHelper.createApi(SocialService.class)
                            .updateVisibility(SpUtil.getToken(), SpUtil.getCustomerId(),
                                    mFishBlogBean.getItemId(), 3, visibility)
                            .compose(Transformer.singleOnMainThread())
                            .as(Transformer.bindLifecycle(this))
                            .subscribe(new BaseSingleObserver<Object>() {
                                @Override
                                public void onResponse(Object o) {
                                    // The local state changes only after the server accepts the
                                    // change, and autoRefresh fires the refresh listener to reload
                                    // the post.
                                    mFishBlogBean.setVisibility(visibility);
                                    mRefreshLayout.autoRefresh();
                                    setPostVisibility(visibility);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    showToast(msg);
                                }
                            });
                }
            }
        }
    }

    /**
     * Numbers every img in document order and makes a tap call openImage on the window object with
     * that name, passing the tapped image's index.
     */
    public void setWebImageClick(WebView webView, String name) {
        //1.遍历所有的图片
        String jsCode = "javascript:(function(){" + "var imgs=document.getElementsByTagName(\"img\");" + "for(var i=0;i<imgs.length;i++){" + "imgs[i].pos = i;" + "imgs[i].onclick=function(){" + "window." + name + ".openImage(this.pos);" + "}" + "}" + "})()";
        webView.loadUrl(jsCode);
    }

    @Override
    public void showSocialBlogDetail(FishBlogBean blog) {
        // Ends the pull-to-refresh animation, which both the first load and later refreshes start.
        mRefreshLayout.finishRefresh();
        mFishBlogBean = blog;
        // The field is replaced before initBlog runs, because initBlog reads mFishBlogBean.
        initBlog(mFishBlogBean);
        //Viewpager
        if (mFragmentList.size() == 0) {
            mFragmentList.add(CommentFragment.newInstance(postId, 7));
            mFragmentList.add(LikeFragment.newInstance(postId, 3));
            vp_blog_detail.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        } else {

            ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        mStatusView.hideView();
    }

    @Override
    public void getSocialBlogDetailError(int cdFlag) {
        mRefreshLayout.finishRefresh();
        CheckPostVisibilityUtil.checkPostVisibility(this, cdFlag);

    }

    @Override
    public void showDiscoverFocus(PostResultBean postResultBean) {
        // Posting FlowUserEvent also reaches this activity's own onChangeEvent, which moves the
        // pending follow buttons to status 2; the server's task results are then shown in a
        // dialog.
        customerHeaderBean.setIsFocus(true);
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), true));
        SimpleDialog.showMultiDialog(this, postResultBean.getIntegralTaskViews());
    }

    @Override
    public void getFocusError() {
        // Restores the not-followed status that doFollow replaced with the pending state.
        tv_follow.setStatus(1);
        tv_follow_top.setStatus(1);
    }

    @Override
    public void showDiscoverCancelFocus(boolean isCancel) {
        // As with following, the self-delivered event resets both buttons, here to status 1.
        customerHeaderBean.setIsFocus(false);
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), false));
    }

    @Override
    public void getCancelFocusError() {
        // Restores the followed status after a failed unfollow.
        tv_follow.setStatus(2);
        tv_follow_top.setStatus(2);
    }

    @Override
    public void showActivityComment(String commentId) {
        // Jumps to the comments tab and reloads it. Only a top-level comment adds 1 to the count;
        // replies leave it unchanged. doComment tells the dialog's dismiss handler to clear the
        // draft instead of saving it.
        vp_blog_detail.setCurrentItem(0);
        ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
        refreshCommentNum(commentBean == null ? 1 : 0);
        hideLoadingView();
        mDialog.dismiss();
        doOperation = true;
        doComment = true;
    }

    @Override
    public void putCommentError(int code, String msg) {
        hideLoadingView();
        // A failed send leaves doComment false, so dismissing the dialog keeps the typed draft.
        doComment = false;
        CheckPostVisibilityUtil.checkPostVisibility(this, code);

    }

    /**
     * Updates the bean's count and the tab label together. For example, 1 + 1 = 2 switches the
     * label to the plural string.
     */
    public void refreshCommentNum(int value) {
        mFishBlogBean.setCommentNum(mFishBlogBean.getCommentNum() + value);
        rb_comment.setText(String.format(getString(mFishBlogBean.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment),
                AppUtil.likeCountConvert(mFishBlogBean.getCommentNum())));

    }

    @Override
    public void showLikeView(Boolean isLike) {
        // The count changes locally instead of reloading the post. The like list refreshes only if
        // the tabs have already been created by a detail load.
        isAnim = false;
        mFishBlogBean.setIsThumb(true);
        mFishBlogBean.setThumbsNum(mFishBlogBean.getThumbsNum() + 1);
        rb_like.setText(String.format(getString(mFishBlogBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishBlogBean.getThumbsNum())));
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        // doOperation tells onPause to broadcast the new state; it is never cleared, so every
        // later pause posts again.
        doOperation = true;
    }

    @Override
    public void onShowLikeError(int cdFlag) {
        isAnim = false;
        // Rolls back the icon that onClick flipped ahead of the like response.
        img_like.setImageResource(R.drawable.ic_social_like);
        CheckPostVisibilityUtil.checkPostVisibility(this, cdFlag);
    }

    @Override
    public void showUnLikeView(Boolean isLike) {
        isAnim = false;
        mFishBlogBean.setIsThumb(false);
        // Mirror of showLikeView: clears the like and decrements the count, so for example 3 likes
        // become 2.
        mFishBlogBean.setThumbsNum(mFishBlogBean.getThumbsNum() - 1);
        rb_like.setText(String.format(getString(mFishBlogBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishBlogBean.getThumbsNum())));
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        doOperation = true;
    }

    @Override
    public void onShowUnLikeError(int cdFlag) {
        isAnim = false;
        // Rolls back the optimistic icon change made in onClick.
        img_like.setImageResource(R.drawable.ic_social_like_on);
        CheckPostVisibilityUtil.checkPostVisibility(this, cdFlag);
    }

    @Override
    public void showFavoriteView(Boolean isLike) {
        mFishBlogBean.setIsFavorites(true);
        img_collect.setImageResource(R.drawable.ic_more_favorites_on_orange);
        showToast(getString(R.string.social_me_favoriteFavorited));
        doOperation = true;
    }


    @Override
    public void onShowFavoriteError(int cdFlag) {
        // Flag 845 also closes the screen, and every flag still goes through the shared visibility
        // handler.
        if (cdFlag == 845) {
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(this, cdFlag);
    }

    @Override
    public void showUnFavoriteView(Boolean isLike) {
        doOperation = true;
        mFishBlogBean.setIsFavorites(false);
        img_collect.setImageResource(R.drawable.ic_more_favorites);
        showToast(getString(R.string.social_me_favoriteUnfavorited));
    }

    @Override
    public void onShowUnFavoriteError(int cdFlag) {
        if (cdFlag == 845) {
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(this, cdFlag);
    }

    @Override
    public void showPostDeleteView(Boolean isLike) {
        // finish() only schedules closing, and onPause runs after this method returns, so isDelete
        // and doOperation are both set when the final LikeStatusEvent is built.
        isDelete = true;
        finish();
        showToast(getString(R.string.social_universal_successfully));
        doOperation = true;
    }

    @Override
    public void onShowPostDeleteError(int cdFlag) {
        // Other delete failure flags are not handled here.
        if (cdFlag == 845) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells other screens the post's final like, favorite, comment and delete state, keyed by
        // postId and content type 3; nothing is posted until an operation has succeeded.
        if (doOperation) {
            EventBus.getDefault().post(
                    new LikeStatusEvent(mFishBlogBean.isIsThumb(), mFishBlogBean.getThumbsNum(),
                            mFishBlogBean.getCommentNum(), postId, mFishBlogBean.isIsFavorites(), isDelete, 3));
        }
    }


    @Subscribe
    public void onChangeEvent(Object message) {
        // Subscribes to every posted object and acts only on FlowUserEvent. Follow changes made on
        // other screens, and this screen's own posts, keep the buttons and header state in step.
        if (message instanceof FlowUserEvent) {
            FlowUserEvent event = (FlowUserEvent) message;
            // Events that arrive before the first load finishes are ignored, because there is no
            // author to compare against yet.
            if (customerHeaderBean == null) {
                return;
            }
            if (event.getCustomId().equals(customerHeaderBean.getCustomerId())) {
                if (event.isFollowing()) {
                    tv_follow.setStatus(2);
                    tv_follow_top.setStatus(2);
                } else {
                    tv_follow.setStatus(1);
                    tv_follow_top.setStatus(1);
                }
                customerHeaderBean.setIsFocus(event.isFollowing());
            }
        }
    }

    @Override
    protected void onDestroy() {
        //解绑EventBus
        EventBus.getDefault().unregister(this);
        // The WebView is blanked, detached from its parent and destroyed before the superclass
        // teardown, and the field is nulled so later code cannot touch the destroyed view.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_detail;
    }

    /**
     * Facebook share outcome: success shows a toast, cancel does nothing, and errors are only
     * logged.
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
    private CallbackManager callbackManager;

    @Override
    public void showqueryFrozenResult(Boolean queryFrozenResult, String content, String sentByValue,
                                      int msgType, String receivedByValue) {
        // A frozen account only gets a toast. Otherwise the share dialog opens, and the share link
        // is built from Api.BASE_URL and postId.
        if (queryFrozenResult) {
            showToast("Your account has been frozen");
        } else {
            SimpleDialog.showTransmitDialog(this, mFishBlogBean.getCustomerHeader().getFullName(), 3, answer -> {
                String shareUrl = Api.BASE_URL + "api/experience/v2/third?id=" + postId;
                if (answer.equals("friend")) {
                    // Sharing to a friend goes through FriendActivity and does not report a share
                    // result.
                    FriendActivity.doShare(this, postId, 3);

                } else if (answer.equals("facebook")) {
                    ThirdShareUtil.shareFacebook(this, shareCallback, CallbackManager.Factory.create(), shareUrl);
                    // Each external channel reports the share with its own channel code (1, 2 or
                    // 3) and content type 3; a successful report reaches showShareResult.
                    mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 1, 3);
                } else if (answer.equals("twitter")) {
                    try {
                        TweetComposer.Builder builder = new TweetComposer.Builder(this)
                                .url(new URL(shareUrl));
                        builder.show();
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 2, 3);
                    } catch (MalformedURLException e) {
                        // If the share link is malformed, the tweet composer never opens and no
                        // share is reported.
                        e.printStackTrace();
                    }

                } else if (answer.equals("ins")) {
                    //安装
                    if (SimpleDialog.checkAppInstalled(this, "com.instagram.android")) {
                        MyGlide.goIns(this, mFishBlogBean.getCoverPic());
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 3, 3);
                    } else {
                        showToast("Instagram not installed");
                    }
                }
            });

        }
    }

    @Override
    public void getqueryFrozenError(int code, String msg) {
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showShareResult(Boolean result) {
        // A recorded share triggers the points-task check that shareToOtherApps performs.
        shareToOtherApps();
    }

    private void shareToOtherApps() {
        // Asks the integral service for tasks completed by sharing and shows them in the
        // multi-task dialog. The subscription is tied to this activity's lifecycle, and failures
        // show nothing.
        RxJavaHelper
                .createApi(IntegralService.class)
                .sharePosts(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<IntegralTaskViewsBean>>() {
                    @Override
                    public void onResponse(List<IntegralTaskViewsBean> integralTaskViews) {
                        SimpleDialog.showMultiDialog(ExperienceDetailActivity.this, integralTaskViews);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getShareResultError() {

    }
}
