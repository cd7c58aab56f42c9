/*
 * Shows one scrollable, paged feed of social posts (catches, spots, experiences and life posts,
 * plus banners) with pull-to-refresh, load-more and per-post actions such as like, favorite,
 * follow, delete, report and share. The factory arguments choose which list is requested: the main
 * feed, a nearby feed, one post type, a user or topic search, an equipment filter, and so on.
 * Requests go through SocialPresenter, which answers through the ISocialContract view callbacks
 * this class implements. Each user action first stores the row in clickPosition and the post kind
 * in postType, and those callbacks then read both to update or remove that row. EventBus events
 * from other screens also update rows in place or trigger a reload.
 */
package com.dranerio.telrolio.module.social;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.permissionx.guolindev.PermissionX;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.AllAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.databinding.FragmentSocialHotBinding;
import com.dranerio.telrolio.dialog.PostOperationDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FishChangeEvent;
import com.dranerio.telrolio.event.FlowUserEvent;
import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.event.PostVisibilityChangeEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.main.MainViewModel;
import com.dranerio.telrolio.module.person.favorite.ChooseFavoriteFragment;
import com.dranerio.telrolio.module.post.FishListForPostActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.api.IDiscoverApi;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.CheckPostVisibilityUtil;
import com.dranerio.telrolio.util.PermissionSettingPageUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements every presenter view interface in one class, so all results land on the shared fields
 * below. A callback always acts on the row last stored in clickPosition, not on the row that
 * started its request.
 */
public class SocialChildFragment extends BaseVMFragment<FragmentSocialHotBinding, NoViewModel> implements ISocialContract.getShareResultView,
        ISocialContract.ChangeFishSpecies, ISocialContract.SocialqueryFrozenView, ISocialContract.SocialListView, ISocialContract.SocialLikeView, ISocialContract.SocialUnLikeView,
        ISocialContract.SocialFavoriteView, ISocialContract.SocialUnFavoriteView, ISocialContract.SocialPostDeleteView, ISocialContract.SocialSaveSpotView, ISocialContract.SocialCancelSaveSpotView {
    /**
     * When true the list is the nearby feed: it needs both location permissions and may send
     * coordinates. It is also excluded from the local cache.
     */
    private boolean isRecent;
    /**
     * Passed through to the all-post requests and, when true, also excludes the list from the
     * local cache.
     */
    private boolean isHot;
    private LoadingView loadingView;
    private ISocialContract.Presenter mPresenter;
    private IDiscoverContract.Presenter mFocusPresenter;

    /**
     * Next page to request. A refresh resets it to 1, and showSocialListView increments it after
     * every successful response, including an empty one.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int rows = 10;
    /**
     * Row index of the last acted-on item, or -1 before any action; the like, favorite, delete,
     * save and change-fish callbacks all index the list with it.
     */
    private int clickPosition = -1;
    /**
     * Post kind of the last acted-on item, with 1 to 4 matching the detail screens in the
     * item-click switch; the result callbacks use it to pick which part of the row bean to change.
     */
    private int postType = -1;
    /**
     * 0 means all post types through getAllPostList; any other value goes through getOnePostList,
     * with 100 as the following-only feed.
     */
    private int choosePostType = 0;
    /**
     * Gate that lets at most one load-more request run at a time; see the scroll listener.
     */
    private boolean canLoadingMore = true;
    private String publisherId;
    private String from;
    private String searchId;
    private String typeName;
    private String searchKey;
    private long topicId;
    private String backpackEquipId;
    /**
     * Set only when the user picks "change" in the operation dialog, so that a FishChangeEvent is
     * acted on only after that choice; onChangeEvent clears it.
     */
    private boolean changeFish = false;
    /**
     * Fish chosen on the list screen, kept until showChangeFishSpecies writes its common name into
     * the row.
     */
    private FishKindBean fishKindBean;
    /**
     * Value returned with each list page and sent back with the next all-post request; a refresh
     * resets it to 0.
     */
    private int index = 0;

    /**
     * The same list object is handed to AllAdapter, so every change here must be followed by the
     * matching notify call on the adapter.
     */
    private List<DynamicDataBean> mDynamicDataBeanList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private AllAdapter mAllAdapter;
    private MainViewModel mMainViewModel;
    private int totalScrollY = 0;
    /**
     * -1 marks a location that has not arrived yet; getAllPostList adds coordinates only when
     * neither value is -1.
     */
    private Double homeLat = -1d;
    private Double homelon = -1d;
    private String cityId;

    /**
     * Keys written here are read back in initData; this is the only factory that sets searchId and
     * typeName.
     */
    public static SocialChildFragment newInstance(boolean isRecent, boolean isHot, String userId, int type, String from, String searchId, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRecent", isRecent);
        bundle.putBoolean("isHot", isHot);
        bundle.putString("userId", userId);
        bundle.putInt("type", type);
        bundle.putString("from", from);
        bundle.putString("searchId", searchId);
        bundle.putString("typeName", typeName);
        SocialChildFragment socialChildFragment = new SocialChildFragment();
        socialChildFragment.setArguments(bundle);
        return socialChildFragment;
    }

    /**
     * Sets type 1, so the list goes through getOnePostList for catches only, filtered by the
     * equipment id according to from.
     */
    public static SocialChildFragment newInstanceWithEquips(String from, String backpackEquipId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRecent", false);
        bundle.putBoolean("isHot", false);
        bundle.putInt("type", 1);
        bundle.putString("from", from);
        bundle.putString("backpackEquipId", backpackEquipId);
        SocialChildFragment socialChildFragment = new SocialChildFragment();
        socialChildFragment.setArguments(bundle);
        return socialChildFragment;
    }

    /**
     * Booleans, type and from are left unset, so initData reads false, 0 and null (then ""), and
     * getAllPostList takes the user-search branch because both publisherId and searchKey are set.
     */
    public static SocialChildFragment newInstanceUserPostSearch(String searchKey, String publisherId) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putString("userId", publisherId);
        SocialChildFragment socialChildFragment = new SocialChildFragment();
        socialChildFragment.setArguments(bundle);
        return socialChildFragment;
    }

    /**
     * A nonzero topicId makes getAllPostList send the topic search, unless the user-search branch
     * matched first.
     */
    public static SocialChildFragment newInstanceTopic(long topicId) {
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        SocialChildFragment socialChildFragment = new SocialChildFragment();
        socialChildFragment.setArguments(bundle);
        return socialChildFragment;
    }

    /**
     * Runs before lazyInit, so the presenters and argument fields are ready before the first
     * request. The view model comes from the activity, so the location it carries is shared with
     * sibling fragments of the same activity.
     */
    @Override
    protected void initData() {
        super.initData();
        mMainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Each location update is stored, and a nearby feed reloads with it.
        mMainViewModel.mLocationInfo.observe(this, info -> {
            setLocationInfo(info.getLatitude(), info.getLongitude(), info.getId());
        });
        mPresenter = new SocialPresenter(this);
        mFocusPresenter = new DiscoverPresenter(this);
        if (getArguments() != null) {
            isHot = getArguments().getBoolean("isHot");
            isRecent = getArguments().getBoolean("isRecent");
            publisherId = getArguments().getString("userId");
            choosePostType = getArguments().getInt("type");
            from = getArguments().getString("from");
            // An empty string stands in for a missing value so that later from.equals(...) calls
            // on this field do not throw.
            if (from == null) {
                from = "";
            }
            searchId = getArguments().getString("searchId");
            typeName = getArguments().getString("typeName");
            searchKey = getArguments().getString("searchKey");
            topicId = getArguments().getLong("topicId");
            backpackEquipId = getArguments().getString("backpackEquipId");
        }
        EventBus.getDefault().register(this);
    }

    /**
     * initClick1 must run before autoRefresh(0): the refresh listener it installs is what sends
     * the first page request.
     */
    @Override
    protected void lazyInit() {
        Log.d("feed", "lazyInit: ");
        initView1(mBinding.getRoot());
        initData1();
        initClick1();
        mBinding.refreshLayout.autoRefresh(0);
    }

    /**
     * Builds the layout manager and adapter; the cached list is loaded before the adapter is
     * created so the first frame already has rows.
     */
    protected void initView1(View rootView) {
        loadingView = new LoadingView(rootView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rySocialHot.setLayoutManager(mLayoutManager);
        // Only the plain main feed is cached, under the same condition that showSocialListView
        // uses when saving. The isEmpty check stops a recreated view from appending the cache to
        // rows the fragment still holds.
        if (!isRecent && !isHot && from.equals("Feeds") &&
                choosePostType == 0 && mDynamicDataBeanList.isEmpty()) {
            //加载缓存数据
            String cache = SpUtil.getInstance().getString("social_child_cache_data");
            if (StringUtils.isNotEmpty(cache)) {
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List from the class alone.
                List<DynamicDataBean> cacheList = new Gson().fromJson(cache,
                        new TypeToken<List<DynamicDataBean>>() {
                        }.getType());
                mDynamicDataBeanList.addAll(cacheList);
            }
        }
        mAllAdapter = new AllAdapter(getActivity(), mDynamicDataBeanList);
        mAllAdapter.setRecent(isRecent);
        // Tells the adapter the list belongs to a single user whenever a publisher id was given.
        mAllAdapter.setFromUserUserInfo(!TextUtils.isEmpty(publisherId));
        mBinding.rySocialHot.setAdapter(mAllAdapter);
    }

    protected void initData1() {

    }

    /**
     * Installs the refresh, scroll and item listeners; all item callbacks work on
     * mDynamicDataBeanList positions as given by the adapter.
     */
    protected void initClick1() {
        // Resetting page to 1 makes showSocialListView replace the list instead of appending, and
        // resetting index restarts the paging value sent back to the server.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            index = 0;
            if (choosePostType == 0) {
                getAllPostList(page);
            } else {
                getOnePostList(page, choosePostType);
            }
        });
        mBinding.rySocialHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                // Load more starts when the last visible row comes within five of the end while
                // scrolling down. For example, with 20 rows the request fires once row 15 or later
                // is visible.
                if (lastVisibleItem >= mDynamicDataBeanList.size() - 5 && dy > 0) {
                    //加载更多
                    if (canLoadingMore) {
                        if (choosePostType == 0) {
                            getAllPostList(page);
                        } else {
                            getOnePostList(page, choosePostType);
                        }
                    }
                    // Set false even when no request went out, so the many scroll events near the
                    // bottom send at most one request. It turns true again in showSocialListView
                    // when the page had items, and in onShowSocialListError.
                    canLoadingMore = false;
                }
            }

        });
        mAllAdapter.setOnItemClickListener(new AllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String postId, DynamicDataBean dynamicDataBean) {
                // Post kinds 1 to 4 open catch, spot, experience and life detail screens; other
                // kinds, such as banners, do nothing here.
                int type = dynamicDataBean.getType();
                switch (type) {
                    case 1:
                        CatchDetailActivity.launch(getContext(), dynamicDataBean.getFishCatches());
                        break;
                    case 2:
                        SpotDetailActivity.launch(getContext(), dynamicDataBean.getFishingSpot());
                        break;
                    case 3:
                        ExperienceDetailActivity.launch(getContext(), dynamicDataBean.getFishingExperience());
                        break;
                    case 4:
                        LifeDetailActivity.launch(getContext(), dynamicDataBean.getDistributionOther());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCollect(int position, String type, String id, int postType, boolean isFavorite) {
                clickPosition = position;
                SocialChildFragment.this.postType = postType;
                if (!isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                if (isFavorite) {
                    mPresenter.getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), id, postType);
                } else {
                    ChooseFavoriteFragment fragment = ChooseFavoriteFragment.newInstance(id, null, postType);
                    fragment.show(getChildFragmentManager(), "favoriteBean");

                    fragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            // Marks the row as favorited in place; the "favorite" payload lets the
                            // adapter do a partial rebind.
                            mDynamicDataBeanList.get(position).changeFavoriteStatus(postType, true);
                            mAllAdapter.notifyItemChanged(clickPosition, "favorite");
                        }

                        @Override
                        public void onFavoriteError(int type, String id) {

                        }
                    });
                }
            }

            @Override
            public void onFollow(int position, int postType, String followingId, FollowView followView) {
                SocialChildFragment.this.clickPosition = position;
                SocialChildFragment.this.postType = postType;
                followingUser(followingId, followView);
            }

            @Override
            public void onLike(int position, String id, int postType, boolean isLiked, ImageView ivLike) {
                if (!isAnim) {
                    if (!isLogin()) {
                        LoginActivity.toLogin(getActivity());
                        return;
                    }
                    isAnim = true;
                    clickPosition = position;
                    SocialChildFragment.this.postType = postType;
                    if (isLiked) {
                        mPresenter.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, postType, null);
                    } else {
                        //点赞
                        mPresenter.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, postType, null);
                        showAnim();
                    }
                    // The new icon is the opposite of the state before the tap: a liked post shows
                    // the plain icon and vice versa.
                    ivLike.setImageResource(isLiked ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                }

            }

            @Override
            public void onComment(int position, String postId, int postType, DynamicDataBean dynamicDataBean) {
                if (!isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                switch (postType) {
                    case 1:
                        CatchDetailActivity.launch(getActivity(), dynamicDataBean.getFishCatches(), false);
                        break;
                    case 2:
                        SpotDetailActivity.launch(getActivity(), dynamicDataBean.getFishingSpot(), false);
                        break;
                    case 3:
                        ExperienceDetailActivity.launch(getActivity(), dynamicDataBean.getFishingExperience(), false);
                        break;
                    case 4:
                        LifeDetailActivity.launch(getActivity(), dynamicDataBean.getDistributionOther(), false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onShowOperation(int position, String followingId, String id, boolean isMine, int postType, String type) {
                if (!isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                clickPosition = position;
                SocialChildFragment.this.postType = postType;
                PostOperationDialog dialog = PostOperationDialog.newInstance(isMine, followingId, type, postType,
                        postType == 2 ? mDynamicDataBeanList.get(position).getFishingSpot().getType() : -1,
                        postType != 2 || mDynamicDataBeanList.get(position).getFishingSpot().getVisibility() != 1);
                dialog.show(getChildFragmentManager(), "post_operation");
                dialog.setOnDialogClickListener(type1 -> {
                    // Each post kind has its own delete request; all of them report back through
                    // showPostDeleteView or onShowPostDeleteError.
                    if (type1.equals("delete")) {
                        if (postType == 1) {
                            mPresenter.getSocialCatchDelete(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                        } else if (postType == 2) {
                            mPresenter.getSocialSpotDelete(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                        } else if (postType == 3) {
                            mPresenter.getSocialBlogDelete(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                        } else if (postType == 4) {
                            mPresenter.getSocialLifeDelete(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                        }

                    } else if (type1.equals("report")) {
                        if (postType == 1) {
                            ReportActivity.launch(getActivity(), postType, id, mDynamicDataBeanList.get(position).getFishCatches());
                        } else if (postType == 2) {
                            ReportActivity.launch(getActivity(), postType, id, mDynamicDataBeanList.get(position).getFishingSpot());
                        } else if (postType == 3) {
                            ReportActivity.launch(getActivity(), postType, id, mDynamicDataBeanList.get(position).getFishingExperience());
                        } else if (postType == 4) {
                            ReportActivity.launch(getActivity(), postType, id, mDynamicDataBeanList.get(position).getDistributionOther());
                        }
                    } else if (type1.equals("Save")) {
                        mPresenter.getSaveSpot(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                    } else if (type1.equals("Unsaved")) {
                        mPresenter.getCancelSpot(SpUtil.getToken(), SpUtil.getCustomerId(), id);
                    } else if (type1.equals("change")) {
                        changeFish = true;
                        FishListForPostActivity.goFindList(getActivity(), false, "change");
                    }
                });
            }

            @Override
            public void onShare(int position, String type, String id, String location, int postType, String publisherUserId) {
                if (!isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                CheckPostVisibilityUtil.checkVisibility(publisherUserId, postType, SocialChildFragment.this, (isVisibility, visibility) -> {
                    if (isVisibility) {
                        Log.d("feed", "onShare: " + visibility + "--2");
                        if (visibility == 2){
                            mPresenter.queryFrozen(SpUtil.getToken(),SpUtil.getCustomerId(),id,location,postType,publisherUserId);
                        }else {
                            mBinding.refreshLayout.autoRefresh();
                            showToast(getString(R.string.social_feed_cant_share_post_privacy));
                        }
                    }
                });
            }

            @Override
            public void onUserInfo(String id) {
                if (!"userCenter".equals(from)) {
                    UserInfoActivity.launch(getActivity(), id);
                }

            }

            @Override
            public void onDeleteBanner(int position) {
                mDynamicDataBeanList.remove(position);
                mAllAdapter.notifyItemRemoved(position);
                if (position != mDynamicDataBeanList.size()) {
                    mAllAdapter.notifyItemRangeChanged(position, mDynamicDataBeanList.size() - position);
                }
            }

            @Override
            public void onBannerInfo(DynamicDataBean.BannerViewBean bean) {
                if (bean.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_IN_LINK) {
                    BannerActivity.launch(getActivity(), bean);
                } else if (bean.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_OUT_LINK) {
                    Uri uri = Uri.parse(bean.getLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (bean.getLinkType() == DynamicDataBean.BannerViewBean.TYPE_ACTIVITY_LINK) {
                    ActivityDetailActivity.launch(getActivity(), bean.getLinkId());
                }
            }

            @Override
            public void onVideoPlay(int type, FishLifeBean fishLifeBean, View view) {
                if (fishLifeBean.isYouTubeLink()) {
                    Uri uri = Uri.parse(fishLifeBean.getThirdLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                } else {
                    VideoPlayActivity1.launch(getActivity(), fishLifeBean.getPictures().get(0),
                            fishLifeBean.getPlayUrl(), view);
                }
            }

            @Override
            public void onWatchCatchDetail(int position, FishCatchBean bean) {
                CatchDetailInfoActivity.launch(getActivity(), bean);
            }

            @Override
            public void onWatchCatchSpot(int position, FishCatchBean bean) {
                SpotInMapActivity.launch(getActivity(), bean.getLatitude(), bean.getLongitude(),
                        bean.getFishingSpotId());
            }

            @Override
            public void onWatchSpotEnv(int position, FishSpotBean bean) {
                SpotEnvActivity.launch(getActivity(), bean);
            }
        });
    }

    private boolean isAnim = false;

    /**
     * Removes a row without renumbering the rows after it, unlike deletePost.
     */
    private void removeData(int position) {
        mDynamicDataBeanList.remove(position);
        mAllAdapter.notifyItemRemoved(position);
    }

    /**
     * 显示爱心动画
     */
    private void showAnim() {
        mBinding.lottieView.setX(mBinding.rySocialHot.touchX -
                mBinding.lottieView.getWidth() / 2);
        mBinding.lottieView.setY(mBinding.rySocialHot.touchY -
                mBinding.lottieView.getHeight() / 2);
        mBinding.lottieView.playAnimation();
    }

    /**
     * 回到顶部刷新
     */
    public void refreshFragment() {
        if (mBinding.rySocialHot != null) {
            mBinding.rySocialHot.scrollToPosition(0);
            mBinding.refreshLayout.autoRefresh(0);
        }
    }

    /**
     * Picks exactly one request, in this order: user post search, topic, "Event", "favorite"
     * (which sends nothing), "search", then the main list for logged-in users or for guests. It
     * also forces choosePostType back to 0, so later refreshes and load-mores come back here.
     */
    public void getAllPostList(final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // The nearby feed needs both fine and coarse location permission. Without them it shows an
        // error with a shortcut to the settings page and stops the refresh spinner, with page left
        // unchanged and no request sent.
        if (isRecent) {
            boolean status = PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            boolean status1 = PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!status || !status1) {
                loadingView.showCustomError(getString(R.string.social_feed_allow_location_access), new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        PermissionSettingPageUtil.start(getContext(), false);
                    }
                });
                mBinding.refreshLayout.finishRefresh();
                return;
            }
            Log.d("feed", "getAllPostList: " + homeLat + "----**---" + homelon);
            // Coordinates and city are sent only once setLocationInfo has stored real values;
            // otherwise the map goes out empty.
            if (homelon != -1 && homeLat != -1) {
                map.put("latitude", homeLat);
                map.put("longitude", homelon);
                map.put("cityId", cityId);
            }
        }
        if (mDynamicDataBeanList != null && mDynamicDataBeanList.size() > 0 && pageIndex > 1) {
            Long appTime = mDynamicDataBeanList.get(mDynamicDataBeanList.size() - 1).getCreateDate();
        }
        // Stored so that showSocialListView can tell page 1 (replace) from later pages (append).
        page = pageIndex;
        choosePostType = 0;
        mBinding.refreshLayout.setEnableLoadMore(true);

        if (!TextUtils.isEmpty(publisherId) && !TextUtils.isEmpty(searchKey)) {
            mPresenter.getSearchUserPost(SpUtil.getToken(), SpUtil.getCustomerId(), searchKey, publisherId, rows, page);
            return;
        }

        if (topicId != 0) {
            mPresenter.getSearchTopicPost(SpUtil.getToken(), SpUtil.getCustomerId(), topicId, rows, page);
            return;
        }

        if ("Event".equals(from)) {
            mPresenter.getSocialAllEventList(SpUtil.getToken(), SpUtil.getCustomerId(), rows, page);
            return;
        }
        if ("favorite".equals(from)) {
            return;
        }
        if ("search".equals(from)) {
            mPresenter.getSearchList(SpUtil.getToken(), SpUtil.getCustomerId(), typeName, null, rows, page);
        } else {
            // Logged-in and guest requests take the same arguments, including one id per category
            // built from searchId and typeName by AppUtil, plus the paging index and the equipment
            // id.
            if (SpUtil.getInstance().getLoginState()) {
                mPresenter.getSocialAllUserList(isRecent, SpUtil.getToken(), SpUtil.getCustomerId(),
                        rows, pageIndex, isHot, publisherId,
                        AppUtil.getSearchTypeId(searchId, typeName, "fish"),
                        AppUtil.getSearchTypeId(searchId, typeName, "activity"),
                        AppUtil.getSearchTypeId(searchId, typeName, "city"),
                        AppUtil.getSearchTypeId(searchId, typeName, "method"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rig"),
                        AppUtil.getSearchTypeId(searchId, typeName, "bait"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rod"),
                        AppUtil.getSearchTypeId(searchId, typeName, "drone"),
                        AppUtil.getSearchTypeId(searchId, typeName, "lure"), index, backpackEquipId, map);
            } else {
                mPresenter.getSocialAllTouristList(isRecent, SpUtil.getToken(), SpUtil.getCustomerId(),
                        rows, pageIndex, isHot, publisherId,
                        AppUtil.getSearchTypeId(searchId, typeName, "fish"),
                        AppUtil.getSearchTypeId(searchId, typeName, "activity"),
                        AppUtil.getSearchTypeId(searchId, typeName, "city"),
                        AppUtil.getSearchTypeId(searchId, typeName, "method"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rig"),
                        AppUtil.getSearchTypeId(searchId, typeName, "bait"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rod"),
                        AppUtil.getSearchTypeId(searchId, typeName, "drone"),
                        AppUtil.getSearchTypeId(searchId, typeName, "lure"), index, backpackEquipId, map);
            }
        }
    }

    /**
     * 按类型获取帖子列表
     * choosePostType：1渔获，2渔点，3心得，4生活；100 只看关注的人的帖子
     *
     * @param pageIndex      页码
     * @param choosePostType 帖子类型
     */
    public void getOnePostList(final int pageIndex, int choosePostType) {
        // For any page after the first, the last row's createDate is sent as a cursor. For
        // example, with 10 rows loaded, page 2 sends the createDate of row 9.
        mBinding.refreshLayout.setEnableLoadMore(true);
        page = pageIndex;
        this.choosePostType = choosePostType;
        Map<String, Object> map = new HashMap<>();
        if (mDynamicDataBeanList != null && mDynamicDataBeanList.size() > 0 && pageIndex > 1) {
            Long appTime = mDynamicDataBeanList.get(mDynamicDataBeanList.size() - 1).getCreateDate();
            if (appTime != null) {
                map.put("createDate", appTime);
            }
        }
        // The following-only feed always uses the logged-in all-post request, with isFocus added
        // to the map.
        if (choosePostType == 100) {
            map.put("isFocus", true);
            mPresenter.getSocialAllUserList(isRecent, SpUtil.getToken(), SpUtil.getCustomerId(),
                    rows, pageIndex, isHot, publisherId,
                    AppUtil.getSearchTypeId(searchId, typeName, "fish"),
                    AppUtil.getSearchTypeId(searchId, typeName, "activity"),
                    AppUtil.getSearchTypeId(searchId, typeName, "city"),
                    AppUtil.getSearchTypeId(searchId, typeName, "method"),
                    AppUtil.getSearchTypeId(searchId, typeName, "rig"),
                    AppUtil.getSearchTypeId(searchId, typeName, "bait"),
                    AppUtil.getSearchTypeId(searchId, typeName, "rod"),
                    AppUtil.getSearchTypeId(searchId, typeName, "drone"),
                    AppUtil.getSearchTypeId(searchId, typeName, "lure"), index, backpackEquipId, map);
        } else {
            // Logged-in users, and the equipment-catches list even for guests, get the typed
            // request. Its coordinates come from the saved user_lng and user_lat strings, but only
            // when typeName is not "fish" and no publisher is set; otherwise both stay null.
            if (SpUtil.getInstance().getLoginState() || SocialFrom.FROM_EQUIPS_CATCHES.equals(from)) {
                Double lat = null;
                Double lng = null;
                if (!"fish".equals(typeName)) {
                    if (!TextUtils.isEmpty(SpUtil.getInstance().getString("user_lng")) && TextUtils.isEmpty(publisherId)) {
                        lng = Double.parseDouble(SpUtil.getInstance().getString("user_lng"));
                    }
                    if (!TextUtils.isEmpty(SpUtil.getInstance().getString("user_lat")) && TextUtils.isEmpty(publisherId)) {
                        lat = Double.parseDouble(SpUtil.getInstance().getString("user_lat"));
                    }
                }
                // The equipment id goes under a different key depending on which equipment list
                // opened the fragment.
                if (StringUtils.isNotEmpty(from)) {
                    if (from.equals(SocialFrom.FROM_EQUIPS_CATCHES)) {
                        map.put("equipId", backpackEquipId);
                    } else if (from.equals(SocialFrom.FROM_BACKPACK_EQUIPS_CATCHES)) {
                        map.put("backpackEquipId", backpackEquipId);
                    }
                }
                mPresenter.getSocialTypeUserList(SpUtil.getToken(), SpUtil.getCustomerId(), choosePostType, rows, pageIndex,
                        false, publisherId,
                        AppUtil.getSearchTypeId(searchId, typeName, "fish"),
                        AppUtil.getSearchTypeId(searchId, typeName, "activity"),
                        AppUtil.getSearchTypeId(searchId, typeName, "city"),
                        AppUtil.getSearchTypeId(searchId, typeName, "method"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rig"),
                        AppUtil.getSearchTypeId(searchId, typeName, "bait"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rod"),
                        AppUtil.getSearchTypeId(searchId, typeName, "drone"),
                        AppUtil.getSearchTypeId(searchId, typeName, "lure"), lng, lat, map);
            } else {
                mPresenter.getSocialTypeTouristList(SpUtil.getToken(), SpUtil.getCustomerId(), choosePostType,
                        rows, pageIndex, publisherId,
                        AppUtil.getSearchTypeId(searchId, typeName, "fish"),
                        AppUtil.getSearchTypeId(searchId, typeName, "activity"),
                        AppUtil.getSearchTypeId(searchId, typeName, "city"),
                        AppUtil.getSearchTypeId(searchId, typeName, "method"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rig"),
                        AppUtil.getSearchTypeId(searchId, typeName, "bait"),
                        AppUtil.getSearchTypeId(searchId, typeName, "rod"),
                        AppUtil.getSearchTypeId(searchId, typeName, "drone"),
                        AppUtil.getSearchTypeId(searchId, typeName, "lure"), map);
            }
        }
    }

    /**
     * The field must be set before autoRefresh, because the refresh listener reads choosePostType
     * to pick the request.
     */
    public void changeTypeRefresh(int choosePostType) {
        this.choosePostType = choosePostType;
        Log.d("feedType", "changeTypeRefresh--" + mBinding.refreshLayout + " ** ry_social_hot --" + mBinding.rySocialHot + "--" + this);
        if (mBinding.refreshLayout != null) {
            mBinding.refreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void showSocialListView(List<DynamicDataBean> list, int index) {
        this.index = index;
        if (page == 1) {
            mDynamicDataBeanList.clear();
            mDynamicDataBeanList.addAll(list);
            mAllAdapter.notifyDataSetChanged();
            mBinding.rySocialHot.scrollToPosition(0);

            //缓存数据
            if (!isRecent && !isHot && from.equals("Feeds") && choosePostType == 0) {
                String json = new Gson().toJson(list);
                SpUtil.getInstance().saveString("social_child_cache_data", json);
            }
        } else {
            mDynamicDataBeanList.addAll(list);
            // The range starts where the new items begin. For example, 20 rows after adding 5
            // gives notifyItemRangeInserted(15, 5).
            mAllAdapter.notifyItemRangeInserted(mDynamicDataBeanList.size() - list.size(), list.size());
        }
        canLoadingMore = list.size() != 0;
        mBinding.refreshLayout.setNoMoreData(list.size() == 0);

        // The following-only feed passes its own empty-state text to finishGetData. Other lists
        // pass null and then show the generic empty view themselves when no rows remain.
        if (choosePostType == 100) {
            finishGetData(true, mBinding.refreshLayout, mDynamicDataBeanList.size(), loadingView,
                    getString(R.string.social_feed_following_nobody));
        } else {
            finishGetData(true, mBinding.refreshLayout, mDynamicDataBeanList.size(), loadingView,
                    null);
            if (mDynamicDataBeanList.size() == 0) {
                loadingView.showNoData(getString(R.string.social_feed_no_post_yet), R.drawable.ic_component_post_empty);
            }
        }
        page++;
    }

    @Override
    public void onShowSocialListError() {
        canLoadingMore = true;
        finishGetData(false, mBinding.refreshLayout, mDynamicDataBeanList.size(), loadingView,
                null);
    }

    @Override
    public void showLikeView(Boolean bean) {
        showLikeStatus(true, 1, 0);
    }

    @Override
    public void onShowLikeError(int code) {
        showLikeStatus(false, 0, code);
    }

    @Override
    public void showUnLikeView(Boolean bean) {
        showLikeStatus(false, -1, 0);

    }

    @Override
    public void onShowUnLikeError(int code) {
        showLikeStatus(true, 0, code);
    }

    /**
     * Clears the tap guard and writes the status into the row at clickPosition. An error code of
     * 845 also removes that row.
     */
    private void showLikeStatus(boolean likeStatus, int likeCount, int code) {
        isAnim = false;
        mDynamicDataBeanList.get(clickPosition).changeLikeStatus(postType, likeStatus, likeCount);
        mAllAdapter.notifyItemChanged(clickPosition, "like");

        if (code == 845) {
            deletePost();
        }
    }

    @Override
    public void showFavoriteView(Boolean bean) {
        showFavoriteStatus(true, 0);
        showToast(getString(R.string.social_me_favoriteFavorited));
    }

    @Override
    public void onShowFavoriteError(int code) {
        showFavoriteStatus(false, code);
    }

    @Override
    public void showUnFavoriteView(Boolean bean) {
        showFavoriteStatus(false, 0);
        showToast(getString(R.string.social_me_favoriteUnfavorited));
        if ("favorite".equals(from)) {
            deletePost();
        }


    }

    @Override
    public void onShowUnFavoriteError(int code) {
        showFavoriteStatus(true, code);
    }

    /**
     * Notifies with no payload, so the whole row rebinds, unlike the "like" payload path. Code 845
     * removes the row.
     */
    private void showFavoriteStatus(boolean favoriteStatus, int code) {
        mDynamicDataBeanList.get(clickPosition).changeFavoriteStatus(postType, favoriteStatus);
        mAllAdapter.notifyItemChanged(clickPosition);

        if (code == 845) {
            deletePost();
        }
    }

    @Override
    public void showPostDeleteView(Boolean bean) {
        if (postType == 2) {
            SpUtil.setShowSpot(bean);
            if (!bean){
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        }
        deletePost();
        showToast(getString(R.string.social_universal_deleted));
    }

    @Override
    public void onShowPostDeleteError(int code) {
        if (code == 845) {
            deletePost();
        }
    }

    @Override
    public void showSaveResult(Boolean bean) {
        mDynamicDataBeanList.get(clickPosition).getFishingSpot().setType(4);
        showToast("Saved");
        mAllAdapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void showCancelSaveResult(Boolean bean) {
        mDynamicDataBeanList.get(clickPosition).getFishingSpot().setType(6);
        showToast("Unsaved");
        mAllAdapter.notifyItemChanged(clickPosition);
    }

    /**
     * After removal, the rows below shift up and are renumbered. For example, with 5 rows and
     * clickPosition 2, row 2 is removed and rows 2 to 3 are rebound; with clickPosition 4 (the
     * last row) there is nothing below, so no range is notified.
     */
    private void deletePost() {
        mDynamicDataBeanList.remove(clickPosition);
        mAllAdapter.notifyItemRemoved(clickPosition);
        if (clickPosition != mDynamicDataBeanList.size()) {
            mAllAdapter.notifyItemRangeChanged(clickPosition, mDynamicDataBeanList.size() - clickPosition);
        }
    }

    /**
     * 刷新某一条社区动态
     */
    public void refreshOnePostStatus(LikeStatusEvent event) {

        for (int i = 0; i < mDynamicDataBeanList.size(); i++) {
            if (mDynamicDataBeanList.get(i).isSamePost(event)) {
                if (event.getDeleteStatus()) {
                    clickPosition = i;
                    deletePost();
                    return;
                } else {
                    mDynamicDataBeanList.get(i).setLikeStatusEvent(event);
                    mAllAdapter.notifyItemChanged(i, "");
                }
            }
        }
    }

    @Override
    public void showqueryFrozenResult(Boolean isFrozen, String title, String location, int postType, String followingId) {
        if (isFrozen) {
            showToast("Your account has been frozen");
        } else {
            //不禁用，分享
            SimpleDialog.showTransmitDialog(getActivity(), title, postType, channel -> {
                String linkUrl = getShareUrl(postType, followingId);
                Log.e("Share", linkUrl);
                if (channel.equals("friend")) {
                    FriendActivity.doShare(getActivity(), followingId, postType);
                } else if (channel.equals("facebook")) {
                    ThirdShareUtil.shareFacebook(getActivity(), shareCallback, CallbackManager.Factory.create(), linkUrl);
                    mPresenter.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(),
                            followingId, 1, postType);
                } else if (channel.equals("twitter")) {
                    // If the link is not a valid URL, both the tweet and its report are skipped
                    // and only the stack trace is printed.
                    try {
                        TweetComposer.Builder builder = new TweetComposer.Builder(getActivity())
                                .url(new URL(linkUrl));
                        builder.show();
                        mPresenter.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(),
                                followingId, 2, postType);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                } else if (channel.equals("ins")) {
                    // Instagram is detected by its package name; if it is missing, only a message
                    // is shown.
                    if (SimpleDialog.checkAppInstalled(getActivity(), "com.instagram.android")) {
                        MyGlide.goIns(getActivity(), location);
                        mPresenter.shareResult(SpUtil.getToken(), SpUtil.getCustomerId(),
                                followingId, 3, postType);
                    } else {
                        showToast("Instagram not installed");
                    }
                }
            });
        }
    }

    @NonNull
    private String getShareUrl(int postType, String followingId) {
        String linkUrl;
        if (postType == 1) {
            linkUrl = Api.BASE_URL + "api/fishcatches/v2/third?id=" + followingId;
        } else if (postType == 2) {
            linkUrl = Api.BASE_URL + "api/fishingspot/v2/third?id=" + followingId;
        } else if (postType == 3) {
            linkUrl = Api.BASE_URL + "api/experience/v2/third?id=" + followingId;
        } else {
            linkUrl = Api.BASE_URL + "api/distributionother/v2/third?id=" + followingId;
        }
        return linkUrl;
    }

    @Override
    public void getqueryFrozenError(int code, String title) {

    }

    //分享回调
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            showToast(getString(R.string.social_universal_successfully));
        }

        @Override
        public void onCancel() {
            Log.d("Facebook", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }
    };

    @Override
    public void showChangeFishSpecies(Boolean bean) {
        if (bean) {
            mDynamicDataBeanList.get(clickPosition).getFishCatches().setCommonName(fishKindBean.getCommonName());
            mAllAdapter.notifyItemChanged(clickPosition, "");
        }
    }

    /**
     * 监听事件的变化
     */
    @Subscribe
    public void onChangeEvent(Object obj) {
        if (obj instanceof FishChangeEvent && changeFish) {
            fishKindBean = ((FishChangeEvent) obj).getMessage();
            Log.e("222", "clickPosition" + clickPosition);
            mPresenter.getChangeFishSpecies(SpUtil.getToken(), SpUtil.getCustomerId(),
                    mDynamicDataBeanList.get(clickPosition).getFishCatches().getCatchesId(),
                    fishKindBean.getFishId());
            changeFish = false;
        } else if (obj instanceof PostVisibilityChangeEvent) {
            // Any visibility change reloads the list from page 1.
            mBinding.refreshLayout.autoRefresh();
        } else if (obj instanceof FlowUserEvent) {
            // Updates every row whose header user matches the event and rebinds the whole list for
            // each match. followingUser posts this event too, so other subscribed feeds update the
            // same way.
            FlowUserEvent event = (FlowUserEvent) obj;
            for (int i = 0; i < mDynamicDataBeanList.size(); i++) {
                if (StringUtils.isNotEmpty(mDynamicDataBeanList.get(i).getCustomerHeaderUserId())) {
                    if (mDynamicDataBeanList.get(i).getCustomerHeaderUserId().equals(event.getCustomId())) {
                        mDynamicDataBeanList.get(i).changeFollowStatus(event.isFollowing());
                        mAllAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showShareResult(Boolean bean) {
        shareToOtherApps();
    }

    @Override
    public void getShareResultError() {

    }

    @Override
    public void getSaveResultError() {

    }

    @Override
    public void getCancelSaveResultError() {

    }

    /**
     * 刷新用户的搜索结果
     */
    public void refreshUserPost(String searchKey) {
        this.searchKey = searchKey;
        refreshFragment();
    }

    /**
     * 设置位置信息
     */
    public void setLocationInfo(Double latitude, Double longitude, String cityId) {
        homeLat = latitude;
        homelon = longitude;
        this.cityId = cityId;
        if (isRecent && mBinding.refreshLayout != null) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 关注用户
     */
    private void followingUser(String followingId, FollowView view) {
        view.setStatus(0);
        RxJavaHelper.createApi(IDiscoverApi.class)
                .getDiscoverFocus(followingId, 1, SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new TransparentObserver<PostResultBean>() {
                    @Override
                    public void onSuccess(PostResultBean bean) {
                        showToast(getString(R.string.social_feed_type_following));
                        EventBus.getDefault().post(new FlowUserEvent(followingId, true));
                        if (bean != null) {
                            SimpleDialog.showMultiDialog(getActivity(), bean.getIntegralTaskViews());
                        }
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String message) {
                        super.doOnError(e, code, message);
                        view.setStatus(1);
                    }
                });
    }

    /**
     * 分享后
     */
    private void shareToOtherApps() {
        RxJavaHelper.createApi(IntegralService.class)
                .sharePosts(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<IntegralTaskViewsBean>>() {
                    @Override
                    public void onResponse(List<IntegralTaskViewsBean> bean) {
                        SimpleDialog.showMultiDialog(getContext(), bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });
    }

    /**
     * Values of the from argument that make getOnePostList filter the list by equipment.
     */
    public static class SocialFrom {
        public static final String FROM_EQUIPS_CATCHES = "from_equips_catches";
        public static final String FROM_BACKPACK_EQUIPS_CATCHES = "from_backpack_equips_catches";
    }
}
