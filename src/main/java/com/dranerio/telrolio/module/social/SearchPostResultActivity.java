/*
 * Shows posts in a SocialChildFragment under a title. showResult stores title, id, type and
 * postType in the intent (postType 0 for the four-argument form), and the page fades in. initView
 * adds the fragment once: with no id it runs in search mode with the title as query, otherwise
 * with the given id and type.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

public class SearchPostResultActivity extends BaseActivity {
    private String title, id, type;
    private int postType;

    public static void showResult(String title, Activity activity, String id, String type) {
        launch(title, activity, id, type, 0);
    }

    public static void showResult(String title, Activity activity, String id, String type, int postType) {
        launch(title, activity, id, type, postType);
    }

    private static void launch(String title, Activity activity, String id, String type, int postType) {
        Intent intent = new Intent(activity, SearchPostResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("postType", postType);
        activity.startActivity(intent);
        // Applies the fade animation to the caller's transition into this page.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is missing, matching the four-argument showResult.
        postType = getIntent().getIntExtra("postType", 0);
    }

    @Override
    protected void initToolBar() {
        // Uses the title in upper case; a null title throws NullPointerException here.
        CommonTitle commonTitle = new CommonTitle(this, title.toUpperCase());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();

        /**
         * 判断当前页面中是否已经加载过Fragment。
         */
        SocialChildFragment myFragment = (SocialChildFragment) fm.findFragmentById(R.id.fl_content);
        // After recreation the fragment is already in the container, so it is reused instead of
        // adding a second one.
        if (myFragment == null) {
            /**
             * 如果没有加载就执行transaction的添加指令。
             */
            FragmentTransaction transaction = fm.beginTransaction();
            // Example: empty id passes ("search", id, title), so the title acts as the query; id
            // "12" passes (null, "12", type).
            myFragment = SocialChildFragment.newInstance(false, false, null, postType, TextUtils.isEmpty(id) ? "search" : null, id, TextUtils.isEmpty(id) ? title : type);
            transaction.add(R.id.fl_content, myFragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_post_result;
    }
}
