/*
 * Search screen for one kind of entity, chosen by the type extra. Each text change of two or more
 * characters sends a query to the presenter. The presenter answers through one of the show
 * methods, which refills the typed bean list and the parallel name list the adapter displays. A
 * tapped row is looked up by the same position in the typed list. With an empty from it opens a
 * detail screen; otherwise it posts a choice through EventBus and closes the matching list screen
 * and this one.
 */
package com.dranerio.telrolio.module.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DiscoverSearchAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.event.BaitChooseEvent;
import com.dranerio.telrolio.event.CityChooseEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.RigChooseEvent;
import com.dranerio.telrolio.event.TechniqueChooseEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.explore.bait.BaitDetailActivity;
import com.dranerio.telrolio.module.explore.city.CityDetailActivity;
import com.dranerio.telrolio.module.explore.city.CityListActivity;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.explore.rig.RigDetailActivity;
import com.dranerio.telrolio.module.explore.rig.RigListActivity;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.module.explore.technique.TechniqueListActivity;
import com.dranerio.telrolio.module.post.FishListForPostActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoverSearchActivity extends BaseActivity implements IDiscoverContract.DiscoverSearchFishView,
        IDiscoverContract.DiscoverSearchTechniqueView, IDiscoverContract.DiscoverSearchRigView,
        IDiscoverContract.DiscoverSearchBaitView, IDiscoverContract.DiscoverSearchExperienceView,
        IDiscoverContract.DiscoverSearchCityView, IDiscoverContract.DiscoverSearchActivityView {

    private ClearEditText et_common_search;
    private TextView tv_common_cancel;
    private RecyclerView ry_discover_search;
    private DiscoverSearchAdapter discoverSearchAdapter;
    private Intent detailIntent;

    /**
     * Display strings shared with the adapter. Each show method fills it from its bean list in the
     * same order, so position i here names bean i in the list for the current type.
     */
    private List<String> searchBeanList = new ArrayList<>();
    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private List<DiscoverTechniqueBean> discoverTechniqueBeanList = new ArrayList<>();
    private List<DiscoverRigBean> discoverRigBeanList = new ArrayList<>();
    private List<DiscoverBaitBean> discoverBaitBeanList = new ArrayList<>();
    private List<DiscoverExperienceBean> discoverExperienceBeanList = new ArrayList<>();
    private List<DiscoverCityBean> discoverCityBeanList = new ArrayList<>();
    private List<DiscoverActivityBean> discoverActivityBeanList = new ArrayList<>();

    private IDiscoverContract.Presenter presenter;

    /**
     * Latest trimmed input, handed to the adapter through setKeyWord after each result.
     */
    private String keyStr;
    /**
     * Selects which presenter call is made, which bean list a click reads, and which list screen
     * onBackPressed closes.
     */
    private String type;
    /**
     * Empty means browse mode, where clicks open detail screens. A non-empty value means picker
     * mode, and some exact values change the city and fish handling below.
     */
    private String from;

    public static void startSearchActivity(Activity activity, String type, String from) {
        // When the stored token equals this fixed value, only a login prompt toast is shown and
        // the screen is not opened.
        if (SpUtil.getToken().equals("000000000")) {
            MyToast.showToast(activity, activity.getString(R.string.social_please_login));
            return;
        }
        Intent intent = new Intent(activity, DiscoverSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        // The same fade pair is applied when the cancel button closes the screen.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_search;
    }

    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(this);
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        Log.e("222", from + type);
    }

    @Override
    protected void initToolBar() {
        et_common_search = findViewById(R.id.et_common_search);
        tv_common_cancel = findViewById(R.id.tv_common_cancel);

        et_common_search.requestFocus();
        et_common_search.findFocus();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ry_discover_search = findViewById(R.id.ry_discover_search);
        ry_discover_search.setHasFixedSize(true);
        ry_discover_search.setLayoutManager(new LinearLayoutManager(this));
        ry_discover_search.addItemDecoration(new RecycleViewDivider(RecyclerView.VERTICAL, 1,
                getResources().getColor(R.color.divider_light)));
        discoverSearchAdapter = new DiscoverSearchAdapter(this, searchBeanList);
        ry_discover_search.setAdapter(discoverSearchAdapter);
        Handler handler = new Handler(Looper.myLooper());
        // Runs 200 ms after setup on this thread's looper, focusing the field again and then
        // raising the keyboard.
        handler.postDelayed(() -> {
            et_common_search.requestFocus();
            KeyboardUtil.showKeyboard(et_common_search);
        }, 200);
    }

    @Override
    protected void initClick() {
        tv_common_cancel.setOnClickListener(view -> {
            // onBackPressed closes the list screen opened for picking and this screen.
            onBackPressed();
            finish();
            // Matches the fade used when startSearchActivity opened this screen.
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        });

        discoverSearchAdapter.setOnItemClickListener(position -> {
            // The adapter reports only a position; searchItem maps it back to a bean for the
            // current type.
            searchItem(position);
        });

        // textChanges also emits the current text at subscribe time, so the list starts hidden.
        // Length is checked before trimming: "b" clears and hides the list, "ba" sends "ba", and
        // "a " sends "a". Every qualifying change sends its own request.
        RxTextView.textChanges(et_common_search).subscribe(charSequence -> {
            if (charSequence.length() > 1) {
                keyStr = charSequence.toString().trim();
                getSearchResult(keyStr);
                ry_discover_search.setVisibility(View.VISIBLE);
            } else {
                searchBeanList.clear();
                discoverSearchAdapter.notifyDataSetChanged();
                ry_discover_search.setVisibility(View.GONE);
            }
        });
    }

    private void getSearchResult(String keyword) {
        // A type with no case sends no request. "ranking" reuses the fish search.
        switch (type) {
            case "fish":
            case "ranking":
                presenter.getSearchFishList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
            case "technique":
                presenter.getSearchTechniqueList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
            case "rig":
                presenter.getSearchRigList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
            case "bait":
                presenter.getSearchBaitList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
            case "experience":
                presenter.getSearchExperienceList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
            case "city":
                presenter.getSearchCityList(keyword, SpUtil.getToken(), false, SpUtil.getCustomerId());
                break;
            case "catchRanking":
                // The flag is true unless from contains "post" or equals "cityDetail". For
                // example, from "catchRanking" gives true and "postCatch" gives false.
                presenter.getSearchCityList(keyword, SpUtil.getToken(), !from.contains("post") && !from.equals("cityDetail"), SpUtil.getCustomerId());
                break;
            case "activity":
                presenter.getSearchActivityList(keyword, SpUtil.getToken(), SpUtil.getCustomerId());
                break;
        }
    }

    /**
     * 搜索item点击事件
     */
    private void searchItem(int position) {
        // Position indexes the typed bean list for type. That list lines up with searchBeanList
        // because the last show method filled both from it in one pass.
        switch (type) {
            case "fish":
            case "ranking": {
                if (TextUtils.isEmpty(from)) {
                    detailIntent = new Intent(this, FishDetailActivity.class);
                    detailIntent.putExtra("fishId", discoverFishBeanList.get(position).getFishId());
                    startActivity(detailIntent);
                } else if (from.length() > 20) {
                    CatchPostActivity.launchSmartFish(this, discoverFishBeanList.get(position), from);
                } else {
                    EventBus.getDefault().post(new FishChooseEvent(discoverFishBeanList.get(position)));
                }
            }
            break;
            case "technique": {
                if (TextUtils.isEmpty(from)) {
                    detailIntent = new Intent(this, TechniqueDetailActivity.class);
                    detailIntent.putExtra("methodId", discoverTechniqueBeanList.get(position).getFishingMethodId());
                    startActivity(detailIntent);
                } else {
                    EventBus.getDefault().post(new TechniqueChooseEvent(discoverTechniqueBeanList.get(position)));
                }
            }
            break;
            case "rig": {
                if (TextUtils.isEmpty(from)) {
                    detailIntent = new Intent(this, RigDetailActivity.class);
                    detailIntent.putExtra("rigId", discoverRigBeanList.get(position).getRigId());
                    startActivity(detailIntent);
                } else {
                    EventBus.getDefault().post(new RigChooseEvent(discoverRigBeanList.get(position)));
                }
            }
            break;
            case "bait": {
                if (TextUtils.isEmpty(from)) {
                    detailIntent = new Intent(this, BaitDetailActivity.class);
                    detailIntent.putExtra("baitId", discoverBaitBeanList.get(position).getBaitId());
                    startActivity(detailIntent);
                } else {
                    EventBus.getDefault().post(new BaitChooseEvent(discoverBaitBeanList.get(position)));
                }
            }
            break;
            case "experience": {
                // Experience and activity rows open their detail screen whatever from holds. In
                // picker mode the onBackPressed call at the end still runs.
                detailIntent = new Intent(this, ExperienceDetailActivity.class);
                detailIntent.putExtra("postId", discoverExperienceBeanList.get(position).getExperienceId());
                startActivity(detailIntent);
            }
            break;
            case "activity": {
                detailIntent = new Intent(this, ActivityDetailActivity.class);
                detailIntent.putExtra("activityId", discoverActivityBeanList.get(position).getActivityId());
                startActivity(detailIntent);
            }
            break;
            case "city":
            case "catchRanking":
                // Either branch is followed by closing CityListActivity. Then this screen finishes
                // itself for the five from values listed.
                if (TextUtils.isEmpty(from)) {
                    detailIntent = new Intent(this, CityDetailActivity.class);
                    detailIntent.putExtra("cityInfo", discoverCityBeanList.get(position));
                    startActivity(detailIntent);
                } else {
                    EventBus.getDefault().post(new CityChooseEvent(discoverCityBeanList.get(position)));
                }
                ActivityCollectorUtil.finishActivity(CityListActivity.class);
                if (from.equals("postSpot") || from.equals("postCatch") || from.equals("postActivity") || from.equals("cityDetail") || from.equals("userInfo")) {
                    finish();
                }
                break;
        }
        // Runs after the item is handled in picker mode. It closes the list screen that matches
        // type and this screen.
        if (!TextUtils.isEmpty(from)) {
            // For "experience", "activity", "catchRanking" and "ranking", onBackPressed has no
            // case, so only this screen is closed.
            onBackPressed();
        }
    }

    @Override
    public void showSearchFishList(List<DiscoverFishBean> discoverFishBeans, String keyword) {
        // Both lists are cleared before refilling, so a reply replaces earlier results rather than
        // adding to them. The adapter gets keyStr, the latest input, instead of the keyword
        // argument.
        searchBeanList.clear();
        discoverFishBeanList.clear();
        discoverFishBeanList.addAll(discoverFishBeans);
        for (DiscoverFishBean discoverFishBean : discoverFishBeanList) {
            searchBeanList.add(discoverFishBean.getCommonName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchTechniqueList(List<DiscoverTechniqueBean> discoverTechniqueBeans, String keyword) {
        searchBeanList.clear();
        discoverTechniqueBeanList.clear();
        discoverTechniqueBeanList.addAll(discoverTechniqueBeans);
        for (DiscoverTechniqueBean discoverTechniqueBean : discoverTechniqueBeanList) {
            searchBeanList.add(discoverTechniqueBean.getMethodName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchRigList(List<DiscoverRigBean> discoverRigBeans, String keyword) {
        searchBeanList.clear();
        discoverRigBeanList.clear();
        discoverRigBeanList.addAll(discoverRigBeans);
        for (DiscoverRigBean discoverRigBean : discoverRigBeanList) {
            searchBeanList.add(discoverRigBean.getRigName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchBaitList(List<DiscoverBaitBean> discoverBaitBeans, String keyword) {
        searchBeanList.clear();
        discoverBaitBeanList.clear();
        discoverBaitBeanList.addAll(discoverBaitBeans);
        for (DiscoverBaitBean discoverBaitBean : discoverBaitBeanList) {
            searchBeanList.add(discoverBaitBean.getBaitName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchExperienceList(List<DiscoverExperienceBean> discoverExperienceBeans, String keyword) {
        searchBeanList.clear();
        discoverExperienceBeanList.clear();
        discoverExperienceBeanList.addAll(discoverExperienceBeans);
        for (DiscoverExperienceBean discoverExperienceBean : discoverExperienceBeanList) {
            searchBeanList.add(discoverExperienceBean.getTitle());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchCityList(List<DiscoverCityBean> discoverCityBeans, String keyword) {
        searchBeanList.clear();
        discoverCityBeanList.clear();
        List<DiscoverCityBean> tempList = new ArrayList<>();
        // The "a1" filter applies only when type and from both equal "catchRanking". Every other
        // city search keeps all results.
        if ("catchRanking".equals(type) && "catchRanking".equals(from)) {
            for (int i = 0; i < discoverCityBeans.size(); i++) {
                if (!discoverCityBeans.get(i).getPid().equals("a1")) {
                    tempList.add(discoverCityBeans.get(i));
                }
            }
        } else {
            tempList.addAll(discoverCityBeans);
        }
        // String.compareTo orders by character code, so capitals sort first: "Zurich",
        // "amsterdam", "Berlin" become "Berlin", "Zurich", "amsterdam". Sorting happens before
        // both lists are filled, so display names and beans stay in step.
        Collections.sort(tempList, (discoverCityBean, t1) -> discoverCityBean.getSortedName().compareTo(t1.getSortedName()));
        discoverCityBeanList.addAll(tempList);
        Log.e("222", tempList.size() + "");
        for (DiscoverCityBean discoverCityBean : discoverCityBeanList) {
            searchBeanList.add(discoverCityBean.getSortedName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchActivityList(List<DiscoverActivityBean> discoverActivityBeans, String keyword) {
        searchBeanList.clear();
        discoverActivityBeanList.clear();
        discoverActivityBeanList.addAll(discoverActivityBeans);
        for (DiscoverActivityBean discoverActivityBean : discoverActivityBeanList) {
            searchBeanList.add(discoverActivityBean.getActivityName());
        }
        discoverSearchAdapter.setKeyWord(keyStr);
        discoverSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Only in picker mode, this closes the list screen matching type, with fish closing
        // FishListForPostActivity. Other types close nothing extra before super finishes this
        // screen.
        if (!TextUtils.isEmpty(from)) {
            switch (type) {
                case "fish":
                    ActivityCollectorUtil.finishActivity(FishListForPostActivity.class);
                    break;
                case "technique":
                    ActivityCollectorUtil.finishActivity(TechniqueListActivity.class);
                    break;
                case "rig":
                    ActivityCollectorUtil.finishActivity(RigListActivity.class);
                    break;
                case "city":
                    ActivityCollectorUtil.finishActivity(CityListActivity.class);
                    break;
            }
        }
        super.onBackPressed();
    }
}
