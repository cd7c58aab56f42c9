/*
 * Shows a two-column grid of fishing technique items that are loaded page by page through a
 * discover presenter, with pull-to-refresh, load-more and keyword filtering. initView builds the
 * adapter over a shared list and starts the first request. The refresh and load-more listeners
 * both call getTechniqueList, and the presenter answers through showTechniqueList or
 * getTechniqueListError. The page field is shared state: refresh resets it to 1 and each
 * successful response advances it, so the list is cleared only for a first page. Tapping a cell
 * opens the detail screen with that item's method id.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.adapter.DiscoverTechniqueAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.databinding.FragmentCommonKnowledgeBinding;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.List;

public class TechniqueFragment extends BindBaseFragment<FragmentCommonKnowledgeBinding> implements IDiscoverContract.DiscoverTechniqueView {
    private DiscoverTechniqueAdapter mAdapter;
    /**
     * The adapter is built over this list, and the click handler indexes into it by adapter
     * position, so it must hold exactly what the grid shows.
     */
    private List<DiscoverTechniqueBean> discoverTechniqueBeanList = new ArrayList<>();
    /**
     * Next page to request, counted from 1; rows is the page size sent with every request.
     */
    private int page = 1;
    private int rows = 10;
    private IDiscoverContract.Presenter presenter;
    private String mKeyword;
    private LoadingView loadingView;

    public static TechniqueFragment newInstance() {
        return new TechniqueFragment();
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        mAdapter = new DiscoverTechniqueAdapter(getActivity(), discoverTechniqueBeanList);
        mBinding.ryCommon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.ryCommon.addItemDecoration(new RecyclerViewGridDivider(getActivity()));
        mBinding.ryCommon.setAdapter(mAdapter);
        loadingView.showLogoLoading();
        getTechniqueList();
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page = 1;
            getTechniqueList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getTechniqueList();
        });
        mAdapter.setOnItemClickListener((position, v) -> {
            Intent intent = new Intent(getActivity(), TechniqueDetailActivity.class);
            intent.putExtra("methodId", discoverTechniqueBeanList.get(position).getFishingMethodId());
            startActivity(intent);
        });
    }

    /**
     * 获取游钓技巧列表
     */
    private void getTechniqueList() {
        mBinding.refreshLayout.setEnableLoadMore(true);
        presenter.getTechniqueList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), mKeyword);
    }

    @Override
    public void showTechniqueList(List<DiscoverTechniqueBean> discoverTechniqueBeans) {
        // After pull-to-refresh page is 1, so the old items are dropped; a load-more response for
        // page 3 is appended instead.
        if (page == 1) {
            discoverTechniqueBeanList.clear();
        }
        discoverTechniqueBeanList.addAll(discoverTechniqueBeans);
        mAdapter.notifyDataSetChanged();
        // A short page ends paging: 7 items against rows of 10 marks no more data, while exactly
        // 10 leaves load-more open.
        mBinding.refreshLayout.setNoMoreData(discoverTechniqueBeans.size() < rows);
        finishGetData(true, mBinding.refreshLayout, discoverTechniqueBeanList.size(), loadingView, null);
        page++;
    }

    @Override
    public void getTechniqueListError() {
        // page is not advanced here, so the next load-more asks for the same page again.
        finishGetData(false, mBinding.refreshLayout, discoverTechniqueBeanList.size(), loadingView, null);
    }

    public void refresh(String keyword) {
        // 关键字都为空，无刷新操作，有一个不为空或都不为空但不相等为刷新操作。
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(mKeyword)) {
            return;
        }
        // The same non-empty keyword as the current one, such as "bass" twice, needs no reload.
        if (mKeyword != null && mKeyword.equals(keyword)) {
            return;
        }
        mKeyword = keyword;
        // This fires the refresh listener, which resets page to 1 so the new keyword's results
        // replace the list.
        mBinding.refreshLayout.autoRefresh(0);
    }
}
