/*
 * Shows a two-column grid of bait entries that are fetched page by page through DiscoverPresenter,
 * which reports back through showBaitList or getBaitListError. The pull-to-refresh and load-more
 * listeners both call getBaitList, and refresh first resets page to 1. page advances only after a
 * successful reply, so a failed page is asked for again on the next load-more. refresh(keyword)
 * stores a search term and triggers the refresh layout, so each new search reloads from page 1
 * with mKeyword sent along.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.adapter.DiscoverBaitAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.databinding.FragmentCommonKnowledgeBinding;
import com.dranerio.telrolio.module.explore.bait.BaitDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BaitFragment extends BindBaseFragment<FragmentCommonKnowledgeBinding> implements IDiscoverContract.DiscoverBaitView {

    private IDiscoverContract.Presenter presenter;

    /**
     * Filled in place and handed to the adapter at construction; item clicks index into it by
     * adapter position.
     */
    private List<DiscoverBaitBean> discoverBaitBeanList = new ArrayList<>();
    private DiscoverBaitAdapter mAdapter;
    private LoadingView loadingView;
    private String mKeyword;

    private int page = 1;
    /**
     * Page size sent to the presenter; a reply shorter than this marks the end of the data.
     */
    private int rows = 10;

    public static BaitFragment newInstance(){
        return new BaitFragment() ;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        mAdapter = new DiscoverBaitAdapter(getActivity(), discoverBaitBeanList);
        mBinding.ryCommon.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mBinding.ryCommon.addItemDecoration(new RecyclerViewGridDivider(getActivity()));
        mBinding.ryCommon.setAdapter(mAdapter);
        // Starts the first load with no delay through the refresh listener, so page is reset to 1
        // before getBaitList runs.
        mBinding.refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getBaitList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getBaitList());
        mAdapter.setOnItemClickListener((position, view) -> {
            Intent intent = new Intent(getActivity(), BaitDetailActivity.class);
            intent.putExtra("baitId", discoverBaitBeanList.get(position).getBaitId());
            startActivity(intent);
        });
    }

    private void getBaitList() {
        // Load-more is switched back on before every request, so an earlier no-more state does not
        // block paging on a new search.
        mBinding.refreshLayout.setEnableLoadMore(true);
        presenter.getBaitList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), false,mKeyword);
    }

    @Override
    public void showBaitList(List<DiscoverBaitBean> list) {
        // A first page replaces the current items and later pages append, e.g. page 2 adds items
        // 11 to 20 after the first ten.
        if (page == 1) {
            discoverBaitBeanList.clear();
        }
        discoverBaitBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // With rows = 10, a reply of 10 items leaves load-more open, while a reply of 7 turns it
        // off.
        mBinding.refreshLayout.setNoMoreData(list.size() < rows);
        finishGetData(true, mBinding.refreshLayout, discoverBaitBeanList.size(), loadingView, null);
        // Advanced only here, after success, so the next load-more asks for the following page.
        page++;
    }

    @Override
    public void getBaitListError() {
        finishGetData(false, mBinding.refreshLayout, discoverBaitBeanList.size(), loadingView, null);
    }

    public void refresh(String keyword) {
        if(TextUtils.isEmpty(keyword) && TextUtils.isEmpty(mKeyword)){
            return;
        }
        // null then null, or empty then empty, returns at the first check, and the same keyword
        // twice returns here. A null keyword after "carp" passes both checks, so cancelling a
        // search clears mKeyword and reloads the full list.
        if(mKeyword != null && mKeyword.equals(keyword)){
            return;
        }
        mKeyword = keyword;
        mBinding.refreshLayout.autoRefresh(0);


    }


}
