/*
 * Lists the signed-in user's friends and shares a post, or a plain text, with the one the user
 * picks. doShare starts it with a post id and share type, and doShareText starts it with text and
 * TYPE_SHARE_TEXT. initView requests the friend list, and showFriendList appends the results to
 * the list the adapter draws. Tapping a row opens a confirm dialog. Confirming either sends the
 * text straight through the message API or asks the presenter to share the post, and each success
 * path shows a toast and closes the screen.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FriendAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.RecycleViewDivider;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends BaseActivity implements IPostContract.getFriendListView, IPostContract.getShareView {

    /**
     * Sentinel share type that doShareText stores under "type"; chooseFriend checks for it to send
     * a direct message instead of sharing a post.
     */
    public final static int TYPE_SHARE_TEXT = -1;
    /**
     * Handed to FriendAdapter in initView, then changed in place with addAll and clear, followed
     * by notifyDataSetChanged, so the field is never reassigned.
     */
    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private RecyclerView ry_share_friend;
    private IPostContract.Presenter presenter;
    private FriendAdapter mFriendAdapter;
    private String postId;
    /**
     * This class only ever sets page to 1, so each load is a single request for page 1 with rows
     * (100) entries.
     */
    private int page = 1;
    private int rows = 100;
    private LoadingView mLoadingView;
    private int type;

    /**
     * The type is passed unchanged to getShareResult; with TYPE_SHARE_TEXT and no "share_text"
     * extra, confirming the dialog sends nothing.
     */
    public static void doShare(Context context, String postId, int type) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * No "postId" extra is set, so postId is null in initData on this path.
     */
    public static void doShareText(Context context, String text){
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("share_text", text);
        intent.putExtra("type", TYPE_SHARE_TEXT);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        postId = getIntent().getStringExtra("postId");
        // Falls back to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        presenter = new PostPresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, "FRIEND");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);
        ry_share_friend = findViewById(R.id.ry_share_friend);
        ry_share_friend.setLayoutManager(new LinearLayoutManager(this));
        ry_share_friend.addItemDecoration(new RecycleViewDivider(1, 1, getResources().getColor(com.dranerio.telrolio.R.color.divider_light)));
        mFriendAdapter = new FriendAdapter(this, discoverPeopleBeanList);
        ry_share_friend.setAdapter(mFriendAdapter);
        mLoadingView.showLoading();
        // Needs the presenter made in initData; the friends arrive in showFriendList.
        presenter.getFriendList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
    }

    /**
     * position indexes discoverPeopleBeanList, and the dialog callbacks read the name and customer
     * id from the row at that index.
     */
    private void chooseFriend(int position) {
        if (type == TYPE_SHARE_TEXT) {
            SimpleDialog.showShareDialog(this, discoverPeopleBeanList.get(position).getFullName(), o -> {
                String shareText = getIntent().getStringExtra("share_text");
                // A null or empty text makes confirming a no-op: no request is sent and the screen
                // stays open.
                if (StringUtils.isNotEmpty(shareText)) {
                    RxJavaHelper.createApi(IMessageApi.class)
                            .sendMessage(SpUtil.getToken(), SpUtil.getCustomerId(), discoverPeopleBeanList.get(position).getCustomerId(), shareText)
                            .compose(Transformer.switchSchedulers())
                            .as(Transformer.bindLifecycle(this))
                            .subscribe(new TransparentObserver<List<ChatBean>>(this) {
                                @Override
                                public void onSuccess(List<ChatBean> chatBeans) {
                                    // The returned chat list is not read; success only shows a
                                    // toast and finishes.
                                    showToast("Successfully");
                                    finish();
                                }

                                @Override
                                public void doOnError(Throwable t, int errCode, String errMsg) {
                                    // Leaves error handling to TransparentObserver's default, with
                                    // no retry and the screen left open.
                                    super.doOnError(t, errCode, errMsg);
                                }
                            });
                }
            });
        } else {
            // The result of the post share comes back through showShareResult.
            SimpleDialog.showShareDialog(this, discoverPeopleBeanList.get(position).getFullName(), o -> presenter.getShareResult(SpUtil.getToken(), SpUtil.getCustomerId(), postId, discoverPeopleBeanList.get(position).getCustomerId(), type));
        }


    }


    @Override
    protected void initClick() {
        mFriendAdapter.setOnItemClickListener(this::chooseFriend);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }


    @Override
    public void showFriendList(List<DiscoverPeopleBean> shareFriendList) {
        mLoadingView.hide();
        // Appends rather than replaces, so the retry in getShareResultError clears the list first
        // to avoid duplicate rows.
        discoverPeopleBeanList.addAll(shareFriendList);
        mFriendAdapter.notifyDataSetChanged();
        // The empty view appears only for an empty first page; for example, page 1 with 0 friends
        // shows it, while the loading view has already been hidden above.
        if (page == 1 && shareFriendList.size() == 0) {
            mLoadingView.showNoData("");
        }

    }

    @Override
    public void showShareResult(Boolean b) {
        showToast("Successfully");
        finish();
    }

    @Override
    public void getShareResultError() {
        // The retry button reloads the friend list from page 1, not the failed share.
        mLoadingView.showError(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                page = 1;
                discoverPeopleBeanList.clear();
                mFriendAdapter.notifyDataSetChanged();
                presenter.getFriendList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows);
            }
        });
    }
}
