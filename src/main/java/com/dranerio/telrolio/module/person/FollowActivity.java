/*
 * Shows a paged list of a user's followers or of the accounts that user follows, with a follow
 * toggle on each row. The "title" extra decides which list: exactly "Followers" loads fans, and
 * any other value loads followed accounts. getPersonList asks the social presenter for the current
 * page. showFanFollowInfo appends the results and moves to the next page. Follow clicks update the
 * button at once and call the discover presenter, whose callbacks set the remembered row's focus
 * flag and redraw that row.
 */
package com.dranerio.telrolio.module.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverPeopleAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity implements ISocialContract.SocialFanFollowView, IDiscoverContract.DiscoverFocusView, IDiscoverContract.DiscoverCancelFocusView {

    private RecyclerView ry_person_follow;
    private DiscoverPeopleAdapter mPeopleAdapter;
    private String title;
    private String userId;
    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ISocialContract.Presenter mPresenter1;
    private IDiscoverContract.Presenter mPresenter2;
    /**
     * The next page to request, 1-based, with 20 rows per page. It is reset to 1 on refresh and
     * increased after each successful load.
     */
    private int page = 1;
    private int rows = 20;
    private LoadingView mLoadingView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Only the most recent follow click is remembered, so the presenter callbacks always apply to
     * that row.
     */
    private int focusPosition;
    private DiscoverPeopleBean discoverPeopleBeanForFocus;

    /**
     * The id is the user whose list is shown. The title selects both the screen title and which
     * list is requested.
     */
    public static void launch(Context context, String title, String id) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("id");

        mPresenter1 = new SocialPresenter(this);
        mPresenter2 = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        if ("Followers".equals(title)) {
            new CommonTitle(this, getString(R.string.social_me_person_follower_title));
        } else {
            new CommonTitle(this, getString(R.string.social_me_person_following_title));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        ry_person_follow = findViewById(R.id.ry_person_follow);
        refreshLayout = findViewById(R.id.refreshLayout);
        ry_person_follow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        ry_person_follow.setLayoutManager(layoutManager);
        ry_person_follow.addItemDecoration(new RecycleViewDivider(1, 1, getResources().getColor(R.color.divider_light)));
        mPeopleAdapter = new DiscoverPeopleAdapter(this, discoverPeopleBeanList, false);
        ry_person_follow.setAdapter(mPeopleAdapter);
        mLoadingView.showLogoLoading();
        getPersonList();
    }

    @Override
    protected void initClick() {
        // Pull-to-refresh starts again from page 1; showFanFollowInfo then replaces the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mLoadingView.hide();
            page = 1;
            getPersonList();
        });
        ry_person_follow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads the next page only when the last row is visible and scrolling has stopped.
                if (layoutManager.findLastVisibleItemPosition() == discoverPeopleBeanList.size() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getPersonList();
                    }
                }
            }
        });
        mPeopleAdapter.setOnItemClickListener(new DiscoverPeopleAdapter.OnItemClickListener() {
            @Override
            public void onHeaderClick(int position) {
                UserInfoActivity.launch(FollowActivity.this, discoverPeopleBeanList.get(position).getCustomerId());
            }

            @Override
            public void onFollowClick(int position, TextView tv_follow) {
                // Following requires a signed-in user; otherwise the login screen opens instead.
                if (!isLogin()) {
                    LoginActivity.toLogin(FollowActivity.this);
                    return;
                }
                focusPosition = position;
                discoverPeopleBeanForFocus = discoverPeopleBeanList.get(position);
                // The button changes before the server replies. The bean's focus flag changes only
                // in the success callbacks below.
                if (discoverPeopleBeanForFocus.isIsFocus()) {
                    tv_follow.setText("+ " + getString(R.string.social_universal_follow));
                    tv_follow.getBackground().setColorFilter(getResources().getColor(AppUtil.getFollowColor(false)), PorterDuff.Mode.ADD);
                    mPresenter2.getDiscoverCancelFocus(discoverPeopleBeanForFocus.getCustomerId(), SpUtil.getToken(), SpUtil.getCustomerId());
                } else {
                    tv_follow.setText(R.string.social_universal_following);
                    tv_follow.getBackground().setColorFilter(getResources().getColor(AppUtil.getFollowColor(true)), PorterDuff.Mode.ADD);
                    mPresenter2.getDiscoverFocus(discoverPeopleBeanForFocus.getCustomerId(), 1, SpUtil.getToken(), SpUtil.getCustomerId());
                }
            }
        });
    }

    private void getPersonList() {
        refreshLayout.setEnableLoadMore(true);
        if ("Followers".equals(title)) {
            mPresenter1.getFansList(SpUtil.getToken(), SpUtil.getCustomerId(), userId, rows, page);
        } else {
            mPresenter1.getFollowList(SpUtil.getToken(), SpUtil.getCustomerId(), userId, rows, page);
        }
    }

    @Override
    public void showFanFollowInfo(List<DiscoverPeopleBean> list) {
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            discoverPeopleBeanList.clear();
        }
        discoverPeopleBeanList.addAll(list);
        mPeopleAdapter.notifyDataSetChanged();
        // An empty page marks the end of the list, so load-more stops.
        refreshLayout.setNoMoreData(list.size() == 0);
        finishGetData(true, refreshLayout, discoverPeopleBeanList.size(), mLoadingView, null);
        // The page number advances after every successful load, including an empty one.
        page++;
    }

    @Override
    public void onShowFanFollowInfoError() {
        finishGetData(false, refreshLayout, discoverPeopleBeanList.size(), mLoadingView, null);
    }

    @Override
    public void showDiscoverFocus(PostResultBean postResultBean) {
        // On success the remembered row is marked followed and redrawn with the "focus" payload.
        // Any reward tasks in the reply are shown in a dialog.
        discoverPeopleBeanForFocus.setIsFocus(true);
        mPeopleAdapter.notifyItemChanged(focusPosition, "focus");
        if (postResultBean != null) {
            SimpleDialog.showMultiDialog(this, postResultBean.getIntegralTaskViews());
        }
    }

    @Override
    public void getFocusError() {
        // On failure the row is redrawn with its focus flag unchanged.
        mPeopleAdapter.notifyItemChanged(focusPosition, "focus");
    }

    @Override
    public void showDiscoverCancelFocus(boolean isSuccess) {
        // The isSuccess argument is not checked; the row is marked unfollowed whenever this
        // callback runs.
        discoverPeopleBeanForFocus.setIsFocus(false);
        mPeopleAdapter.notifyItemChanged(focusPosition, "cancelFocus");
    }

    @Override
    public void getCancelFocusError() {
        mPeopleAdapter.notifyItemChanged(focusPosition, "cancelFocus");
    }
}
