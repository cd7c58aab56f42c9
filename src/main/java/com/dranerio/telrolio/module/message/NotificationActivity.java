/*
 * Shows a paged list of notifications fetched from the presenter, ten rows per request.
 * Pull-to-refresh resets page to 1, and the refresh layout's load-more gesture fetches the next
 * page. Both paths go through getMessageList and end in getNotificationList or
 * showGetNotificationListError. page is the only paging state: a page-1 reply replaces the list,
 * later replies are appended, and each success increments page.
 */
package com.dranerio.telrolio.module.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.NotificationAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.NotificationBean;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationActivity extends BaseActivity implements IMessageContract.getNotificationView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_message_notification;
    private LinearLayoutManager mLayoutManager;
    private LoadingView mLoadingView;

    private IMessageContract.Presenter mPresenter;

    private NotificationAdapter mNotificationAdapter;
    /**
     * Shared with the adapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<NotificationBean> mNotificationBeanList = new ArrayList<>();

    /**
     * The next page to request. It is incremented after each successful reply and left as it is on
     * error.
     */
    private int page = 1;
    private int rows = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(NotificationActivity.this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, getString(R.string.social_message_notifications_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        mLoadingView.setHintCenter();

        refreshLayout = findViewById(R.id.refreshLayout);
        ry_message_notification = findViewById(R.id.ry_message_notification);
        mLayoutManager = new LinearLayoutManager(this);
        ry_message_notification.setLayoutManager(mLayoutManager);
        mNotificationAdapter = new NotificationAdapter(this, mNotificationBeanList);
        ry_message_notification.setAdapter(mNotificationAdapter);

        mLoadingView.showLogoLoading();
        getMessageList();
    }

    @Override
    protected void initClick() {
        // Resetting page makes the coming reply replace the list instead of being appended to it.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mLoadingView.hide();
            page = 1;
            getMessageList();
        });
        // Next pages come from the refresh layout's own load-more gesture rather than from a
        // scroll listener, and there is no in-flight flag here.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> getMessageList());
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
        // Load-more is switched back on before every request, refreshes included, undoing any
        // earlier no-more-data state.
        refreshLayout.setEnableLoadMore(true);
        mPresenter.getNotificationList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
    }

    @Override
    public void getNotificationList(List<NotificationBean> bean) {
        // page 1 marks the reply to a first load or a refresh, so old items are dropped before the
        // new ones are added.
        if (page == 1) {
            mNotificationBeanList.clear();
        }
        mNotificationBeanList.addAll(bean);
        mNotificationAdapter.notifyDataSetChanged();
        // The end is flagged only by an empty reply. With rows 10, replies of 10 and then 3 still
        // allow load-more, and only a following reply of 0 stops it.
        refreshLayout.setNoMoreData(bean.size() == 0);
        finishGetData(true, refreshLayout, mNotificationBeanList.size(), mLoadingView, null);
        if (mNotificationBeanList.size() == 0) {
            mLoadingView.showNoData("No message yet.", R.drawable.ic_component_message_empty);
        } else {
            mLoadingView.hide();
        }
        // Incremented only after success, so page always points at the block still to be fetched.
        page++;
        // Posted after every successful load.
        EventBus.getDefault().post(new MessageRefreshEvent(4));
    }

    @Override
    public void showGetNotificationListError() {
        // page is unchanged here, so the next attempt asks for the same page.
        finishGetData(false, refreshLayout, mNotificationBeanList.size(), mLoadingView, null);
    }
}
