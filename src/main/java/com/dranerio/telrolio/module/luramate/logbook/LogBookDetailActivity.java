/*
 * Shows one logbook journey. The journey id from the intent is loaded through LogBookViewModel,
 * and each result is drawn as totals, weather, fish pictures and an embedded map fragment. An
 * activity-scoped LuramateViewModel reports post results and success, deletes spots, and holds the
 * chosen equipment. EventBus links this screen to others. LureJourneyRefreshPointEvent reloads an
 * in-progress journey and, when the click type is 2 while resumed, offers to post a catch with a
 * map snapshot. LureJourneyDeleteEvent is posted after a delete or a successful post. The "going"
 * extra marks an in-progress journey: it hides the delete menu and enables refresh handling.
 */
package com.dranerio.telrolio.module.luramate.logbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.LogbookFishAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.databinding.ActivityLogBookDetailBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageBottomDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.event.LureJourneyDeleteEvent;
import com.dranerio.telrolio.event.LureJourneyRefreshPointEvent;
import com.dranerio.telrolio.event.TackleChooseEvent;
import com.dranerio.telrolio.module.luramate.AutoDismissPostDialog;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.luramate.post.PostPointFragment;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.MapUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogBookDetailActivity extends BindBaseActivity<ActivityLogBookDetailBinding> {
    private String journeyId;
    /**
     * Read from the "going" extra, default false. When false, refresh events are ignored and the
     * delete menu stays visible.
     */
    private boolean isGoing;
    LuramateViewModel mLuramateViewModel;

    LogBookViewModel mViewModel;

    private LogBookMapFragment logBookMapFragment;
    private LogbookFishAdapter adapter;
    private PostPointFragment postPointFragment; // 发布鱼获的弹窗
    /**
     * Kept so later refresh events can see whether this prompt is still showing and skip building
     * another.
     */
    private AutoDismissPostDialog.Builder postDialog;
    /**
     * True only between onResume and onPause. The post prompt is offered only while true.
     */
    private boolean isActive;
    private TackleChooseEvent mChooseEvent;

    /**
     * Without the "going" extra, isGoing is false, so this opens a finished journey that can be
     * deleted.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, LogBookDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void launch(Context context, String id, boolean going) {
        Intent intent = new Intent(context, LogBookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("going", going);
        context.startActivity(intent);
    }

    /**
     * journeyId can be null if the extra is absent. Every use that loads data checks it with
     * isNotEmpty first, except the refresh handler.
     */
    @Override
    protected void initData() {
        journeyId = getIntent().getStringExtra("id");
        isGoing = getIntent().getBooleanExtra("going", false);

    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both ViewModels are scoped to this activity, separate from instances owned by other
        // screens.
        mLuramateViewModel = new ViewModelProvider(this).get(LuramateViewModel.class);
        mChooseEvent = (TackleChooseEvent) getIntent().getSerializableExtra("equips");
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        mViewModel = new ViewModelProvider(this).get(LogBookViewModel.class);
        // Every post result shows a dialog built from its integral task views.
        this.mLuramateViewModel.mPostResultBean.observe(this, postResultBean -> {
            SimpleDialog.showMultiDialog(this,postResultBean.getIntegralTaskViews());
        });

        // After a successful post, subscribers get a LureJourneyDeleteEvent and the journey id is
        // set again, the same call that starts the first load.
        this.mLuramateViewModel.postSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                EventBus.getDefault().post(new LureJourneyDeleteEvent());
                if (StringUtils.isNotEmpty(journeyId)) {
                    mViewModel.setJourneyId(journeyId);
                }
            }
        });

        // Each non-null detail value copies its journey spot list into LuramateViewModel, draws
        // the whole-journey summary, replaces the map fragment, and rebinds the more button to
        // this value.
        mViewModel.mJourneyDetailLiveData.observe(this, journeyDetailBean -> {
            if (journeyDetailBean != null) {

                mLuramateViewModel.mLocalLuraPointBeanList = journeyDetailBean.getLuremateJourneySpotViews();
                updateView(null);
                showMap();
                // Logs the full detail as JSON at error level on every update.
                Log.e("222", new Gson().toJson(journeyDetailBean));
                // Deleting takes two confirmations: a bottom sheet offering delete, then a message
                // dialog. Only the second confirm deletes anything.
                mBinding.ivMore.setOnClickListener(v -> {
                    //弹出删除框
                    new MessageBottomDialog.Builder(this)
                            .setTitle("")
                            .setConfirm(R.string.social_universal_delete)
                            .setAutoDismiss(true)
                            .setListener(new MessageBottomDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    new MessageDialog.Builder(LogBookDetailActivity.this)
                                            .setTitle(R.string.social_lure_confirm_delete)
                                            .setMessage(R.string.social_lure_confirm_delete_hint)
                                            // 确定按钮文本
                                            .setConfirm(R.string.social_universal_delete)
                                            // 点击按钮后关闭对话框
                                            .setAutoDismiss(true)
                                            .setListener(new MessageDialog.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {

                                                    // Deletes the journey record, then each of its
                                                    // normal spot views by id. The outcome of the
                                                    // journey delete comes back through the
                                                    // deleteJourney LiveData observed below.
                                                    mViewModel.deleteJourneyById(journeyDetailBean.getJourneyView());
                                                    for (LuramateSpotViewsBean luramateSpotViewsBean : journeyDetailBean.getLuremateSpotViews()) {
                                                        mLuramateViewModel.deleteNormalPointById(luramateSpotViewsBean.getId());
                                                    }

                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                }
                                            })
                                            .show();

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            }).show();
                });
            }
        });
        // Only a finished delete closes the screen and notifies subscribers; a failed one keeps it open.
        mViewModel.deleteJourney.observe(this, flag -> {
            if (!flag) return;
            finish();
            EventBus.getDefault().post(new LureJourneyDeleteEvent());
        });

        // The observers above are attached before the id is set, so the first loaded value is
        // handled.
        if (StringUtils.isNotEmpty(journeyId)) {
            mViewModel.setJourneyId(journeyId);
        }
        // An in-progress journey hides the more button, so it cannot be deleted from here.
        if (isGoing) {
            mBinding.ivMore.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        Log.d("LogBookDetail", "onResume: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        Log.d("LogBookDetail", "onPause: ");
    }

    @Override
    protected void initClick() {
        mBinding.imgZoomMap.setOnClickListener(view -> {
            // Passes mViewModel.id, the id held by LogBookViewModel, rather than the intent field.
            LogbookMapActivity.launch(this,mViewModel.id);
        });
        // Two-column grid. The adapter starts empty and is filled by updateView and
        // showRecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.rvFish.setHasFixedSize(true);
        mBinding.rvFish.setLayoutManager(gridLayoutManager);
        adapter = new LogbookFishAdapter(this, new ArrayList<>());
        mBinding.rvFish.setAdapter(adapter);
    }

    // 打点后改变 ui
    public void updateView(String spotId) {
        // Relies on the detail LiveData holding a value. The call in this class comes from the
        // detail observer after its null check.
        JourneyDetailBean journeyDetailBean = mViewModel.mJourneyDetailLiveData.getValue();
        new CommonTitle(this, journeyDetailBean.getJourneyView().getJourneyName());

        // A non-null spotId draws the stats of the matching journey spot. If no spot matches,
        // nothing on screen changes.
        if (spotId != null) {
            for (LuramateJourneySpotViewsBean journeySpotViewsBean : journeyDetailBean.getLuremateJourneySpotViews()) {
                if (spotId.equals(journeySpotViewsBean.getId())) {
                    // Rate in whole percent. If either count is zero, it shows 0, which also
                    // avoids dividing by a zero cast count. Example: 8 casts and 3 fish give
                    // 3*100/8 = 37 after integer division, so the bar is at 37 and the text reads
                    // "37%".
                    mBinding.progressBar.setProgress(journeySpotViewsBean.getCastRodCount() * journeySpotViewsBean.getGainFishCount() == 0 ? 0 :
                            (journeySpotViewsBean.getGainFishCount() * 100 / journeySpotViewsBean.getCastRodCount()));
                    mBinding.tvRate.setText((journeySpotViewsBean.getCastRodCount() * journeySpotViewsBean.getGainFishCount() == 0 ? 0 :
                            (journeySpotViewsBean.getGainFishCount() * 100 / journeySpotViewsBean.getCastRodCount())) + "%");
                    mBinding.tvNumberCasting.setText(String.valueOf(journeySpotViewsBean.getCastRodCount()));
                    mBinding.tvNumberCatch.setText(String.valueOf(journeySpotViewsBean.getGainFishCount()));

                    // Loads the spot's fishUrls first. initRecyclerView below then either hides
                    // the grid or replaces that data with pictures from matching spot views.
                    adapter.refreshData(journeySpotViewsBean.getFishUrls(),mBinding.tvRelatedFish);
                    if (journeySpotViewsBean.getWeatherCode() != null) {
                        // The weather code names a Lottie asset, "<code>.json". A null code hides
                        // both weather rows instead.
                        mBinding.lottie.setAnimation(journeySpotViewsBean.getWeatherCode() + ".json");
                        mBinding.lottie.playAnimation();
                        mBinding.tvTemp.setText(journeySpotViewsBean.getTemperature() + "°");
                        mBinding.tvFeelLike.setText("Feel like " + journeySpotViewsBean.getFeelLike() + "°");
                        mBinding.tvAddress.setText(journeySpotViewsBean.getCityName());
                        // The three weather item views are filled by index 1 to 3 from the same
                        // journey spot.
                        mBinding.wiv1.initFromJourneyPoint(journeySpotViewsBean, 1);
                        mBinding.wiv2.initFromJourneyPoint(journeySpotViewsBean, 2);
                        mBinding.wiv3.initFromJourneyPoint(journeySpotViewsBean, 3);
                        mBinding.rlWeatherInfo.setVisibility(View.VISIBLE);
                        mBinding.llWeatherInfo.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rlWeatherInfo.setVisibility(View.GONE);
                        mBinding.llWeatherInfo.setVisibility(View.GONE);
                    }

                    // RecyclerView 显示鱼获列表
                    initRecyclerView(journeyDetailBean,journeySpotViewsBean);

                    // Only the first spot with a matching id is drawn.
                    break;
                }
            }
        } else {
            // Summary mode uses the journey-level totals with the same rate formula, and fills the
            // weather items through initFromJourney.
            JourneyViewBean journeySpotViewsBean = journeyDetailBean.getJourneyView();
            mBinding.progressBar.setProgress(journeySpotViewsBean.getCastRodCount() * journeySpotViewsBean.getGainFishCount() == 0 ? 0 :
                    (journeySpotViewsBean.getGainFishCount() * 100 / journeySpotViewsBean.getCastRodCount()));
            mBinding.tvRate.setText((journeySpotViewsBean.getCastRodCount() * journeySpotViewsBean.getGainFishCount() == 0 ? 0 :
                    (journeySpotViewsBean.getGainFishCount() * 100 / journeySpotViewsBean.getCastRodCount())) + "%");
            mBinding.tvNumberCasting.setText(String.valueOf(journeySpotViewsBean.getCastRodCount()));
            mBinding.tvNumberCatch.setText(String.valueOf(journeySpotViewsBean.getGainFishCount()));

            if (journeySpotViewsBean.getWeatherCode() != null) {
                mBinding.lottie.setAnimation(journeySpotViewsBean.getWeatherCode() + ".json");
                mBinding.lottie.playAnimation();
                mBinding.tvTemp.setText(journeySpotViewsBean.getTemperature() + "°");
                mBinding.tvFeelLike.setText("Feel like " + journeySpotViewsBean.getFeelLike() + "°");
                mBinding.tvAddress.setText(journeySpotViewsBean.getCityName());
                mBinding.wiv1.initFromJourney(journeySpotViewsBean, 1);
                mBinding.wiv2.initFromJourney(journeySpotViewsBean, 2);
                mBinding.wiv3.initFromJourney(journeySpotViewsBean, 3);
                mBinding.rlWeatherInfo.setVisibility(View.VISIBLE);
                mBinding.llWeatherInfo.setVisibility(View.VISIBLE);

            } else {
                mBinding.rlWeatherInfo.setVisibility(View.GONE);
                mBinding.llWeatherInfo.setVisibility(View.GONE);
            }


            // RecyclerView 显示鱼获列表
            initRecyclerView(journeyDetailBean);
        }

    }
    // 全日记的情况
    private void initRecyclerView(JourneyDetailBean journeyDetailBean) {
        // Collects every non-empty fish picture across all spot views of the journey.
        List<String> pics = new ArrayList<>();
        for (LuramateSpotViewsBean spot : journeyDetailBean.getLuremateSpotViews()) {
            if (!TextUtils.isEmpty(spot.getFishPic())) {
                pics.add(spot.getFishPic());
            }
        }
        showRecyclerView(pics);
    }
    // 单个点的情况
    private void initRecyclerView(JourneyDetailBean journeyDetailBean,LuramateJourneySpotViewsBean luramateJourneySpotViewsBean) {
        // Keeps only spot views whose journeySpotId equals the selected journey spot's id and that
        // have a picture.
        List<String> pics = new ArrayList<>();
        for (LuramateSpotViewsBean spot : journeyDetailBean.getLuremateSpotViews()) {
            if (luramateJourneySpotViewsBean.getId().equals(spot.getJourneySpotId())&&!TextUtils.isEmpty(spot.getFishPic())) {
                pics.add(spot.getFishPic());
            }
        }
        showRecyclerView(pics);
    }

    private void showRecyclerView(List<String> pics) {
        // An empty list hides both the title and the grid. Otherwise the grid is shown and
        // tvRelatedFish is handed to the adapter, with no visibility change made here.
        if (pics.size() == 0) {
            mBinding.tvRelatedFish.setVisibility(View.GONE);
            mBinding.rvFish.setVisibility(View.GONE);
        } else {
            adapter.refreshData(pics, mBinding.tvRelatedFish);
            mBinding.rvFish.setVisibility(View.VISIBLE);
        }
    }

    // 添加地图
    private void showMap() {
        // Builds a new map fragment for each detail update and replaces whatever is in fl_map. The
        // change-point button is then rebound to the newest fragment.
        logBookMapFragment = LogBookMapFragment.newInstance(journeyId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_map, logBookMapFragment)
                .show(logBookMapFragment)
                .commit();

        mBinding.imgChangePoint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                logBookMapFragment.showChangePoint();
            }
        });



    }

    // 打点后刷新
    @Subscribe
    public void onLurePointEvent(LureJourneyRefreshPointEvent event) {
        Log.d("LogBook", "onLurePointEvent: ");
        // Refresh events matter only for an in-progress journey. For other journeys they are
        // ignored.
        if (isGoing) {
            // Reloads the detail, pushes any chosen equipment with postValue (which hands the
            // value to the main thread), then sets the journey id on LuramateViewModel as well.
            mViewModel.setJourneyId(journeyId);
            if(event.getChooseEvent()!=null){
                this.mLuramateViewModel.mChooseEquips.postValue(event.getChooseEvent());
            }
            this.mLuramateViewModel.initJourneyId(journeyId);
            // Click type 2 offers to post a catch, but only while resumed. The returns below stop
            // the prompt from stacking when either the post sheet or an earlier prompt is still
            // showing.
            if (event.getClickType() == 2 && isActive) {
                    if (postPointFragment != null && postPointFragment.getDialog() != null && postPointFragment.getDialog().isShowing()) {
                        return;
                    }
                    if (postDialog != null && postDialog.isShowing()) {
                        return;
                    }
                    postDialog = new AutoDismissPostDialog.Builder(this)
                            .setMessage("Post the catch ?")
                            .setListener(new AutoDismissPostDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Needs the map fragment and its map. The camera target at
                                    // confirm time becomes the catch location.
                                    if (logBookMapFragment != null && logBookMapFragment.getMapboxMap() != null) {

                                        LatLng target = logBookMapFragment.getMapboxMap().getCameraPosition().target;
                                        logBookMapFragment.snapMap();
                                        showLoadingView();
                                        // The snapshot is asynchronous, and the loading view
                                        // covers the wait. An empty bitmap array ends the flow
                                        // without opening the post sheet.
                                        MapUtil.snapBitMap(LogBookDetailActivity.this, logBookMapFragment.getMapboxMap(), target, bitmaps -> {
                                            hideLoadingView();

                                            if (bitmaps.length == 0) {
                                                return;
                                            }



                                            // Latitude and longitude each pass through
                                            // AppUtil.keep2Decimal with 6 as the second argument
                                            // before reaching the post sheet.
                                            postPointFragment = PostPointFragment.newInstanceCatch(bitmaps
                                                    , AppUtil.keep2Decimal(target.getLatitude(), 6),
                                                    AppUtil.keep2Decimal(target.getLongitude(), 6));
                                            // Allowing state loss lets the sheet commit even if
                                            // the snapshot callback arrives after the activity has
                                            // saved its state.
                                            postPointFragment.showAllowingStateLoss(getSupportFragmentManager(), "point_post");

                                        });
                                    }
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            });
                    postDialog.show();
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
