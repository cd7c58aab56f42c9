/*
 * Lets the user pick a person to mention in a post. It first shows up to 100 friends, and once the
 * query reaches two characters the server's search results for it replace them. Choosing a row
 * posts a UserChooseEvent with that person and closes the screen; going back posts one with null,
 * which the post screen reads as a cancel. Each reply is checked against the current length of the
 * query, so a late friend list does not overwrite search results and a late search does not
 * reappear after the field is cleared.
 */
package com.dranerio.telrolio.module.post;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SearchUserAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ClearEditText;
import com.dranerio.telrolio.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc: 发布动态搜索用户页面
 */
public class PostSearchUserActivity extends BaseActivity implements IPostContract.getFriendListView, IPostContract.getUserListView {

    private RecyclerView ry_post_search;
    /**
     * Always the first page of 100 rows, for both the friend list and searches.
     */
    private int page = 1, rows = 100;
    private ClearEditText et_common_search;
    private TextView tv_common_cancel;
    private SearchUserAdapter searchUserAdapter;

    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private IPostContract.Presenter presenter;
    private String keyStr;

    @Override
    protected void initData() {
        presenter = new PostPresenter(this);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // The same views are looked up again in initView.
        et_common_search = (ClearEditText) findViewById(R.id.et_common_search);
        tv_common_cancel = (TextView) findViewById(R.id.tv_common_cancel);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_common_search = (ClearEditText) findViewById(R.id.et_common_search);
        tv_common_cancel = (TextView) findViewById(R.id.tv_common_cancel);
        ry_post_search = (RecyclerView) findViewById(R.id.ry_discover_search);

        ry_post_search.setHasFixedSize(true);
        ry_post_search.setLayoutManager(new LinearLayoutManager(this));
        ry_post_search.addItemDecoration(new RecycleViewDivider(1, 1, getResources().getColor(R.color.divider_light)));

        searchUserAdapter = new SearchUserAdapter(this, discoverPeopleBeanList);
        ry_post_search.setAdapter(searchUserAdapter);
        // Loads friends once when the screen opens; they are not fetched again after a short query
        // clears the list.
        presenter.getFriendList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
    }

    private void searchUser(String keyWord) {
        presenter.getUserList(SpUtil.getToken(), SpUtil.getCustomerId(), keyWord, page, rows);
    }

    @Override
    protected void initClick() {
        tv_common_cancel.setOnClickListener(v -> onBackPressed());
        // RxTextView emits the current text on subscribe as well, so an empty field clears the
        // list at the start, before the friend list comes back.
        RxTextView.textChanges(et_common_search).subscribe(charSequence -> {
            if (charSequence.length() > 1) {
                keyStr = charSequence.toString().trim();
                searchUser(keyStr);
            } else {// 关键字过短时清空已搜索的列表
                discoverPeopleBeanList.clear();
                searchUserAdapter.notifyDataSetChanged();
            }
        });
        searchUserAdapter.setOnItemClickListener(position -> chooseUser(position));
    }

    private void chooseUser(int position) {
        // Posts before finishing so the post screen can insert the chosen name at its cursor.
        EventBus.getDefault().post(new UserChooseEvent(discoverPeopleBeanList.get(position)));
        finish();
    }

    @Override
    public void showFriendList(List<DiscoverPeopleBean> friendList) {
        // Skipped once a search query is active, so the friends cannot mix with search results.
        if (et_common_search.getText().length() > 1) {
            return;
        }
        discoverPeopleBeanList.addAll(friendList);
        // The empty key turns off highlighting for plain friend rows.
        searchUserAdapter.setKeyWord("");
        searchUserAdapter.notifyDataSetChanged();
    }


    @Override
    public void showUserList(List<DiscoverPeopleBean> peopleList) {
        // Search results replace the list and highlight the last searched key. A reply that
        // arrives after the field was cleared below two characters is dropped.
        if (et_common_search.getText().length() <= 1) {
            return;
        }
        discoverPeopleBeanList.clear();
        searchUserAdapter.setKeyWord(keyStr);
        discoverPeopleBeanList.addAll(peopleList);
        searchUserAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_search;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The null event tells the post screen to delete the @ that opened this picker.
        EventBus.getDefault().post(new UserChooseEvent(null));
    }
}
