/*
 * Shows a paged list of task records of one of four kinds, chosen by the "type" extra, and for
 * kinds 1 and 4 a header card with the user's avatar, name and point total. initData reads the
 * extras and picks the title, and initView wires the adapter to the shared list and starts the
 * first load. Pull-to-refresh restarts at page 1, and stopping the scroll on the last item asks
 * for the next page. Every request goes through the presenter, and the reply arrives at
 * showTaskDetail or showTaskDetailError. The loading, dataEnded and staleResponses flags together
 * decide which replies are applied and when another page may be asked for.
 */
package com.dranerio.telrolio.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TaskDetailAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.TaskDetailBean;
import com.dranerio.telrolio.databinding.ActivityAtivityRecordListBinding;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveRecordListActivity extends BindBaseActivity<ActivityAtivityRecordListBinding> implements ILoginContract.getTaskDetailView {

    //1 积分记录 2 经验 3 活跃 4颗粒记录
    private int type;
    private String title;
    private String headerUrl, userName;
    private int point;
    private TaskDetailAdapter taskDetailAdapter;
    /**
     * The adapter holds this same instance, so the list is only cleared and appended in place,
     * never replaced.
     */
    private List<TaskDetailBean> taskDetailBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * The next page to request, starting at 1; it is reset to 1 on refresh and moves forward only
     * after a reply is applied.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 20;
    private LoadingView loadingView;
    private ILoginContract.Presenter presenter;
    /**
     * True from a request until its reply or error is applied.
     */
    private boolean loading;
    /**
     * Set when an applied page comes back empty, which stops scroll loading; the next non-empty
     * page clears it.
     */
    private boolean dataEnded;
    /**
     * Counts requests sent while another was still in flight; the first that many replies or
     * errors to arrive are dropped. Example: a refresh while page 2 is loading sets it to 1, so
     * the first reply is ignored and the second one is applied.
     */
    private int staleResponses;

    /**
     * Opens the list without header data: name and avatar URL are null and point is 0.
     */
    public static void launch(Context context, int type) {
        launch(context,type,null,null,0);
    }

    public static void launch(Context context, int type,String userName,String headerUrl,int point) {
        Intent intent = new Intent(context, ActiveRecordListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userName",userName);
        intent.putExtra("headerUrl",headerUrl);
        intent.putExtra("point",point);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        // The default is the field's current value, 0, so a missing extra matches no title case
        // and title stays null.
        type = getIntent().getIntExtra("type", type);
        headerUrl = getIntent().getStringExtra("headerUrl");
        userName = getIntent().getStringExtra("userName");
        point = getIntent().getIntExtra("point", point);
        switch (type) {
            case 1:
                title = getString(R.string.social_me_task_creditRecord);
                break;
            case 2:
                title = getString(R.string.social_me_task_expRecord);
                break;
            case 3:
                title = getString(R.string.social_me_task_activeRecord);
                break;
            case 4:
                title = getString(R.string.social_me_task_contributionRecord);
                break;
        }
    }

    @Override
    protected void initToolBar() {
        // The local shadows the field, so this.title is needed to pass the title chosen in
        // initData.
        CommonTitle title = new CommonTitle(this, this.title);
    }

    @Override
    protected void initView(Bundle state) {
        loadingView = new LoadingView(this);
        layoutManager = new LinearLayoutManager(this);
        taskDetailAdapter = new TaskDetailAdapter(this, taskDetailBeanList, type);
        mBinding.rvActiveRecord.setLayoutManager(layoutManager);
        mBinding.rvActiveRecord.setAdapter(taskDetailAdapter);
        initUserInfo();
        // The logo loading view is shown only for this first load; a refresh hides it.
        loadingView.showLogoLoading();
        getDetailList();
    }

    private void initUserInfo() {
        // The header card is filled only for credits (1) and kind 4; it shows points for 1 and a
        // diamond icon for 4.
        if (type == 1 || type == 4) {
            mBinding.rlUserInfo.setVisibility(View.VISIBLE);
            MyGlide.showCircleImage(this, headerUrl, mBinding.imgUserHeader);
            mBinding.tvUserName.setText(userName);
            mBinding.imgPoint.setImageResource(type == 1 ? R.drawable.ic_icon_point_16 : R.drawable.ic_icon_diamond_24);
            mBinding.tvType.setText(getString(type == 1 ? R.string.social_me_task_credits : R.string.social_me_task_contribution));
            mBinding.tvPointNumber.setText(String.valueOf(point));
        }
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingView.hide();
            // Page 1 makes showTaskDetail clear the list before adding the reply.
            page = 1;
            getDetailList();
        });
        mBinding.rvActiveRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads the next page only when the last item is visible, scrolling has stopped,
                // no request is in flight and no empty page has been seen.
                if (layoutManager.findLastVisibleItemPosition() == (taskDetailBeanList.size() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !loading && !dataEnded) {
                    getDetailList();
                }
            }
        });
    }

    private void getDetailList(){
        mBinding.refreshLayout.setEnableRefresh(true);
        // A request is already pending, so its reply will be stale when it comes back.
        if (loading) {
            staleResponses++;
        }
        loading = true;
        presenter.getTaskList(SpUtil.getToken(), SpUtil.getCustomerId(), type, page, rows);
    }

    @Override
    public void showTaskDetail(List<TaskDetailBean> taskDetailBeanList1) {
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        loading = false;
        if (page == 1) {
            taskDetailBeanList.clear();
        }
        // Page 1 replaces the contents; later pages are appended.
        taskDetailBeanList.addAll(taskDetailBeanList1);
        taskDetailAdapter.notifyDataSetChanged();
        finishGetData(true,mBinding.refreshLayout,taskDetailBeanList.size(),loadingView,null);
        // Only an empty page ends loading, so a short page still allows one more request.
        dataEnded = taskDetailBeanList1.size() == 0;
        mBinding.refreshLayout.setNoMoreData(dataEnded);
        Log.e("222",""+taskDetailBeanList.size());
        // Fires only when exactly 50 records have built up, for example 20 + 20 + 10 with rows at
        // 20.
        if (taskDetailBeanList.size() == 50){
            mBinding.myFooter.setNoMoreData(true,"Only the recent 50 records available");
        }
        // The page moves forward only on success, so after an error the next scroll asks for the
        // same page again.
        page++;
    }

    @Override
    public void showTaskDetailError(int i) {
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        loading = false;
        // The records already loaded are kept, and the failure is reported with the current count.
        finishGetData(false,mBinding.refreshLayout,taskDetailBeanList.size(),loadingView,null);
    }
}
