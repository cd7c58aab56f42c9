/*
 * Shows a paged list of fish to pick from, loading 20 rows per page through DiscoverPresenter into
 * the list that was handed to PostFishAdapter. Pull-to-refresh resets the page to 1, and reaching
 * the last item once scrolling stops loads the next page. showFishList clears the list on page 1,
 * appends the rows, decides whether more pages exist and advances the page. A tapped item is
 * returned through EventBus as a FishChooseEvent, or as a FishChangeEvent when opened with from
 * "change" and confirmed in a dialog, and then the screen closes. A from value of "ranking"
 * switches loading to the ranking list.
 */
package com.dranerio.telrolio.module.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.PostFishAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FishChangeEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择鱼类
 */
public class FishListForPostActivity extends BaseActivity implements IDiscoverContract.FishListView {

    private IDiscoverContract.Presenter presenter;
    private PostFishAdapter postFishAdapter;
    private RecyclerView ry_post_choose_fish;
    private TextView tv_common_cancel;
    private LinearLayoutManager layoutManager;
    /**
     * page is the next page to request; it advances only after a successful load, so a failed load
     * is retried with the same number.
     */
    private int page = 1, rows = 20;
    /**
     * isLoading blocks a second scroll-triggered request while one is pending; hasMoreData turns
     * false once a page returns fewer than rows items, e.g. 13 of 20.
     */
    private boolean isLoading, hasMoreData = true;
    /**
     * Given to the adapter at construction, then cleared and appended in place, with the adapter
     * notified after each change.
     */
    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private boolean showUnknowFish;
    private LoadingView loadingView;
    private ClearEditText et_common_search;
    /**
     * Passed to the fish list request and, when true, removes the "specialunknown" entry from each
     * page received.
     */
    @Deprecated
    private boolean isSpotHistory = false;
    /**
     * from selects the load request and the tap handling; imgPath is forwarded to the search
     * screen.
     */
    private String from, imgPath;


    /**
     * Every launcher writes the extras keys that initData reads and opens the screen with the fade
     * animations.
     */
    public static void goFindList(Activity activity, boolean showUnknowFish, String from) {
        Intent intent = new Intent(activity, FishListForPostActivity.class);
        intent.putExtra("showUnknowFish", showUnknowFish);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Adds the image path that the search row forwards in place of "postCatch".
     */
    public static void goFindList(Activity activity, boolean showUnknowFish, String from, String imgPath) {
        Intent intent = new Intent(activity, FishListForPostActivity.class);
        intent.putExtra("showUnknowFish", showUnknowFish);
        intent.putExtra("from", from);
        intent.putExtra("imgPath", imgPath);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }


    /**
     * This is the one launcher that sets isSpotHistory; with the others it reads as false in
     * initData.
     */
    @Deprecated
    public static void goFindList(Activity activity, boolean showUnknowFish, String from, boolean isSpotHistory) {
        Intent intent = new Intent(activity, FishListForPostActivity.class);
        intent.putExtra("showUnknowFish", showUnknowFish);
        intent.putExtra("from", from);
        intent.putExtra("isSpotHistory", isSpotHistory);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        // Missing extras fall back to false, and from and imgPath stay null.
        showUnknowFish = getIntent().getBooleanExtra("showUnknowFish", false);
        isSpotHistory = getIntent().getBooleanExtra("isSpotHistory", false);
        from = getIntent().getStringExtra("from");
        imgPath = getIntent().getStringExtra("imgPath");
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ry_post_choose_fish = findViewById(R.id.ry_post_choose_fish);
        layoutManager = new LinearLayoutManager(this);
        ry_post_choose_fish.setHasFixedSize(true);
        ry_post_choose_fish.setLayoutManager(layoutManager);
        ry_post_choose_fish.addItemDecoration(new RecycleViewDivider(1, 1, getResources().getColor(R.color.divider_light)));
        postFishAdapter = new PostFishAdapter(this, discoverFishBeanList);
        ry_post_choose_fish.setAdapter(postFishAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        et_common_search = findViewById(R.id.et_common_search);
        // Made not focusable so a tap reaches the click listener that opens the search screen
        // instead of editing inline.
        et_common_search.setFocusable(false);
        tv_common_cancel = findViewById(R.id.tv_common_cancel);
        loadingView = new LoadingView(this);
        // Starts the first load through the refresh listener set in initClick.
        refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {

        tv_common_cancel.setOnClickListener(v -> onBackPressed());

        // An empty or null imgPath is replaced by "postCatch"; the last argument is true only when
        // from is "change".
        et_common_search.setOnClickListener(v -> SearchFishInLatinActivity.startSearchActivity(this, "fish", TextUtils.isEmpty(imgPath) ? "postCatch" : imgPath,
                "change".equals(from)));

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            loadingView.hide();
            // A refresh always restarts from page 1, which makes showFishList drop the old rows.
            page = 1;
            getFishList();
        });

        ry_post_choose_fish.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when the last row is visible, scrolling has stopped, no
                // request is pending and the previous page was full; with 20 rows shown, index 19
                // becoming visible loads page 2.
                if (layoutManager.findLastVisibleItemPosition() == discoverFishBeanList.size() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !isLoading && hasMoreData) {
                    getFishList();
                }
            }
        });
        postFishAdapter.setOnItemClickListener(position -> {
            // While LuraMateActivity is in the collected activities, the choice is posted at once,
            // without the login check.
            if (ActivityCollectorUtil.containActivity(LuraMateActivity.class)) {
                EventBus.getDefault().post(new FishChooseEvent(discoverFishBeanList.get(position)));
                ActivityCollectorUtil.finishActivity(SmartFishActivity.class);
                onBackPressed();
                return;
            }
            if (!isLogin()) {
                LoginActivity.toLogin(this);
                return;
            } else if ("smart".equals(from)) {

            } else if ("change".equals(from)) {
                // The change event is posted only from the dialog's confirm action, and then the
                // screen closes.
                SimpleDialog.showChangeFishDialog(this, discoverFishBeanList.get(position), view1 -> {
                    EventBus.getDefault().post(new FishChangeEvent(discoverFishBeanList.get(position)));
                    onBackPressed();
                });
            } else {
                // Default path: post the choice, ask ActivityCollectorUtil to finish
                // SmartFishActivity, then leave this screen.
                EventBus.getDefault().post(new FishChooseEvent(discoverFishBeanList.get(position)));
                ActivityCollectorUtil.finishActivity(SmartFishActivity.class);
                onBackPressed();
            }
        });
    }

    private void getFishList() {
        refreshLayout.setEnableRefresh(true);
        isLoading = true;
        // The ranking request takes neither the unknown-fish flag nor the history flag.
        if ("ranking".equals(from)) {
            presenter.getRankingFishList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId());
        } else {
            presenter.getFishList(SpUtil.getToken(), rows, page, SpUtil.getCustomerId(), showUnknowFish, isSpotHistory, null);
        }

    }

    @Override
    public void showFishList(List<DiscoverFishBean> fishBean) {
        // page still holds the number just loaded, because it is advanced only at the end of this
        // method.
        if (page == 1) {
            discoverFishBeanList.clear();
        }
        if (isSpotHistory) {
            // Removes the first "specialunknown" entry from the received list itself; the break
            // ends the for-each loop right after the removal, so iteration does not continue over
            // the changed list.
            for (DiscoverFishBean fishBean1 : fishBean) {
                if (fishBean1.getFishId().equals("specialunknown")) {
                    fishBean.remove(fishBean1);
                    break;
                }
            }
        }
        discoverFishBeanList.addAll(fishBean);
        postFishAdapter.notifyDataSetChanged();
        // A short page, e.g. 13 of 20 rows, marks the end both for the refresh layout and for
        // scroll loading.
        refreshLayout.setNoMoreData(fishBean.size() < rows);
        hasMoreData = fishBean.size() >= rows;
        isLoading = false;
        finishGetData(true, refreshLayout, discoverFishBeanList.size(), loadingView, null);
        page++;
    }

    @Override
    public void getFishListError() {
        // page is left unchanged, so the next refresh or scroll asks for the same page again.
        isLoading = false;
        finishGetData(false, refreshLayout, discoverFishBeanList.size(), loadingView, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exits with the same fade pair that the goFindList launchers use on entry.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_list_for_post;
    }
}
