/*
 * Shows a paged list of nearby users, 15 per page, that the user can sort, filter by country,
 * open, and follow. Location updates from the activity-scoped NearbyViewModel, country choices
 * from EventBus, pull-to-refresh, load-more and the sort popup all end in loadPeoples, which
 * builds the query and asks the view model. Results come back through the getMPeoples observer.
 * That observer reads the shared page field to decide whether to replace or append the list.
 * lazyInit relies on mNearbyViewModel and mLoadingView, which initView sets.
 */
package com.dranerio.telrolio.module.nearby;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.NearbyPeople;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.databinding.FragmentPeopleNearbyBinding;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.DiscoveryService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.popup.SortPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

public class PeopleNearbyFragment extends BaseVMFragment<FragmentPeopleNearbyBinding, NoViewModel> {
    /**
     * Empty means no country filter: loadPeoples leaves countryId out of the query while this is
     * empty.
     */
    private String countryId = "";
    private String stateId = "";
    private String cityId = "";
    /**
     * Stays at 0.0 and is still sent in every query until the first non-null location info
     * arrives.
     */
    private Double lat = 0.0,log = 0.0;
    /**
     * Holds the server sort code. The popup maps its positions 0, 1, 2 to codes 2, 1, 3, so the
     * default 2 matches the first option, "recently active".
     */
    private int orderBy = 2;
    private SortPopup mSortPopup;
    private NearbyViewModel mNearbyViewModel;
    private PeopleAdapter mPeopleAdapter;
    private LoadingView mLoadingView;
    /**
     * Shared with the people observer, which treats it as the page of whatever result arrives
     * next. It therefore always holds the last requested page, not necessarily the page of the
     * result being delivered.
     */
    private int page = 1;

    public static PeopleNearbyFragment newInstance() {
        return new PeopleNearbyFragment();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        // Scoped to the hosting activity rather than this fragment, so the view model and its
        // LiveData outlive this fragment's view.
        mNearbyViewModel = new ViewModelProvider(getActivity()).get(NearbyViewModel.class);
        mLoadingView = new LoadingView(mBinding.getRoot());
    }

    @Override
    protected void lazyInit() {
        mPeopleAdapter = new PeopleAdapter();
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlvList.setAdapter(mPeopleAdapter);

        mPeopleAdapter.setOnItemClickListener((adapter, view, position) ->
                UserInfoActivity.launch(getContext(), mPeopleAdapter.getData().get(position).getCustomerHeader().getCustomerId()));
        // Only views registered here reach the child click listener below, so the follow button
        // gets its own handler instead of opening the profile.
        mPeopleAdapter.addChildClickViewIds(R.id.tv_follow);

        mPeopleAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            // Guests are sent to login, and no follow request is made.
            if (!isLogin()){
                LoginActivity.toLogin(getActivity());
                return;
            }

            followCustomUser(mPeopleAdapter.getData().get(position).getCustomerHeader().getCustomerId(),position);
        });
        // Each non-null location overwrites country, state and coordinates and reloads from page
        // 1. This also replaces any country picked earlier through a city event.
        mNearbyViewModel.getMLocationInfo().observe(this, locationInfo -> {
            if (locationInfo == null) {
                return;
            }
            countryId = locationInfo.getCountryId();
            stateId = String.valueOf(locationInfo.getStateId());
            lat = locationInfo.getLatitude();
            log = locationInfo.getLongitude();
            loadPeoples(1);
        });
        mNearbyViewModel.getMPeoples().observe(this, feeds -> {
            // Both indicators are closed on every result, because the observer cannot tell whether
            // a refresh or a load-more produced it.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            mLoadingView.hide();
            if (page == 1) {
                mPeopleAdapter.setList(feeds);
            } else {
                mPeopleAdapter.addData(feeds);
            }
            // A short page means the end is reached. For example, 15 rows leaves load-more
            // enabled, while 9 rows turns it off. This threshold must match the "rows" value in
            // loadPeoples.
            mBinding.refreshLayout.setNoMoreData(feeds.size() < 15);
            mPeopleAdapter.setEmptyView(R.layout.layout_empty_view);
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadPeoples(1));
        // The pre-increment advances the field before loadPeoples stores the same value into it
        // again.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadPeoples(++page));

        mBinding.cbSorting.setOnClickListener(v -> {
            // The popup is built once, on first tap, and reused. The checkbox's checked state
            // decides whether a tap shows or dismisses it.
            if (mSortPopup == null) {
                mSortPopup = new SortPopup(getContext()).setList(getString(R.string.social_feed_nearby_recently_active), getString(R.string.social_feed_nearby_nearest), getString(R.string.social_feed_nearby_recently_online))
                        .setSortCallback(position1 -> {
                            switch (position1) {
                                case 0:
                                    orderBy = 2;
                                    break;
                                case 1:
                                    orderBy = 1;
                                    break;
                                case 2:
                                    orderBy = 3;
                                    break;
                            }
                            switch (position1) {
                                case 0:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_recently_active);
                                    break;
                                case 1:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_nearest);
                                    break;
                                case 2:
                                    mBinding.cbSorting.setText(R.string.social_feed_nearby_recently_online);
                                    break;
                            }
                            // Triggers the refresh listener, so the list reloads from page 1 with
                            // the new sort code.
                            mBinding.refreshLayout.autoRefresh();
                        });
            }
            if (mBinding.cbSorting.isChecked()) {
                if (!mSortPopup.isShowing()) {
                    mSortPopup.showPopupWindow(mBinding.line);
                    // Unchecks the box when the popup closes by any means, so the next tap opens
                    // it again instead of trying to dismiss it.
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
        // The first load uses the default sort and whatever location fields hold at this point. A
        // later location update reloads again.
        mLoadingView.showLogoLoading();
        loadPeoples(1);
    }



    /**
     * Takes the row object before the request starts, so the success callback marks that same
     * object as followed. The full redraw then hides its follow button, because convert hides
     * tv_follow for followed users. On failure only the server message is shown.
     */
    private void followCustomUser(String customerId,int pos) {
        NearbyPeople people = mPeopleAdapter.getData().get(pos);
        RxJavaHelper.createApi(DiscoveryService.class)
                .getDiscoverFocus(customerId,1,  SpUtil.getToken(),SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<PostResultBean>() {

                    @Override
                    public void onResponse(PostResultBean data) {
                        people.getCustomerHeader().setIsFocus(true);
                        mPeopleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loadPeoples(int page) {
        // The page must be stored before the request so the observer can tell a first page
        // (replace) from a later one (append).
        this.page = page;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size 15; the observer's "fewer than 15" end-of-data check depends on this value.
        map.put("rows", 15);
        map.put("longitude", log);
        map.put("latitude", lat);
        if (StringUtils.isNotEmpty(countryId)) {
            map.put("countryId", countryId);
        }
        map.put("orderBy", orderBy);
        mNearbyViewModel.getPeoples(map);
    }

    @Override
    protected void loadFailure(String url, int error, String message) {
        super.loadFailure(url, error, message);
        // The retry goes through autoRefresh, which reloads from page 1 and restarts the refresh
        // indicator.
        mLoadingView.showError(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    private static class PeopleAdapter extends BaseQuickAdapter<NearbyPeople, BaseViewHolder> {
        public PeopleAdapter() {
            super(R.layout.item_nearby_people);
        }

        @Override
        protected void convert(BaseViewHolder helper, NearbyPeople item) {
            CustomHeaderView headerView = helper.getView(R.id.headerView);
            headerView.initCustomHeaderView(item.getCustomerHeader(),0L,false);

            // The picture row is hidden when there are no pictures. The follow button is hidden
            // once the user is already followed.
            helper.setGone(R.id.ll_imgs, item.getCatchesPics().isEmpty())
                    .setGone(R.id.tv_follow,item.getCustomerHeader().isIsFocus());

            // Shows up to three pictures. Rows are recycled, so slots past the picture count are
            // cleared with resource 0. For example, 2 pictures load img1 and img2 and clear img3;
            // 5 pictures show only the first three.
            if (item.getCatchesPics().size() == 1) {
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(0), helper.getView(R.id.iv_img1), 4, R.drawable.defaultpic_43_s);
                helper.setImageResource(R.id.iv_img2, 0)
                        .setImageResource(R.id.iv_img3, 0);

            } else if (item.getCatchesPics().size() == 2) {
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(0), helper.getView(R.id.iv_img1), 4, R.drawable.defaultpic_43_s);
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(1), helper.getView(R.id.iv_img2), 4, R.drawable.defaultpic_43_s);
                helper.setImageResource(R.id.iv_img3, 0);
            } else if (item.getCatchesPics().size() >= 3) {
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(0), helper.getView(R.id.iv_img1), 4, R.drawable.defaultpic_43_s);
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(1), helper.getView(R.id.iv_img2), 4, R.drawable.defaultpic_43_s);
                MyGlide.showCustomCornerImage(getContext(), item.getCatchesPics().get(2), helper.getView(R.id.iv_img3), 4, R.drawable.defaultpic_43_s);
            }
        }
    }

    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent event) {
        // A null message is ignored. Otherwise the chosen id becomes the country filter and the
        // list reloads from page 1.
        if (event.getMessage() != null) {
            countryId = event.getMessage().getId();
            loadPeoples(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; the subscription lives for this fragment's
        // view, not the fragment itself.
        EventBus.getDefault().unregister(this);
    }
}
