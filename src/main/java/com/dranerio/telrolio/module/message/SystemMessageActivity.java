/*
 * Shows the message record with one user and lets the user clear it. The screen is started through
 * getSystemMessage, whose extras initData reads back. Paging uses time as a cursor instead of a
 * page number: -1 asks for the first block, and after each reply time holds the createDate of the
 * last loaded item, so load-more continues from there. A refresh resets the cursor and replaces
 * the list. The Clear action in the title asks for confirmation and then has the presenter delete
 * the record; on success the local list is emptied.
 */
package com.dranerio.telrolio.module.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ChatAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements IMessageContract.getChatRecordView, IMessageContract.clearRecordView {

    private RecyclerView ry_message_system;
    private SmartRefreshLayout refreshLayout;
    private ChatAdapter mChatAdapter;
    private LoadingView mLoadingView;

    private IMessageContract.Presenter mPresenter;

    private List<ChatBean> mChatBeanList = new ArrayList<>();

    private String userId;
    private String userName;
    private int messageType;
    /**
     * The cursor for the next request: -1 for the first block, otherwise the createDate of the
     * last item held.
     */
    private long time = -1;

    /**
     * Puts exactly the three extras that initData reads back under the same keys.
     */
    public static void getSystemMessage(Activity activity, String userId, String userName, int messageType) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("messageType", messageType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // Falls back to 1 when the extra is absent.
        messageType = getIntent().getIntExtra("messageType", 1);
        mPresenter = new MessagePresenter(this);
    }

    @Override
    protected void initToolBar() {
        // userName.toUpperCase() throws if userName is null, so the screen has to be started with
        // a name.
        new CommonTitle(this, R.drawable.ic_back, userName.toUpperCase(), "Clear", true)
                .setRightClick(view -> clearChattingRecord());
    }

    private void clearChattingRecord() {
        SimpleDialog.showDeleteChatRecordDialog(this, (o) -> {
            // Runs only after the dialog confirms; the local list is emptied in
            // getClearRecordMessage, not here.
            mPresenter.clearMessage(SpUtil.getToken(), SpUtil.getCustomerId(), userId, messageType);
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);

        ry_message_system = findViewById(R.id.ry_message_system);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The adapter also receives messageType, the same value sent with every request.
        mChatAdapter = new ChatAdapter(this, messageType, mChatBeanList);
        ry_message_system.setAdapter(mChatAdapter);
        ry_message_system.setLayoutManager(new LinearLayoutManager(this));

        // Nothing is fetched directly here; the first load comes from the refresh listener that
        // autoRefresh runs.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mLoadingView.hide();
            // Resetting the cursor makes the coming reply replace the list.
            time = -1l;
            getMessageList();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> getMessageList());
    }

    private void getMessageList() {
        refreshLayout.setEnableLoadMore(true);
        // Each request asks for 10 records starting at the current cursor.
        mPresenter.getChatRecordList(SpUtil.getToken(), SpUtil.getCustomerId(), userId, messageType, time, 10);
    }

    @Override
    public void getChatRecordList(List<ChatBean> bean) {
        // A cursor of -1 means this reply answers a refresh, so it replaces the list instead of
        // being appended.
        if (time == -1) {
            mChatBeanList.clear();
        }
        mChatBeanList.addAll(bean);
        mChatAdapter.notifyDataSetChanged();
        // If the last loaded item has createDate T, the next load-more sends T. An empty list
        // after a refresh leaves the cursor at -1, so the next request starts from the beginning
        // again.
        if (mChatBeanList.size() > 0) {
            time = mChatBeanList.get(mChatBeanList.size() - 1).getContent().getCreateDate();
        } else {
            time = -1l;
        }
        finishGetData(true, refreshLayout, mChatBeanList.size(), mLoadingView, null);
    }

    @Override
    public void showGetChatRecordError() {
        finishGetData(false, refreshLayout, mChatBeanList.size(), mLoadingView, null);
    }

    @Override
    public void getClearRecordMessage(Boolean bean) {
        // The local list is cleared only once the presenter reports success; the cursor keeps its
        // value.
        mChatBeanList.clear();
        mChatAdapter.notifyDataSetChanged();
        showToast("Successfully");
    }

    @Override
    public void showGetClearRecordError() {

    }

}
