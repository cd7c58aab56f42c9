/*
 * Searches the posts of one publisher. launch passes the publisher id, and shortly after start the
 * search field takes focus and opens the keyboard. The keyboard search action with non-empty text
 * calls searchData and then hides the keyboard. The first search adds a SocialChildFragment for
 * the keyword and publisher, and later searches ask that same fragment to refresh with the new
 * keyword. Cancel and back both leave with a fade.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.view.ClearEditText;

/***
 * 搜索用户发布过的帖子
 */
public class SearchUserPostActivity extends BaseActivity {
    private ClearEditText et_common_search;
    private TextView tv_common_cancel;
    /**
     * Publisher whose posts are searched, read from the intent; null if launch was not given one.
     */
    private String publisherId;

    public static void launch(Context context, String customerId) {
        Intent intent = new Intent(context, SearchUserPostActivity.class);
        intent.putExtra("publisherId", customerId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        publisherId = getIntent().getStringExtra("publisherId");
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_common_search = findViewById(R.id.et_common_search);
        tv_common_cancel = findViewById(R.id.tv_common_cancel);
        tv_common_cancel.setOnClickListener(view -> {
            // Goes through the overridden onBackPressed so the fade animation also applies on
            // cancel.
            this.onBackPressed();
        });
    }

    @Override
    protected void initClick() {
        et_common_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text is ignored: no search, and the keyboard stays open.
                if (v.length() > 0) {
                    searchData(v.getText().toString());
                    hideKeyboard();
                }
            }
            // Returning false leaves the event unconsumed, so default editor handling still runs.
            return false;
        });

        // Focus and keyboard are requested 200 ms after initClick rather than at once.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            et_common_search.requestFocus();
            KeyboardUtil.showKeyboard(et_common_search);
        }, 200);
    }

    /**
     * search posts by user
     */
    private void searchData(String key) {
        FragmentManager fm = getSupportFragmentManager();
        SocialChildFragment myFragment = (SocialChildFragment) fm.findFragmentById(R.id.fl_content);
        // Only the first search creates the fragment; it keeps the publisher id, so later searches
        // pass only the keyword.
        if (myFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            myFragment = SocialChildFragment.newInstanceUserPostSearch(key, publisherId);
            transaction.add(R.id.fl_content, myFragment).commit();
        } else {
            myFragment.refreshUserPost(key);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a focused view; without one nothing is done.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Also removes focus from the search box so its cursor goes away.
                et_common_search.clearFocus();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user_post;
    }
}
