/*
 * Shows a vertical list of fish entries fetched in pages of 10 through DiscoverPresenter, whose
 * callbacks showFishList and getFishListError update the list and the refresh layout. The first
 * page is requested straight from initView behind a logo loading view. Pull-to-refresh resets page
 * to 1 before fetching, and load-more fetches the current page. refresh(keyword) replaces the
 * search term and restarts the refresh layout, so filtered and unfiltered lists always start again
 * from page 1.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverFishAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.databinding.FragmentCommonKnowledgeBinding;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class FishFragment extends BindBaseFragment<FragmentCommonKnowledgeBinding> implements IDiscoverContract.FishListView {

    private IDiscoverContract.Presenter presenter;

    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private DiscoverFishAdapter discoverFishAdapter;
    private LoadingView loadingView;
    private String mKeyword;

    private int page = 1;
    /**
     * Page size for each request; a shorter reply means there is nothing left to load.
     */
    private int rows = 10;

    public static FishFragment newInstance(){
        return new FishFragment() ;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        discoverFishAdapter = new DiscoverFishAdapter(getActivity(), discoverFishBeanList);
        mBinding.ryCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Leaves a 20-unit gap drawn in the rgb_240 colour between rows.
        mBinding.ryCommon.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.rgb_240)));
        mBinding.ryCommon.setAdapter(discoverFishAdapter);
        // The first load skips the refresh animation and shows the logo loader, which the refresh
        // listener hides on later pulls.
        loadingView.showLogoLoading();
        getFishList();
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getFishList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getFishList());
        // The click position indexes discoverFishBeanList, so the adapter must show that same list
        // in the same order.
        discoverFishAdapter.setOnItemClickListener(position ->
                FishDetailActivity.launch(getActivity(),discoverFishBeanList.get(position).getFishId()));
    }

    private void getFishList() {
        mBinding.refreshLayout.setEnableLoadMore(true);
        // Both false flags and mKeyword go to the presenter with the page and page size; a null
        // mKeyword is passed as it stands.
        presenter.getFishList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), false, false,mKeyword);
    }

    @Override
    public void showFishList(List<DiscoverFishBean> list) {
        // page is 1 only after a pull-to-refresh or the first load, so only then are old items
        // dropped.
        if (page == 1) {
            discoverFishBeanList.clear();
        }
        discoverFishBeanList.addAll(list);
        discoverFishAdapter.notifyDataSetChanged();
        // e.g. a full page of 10 keeps load-more on, while 3 items mark the end.
        mBinding.refreshLayout.setNoMoreData(list.size() < rows);
        finishGetData(true, mBinding.refreshLayout, discoverFishBeanList.size(), loadingView, null);
        // Advanced only after success, so a failed load-more retries the same page.
        page++;
    }

    @Override
    public void getFishListError() {
        finishGetData(false, mBinding.refreshLayout, discoverFishBeanList.size(), loadingView, null);
    }

    public void refresh(String keyword) {
        if(TextUtils.isEmpty(keyword) && TextUtils.isEmpty(mKeyword)){
            return;
        }
        // Repeating the current keyword returns early. A null keyword after a search passes,
        // clears mKeyword and reloads everything.
        if(mKeyword != null && mKeyword.equals(keyword)){
            return;
        }
        mKeyword = keyword;
        mBinding.refreshLayout.autoRefresh(0);


    }
}
