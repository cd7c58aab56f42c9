/*
 * Shows a paged list of like messages that can be switched between received (type 1) and sent
 * (type 2) through a dialog opened from the title. Every fetch goes through getMessageList to the
 * presenter, which answers on getLikeList or showGetLikeListError. The fields page, isLoading and
 * hasMore are shared by the pull-to-refresh listener, the scroll listener and those two callbacks.
 * A refresh resets page to 1 so that the reply replaces the list, and each successful reply
 * advances page so the next fetch asks for the following block.
 */
package com.dranerio.telrolio.module.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MessageLikeAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeActivity extends BaseActivity implements IMessageContract.getLikeListView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_message_like;
    private LinearLayoutManager mLayoutManager;
    private LoadingView mLoadingView;
    private CommonTitle mCommonTitle;

    private IMessageContract.Presenter mPresenter;

    private MessageLikeAdapter mMessageLikeAdapter;
    /**
     * Owned here and passed to the adapter, which reads it directly; it is changed in place and
     * the adapter is notified after each change.
     */
    private List<MessageLikeBean> mMessageCommentBeanList = new ArrayList<>();

    /**
     * The 1-based page of the next request. It is reset to 1 on refresh and incremented only after
     * a successful reply, so a failed request is retried on the same page.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Changed only through chooseDialog, and any change starts a refresh from page 1.
     */
    private int type = 1; //消息类别（1-收到的消息 2-发出的消息）
    /**
     * Set while a request is pending so that the scroll listener does not start a second one; it
     * is cleared in both the success and the error callback.
     */
    private boolean isLoading = false;
    /**
     * Turns false once a reply is shorter than rows (for example 7 of 10), which stops
     * scroll-triggered loading until a later reply brings a full page.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(LikeActivity.this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, getString(R.string.social_message_on_me_title))
                .setTitleIcon(this, R.drawable.ic_arrow_drop_down_w)
                .setTitleClick(v -> {
                    chooseDialog();
                });
    }

    private void chooseDialog() {
        // The dialog passes the chosen type as an Object that must unbox to an int. Picking the
        // current type does nothing; any other value swaps the title and calls autoRefresh, which
        // runs the refresh listener and so fetches page 1 again.
        SimpleDialog.showChooseCommentType(this, (o) -> {
            int value = (int) o;
            if (value != type) {
                type = value;
                mCommonTitle.setTitleText(getString(type == 1 ? R.string.social_message_on_me_title : R.string.social_message_from_me_title));
                refreshLayout.autoRefresh(0);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        mLoadingView.setHintCenter();

        refreshLayout = findViewById(R.id.refreshLayout);
        ry_message_like = findViewById(R.id.ry_message_like);
        mLayoutManager = new LinearLayoutManager(this);
        ry_message_like.setLayoutManager(mLayoutManager);
        ry_message_like.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL,
                LengthUtil.dp2px(this, 8), getResources().getColor(R.color.rgb_240)));
        mMessageLikeAdapter = new MessageLikeAdapter(this, mMessageCommentBeanList);
        ry_message_like.setAdapter(mMessageLikeAdapter);

        // The first page is fetched directly here, and the logo loading view stays up until the
        // reply arrives.
        mLoadingView.showLogoLoading();
        getMessageList();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mLoadingView.hide();
            page = 1;
            getMessageList();
        });
        ry_message_like.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when scrolling stops with the last item on screen, no
                // request is pending and the previous page was full. With an empty list both sides
                // of the position check are -1.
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
        isLoading = true;
        mPresenter.getLikeList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows, type);
    }

    @Override
    public void getLikeList(List<MessageLikeBean> bean) {
        isLoading = false;
        // A page-1 reply comes from the first load, a refresh or a type switch, so it replaces the
        // list and jumps back to the top.
        if (page == 1) {
            ry_message_like.scrollToPosition(0);
            mMessageCommentBeanList.clear();
        }
        mMessageCommentBeanList.addAll(bean);
        mMessageLikeAdapter.notifyDataSetChanged();
        // A short page marks the end both in the refresh layout and in hasMore. With rows 10, a
        // reply of 10 keeps paging on, while 9 or fewer stops it.
        refreshLayout.setNoMoreData(bean.size() < rows);
        hasMore = bean.size() >= rows;
        finishGetData(true, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);
        if (mMessageCommentBeanList.size() == 0) {
            mLoadingView.showNoData("No message yet.", R.drawable.ic_component_message_empty);
        } else {
            mLoadingView.hide();
        }
        // Advanced only here, so page always names the next block to request.
        page++;
        // Posted after every successful load, whether the page is the first or a later one.
        EventBus.getDefault().post(new MessageRefreshEvent(2));
    }

    @Override
    public void showGetLikeListError() {
        isLoading = false;
        finishGetData(false, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);
    }
}
