/*
 * Shows tags related to one item in swipeable tabs, one page per tag kind. launch packs four ids
 * and a tag list into the Intent, and initData reads them back into fields. initView uses those
 * fields: initUi builds the tabs and pages from the first id that is set, and only then is the
 * adapter attached. initClick keeps the selected tab and the visible page in step in both
 * directions.
 */
package com.dranerio.telrolio.module.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.DoubleFragmentAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TagsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonRelatedActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TagsBean> tagsBeanList = new ArrayList<>();

    private String fishId;
    private String methodId;
    private String rigId;
    private String baitId;

    public static void launch(Activity activity, String fishId, String methodId, String rigId, String baitId, List<TagsBean> tagsBeanList) {
        Intent intent = new Intent(activity, CommonRelatedActivity.class);
        intent.putExtra("fishId", fishId);
        intent.putExtra("methodId", methodId);
        intent.putExtra("rigId", rigId);
        intent.putExtra("baitId", baitId);
        // The cast succeeds only if the caller's list also implements Serializable, as ArrayList
        // does; any other list type throws ClassCastException here.
        intent.putExtra("tag", (Serializable) tagsBeanList);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_related;
    }

    @Override
    protected void initData() {
        fishId = getIntent().getStringExtra("fishId");
        methodId = getIntent().getStringExtra("methodId");
        rigId = getIntent().getStringExtra("rigId");
        baitId = getIntent().getStringExtra("baitId");
        // Callers must supply the list through launch, since getList iterates it without a null
        // check when pages are built.
        tagsBeanList = (List<TagsBean>) getIntent().getSerializableExtra("tag");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // initUi fills fragmentList before the adapter is created, because the adapter is given
        // this list to page through.
        initUi();
        // 设置适配器
        viewPager.setAdapter(new DoubleFragmentAdapter(getSupportFragmentManager(), fragmentList));

    }

    @Override
    protected void initClick() {
        // 点击切换页面
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // viewPager滑动判断TabLayout下标选择
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab. initUi adds tabs and pages in
                // equal numbers, so every page position has a tab.
                tabLayout.getTabAt(position).select();
            }
        });
    }

    /**
     * The first non-empty id wins, checked in the order fish, method, rig, bait, and that kind's
     * own tab is left out. Example: fishId and methodId empty and rigId set gives TECHNIQUE and
     * BAIT tabs over "method" and "bait" pages. With all four ids empty, no tabs or pages are
     * added.
     */
    private void initUi(){
        if (!TextUtils.isEmpty(fishId)){
            // 添加Tab
            tabLayout.addTab(tabLayout.newTab().setText("TECHNIQUE"));
            // Tab order must match the order pages are added below, since page i is shown for tab
            // i.
            tabLayout.addTab(tabLayout.newTab().setText("RIG"));
            tabLayout.addTab(tabLayout.newTab().setText("BAIT"));

            // 添加页面
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "method"), "method"));
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "rig"), "rig"));
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "bait"), "bait"));
        }else if (!TextUtils.isEmpty(methodId)){
            // 添加Tab
            tabLayout.addTab(tabLayout.newTab().setText("RIG"));
            tabLayout.addTab(tabLayout.newTab().setText("BAIT"));

            // 添加页面
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "rig"), "rig"));
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "bait"), "bait"));
        }else if (!TextUtils.isEmpty(rigId)){
            // 添加Tab
            tabLayout.addTab(tabLayout.newTab().setText("TECHNIQUE"));
            tabLayout.addTab(tabLayout.newTab().setText("BAIT"));

            // 添加页面
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "method"), "method"));
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "bait"), "bait"));
        }else if (!TextUtils.isEmpty(baitId)){
            // 添加Tab
            tabLayout.addTab(tabLayout.newTab().setText("TECHNIQUE"));
            tabLayout.addTab(tabLayout.newTab().setText("RIG"));

            // 添加页面
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "method"), "method"));
            fragmentList.add(RelatedFragment.newInstance(getList(tagsBeanList, "rig"), "rig"));
        }
    }

    /**
     * Builds a new list of the tags whose metaName equals str exactly, keeping their input order.
     * If nothing matches, the list is empty and the page gets no tags.
     */
    private List<TagsBean> getList(List<TagsBean> list, String str) {
        List<TagsBean> newList = new ArrayList<>();
        for (TagsBean tagsBean : list) {
            if (str.equals(tagsBean.getMetaName())) {
                newList.add(tagsBean);
            }
        }
        return newList;
    }

}
