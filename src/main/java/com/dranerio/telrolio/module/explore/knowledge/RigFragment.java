/*
 * Shows rig entries in a two-column staggered grid, loaded ten at a time through
 * DiscoverPresenter, with showRigList and getRigListError as its callbacks. The first page is
 * requested from initView under a logo loader, and pull-to-refresh resets page to 1 before
 * fetching. Load-more fetches the current page, which advances only after a successful reply.
 * refresh(keyword) swaps the search term and restarts the refresh layout, so a search always
 * reloads from the first page.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.adapter.DiscoverRigAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.databinding.FragmentCommonKnowledgeBinding;
import com.dranerio.telrolio.module.explore.rig.RigDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class RigFragment extends BindBaseFragment<FragmentCommonKnowledgeBinding> implements IDiscoverContract.DiscoverRigView {

    private IDiscoverContract.Presenter presenter;

    /**
     * Shared with the adapter; item clicks read the rig id at the clicked position.
     */
    private List<DiscoverRigBean> discoverRigBeanList = new ArrayList<>();
    private DiscoverRigAdapter mAdapter;
    private LoadingView loadingView;
    private String mKeyword;

    private int page = 1;
    /**
     * Page size; fewer items back than this closes load-more.
     */
    private int rows = 10;

    public static RigFragment newInstance(){
        return new RigFragment() ;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        mAdapter = new DiscoverRigAdapter(getActivity(), discoverRigBeanList);
        // Two staggered vertical columns, so items of different heights pack without gaps.
        mBinding.ryCommon.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        mBinding.ryCommon.setAdapter(mAdapter);
        loadingView.showLogoLoading();
        getRigList();
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getRigList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getRigList());
        mAdapter.setOnItemClickListener((position, view) -> {
            Intent intent = new Intent(getActivity(), RigDetailActivity.class);
            // The detail screen receives the id under the "rigId" extra.
            intent.putExtra("rigId", discoverRigBeanList.get(position).getRigId());
            startActivity(intent);
        });
    }

    private void getRigList() {
        // Load-more is switched back on before each request, so a finished search does not leave
        // paging blocked.
        mBinding.refreshLayout.setEnableLoadMore(true);
        presenter.getRigList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), false,mKeyword);
    }

    @Override
    public void showRigList(List<DiscoverRigBean> list) {
        // A reply for page 1 replaces the list, and any other page appends to it.
        if (page == 1) {
            discoverRigBeanList.clear();
        }
        discoverRigBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // e.g. 10 items back keeps load-more open, while 6 items mark the end.
        mBinding.refreshLayout.setNoMoreData(list.size() < rows);
        finishGetData(true, mBinding.refreshLayout, discoverRigBeanList.size(), loadingView, null);
        // Advanced only on success, so a failed load-more asks for the same page again.
        page++;
    }

    @Override
    public void getRigListError() {
        finishGetData(false, mBinding.refreshLayout, discoverRigBeanList.size(), loadingView, null);
    }

    public void refresh(String keyword) {
        if(TextUtils.isEmpty(keyword) && TextUtils.isEmpty(mKeyword)){
            return;
        }
        // The same keyword twice returns early. A null keyword after "carp" passes, clears
        // mKeyword and reloads the unfiltered list.
        if(mKeyword != null && mKeyword.equals(keyword)){
            return;
        }
        mKeyword = keyword;
        mBinding.refreshLayout.autoRefresh(0);


    }
}
