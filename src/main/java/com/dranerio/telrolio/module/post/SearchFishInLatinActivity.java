/*
 * Shows a search box whose text, once at least two characters long, is sent through the discover
 * presenter, and the presenter's results come back through showSearchFishList into a list shared
 * with the adapter. The adapter also receives the keyword to mark matches. Tapping a result is
 * routed by the launch extras and by whether a LuraMateActivity is open. The result is posted as a
 * FishChooseEvent or FishChangeEvent, opens a catch list, opens a fish detail page, or opens a
 * catch post. Screens that took part in the selection are then closed.
 */
package com.dranerio.telrolio.module.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SearchFishAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.FishChangeEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFishInLatinActivity extends BaseActivity implements IDiscoverContract.DiscoverSearchFishView {


    private RecyclerView ry_discover_search;

    /**
     * The adapter is built on this same list object, so the results reach the screen only when the
     * list is cleared or refilled in place and then notifyDataSetChanged is called; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();

    private String keyStr;

    private ClearEditText et_common_search;
    private TextView tv_common_cancel;
    private IDiscoverContract.Presenter presenter;
    private SearchFishAdapter searchFishAdapter;
    private String type;
    private String from;

    /**
     * When the stored token equals the fixed string checked here, only a login toast is shown and
     * nothing starts. Otherwise the three extras read back in initData are passed on, and the fade
     * animation matches the one played in onBackPressed.
     */
    public static void startSearchActivity(Activity activity, String type, String from, boolean changeFish) {
        if (SpUtil.getToken().equals("000000000")) {
            MyToast.showToast(activity, activity.getString(R.string.social_please_login));
            return;
        }
        Intent intent = new Intent(activity, SearchFishInLatinActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        intent.putExtra("changeFish", changeFish);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Read from the "changeFish" extra and defaulting to false; it only matters in the last branch
     * of the item click routing.
     */
    private boolean changeFish;

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        changeFish = getIntent().getBooleanExtra("changeFish", false);
    }

    @Override
    protected void initToolBar() {
        et_common_search = findViewById(R.id.et_common_search);
        tv_common_cancel = findViewById(R.id.tv_common_cancel);
        et_common_search.requestFocus();
        et_common_search.findFocus();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ry_discover_search = findViewById(R.id.ry_discover_search);
        ry_discover_search.setHasFixedSize(true);
        ry_discover_search.setLayoutManager(new LinearLayoutManager(this));
        ry_discover_search.addItemDecoration(new RecycleViewDivider(RecyclerView.VERTICAL, 1,
                getResources().getColor(R.color.divider_light)));
        searchFishAdapter = new SearchFishAdapter(this, discoverFishBeanList);
        ry_discover_search.setAdapter(searchFishAdapter);
    }

    @Override
    protected void initClick() {
        tv_common_cancel.setOnClickListener(v -> onBackPressed());
        // RxTextView.textChanges also emits the current text when it subscribes, so this block
        // runs once for the empty box on start and hides the list.
        RxTextView.textChanges(et_common_search).subscribe(charSequence -> {
            // The length test uses the raw text but the query is trimmed, so " a" (length 2)
            // searches for "a". A single character, or an empty box, clears the results and hides
            // the list instead of searching.
            if (charSequence.length() > 1) {
                keyStr = charSequence.toString().trim();
                searchFishAdapter.refreshKeyWord(keyStr);
                presenter.getSearchFishList(keyStr, SpUtil.getToken(), SpUtil.getCustomerId());
                ry_discover_search.setVisibility(View.VISIBLE);
            } else {
                discoverFishBeanList.clear();
                searchFishAdapter.notifyDataSetChanged();
                ry_discover_search.setVisibility(View.GONE);
            }
        });

        // The branches are tested in order and the first match wins. An open LuraMateActivity
        // takes priority over every value of from.
        searchFishAdapter.setOnItemClickListener(position -> {
            if (ActivityCollectorUtil.containActivity(LuraMateActivity.class)) {
                EventBus.getDefault().post(new FishChooseEvent(discoverFishBeanList.get(position)));
                ActivityCollectorUtil.finishActivity(FishListForPostActivity.class);
                ActivityCollectorUtil.finishActivity(SmartFishActivity.class);
                onBackPressed();
            } else if ("main".equals(from)) {
                CatchListActivity.goCatchList(this, discoverFishBeanList.get(position).getFishId(), "fish");
            } else if (TextUtils.isEmpty(from)) {
                FishDetailActivity.launch(SearchFishInLatinActivity.this, discoverFishBeanList.get(position).getFishId());
            } else if (from.length() > 20) {
                CatchPostActivity.launchSmartFish(SearchFishInLatinActivity.this, discoverFishBeanList.get(position), from);
                ActivityCollectorUtil.finishActivity(FishListForPostActivity.class);
                ActivityCollectorUtil.finishActivity(SmartFishActivity.class);
                onBackPressed();
            } else {
                // With changeFish set, the change is posted only after the user confirms in the
                // dialog. Without it, the choice is posted at once as a FishChooseEvent.
                if (changeFish) {
                    SimpleDialog.showChangeFishDialog(SearchFishInLatinActivity.this, discoverFishBeanList.get(position), result -> {
                        EventBus.getDefault().post(new FishChangeEvent(discoverFishBeanList.get(position)));
                        ActivityCollectorUtil.finishActivity(FishListForPostActivity.class);
                        onBackPressed();
                    });
                } else {
                    EventBus.getDefault().post(new FishChooseEvent(discoverFishBeanList.get(position)));
                    ActivityCollectorUtil.finishActivity(FishListForPostActivity.class);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void showSearchFishList(List<DiscoverFishBean> discoverFishBeans, String s) {
        // Replaces the whole result set rather than appending, so each new query's results
        // overwrite the previous ones.
        discoverFishBeanList.clear();
        discoverFishBeanList.addAll(discoverFishBeans);
        searchFishAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_fish_in_latin;
    }
}
