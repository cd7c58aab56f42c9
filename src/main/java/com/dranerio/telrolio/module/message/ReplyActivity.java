/*
 * Shows a paged list of mention messages, ten per request, loaded through the presenter's
 * getAtMessage call. Pull-to-refresh and a scroll listener both call getMessageList, which sets
 * isLoading before asking the presenter. The reply lands in getAtMessageList, which merges it into
 * the list, updates hasMore, clears isLoading and advances page; showGetAtMeassageListError only
 * clears isLoading. Together page, isLoading and hasMore keep the scroll listener from starting
 * overlapping requests and stop paging after a short page.
 */
package com.dranerio.telrolio.module.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MessageAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyActivity extends BaseActivity implements IMessageContract.getAtMessageView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_message_comment;
    private LinearLayoutManager mLayoutManager;
    private LoadingView mLoadingView;

    private IMessageContract.Presenter mPresenter;

    private MessageAdapter mMessageAdapter;
    /**
     * Shared with the adapter and changed in place, so every change is followed by a notify call.
     */
    private List<MessageCommentBean> mMessageCommentBeanList = new ArrayList<>();

    /**
     * The 1-based page of the next request, advanced only by a successful reply.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Starts false; it is set in getMessageList and cleared by either callback.
     */
    private boolean isLoading;
    /**
     * Turns false after a reply shorter than rows and true again after a full one.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_comment;
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(ReplyActivity.this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, getString(R.string.social_message_mentions_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        mLoadingView.setHintCenter();

        refreshLayout = findViewById(R.id.refreshLayout);
        ry_message_comment = findViewById(R.id.ry_message_comment);
        mLayoutManager = new LinearLayoutManager(this);
        ry_message_comment.setLayoutManager(mLayoutManager);
        ry_message_comment.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL,
                LengthUtil.dp2px(this, 8), getResources().getColor(R.color.rgb_240)));
        mMessageAdapter = new MessageAdapter(this, mMessageCommentBeanList);
        ry_message_comment.setAdapter(mMessageAdapter);

        // The first page is loaded directly, with the logo loading view shown until a callback
        // arrives.
        mLoadingView.showLogoLoading();
        getMessageList();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mLoadingView.hide();
            // Resetting page makes the coming reply replace the list instead of being appended to
            // it.
            page = 1;
            getMessageList();
        });
        ry_message_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last row on screen, unless a page is in flight
                // or the last page was reached. With an empty list,
                // findLastVisibleItemPosition gives NO_POSITION (-1), which equals size() - 1, so
                // this condition also holds.
                if (mLayoutManager.findLastVisibleItemPosition() == (mMessageCommentBeanList.size() - 1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && hasMore) {
                    getMessageList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getMessageList() {
        refreshLayout.setEnableLoadMore(true);
        // Set before the call, so a scroll event that arrives while the request is pending is
        // ignored.
        isLoading = true;
        mPresenter.getAtMessage(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
    }

    @Override
    public void getAtMessageList(List<MessageCommentBean> bean) {
        // A page-1 reply answers the first load or a refresh, so the old items are dropped first.
        if (page == 1) {
            mMessageCommentBeanList.clear();
        }
        mMessageCommentBeanList.addAll(bean);
        mMessageAdapter.notifyDataSetChanged();
        // With rows 10, a reply of 10 leaves paging open and sets hasMore, while a reply of 4
        // marks the end in both places.
        refreshLayout.setNoMoreData(bean.size() < rows);
        hasMore = bean.size() >= rows;
        // Cleared only after hasMore has its new value, so the next scroll check sees both
        // together.
        isLoading = false;
        finishGetData(true, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);
        if (mMessageCommentBeanList.size() == 0) {
            mLoadingView.showNoData("No message yet.", R.drawable.ic_component_message_empty);
        } else {
            mLoadingView.hide();
        }
        // Advanced only on success, so a failure retries the same page.
        page++;
        // Posted after every successful load.
        EventBus.getDefault().post(new MessageRefreshEvent(3));
    }

    @Override
    public void showGetAtMeassageListError() {
        // page and hasMore are kept, so scrolling to the end again retries the same page.
        isLoading = false;
        finishGetData(false, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);
    }

}
