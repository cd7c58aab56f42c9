/*
 * Shows a paged, pull-to-refresh list of comments for one target id and lets the user open the
 * compose screen. Paging uses a time cursor. time is -1 for a fresh load; otherwise it holds the
 * createDate of the last loaded comment, and each request asks for up to 20 rows. Both the refresh
 * listener and the scroll listener call getActivityCommentList. The presenter answers through
 * showCommentListView or onShowCommentListError. When ActivityCommentActivity returns RESULT_OK
 * for request 200, the list reloads, the title count goes up by one and the compose entry is
 * hidden.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ActivityCommentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.EmptyRecyclerView;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 活动评论列表
 */
public class ActivityCommentListActivity extends BaseActivity implements ISocialContract.SocialCommentListView {
    private SmartRefreshLayout refreshLayout;
    private CommonTitle mCommonTitle;
    private EmptyRecyclerView ry_activity_comment;
    private LinearLayoutManager layoutManager;
    private ActivityCommentAdapter activityCommentAdapter;
    private List<CommentBean> activityCommentBeanList = new ArrayList<>();
    private LoadingView loadingView;
    private MyTextView tv_activity_list_comment;
    private LinearLayout ll_comment;
    private ISocialContract.Presenter presenter;
    private int rows = 20;
    /**
     * -1 means the first page. showCommentListView clears the list only when time is -1.
     */
    private long time = -1;
    private String id;
    private boolean canComment;
    /**
     * Comment total shown in the title. launchFishGround passes -1, which keeps the plain title
     * and skips the title update after posting.
     */
    private int count;
    /**
     * Stops a second load-more request while one is pending. Both result callbacks reset it.
     */
    private boolean loadingMore;

    public static void launchFishGround(Context context, String fishGroundId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", fishGroundId);
        bundle.putInt("count", -1);
        bundle.putBoolean("canComment", false);
        context.startActivity(new Intent(context, ActivityCommentListActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {
        presenter = new SocialPresenter(this);
        id = getIntent().getBundleExtra("bundle").getString("id");
        count = getIntent().getBundleExtra("bundle").getInt("count");
        canComment = getIntent().getBundleExtra("bundle").getBoolean("canComment");
    }

    @Override
    protected void initToolBar() {

        String string = getString(R.string.social_feed_act_comment_title);

        // A count of 3 gives "3 " plus the nearby-comment title, and a count of 1 gives "1 " plus
        // the plain comment title. A count of 0 or -1 leaves the plain title.
        if (count > 1){
            string = count + " " + getString(R.string.social_feed_nearby_comment_title);
        }else if (count == 1){
            string = count + " " +getString(R.string.social_feed_act_comment_title);
        }

        mCommonTitle = new CommonTitle(this, string);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_activity_list_comment = findViewById(R.id.tv_activity_list_comment);
        ll_comment = findViewById(R.id.ll_comment);
        // Without "canComment" the bundle yields false, so the compose bar stays hidden.
        ll_comment.setVisibility(canComment ? View.VISIBLE : View.GONE);

        loadingView = new LoadingView(this);
        ry_activity_comment = findViewById(R.id.ry_activity_comment);
        layoutManager = new LinearLayoutManager(this);
        ry_activity_comment.setLayoutManager(layoutManager);
        ry_activity_comment.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, LengthUtil.dp2px(this, 8), getResources().getColor(R.color.rgb_240)));
        activityCommentAdapter = new ActivityCommentAdapter(this, activityCommentBeanList);
        ry_activity_comment.setAdapter(activityCommentAdapter);
        // Starts the first load as a refresh. With time still -1, that load replaces the list.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting the cursor makes the next response replace the list instead of adding to
            // it.
            time = -1;
            getActivityCommentList();
        });
        
        ry_activity_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // This is the last visible position, which can be only partly visible. A load
                // starts once the final loaded comment is on screen and scrolling has stopped.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (!activityCommentBeanList.isEmpty() && lastCompletelyVisibleItemPosition == activityCommentBeanList.size() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore) {
                        loadingMore = true;
                        // The last item's createDate becomes the cursor that the next page request
                        // sends.
                        time = activityCommentBeanList.get(activityCommentBeanList.size() - 1).getCreateDate();
                        getActivityCommentList();
                    }
                }
            }
        });

        tv_activity_list_comment.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "commentList");
            bundle.putString("id", id);
            Intent intent = new Intent(this, ActivityCommentActivity.class);
            intent.putExtra("bundle", bundle);
            // The compose screen gets no "type", so it falls back to 5. Request code 200 is the
            // one onActivityResult checks.
            startActivityForResult(intent, 200);
        });
    }

    private void getActivityCommentList() {
        presenter.getPostCommentList(SpUtil.getToken(), SpUtil.getCustomerId(), time, id, rows);
    }

    @Override
    public void showCommentListView(List<CommentBean> commentBeanList) {
        loadingMore = false;
        if (time == -1) {
            activityCommentBeanList.clear();
        }
        activityCommentBeanList.addAll(commentBeanList);
        activityCommentAdapter.notifyDataSetChanged();
        // A short page, for example 12 of 20 rows, tells the refresh layout that there is nothing
        // more to load.
        refreshLayout.setNoMoreData(commentBeanList.size() < rows);
        // The base helper gets the total loaded size and the "Write a comment" text.
        finishGetData(true, refreshLayout, activityCommentBeanList.size(), loadingView, "Write a comment");
    }

    @Override
    public void onShowCommentListError() {
        loadingMore = false;
        // Loaded comments are kept on failure. Only the flag is reset, so a later scroll can try
        // again.
        finishGetData(false, refreshLayout, activityCommentBeanList.size(), loadingView, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // This reload resets time to -1 through the refresh listener, so the new comment shows
            // up in a fresh list.
            refreshLayout.autoRefresh(0);
            // A count of 0 becomes "1 " with the plain title, and a count of 2 becomes "3 " with
            // the nearby title. The count field itself is not changed.
            if (count != -1){
                if (count + 1 > 1){
                    mCommonTitle.setTitleText(count + 1 + " " + getString(R.string.social_feed_nearby_comment_title));
                }else {
                    mCommonTitle.setTitleText(count + 1 + " " +getString(R.string.social_feed_act_comment_title));
                }
            }
            // Both entry points are hidden, so only one comment can be posted per visit to this
            // screen.
            tv_activity_list_comment.setVisibility(View.GONE);
            ll_comment.setVisibility(View.GONE);
        }
    }
}
