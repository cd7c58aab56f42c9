/*
 * Shows the levels of one medal type in a pager, with a panel below that describes whichever level
 * is selected. launch works out whether sharing is allowed and passes the medal, type and current
 * points as extras. initView asks the presenter for the level rules, and showSignRule builds one
 * MedalFragment per rule, then opens the pager on the user's current level. Each page change
 * refills the panel as achieved, in progress or not yet reached. The share button shares the rule
 * of the user's current level.
 */
package com.dranerio.telrolio.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MedalViewPagerAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.bean.PointRuleBean;
import com.dranerio.telrolio.bean.UserTaskBean;
import com.dranerio.telrolio.databinding.ActivityMedalViewPagerBinding;
import com.dranerio.telrolio.module.explore.prize.ShareImageActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class MedalViewPagerActivity extends BindBaseActivity<ActivityMedalViewPagerBinding> implements ILoginContract.GetSignRuleView {

    private int type;
    private String title;
    private List<PointRuleBean> pointRuleBeanList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ILoginContract.Presenter presenter;
    /**
     * The user's medal for this type; its classify is the 1-based current level.
     */
    private MedalBean medalBean;
    /**
     * The user's current points, used for the progress bar.
     */
    private int nowPoint;
    /**
     * Zero-based index of the user's current level, which is the page the pager opens on and the
     * rule that gets shared.
     */
    private int currentSelect = 0;
    private boolean isShowShare = false; //是否显示当前的横幅分享按钮
    /**
     * Never assigned here; launch reads its userTaskBean argument directly.
     */
    private UserTaskBean userTaskBean;

    public static void launch(Context context, MedalBean medalBean,int type,int nowPoint,UserTaskBean userTaskBean) {
        Intent intent = new Intent(context,MedalViewPagerActivity.class);
        intent.putExtra("medal",medalBean);
        intent.putExtra("type", type);
        intent.putExtra("nowPoint",nowPoint);
        // Sharing is always on except for type 3, where it needs some medal of type 3 in
        // userTaskBean with isCustomerModel set; userTaskBean is read only in that case.
        boolean showShare = true;
        if(type == 3) {
            showShare = false;
            for (MedalBean medal : userTaskBean.getMedalBeanList()) {
                if(medal.getType() == 3 && medal.isCustomerModel()){
                    showShare = true;
                }
            }
        }
        intent.putExtra("showShare",showShare);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        type = getIntent().getIntExtra("type",0);
        nowPoint = getIntent().getIntExtra("nowPoint",nowPoint);
        medalBean = (MedalBean) getIntent().getSerializableExtra("medal");
        isShowShare = getIntent().getBooleanExtra("showShare",false);
        // A title is set only for types 2 and 3; any other type leaves it null.
        if(type == 2){
            title = getString(R.string.social_me_task_expRecord);
        }else if(type == 3){
            title = getString(R.string.social_me_task_activeRecord);
        }
    }

    @Override
    protected void initToolBar() {
        CommonTitle commonTitle = new CommonTitle(this,R.drawable.ic_back,getString(R.string.social_me_task_my_badges),title,true);
        commonTitle.setRightClick(v -> {
            // Opens the record list for the same type without the header card data.
            ActiveRecordListActivity.launch(this,type);
        });
    }

    @Override
    protected void initView(Bundle state) {
        // The level rules come back through showSignRule.
        presenter.getSignRule(SpUtil.getToken(),SpUtil.getCustomerId(),type,null);
    }

    @Override
    protected void initClick() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initMedalInfo(position);
            }
        });
        mBinding.tvShare.setOnClickListener(v -> {
            // This always shares the current level's rule, because the button is visible only on
            // that page.
            ShareImageActivity.launch(this,pointRuleBeanList.get(currentSelect));
        });
    }

    private void initMedalInfo(int position) {
        PointRuleBean pointRuleBean = pointRuleBeanList.get(position);
        // The button is shown only on the user's current level page, and only when the launch flag
        // allows sharing.
        mBinding.tvShare.setVisibility(position == currentSelect && isShowShare ? View.VISIBLE : View.GONE);
        mBinding.tvMedalName.setText(pointRuleBean.getClassifyName());
        // Type 2 is labelled Exp and any other type Active.
        mBinding.tvMedalType.setText(medalBean.getType()==2?"Exp":"Active");
        // Levels below the current one are shown as already achieved.
        if(position < medalBean.getClassify()-1){
            mBinding.llAlreadyGain.setVisibility(View.VISIBLE);
            mBinding.llNoGain.setVisibility(View.GONE);
            mBinding.llWillGain.setVisibility(View.GONE);
            mBinding.tvGainLevel.setText("LV" + pointRuleBean.getClassify());
        }else if(position == medalBean.getClassify()-1){
            if(medalBean.isCustomerModel()){
                mBinding.llAlreadyGain.setVisibility(View.GONE);
                mBinding.llNoGain.setVisibility(View.GONE);
                mBinding.llWillGain.setVisibility(View.VISIBLE);
                mBinding.tvCurrentPoint.setText(""+nowPoint);
                mBinding.tvLevel.setText("Lv"+medalBean.getClassify());
                // The current level is the last one, so the bar is full and there is no next
                // level.
                if(medalBean.getClassify() == fragmentList.size()){
                    //说明最终都完成了
                    mBinding.tvLevelPlus.setText("" );
                    mBinding.progress.setProgress(100);
                    mBinding.tvNextPoint.setText("");
                }else {
                    //++1
                    mBinding.tvLevelPlus.setText("Lv" + (medalBean.getClassify()+1));
                    // Percent through the current level's point range, with integer division.
                    // Example: min 100, max 300 and nowPoint 250 give 150*100/200 = 75.
                    int progress = (nowPoint-pointRuleBean.getReachMinData())*100/(pointRuleBean.getReachMaxData()-pointRuleBean.getReachMinData());
                    mBinding.progress.setProgress(progress);
                    mBinding.tvNextPoint.setText(nowPoint+"/"+pointRuleBean.getReachMaxData());
                }
            }else {
                // A current level without isCustomerModel is shown as not yet reached, the same as
                // the higher levels.
                mBinding.llAlreadyGain.setVisibility(View.GONE);
                mBinding.llNoGain.setVisibility(View.VISIBLE);
                mBinding.llWillGain.setVisibility(View.GONE);
                mBinding.tvNextLevel.setText("Level up to LV"+pointRuleBean.getClassify());
            }
        }else {
            // Levels above the current one are not yet reached.
            mBinding.llAlreadyGain.setVisibility(View.GONE);
            mBinding.llNoGain.setVisibility(View.VISIBLE);
            mBinding.llWillGain.setVisibility(View.GONE);
            mBinding.tvNextLevel.setText("Level up to LV"+pointRuleBean.getClassify());
        }
    }

    @Override
    public void showSignRule(List<PointRuleBean> pointRuleBeanList) {
        initViewPager(pointRuleBeanList);
    }

    private void initViewPager(List<PointRuleBean> pointRuleBeanList) {
        // The received list replaces the field, so the share button and the panel index into this
        // list.
        this.pointRuleBeanList = pointRuleBeanList;
        int size = pointRuleBeanList.size();
        for (int i = 0; i < size; i++) {
            MedalFragment medalFragment = MedalFragment.newInstance(pointRuleBeanList.get(i),i,medalBean);
            fragmentList.add(medalFragment);
        }
        // A classify of 0 or below is clamped to the first page.
        currentSelect = Math.max(0,medalBean.getClassify()-1);
        mBinding.viewPager.setPageTransformer(false,new ScalePageTransformer());
        // Keeps every level's fragment alive instead of recreating them while swiping.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mBinding.viewPager.setAdapter(new MedalViewPagerAdapter(getSupportFragmentManager(),fragmentList));
        mBinding.viewPager.setCurrentItem(currentSelect);
        // The pager opens on currentSelect, so the flag alone gives the right visibility for that
        // page.
        mBinding.tvShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        // Setting the pager to page 0 while it is already current does not fire onPageSelected, so
        // the panel is filled here; for other levels the page-change listener fills it.
        if(Math.max(0,medalBean.getClassify()-1) == 0){
            initMedalInfo(0);
        }
    }

    @Override
    public void onShowSignRuleError(int i) {

    }
}
