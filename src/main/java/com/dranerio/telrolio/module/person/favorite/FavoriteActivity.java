/*
 * Lists the user's favourite groups, with a title button to add a group and tapping a row to open
 * its details. initData creates the presenter and registers on the event bus. initView binds the
 * adapter to mFavoriteBeanList and requests the groups through getFavoriteList, which needs that
 * presenter. Answers arrive through showFavoriteGroupList or showFavoriteGroupListError, and a
 * FavoriteChangeEvent marked as changed triggers a new request. onDestroy unregisters from the
 * bus.
 */
package com.dranerio.telrolio.module.person.favorite;

import android.os.Bundle;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FavouriteAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.databinding.ActivityFavoriteBinding;
import com.dranerio.telrolio.event.FavoriteChangeEvent;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 我的收藏
 **/
public class FavoriteActivity extends BindBaseActivity<ActivityFavoriteBinding> implements IDiscoverContract.FavoriteGroupView {
    /**
     * The same list instance backs the adapter and is also handed to the add-group dialog and the
     * detail screen.
     */
    private ArrayList<FavoriteBean> mFavoriteBeanList = new ArrayList<>();
    private FavouriteAdapter mAdapter;
    private IDiscoverContract.Presenter mPresenter;
    private LoadingView mLoadingView;

    @Override
    protected void initToolBar() {
        CommonTitle commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_me_favoritesTitle), getString(R.string.social_me_favoritesNewList), true);
        commonTitle.setRightClick(v -> {
            addFavoriteGroup();
        });
    }

    @Override
    protected void initData() {
        mPresenter = new DiscoverPresenter(this);
        EventBus.getDefault().register(this);
    }

    /**
     * 添加新的收藏分组
     */
    private void addFavoriteGroup() {
        FavouriteAddFragment addFragment = FavouriteAddFragment.newInstance();
        addFragment.showNow(getSupportFragmentManager(), "favoriteBean");
        addFragment.setmFavoriteBeanList(mFavoriteBeanList);
        // A new group is added at the top locally with a count of 0; the server list is not
        // fetched again.
        addFragment.setOnConfirmClickListener((id, name) -> {
            FavoriteBean favoriteBean = new FavoriteBean(id, name, 0);
            mFavoriteBeanList.add(0, favoriteBean);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        mLoadingView.showLogoLoading();

        mAdapter = new FavouriteAdapter(this, mFavoriteBeanList);
        mBinding.recyclerView.setAdapter(mAdapter);

        getFavoriteList();
    }

    @Override
    protected void initClick() {
        mAdapter.setOnItemClickListener((position) -> {
            // The detail screen gets the tapped group together with the whole group list.
            FavoriteDetailActivity.launch(this, mFavoriteBeanList.get(position), mFavoriteBeanList);
        });

    }


    /**
     * Because the parameter is Object, this method receives every event posted on the default bus;
     * only a FavoriteChangeEvent whose isChange is true reloads the list.
     */
    @Subscribe
    public void onFavoriteChangeEvent(Object o) {
        if (o instanceof FavoriteChangeEvent) {
            if (((FavoriteChangeEvent) o).isChange()) {
                //收藏列表有数据改变
                getFavoriteList();
            }
        }
    }

    /**
     * 网络获取渔集收藏列表
     */
    private void getFavoriteList() {
        mLoadingView.showLogoLoading();
        mPresenter.getFavoriteList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public void showFavoriteGroupList(List<FavoriteBean> favoriteBeanList) {
        // Unlike the chooser sheet, every group from the response is kept, including type 1.
        mFavoriteBeanList.clear();
        mFavoriteBeanList.addAll(favoriteBeanList);
        mAdapter.notifyDataSetChanged();
        if (mFavoriteBeanList.size() == 0) {
            mLoadingView.showNoData(null);
        } else {
            mLoadingView.hide();
        }
    }

    @Override
    public void showFavoriteGroupListError() {
        mLoadingView.showError(v -> getFavoriteList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so that this destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

}
