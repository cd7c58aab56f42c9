/*
 * Displays a leaderboard list handed in through the fragment arguments. newInstance stores the
 * list in the Bundle, initData reads it back into a field, and initView binds it through an
 * adapter to the RecyclerView in the view binding.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dranerio.telrolio.adapter.ActivityDetailRankingAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.databinding.FragmentActivityRankBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 活动详情 - 排行
 */
public class ActivityRankFragment extends BindBaseFragment<FragmentActivityRankBinding> {

    private List<ActivityDetailBean.LeaderboardBean> mLeaderboardBeanList = new ArrayList<>();

    public static ActivityRankFragment newInstance(List<ActivityDetailBean.LeaderboardBean> leaderboardBeanList) {
        Bundle args = new Bundle();
        // The cast needs a Serializable list such as ArrayList. Any other list type throws
        // ClassCastException.
        args.putSerializable("data", (Serializable) leaderboardBeanList);
        ActivityRankFragment fragment = new ActivityRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // This replaces the empty default list. If the "data" argument is missing, this is null
        // and the size call below throws NullPointerException.
        mLeaderboardBeanList = (List<ActivityDetailBean.LeaderboardBean>) getArguments().getSerializable("data");
        Log.e("pagesize1",mLeaderboardBeanList.size()+" ");
    }

    @Override
    protected void initView(View view) {
        // The adapter receives the same list instance that initData stored.
        mBinding.recyclerView.setAdapter(new ActivityDetailRankingAdapter(getActivity(), mLeaderboardBeanList));
    }
}
