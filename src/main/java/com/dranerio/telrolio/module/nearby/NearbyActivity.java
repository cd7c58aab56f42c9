/*
 * Shows two pages, FishingWatersFragment and PeopleNearbyFragment, in a ViewPager kept in step
 * with a tab strip, under a country label. initView attaches a LocationComponent to the lifecycle.
 * When a location arrives, its latitude and longitude go to the view model, whose location info
 * then fills the country text and requests provinces for that country id. Tapping the country
 * opens a country picker, and a CitySelectorEvent received through EventBus replaces the label;
 * the activity registers in initData and unregisters in onDestroy.
 */
package com.dranerio.telrolio.module.nearby;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.databinding.ActivityNearbyBinding;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.view.tablayout.CustomTabEntity;
import com.dranerio.telrolio.view.tablayout.OnTabSelectListener;
import com.dranerio.telrolio.view.tablayout.TabEntityTextTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 附近
 */
public class NearbyActivity extends BaseVMActivity<ActivityNearbyBinding, NearbyViewModel> implements LocationComponent.GetLocationListener {
    private CommonTitle commonTitle;
    private LocationComponent locationComponent;

    /**
     * Filled once in initView, and the adapter serves pages from it by index, so its order must
     * match titles: index 0 is the fishing-water page and index 1 the people page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * initView reads titles[0] and titles[1] for the tab entities, and getPageTitle indexes it
     * too, so it must be filled before initView runs.
     */
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_nearby_title), null, true);
    }

    @Override
    protected void initData() {
        super.initData();
        titles = new String[]{getString(R.string.social_feed_nearby_fishing_water), getString(R.string.social_feed_nearby_people_nearby)};
        EventBus.getDefault().register(this);

        // Reacts to the result of getLocationInfo, which getLocationSuccess triggers. A null value
        // is ignored; otherwise the country name is shown and provinces for that country id are
        // requested.
        mViewModel.getMLocationInfo().observe(this, info -> {
            if (info == null) {
                return;
            }
            mBinding.tvCountry.setText(info.getCountryName());
            mViewModel.getProvinces(info.getCountryId());
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragments.add(FishingWatersFragment.newInstance());
        mFragments.add(PeopleNearbyFragment.newInstance());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the resumed
        // state, while the other page stays started.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntityTextTitle(titles[0]));
        tabs.add(new TabEntityTextTitle(titles[1]));
        // Swiping the pager moves the tab highlight, and selecting a tab moves the pager, so the
        // two stay in step whichever one the user touches.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.tabLayout.setTabData(tabs);
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // On the first call the component is created and added as a lifecycle observer. If it
        // already exists, onStart is called directly so a fresh location request is made.
        if (locationComponent == null) {
            locationComponent = new LocationComponent(this, this);
            getLifecycle().addObserver(locationComponent);
        } else {
            locationComponent.onStart();
        }
    }

    @Override
    protected void initClick() {
        mBinding.tvCountry.setOnClickListener(v -> {
            SelectCityActivity.launchSecCountry(this);
        });
    }

    @Override
    public void getLocationSuccess(Location location, String tag, String desc) {
        // A null location is treated as a timeout: the user sees a toast and the screen closes, so
        // nothing is shown without a country.
        if (location == null) {
            showToast("Get city information timed out, please try again");
            finish();
        } else {
            mViewModel.getLocationInfo(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Only the country name from the event's message is applied, and provinces are not requested
     * here. A null message leaves the label unchanged.
     */
    @Subscribe // eventBus注解
    public void onChooseCityEvent(CitySelectorEvent event) {
        if (event.getMessage() != null) {
            mBinding.tvCountry.setText(event.getMessage().getCountryName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
