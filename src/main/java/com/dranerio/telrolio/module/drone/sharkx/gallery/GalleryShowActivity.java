/*
 * Shows every file in the gallery folder as a four-column thumbnail grid. getDataBindingConfig
 * passes mViewModel, so initViewModel must run before it. init then builds the grid and adapter
 * first, because initData fills the mAdapter created in initView. Item clicks are routed to this
 * activity.
 */
package com.dranerio.telrolio.module.drone.sharkx.gallery;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityGalleryShowBinding;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;

import java.io.File;
import java.util.List;

public class GalleryShowActivity extends BaseHardwareActivity<ActivityGalleryShowBinding> implements OnItemClickListener {

    private GalleryViewModel mViewModel;
    private GalleryAdapter mAdapter;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(GalleryViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_gallery_show, 2, mViewModel);
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void initView() {
        // The span count of 4 matches the GridLayoutManager columns on the next line, each gap is
        // 1dp, and false leaves no spacing along the outer edges.
        mBinding.recycler.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(1), false));
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView.ItemAnimator itemAnimator = mBinding.recycler.getItemAnimator();
        // Change animations are switched off and the animator is then removed, so a rebound cell
        // redraws in place without a fade.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            mBinding.recycler.setItemAnimator(null);
        }
        mAdapter=new GalleryAdapter(R.layout.item_gallery_image);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // The folder is listed only here, so files saved while the screen is open appear only once
        // it is created again.
        List<File> list = FileUtils.listFilesInDir(SharkXConst.GALLERY_PATH);
        mAdapter.setNewInstance(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
