/*
 * Runs a screen that lets the user pick a country, state or city by drilling down through lists,
 * by keyword search, by the located GPS city or from a short history of past choices. The launch
 * source in the "from" extra sets selectorMode, the level at which a tap ends the selection, and
 * decides whether location and history are used. The view model loads each level into LiveData,
 * and observerData swaps which of the three lists is visible while tracking that level in
 * showStatus. Every path ends in postCityResult, which may update the stored history, posts a
 * CitySelectorEvent on EventBus and finishes the screen.
 */
package com.dranerio.telrolio.module.explore.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.databinding.ActivitySelectCityBinding;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.DraftUtil;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 世界地图选择
 */

public class SelectCityActivity extends BaseVMActivity<ActivitySelectCityBinding, SelectCityViewModel> implements LocationComponent.GetLocationListener {
    private CommonTitle commonTitle;

    /**
     * Launch source read from the "from" extra, never null after initView.
     */
    private String form;
    private LocationComponent locationComponent;
    /**
     * Level of the list now on screen; the back button and the side index both read it, and only
     * the list observers advance it.
     */
    private int showStatus = SEC_COUNTRY;
    private AreaAdapter mCityAdapter;
    private AreaAdapter mProvinceAdapter;
    private AreaAdapter mCountryAdapter;
    private SearchAreaAdapter mSearchAreaAdapter;
    private LoadingView loadingView;
    private LocationInfo mLocationInfo;
    private String countryName = "";
    private String stateName = "";
    /**
     * Ids picked while drilling down; postCityResult copies them onto the result, and going back a
     * level clears them to "".
     */
    private String countryId = "";
    private String stateId = "";
    /**
     * Level at which a tap ends selection instead of opening the next level; fixed in initView
     * before the search adapter is built from it.
     */
    private int selectorMode = SEC_CITY;

    public static final int SEC_COUNTRY = 0;
    public static final int SEC_STATE = 1;
    public static final int SEC_CITY = 2;

    /**
     * The result is not returned through setResult here; callers receive the choice as a
     * CitySelectorEvent, so the request code 0 carries nothing.
     */
    public static void launch(Activity activity, String from) {
        activity.startActivityForResult(new Intent(activity, SelectCityActivity.class)
                .putExtra("from", from), 0);
    }

    /**
     * Uses the "nearBy" source, so a country tap ends selection and the history row stays hidden.
     */
    public static void launchSecCountry(Activity activity) {
        activity.startActivity(new Intent(activity, SelectCityActivity.class).putExtra("from", "nearBy"));
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // The left button steps back one level through checkShowStatus rather than always closing,
        // and the right button fades in the search bar and its result list over 300 ms.
        commonTitle = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_post_map_word), R.drawable.ic_search_w, false)
                .setLeftClick(v -> checkShowStatus()).setRightClick(v -> {
                    //搜索
                    mBinding.llSearch.getRoot().setVisibility(View.VISIBLE);
                    mBinding.llSearch.getRoot().animate().alphaBy(0f).alpha(1f).setDuration(300).start();

                    mBinding.rlvSearch.setVisibility(View.VISIBLE);
                    mBinding.rlvSearch.animate().alphaBy(0f).alpha(1f).setDuration(300).start();
                }
        );
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The source must be read before the adapters are created, because SearchAreaAdapter takes
        // its mode from selectorMode.
        form = getIntent().getStringExtra("from");
        if (form == null)
            form = "";
        switch (form) {
            case "myInfo":
                selectorMode = SEC_CITY;
                mBinding.llHistory.setVisibility(View.GONE);
                break;
            case "nearBy":
                selectorMode = SEC_COUNTRY;
                mBinding.llHistory.setVisibility(View.GONE);
                break;
            // Any other source, including none, selects down to the city and starts location,
            // which later fills the GPS row and the history row.
            case "spotPost":
            case "catchPost":
            case "spotChooseDialog":
            default:
                selectorMode = SEC_CITY;
                getLocation();
                break;
        }
        loadingView = new LoadingView(this);

        //搜索框部分
        mBinding.llSearch.tvCommonCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancel clears the text and the results and hides the search views; the text
                // change that follows is still handled by the filter below.
                mBinding.llSearch.etCommonSearch.setText("");
                mSearchAreaAdapter.getData().clear();
                mSearchAreaAdapter.notifyDataSetChanged();
                mSearchAreaAdapter.removeEmptyView();
                mBinding.llSearch.getRoot().setVisibility(View.GONE);
                mBinding.rlvSearch.setVisibility(View.GONE);
            }
        });

        //搜索地区
        RxTextView.textChanges(mBinding.llSearch.etCommonSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> {
                    // Runs after the 500 ms debounce on the main thread, so it may touch views;
                    // text of three or more characters searches, while one or two characters only
                    // clear old results. Example: typing "Par" triggers a search, deleting back to
                    // "Pa" empties the list.
                    if (charSequence.length() > 0)
                        mBinding.rlvSearch.setVisibility(View.VISIBLE);
                    else {
                        if (charSequence.length() == 0)
                            mSearchAreaAdapter.setKeyStr("");
                    }
                    if (charSequence.length() <= 2) {
                        //清除adapter
                        mSearchAreaAdapter.getData().clear();
                        mSearchAreaAdapter.notifyDataSetChanged();
                        mSearchAreaAdapter.removeEmptyView();
                    }
                    //下搜索条件，不超过2个字符的时候不搜索
                    return charSequence.length() > 2;
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))) //设置解绑的生命周期
                .subscribe(charSequence -> {
                    //获取新的关键词
                    mSearchAreaAdapter.setKeyStr(charSequence.toString().trim());
                    // The search level matches selectorMode, so results are of the same level a
                    // tap would finish on.
                    mViewModel.search(selectorMode, charSequence.toString().trim());
                });
        mSearchAreaAdapter = new SearchAreaAdapter(selectorMode);
        mBinding.rlvSearch.setAdapter(mSearchAreaAdapter);
        mBinding.rlvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A search hit ends selection at once, whatever level the lists are showing.
            postCityResult(mSearchAreaAdapter.getData().get(position));
        });


        //国家
        mBinding.ryDiscoverCountry.setLayoutManager(new LinearLayoutManager(this));
        mCountryAdapter = new AreaAdapter(SEC_COUNTRY);
        mBinding.ryDiscoverCountry.setAdapter(mCountryAdapter);
        mCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In country mode the tap is final; otherwise the country name and id are kept for the
            // title, for going back and for the result, and the provinces are requested.
            if (selectorMode == SEC_COUNTRY) {
                postCityResult(mCountryAdapter.getData().get(position));
                return;
            }

            countryName = mCountryAdapter.getData().get(position).getCountryName();
            countryId = mCountryAdapter.getData().get(position).getId();
            commonTitle.setTitleText(countryName);
            // The country list stays visible under the loading view until mProvinceList arrives
            // and its observer switches lists.
            mBinding.ryDiscoverProvince.setVisibility(View.GONE);
            mBinding.ryDiscoverCountry.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
            loadingView.showLoading();
            mViewModel.getProvinces(mCountryAdapter.getData().get(position).getId());
        });

        //省份
        mBinding.ryDiscoverProvince.setLayoutManager(new LinearLayoutManager(this));
        mProvinceAdapter = new AreaAdapter(SEC_STATE);
        mBinding.ryDiscoverProvince.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectorMode == SEC_STATE) {
                postCityResult(mCountryAdapter.getData().get(position));
                return;
            }
            // Stores the state so that going back from the city list and postCityResult can use
            // it.
            stateName = mProvinceAdapter.getData().get(position).getStateName();
            stateId = mProvinceAdapter.getData().get(position).getId();
            commonTitle.setTitleText(stateName);
            mBinding.ryDiscoverProvince.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCountry.setVisibility(View.GONE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
            loadingView.showLoading();
            mViewModel.getCities(mProvinceAdapter.getData().get(position).getId());
        });

        //市
        mBinding.ryDiscoverCity.setLayoutManager(new LinearLayoutManager(this));
        mCityAdapter = new AreaAdapter(SEC_CITY);
        mBinding.ryDiscoverCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A city tap is always final, since city is the deepest level.
            AreaBaen areaBean = mCityAdapter.getData().get(position);
            postCityResult(areaBean);
        });

        // The side index scrolls whichever list showStatus says is visible; "HOT" jumps to the
        // top, and any other letter scrolls to the first entry at index 7 or later whose name
        // starts with it, leaving the list where it is if none match.
        mBinding.sideBar.setOnSelectListener(s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // The chosen letter is shown as a large toast as feedback.
            MyToast.showBigToast(SelectCityActivity.this, s);
            switch (showStatus) {
                case SEC_COUNTRY:
                    if ("HOT".equals(s)) {
                        mBinding.ryDiscoverCountry.scrollToPosition(0);
                    } else {
                        for (int i = 7; i < mCountryAdapter.getData().size(); i++) {
                            if (mCountryAdapter.getData().get(i).getCountryName().startsWith(s)) {
                                ((LinearLayoutManager) (mBinding.ryDiscoverCountry.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                    break;
                case SEC_STATE:
                    if ("HOT".equals(s)) {
                        mBinding.ryDiscoverProvince.scrollToPosition(0);
                    } else {
                        for (int i = 7; i < mProvinceAdapter.getData().size(); i++) {
                            if (mProvinceAdapter.getData().get(i).getStateName().startsWith(s)) {
                                ((LinearLayoutManager) (mBinding.ryDiscoverProvince.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                    break;
                case SEC_CITY:
                    if ("HOT".equals(s)) {
                        mBinding.ryDiscoverCity.scrollToPosition(0);
                    } else {
                        for (int i = 7; i < mCityAdapter.getData().size(); i++) {
                            if (mCityAdapter.getData().get(i).getCityName().startsWith(s)) {
                                ((LinearLayoutManager) (mBinding.ryDiscoverCity.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                    break;

            }

        });
        // Observers are registered before the first request, so the country list that comes back
        // is shown and showStatus is set to country.
        observerData();
        loadingView.showLoading();
        mViewModel.getAreaList();
    }


    /**
     * Asks for location permission; if it is refused only the history row is filled. If it is
     * granted, a LocationComponent tied to the activity lifecycle is created the first time, and
     * later grants restart it, so only one instance ever exists.
     */
    private void getLocation() {
        //定位
        PermissionUtil.requestDialogLocationPermission(this, grant -> {
            if (!grant) {
                getHistory();
                return;
            }
            if (locationComponent == null) {
                locationComponent = new LocationComponent(SelectCityActivity.this, SelectCityActivity.this);
                getLifecycle().addObserver(locationComponent);
            } else
                locationComponent.onStart();
        });
    }

    /**
     * 获取历史记录
     */
    private void getHistory() {
        // Builds the history row; entries whose id matches the located city are dropped so the GPS
        // row and history do not repeat it. Since the list is only filled when mLocationInfo is
        // set, a refused permission before any location leaves the row empty.
        List<AreaBaen> locationChooseHistory = DraftUtil.getLocationChooseHistory();
        List<AreaBaen> newAreaBaens = new ArrayList<>();
        if (mLocationInfo != null) {
            for (AreaBaen areaBaen : locationChooseHistory) {
                if (!areaBaen.getId().equals(mLocationInfo.getId().toString()))
                    newAreaBaens.add(areaBaen);
            }
        }

        // Up to two entries are shown; tapping one posts it directly and finishes, skipping
        // postCityResult, so the stored history order is unchanged.
        if (newAreaBaens.size() == 1) {
            mBinding.tvHis1.setVisibility(View.VISIBLE);
            mBinding.tvHis1.setText(newAreaBaens.get(0).getCityName());
            mBinding.tvHis1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    EventBus.getDefault().post(new CitySelectorEvent(newAreaBaens.get(0)));
                    SelectCityActivity.this.finish();
                }
            });
        } else if (newAreaBaens.size() > 1) {
            mBinding.tvHis1.setVisibility(View.VISIBLE);
            mBinding.tvHis1.setText(newAreaBaens.get(0).getCityName());
            mBinding.tvHis2.setVisibility(View.VISIBLE);
            mBinding.tvHis2.setText(newAreaBaens.get(1).getCityName());

            mBinding.tvHis1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    EventBus.getDefault().post(new CitySelectorEvent(newAreaBaens.get(0)));
                    SelectCityActivity.this.finish();
                }
            });
            mBinding.tvHis2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    EventBus.getDefault().post(new CitySelectorEvent(newAreaBaens.get(1)));
                    SelectCityActivity.this.finish();
                }
            });
        }
    }


    private void observerData() {
        // Each list observer sets showStatus to its level, replaces that adapter's data, hides
        // loading and makes only its own list visible.
        mViewModel.mAreaList.observe(this, areaBeans -> {
            showStatus = SEC_COUNTRY;
            mCountryAdapter.setNewInstance(areaBeans);
            loadingView.hide();
            mBinding.ryDiscoverProvince.setVisibility(View.GONE);
            mBinding.ryDiscoverCountry.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
        });

        mViewModel.mProvinceList.observe(this, areaBeans -> {
            showStatus = SEC_STATE;
            mProvinceAdapter.setNewInstance(areaBeans);
            loadingView.hide();
            mBinding.ryDiscoverProvince.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCountry.setVisibility(View.GONE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
        });
        mViewModel.mCityList.observe(this, areaBeans -> {
            showStatus = SEC_CITY;
            mCityAdapter.setNewInstance(areaBeans);
            loadingView.hide();
            mBinding.ryDiscoverProvince.setVisibility(View.GONE);
            mBinding.ryDiscoverCountry.setVisibility(View.GONE);
            mBinding.ryDiscoverCity.setVisibility(View.VISIBLE);
        });

        // The empty view is set only after results arrive, so a search with no hits shows it,
        // while clearing the search removes it.
        mViewModel.mSearchList.observe(this, areaBeans -> {
            mSearchAreaAdapter.setNewInstance(areaBeans);
            mSearchAreaAdapter.setEmptyView(R.layout.layout_empty_view);
        });

        // A resolved location sets the GPS row text and tap handler, then rebuilds the history row
        // now that the located id is known to filter it.
        mViewModel.mLocationInfo.observe(this, locationInfo -> {
            mLocationInfo = locationInfo;
            mBinding.tvGps.setText(locationInfo.getName());
            mBinding.llGps.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Copies the location into an AreaBaen, converting the id and coordinates to
                    // strings, so it takes the same result path as a list pick.
                    AreaBaen areaBaen = new AreaBaen();
                    areaBaen.setCityName(locationInfo.getName());
                    areaBaen.setCountryName(locationInfo.getCountryName());
                    areaBaen.setId(locationInfo.getId().toString());
                    areaBaen.setStateName(locationInfo.getStateName());
                    areaBaen.setLatitude(locationInfo.getLatitude() + "");
                    areaBaen.setLongitude(locationInfo.getLongitude() + "");
                    postCityResult(areaBaen);
                }
            });

            getHistory();
        });
    }

    /**
     * One adapter class serves all three levels; the type given at construction picks which name
     * field is shown in the shared row layout.
     */
    private class AreaAdapter extends BaseQuickAdapter<AreaBaen, BaseViewHolder> {
        private int showType = SEC_COUNTRY;

        public AreaAdapter(int type) {
            super(R.layout.item_discover_country, null);
            showType = type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AreaBaen item) {
            if (showType == SEC_STATE)
                helper.setText(R.id.tv_item_country, item.getStateName());
            else if (showType == SEC_CITY)
                helper.setText(R.id.tv_item_country, item.getCityName());
            else
                helper.setText(R.id.tv_item_country, item.getCountryName());
        }
    }

    /**
     * Shows search hits with the name path up to the search level, passing the current keyword to
     * AppUtil.getKeyWordColor to style matching text.
     */
    private class SearchAreaAdapter extends BaseQuickAdapter<AreaBaen, BaseViewHolder> {
        private int secMode = SEC_CITY;
        private String keyStr = "";

        public SearchAreaAdapter(int mode) {
            super(R.layout.item_discover_country, null);
            secMode = mode;
        }

        public void setKeyStr(String keyStr) {
            this.keyStr = keyStr;
        }

        @SuppressLint("CheckResult")
        @Override
        protected void convert(@NonNull BaseViewHolder helper, AreaBaen item) {
            String content;
            switch (secMode) {
                case SEC_COUNTRY:
                    content = item.getCountryName();
                    break;
                case SEC_STATE:
                    // Example: a state hit appears as country then state, separated by one space,
                    // and a city hit adds the city name after them.
                    content = item.getCountryName() + " " + item.getStateName();
                    break;
                case SEC_CITY:
                default:
                    content = item.getCountryName() + " " + item.getStateName() + " " + item.getCityName();
                    break;
            }
            // setGone with false keeps the search icon visible in each hit row.
            helper.setText(R.id.tv_item_country, AppUtil.getKeyWordColor(getContext(), keyStr,
                    content)).setGone(R.id.iv_search, false);
        }
    }

    /**
     * 返回数据
     *
     * @param areaBean 选中的地区
     */
    final void postCityResult(AreaBaen areaBean) {
        // Copies the ids picked while drilling down; they are "" for any level not chosen, such as
        // after going back, or unless a drill-down set them.
        areaBean.setCountryId(countryId);
        areaBean.setStateId(stateId);
        //是否市模式
        if (selectorMode == SEC_CITY && mBinding.llHistory.getVisibility() == View.VISIBLE) {
            List<AreaBaen> locationChooseHistory = DraftUtil.getLocationChooseHistory();
            List<AreaBaen> newAreaBaens = new ArrayList<>();
            // Removes any earlier entry with the same id so the new choice is not repeated.
            for (int i = 0; i < locationChooseHistory.size(); i++) {
                AreaBaen areaBaen = locationChooseHistory.get(i);
                if (!areaBean.getId().equals(areaBaen.getId()))
                    newAreaBaens.add(areaBaen);
            }
            // When more than one other entry remains, the last one is dropped before the new
            // choice goes to the front. Example: stored [A, B], pick C gives [C, A]; stored [A,
            // B], pick A gives [A, B].
            if (newAreaBaens.size() > 1) {
                AreaBaen area = newAreaBaens.remove(newAreaBaens.size() - 1);
                newAreaBaens.remove(area);
            }
            newAreaBaens.add(0, areaBean);
            DraftUtil.saveLocationChooseHistory(newAreaBaens);

        }
        // Every selection ends here: the event goes out and the screen closes.
        EventBus.getDefault().post(new CitySelectorEvent(areaBean));
        finish();
    }

    /**
     * Back navigation by level: from countries it closes, from states it returns to countries and
     * clears both ids, and from cities it returns to states, restoring the country title and
     * clearing only the state id.
     */
    private void checkShowStatus() {
        if (showStatus == SEC_COUNTRY) {
            finish();
        } else if (showStatus == SEC_STATE) {
            showStatus = SEC_COUNTRY;
            mBinding.ryDiscoverProvince.setVisibility(View.GONE);
            mBinding.ryDiscoverCountry.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
            commonTitle.setTitleText(getString(R.string.social_post_map_word));
            countryId = "";
            stateId = "";
        } else if (showStatus == SEC_CITY) {
            showStatus = SEC_STATE;
            stateId = "";
            commonTitle.setTitleText(countryName);
            mBinding.ryDiscoverProvince.setVisibility(View.VISIBLE);
            mBinding.ryDiscoverCountry.setVisibility(View.GONE);
            mBinding.ryDiscoverCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLocationSuccess(Location location, String address, String city) {
        Log.d("wu", "getLocationSuccess: " + city);
        if (location != null)
            mViewModel.getLocationInfo(location.getLatitude(), location.getLongitude());
    }
}
