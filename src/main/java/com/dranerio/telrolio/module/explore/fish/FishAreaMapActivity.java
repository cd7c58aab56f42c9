/*
 * Shows one fish's small picture, common name and other name in a header, and hosts a map fragment
 * that plots the places where that fish was recorded. The FishDetailBean arrives as a serializable
 * intent extra under "fishDetail". initView reads it, fills the header, and then hands the same
 * bean to FishAreaMapFragment. That fragment is added to R.id.fl_map under the tag
 * "com.mapbox.map".
 */
package com.dranerio.telrolio.module.explore.fish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.databinding.ActivityFishAreaMapBinding;

public class FishAreaMapActivity extends BaseVMActivity<ActivityFishAreaMapBinding, NoViewModel> {

  /**
   * The bean must be Serializable. initView reads it back under the same "fishDetail" key, so the
   * two key strings must stay in step.
   */
  public static void start(Context context, FishDetailBean fishDetailBean) {
    context.startActivity(new Intent(context, FishAreaMapActivity.class)
        .putExtra("fishDetail", fishDetailBean));
  }

  private FishAreaMapFragment mapFragment;

  @Override protected void initToolBar() {
    ImmersionBar.with(this)
        .fitsSystemWindows(false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.white)
        .init();
  }

  @Override protected void initView(Bundle savedInstanceState) {
    mBinding.imgFinish.setOnClickListener(v -> finish());
    FishDetailBean fishDetailBean =
        (FishDetailBean) getIntent().getSerializableExtra("fishDetail");
    // With no bean in the intent, the header stays as laid out and no map fragment is added.
    if (fishDetailBean != null) {
      MyGlide.showListSmallImage(this, fishDetailBean.getSmallFishPic(), mBinding.imgItemSmart);
      mBinding.tvItemSmartName.setText(fishDetailBean.getCommonName());
      mBinding.tvOtherName.setText(fishDetailBean.getFishName());
      showSpotInMap(fishDetailBean);
    }
  }

  private void showSpotInMap(FishDetailBean fishDetailBean) {
    // After recreation the fragment manager restores the old fragment under this tag. The tag
    // check stops a second map fragment from being stacked into fl_map; in that case the restored
    // one is bound to the field instead.
    if (mapFragment == null
        && getSupportFragmentManager().findFragmentByTag("com.mapbox.map") == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      mapFragment = FishAreaMapFragment.newInstance(fishDetailBean);
      transaction.add(R.id.fl_map, mapFragment, "com.mapbox.map");
      transaction.commit();
    } else {
      mapFragment = (FishAreaMapFragment) getSupportFragmentManager().findFragmentByTag("com.mapbox.map");
    }
  }
}
