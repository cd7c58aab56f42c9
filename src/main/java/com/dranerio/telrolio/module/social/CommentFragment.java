/*
 * Shows the top-level comments of one post in a paged list and lets the user like, reply to,
 * report or delete each one, with all requests going through SocialPresenter. Comments arrive 30
 * at a time. Each later page is requested with the createDate of the last comment held, and time =
 * -1 marks a first load that replaces the list. Like, unlike and delete taps record the row in
 * clickPosition, and the presenter's callbacks later update that row. Replies and comment-count
 * changes go to the hosting detail activity, and only four host types are handled.
 */
package com.dranerio.telrolio.module.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.CommentAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment implements ISocialContract.SocialLikeView,
        ISocialContract.SocialUnLikeView, ISocialContract.SocialCommentListView,
        ISocialContract.SocialCommentDeleteView {

    private RecyclerView ry_comment;
    private LoadingView mLoadingView;
    private CommentAdapter mCommentAdapter;
    private List<CommentBean> mCommentBeanList = new ArrayList<>();
    private ISocialContract.Presenter mPresenter;
    /**
     * Row index of the latest like, unlike or delete tap. The three requests share it, so a newer
     * tap overwrites it before an older response arrives.
     */
    private int clickPosition;
    private SmartRefreshLayout refreshLayout;
    /**
     * Cursor of the current page request. -1 means the first page, and showCommentListView then
     * clears the list before adding.
     */
    private long time = -1;
    private int postType;
    private String mPostId;
    /**
     * Passed on to DoubleCommentActivity. It stays false when the two-argument factory is used,
     * because getBoolean defaults to false for a missing key.
     */
    private boolean isPrivate=false;

    public static CommentFragment newInstance(String mPostId,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("postId",mPostId);
        bundle.putInt("type",type);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommentFragment newInstance(String mPostId, boolean isPrivate,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("postId",mPostId);
        bundle.putBoolean("isPrivate",isPrivate);
        bundle.putInt("type",type);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // getArguments() is dereferenced directly, so the fragment must be built through a
        // newInstance factory. A missing type reads as 0.
        postType = getArguments().getInt("type",0);
        mPostId=getArguments().getString("postId");
        isPrivate=getArguments().getBoolean("isPrivate");
        mPresenter = new SocialPresenter(this);
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        ry_comment = view.findViewById(R.id.ry_comment);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ry_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommentAdapter = new CommentAdapter(getActivity(), mCommentBeanList, false);
        ry_comment.setAdapter(mCommentAdapter);
        getCommentList(time);
        mLoadingView.showLoading();
    }

    @Override
    protected void initClick() {
        mCommentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String type) {
                if (type.equals("dialog")) {
                    showCommentOperationDialog(position);
                } else if (type.equals("moreComment")) {
                    // Opens the reply thread for this comment. The child count is sent so the
                    // thread's title can show a number before its list loads.
                    Intent intent = new Intent(getActivity(), DoubleCommentActivity.class);
                    intent.putExtra("commentId", mCommentBeanList.get(position).getCommentId());
                    intent.putExtra("mPostId", mPostId);
                    intent.putExtra("isPrivate", isPrivate);
                    intent.putExtra("type",postType);
                    intent.putExtra("commentNum",mCommentBeanList.get(position).getChildCount());
                    startActivity(intent);
                } else if (type.equals("userInfo")) {
                    UserInfoActivity.launch(getActivity(), mCommentBeanList.get(position).getCustomerHeader().getCustomerId());
                }
            }

            @Override
            public void onLike(int position, String mCommentId, boolean isLike, ImageView imageView) {
                if (!isLogin()){
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                clickPosition = position;
                // The icon is flipped before the server answers. isLike is the state before the
                // tap, so a liked comment shows the off icon. The error callbacks correct the
                // model afterwards.
                imageView.setImageResource(isLike ? R.drawable.ic_social_like : R.drawable.ic_social_like_on);
                if (!isLike) {
                    mPresenter.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentId,postType,mPostId);
                } else {
                    mPresenter.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentId,postType,mPostId);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With no comments there is no createDate to page from, so load-more does nothing.
            if (mCommentBeanList.size() == 0) return;
            // Assigning the field as well as passing it keeps time off -1, so the next result is
            // appended instead of replacing the list.
            getCommentList(time = mCommentBeanList.get(mCommentBeanList.size() - 1).getCreateDate());
        });
    }

    private void showCommentOperationDialog(int position) {
        // Reply is handed to the host activity's input dialog. If the host is none of the four
        // listed types, choosing reply has no effect.
        SimpleDialog.showCommentOperationDialog(getActivity(), mCommentBeanList.get(position), type -> {
            if (type.equals("reply")){
                if (getActivity()instanceof LifeDetailActivity){
                    ((LifeDetailActivity) getActivity()).showCommentInputDialog(mCommentBeanList.get(position));
                }else if (getActivity()instanceof CatchDetailActivity){
                    ((CatchDetailActivity) getActivity()).showCommentInputDialog(mCommentBeanList.get(position));
                }else if (getActivity()instanceof SpotDetailActivity){
                    ((SpotDetailActivity) getActivity()).showCommentInputDialog(mCommentBeanList.get(position));
                }else if (getActivity()instanceof ExperienceDetailActivity){
                    ((ExperienceDetailActivity) getActivity()).showCommentInputDialog(mCommentBeanList.get(position));
                }
            } else if (type.equals("report")) {
                ReportActivity.launch(getActivity(),postType,mPostId, mCommentBeanList.get(position));
            } else if (type.equals("delete")) {
                // Stored before the request so showCommentDeleteDetail removes this row when the
                // result arrives.
                clickPosition = position;
                mPresenter.getSocialCommentDelete(SpUtil.getToken(), SpUtil.getCustomerId(), mCommentBeanList.get(position).getCommentId());
            }
        });
    }

    public void getCommentList(long time) {
        // Saved before the request because showCommentListView reads it to decide between
        // replacing and appending.
        this.time = time;
        mPresenter.getPostCommentList(SpUtil.getToken(), SpUtil.getCustomerId(), this.time, mPostId, 30);
    }

    @Override
    public void showCommentListView(List<CommentBean> beanList) {
        if (time == -1) {
            mCommentBeanList.clear();
        }
        mCommentBeanList.addAll(beanList);
        mCommentAdapter.notifyDataSetChanged();
        if (mCommentBeanList.size() == 0) {
            mLoadingView.showNoData(getString(R.string.social_feed_no_comment_yet), R.drawable.ic_component_comment_empty);
        } else {
            mLoadingView.hide();
        }
        refreshLayout.finishLoadMore();
        // Paging stops only when a page comes back empty. For example, a final page of 12 still
        // allows one more request, which returns 0.
        refreshLayout.setNoMoreData(beanList.size() == 0);
    }

    @Override
    public void onShowCommentListError() {
        refreshLayout.finishLoadMore();
        // An error with nothing shown offers a retry that restarts from the first page. With
        // comments already listed, they stay as they are.
        if (mCommentBeanList.size() == 0) {
            mLoadingView.showError(v -> {
                mLoadingView.showLoading();
                time = -1;
                getCommentList(time);
            });
        } else {
            mLoadingView.hide();
        }
    }

    @Override
    public void showCommentDeleteDetail(Boolean isDelete) {
        // The row at clickPosition is removed whatever isDelete holds.
        mCommentBeanList.remove(clickPosition);
        mCommentAdapter.notifyItemRemoved(clickPosition);
        // Rows after the removed one are rebound so their positions refresh. This step is skipped
        // when the removed row was the last.
        if (clickPosition != mCommentBeanList.size()) {
            mCommentAdapter.notifyItemRangeChanged(clickPosition, mCommentBeanList.size() - clickPosition);
        }
       // The host's comment count is lowered by one. Hosts of other types are not told.
       if (getActivity()instanceof LifeDetailActivity){
            ((LifeDetailActivity) getActivity()).refreshCommentNum(-1);
        }else if (getActivity()instanceof CatchDetailActivity){
            ((CatchDetailActivity) getActivity()).refreshCommentNum(-1);
        }else if (getActivity()instanceof SpotDetailActivity){
            ((SpotDetailActivity) getActivity()).refreshCommentNum(-1);
        }else if (getActivity()instanceof ExperienceDetailActivity){
            ((ExperienceDetailActivity) getActivity()).refreshCommentNum(-1);
        }
    }

    @Override
    public void onShowCommentDeleteError() {

    }

    @Override
    public void showLikeView(Boolean isSuccess) {
        // The operation is the like-count change passed to changLikeStatus: 1 on like, -1 on
        // unlike, 0 on failure. A failure restores the flag from before the tap.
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
        mCommentBeanList.get(clickPosition).changLikeStatus(isLike, operation);
        // The "like" payload lets the adapter do a partial rebind of this row.
        mCommentAdapter.notifyItemChanged(clickPosition, "like");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }
}
