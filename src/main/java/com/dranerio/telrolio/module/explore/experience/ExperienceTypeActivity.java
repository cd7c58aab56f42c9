/*
 * Lists blog categories fetched through DiscoverPresenter and lets the user pick one. What a pick
 * does depends on the `from` extra: with "post", the category is sent back over EventBus and this
 * screen closes; otherwise that category's post list opens. Results arrive in showBlogTypeList or
 * getBlogTypeError, which move the loading view between progress, data, empty and error states.
 */
package com.dranerio.telrolio.module.explore.experience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.BlogTypeAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.databinding.ActivityExperienceTypeBinding;
import com.dranerio.telrolio.event.ExperienceChooseEvent;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：经验分享 分类界面
 */
public class ExperienceTypeActivity extends BindBaseActivity<ActivityExperienceTypeBinding> implements IDiscoverContract.BlogTypeView {

    private List<BlogTypeBean> mBlogTypeBeanList = new ArrayList<>();

    private BlogTypeAdapter mAdapter;
    private IDiscoverContract.Presenter mPresenter;
    private int ChooseType;
    private LoadingView mLoadingView;
    private String from;

    /**
     * `from` decides what a tapped category does; callers that want the choice returned to them
     * pass "post".
     */
    public static void launch(Context context,String from){
        Intent intent = new Intent(context,ExperienceTypeActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mPresenter = new DiscoverPresenter(this);
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this,getString(R.string.social_feed_fishpedia_blog_featured_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new BlogTypeAdapter(this,mBlogTypeBeanList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mPresenter.getBlogType(SpUtil.getToken(), SpUtil.getCustomerId(), 1);
        mLoadingView = new LoadingView(this);
        mLoadingView.showLogoLoading();
    }

    @Override
    protected void initClick() {
        mAdapter.setOnItemClickListener(position -> {
            // The constant comes first in the comparison, so a launch without the extra (null
            // `from`) takes the else branch.
            if("post".equals(from)){
                // The event carries the whole chosen BlogTypeBean, and the screen closes right
                // after posting it.
                EventBus.getDefault().post(new ExperienceChooseEvent(mBlogTypeBeanList.get(position)));
                finish();
            }else {
                // Passes the feature id as the typeId filter and the feature name as the list's
                // title.
                ExperienceListActivity.launch(this,mBlogTypeBeanList.get(position).getFeatureId(),
                        mBlogTypeBeanList.get(position).getFeatureName());
            }
        });
    }
    @Override
    public void showBlogTypeList(List<BlogTypeBean> beans) {
        mLoadingView.hide();
        // Appends without clearing; a retry runs only while the list is still empty, so this does
        // not duplicate items.
        mBlogTypeBeanList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        if (mBlogTypeBeanList.size() == 0) {
            mLoadingView.showNoData(null);
        } else {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBlogTypeError() {
        mLoadingView.hide();
        // An error after items are shown leaves them in place; only an empty screen gets the error
        // view with a retry.
        if (mBlogTypeBeanList.size() == 0) {
            mLoadingView.showError(v -> {
                mPresenter.getBlogType(SpUtil.getToken(), SpUtil.getCustomerId(), 1);
                mLoadingView.showLoading();
            });
        }
    }
}
