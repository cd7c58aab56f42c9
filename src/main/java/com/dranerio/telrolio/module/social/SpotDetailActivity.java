/*
 * Shows one fishing-spot post in full and lets the signed-in user react to it: follow the author,
 * like, favorite, comment, share, navigate, and change privacy. The post is always reloaded from
 * the server through the social presenter, and showSpotDetail then rebuilds the screen from the
 * fresh bean. Most user actions update the UI first or show a loading state, call a presenter, and
 * get settled in the matching show…/error callback. Any successful change sets doOperation, so
 * that onPause broadcasts the post's final like, comment, favorite and delete state over EventBus
 * to other screens. Follow state is kept in step with other screens by posting and receiving
 * FlowUserEvent.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.NineAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.databinding.ActivitySpotDetailBinding;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.PostOperationDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.MenuDialog;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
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
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for many presenter contracts at once. mPresenter1 handles comments and
 * following, and mPresenter2 handles detail, like, favorite, delete and share, so each request
 * made here comes back through one of the callback methods further down.
 */
public class SpotDetailActivity extends BindBaseActivity<ActivitySpotDetailBinding> implements ISocialContract.getShareResultView, ISocialContract.SocialqueryFrozenView, IDiscoverContract.DiscoverActivityCommentView,
        IDiscoverContract.DiscoverFocusView, IDiscoverContract.DiscoverCancelFocusView, ISocialContract.SocialSpotDetailView, ISocialContract.SocialLikeView, ISocialContract.SocialUnLikeView,
        ISocialContract.SocialFavoriteView, ISocialContract.SocialUnFavoriteView, ISocialContract.SocialPostDeleteView, ISocialContract.SocialSaveSpotView, ISocialContract.SocialCancelSaveSpotView, View.OnClickListener {
    /**
     * Holds the post being shown. It comes from the intent at first and is replaced by the server
     * copy in showSpotDetail, so click handlers check it for null until the first load.
     */
    private FishSpotBean mFishSpotBean;
    /**
     * Set while a like or unlike request is in flight, so further taps on the like icon are
     * ignored until the success or error callback clears it.
     */
    private boolean isAnim = false;
    /**
     * Whether the app bar starts expanded, read from the intent and defaulting to true.
     */
    private boolean expand;
    /**
     * Unsent text of a top-level comment, kept between openings of the comment dialog; drafts for
     * replies are stored on the CommentBean instead.
     */
    private String commentDraft = "";
    private BottomDialog mDialog;
    private CommentBean commentBean;
    /**
     * Comment list at index 0 and like list at index 1. The pager, the radio group and the
     * callbacks all rely on this order when they cast by index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private IDiscoverContract.Presenter mPresenter1;
    private ISocialContract.Presenter mPresenter2;

    /**
     * Reported to other screens through the LikeStatusEvent sent in onPause once the post has been
     * deleted.
     */
    private boolean isDelete;
    private FishSpotBean.CustomerHeaderBean customerHeaderBean;
    private String postId;
    /**
     * Once true it stays true, so every later onPause broadcasts the post's current state.
     */
    private boolean doOperation;
    /**
     * Mention ids and names kept with commentDraft for a top-level comment and handed back to the
     * dialog on the next opening.
     */
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> originRemarkNameList = new ArrayList<>();
    /**
     * Set by a successful comment so the next dialog dismissal clears the draft instead of saving
     * it.
     */
    private boolean doComment = false;

    public static void launch(Context context, String postId) {
        launch(context, postId, true);
    }

    public static void launch(Context context, FishSpotBean fishSpotBean) {
        launch(context, fishSpotBean, true, null);
    }

    public static void launch(Context context, String postId, boolean expand) {
        launch(context, null, expand, postId);
    }

    public static void launch(Context context, FishSpotBean bean, boolean expand) {
        launch(context, bean, expand, null);
    }

    /**
     * Every launch overload ends here. The activity needs either a bean or a postId; if both are
     * given, initData uses the bean's item id.
     */
    public static void launch(Context context, FishSpotBean fishSpotBean, boolean expand, String postId) {
        Intent intent = new Intent(context, SpotDetailActivity.class);
        intent.putExtra("spot", fishSpotBean);
        intent.putExtra("expand", expand);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The bean arrives as a Serializable extra and may be null when only a postId is passed.
        mFishSpotBean = (FishSpotBean) getIntent().getSerializableExtra("spot");
        expand = getIntent().getBooleanExtra("expand", true);
        postId = getIntent().getStringExtra("postId");
        mPresenter1 = new DiscoverPresenter(this);
        mPresenter2 = new SocialPresenter(this);
        // A passed bean overrides the postId extra, so later requests always use the bean's item
        // id.
        if (mFishSpotBean != null) postId = mFishSpotBean.getItemId();
    }

    @Override
    protected void setStatusBar(boolean statusBar) {
        // Always passes false whatever the caller asks, because the toolbar is drawn under a
        // transparent status bar by initToolBar.
        super.setStatusBar(false);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        mBinding.imgFinish.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so FlowUserEvents are received only while
        // the activity exists.
        EventBus.getDefault().register(this);
        mBinding.tvSpotDetail.setMovementMethodDefault();
        mBinding.tvSpotDetail.setNeedForceEventToParent(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The detail is fetched even when a bean was passed, so the page always shows the server's
        // current data.
        getPostDetail();
        mBinding.appBarLayout.setExpanded(expand);
    }

    private void getPostDetail() {
        // The result comes back in showSpotDetail or onShowSpotDetailError.
        mPresenter2.getSocialSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId);
    }


    private void initSpot(FishSpotBean post) {
        //第一次进入解锁大图
        boolean isShowTips = SpUtil.getInstance().getBoolean("is_show_shop_pic_tips");
        // The picture tip shows only until its preference flag is saved, which happens after 3000
        // ms; if the page closes sooner, the tip shows again on the next visit.
        if (!isShowTips) {
            mBinding.tvWatchDetail.setVisibility(View.VISIBLE);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                SpUtil.getInstance().saveBoolean("is_show_shop_pic_tips", true);
                mBinding.tvWatchDetail.setVisibility(View.GONE);
            }, 3000);
        }


        // Kept in a field because the follow button, the focus callbacks and onChangeEvent all
        // read and change this header's focus flag.
        customerHeaderBean = post.getCustomerHeader();
        mBinding.headerView.initCustomHeaderView(customerHeaderBean, post.getCreateDate(), true);
        mBinding.tvSpotDetail.setText(AppUtil.getSpotSpanText(this, post));
        // The span text is built a second time just to decide whether the description view is
        // hidden when the text is empty.
        mBinding.tvSpotDetail.setVisibility(TextUtils.isEmpty(AppUtil.getSpotSpanText(this, post)) ? View.GONE : View.VISIBLE);

        // The nine-image grid is hidden when the post has no environment pictures.
        mBinding.nineImgs.setVisibility(post.getEnvPicList().size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.nineImgs.setAdapter(new NineAdapter(this, post.getEnvPicList(), mBinding.nineImgs));
        // Only the first of the other pictures is loaded as the large image, with the same
        // placeholder used when the list is empty.
        if (mFishSpotBean.getOtherPictures().size() > 0) {
            Glide.with(this)
                    .load(mFishSpotBean.getOtherPictures().get(0))
                    .placeholder(R.drawable.ic_default_pl43)
                    .error(R.drawable.ic_default_pl43)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(mBinding.imgSpotHug);
        } else {
            mBinding.imgSpotHug.setImageResource(R.drawable.ic_default_pl43);
        }


        // Joins city, state and country with commas while skipping empty parts. For example, city
        // "A", no state and country "C" gives "A,C", and city "A" alone gives "A," before the
        // trailing comma is removed.
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isNotEmpty(post.getCity())) {
            sb.append(post.getCity());
            sb.append(",");
        }
        if (StringUtils.isNotEmpty(post.getState())) {
            sb.append(post.getState());
            sb.append(",");
        }
        if (StringUtils.isNotEmpty(post.getCountry())) {
            sb.append(post.getCountry());
        }
        // The check on length guards the empty case, where there is no last character to inspect.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        mBinding.tvSpotLocation.setText(sb.toString().trim());
        // A score of zero hides the rating row entirely. Otherwise the score times ten becomes the
        // bar's progress, so 4.5 becomes 45.
        if (post.getRankingPoints() == 0) {
            mBinding.llSpotPoint.setVisibility(View.GONE);
        } else {
            mBinding.llSpotPoint.setVisibility(View.VISIBLE);
            Log.d("wu", "initSpot: " + (int) (post.getRankingPoints() * 10));
            // Scores strictly between 9.5 and 10 are lowered by four steps, so 9.75 gives 97.5 − 4
            // = 93.5, which is cast to 93.
            if (post.getRankingPoints() > 9.5 && post.getRankingPoints() < 10) {
                mBinding.ratingSpot.setProgress((int) (post.getRankingPoints() * 10 - 4));
            } else {
                mBinding.ratingSpot.setProgress((int) (post.getRankingPoints() * 10));
            }

            mBinding.tvPoints.setText(String.format("%.1f", post.getRankingPoints()));
        }
        if (StringUtils.isNotEmpty(post.getFishGroundName())) {
            mBinding.tvSpotName.setText(post.getFishGroundName());
        }

        // Called with the post's own visibility here; the privacy result path calls it again with
        // the new value.
        setPostVisibility(mFishSpotBean.getVisibility());

        // Follow button status is 2 when already following and 1 when not; the click handler uses
        // 0 while a request is pending.
        if (customerHeaderBean.isIsFocus()) {
            mBinding.tvFollow.setStatus(2);
        } else {
            mBinding.tvFollow.setStatus(1);
        }
        // Viewing one's own post hides the follow button, found by comparing the stored customer
        // id with the author's.
        mBinding.tvFollow.setVisibility(SpUtil.getCustomerId().equals(customerHeaderBean.getCustomerId()) ? View.GONE : View.VISIBLE);
        // Counts above one use the plural string and zero or one use the singular; the number
        // itself is formatted by AppUtil.likeCountConvert.
        mBinding.rbComment.setText(String.format(getString(post.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(post.getCommentNum())));
        mBinding.rbLike.setText(String.format(getString(post.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(post.getThumbsNum())));
        mBinding.imgLike.setImageResource(post.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
        mBinding.imgCollect.setImageResource(mFishSpotBean.isIsFavorites() ? R.drawable.ic_more_favorites_on_orange : R.drawable.ic_more_favorites);


        // The two fragments are created on the first load only; a pull-to-refresh reuses them and
        // just reloads their lists.
        if (mFragmentList.size() == 0) {
            mFragmentList.add(CommentFragment.newInstance(postId, mFishSpotBean.getVisibility() == 1, 6));
            mFragmentList.add(LikeFragment.newInstance(postId, 2));
            mBinding.vpSpotDetail.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        } else {
            ((CommentFragment) (mFragmentList.get(0))).getCommentList(-1);
            ((LikeFragment) (mFragmentList.get(1))).refreshList();
        }
    }

    @Override
    protected void initClick() {
        // Both the picture and its animation open the environment-picture screen, but only after
        // the post has loaded.
        mBinding.ivSpotPic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) { //进入环境图片
                if (mFishSpotBean != null) {
                    SpotEnvActivity.launch(SpotDetailActivity.this, mFishSpotBean);
                }
            }
        });
        mBinding.lottieSpotPic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) { //进入环境图片
                if (mFishSpotBean != null) {
                    SpotEnvActivity.launch(SpotDetailActivity.this, mFishSpotBean);
                }
            }
        });

        // A pull-to-refresh reloads the detail, and showSpotDetail or its error callback stops the
        // spinner.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getPostDetail();
        });
        // The radio buttons and the pager drive each other: a check selects the page and collapses
        // the app bar, and a swipe updates the checks.
        mBinding.rgMoreInfo.setOnCheckedChangeListener((group, checkedId) -> {
            mBinding.vpSpotDetail.setCurrentItem(checkedId == R.id.rb_comment ? 0 : 1, true);
            mBinding.appBarLayout.setExpanded(false);
        });
        mBinding.vpSpotDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mBinding.rbComment.setChecked(position == 0);
                mBinding.rbLike.setChecked(position != 0);
            }
        });
        // Login is checked before the loaded post, so a guest is sent to login even before the
        // data arrives.
        mBinding.tvFollow.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishSpotBean == null) return;
            // Status 0 marks the request as pending. On success the FlowUserEvent posted in the
            // focus callback reaches onChangeEvent here, which sets status 2 or 1; on failure the
            // error callback restores the previous status.
            mBinding.tvFollow.setStatus(0);
            if (customerHeaderBean.isIsFocus()) {
                mPresenter1.getDiscoverCancelFocus(customerHeaderBean.getCustomerId(), SpUtil.getToken(), SpUtil.getCustomerId());
            } else {
                mPresenter1.getDiscoverFocus(customerHeaderBean.getCustomerId(), 1, SpUtil.getToken(), SpUtil.getCustomerId());
            }
        });
        mBinding.imgSpotMore.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishSpotBean == null) return;
            showOperationDialog();
        });
        // Opens the author's profile without needing login.
        mBinding.headerView.setOnHeaderClick(v -> {
            if (mFishSpotBean == null) return;
            UserInfoActivity.launch(this, mFishSpotBean.getCustomerHeader().getCustomerId());
        });
        mBinding.tvNav.setOnClickListener(v -> {
            if (mFishSpotBean == null) return;
            // Server-side visibility is checked first; a failed check closes the page through
            // postVisiblityChange.
            CheckPostVisibilityUtil.checkVisibility(mFishSpotBean.getItemId(), 2, this, (isSuccess, visibility) -> {
                if (isSuccess) {
                    // Without coordinates nothing happens. The dialog offers a single map option,
                    // and any choice opens it at the post's location.
                    if (mFishSpotBean.getLatitude() != null && mFishSpotBean.getLongitude() != null) {
                        new MenuDialog.Builder(this)
                                .setTitle(R.string.social_select_map).setList(new String[]{"Google Map"}).setListener((dialog, position, object) -> {
                            ThirdShareUtil.gotoGoogleMap(SpotDetailActivity.this, mFishSpotBean.getLatitude(), mFishSpotBean.getLongitude());
                        }).show();
                    }
                } else {
                    postVisiblityChange();
                }
            });

        });
        // The large image opens a full map of the spot, also only when both coordinates are
        // present.
        mBinding.imgSpotHug.setOnClickListener(v -> {
            if (mFishSpotBean == null) return;
            if (mFishSpotBean.getLatitude() != null && mFishSpotBean.getLongitude() != null) {
                SpotInMapActivity.launch(this, mFishSpotBean.getLatitude(), mFishSpotBean.getLongitude(), mFishSpotBean.getSpotId());
            }
        });
        // These four views share onClick, which applies the fast-click, login and loaded-post
        // checks before switching on the id.
        mBinding.imgCollect.setOnClickListener(this);
        mBinding.imgShare.setOnClickListener(this);
        mBinding.tvComment.setOnClickListener(this);
        mBinding.imgLike.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too fast are dropped before the login check, so a quick double tap cannot
        // send two requests.
        if (FastClickUtil.isFastClick()) return;
        if (!isLogin()) {
            LoginActivity.toLogin(this);
            return;
        }
        if (mFishSpotBean == null) return;
        int id = view.getId();
        switch (id) {
            case R.id.img_like:
                // The icon is swapped at once to show the new state. The unlike error callback
                // sets the liked icon back and the like error callback sets the unliked icon back,
                // and both clear isAnim.
                if (isAnim) return;
                isAnim = true;
                mBinding.imgLike.setImageResource(mFishSpotBean.isIsThumb() ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                // Unliking returns early, so the animation plays only for a new like.
                if (mFishSpotBean.isIsThumb()) { //取消点赞
                    mPresenter2.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), mFishSpotBean.getItemId(), 2, null);
                    return;
                }
                mBinding.lottieView.playAnimation();
                mPresenter2.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), mFishSpotBean.getItemId(), 2, null);
                break;
            case R.id.img_collect: //收藏
                // Removing a favorite goes straight to the presenter, while adding one first asks
                // the user to choose a favorite folder.
                if (mFishSpotBean.isIsFavorites()) { //取消收藏
                    mPresenter2.getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), mFishSpotBean.getItemId(), 2);
                } else {
                    ChooseFavoriteFragment fragment = ChooseFavoriteFragment.newInstance(mFishSpotBean.getItemId(), null, 2);
                    fragment.show(getSupportFragmentManager(), "favoriteBean");
                    fragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            // The favorite is recorded only from the folder dialog's confirm
                            // callback, not from the presenter's showFavoriteView.
                            mFishSpotBean.setIsFavorites(true);
                            mBinding.imgCollect.setImageResource(R.drawable.ic_more_favorites_on_orange);
                        }

                        @Override
                        public void onFavoriteError(int code, String msg) {
                            CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, code);
                        }
                    });
                }
                break;
            case R.id.tv_comment:
                showCommentInputDialog(null);
                break;
            case R.id.img_share:
                //判断paper是否可见
                CheckPostVisibilityUtil.checkVisibility(mFishSpotBean.getItemId(), 2, this, (isSuccess, visibility) -> {
                    // Sharing goes on only when the check succeeds and reports visibility 2; any
                    // other visibility hides the share icon and explains why, and a failed check
                    // closes the page.
                    if (isSuccess) {
                        if (visibility == 2) {
                            mPresenter2.queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId(), null, null, 0, null);
                        } else {
                            mBinding.imgShare.setVisibility(View.GONE);
                            showToast(getString(R.string.social_feed_cant_share_post_privacy));
                        }
                    } else {
                        postVisiblityChange();

                    }
                });

                break;
        }
    }

    //正常评论对话框
    protected void showCommentInputDialog(CommentBean commentBean) {
        // Remembers which comment is being answered, null for a top-level comment, so
        // showActivityComment can decide whether the count goes up.
        this.commentBean = commentBean;
        CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(commentBean, commentDraft, remarkNameList, remarkIdList, originRemarkNameList);
        dialogFragment.show(getSupportFragmentManager(), "comment_dialog");
        dialogFragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(BottomDialog dialog, String commentText, String remarkNames, String remarkIds) {
                if (!isLogin()) {
                    LoginActivity.toLogin(SpotDetailActivity.this);
                    return;
                }
                // For a top-level comment the post id is the target and the type is 2; for a reply
                // the target is the parent comment and the type is 6, with that comment's author
                // passed as well. Mention names and ids are sent only when the post's visibility
                // is not 1; otherwise both go as empty strings.
                mPresenter1.putActivityComment(SpUtil.getToken(), SpUtil.getCustomerId(), commentBean == null ? mFishSpotBean.getItemId() : commentBean.getCommentId(),
                        commentBean == null ? null : commentBean.getCommentId(), commentText,
                        commentBean == null ? 2 : 6, 0, commentBean == null ? null : commentBean.getCustomerHeader().getCustomerId(),
                        commentBean == null ? 0 : 1, mFishSpotBean.getVisibility() == 1 ? "" : remarkNames,
                        mFishSpotBean.getVisibility() != 1 ? remarkIds : "", commentBean == null ? null : commentBean.getCustomerHeader().getCustomerId());
                // The dialog is kept so that showActivityComment can dismiss it once the server
                // accepts the comment.
                mDialog = dialog;
                showLoadingView();
            }

            @Override
            public void onDialogDismiss(String text, List<String> remarkNameList, List<String> remarkIdList, List<String> originRemarkNameList) {
                // The commentBean used here is the method parameter, so reply drafts are cleared
                // on, or saved to, the bean being answered rather than the field.
                if (doComment) {
                    if (commentBean == null) {
                        commentDraft = "";
                        SpotDetailActivity.this.remarkIdList.clear();
                        SpotDetailActivity.this.remarkNameList.clear();
                        SpotDetailActivity.this.originRemarkNameList.clear();
                    } else {
                        commentBean.setDraft("");
                        commentBean.getRemarkIdList().clear();
                        commentBean.getRemarkNameList().clear();
                        commentBean.getOriginRemarkNameList().clear();
                    }
                    doComment = false;
                } else {
                    //弹窗消失的回调，未发送时保存草稿
                    if (commentBean == null) {
                        // Keeps the lists the dialog returns, which replace the activity's lists,
                        // so the next opening restores both text and mentions.
                        commentDraft = text;
                        SpotDetailActivity.this.remarkIdList = remarkIdList;
                        SpotDetailActivity.this.remarkNameList = remarkNameList;
                        SpotDetailActivity.this.originRemarkNameList = originRemarkNameList;
                    } else {
                        commentBean.setDraft(text);
                        commentBean.setRemarkNameList(remarkNameList);
                        commentBean.setRemarkIdList(remarkIdList);
                        commentBean.setOriginRemarkNameList(originRemarkNameList);
                    }
                }
            }
        });

    }

    //帖子操作对话框
    private void showOperationDialog() {
        // The dialog is given the favorite state, the author, the post type and whether visibility
        // differs from 1, and returns the chosen option as a string.
        final PostOperationDialog dialog = PostOperationDialog.newInstance(mFishSpotBean.isIsFavorites(),
                mFishSpotBean.getCustomerHeader().getCustomerId(), mFishSpotBean.getCustomerHeader().getFullName(),
                2, mFishSpotBean.getType(), mFishSpotBean.getVisibility() != 1);
        dialog.show(getSupportFragmentManager(), "post_operation");
        dialog.setOnDialogClickListener(option -> {
            // Delete returns early. Report and privacy each start another screen, and the privacy
            // result comes back to onActivityResult.
            if (option.equals("delete")) {
                mPresenter2.getSocialSpotDelete(SpUtil.getToken(), SpUtil.getCustomerId(), mFishSpotBean.getItemId());
                return;
            }
            if (option.equals("report")) {
                ReportActivity.launch(SpotDetailActivity.this, 2, mFishSpotBean.getItemId(), mFishSpotBean);
            }
            if (option.equals("privacy")) {
                PrivacySettingActivity.launchSpot(SpotDetailActivity.this,
                        mFishSpotBean.getVisibility(), mFishSpotBean.getIsBetter() == 1);
            }
        });
    }

    //帖子不可见时关闭页面
    private void postVisiblityChange() {
        finish();
    }

    //返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 222 and 111 both close this page.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 222:
                postVisiblityChange();
                break;
            case 111:
                finish();
                break;
            case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                // If no visibility extra is sent back, 2 is used.
                int visibility = data.getIntExtra("visibility", 2);
                // The server is called only when the visibility really changed; the bean and the
                // badge are updated only after the server confirms.
                if (mFishSpotBean != null && mFishSpotBean.getVisibility() != visibility) {
                    RxJavaHelper.createApi(SocialService.class)
                            // 更新paper可见性
                            .updateVisibility(SpUtil.getToken(), SpUtil.getCustomerId(), mFishSpotBean.getItemId(), 2, visibility)
                            .compose(Transformer.singleOnMainThread())
                            .as(Transformer.bindLifecycle(this))
                            .subscribe(new BaseSingleObserver<Object>() {
                                @Override
                                public void onResponse(Object result) {
                                    // The bean is updated before setPostVisibility because the
                                    // share icon is driven by the bean's value, not by the
                                    // argument.
                                    mFishSpotBean.setVisibility(visibility);
                                    mBinding.refreshLayout.autoRefresh();
                                    setPostVisibility(visibility);
                                }

                                @Override
                                public void onFail(int errCode, String message) {
                                    showToast(message);
                                }
                            });
                }
                break;
        }
    }

    private void setPostVisibility(int visibility) {
        // Share is offered only for visibility 2, while the map icon comes from the visibility
        // passed in.
        mBinding.imgShare.setVisibility(mFishSpotBean.getVisibility() == 2 ? View.VISIBLE : View.GONE);
        mBinding.ivMapCenter.setImageResource(AppUtil.getMySpotItemVisibilityIcon(visibility));
        // Values 3 and 1 show a privacy badge with their own icon and text; any other value hides
        // the badge.
        switch (visibility) {
            case 3:
                mBinding.llPrivacy.setVisibility(View.VISIBLE);
                mBinding.ivPraStatus.setImageResource(R.drawable.ic_pra_lock_12);
                mBinding.tvPraStatus.setText(R.string.social_privacy_visible_only_me);
                break;
            case 1:
                mBinding.llPrivacy.setVisibility(View.VISIBLE);
                mBinding.ivPraStatus.setImageResource(R.drawable.ic_pra_follow_12);
                mBinding.tvPraStatus.setText(R.string.social_privacy_visible_followers);
                break;
            default:
                mBinding.llPrivacy.setVisibility(View.GONE);
                break;
        }
    }

    // 预览大图
    private void goPreviewPhoto(int position) {
        List<String> imageUrls = new ArrayList<>();
        List<View> views = new ArrayList<>();
        imageUrls.add(mFishSpotBean.getCrossSectionPic());
        imageUrls.add(mFishSpotBean.getContourPic());
        PreviewPhotoActivity.ShowImage(this, imageUrls,
                views.get(position), position);
    }

    /**
     * 结果回调
     */

    // 获取paper详情
    @Override
    public void showSpotDetail(FishSpotBean fishSpotBean) {
        // Stops the refresh spinner and hides the status view before the UI is rebuilt.
        mBinding.refreshLayout.finishRefresh();
        mBinding.statusView.hideView();
        // Replaces the intent bean with the server copy, so later actions use fresh flags and
        // counts.
        mFishSpotBean = fishSpotBean;
        initSpot(mFishSpotBean);
    }

    @Override
    public void onShowSpotDetailError(int errCode) {
        // Error 857 closes the page. In every case the spinner stops and the code is passed to
        // CheckPostVisibilityUtil.
        if (errCode == 857) {
            finish();
        }
        mBinding.refreshLayout.finishRefresh();
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, errCode);
    }


    @Override
    public void showDiscoverFocus(PostResultBean bean) {
        // The follow status is not set here; the posted FlowUserEvent is received by onChangeEvent
        // in this activity as well as in other screens, and that updates the button.
        customerHeaderBean.setIsFocus(true);
        // Also shows any point-task results returned with the follow.
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), true));
        SimpleDialog.showMultiDialog(this, bean.getIntegralTaskViews());
    }

    @Override
    public void getFocusError() {
        // Sets the button back to "not following", since a follow request starts only from that
        // state.
        mBinding.tvFollow.setStatus(1);
    }

    @Override
    public void showDiscoverCancelFocus(boolean unused) {
        // As with following, the button change comes from this activity receiving its own
        // FlowUserEvent.
        customerHeaderBean.setIsFocus(false);
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), false));
    }

    @Override
    public void getCancelFocusError() {
        // Sets the button back to "following" after a failed unfollow.
        mBinding.tvFollow.setStatus(2);
    }

    //评论成功
    @Override
    public void showActivityComment(String result) {
        // Switches to the comment tab and reloads it so the new comment is shown.
        mBinding.vpSpotDetail.setCurrentItem(0);
        ((CommentFragment) (mFragmentList.get(0))).getCommentList(-1);
        // Only a top-level comment adds one to the post's count; a reply adds 0.
        refreshCommentNum(commentBean == null ? 1 : 0);
        hideLoadingView();
        // doComment is set next, so the dismissal handler knows the comment was sent and clears
        // the draft.
        mDialog.dismiss();
        doOperation = true;
        doComment = true;
    }


    @Override
    public void putCommentError(int i, String s) {
        hideLoadingView();
        // A failed comment keeps doComment false, so the typed text is kept as a draft.
        doComment = false;
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, i);
    }

    @Override
    public void showLikeView(Boolean unused) {
        // Clears the tap lock, records the like locally and adds one to the count before
        // refreshing the like list.
        isAnim = false;
        mFishSpotBean.setIsThumb(true);
        mFishSpotBean.setThumbsNum(mFishSpotBean.getThumbsNum() + 1);
        mBinding.rbLike.setText(String.format(getString(mFishSpotBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishSpotBean.getThumbsNum())));
        ((LikeFragment) (mFragmentList.get(1))).refreshList();
        doOperation = true;
    }

    @Override
    public void onShowLikeError(int errCode) {
        isAnim = false;
        // Sets the unliked icon back after a failed like.
        mBinding.imgLike.setImageResource(R.drawable.ic_social_like);
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, errCode);
    }

    @Override
    public void showUnLikeView(Boolean unused) {
        isAnim = false;
        mFishSpotBean.setIsThumb(false);
        // Takes one from the count and uses the same singular or plural rule as initSpot.
        mFishSpotBean.setThumbsNum(mFishSpotBean.getThumbsNum() - 1);
        mBinding.rbLike.setText(String.format(getString(mFishSpotBean.getThumbsNum() > 1 ? R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishSpotBean.getThumbsNum())));
        ((LikeFragment) (mFragmentList.get(1))).refreshList();
        doOperation = true;
    }

    @Override
    public void onShowUnLikeError(int errCode) {
        isAnim = false;
        // Sets the liked icon back after a failed unlike.
        mBinding.imgLike.setImageResource(R.drawable.ic_social_like_on);
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, errCode);
    }

    @Override
    public void showFavoriteView(Boolean unused) {
        // The icon is not changed here; adding a favorite through the folder dialog changes it in
        // the confirm callback instead.
        mFishSpotBean.setIsFavorites(true);
        showToast(getString(R.string.social_me_favoriteFavorited));
        doOperation = true;
    }

    @Override
    public void onShowFavoriteError(int errCode) {
        // Error 845 closes the page. The code is still passed to CheckPostVisibilityUtil
        // afterwards.
        if (errCode == 845) {
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, errCode);
    }

    @Override
    public void showUnFavoriteView(Boolean unused) {
        // Clears the flag and the icon so the next tap opens the folder dialog again.
        mFishSpotBean.setIsFavorites(false);
        mBinding.imgCollect.setImageResource(R.drawable.ic_more_favorites);
        showToast(getString(R.string.social_me_favoriteUnfavorited));
        doOperation = true;
    }

    @Override
    public void onShowUnFavoriteError(int errCode) {
        if (errCode == 845) {
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(SpotDetailActivity.this, errCode);
    }

    @Override
    public void showPostDeleteView(Boolean success) {
        // The result is stored in SpUtil; a false result also opens MainActivity through
        // startActivityFinish.
        SpUtil.setShowSpot(success);
        if (!success) {
            startActivityFinish(MainActivity.class);
        }
        // finish() only schedules the close, so the flags set here and below are still in place
        // when onPause posts the LikeStatusEvent with isDelete true.
        isDelete = true;
        finish();
        doOperation = true;
    }

    @Override
    public void onShowPostDeleteError(int errCode) {
        if (errCode == 845) {
            finish();
        }
    }

    @Override
    public void showSaveResult(Boolean success) {
        // Saving sets type 4 and unsaving sets type 6, and the map icon is then chosen from the
        // updated bean.
        mFishSpotBean.setType(4);
        showToast("Saved");
        mBinding.ivMapCenter.setImageResource(AppUtil.getSpotIcon(mFishSpotBean));
    }

    @Override
    public void showCancelSaveResult(Boolean success) {
        mFishSpotBean.setType(6);
        showToast("Unsaved");
        mBinding.ivMapCenter.setImageResource(AppUtil.getSpotIcon(mFishSpotBean));
    }

    //刷新评论数,加，判断是否为加一评论
    public void refreshCommentNum(int num) {
        // Adds num to the stored count and rewrites the label using the same plural rule as
        // initSpot.
        mFishSpotBean.setCommentNum(mFishSpotBean.getCommentNum() + (+num));

        mBinding.rbComment.setText(String.format(getString(mFishSpotBean.getCommentNum() > 1 ? R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(mFishSpotBean.getCommentNum())));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs each time the page pauses after any change, so other screens receive the latest
        // like, comment, favorite and delete state.
        if (doOperation) {
            EventBus.getDefault().post(new LikeStatusEvent(mFishSpotBean.isIsThumb(), mFishSpotBean.getThumbsNum(),
                    mFishSpotBean.getCommentNum(), postId, mFishSpotBean.isIsFavorites(), isDelete, 2));
        }
    }


    @Override
    public void showqueryFrozenResult(Boolean isFrozen, String days, String errorMsg, int type, String customerids) {
        // A frozen account only gets a toast. Otherwise the share dialog opens, and each external
        // share also reports the share type to the server.
        if (isFrozen) {
            showToast("Your account has been frozen");
        } else {
            SimpleDialog.showTransmitDialog(SpotDetailActivity.this,  mFishSpotBean.getCustomerHeader().getFullName(), 2, option -> {
                // The public link is built from the API base URL and postId; Facebook and Twitter
                // share this link.
                String shareUrl = Api.BASE_URL + "api/fishingspot/v2/third?id=" + postId;
                if (option.equals("friend")) {
                    FriendActivity.doShare(SpotDetailActivity.this, postId, 2);
                    return;
                }
                if (option.equals("facebook")) {//使用原生分享facebook
                    // A new CallbackManager is created for each Facebook share and passed with
                    // shareCallback to ThirdShareUtil.
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    ThirdShareUtil.shareFacebook(SpotDetailActivity.this, shareCallback, callbackManager, shareUrl);
                    mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 1, 2);
                    return;
                }
                if (option.equals("twitter")) {//使用原生分享twitter
                    // The URL constructor can throw MalformedURLException, which is caught here,
                    // and the share is then neither shown nor reported.
                    try {
                        new TweetComposer.Builder(this)
                                .url(new URL(shareUrl))
                                .show();
                        // Share types are 1 for Facebook, 2 for Twitter and 3 for Instagram, all
                        // reported with category 2.
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 2, 2);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (option.equals("ins")) {//使用原生分享instagram
                    // Instagram is used only when the app is installed, and the first of the other
                    // pictures is shared.
                    if (SimpleDialog.checkAppInstalled(SpotDetailActivity.this, "com.instagram.android")) {
                        MyGlide.goIns(SpotDetailActivity.this, mFishSpotBean.getOtherPictures().get(0));
                        mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 3, 2);
                    } else {
                        showToast("Instagram not installed");
                    }
                }
            });
        }
    }

    @Override
    public void getqueryFrozenError(int i, String s) {
        CheckPostVisibilityUtil.checkPostVisibility(this, i);
    }

    @Override
    public void showShareResult(Boolean aBoolean) {
        // A reported share then asks the points service for task results to show.
        shareToOtherApps();
    }

    /**
     * Takes every posted event type and acts only on FlowUserEvent for this post's author,
     * including the events posted here by the focus callbacks.
     */
    @Subscribe
    public void onChangeEvent(Object o) {
        if (o instanceof FlowUserEvent) {
            FlowUserEvent event = (FlowUserEvent) o;
            // customerHeaderBean is null until the first load, so events that arrive earlier are
            // ignored.
            if (customerHeaderBean != null && event.getCustomId().equals(customerHeaderBean.getCustomerId())) {
                customerHeaderBean.setIsFocus(event.isFollowing());
                if (event.isFollowing()) {
                    mBinding.tvFollow.setStatus(2);
                } else {
                    mBinding.tvFollow.setStatus(1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getCancelSaveResultError() {

    }

    @Override
    public void getSaveResultError() {

    }

    @Override
    public void getShareResultError() {

    }

    private void shareToOtherApps() {
        // Reads the user's point tasks after a share and shows them in a dialog; failures are
        // ignored.
        RxJavaHelper.createApi(IntegralService.class).sharePosts(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<IntegralTaskViewsBean>>() {
                    @Override
                    public void onResponse(List<IntegralTaskViewsBean> result) {
                        SimpleDialog.showMultiDialog(SpotDetailActivity.this, result);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Facebook share callbacks: success shows a toast, cancel does nothing and errors are only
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
}
