/*
 * Lists comment notifications in pages of ten and switches between two listings from a dropdown on
 * the title. A pull-down refresh resets page to 1. Stopping at the last row loads the next page,
 * guarded by isLoading and hasMore, and page only advances after a successful load. Tapping a row
 * scrolls it toward the top and opens a comment dialog addressed to that row's former author. The
 * reply is sent through the discover presenter, and doComment tells the dialog's dismiss handler
 * whether to discard or keep the draft.
 */
package com.dranerio.telrolio.module.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MessageAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity implements IDiscoverContract.DiscoverActivityCommentView, IMessageContract.getMessageCommentListView {

    private IMessageContract.Presenter mPresenter;
    private IDiscoverContract.Presenter mCommentPresenter;

    private CommonTitle mCommonTitle;
    private LoadingView mLoadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView ry_message_comment;

    private LinearLayoutManager mLayoutManager;
    private MessageAdapter mMessageAdapter;

    private List<MessageCommentBean> mMessageCommentBeanList = new ArrayList<>();
    private int page = 1;
    private int rows = 10;
    /**
     * Value 1 selects the first title and turns on replies in the adapter; any other index from
     * the dialog selects the second title.
     */
    private int type = 1;
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> originRemarkNameList = new ArrayList<>();
    /**
     * Stays empty in this class and is passed as the dialog's initial draft each time.
     */
    private String commentDraft = "";
    /**
     * Reused across dialog openings so a draft saved on dismissal is still there the next time.
     */
    private CommentBean commentBean = new CommentBean();
    private BottomDialog mDialog;
    /**
     * Never set to true here, so the to and toNameList values are always passed through.
     */
    private boolean isPrivate = false;
    /**
     * Set true when the server confirms a reply and reset in the dismiss handler or on error.
     */
    private boolean doComment = false;
    private int scrollDistance = 0;
    private boolean isLoading = false;
    private boolean hasMore = true;

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(this);

        mCommentPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, getString(R.string.social_message_on_me_title));
        mCommonTitle.setTitleIcon(this, R.drawable.ic_arrow_drop_down_w)
                .setTitleClick(v -> {
                    chooseDialog();
                });

    }

    private void chooseDialog() {
        SimpleDialog.showChooseCommentType(this, index -> {
            // Picking the current type does nothing; a new type refreshes from page 1 through the
            // refresh listener.
            if ((int) index != type) {
                type = (int) index;
                mCommonTitle.setTitleText(getString(type == 1 ? R.string.social_message_on_me_title : R.string.social_message_from_me_title));
                refreshLayout.autoRefresh(0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        mLoadingView.setHintCenter();

        refreshLayout = findViewById(R.id.refreshLayout);
        ry_message_comment = findViewById(R.id.ry_message_comment);
        mLayoutManager = new LinearLayoutManager(this);
        ry_message_comment.setLayoutManager(mLayoutManager);
        ry_message_comment.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, LengthUtil.dp2px(this, 8),
                getResources().getColor(R.color.rgb_240)));
        mMessageAdapter = new MessageAdapter(this, mMessageCommentBeanList);
        ry_message_comment.setAdapter(mMessageAdapter);

        // The first load shows the logo spinner instead of the pull-down header.
        mLoadingView.showLogoLoading();
        getMessageList();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mLoadingView.hide();
            page = 1;
            getMessageList();
        });

        ry_message_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // With an empty list, size-1 is -1, which is the value returned when no row is
                // visible, so stopping on an empty list also requests a page while hasMore is
                // true.
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

                // 判断是否滚动到底部，并且已停止滚动
                if (!isLoading && hasMore && lastVisibleItemPosition == mMessageCommentBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getMessageList();
                }
            }
        });

        mMessageAdapter.setOnItemClickListener(position -> {
            // Scrolls by the row's top offset over 1500 ms so the tapped row moves toward the top
            // before the dialog covers the lower screen.
            ry_message_comment.smoothScrollBy(0, getNeedPosition(position), null, 1500);
            showCommentDialog(position);
        });
    }

    /**
     * 获取需要移动的高度
     *
     * @param position 条目的position
     * @return 需要移动的高度
     */
    private int getNeedPosition(int position) {
        // Off-screen rows have no laid-out view, so the offset is 0 and no scroll happens.
        View view = mLayoutManager.findViewByPosition(position);
        if (view == null) {
            return 0;
        } else {
            return view.getTop(); // get distance
        }
    }

    private void showCommentDialog(int position) {
        final MessageCommentBean messageCommentBean = mMessageCommentBeanList.get(position);
        // Each opening rebuilds the header from the row's former author and resets the three
        // remark lists to new empty lists, while keeping the stored draft.
        commentBean.setCustomerHeader(new CommentBean.CustomerHeaderBeanX());
        commentBean.getCustomerHeader().setFirstName(messageCommentBean.getContent().getFormerFirstName());
        commentBean.getCustomerHeader().setLastName(messageCommentBean.getContent().getFormerLastName());
        commentBean.setOriginRemarkNameList(new ArrayList<String>());
        commentBean.setRemarkNameList(new ArrayList<String>());
        commentBean.setRemarkIdList(new ArrayList<String>());

        final CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstance(commentBean, commentDraft, remarkNameList, remarkIdList, originRemarkNameList);
        commentDialogFragment.show(getSupportFragmentManager(), "comment_dialog");
        commentDialogFragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(BottomDialog dialog, String commentString, String to, String toNameList) {
                // When isPrivate is true the recipient fields become empty strings; the other ids
                // all come from the tapped row.
                mCommentPresenter.putActivityComment(SpUtil.getToken(), SpUtil.getCustomerId(),
                        messageCommentBean.getContent().getLayerCommentId(), messageCommentBean.getContent().getCommentId(),
                        commentString, 6, 0, messageCommentBean.getContent().getFormerCustomerId(), 1, isPrivate ? "" : to,
                        isPrivate ? "" : toNameList, messageCommentBean.getContent().getLayerCustomerId());

                // Kept so showActivityComment can close this dialog once the server confirms.
                mDialog = dialog;
                showLoadingView();
            }

            @Override
            public void onDialogDismiss(String draft, List<String> remarkNameList, List<String> remarkIdList, List<String> originRemarkNameList) {
                // After a confirmed reply the stored draft and remark lists are wiped; otherwise
                // what the user typed is saved for the next opening.
                if (doComment) {
                    commentBean.getOriginRemarkNameList().clear();
                    commentBean.getRemarkNameList().clear();
                    commentBean.getRemarkIdList().clear();
                    commentBean.setDraft("");
                    doComment = false;
                } else {
                    commentBean.setDraft(draft);
                    commentBean.setRemarkNameList(remarkNameList);
                    commentBean.setRemarkIdList(remarkIdList);
                    commentBean.setOriginRemarkNameList(originRemarkNameList);
                }
            }
        });
    }

    private void getMessageList() {
        refreshLayout.setEnableLoadMore(true);
        // Blocks the scroll listener from starting a second request until this one returns.
        isLoading = true;
        mPresenter.getOtherCommentList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows, type);
    }

    @Override
    public void getMessageCommentList(List<MessageCommentBean> messageList) {
        isLoading = false;
        // Page 1 replaces the list and jumps to the top, as after a refresh or a type switch.
        if (page == 1) {
            ry_message_comment.scrollToPosition(0);
            mMessageCommentBeanList.clear();
        }
        mMessageCommentBeanList.addAll(messageList);
        mMessageAdapter.setShowReply(type == 1);
        mMessageAdapter.notifyDataSetChanged();
        // A short page ends paging: 7 of 10 rows sets no-more-data and hasMore false, while
        // exactly 10 allows another request.
        refreshLayout.setNoMoreData(messageList.size() < rows);
        hasMore = messageList.size() >= rows;
        finishGetData(true, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);

        if (mMessageCommentBeanList.size() == 0) {
            mLoadingView.showNoData(getString(R.string.social_message_no_message_yet), R.drawable.ic_component_message_empty);
        } else {
            mLoadingView.hide();
        }

        // Advanced only on success, so a failed load retries the same page.
        page++;

        EventBus.getDefault().post(new MessageRefreshEvent(1));
    }

    @Override
    public void showGetMessageCommentListError() {
        // Clears the flag so a later scroll can retry the same page.
        isLoading = false;
        finishGetData(false, refreshLayout, mMessageCommentBeanList.size(), mLoadingView, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 平滑滑动
     *
     * @param targetItem 滑到target项显示在首项
     */
    private void smoothToTop(int targetItem) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(targetItem);
        mLayoutManager.startSmoothScroll(smoothScroller);
    }

    @Override
    public void showActivityComment(String message) {
        //标记评论已发送
        doComment = true;

        // mDialog is the one stored in onDialogClick for this reply.
        mDialog.dismiss();
        hideLoadingView();
        showToast(getString(R.string.social_setting_verify_sent));
    }

    @Override
    public void putCommentError(int errorType, String message) {
        hideLoadingView();
        // Keeping the flag false makes the dismiss handler save the draft rather than discard it.
        doComment = false;
        showToast(message);
    }
}
