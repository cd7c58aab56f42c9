/*
 * Shows the fishing-ground tab of the nearby screen: a paged, pull-to-refresh list of grounds
 * filtered by region, charge type and sort order. Location, province and ground data come from the
 * activity-scoped NearbyViewModel. A location update sets the country, state and coordinates and
 * loads page 1. A country chosen through EventBus loads provinces, and when they arrive the first
 * state is selected and the list refreshes. Each filter popup updates one field and calls
 * autoRefresh, which runs getFishGround(1). The list observer replaces or appends rows according
 * to page, and loadFailure steps page back when a load-more request fails.
 */
package com.dranerio.telrolio.module.nearby;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.databinding.FragmentFishingWatersBinding;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.popup.NearbyFishSelectSortPopup;
import com.dranerio.telrolio.view.popup.RegionPopup;
import com.dranerio.telrolio.view.popup.SortPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * 附近主页-钓场
 */
public class FishingWatersFragment extends BaseVMFragment<FragmentFishingWatersBinding, NoViewModel> {
    /**
     * Taken from the activity's ViewModelProvider, so its data is shared with anything else that
     * gets it from the same activity.
     */
    private NearbyViewModel mNearbyViewModel;
    private RegionPopup mRegionPopup;
    private SortPopup mSortPopup;
    private NearbyFishSelectSortPopup mSelectPopup;
    /**
     * Ids kept as text. An empty string means not set, and getFishGround then leaves that key out
     * of the query.
     */
    private String countryId = "", stateId = "", cityId = "";
    /**
     * Sent with every list request and passed to the detail screen when a row is clicked.
     */
    private Double lat = 0.0, log = 0.0;//当前位置经纬度
    /**
     * -1 means no filter and is left out of the query. 0 and 1 come from popup positions 1 and 2.
     */
    private int isCharge = -1;//收费模式
    /**
     * Values 1 to 3, taken from the sort popup position plus one.
     */
    private int groundOrderBy = 1;//排序方式
    /**
     * The page last requested. getFishGround sets it, load-more advances it, and loadFailure moves
     * it back.
     */
    private int page = 1;//当前页
    private LoadingView mLoadingView;
    private FishGroundAdapter mFishGroundAdapter;
    /**
     * Cached province list, handed to the region popup whenever the popup is built.
     */
    private List<AreaBaen> mProvinces;
    /**
     * Set once a country is chosen through the city selector event. It changes how a new province
     * list is applied and how the region popup is built.
     */
    private boolean isChangeCountry = false;

    public static FishingWatersFragment newInstance() {
        FishingWatersFragment fragment = new FishingWatersFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        mNearbyViewModel = new ViewModelProvider(getActivity()).get(NearbyViewModel.class);
        observeEvent(mNearbyViewModel);
        //获取当前定位信息
        mNearbyViewModel.getMLocationInfo().observe(this, (Observer<LocationInfo>) locationInfo -> {
            if (locationInfo == null) {
                return;
            }
            countryId = locationInfo.getCountryId();
            stateId = String.valueOf(locationInfo.getStateId());
            lat = locationInfo.getLatitude();
            log = locationInfo.getLongitude();
            mBinding.cbRegion.setText(locationInfo.getStateName());
            // A new location always reloads from the first page.
            getFishGround(1);
        });
        //获取省份列表数据
        mNearbyViewModel.getMProvinceList().observe(this, (Observer<List<AreaBaen>>) list -> {
            // After a country change, the first province becomes the selected state and the popup
            // is dropped, so the next click rebuilds it from the new list. autoRefresh then
            // reloads the list. An empty list keeps the previous state and label.
            if (isChangeCountry) {
                if (list.size() > 0) {
                    stateId = list.get(0).getId();
                    mBinding.cbRegion.setText(list.get(0).getStateName());
                }
                mProvinces = list;
                mRegionPopup = null;
                mBinding.refreshLayout.autoRefresh();
            } else {
                mProvinces = list;
                if (mRegionPopup != null)
                    mRegionPopup.setRegionData(list, false, stateId);
            }
        });
        //获取钓场列表
        mNearbyViewModel.getMFishingGround().observe(this, new Observer<List<FishingGround>>() {
            @Override
            public void onChanged(List<FishingGround> fishingGrounds) {
                Log.d("wu", "initData: " + fishingGrounds.size());
                // Both indicators are stopped because either a refresh or a load-more may have
                // made this request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Page 1 replaces the rows and later pages are appended.
                if (page == 1) {
                    mFishGroundAdapter.setList(fishingGrounds);
                } else {
                    mFishGroundAdapter.addData(fishingGrounds);
                }
                // A full page of 15 rows, the size sent as "rows", means more may follow. For
                // example, 15 rows keeps load-more enabled and 9 rows marks the end.
                mBinding.refreshLayout.setNoMoreData(fishingGrounds.size() >= 15 ? false : true);
                mFishGroundAdapter.setEmptyView(R.layout.layout_empty_view);
                // Hides the logo loading view shown in initView.
                mLoadingView.hide();
            }
        });
    }

    @Override
    protected void lazyInit() {

    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        mLoadingView = new LoadingView(mBinding.getRoot());
        // The logo loading view stays visible until the first list result or an error arrives.
        mLoadingView.showLogoLoading();
        // A refresh always starts again at page 1. Load-more increments page before the call, so
        // page 2 requests page 3.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> getFishGround(1));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getFishGround(++page));
        mFishGroundAdapter = new FishGroundAdapter();
        mFishGroundAdapter.setEmptyView(R.layout.layout_empty_view);
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlvList.setAdapter(mFishGroundAdapter);
        mFishGroundAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FishingGroundDetailActivity.launch(getContext(), mFishGroundAdapter.getData().get(position).getId(), lat, log);
        });
        mBinding.cbRegion.setOnClickListener(v -> {
            // The popup is built lazily on the first click with the cached provinces. After a
            // country change it was set to null, so it is rebuilt here with the new list.
            if (mRegionPopup == null) {
                mRegionPopup = new RegionPopup(getContext()).setSelectListener(baen -> {
                    stateId = baen.getId();
                    mBinding.cbRegion.setText(baen.getStateName());
                    mBinding.refreshLayout.autoRefresh();
                });
                mRegionPopup.setRegionData(mProvinces, isChangeCountry, stateId);
            }
            // The checked state of the box decides whether to show or hide the popup. The dismiss
            // listener unchecks the box so that the next click opens the popup again.
            if (mBinding.cbRegion.isChecked()) {
                if (!mRegionPopup.isShowing()) {
                    mRegionPopup.showPopupWindow(mBinding.line);
                    mRegionPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBinding.cbRegion.setChecked(false);
                        }
                    });
                }
            } else {
                if (mRegionPopup.isShowing()) {
                    mRegionPopup.dismiss();
                }
            }
        });
        mBinding.cbSorting.setOnClickListener(v -> {
            if (mSortPopup == null) {
                mSortPopup = new SortPopup(getContext()).setList(
                        getString(R.string.social_feed_nearby_nearest),//距离最近
                        getString(R.string.social_feed_nearby_topRated),//评分最高
                        getString(R.string.social_feed_nearby_hottest))//最热门
                        .setSortCallback(position -> {
                            // Positions 0 to 2 map to groundOrderBy 1 to 3. For example, the
                            // top-rated entry at position 1 sends 2.
                            groundOrderBy = position + 1;
                            switch (position) {
                                case 0:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_nearest);//距离最近
                                    break;
                                case 1:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_topRated);//评分最高
                                    break;
                                case 2:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_hottest);//最热门
                                    break;
                            }
                            // autoRefresh fires the refresh listener, so the new order is loaded
                            // from page 1.
                            mBinding.refreshLayout.autoRefresh();
                        });
            }
            if (mBinding.cbSorting.isChecked()) {
                if (!mSortPopup.isShowing()) {
                    mSortPopup.showPopupWindow(mBinding.line);
                    mSortPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBinding.cbSorting.setChecked(false);
                        }
                    });
                }
            } else {
                if (mSortPopup.isShowing()) {
                    mSortPopup.dismiss();
                }
            }
        });

        mBinding.cbSelect.setOnClickListener(v -> {
            if (mSelectPopup == null) {
                mSelectPopup = new NearbyFishSelectSortPopup(getContext()).setSortCallback(position -> {
                    // Position 0 gives -1 (all, left out of the query), 1 gives 0 (free) and 2
                    // gives 1 (charged). This matches the adapter, which shows 0 as free.
                    isCharge = position - 1;
                    switch (position) {
                        case 0:
                            mBinding.cbSelect.setText(R.string.social_feed_nearby_all);//全部
                            break;
                        case 1:
                            mBinding.cbSelect.setText(getString(R.string.social_fishing_water_free));//免费
                            break;
                        case 2:
                            mBinding.cbSelect.setText(getString(R.string.social_fishing_water_non_free));//收费
                            break;
                    }
                    mBinding.refreshLayout.autoRefresh();
                });
            }
            if (mBinding.cbSelect.isChecked()) {
                if (!mSelectPopup.isShowing()) {
                    mSelectPopup.showPopupWindow(mBinding.line);
                    mSelectPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBinding.cbSelect.setChecked(false);
                        }
                    });
                }
            } else {
                if (mSelectPopup.isShowing()) {
                    mSelectPopup.dismiss();
                }

            }
        });
    }

    private void getFishGround(int pageIndex) {
        // Stored first, so the result observer and loadFailure know which page the request was
        // for.
        page = pageIndex;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size 15 must match the threshold in the list observer that ends load-more.
        map.put("rows", 15);
        map.put("longitude", log);
        map.put("latitude", lat);
        // Country, state and charge type are sent only when set. Coordinates, page, rows and sort
        // order are always sent.
        if (StringUtils.isNotEmpty(countryId)) {
            map.put("countryId", countryId);
        }
        if (StringUtils.isNotEmpty(stateId)) {
            map.put("stateId", stateId);
        }
        if (isCharge >= 0) {
            map.put("isCharge", isCharge);
        }
        map.put("groundOrderBy", groundOrderBy);
        mNearbyViewModel.getFishGrounds(map);
    }


    @Override
    protected void loadFailure(String method, int code, String msg) {
        // Passing false ends both indicators in their failed state.
        mBinding.refreshLayout.finishRefresh(false);
        mBinding.refreshLayout.finishLoadMore(false);
        // Only a failed list request on a later page is rolled back, so retrying load-more asks
        // for the same page again. For example, a failed request for page 3 sets page back to 2,
        // and the next load-more asks for 3.
        if (page > 1 && "getFishGrounds".equals(method)) {
            page--;
        }
        mLoadingView.showError(v -> {
        });
    }

    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent event) {
        // An event without a message is ignored. Otherwise the province list is fetched, and the
        // province observer handles the result.
        if (event.getMessage() != null) {
            isChangeCountry = true;
            countryId = event.getMessage().getId();
            mNearbyViewModel.getProvinces(countryId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in the view teardown because registration happens in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds one ground per row. Views are recycled, so every branch sets each view it changes.
     */
    private static class FishGroundAdapter extends BaseQuickAdapter<FishingGround, BaseViewHolder> {

        public FishGroundAdapter() {
            super(R.layout.item_nearby_fishing_waters);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishingGround item) {
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_ind, item.getProperties())
                    .setText(R.id.tv_spot_location, item.getLocation());
            // Shows the distance with a "km" suffix, or clears the text so a recycled row does not
            // keep an old value.
            if (item.getDistance() != null) {
                holder.setText(R.id.tv_distance, item.getDistance() + "km");
            } else {
                holder.setText(R.id.tv_distance, "");
            }
            RatingBar ratingBar = holder.getView(R.id.rating_spot);
            Glide.with(getContext())
                    .load(item.getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions
                            .diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .override(300, 300)
                            .fitCenter()
                            .transform(new RoundedCorners(LengthUtil.dp2px(getContext(), 4)))
                            .placeholder(R.drawable.defaultpic_43_s)
                            .error(R.drawable.ic_blank_fishing_water))
                    .into((ImageView) holder.getView(R.id.iv_img));
            TextView tvPoints = holder.getView(R.id.tv_points);
            // Saves the view's original text colour in a tag once. The no-rating branch turns the
            // text grey, so a recycled row needs the saved colour to restore it.
            if (tvPoints.getTag(R.id.tv_points) == null) {
                tvPoints.setTag(R.id.tv_points, tvPoints.getCurrentTextColor());
            }
            MyTextView tv_label = holder.getView(R.id.tv_label);
            // 0 shows a green free label, and any other value shows a red charged label.
            if (item.getIsCharge() == 0) {
                tv_label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_green65));
                tv_label.setText(R.string.social_fishing_water_free);//免费
            } else {
                tv_label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red65));
                tv_label.setText(R.string.social_fishing_water_non_free);//收费
            }
            // A null or non-positive score shows the no-rating text in grey and hides the rating
            // bar.
            if (item.getTotalScore() == null || item.getTotalScore() <= 0) {//没有评分
                holder.setText(R.id.tv_points, R.string.social_no_rating_currently);//暂无评分
                holder.setTextColorRes(R.id.tv_points, R.color.rgb_99);
                holder.setGone(R.id.rating_spot, true);
            } else {
                holder.setGone(R.id.rating_spot, false);
                tvPoints.setTextColor((Integer) tvPoints.getTag(R.id.tv_points));
                // The score is halved for the rating bar, so a score of 8 shows 4 stars.
                ratingBar.setRating((float) (item.getTotalScore() / 2));
                // The score text is formatted by AppUtil.keep2Decimal with the argument 1.
                holder.setText(R.id.tv_points, "" + AppUtil.keep2Decimal(item.getTotalScore(), 1));
            }
        }
    }
}
