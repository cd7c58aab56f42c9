/*
 * Lets the user pick interests grouped by category and submit them. A ViewModel loads the
 * categories, and each category becomes a list row holding a tag flow. Tapping a tag flips the
 * check flag on its InterestsBean. Submit walks all beans and sends the checked ids as a
 * comma-separated string. A loaded submit result, or skip, moves on to MainActivity. A "from"
 * extra hides the close button and disables back, so the screen can then be left only by skipping
 * or submitting.
 */
package com.dranerio.telrolio.module.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.databinding.ActivityInterestChooseBinding;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

import java.util.List;

public class InterestChooseActivity extends BaseVMActivity<ActivityInterestChooseBinding, InterestChooseViewModel> {

    private InterestAdapter mInterestAdapter;

    /**
     * Replaced by the intent extra in initView. Both the back-button visibility and onBackPressed
     * check it.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        from = getIntent().getStringExtra("from");

        if (StringUtils.isNotEmpty(from)) {
            mBinding.ivBack.setVisibility(View.GONE);
        }

        //关闭
        mBinding.ivBack.setOnClickListener(v -> finish());

        //跳过
        mBinding.tvSkip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivityFinish(MainActivity.class);
                overridePendingTransition(R.anim.in_right, R.anim.out_left);
            }
        });

        //提交
        mBinding.btnSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Submitting before the list has loaded does nothing.
                if (mInterestAdapter == null)
                    return;
                // The selection is read from the beans' check flags, which the tag adapter flips.
                // For example, checked ids 3 and 7 give "3,7".
                StringBuffer ids = new StringBuffer();
                InterestBean interestBean = null;
                for (int i = 0; i < mInterestAdapter.getData().size(); i++) {
                    interestBean = mInterestAdapter.getData().get(i);
                    for (int k = 0; k < interestBean.getInterests().size(); k++) {
                        if (interestBean.getInterests().get(k).isCheck()) {
                            // A comma goes in only before the second and later ids, so there is no
                            // leading separator.
                            if (ids.length() > 0)
                                ids.append(",");
                            ids.append(interestBean.getInterests().get(k).getId());
                        }
                    }
                }

                Log.d("wu","onMultiClick: ids" + ids.toString());
                // If nothing is checked, a toast is shown and no request is made.
                if ("".equals(ids.toString()))  {
                    showToast(getString(R.string.social_login_select_interest));
                    return;
                }
                showLoadingView();
                mViewModel.submitFavorite(ids.toString());
            }
        });

        // Every list emission builds a new adapter, so earlier check flags are kept only if the
        // same bean objects come back.
        mViewModel.mIntersetBean.observe(this, interestBeans -> {
            hideLoadingView();
            mInterestAdapter = new InterestAdapter(interestBeans);
            mBinding.rlvInterest.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rlvInterest.setAdapter(mInterestAdapter);
        });

        // The payload is ignored. Any submit success closes this screen and opens MainActivity
        // with a slide transition.
        mViewModel.mSubmit.observe(this, o -> {
            hideLoadingView();
            startActivityFinish(MainActivity.class);
            overridePendingTransition(R.anim.in_right, R.anim.out_left);
        });

        // The observers are registered before the load starts, so the result is delivered to them.
        showLoadingView();
        mViewModel.getInterestList();
    }

    @Override
    public void onBackPressed() {
        // With a "from" value the back press is consumed and nothing happens.
        if (StringUtils.isNotEmpty(from)) {  //带有from参数时不响应返回
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void loadFailure(String tag, int code, String msg) {
        super.loadFailure(tag, code, msg);
        // Adds a toast of the server message after the base failure handling.
        showToast(msg);
    }


    /**
     * Binds one row per category: its type label and a TagFlowLayout of that category's interests.
     */
    private class InterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

        public InterestAdapter(List<InterestBean> list) {
            super(R.layout.item_fav_select, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, InterestBean item) {
            helper.setText(R.id.tv_interestType, item.getInterestType());
            TagFlowLayout mFlowLayout = helper.getView(R.id.flow_interest);
            TagFlowAdapter tagAdapter = new TagFlowAdapter<InterestBean.InterestsBean, Integer>(item.getInterests()) {
                @Override
                public View getView(TagFlowContainer parent, InterestBean.InterestsBean interestsBean, int position) {
                    // Each tag view is inflated without a parent and shows only the interest name.
                    View view = LayoutInflater.from(InterestAdapter.this.getContext()).inflate(R.layout.item_fav_select_tag, null, false);
                    ((TextView) view.findViewById(R.id.tv_fav_name)).setText(interestsBean.getName());
                    return view;
                }

                @Override
                public Integer isCheckContent(InterestBean.InterestsBean interestsBean, int position) {
                    Log.d("wu", "isCheckContent: " + position);
                    // The selection state lives in the bean, so every call flips it. The submit
                    // loop later reads these flags.
                    interestsBean.setCheck(!interestsBean.isCheck());
                    return position;
                }
            };
            mFlowLayout.setTagAdapter(tagAdapter);
        }
    }


}
