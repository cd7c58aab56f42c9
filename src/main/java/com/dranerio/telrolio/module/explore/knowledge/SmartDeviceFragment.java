/*
 * Loads equipment entries for one typeId from EquipmentsService and shows them in a two-column
 * staggered grid. The type comes from the fragment arguments set by newInstance. The adapter,
 * listeners and first request are set up in lazyInit, not in initView. Every load goes through
 * loadData, which records the requested page, adds the optional name filter and replaces or
 * appends the adapter data depending on that page. refresh stores a keyword and only triggers the
 * refresh layout once isLoaded() reports true; before that the stored keyword is picked up by the
 * first load in lazyInit.
 */
package com.dranerio.telrolio.module.explore.knowledge;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.EquipListAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.EquipsList;
import com.dranerio.telrolio.databinding.FragmentCommonKnowledgeBinding;
import com.dranerio.telrolio.module.explore.bait.KnowLedgeEquipsDetailActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此类用于按类型加载设备或者鱼饵列表(1鱼饵，94天然诱饵，102智能设备)
 * */
public class SmartDeviceFragment extends BaseVMFragment<FragmentCommonKnowledgeBinding, NoViewModel> {
    /**
     * Starts empty, and refresh(null) can set it to null; it is only sent when
     * StringUtils.isNotEmpty accepts it.
     */
    private String keyword = "";

    public static final int BAITS = 1;
    public static final int NATURAL_BAITS = 94;//天然诱饵
    public static final int SMART_DEVICE = 102;//智能设备

    private LoadingView mLoadingView;
    private EquipListAdapter mEquipsAdapter;
    /**
     * 列表类型，作为typeId请求
     */
    private int loadType;
    /**
     * Last page requested; load-more advances it before the request is sent.
     */
    private int page;

    public static SmartDeviceFragment newInstance(int loadType) {
        Bundle bundle = new Bundle();
        bundle.putInt("load_type", loadType);
        SmartDeviceFragment fragment = new SmartDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // A missing key falls back to SMART_DEVICE; with no arguments at all loadType stays 0.
            loadType = getArguments().getInt("load_type", SMART_DEVICE);
        }
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        // Kept hidden until lazyInit starts the first load.
        mLoadingView.hide();
    }

    @Override
    protected void lazyInit() {
        mEquipsAdapter = new EquipListAdapter();
        mEquipsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // loadType is passed along so the detail screen knows which kind of item it opens.
            KnowLedgeEquipsDetailActivity.start(getContext(), mEquipsAdapter.getData().get(position).getId(), loadType);
        });
        mBinding.ryCommon.setAdapter(mEquipsAdapter);
        mBinding.ryCommon.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        mLoadingView.showLogoLoading();
        // The first load always asks for page 1 with whatever keyword is stored at that moment.
        loadData(1, keyword);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData(1, keyword));
        // ++page updates the field first, e.g. after page 1 the next load-more sends page 2.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(++page, keyword));
    }

    private void loadData(int page, @Nullable String keyword) {
        // Inside the callbacks below, page and keyword are this call's parameters, not the fields,
        // so each reply is judged by the page it asked for.
        this.page = page;
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", loadType);
        map.put("page", page);
        map.put("rows", 10);
        // e.g. keyword "carp" adds name = "carp"; an empty keyword leaves the name out, so the
        // whole type is listed.
        if (StringUtils.isNotEmpty(keyword)) {
            map.put("name", keyword);
        }
        RxJavaHelper.createApi(EquipmentsService.class)
                .getEquipList(SpUtil.getToken(), SpUtil.getCustomerId(), map)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(getActivity()))
                .subscribe(new BaseSingleObserver<List<EquipsList>>() {
                    @Override
                    public void onResponse(List<EquipsList> data) {
                        mLoadingView.hide();
                        // Both finish calls run on every reply, so a refresh or a load-more
                        // spinner stops whichever one started the request.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // Page 1 replaces the adapter data, and later pages append.
                        if (page == 1) {
                            mEquipsAdapter.setList(data);
                        } else {
                            mEquipsAdapter.addData(data);
                        }
                        mEquipsAdapter.setEmptyView(R.layout.layout_empty_view);
                        // A full page of 10 keeps load-more open, while e.g. 4 items marks the
                        // end.
                        mBinding.refreshLayout.setNoMoreData(data.size() >= 10 ? false : true);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        mLoadingView.showError(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // The retry reloads page 1 with the keyword this failed request
                                // used.
                                loadData(1, keyword);
                            }
                        });
                    }
                });
    }

    public void refresh(@Nullable String keyword) {
        this.keyword = keyword;
        // Before lazyInit has run there is no adapter or listener, so the keyword is only stored
        // here.
        if(isLoaded()){
            mBinding.refreshLayout.autoRefresh(0);
        }
    }
}
