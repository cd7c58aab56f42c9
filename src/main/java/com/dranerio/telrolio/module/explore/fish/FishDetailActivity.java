/*
 * Shows the detail page of one fish: photo, names, threat level badge, taxonomy rows, counts of
 * catches, spots, tackles and methods, and an info fragment below. launch passes the fish id, and
 * initData stores it. initView registers an observer on the view model's mFishDetailBean and then,
 * if the id is not empty, asks the view model to load that fish. Each time the LiveData emits, the
 * observer refills every view and rebinds the four count rows to open their list screens with the
 * same id. FishDetailFragment is added to R.id.fl_info only on the first emission.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.LevelBean;
import com.dranerio.telrolio.databinding.ActivityFishDetail1Binding;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.SearchPostResultActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

public class FishDetailActivity extends BaseVMActivity<ActivityFishDetail1Binding, FishDetailViewModel> {

    private CommonTitle mCommonTitle;
    private FishDetailFragment mFishDetailFragment;
    private LoadingView loadingView;


    public static void launch(Activity activity, String fishId) {
        Intent intent = new Intent(activity, FishDetailActivity.class);
        intent.putExtra("fishId", fishId);
        activity.startActivity(intent);
    }
    /**
     * Read by the fetch at the end of initView and by every count-row click handler, so all of
     * them use the id from the launching intent.
     */
    String fishId;
    @Override
    protected void initData() {
        fishId = getIntent().getStringExtra("fishId");
    }

    @Override
    protected void initToolBar() {
        // The back arrow goes through onBackPressed rather than finish, so the activity's normal
        // back handling still applies.
        mCommonTitle = new CommonTitle(this, "FISH")
                .setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        // Registered before getFishDetail is called below. The observer runs again for each new
        // value and resets every view and listener each time.
        mViewModel.mFishDetailBean.observe(this, fishDetailBean -> {
            MyGlide.showListBigImage(this, fishDetailBean.getPic(), mBinding.imgFishDetailPhoto, R.drawable.ic_defaut_fish_169);
            mBinding.tvFishDetailName.setText(fishDetailBean.getCommonName());
            mBinding.tvItemDiscoverOtherName.setText(fishDetailBean.getFishName());
            // The threat level is used directly as an index into the level list, so it has to lie
            // between 0 and size minus 1. For example, threat level 2 gives the third entry, whose
            // short name fills the badge and whose full name fills the label below.
            List<LevelBean> levelBeanList = AppUtil.getLevelList(this);
            mBinding.tvFishDetailLevel.setText(levelBeanList.get(fishDetailBean.getThreatLevel()).getLevelThumbnailName());
            // getLevelColor returns a color resource that is resolved here. The badge background
            // keeps its shape but is tinted with that color in PorterDuff ADD mode.
            mBinding.tvFishDetailLevel.getBackground().setColorFilter(getResources().getColor(AppUtil.getLevelColor(fishDetailBean.getThreatLevel())), PorterDuff.Mode.ADD);
            mBinding.tvFishDetailLevelName.setText(levelBeanList.get(fishDetailBean.getThreatLevel()).getLevelNameStr());
            // A taxonomy row is hidden when its field fails isNotEmpty, so only known ranks
            // appear. The texts below are set either way.
            mBinding.llKingdom.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getKingdom()) ? View.VISIBLE : View.GONE);
            mBinding.llPhylum.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getPhylum()) ? View.VISIBLE : View.GONE);
            mBinding.llClass.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getFishClass()) ? View.VISIBLE : View.GONE);
            mBinding.llOrder.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getOrders()) ? View.VISIBLE : View.GONE);
            mBinding.llFamily.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getFamily()) ? View.VISIBLE : View.GONE);
            mBinding.llGenus.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getGenus()) ? View.VISIBLE : View.GONE);
            mBinding.llNamer.setVisibility(StringUtils.isNotEmpty(fishDetailBean.getNamer()) ? View.VISIBLE : View.GONE);
            mBinding.tvKingdom.setText(fishDetailBean.getKingdom());
            mBinding.tvPhylum.setText(fishDetailBean.getPhylum());
            mBinding.tvClass.setText(fishDetailBean.getFishClass());
            mBinding.tvOrder.setText(fishDetailBean.getOrders());
            mBinding.tvFamily.setText(fishDetailBean.getFamily());
            mBinding.tvGenus.setText(fishDetailBean.getGenus());
            mBinding.tvNamer.setText(fishDetailBean.getNamer());

            // Each count is appended to an empty string so setText gets text. A bare int would be
            // taken as a string resource id.
            mBinding.tvCatchNum.setText(fishDetailBean.getCatchesNum()+"");
            mBinding.tvSpotNum.setText(fishDetailBean.getSpotsNum()+"");
            mBinding.tvTackleNum.setText(fishDetailBean.getTacklesNum()+"");
            mBinding.tvMethodNum.setText(fishDetailBean.getMethodsNum()+"");

            // Opens the catch list for this fish, passing the id with the type "fish".
            mBinding.llCatchNum.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CatchListActivity.goCatchList(FishDetailActivity.this,fishId,"fish");
                }
            });

            mBinding.llSpotNum.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The spot search uses the fish's common name as its query, together with the
                    // fish id, the type "fish" and the value 2.
                    String commonName = fishDetailBean.getCommonName();
                    SearchPostResultActivity.showResult(commonName,
                            FishDetailActivity.this, fishId, "fish",2);
                }
            });

            mBinding.llTackleNum.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    FishTackleActivity.launch(FishDetailActivity.this,fishId);
                }
            });

            mBinding.llMethodNum.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    FishAssociationMethodActivity.launch(FishDetailActivity.this,fishId);
                }
            });

            // Only the first emission adds the info fragment. Later emissions refresh the header
            // views, but the fragment keeps the bean it was created with.
            if (mFishDetailFragment == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                mFishDetailFragment = FishDetailFragment.newInstance(fishDetailBean);
                transaction.add(R.id.fl_info, mFishDetailFragment, "mFishDetailFragment");
                transaction.commit();
            } else {
                mFishDetailFragment = (FishDetailFragment) getSupportFragmentManager().findFragmentByTag("mFishDetailFragment");
            }
        });
        // With an empty id nothing is requested, so the observer never runs and the page keeps its
        // layout defaults.
        if (StringUtils.isNotEmpty(fishId))
            mViewModel.getFishDetail(fishId);
    }

    /**
     * Nothing to set up here, since the count rows get their listeners inside the observer once
     * data has loaded.
     */
    @Override
    protected void initClick() {

    }
}
