/*
 * Shows the contents of one favorites folder, received by intent, and pages through them with the
 * social presenter. A folder of type 1 lists fishing grounds in a one-column list through the
 * nested adapter. Any other folder shows posts in a two-column staggered grid, and each post opens
 * a detail screen chosen by its post type. A post's action dialog can move it to another folder or
 * unfavorite it, and on non-type-1 folders the toolbar action renames or deletes the folder.
 * clickPosition ties each post action to its row, page is shared between request and response, and
 * every change is broadcast as a FavoriteChangeEvent on EventBus.
 */
package com.dranerio.telrolio.module.person.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FavoriteDetailAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.databinding.ActivityFavoriteDetailBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FavoriteChangeEvent;
import com.dranerio.telrolio.module.nearby.FishingGroundDetailActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteDetailActivity extends BindBaseActivity<ActivityFavoriteDetailBinding> implements ISocialContract.SocialListView, ISocialContract.SocialUnFavoriteView, IDiscoverContract.FavoriteDeleteView {
    private FavoriteBean favoriteBean;
    private CommonTitle mCommonTitle;
    private FavoriteDetailAdapter mAdapter;
    private FishGroundAdapter mFishGroundAdapter;
    private LoadingView mLoadingView;
    /**
     * Next page to request. getDetailList resets it to 1 on refresh, and showSocialListView reads
     * it to choose between replacing and appending before it increments it.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int rows = 20;
    /**
     * Adapter position of the post whose child view was last clicked. The unfavorite and move
     * callbacks later remove the row at this position.
     */
    private int clickPosition;
    private ISocialContract.Presenter mPresenter;
    /**
     * Discover presenter, used here only to delete the whole folder.
     */
    private IDiscoverContract.Presenter mPresenter1;
    /**
     * All of the user's folders, handed on to the rename fragment.
     */
    private ArrayList<FavoriteBean> mFavoriteBeanList;


    /**
     * Both extras travel as Serializable under the same keys that initData reads back.
     */
    public static void launch(Context context, FavoriteBean pbean, ArrayList<FavoriteBean> mFavoriteBeanList) {
        Intent intent = new Intent(context, FavoriteDetailActivity.class);
        intent.putExtra("favoriteBean", pbean);
        intent.putExtra("mFavoriteBeanList", mFavoriteBeanList);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        favoriteBean = (FavoriteBean) getIntent().getSerializableExtra("favoriteBean");
        mFavoriteBeanList = (ArrayList<FavoriteBean>) getIntent().getSerializableExtra("mFavoriteBeanList");
        mPresenter = new SocialPresenter(this);
        mPresenter1 = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        // Type 1 folders get a title with no right icon and no menu. Other folders get the more
        // icon, which opens the folder edit/delete dialog.
        if (favoriteBean != null && favoriteBean.getType() == 1) {
            mCommonTitle = new CommonTitle(this, R.drawable.ic_back, favoriteBean.getName(), null, true);
        } else {
            mCommonTitle = new CommonTitle(this, R.drawable.ic_back, favoriteBean.getName(), R.mipmap.tab_more, true).setRightClick(it -> {
                doMoreWithThisGroup();
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        // The folder type decides both the adapter and the layout manager. Later code checks the
        // same condition to pick which adapter to read.
        if (favoriteBean != null && favoriteBean.getType() == 1) {
            mFishGroundAdapter = new FishGroundAdapter();
            mBinding.ryCommon.setLayoutManager(new LinearLayoutManager(this));
            mBinding.ryCommon.setAdapter(mFishGroundAdapter);
            mFishGroundAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Opens the fishing ground detail and passes the app-wide stored current location.
                FishingGroundDetailActivity.launch(this, mFishGroundAdapter.getData().get(position).getFishingGround().getId(), TelrolioApp.myLocationLat, TelrolioApp.myLocationLon);
            });
        } else {
            mAdapter = new FavoriteDetailAdapter();
            mBinding.ryCommon.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mBinding.ryCommon.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                DynamicDataBean bean = mAdapter.getData().get(position);
                String postId = "";
                switch (bean.getType()) {
                    case 1:
                        postId = bean.getFishCatches().getItemId();
                        break;
                    case 2:
                        postId = bean.getFishingSpot().getItemId();
                        break;
                    case 3:
                        postId = bean.getFishingExperience().getItemId();
                        break;
                    case 4:
                        postId = bean.getDistributionOther().getItemId();
                        break;

                }
                // Types 1 to 4 open the catch, spot, experience and life detail screens
                // respectively. Any other type does nothing.
                switch (bean.getType()) {
                    case 1:
                        CatchDetailActivity.launch(this, bean.getFishCatches());
                        break;
                    case 2:
                        SpotDetailActivity.launch(this, bean.getFishingSpot());
                        break;
                    case 3:
                        ExperienceDetailActivity.launch(this, bean.getFishingExperience());
                        break;
                    case 4:
                        LifeDetailActivity.launch(this, bean.getDistributionOther());
                        break;
                }


            });
            // The position is stored before the action dialog opens, because the result arrives
            // asynchronously and the row to remove is looked up later through clickPosition.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                clickPosition = position;
                DynamicDataBean bean = mAdapter.getData().get(position);
                clickPosition = position;
                switch (bean.getType()) {
                    case 1:
                        doMoreWithThisPost(bean.getFishCatches().getItemId());
                        break;
                    case 2:
                        doMoreWithThisPost(bean.getFishingSpot().getItemId());
                        break;
                    case 3:
                        doMoreWithThisPost(bean.getFishingExperience().getItemId());
                        break;
                    case 4:
                        doMoreWithThisPost(bean.getDistributionOther().getItemId());
                        break;
                }
            });
        }
        // The first load shows the logo loading view and requests page 1.
        mLoadingView.showLogoLoading();
        getDetailList(true);
    }

    @Override
    protected void initClick() {
        // Load-more requests the current page, which the last successful response already
        // advanced. Refresh hides the loading view and restarts at page 1.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getDetailList(false);
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout ->
        {
            mLoadingView.hide();
            getDetailList(true);
        });
    }


    /**
     * The dialog returns "change" to move the post to another folder. Any other result unfavorites
     * it, sending the type of the item at clickPosition. The row is removed only when
     * showUnFavoriteView reports success.
     */
    private void doMoreWithThisPost(String postId) {
        SimpleDialog.showChangeStatus(this, objStr -> {
            if ("change".equals(objStr)) {
                showChangeGroup(postId);
            } else {
                if (mAdapter != null) {
                    mPresenter.getSocialPostUnFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), postId, mAdapter.getData().get(clickPosition).getType());
                }
            }
        });
    }

    //更换收藏夹的弹窗
    private void showChangeGroup(String postId) {
        // The picker receives the post id, the current folder and -1. Its error callback is left
        // empty.
        ChooseFavoriteFragment chooseFavoriteFragment = ChooseFavoriteFragment.newInstance(postId, favoriteBean, -1);
        chooseFavoriteFragment.show(getSupportFragmentManager(), "favoriteBean");
        chooseFavoriteFragment.setOnConfirmClickListener(new ChooseFavoriteFragment.OnConfirmClickListener() {
            @Override
            public void onFavoriteError(int code, String msg) {
            }

            @Override
            public void onClick() {
                if (mAdapter != null) {
                    // After a confirmed move the post leaves this folder, so its row is dropped
                    // locally rather than reloading, and other screens are told through the event.
                    mAdapter.removeAt(clickPosition);
                }
                EventBus.getDefault().post(new FavoriteChangeEvent(true));
            }
        });
    }


    //一个收藏夹的编辑，删除功能
    private void doMoreWithThisGroup() {
        // "edit" opens the rename sheet. Any other result deletes this folder by id, and success
        // is handled in showFavoriteDelete.
        SimpleDialog.showEditFavoriteGroup(this, objStr -> {
            if ("edit".equals(objStr)) {
                showRenameFragment();
            } else {
                mPresenter1.deleteFavoriteGroup(SpUtil.getToken(), SpUtil.getCustomerId(), favoriteBean.getId());
            }
        });

    }

    //显示收藏夹重命名的弹窗
    private void showRenameFragment() {
        FavouriteRenameFragment favouriteRenameFragment = FavouriteRenameFragment.newInstance(favoriteBean);
        favouriteRenameFragment.setmFavoriteBeanList(mFavoriteBeanList);
        favouriteRenameFragment.show(getSupportFragmentManager(), "favoriteBean");
        // A confirmed rename updates the held bean and the title in place, without a reload.
        favouriteRenameFragment.setOnConfirmClickListener(name -> {
            favoriteBean.setName(name);
            mCommonTitle.setTitleText(name);
            EventBus.getDefault().post(new FavoriteChangeEvent(true));
        });
    }

    private void getDetailList(boolean isRefresh) {
        // When loading more, page keeps the value set by the last response. For example, a refresh
        // requests page 1, its response sets page to 2, and the next load-more requests page 2.
        page = isRefresh ? 1 : page;
        mPresenter.getFavoriteList(SpUtil.getToken(), SpUtil.getCustomerId(), rows, page, favoriteBean.getId());
    }

    @Override
    public void showSocialListView(List<DynamicDataBean> socialList, int totalCount) {
        // When page is 1 the list is replaced, which covers a refresh and the first load.
        // Otherwise the new items are appended. Both paths then finish the refresh layout and
        // loading view with the new item count.
        if (favoriteBean != null && favoriteBean.getType() == 1) {
            if (page == 1) {
                mFishGroundAdapter.setList(socialList);
            } else {
                mFishGroundAdapter.addData(socialList);
            }
            finishGetData(true, mBinding.refreshLayout, mFishGroundAdapter.getData().size(), mLoadingView, null);
        } else {
            if (page == 1) {
                mAdapter.setList(socialList);
            } else {
                mAdapter.addData(socialList);
            }
            finishGetData(true, mBinding.refreshLayout, mAdapter.getData().size(), mLoadingView, null);
        }
        // No-more-data is set only when a page comes back empty, not when it is shorter than rows.
        // So after a final partial page, one more request is made before loading stops.
        mBinding.refreshLayout.setNoMoreData(socialList.size() == 0);
        page++;
    }

    /**
     * page is not advanced on failure, so the next load-more retries the same page.
     */
    @Override
    public void onShowSocialListError() {
        if (favoriteBean != null && favoriteBean.getType() == 1) {
            finishGetData(false, mBinding.refreshLayout, mFishGroundAdapter.getData().size(), mLoadingView, null);
        } else {
            finishGetData(false, mBinding.refreshLayout, mAdapter.getData().size(), mLoadingView, null);
        }
    }

    @Override
    public void showFavoriteDelete(String strResult) {
        showToast(getString(R.string.social_universal_deleted));
        EventBus.getDefault().post(new FavoriteChangeEvent(true));
        // The screen closes 200 ms later through the RecyclerView's message queue, after the toast
        // and the change event.
        mBinding.ryCommon.postDelayed(this::finish, 200);
    }

    @Override
    public void showFavoriteDeleteError() {

    }

    @Override
    public void showUnFavoriteView(Boolean b) {
        showToast(getString(R.string.social_me_favoriteUnfavorited));
        // mAdapter is null in fishing-ground mode, where the post action dialog cannot be opened.
        if (mAdapter != null) {
            mAdapter.removeAt(clickPosition);
        }
        EventBus.getDefault().post(new FavoriteChangeEvent(true));
    }

    @Override
    public void onShowUnFavoriteError(int code) {

    }

    /**
     * Binds each DynamicDataBean through its FishingGround into the nearby fishing waters item
     * layout.
     */
    private static class FishGroundAdapter extends BaseQuickAdapter<DynamicDataBean, BaseViewHolder> {

        public FishGroundAdapter() {
            super(R.layout.item_nearby_fishing_waters);
        }

        @Override
        protected void convert(BaseViewHolder helper, DynamicDataBean item) {
            FishingGround area = item.getFishingGround();
            helper.setText(R.id.tv_name, area.getName())
                    .setText(R.id.tv_ind, area.getProperties())
                    .setText(R.id.tv_spot_location, area.getLocation());
            // Distance is shown only when it is present and positive. Otherwise tv_distance is
            // cleared.
            if (area.getDistance() != null && area.getDistance() > 0) {
                helper.setText(R.id.tv_distance, area.getDistance() + "km");
            } else {
                helper.setText(R.id.tv_distance, "");
            }

            RatingBar rating_spot = helper.getView(R.id.rating_spot);
            // Images load at 300x300, fitted to the center, with corners rounded by 4dp. The same
            // default picture serves as placeholder and error image, and the image cross-fades in
            // over 200 ms.
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).override(300, 300).fitCenter()
                    .placeholder(R.drawable.defaultpic_43_s)
                    .error(R.drawable.defaultpic_43_s)
                    .transform(new RoundedCorners(LengthUtil.dp2px(getContext(), 4)));
            Glide.with(getContext()).load(area.getUrl()).transition(DrawableTransitionOptions.withCrossFade(200)).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_img));
            MyTextView label = helper.getView(R.id.tv_label);
            // isCharge 0 shows the green free label. Any other value shows the red paid label.
            if (area.getIsCharge() == 0) {
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_green65));
                label.setText(R.string.social_fishing_water_free);
            } else {
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red65));
                label.setText(R.string.social_fishing_water_non_free);
            }
            TextView points = helper.getView(R.id.tv_points);
            // The view's original text colors are saved as a tag the first time it is bound. A
            // recycled row that was greyed for "no rating" can then get them back.
            if (points.getTag(R.id.tv_points) == null) {
                points.setTag(R.id.tv_points, points.getTextColors());
            }
            if (area.getTotalScore() != null && area.getTotalScore() > 0) {
                points.setTextColor((ColorStateList) points.getTag(R.id.tv_points));
                helper.setGone(R.id.rating_spot, false);
                // The rating bar shows half the score, so a score of 8 gives 4 stars.
                rating_spot.setRating((float) (area.getTotalScore() / 2));
                helper.setText(R.id.tv_points, "" + AppUtil.keep2Decimal(area.getTotalScore().doubleValue(), 1));
            } else {
                // A missing or non-positive score shows the no-rating text in grey and hides the
                // rating bar.
                helper.setText(R.id.tv_points, getContext().getString(R.string.social_no_rating_currently))
                        .setTextColorRes(R.id.tv_points, R.color.rgb_99)
                        .setGone(R.id.rating_spot, true);
            }
        }
    }
}
