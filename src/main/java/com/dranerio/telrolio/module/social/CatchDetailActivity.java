/*
 * Shows one fishing-catch post and lets the viewer act on it: like, favorite, comment or reply,
 * follow the author, share, delete, report, change the species or change privacy. initData reads
 * the intent extras, creates the two presenters and registers with EventBus. initView draws any
 * bean passed in the intent at once, then always asks SocialPresenter for the full detail, and
 * showCatchDetail draws it again and builds the comment and like pages. User actions go to
 * DiscoverPresenter (comments, follows) or SocialPresenter (detail, like, favorite, delete, share,
 * species), and their callbacks update mFishCatchBean and the views. After any successful action,
 * onPause broadcasts the post's new state as a LikeStatusEvent.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.component.MyTextView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.CatchRankingAdapter;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.adapter.NineAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.HookLineBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.PostOperationDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FishChangeEvent;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.person.favorite.ChooseFavoriteFragment;
import com.dranerio.telrolio.module.post.FishListForPostActivity;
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as the view for both presenters, so every success and error callback listed
 * here arrives on this activity.
 */
public class CatchDetailActivity extends BaseActivity implements
        ISocialContract.getShareResultView,ISocialContract.ChangeFishSpecies,
        ISocialContract.SocialqueryFrozenView,
        IDiscoverContract.DiscoverActivityCommentView, IDiscoverContract.DiscoverFocusView,
        IDiscoverContract.DiscoverCancelFocusView, ISocialContract.SocialCatchDetailView,
        ISocialContract.SocialLikeView, ISocialContract.SocialUnLikeView,
        ISocialContract.SocialFavoriteView, ISocialContract.SocialUnFavoriteView,
        ISocialContract.SocialPostDeleteView, View.OnClickListener {

    private AppBarLayout appBarLayout;

    private TextView tv_activity_name, tv_ranking_info, tv_post_catch_fish_name, tv_post_other_name;
    private QMUISpanTouchFixTextView tv_catch_detail;
    private FollowView tv_follow;
    private CustomHeaderView headerView;
    private RelativeLayout rl_catch_info;
    private ImageView ivCatchDetail,ivPraStatus;
    private TextView tvPraStatus,tvSpotPrivacy;

    private RadioGroup rg_more_info;
    private RadioButton rb_comment, rb_like;

    private SmartRefreshLayout refreshLayout;

    private ViewPager vp_catch_detail;

    private ImageView img_finish, img_catch_more, img_collect, img_share, img_post_catch_fish_type;
    private MyTextView tv_comment;
    private ImageView img_like;
    private LottieAnimationView lottieView;

    private RecyclerView rv_rank;
    private FlowLayout fl_hook_line;

    // 防点赞连点
    private boolean isAnim = false;

    /**
     * Comes from the "postId" extra, but initData replaces it with the passed bean's item id when
     * a bean is given; it keys the detail request, both fragments, the share URL and the
     * LikeStatusEvent.
     */
    private String postId;
    /**
     * Whether the app bar starts expanded; a missing extra reads as true.
     */
    private boolean expand;
    /**
     * Current post; null until a bean arrives by intent or the first detail response lands, which
     * is why most click handlers return early when it is null.
     */
    private FishCatchBean mFishCatchBean;
    private CatchRankingAdapter mCatchRankingAdapter;
    /**
     * Empty until the first detail response; afterwards index 0 holds the CommentFragment and
     * index 1 the LikeFragment, and the casts elsewhere rely on that order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Author header from the latest render; its follow flag is kept in step locally by the follow
     * callbacks and by FlowUserEvent.
     */
    private FishCatchBean.CustomerHeaderBean customerHeaderBean;

    private IDiscoverContract.Presenter mPresenter1;
    private ISocialContract.Presenter mPresenter2;

    /**
     * Dialog kept from the comment submit callback so showActivityComment can dismiss it once the
     * server accepts the comment.
     */
    private BottomDialog mDialog;
    /**
     * The comment being replied to, or null for a top-level comment on the post;
     * showActivityComment uses it to decide whether the post's comment count grows.
     */
    private CommentBean commentBean;
    /**
     * Unsent top-level comment text and its mention lists, restored when the input dialog opens
     * again; replies keep their draft on the CommentBean instead.
     */
    private String commentDraft = "";
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>(), originRemarkNameList = new ArrayList<>();

    /**
     * Set after a successful delete and carried in the LikeStatusEvent so other screens can drop
     * the post.
     */
    private boolean isDelete;
    private boolean doComment; // 是否评论
    private boolean doOperation; // 是否操作

    /**
     * Only "post_act_catch" changes anything: back then goes to MainActivity instead of the
     * previous screen.
     */
    private String from;
    private LinearLayout llPrivacy;
    private StatusView mStatusView;
    private FishKindBean fishKindBean;
    /**
     * Raised just before this screen opens the species picker, so that only FishChangeEvents that
     * follow from that picker trigger a species change here.
     */
    private boolean changeFishRequested;
    private NineImageLayout ry_life_photo;

    /**
     * Opens by id alone, with the app bar expanded.
     */
    public static void launch(Context context, String postId) {
        launch(context, postId, true);
    }

    /**
     * Marks the launch with from "post_act_catch", so onBackPressed leads to MainActivity.
     */
    public static void launchPostAct(Context context, String postId) {
        Intent intent = new Intent(context, CatchDetailActivity.class);
        intent.putExtra("expand", true);
        intent.putExtra("postId", postId);
        intent.putExtra("from", "post_act_catch");
        context.startActivity(intent);
    }

    public static void launch(Context context, FishCatchBean bean) {
        launch(context, bean, true);
    }

    public static void launch(Context context, String postId, boolean expand) {
        launch(context, null, expand, postId);
    }

    public static void launch(Context context, FishCatchBean bean, boolean expand) {
        launch(context, bean, expand, null);
    }

    /**
     * The bean travels as a Serializable extra; postId may be null when a bean is given, because
     * initData takes the id from the bean.
     */
    public static void launch(Context context, FishCatchBean bean, boolean expand, String postId) {
        Intent intent = new Intent(context, CatchDetailActivity.class);
        intent.putExtra("catch", bean);
        intent.putExtra("expand", expand);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Read here, before initView, because initView uses expand, postId and the presenters.
        mFishCatchBean = (FishCatchBean) getIntent().getSerializableExtra("catch");
        expand = getIntent().getBooleanExtra("expand", true);
        postId = getIntent().getStringExtra("postId");
        from = getIntent().getStringExtra("from");

        // unfavorite -fav-> favorite -unfav-> unfavorite
        // like -love-> liked -unlike-> like
        mPresenter1 = new DiscoverPresenter(this);
        mPresenter2 = new SocialPresenter(this);

        if (mFishCatchBean != null) {
            // The bean's item id wins over any postId extra.
            postId = mFishCatchBean.getItemId();
        }
        // Needed for onChangeEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolBar() {
        img_finish = (ImageView) findViewById(R.id.img_finish);
        // Routed through onBackPressed so the arrow follows the same "from" rule as the system
        // back key.
        img_finish.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusView = findViewById(R.id.status_view);
        //生活照片
        ry_life_photo = findViewById(R.id.ry_life_photo);
        llPrivacy = findViewById(R.id.ll_privacy);
        ivPraStatus = findViewById(R.id.iv_pra_status);
        tvPraStatus = findViewById(R.id.tv_pra_status);
        tvSpotPrivacy = findViewById(R.id.tv_spot_privacy);
        ivCatchDetail = findViewById(R.id.iv_catch_detail);
        lottieView = findViewById(R.id.lottieView);
        img_collect = findViewById(R.id.img_collect);
        fl_hook_line = findViewById(R.id.fl_hook_line);
        headerView = findViewById(R.id.headerView);
        tv_activity_name = findViewById(R.id.tv_activity_name);
        tv_follow = findViewById(R.id.tv_follow);
        tv_ranking_info = findViewById(R.id.tv_ranking_info);
        img_catch_more = findViewById(R.id.img_catch_more);
        tv_catch_detail = findViewById(R.id.tv_catch_detail);
        tv_catch_detail.setMovementMethodDefault();
        tv_catch_detail.setNeedForceEventToParent(false);
        tv_post_catch_fish_name = findViewById(R.id.tv_post_catch_fish_name);
        tv_post_other_name = findViewById(R.id.tv_post_other_name);
        img_post_catch_fish_type = findViewById(R.id.img_post_catch_fish_type);
        rl_catch_info = findViewById(R.id.rl_catch_info);
        rb_comment = findViewById(R.id.rb_comment);
        rb_like = findViewById(R.id.rb_like);
        rg_more_info = findViewById(R.id.rg_more_info);
        appBarLayout = findViewById(R.id.appBarLayout);
        vp_catch_detail = findViewById(R.id.vp_catch_detail);
        refreshLayout = findViewById(R.id.refreshLayout);
        img_share = findViewById(R.id.img_share);
        tv_comment = findViewById(R.id.tv_comment);
        img_like = findViewById(R.id.img_like);
        rv_rank = findViewById(R.id.rv_rank);
        appBarLayout.setExpanded(expand);

        // Draws a passed bean at once so the screen is filled before the network reply; the
        // request below still runs and its result replaces this render.
        if (mFishCatchBean != null) {
            initCatch(mFishCatchBean);
        }

        getPostDetail();
    }

    /**
     * Called on creation, on pull-to-refresh and after a species change; the reply lands in
     * showCatchDetail or onShowCatchDetailError.
     */
    private void getPostDetail() {
        mPresenter2.getSocialCatchDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId);
    }

    /**
     * Both callers pass mFishCatchBean itself, so the parameter and the field are the same object
     * here. The method runs again on every detail load, so each step sets a view outright rather
     * than adding to it.
     */
    private void initCatch(FishCatchBean fishCatchBean) {

        setPostVisibility(mFishCatchBean.getCatchesVisibility());
        //钓点信息
        if (StringUtils.isNotEmpty(mFishCatchBean.getFishingSpotId())) {
            tvSpotPrivacy.setOnClickListener(v -> {
                if (mFishCatchBean.getLatitude() !=null && mFishCatchBean.getLongitude() != null ){
                    SpotInMapActivity.launch(this,mFishCatchBean.getLatitude(),mFishCatchBean.getLongitude(),mFishCatchBean.getFishingSpotId());
                }
            });

            // Value 1 shows followers and 3 shows only me; every other value, 2 included, falls to
            // default and shows everyone, even though default is written first.
            switch (mFishCatchBean.getFishingSpotVisibility()){
                default: //public
                    tvSpotPrivacy.setText(R.string.social_privacy_everyone);
                    break;
                case 1: //followers
                    tvSpotPrivacy.setText(R.string.social_feed_visible_followers);
                    break;
                case 3: //only me
                    tvSpotPrivacy.setText(R.string.social_privacy_privacy);
                    break;
            }

        }else {
            tvSpotPrivacy.setVisibility(View.GONE);
        }
        // 头部信息
        customerHeaderBean = fishCatchBean.getCustomerHeader();
        headerView.initCustomHeaderView(customerHeaderBean, fishCatchBean.getCreateDate(), true);
        // 收藏状态
        int resId = mFishCatchBean.isIsFavorites() ? R.drawable.ic_more_favorites_on_orange : R.drawable.ic_more_favorites;
        img_collect.setImageResource(resId);
        tv_catch_detail.setText(AppUtil.getCatchSpanText(this, fishCatchBean));
        tv_activity_name.setVisibility(TextUtils.isEmpty(fishCatchBean.getActivityId()) ? View.GONE : View.VISIBLE);
        tv_activity_name.setText(fishCatchBean.getActivityName());
        // The span text is built a second time only to test whether it is empty; when it is empty
        // the detail line is hidden.
        tv_catch_detail.setVisibility(TextUtils.isEmpty(AppUtil.getCatchSpanText(this, fishCatchBean)) ? View.GONE : View.VISIBLE);
        // Photo order is group photos, then length photo, then weight photo, then other pictures;
        // for example "a.jpg,b.jpg" with length "l.jpg" and no weight photo gives [a.jpg, b.jpg,
        // l.jpg].
        List<String> imgList = new ArrayList<>();
        //图片信息排序   钓获图片 尺寸图 重量图 其他图
        if (StringUtils.isNotEmpty(fishCatchBean.getGroupPhotos())){
            imgList.addAll(Arrays.asList(fishCatchBean.getGroupPhotos().split(",")));
        }
        if (StringUtils.isNotEmpty(fishCatchBean.getLenPic()))
            imgList.add(fishCatchBean.getLenPic());
        if (StringUtils.isNotEmpty(fishCatchBean.getWeightPic()))
            imgList.add(fishCatchBean.getWeightPic());

        if (fishCatchBean.getOtherPictures() != null){
            imgList.addAll(fishCatchBean.getOtherPictures());
        }
        ry_life_photo.setAdapter(new NineAdapter(this, imgList, ry_life_photo));
        // The grid is hidden when no photo source produced anything.
        if (imgList.size()>0){
            ry_life_photo.setVisibility(View.VISIBLE);
        }else{
            ry_life_photo.setVisibility(View.GONE);
        }

        tv_post_catch_fish_name.setText(fishCatchBean.getCommonName());
        tv_post_other_name.setText(fishCatchBean.getFishName());
        MyGlide.showBigImage(this, fishCatchBean.getFishPic(), img_post_catch_fish_type);
        // 关注
        if (customerHeaderBean.isIsFocus()) {
            tv_follow.setStatus(2);
        } else {
            tv_follow.setStatus(1);
        }
        // Authors do not get a follow button on their own post.
        tv_follow.setVisibility(SpUtil.getCustomerId().equals(customerHeaderBean.getCustomerId()) ? View.GONE : View.VISIBLE);
        // 评论点赞
        rb_comment.setText(String.format(getString(fishCatchBean.getCommentNum() > 1 ?
                R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(fishCatchBean.getCommentNum())));
        rb_like.setText(String.format(getString(fishCatchBean.getThumbsNum() > 1 ?
                R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(fishCatchBean.getThumbsNum())));
        img_like.setImageResource(fishCatchBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
        // 排行榜
        tv_ranking_info.setVisibility(fishCatchBean.getIsLeaderboard() == 1 ? View.VISIBLE : View.GONE);
        if (fishCatchBean.getIsLeaderboard() == 1) {
            tv_ranking_info.setVisibility(fishCatchBean.getIsApproved() == 2 ? View.VISIBLE : View.GONE);
        }

        // With neither weight nor length there is nothing to rank, so the note and the ranking
        // list are both hidden, whatever the leaderboard state.
        if (mFishCatchBean.getFishWeight() == 0 && mFishCatchBean.getFishLength() == 0){
            tv_ranking_info.setVisibility(View.GONE);
            rv_rank.setVisibility(View.GONE);
        }
        // 分享
        img_share.setVisibility(fishCatchBean.getCatchesVisibility() == 2 ? View.VISIBLE : View.GONE);

        //设置钓钩信息
        showLineAndHook(mFishCatchBean);
        //设置排行信息
        mCatchRankingAdapter = new CatchRankingAdapter(this, mFishCatchBean);
        mCatchRankingAdapter.setAudit(fishCatchBean.getIsApproved(), fishCatchBean.getIsLeaderboard());
        rv_rank.setLayoutManager(new LinearLayoutManager(this));
        rv_rank.setAdapter(mCatchRankingAdapter);
    }

    /**
     * 设置是否公开
     */
    private void setPostVisibility(int catchesVisibility) {
        //分享是否显示
        img_share.setVisibility(catchesVisibility == 2 ? View.VISIBLE : View.GONE);

        switch (catchesVisibility){
            case 1: //followers
                llPrivacy.setVisibility(View.VISIBLE);
                ivPraStatus.setImageResource(R.drawable.ic_pra_follow_12);
                tvPraStatus.setText(R.string.social_privacy_followers);
                break;
            default: //public
                llPrivacy.setVisibility(View.GONE);
                break;
            case 3: //only me
                llPrivacy.setVisibility(View.VISIBLE);
                ivPraStatus.setImageResource(R.drawable.ic_pra_lock_12);
                tvPraStatus.setText(R.string.social_privacy_only_me);
            break;
        }
    }

    /**
     * 显示钓线和钓钩信息
     *
     * @param mFishCatchBean
     */
    private void showLineAndHook(FishCatchBean mFishCatchBean) {
        fl_hook_line.removeAllViews();

        List<HookLineBean> hookLineBeans = new ArrayList<>();

        // Hook size is used as it is with no unit; line strength and sinker weight are passed
        // through Double.valueOf with a " lbs" unit.
        hookLineBeans.add(new HookLineBean("Hook ", mFishCatchBean.getHookSize(), ""));
        hookLineBeans.add(new HookLineBean("Fishing Line ", Double.valueOf(mFishCatchBean.getFishingLineStrength()), " lbs"));
        hookLineBeans.add(new HookLineBean("Sinker ", Double.valueOf(mFishCatchBean.getSinkerWeight()), " lbs"));

        for (int i = 0; i < hookLineBeans.size(); i++) {
            if (hookLineBeans.get(i) == null) {
                continue;
            }

            // An entry with an empty number gets no tag.
            if (TextUtils.isEmpty(hookLineBeans.get(i).getNumber())) {
                continue;
            }

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.rgb_99));
            textView.setBackgroundResource(R.drawable.bg_follow_tag);
            // setPadding takes raw pixels and setTextSize(float) takes sp, so padding does not
            // scale with screen density but the text follows the font size setting.
            textView.setPadding(8, 8, 8, 8);
            textView.setIncludeFontPadding(false);
            textView.setTextSize(14);
            // The tag reads name, number and unit joined together, with the spaces coming from the
            // name and unit strings.
            textView.setText(hookLineBeans.get(i).getName()
                    + hookLineBeans.get(i).getNumber()
                    + hookLineBeans.get(i).getUnit());
            fl_hook_line.addView(textView);
        }
    }

    /**
     * Wires the screen's listeners; the like, share, comment, favorite and spot views go through
     * the shared onClick below.
     */
    @Override
    protected void initClick() {
        // 跳鱼种
        rl_catch_info.setOnClickListener(v -> {
            if (mFishCatchBean == null){
                return;
            }
            // The "specialunknown" id has no species page to open.
            if (mFishCatchBean.getFishId().equals("specialunknown")) {
                return;
            }
            FishDetailActivity.launch(this, mFishCatchBean.getFishId());
        });
        img_post_catch_fish_type.setOnClickListener(view -> {
            // Only the post's author can change the species; the flag is raised first so the
            // picker's FishChangeEvent is accepted in onChangeEvent.
            if (mFishCatchBean.getCustomerHeader().getCustomerId().equals(SpUtil.getInstance().getUserInfo().getCustomerId())) {
                changeFishRequested = true;
                FishListForPostActivity.goFindList(this, false, "change");
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> getPostDetail());
        // 单选框状态
        rg_more_info.setOnCheckedChangeListener((group, checkedId) ->
                vp_catch_detail.setCurrentItem(checkedId == R.id.rb_comment ? 0 : 1, true));
        vp_catch_detail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rb_comment.setChecked(position == 0);
                rb_like.setChecked(position != 0);
                appBarLayout.setExpanded(false);
            }
        });
        // 关注
        tv_follow.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishCatchBean == null){
                return;
            }
            // Shows the in-flight state; showDiscoverFocus and showDiscoverCancelFocus change only
            // the local flag and post a FlowUserEvent, which this screen receives too, and
            // onChangeEvent then sets the final status.
            tv_follow.setStatus(0);
            // The request follows the local flag: following leads to unfollow, otherwise follow.
            if (customerHeaderBean.isIsFocus()) {
                mPresenter1.getDiscoverCancelFocus(customerHeaderBean.getCustomerId(),
                        SpUtil.getToken(), SpUtil.getCustomerId());
            } else {
                mPresenter1.getDiscoverFocus(customerHeaderBean.getCustomerId(), 1
                        , SpUtil.getToken(), SpUtil.getCustomerId());
            }
        });
        // 更多操作
        img_catch_more.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            if (mFishCatchBean == null){
                return;
            }
            showOperationDialog();
        });
        //头部头像点击
        headerView.setOnHeaderClick(view -> {
            if (mFishCatchBean == null){
                return;
            }
            UserInfoActivity.launch(this, mFishCatchBean.getCustomerHeader().getCustomerId());
        });
        //头部活动点击
        tv_activity_name.setOnClickListener(view -> {
            ActivityDetailActivity.launch(this, mFishCatchBean.getActivityId());
        });
        img_collect.setOnClickListener(this);
        img_share.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        ivCatchDetail.setOnClickListener(v->{
            CatchDetailInfoActivity.launch(this,mFishCatchBean);
        });
        img_like.setOnClickListener(this);
        tvSpotPrivacy.setOnClickListener(this);
    }

    /**
     * Every shared click is first filtered for rapid repeats, then needs a login, then needs a
     * loaded post.
     */
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        if (!isLogin()) {
            LoginActivity.toLogin(this);
            return;
        }
        if (mFishCatchBean == null){
            return;
        }
        switch (v.getId()) {
            // 点赞
            case R.id.img_like:
                // isAnim lets only one like or unlike request run at a time; each of the four like
                // and unlike callbacks clears it.
                if (!isAnim) {
                    isAnim = true;
                    // The icon flips before the server replies; onShowLikeError and
                    // onShowUnLikeError set it back if the request fails.
                    img_like.setImageResource(mFishCatchBean.isIsThumb() ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                    if (mFishCatchBean.isIsThumb()) {
                        mPresenter2.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(),
                                mFishCatchBean.getItemId(), 1, null);
                    } else {
                        lottieView.playAnimation();
                        mPresenter2.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(),
                                mFishCatchBean.getItemId(), 1, null);
                    }
                }
                break;
            // 分享
            case R.id.img_share:
                // A failed check closes the screen. A passing check with code 2 asks the server
                // whether the account is frozen, and the answer opens the share sheet in
                // showqueryFrozenResult; any other code hides the share button and explains why.
                CheckPostVisibilityUtil.checkVisibility(mFishCatchBean.getItemId(), 1, this, ((isOk, code) -> {
                    if (isOk){
                        if (code == 2){
                            mPresenter2.queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId(), null, null, 0, null);
                        }else {
                            img_share.setVisibility(View.GONE);
                            showToast(getString(R.string.social_feed_cant_share_post_privacy));
                        }
                    }else {
                        finish();
                    }
                }));
                break;
            // 评论
            case R.id.tv_comment:
                showCommentInputDialog(null);
                break;
            // 收藏
            case R.id.img_collect:
                // Unfavoriting goes straight to the presenter, while favoriting goes through the
                // folder picker, whose confirm callback marks the post and the icon itself.
                if (mFishCatchBean.isIsFavorites()) {
                    mPresenter2.getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(),
                            mFishCatchBean.getItemId(), 1 );
                } else {
                    ChooseFavoriteFragment chooseFavoriteFragment = ChooseFavoriteFragment.newInstance(mFishCatchBean.getItemId(), null, 1);
                    chooseFavoriteFragment.show(getSupportFragmentManager(), "favoriteBean");
                    chooseFavoriteFragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            mFishCatchBean.setIsFavorites(true);
                            img_collect.setImageResource(R.drawable.ic_more_favorites_on_orange);
                        }

                        @Override
                        public void onFavoriteError(int code, String msg) {
                            // Picker errors are handed to the shared post visibility handler, the
                            // same as other request errors.
                            CheckPostVisibilityUtil.checkPostVisibility(CatchDetailActivity.this,
                                    code);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posts opened through launchPostAct return to MainActivity instead of the previous
        // screen.
        if (StringUtils.isNotEmpty(from)){
            if (from.equals("post_act_catch")){
                startActivityFinish(MainActivity.class);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * 评论输入框
     *
     * @param bean
     */
    protected void showCommentInputDialog(CommentBean bean) {
        commentBean = bean;
        CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstance(bean, commentDraft, remarkNameList, remarkIdList, originRemarkNameList);
        commentDialogFragment.show(getSupportFragmentManager(), "comment_dialog");

        commentDialogFragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {

            @Override
            public void onDialogClick(BottomDialog dialog, String content, String returnRemarkName, String originRemarkName) {
                if (!isLogin()) {
                    LoginActivity.toLogin(CatchDetailActivity.this);
                    return;
                }
                // A top-level comment targets the post's item id with type 1 and flag 0. A reply
                // targets the comment id with type 6 and flag 1, and passes the replied author's
                // id in both author slots.
                mPresenter1.putActivityComment(SpUtil.getToken(),
                        SpUtil.getCustomerId(),
                        bean == null ? mFishCatchBean.getItemId() : bean.getCommentId(),
                        bean == null ? null : bean.getCommentId(),
                        content,
                        bean == null ? 1 : 6,
                        0.0,
                        bean == null ? null : bean.getCustomerHeader().getCustomerId(),
                        bean == null ? 0 : 1,
                        returnRemarkName,
                        originRemarkName,
                        bean == null ? null : bean.getCustomerHeader().getCustomerId()
                );

                // The dialog stays open behind a loading view until showActivityComment or
                // putCommentError replies.
                mDialog = dialog;
                showLoadingView();
            }

            @Override
            public void onDialogDismiss(String content, List<String> remarkNames, List<String> remarkIdList, List<String> originRemarkNameList) {
                if (doComment) {
                    if (bean == null) {
                        commentDraft = "";
                        CatchDetailActivity.this.remarkIdList.clear();
                        CatchDetailActivity.this.remarkNameList.clear();
                        CatchDetailActivity.this.originRemarkNameList.clear();
                    } else {
                        bean.setDraft("");
                        bean.getRemarkIdList().clear();
                        bean.getRemarkNameList().clear();
                        bean.getOriginRemarkNameList().clear();
                    }
                    // Reset so that a later dismiss without sending saves the draft again.
                    doComment = false;
                } else {
                    if (bean == null) {
                        commentDraft = content;
                        CatchDetailActivity.this.remarkIdList = remarkIdList;
                        CatchDetailActivity.this.remarkNameList = remarkNames;
                        CatchDetailActivity.this.originRemarkNameList = originRemarkNameList;
                    } else {
                        bean.setDraft(content);
                        bean.setRemarkNameList(remarkNames);
                        bean.setRemarkIdList(remarkIdList);
                        bean.setOriginRemarkNameList(originRemarkNameList);
                    }
                }
            }
        });
    }

    /**
     * 显示操作框
     */
    private void showOperationDialog() {
        PostOperationDialog postOperationDialog = PostOperationDialog.newInstance(
                mFishCatchBean.isIsFavorites(),
                mFishCatchBean.getCustomerHeader().getCustomerId(),
                mFishCatchBean.getCustomerHeader().getFullName(),1, -1,
                true);
        postOperationDialog.show(getSupportFragmentManager(), "post_operation");
        postOperationDialog.setOnDialogClickListener(o -> {
            if (o.equals("delete")) {
                mPresenter2.getSocialCatchDelete(SpUtil.getToken(),
                        SpUtil.getCustomerId(), mFishCatchBean.getItemId());
            } else if (o.equals("report")) {
                ReportActivity.launch(this, 1, mFishCatchBean.getItemId(), mFishCatchBean);
            } else {
                if (o.equals("change")) {
                    // Same rule as the species icon: raise the flag before opening the picker so
                    // the returned event is accepted.
                    changeFishRequested = true;
                    FishListForPostActivity.goFindList(this, false, "change");
                }
                if (o.equals("privacy")) {
                    // 不在排行中的贴子审核状态传 0
                    PrivacySettingActivity.launchCatch(this, mFishCatchBean.getCatchesVisibility(),
                            mFishCatchBean.getIsLeaderboard() == 0 ? 0 : mFishCatchBean.getIsApproved()
                                    , mFishCatchBean.getIsBetter() == 1);
                }
            }
        });
    }

    /**
     * On the first success the two pages are created with postId; later successes, such as
     * pull-to-refresh or the reload after a species change, only tell the existing pages to
     * reload.
     */
    @Override
    public void showCatchDetail(FishCatchBean fishCatchBean) {
        refreshLayout.finishRefresh();
        mFishCatchBean = fishCatchBean;
        initCatch(fishCatchBean);
        if (mFragmentList.size() == 0) {
            mFragmentList.add(CommentFragment.newInstance(this.postId, 5));
            mFragmentList.add(LikeFragment.newInstance(this.postId, 1));
            vp_catch_detail.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        } else {
            ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        mStatusView.hideView();
    }

    /**
     * Stops the refresh spinner and hands the error code to the shared post visibility handler.
     */
    @Override
    public void onShowCatchDetailError(int code, String msg) {
        refreshLayout.finishRefresh();
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * Also shows any points-task dialog returned with the follow result.
     */
    @Override
    public void showDiscoverFocus(PostResultBean mBeforeSocialBean) {
        customerHeaderBean.setIsFocus(true);
        //通知其他界面刷新
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), true));
        SimpleDialog.showMultiDialog(this, mBeforeSocialBean.getIntegralTaskViews());
    }

    /**
     * A failed follow puts the button back to not following.
     */
    @Override
    public void getFocusError() {
        tv_follow.setStatus(1);
    }

    /**
     * Clears the local flag and posts a FlowUserEvent; onChangeEvent receives it and sets the
     * button to not following.
     */
    @Override
    public void showDiscoverCancelFocus(boolean isload) {
        customerHeaderBean.setIsFocus(false);
        //通知其他界面刷新
        EventBus.getDefault().post(new FlowUserEvent(customerHeaderBean.getCustomerId(), false));
    }

    /**
     * A failed unfollow puts the button back to following.
     */
    @Override
    public void getCancelFocusError() {
        tv_follow.setStatus(2);
    }

    /**
     * A new top-level comment adds 1 to the post's count, while a reply adds 0, because
     * commentBean is null only for top-level comments.
     */
    @Override
    public void showActivityComment(String commentId) {
        // *创建评论跳到评论面板
        vp_catch_detail.setCurrentItem(0);
        // *刷新评论
        ((CommentFragment) mFragmentList.get(0)).getCommentList(-1L);
        // *刷新评论数字
        refreshCommentNum(commentBean == null ? 1 : 0);
        hideLoadingView();
        // *消失dialog
        mDialog.dismiss();
        // *appBarLayout 收缩
        appBarLayout.setExpanded(false);
        // *操作
        doOperation = true;
        // *评论
        doComment = true;
    }

    /**
     * Keeping doComment false makes the dialog's dismiss keep the unsent text as a draft.
     */
    @Override
    public void putCommentError(int code, String msg) {
        hideLoadingView();
        doComment = false;
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * Count and label follow the server result; the icon was already set on click. For example 1
     * like becomes 2 and switches the label to the plural string.
     */
    @Override
    public void showLikeView(Boolean unused) {
        // *恢复点赞状态
        isAnim = false;
        // *点赞状态
        mFishCatchBean.setIsThumb(true);
        // *点赞数加一
        mFishCatchBean.setThumbsNum(mFishCatchBean.getThumbsNum() + 1);
        // *赞名称
        rb_like.setText(String.format(getString(mFishCatchBean.getThumbsNum() > 1 ?
                R.string.social_feed_xxLikes : R.string.social_feed_xxLike), AppUtil.likeCountConvert(mFishCatchBean.getThumbsNum())));
        // *likeFragment刷新数据
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        // *操作
        doOperation = true;
    }

    /**
     * Like failed, so the icon goes back to not liked.
     */
    @Override
    public void onShowLikeError(int code) {
        isAnim = false;
        img_like.setImageResource(R.drawable.ic_social_like);
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * The label is built here as "N Likes" when N is 2 or more and "N Like" otherwise; for example
     * 2 becomes 1 and reads "1 Like".
     */
    @Override
    public void showUnLikeView(Boolean unused) {
        // *恢复点赞状态
        isAnim = false;
        // *点赞状态
        mFishCatchBean.setIsThumb(false);
        // *点赞数减一
        mFishCatchBean.setThumbsNum(mFishCatchBean.getThumbsNum() - 1);
        // *设置没点赞
        rb_like.setText(mFishCatchBean.getThumbsNum() >= 2 ? mFishCatchBean.getThumbsNum() + " Likes" : mFishCatchBean.getThumbsNum() + " Like");
        // *刷新list
        if (mFragmentList.size() > 1) {
            ((LikeFragment) mFragmentList.get(1)).refreshList();
        }
        // *操作
        doOperation = true;
    }

    /**
     * Unlike failed, so the icon goes back to liked.
     */
    @Override
    public void onShowUnLikeError(int code) {
        isAnim = false;
        img_like.setImageResource(R.drawable.ic_social_like_on);
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * Marks the post favorited and shows the confirmation toast; this handler does not change the
     * collect icon.
     */
    @Override
    public void showFavoriteView(Boolean unused) {
        // *设为收藏状态
        mFishCatchBean.setIsFavorites(true);
        // *弹窗“收藏成功”
        showToast(getString(R.string.social_me_favoriteFavorited));
        doOperation = true;
    }

    @Override
    public void onShowFavoriteError(int code) {
        // Error code 845 closes the screen, and the code is still passed to the shared handler
        // afterwards.
        if (code == 845) {
            finish();
        }

        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * Resets the flag and the icon so the next tap on the collect button favorites the post again.
     */
    @Override
    public void showUnFavoriteView(Boolean unused) {
        // *设为无收藏状态
        mFishCatchBean.setIsFavorites(false);
        // *无收藏图片
        img_collect.setImageResource(R.drawable.ic_more_favorites);
        // *弹窗“取消收藏”
        showToast(getString(R.string.social_me_favoriteUnfavorited));
        doOperation = true;
    }

    @Override
    public void onShowUnFavoriteError(int code) {
        if (code == 845) {
            finish();
        }
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * finish only schedules the close, so doOperation is already true when onPause runs and the
     * LikeStatusEvent carries isDelete true.
     */
    @Override
    public void showPostDeleteView(Boolean unused) {
        isDelete = true;
        finish();
        showToast(getString(R.string.social_universal_successfully));
        doOperation = true;
    }

    /**
     * Only code 845 is handled here, by closing the screen; other codes leave the screen as it is.
     */
    @Override
    public void onShowPostDeleteError(int code) {
        if (code == 845) {
            finish();
        }
    }

    /**
     * Adds number to the stored count and redraws the tab label with the same singular or plural
     * rule as initCatch; number may be 0.
     */
    public void refreshCommentNum(int number) {
        mFishCatchBean.setCommentNum(mFishCatchBean.getCommentNum() + number);
        rb_comment.setText(String.format(getString(mFishCatchBean.getCommentNum() > 1 ?
                R.string.social_feed_xxComments : R.string.social_feed_xxComment), AppUtil.likeCountConvert(mFishCatchBean.getCommentNum())));
    }

    /**
     * Once any action has succeeded, every later pause broadcasts the current like, comment,
     * favorite and delete state for postId so list screens can update their copy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (doOperation) {
            EventBus.getDefault().post(new LikeStatusEvent(mFishCatchBean.isIsThumb(), mFishCatchBean.getThumbsNum(),
                    mFishCatchBean.getCommentNum(), postId, mFishCatchBean.isIsFavorites(), isDelete, 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are acted on: 111 closes the screen, 222 reloads the post, and
        // the privacy code may update visibility.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    finish();
                    break;
                case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                    // A result without a "visibility" extra is read as 2.
                    int statusId = data.getIntExtra("visibility", 2);
                    if (mFishCatchBean != null) {
                        // The server is called only when the chosen visibility differs from the
                        // current one; on success the post reloads and the badge and share button
                        // update at once.
                        if (mFishCatchBean.getCatchesVisibility() != statusId) {
                            RxJavaHelper.createApi(SocialService.class).updateVisibility(
                                    SpUtil.getToken(), SpUtil.getCustomerId(),
                                    mFishCatchBean.getItemId(), 1, statusId)
                                    .compose(Transformer.singleOnMainThread())
                                    .as(Transformer.bindLifecycle(this))
                                    .subscribe(new BaseSingleObserver<Object>() {
                                        @Override
                                        public void onResponse(Object o) {
                                            refreshLayout.autoRefresh();
                                            setPostVisibility(statusId);
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            showToast(msg);
                                        }
                                    });
                        }
                    }
                    break;
                case 222:
                    refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A frozen account gets only a toast. Otherwise the share sheet offers in-app friend sharing
     * or Facebook, Twitter or Instagram; each outside network also reports the share with channel
     * 1, 2 or 3.
     */
    @Override
    public void showqueryFrozenResult(Boolean frozen, String prePayId, String key, int allow, String type) {
        if (frozen){
            showToast("Your account has been frozen");
            return;
        }
        SimpleDialog.showTransmitDialog(this, mFishCatchBean.getCustomerHeader().getFullName(), 1, o -> {
            //拼接分享链接
            String shareUrl = Api.BASE_URL + "api/fishcatches/v2/third?id=" + postId;

            if (o.equals("friend")) {
                // Sharing to a friend inside the app does not report a share result.
                FriendActivity.doShare(this, postId, 1);
                return;
            }
            if (o.equals("facebook")) {
                // 分享到Facebook
                CallbackManager callbackManager = CallbackManager.Factory.create();
                ThirdShareUtil.shareFacebook(CatchDetailActivity.this, shareCallback, callbackManager, shareUrl);
                mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 1, 1);
            } else if (o.equals("twitter")) {
                try {
                    // The URL constructor throws MalformedURLException on a bad link; the catch
                    // then skips both the tweet and the share report.
                    URL url = new URL(shareUrl);
                    new TweetComposer.Builder(CatchDetailActivity.this)
                            .url(url)
                            .show();
                    mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 2, 1);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            } else if (o.equals("ins")) {
                // Instagram is opened only when its package is installed; otherwise a toast
                // explains why nothing happened.
                if(SimpleDialog.checkAppInstalled(CatchDetailActivity.this, "com.instagram.android")){
                    MyGlide.goIns(this, mFishCatchBean.getGroupPhotos());
                    mPresenter2.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, 3, 1);
                }else {
                    showToast("Instagram not installed");
                }
            }
        });
    }

    @Override
    public void getqueryFrozenError(int code, String msg) {
        CheckPostVisibilityUtil.checkPostVisibility(this, code);
    }

    /**
     * Facebook share outcome: success shows a toast, cancel does nothing, and an error is logged.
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

    @Override
    public void getShareResultError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With an Object parameter this receives every event posted on the default bus, so it checks
     * types itself. The species flag is cleared before the request so a second FishChangeEvent
     * does not send another change.
     */
    @Subscribe
    public void onChangeEvent(Object event) {
       if (event instanceof FishChangeEvent && changeFishRequested){
           changeFishRequested = false;
           fishKindBean = ((FishChangeEvent)event).getMessage();
           // A FishChangeEvent from a picker opened by this screen asks the server to move this
           // catch to the chosen species.
           // showChangeFishSpecies reloads the post only on success.
           mPresenter2.getChangeFishSpecies(SpUtil.getToken(), SpUtil.getCustomerId(),mFishCatchBean.getCatchesId(), fishKindBean.getFishId());
       }else if (event instanceof FlowUserEvent){
           // Events for other users are ignored. This also catches the FlowUserEvents this screen
           // posts after its own follow requests, which is how the button leaves its in-flight
           // state.
           FlowUserEvent flowUserEvent = (FlowUserEvent) event;
           if (customerHeaderBean != null) {
               if (flowUserEvent.getCustomId().equals(customerHeaderBean.getCustomerId())) {
                   if (flowUserEvent.isFollowing()) {
                       tv_follow.setStatus(2);
                   } else {
                       tv_follow.setStatus(1);
                   }
                   customerHeaderBean.setIsFocus(flowUserEvent.isFollowing());
               }
           }
       }
    }

    /**
     * A failed change leaves the post as it was, with no message.
     */
    @Override
    public void showChangeFishSpecies(Boolean isSuccess) {
       if (isSuccess){
           getPostDetail();
       }
    }

    /**
     * The success value is not checked; any reply moves on to the points-task request.
     */
    @Override
    public void showShareResult(Boolean success) {
        shareToOtherApps();
    }

    /**
     * 分享积分任务
     */
    private void shareToOtherApps(){
        RxJavaHelper.createApi(IntegralService.class).sharePosts(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<IntegralTaskViewsBean>>() {
                    @Override
                    public void onResponse(List<IntegralTaskViewsBean> integralTaskViewsBeans) {
                        SimpleDialog.showMultiDialog(CatchDetailActivity.this, integralTaskViewsBeans);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Layout inflated for this screen; every findViewById above looks up its views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catch_detail;
    }

}
