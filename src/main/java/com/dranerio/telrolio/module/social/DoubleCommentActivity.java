/*
 * Shows the reply thread of one comment, with the parent comment as row 0 and its replies after
 * it. Users can like, reply to, report or delete entries there. The list loads through
 * SocialPresenter on each pull-to-refresh. New replies are posted through DiscoverPresenter, and
 * each successful post triggers a refresh. The title counts replies as the list size minus one, to
 * leave out the parent row. Text and @-mention lists typed into the input dialog are saved on the
 * row's bean when the dialog closes without posting, and cleared after a successful post.
 */
package com.dranerio.telrolio.module.social;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.CommentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.CommentDialogFragment;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class DoubleCommentActivity extends BaseActivity implements ISocialContract.SocialLikeView,
        ISocialContract.SocialUnLikeView, IDiscoverContract.DiscoverActivityCommentView,
        ISocialContract.SocialCommentListView,ISocialContract.SocialCommentDeleteView {

    private LinearLayoutManager layoutManager;
    private RecyclerView ry_double_comment;
    private TextView tv_comment;
    private LinearLayout ll_reply;
    private CommentAdapter mCommentAdapter;
    private List<CommentBean> mCommentBeanList = new ArrayList<>();
    private LoadingView loadingView;
    private ISocialContract.Presenter mPresenter;
    private int clickPosition;
    /**
     * The tapped bean itself rather than its index. showLikeStatus finds it with indexOf, so a
     * refresh that shifts rows does not misplace the update.
     */
    private CommentBean likeBean;
    private SmartRefreshLayout refreshLayout;
    private IDiscoverContract.Presenter mPresenter2;
    private CommonTitle mCommonTitle;
    /**
     * Comes from the intent and is used only for the first title, before any list arrives.
     */
    private int commentNum;
    private int type;
    /**
     * 1 means the next result replaces the list. A refresh resets it, and every result advances
     * it.
     */
    private int page=1;
    private int rows=100;
    private String mCommentId;
    private String mPostId;
    private boolean isPrivate=false;
    private BottomDialog mDialog;
    private String commentDraft="";
    /**
     * These three lists are handed to every input dialog and copied by reference onto a bean when
     * a dialog closes with a draft.
     */
    private List<String> remarkIdList=new ArrayList<>();
    private List<String> remarkNameList=new ArrayList<>();
    private List<String> originRemarkNameList=new ArrayList<>();
    /**
     * Set by a successful post so the following dialog dismissal clears the draft instead of
     * saving it.
     */
    private boolean doComment=false;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        commentNum = intent.getIntExtra("commentNum",0);
        mCommentId = intent.getStringExtra("commentId");
        mPostId = intent.getStringExtra("mPostId");
        isPrivate=intent.getBooleanExtra("isPrivate",false);
        mPresenter = new SocialPresenter(this);
        mPresenter2 = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle=new CommonTitle(this, getTitle(commentNum));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_double_comment = findViewById(R.id.ry_double_comment);
        tv_comment = findViewById(R.id.tv_comment);
        ll_reply = findViewById(R.id.ll_reply);
        refreshLayout = findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(this);
        ry_double_comment.setLayoutManager(layoutManager);
        mCommentAdapter = new CommentAdapter(this, mCommentBeanList, true);
        ry_double_comment.setAdapter(mCommentAdapter);
        // Starts the first load through the refresh listener set in initClick.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            page=1;
            getCommentList();
        });
        tv_comment.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            }
            // Position 0 means the reply targets the parent comment.
            showCommentInputDialog(0);
        });
        mCommentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String type) {
                // The parent row never opens the operation dialog. The other rows do.
                if (type.equals("dialog")&&position!=0){
                    showCommentOperationDialog(position);
                }else if (type.equals("userInfo")){
                    UserInfoActivity.launch(DoubleCommentActivity.this,mCommentBeanList.get(position).getCustomerHeader().getCustomerId());
                }
            }

            @Override
            public void onLike(int position, String mCommentId, boolean isLike, ImageView imageView) {
                likeBean = mCommentBeanList.get(position);
                imageView.setImageResource(isLike ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                if (!isLike) {
                    mPresenter.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentId,type,mPostId);
                } else {
                    mPresenter.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentId,type,mPostId);
                }
            }
        });
    }

    private void showCommentOperationDialog(int position) {
        SimpleDialog.showCommentOperationDialog(this, mCommentBeanList.get(position), type -> {
            if (type.equals("reply")){
                showCommentInputDialog(position);
            } else if (type.equals("report")) {
                ReportActivity.launch(this,this.type, mPostId,mCommentBeanList.get(position));
            } else if (type.equals("delete")) {
                clickPosition = position;
                mPresenter.getSocialCommentDelete(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentBeanList.get(position).getCommentId());
            }
        });
    }

    private void showCommentInputDialog(int position) {
        clickPosition = position;
        // The target bean and the activity's shared mention lists seed the dialog.
        CommentDialogFragment fragment = CommentDialogFragment.newInstance(mCommentBeanList.get(position),null,remarkNameList,remarkIdList,originRemarkNameList);
        fragment.show(getSupportFragmentManager(), "comment_dialog");
        fragment.setOnDialogClickListener(new CommentDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(BottomDialog dialog, String mComment,String mRemarkId,String mRemarkName) {
                if (!isLogin()) {
                    LoginActivity.toLogin(DoubleCommentActivity.this);
                    return;
                }
                // A private post only warns. The request is still sent, with the mention id and
                // name replaced by empty strings.
                if (isPrivate&&!TextUtils.isEmpty(mRemarkName)){
                    showToast("Unable to @ someone when sharing a private spot");
                }
                // The final argument is the parent's author id only when replying to row 0, and
                // null for replies to replies.
                mPresenter2.putActivityComment(SpUtil.getToken(), SpUtil.getCustomerId(),
                        mCommentId,
                        mCommentBeanList.get(position).getCommentId(),
                        mComment,
                        6,
                        0.0,
                        mCommentBeanList.get(position).getCustomerHeader().getCustomerId(),
                        1,
                        isPrivate? "":mRemarkId,
                        isPrivate? "":mRemarkName,
                        position==0?mCommentBeanList.get(0).getCustomerHeader().getCustomerId():null);
                // Kept so showActivityComment can dismiss it once the post succeeds.
                mDialog=dialog;
                showLoadingView();
            }

            @Override
            public void onDialogDismiss(String mComment,List<String> mRemarkIdList,List<String> mRemarkNameList,List<String> mOriginRemarkNameList) {
                // After a successful post, the row at clickPosition loses its draft and mentions.
                // Otherwise the text and the activity's shared lists are stored on the row at
                // position.
                if (doComment){
                    mCommentBeanList.get(clickPosition).getOriginRemarkNameList().clear();
                    mCommentBeanList.get(clickPosition).getRemarkNameList().clear();
                    mCommentBeanList.get(clickPosition).getRemarkIdList().clear();
                    mCommentBeanList.get(clickPosition).setDraft("");
                    doComment=false;
                }else {
                    mCommentBeanList.get(position).setDraft(mComment);
                    mCommentBeanList.get(position).setRemarkNameList(remarkNameList);
                    mCommentBeanList.get(position).setRemarkIdList(remarkIdList);
                    mCommentBeanList.get(position).setOriginRemarkNameList(originRemarkNameList);
                }
            }
        });
    }

    private void getCommentList() {
        refreshLayout.setEnableLoadMore(true);
        // Every request uses cursor -1 with the comment id and 100 rows, so it fetches the same
        // first batch. page only chooses between replacing and appending.
        mPresenter.getPostCommentList(SpUtil.getToken(), SpUtil.getCustomerId(),-1,mCommentId, rows);
    }

    @Override
    public void showCommentListView(List<CommentBean> beanList) {
        ll_reply.setVisibility(View.VISIBLE);
        if (page==1){
            mCommentBeanList.clear();
        }
        mCommentBeanList.addAll(beanList);
        mCommentAdapter.notifyDataSetChanged();
        // A short batch ends paging. For example, 42 replies is fewer than 100, so there is no
        // more data.
        refreshLayout.setNoMoreData(beanList.size()<rows);
        finishGetData(true, refreshLayout, mCommentBeanList.size(), loadingView,null);
        // The reply bar is hidden while the thread is empty.
        ll_reply.setVisibility(mCommentBeanList.size()==0?View.GONE:View.VISIBLE);
        // Subtracting 1 leaves out the parent row. For example, 4 rows give a title for 3 replies.
        mCommonTitle.setTitleText(getTitle(mCommentBeanList.size()-1));
        page++;
    }

    @Override
    public void onShowCommentListError() {
        finishGetData(false, refreshLayout, mCommentBeanList.size(), loadingView,null);
        ll_reply.setVisibility(mCommentBeanList.size()==0?View.GONE:View.VISIBLE);
    }

    @Override
    public void showActivityComment(String isSuccess) {
        // Set before dismiss so the dismissal callback sees the post as sent and clears the draft.
        doComment=true;
        mDialog.dismiss();
        refreshLayout.autoRefresh(0);
        hideLoadingView();
    }

    @Override
    public void putCommentError(int code,String msg) {
        hideLoadingView();
        // With the flag false, closing the dialog keeps the unsent text as a draft.
        doComment=false;
    }

    @Override
    public void showCommentDeleteDetail(Boolean isDelete) {
        // The row is removed at clickPosition, then later rows are rebound unless the last row was
        // removed.
        mCommentBeanList.remove(clickPosition);
        mCommentAdapter.notifyItemRemoved(clickPosition);
        if (clickPosition!=mCommentBeanList.size()){
            mCommentAdapter.notifyItemRangeChanged(clickPosition,mCommentBeanList.size()-clickPosition);
        }
        // The title is recounted after the removal, again leaving out the parent row.
        mCommonTitle.setTitleText(getTitle(mCommentBeanList.size()-1));
    }

    @Override
    public void onShowCommentDeleteError() {

    }

    private String getTitle(int commentNum) {
        // Counts of 1 or less use the singular string and larger counts the plural one. The number
        // is inserted as text, so 2 gives the plural form with "2".
        return String.format(getString(commentNum<=1? R.string.social_feed_comment_xx_reply_title:
                        R.string.social_feed_comment_xx_replys_title),
                commentNum+"");
    }


    @Override
    public void showLikeView(Boolean isSuccess) {
        showLikeStatus(true, 1);
    }

    @Override
    public void onShowLikeError(int code) {
        showLikeStatus(false, 0);
    }

    @Override
    public void showUnLikeView(Boolean isSuccess) {
        showLikeStatus(false, -1);
    }

    @Override
    public void onShowUnLikeError(int code) {
        showLikeStatus(true, 0);
    }

    private void showLikeStatus(boolean isLike, int operation) {
        // The model is updated even if the bean has left the list. Only a bean still present gets
        // its row rebound.
        likeBean.changLikeStatus(isLike, operation);
        int likeIndex = mCommentBeanList.indexOf(likeBean);
        if (likeIndex >= 0) {
            mCommentAdapter.notifyItemChanged(likeIndex, "like");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_comment;
    }
}
