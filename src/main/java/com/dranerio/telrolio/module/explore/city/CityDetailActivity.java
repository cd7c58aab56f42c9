/*
 * Shows details for one city: it loads the city saved in SpUtil through DiscoverPresenter, then
 * showCityDetail renders the returned name, two images and HTML description. Tapping the name or
 * the chooser opens CityListActivity with from set to cityDetail. That screen posts a
 * CityChooseEvent, which onChooseEvent receives over EventBus to switch cityId and cityName and
 * request the detail again. The other three labels open catch, spot or species searches scoped to
 * the current cityId, so they follow the most recently chosen city.
 */
package com.dranerio.telrolio.module.explore.city;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CityDetailBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.module.explore.fish.FishListActivity;
import com.dranerio.telrolio.module.social.SearchPostResultActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CityDetailActivity extends BaseActivity implements IDiscoverContract.DiscoverCityDetailView {

    private TextView tv_choose_city, tv_city_catch, tv_city_spot, tv_city_specie, tv_city_name;
    private ImageView img_city, img_city_location;
    private WebView tv_city_detail;
    private IDiscoverContract.Presenter mPresenter;
    private DiscoverCityBean mDiscoverCityBean;
    /**
     * Hold the current city. initView seeds them from SpUtil and onChooseEvent replaces them, and
     * every search and detail request reads them.
     */
    private String cityId, cityName;
    private CityDetailBean mCityDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_detail;
    }

    @Override
    protected void initData() {
        mDiscoverCityBean = (DiscoverCityBean) getIntent().getSerializableExtra("cityInfo");
        // Registered here and unregistered in onDestroy, so city choices posted while this screen
        // is alive reach onChooseEvent.
        EventBus.getDefault().register(this);
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        CommonTitle commonTitle = new CommonTitle(CityDetailActivity.this, "CITY");
        commonTitle.setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_city_name = findViewById(R.id.tv_city_name);
        tv_choose_city = findViewById(R.id.tv_choose_city);
        tv_city_spot = findViewById(R.id.tv_city_spot);
        tv_city_catch = findViewById(R.id.tv_city_catch);
        tv_city_specie = findViewById(R.id.tv_city_specie);
        tv_city_detail = findViewById(R.id.tv_city_detail);
        img_city = findViewById(R.id.img_city);
        img_city_location = findViewById(R.id.img_city_location);
        cityId = SpUtil.getUserCityId();
        cityName = SpUtil.getUserCityName();
        tv_city_name.setText(cityName);
        // Needs mPresenter from initData; the result comes back through showCityDetail or
        // getCityDetailError.
        mPresenter.getCityDetail(SpUtil.getToken(), SpUtil.getCustomerId(), cityId);
    }

    @Override
    protected void initClick() {
        tv_city_name.setOnClickListener(v -> {
            chooseCity();
        });
        tv_choose_city.setOnClickListener(v -> {
            chooseCity();
        });
        tv_city_catch.setOnClickListener(v -> {
            searchCatch();
        });
        tv_city_spot.setOnClickListener(v -> {
            searchSpot();
        });
        tv_city_specie.setOnClickListener(v -> {
            searchCity();
        });
    }

    /**
     * Bound to the species label; it opens FishListActivity filtered by the current cityId.
     */
    private void searchCity() {
        Intent intent = new Intent(this, FishListActivity.class);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
    }

    /**
     * Spot and catch searches differ only in the last argument, 2 here and 1 in searchCatch, and
     * both use the type city.
     */
    private void searchSpot() {
        SearchPostResultActivity.showResult(cityName, this, cityId, "city", 2);
    }

    private void searchCatch() {
        SearchPostResultActivity.showResult(cityName, this, cityId, "city", 1);
    }

    /**
     * The from value cityDetail makes CityListActivity skip its World row and its spot-ranking All
     * row, so every pick there posts a bean from the server's city list.
     */
    private void chooseCity() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "cityDetail");
        startNewActivity(CityListActivity.class, bundle);
    }

    /**
     * Takes any posted object and acts only on CityChooseEvent. The label updates at once, before
     * the new detail arrives and showCityDetail sets it again from the server's name.
     */
    @Subscribe
    public void onChooseEvent(Object object) {
        if (object instanceof CityChooseEvent) {
            mDiscoverCityBean = ((CityChooseEvent) object).getMessage();
            cityId = mDiscoverCityBean.getId();
            cityName = mDiscoverCityBean.getCname();
            tv_city_name.setText(cityName);
            //重新请求回来数据
            mPresenter.getCityDetail(SpUtil.getToken(), SpUtil.getCustomerId(), cityId);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the exit uses the in_right and out_left animations instead of the
        // default.
        overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCityDetail(CityDetailBean cityDetailBean) {
        mCityDetailBean = cityDetailBean;
        tv_city_name.setText(mCityDetailBean.getCname());
        MyGlide.showBigImage(this, mCityDetailBean.getCityPic(), img_city);
        MyGlide.showBigImage(this, mCityDetailBean.getCityLocationPic(), img_city_location);
        // The detail field holds HTML, so it goes into the WebView rather than a TextView.
        tv_city_detail.loadDataWithBaseURL(null,mCityDetailBean.getDetail(),  "text/html",  "utf-8", null);
    }

    @Override
    public void getCityDetailError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
