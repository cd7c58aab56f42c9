/*
 * Shows a fishing ground's environment photos in a three-column grid, fetched 18 at a time.
 * loadEnvPic records the requested page and asks the view model for it. The observer on mEnvPics
 * then replaces the list for page 1 or appends for later pages. Tapping a photo opens the spot
 * detail for that photo's parent post.
 */
package com.dranerio.telrolio.module.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.NearbyPicsAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.databinding.ActivityEnvImagesBinding;
import com.dranerio.telrolio.module.social.SpotDetailActivity;

public class EnvImagesActivity extends BaseVMActivity<ActivityEnvImagesBinding, FishingGroundDetailViewModel> {
    private String groundId = "";
    /**
     * Last requested page. The observer reads it to choose between replacing and appending, so it
     * must be set before each request.
     */
    private int page;
    private NearbyPicsAdapter mEnvPicsAdapter;

    public static void launch(Context context, String groundId) {
        context.startActivity(new Intent(context, EnvImagesActivity.class)
                .putExtra("ground_id", groundId));
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_nearby_fishing_spot_photos_title), null, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        groundId = getIntent().getStringExtra("ground_id");
        mBinding.rlvList.setLayoutManager(new GridLayoutManager(this, 3));
        mEnvPicsAdapter = new NearbyPicsAdapter();
        mBinding.rlvList.setAdapter(mEnvPicsAdapter);
        mEnvPicsAdapter.setOnItemClickListener((adapter, view, position) -> SpotDetailActivity.launch(this, mEnvPicsAdapter.getData().get(position).getParentId()));
        // Pull-to-refresh is disabled, so after the first load the grid only grows through
        // load-more.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadEnvPic(1));
        // Pre-increments so that the page after the last requested one is fetched: 1, then 2, then
        // 3.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadEnvPic(++page));
        mViewModel.mEnvPics.observe(this, result -> {
            if (page == 1) {
                mEnvPicsAdapter.setList(result);
            } else {
                mEnvPicsAdapter.addData(result);
            }
            // Load-more is switched off once a page returns fewer than 18 items.
            mBinding.refreshLayout.setNoMoreData(result.size()<18);
            mEnvPicsAdapter.setEmptyView(R.layout.layout_empty_view);
        });
        loadEnvPic(1);
    }

    private void loadEnvPic(int currentPage) {
        page = currentPage;
        // A page size of 18 matches the threshold the observer uses to switch off load-more.
        mViewModel.getEnvPics(groundId, currentPage, 18);
    }
}
