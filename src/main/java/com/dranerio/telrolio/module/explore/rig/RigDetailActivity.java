/*
 * Shows one rig fetched by its "rigId" string extra. The presenter's result fills the WebView with
 * the rig's HTML detail and the title with its name. The knot, experience and catch links work
 * from initClick with the id alone. The preset and spot links are attached only in showRigDetail,
 * because they need the fetched bean's tags and name.
 */
package com.dranerio.telrolio.module.explore.rig;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.RigDetailBean;
import com.dranerio.telrolio.module.explore.CommonRelatedActivity;
import com.dranerio.telrolio.module.explore.experience.ExperienceListActivity;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.SearchPostResultActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

public class RigDetailActivity extends BaseActivity implements IDiscoverContract.DiscoverRigDetailView {

    private WebView webView;
    private TextView tv_rig_detail_preset, tv_rig_detail_knot, tv_rig_detail_experience, tv_rig_detail_catches;
    private TextView tv_rig_spot;
    private String rigId;
    private IDiscoverContract.Presenter mPresenter;
    private CommonTitle mCommonTitle;

    @Override
    protected void initData() {
        rigId = getIntent().getStringExtra("rigId");
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        // The title shows "RIG" until showRigDetail replaces it with the rig name, so the
        // reference is kept for that.
        mCommonTitle = new CommonTitle(this, "RIG").setLeftClick(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_rig_detail);
        tv_rig_detail_knot = findViewById(R.id.tv_rig_detail_knot);
        tv_rig_detail_preset = findViewById(R.id.tv_rig_detail_preset);
        tv_rig_detail_experience = findViewById(R.id.tv_rig_detail_experience);
        tv_rig_detail_catches = findViewById(R.id.tv_rig_detail_catches);
        tv_rig_spot = findViewById(R.id.tv_rig_spot);
        // This needs rigId from initData, and the reply arrives in showRigDetail or
        // getRigDetailError.
        mPresenter.getRigDetail(SpUtil.getToken(), SpUtil.getCustomerId(), rigId);
    }

    @Override
    protected void initClick() {
        tv_rig_detail_catches.setOnClickListener(v -> CatchListActivity.goCatchList(this, rigId, "rig"));
        tv_rig_detail_knot.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("rigId", rigId);
            // KnotListActivity reads rigId back from its Intent's "bundle" extra.
            startNewActivity(KnotListActivity.class, bundle);
        });
        tv_rig_detail_experience.setOnClickListener(v -> {
            Intent mIntent = new Intent(RigDetailActivity.this, ExperienceListActivity.class);
            mIntent.putExtra("rigId", rigId);
            mIntent.putExtra("showSearch", false);
            startActivity(mIntent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rig_detail;
    }

    @Override
    public void showRigDetail(RigDetailBean bean) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // A null detail leaves the WebView empty, but the title and the two links below are still
        // set.
        if(bean.getDetail()!=null) {
            String text1 = "<img";
            String text2 = "<img style=\"display:        ;max-width:100%;\"";
            // Each "<img" opening gets a max-width:100% style, so images in the detail fit the
            // WebView width.
            String text = bean.getDetail().replace(text1, text2);
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
        // getRigName must be non-null here, because toUpperCase is called on it directly.
        mCommonTitle.setTitleText(bean.getRigName().toUpperCase());
        // These two listeners are set only once the detail arrives, since the preset link needs
        // the rig's tags and the spot link needs its name.
        tv_rig_detail_preset.setOnClickListener(v -> {
            CommonRelatedActivity.launch(RigDetailActivity.this, null, null, rigId, null, bean.getTags());
        });
        tv_rig_spot.setOnClickListener(v -> {
            SearchPostResultActivity.showResult(bean.getRigName(), this, rigId, "city", 2);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void getRigDetailError() {

    }
}
