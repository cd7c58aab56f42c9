/*
 * Shows the user's logged fishing journeys as a list, with totals for casts and catches and a
 * catch rate. initView sets up the list and observes a journey list held by a view model shared
 * across the host activity, then starts a query. Each emission is filtered, passed to the adapter
 * and summed by updateView. A journey-deleted event re-runs the queries after a short delay. The
 * bus registration made in initView is released in onDestroyView.
 */
package com.dranerio.telrolio.module.luramate;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.adapter.LogbookAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentLogBookBinding;
import com.dranerio.telrolio.event.LureJourneyDeleteEvent;
import com.dranerio.telrolio.module.luramate.logbook.LogBookDetailActivity;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogBookFragment extends BindBaseFragment<FragmentLogBookBinding> {

    private LogbookAdapter adapter;
    private LoadingView mLoadingView;
    private LuramateViewModel mViewModel;

    public static LogBookFragment newInstance() {
        return new LogBookFragment();
    }



    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mLoadingView = new LoadingView(view);
        // Moves the title bar below the status bar so it is not drawn underneath it.
        mBinding.llTitle.setPadding(0, LengthUtil.getStatusBarHeight(getActivity()), 0, 0);
        adapter = new LogbookAdapter(getActivity(), new ArrayList<>());
        adapter.setOnItemClickListener((journeyId, isCurrent) -> {
            LogBookDetailActivity.launch(getContext(), journeyId, isCurrent);
        });
        mBinding.rvJourney.setAdapter(adapter);
        mBinding.rvJourney.setLayoutManager(new LinearLayoutManager(getContext()));
        mLoadingView.showNoData("");
        mLoadingView.hide();
        // The view model is scoped to the activity, not the fragment, so the journey list and
        // current journey id are shared with anything else using that activity's scope.
        mViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);
        mViewModel.mJourneyList.observe(getViewLifecycleOwner(), journeyViewBeanList -> {
            Log.d("wu", "initView: 查询--" + journeyViewBeanList.size());
            Log.e("journeyViewBeanList", new Gson().toJson(journeyViewBeanList));
            if (journeyViewBeanList != null) {
                adapter.setJourneyId(mViewModel.journeyId);
                List<JourneyViewBean> mJourneyViewBeans = new ArrayList<>();
                for (JourneyViewBean bean : journeyViewBeanList) {
                    // Journeys with status 3 are left out of both the list and the totals.
                    if (bean.getStatus() != 3) {
                        mJourneyViewBeans.add(bean);
                    }
                }
                adapter.addData(mJourneyViewBeans);
                updateView(mJourneyViewBeans);
            }
            // The empty check reads the adapter's count, not the filtered list, so it reflects
            // whatever the adapter holds after addData.
            if (adapter.getItemCount() == 0) {

                mBinding.llCatchRate.setVisibility(View.GONE);
                mLoadingView.showNoData("");
            } else {
                mBinding.llCatchRate.setVisibility(View.VISIBLE);
                mLoadingView.hide();
            }
            Log.d("wu", "initView: " + adapter.getItemCount());
        });
        mViewModel.getJourneyList();
    }


    /**
     * Sums cast and catch counts over the visible journeys and turns them into an integer
     * percentage. The range label uses the create date of the last journey in list order.
     */
    private void updateView(List<JourneyViewBean> list) {

        int count = 0;
        int castRodCount = 0;
        int gainFishCount = 0;
        long dateNumber = 0;
        for (JourneyViewBean bean : list) {
            castRodCount += bean.getCastRodCount();
            gainFishCount += bean.getGainFishCount();
            // This value is overwritten on every pass, so only the last journey's date is kept. An
            // empty list leaves 0, and the date label is then not touched.
            dateNumber =bean.getCreateDate();
        }

        if (dateNumber > 0) {
            String today = TimeUtil.getTime(dateNumber, true);
            mBinding.tvDateRang.setText(today + "~Today");
        }

        // Integer division truncates: 3 catches over 8 casts gives 300 / 8 = 37, shown as "37%".
        // Zero casts or zero catches gives 0%, which also avoids dividing by zero.
        if (castRodCount != 0 && gainFishCount != 0) {
            count = gainFishCount * 100 / castRodCount;
        }
        mBinding.tvRate.setText(count + "%");
        mBinding.progressBar.setProgress(count);
        mBinding.tvNumberCatch.setText(gainFishCount + "");
        mBinding.tvNumberCasting.setText(castRodCount + "");

    }

    /**
     * Runs on the main thread. It waits 200 ms, then refreshes both the journey list and the
     * normal point list through the shared view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshJourney(LureJourneyDeleteEvent event) {
        // 延迟刷新
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mViewModel.getJourneyList();
            mViewModel.getNormalPointList();
        }, 200);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
