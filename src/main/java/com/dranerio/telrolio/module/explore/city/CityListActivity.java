/*
 * Lets the user pick a country, then a city, and hands the pick back by posting a CityChooseEvent
 * before finishing. Countries come from the bundled country.json. Choosing one shows a loading
 * view and asks DiscoverPresenter for its cities, which arrive in showCityList or
 * getCityListError. The isShowCountry flag tells which of the two RecyclerViews is on screen, and
 * both the back arrow and the SideBar branch on it. The from extra shapes the lists: catchRanking
 * adds a World row at the top of the countries, and spotRanking adds a country-wide All row at the
 * top of the cities.
 */
package com.dranerio.telrolio.module.explore.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverCountryAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.AllCountryBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverCountryBean;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.module.explore.DiscoverSearchActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;
import com.dranerio.telrolio.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityListActivity extends BaseActivity implements IDiscoverContract.DiscoverCityView {

    private SideBar sideBar;
    private IDiscoverContract.Presenter presenter;
    private RecyclerView ry_discover_city, ry_discover_country;
    private String from;

    private DiscoverCountryAdapter discoverCityAdapter, discoverCountryAdapter;
    private List<DiscoverCityBean> discoverCityBeanList = new ArrayList<>();
    private List<DiscoverCountryBean> discoverCountryBeanList = new ArrayList<>();
    /**
     * Name lists fed to the adapters. countryList runs one ahead of discoverCountryBeanList when a
     * World row is inserted, while cityList and discoverCityBeanList share indices.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private CommonTitle commonTitle;
    /**
     * True while countries are showing, and false once a city load succeeds or fails.
     */
    private boolean isShowCountry = true;
    private LoadingView loadingView;
    private String countryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initData() {
        // Expects the launcher to pass a Bundle extra named bundle that holds from, as
        // CityDetailActivity.chooseCity does.
        from = getIntent().getBundleExtra("bundle").getString("from");
        AllCountryBean countryBean = new Gson().fromJson(AppUtil.getJson("country.json", this), AllCountryBean.class);
        discoverCountryBeanList.addAll(countryBean.getData());

        for (int i = 0; i < discoverCountryBeanList.size(); i++) {
            countryList.add(discoverCountryBeanList.get(i).getCname());
        }
        // World goes only into the name list, so for catchRanking each country row sits one index
        // after its bean.
        if (from.equals("catchRanking")) {
            countryList.add(0, getString(R.string.social_feed_leaderboard_world));
        }
        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this
                , R.drawable.ic_back
                , getString(R.string.social_feed_leaderboard_world_title)
                , R.drawable.ic_search_w
                , false)
                .setLeftClick(v -> checkShowStatus())
                .setRightClick(v -> {
                    DiscoverSearchActivity.startSearchActivity(this, "catchRanking", from);
                });
    }


    /**
     * From the city list, back returns to the countries without reloading them. It also empties
     * the city beans so the next showCityList starts fresh. From the countries, it closes the
     * screen.
     */
    private void checkShowStatus() {
        if (isShowCountry) {
            finish();
        } else {
            loadingView.hide();
            commonTitle.setTitleText("WORLD");
            isShowCountry = true;
            discoverCityBeanList.clear();

            sideBar.setVisibility(View.VISIBLE);
            ry_discover_country.setVisibility(View.VISIBLE);
            ry_discover_city.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_discover_city = (RecyclerView) findViewById(R.id.ry_discover_city);
        ry_discover_city.setHasFixedSize(true);
        ry_discover_city.setLayoutManager(new LinearLayoutManager(this));
        ry_discover_city.addItemDecoration(
                new RecycleViewDivider(LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_light)));
        discoverCityAdapter = new DiscoverCountryAdapter(this, cityList);
        ry_discover_city.setAdapter(discoverCityAdapter);

        ry_discover_country = (RecyclerView) findViewById(R.id.ry_discover_country);
        ry_discover_country.setLayoutManager(new LinearLayoutManager(this));
        ry_discover_country.addItemDecoration(
                new RecycleViewDivider(LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_light)));
        discoverCountryAdapter = new DiscoverCountryAdapter(this, countryList);

        ry_discover_country.setAdapter(discoverCountryAdapter);
        sideBar = (SideBar) findViewById(R.id.sideBar);

    }

    @Override
    protected void initClick() {
        sideBar.setOnSelectListener((letter) -> {
            if (TextUtils.isEmpty(letter)) return;
            MyToast.showBigToast(this, letter);
            // 该字母首次出现的位置
            if (isShowCountry) {
                // HOT jumps to the top. Any other letter scrolls to the first country from index 7
                // on whose name starts with it, adding one in catchRanking to step over World. For
                // example, a match at bean index 10 scrolls to row 11 there. If no name matches,
                // nothing scrolls.
                if ("HOT".equals(letter)) {
                    ry_discover_country.scrollToPosition(0);
                } else {
                    for (int i = 7; i < discoverCountryBeanList.size(); i++) {
                        if (discoverCountryBeanList.get(i).getCname().startsWith(letter)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) ry_discover_country.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(from.equals("catchRanking") ? i + 1 : i, 0);
                            return;
                        }
                    }
                }
            } else { // 城市的列表
                // Cities are searched from the start. In spotRanking the All row sits at index 0
                // and matches only if the country name begins with the letter.
                for (int i = 0; i < discoverCityBeanList.size(); i++) {
                    if (discoverCityBeanList.get(i).getCname().startsWith(letter)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) ry_discover_city.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        discoverCountryAdapter.setOnItemClickListener(position -> {
            // In catchRanking, row 0 is World: it posts a bean that has only the name World and no
            // id, then closes. For example, catchRanking row 3 reads bean 2 but takes its title
            // from countryList entry 3, and both are the same country.
            if ((from.equals("catchRanking") && position == 0)) {
                // 告诉首页选择的是world
                DiscoverCityBean cityWorld = new DiscoverCityBean();
                cityWorld.setCname("World");
                EventBus.getDefault().post(new CityChooseEvent(cityWorld));
                finish();
            } else if ((from.equals("catchRanking") && position != 0)) {
                // Shifts by one to skip World when reading the bean; the title still comes from
                // the unshifted countryList.
                countryId = discoverCountryBeanList.get(position - 1).getId();
                commonTitle.setTitleText(countryList.get(position));
                // 显示loading
                loadingView.showLoading();
                getCityList(countryId);
            } else {
                countryId = discoverCountryBeanList.get(position).getId();
                //  显示城市的列表；
                // 给title赋值为国家名字
                commonTitle.setTitleText(countryList.get(position));
                // 显示loading
                loadingView.showLoading();
                getCityList(countryId);
            }
        });
        // Positions match discoverCityBeanList directly, so in spotRanking tapping row 0 posts the
        // All bean carrying the country id.
        discoverCityAdapter.setOnItemClickListener(position -> {
            EventBus.getDefault().post(new CityChooseEvent(discoverCityBeanList.get(position)));
            finish();
        });
    }

    private void getCityList(String countryId) {
        presenter.getCityList(SpUtil.getToken(), SpUtil.getCustomerId(), countryId);
    }

    @Override
    public void showCityList(List<DiscoverCityBean> discoverCityBeanList1) {
        loadingView.hide();
        sideBar.setVisibility(View.VISIBLE);
        isShowCountry = false;
        ry_discover_country.setVisibility(View.GONE);
        ry_discover_city.setVisibility(View.VISIBLE);
        // Appends the loaded cities to whatever checkShowStatus left, which is empty after a back,
        // then rebuilds cityList from the beans.
        discoverCityBeanList.addAll(discoverCityBeanList1);
        cityList.clear();
        for (int i = 0; i < discoverCityBeanList.size(); i++) {
            cityList.add(discoverCityBeanList.get(i).getCname());
        }
        // 钓点排行需要在列表最前面加一个整个国家(All)的选项
        if (from.equals("spotRanking")) {
            // For example, with the title Spain the row becomes Spain(All) and carries the country
            // id as its id. It is inserted into both lists so their indices stay aligned.
            DiscoverCityBean allBean = new DiscoverCityBean();
            allBean.setId(countryId);
            allBean.setCname(commonTitle.getTitleText() + "(All)");
            discoverCityBeanList.add(0, allBean);
            cityList.add(0, allBean.getCname());
        }
        // Setting the adapter again redraws the list with the refreshed cityList.
        ry_discover_city.setAdapter(discoverCityAdapter);
    }

    /**
     * The error view's retry reloads the same countryId. isShowCountry is set false so that back
     * returns to the country list.
     */
    @Override
    public void getCityListError() {
        isShowCountry = false;
        sideBar.setVisibility(View.GONE);
        ry_discover_country.setVisibility(View.GONE);
        ry_discover_city.setVisibility(View.GONE);
        loadingView.showError(v -> {
            getCityList(countryId);
            loadingView.showLoading();
        });
    }
}
