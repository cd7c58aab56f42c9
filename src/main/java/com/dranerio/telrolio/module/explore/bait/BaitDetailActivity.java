/*
 * Shows one bait's details: the bait id comes from the launching Intent, DiscoverPresenter is
 * asked for the detail, and the presenter answers through showBaitDetail or getBaitDetailError.
 * initData must run before initView, because initView uses the presenter and baitId that initData
 * sets. The preset and spot links are only wired once the detail arrives, since they need the
 * returned bean.
 */
package com.dranerio.telrolio.module.explore.bait;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.BaitDetailBean;
import com.dranerio.telrolio.module.explore.CommonRelatedActivity;
import com.dranerio.telrolio.module.explore.experience.ExperienceListActivity;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.SearchPostResultActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

public class BaitDetailActivity extends BaseActivity implements IDiscoverContract.DiscoverBaitDetailView {
    private CommonTitle mCommonTitle;
    private WebView webView;
    private TextView tv_experience, tv_catch, tv_spot, tv_preset;

    private String baitId;
    private IDiscoverContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bait_detail;
    }

    @Override
    protected void initData() {
        // Stays null if the caller left out the extra; it is passed on unchanged to the request
        // and to every screen opened from here.
        baitId = getIntent().getStringExtra("baitId");
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, "")
                .setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        tv_experience = findViewById(R.id.tv_experience);
        tv_catch = findViewById(R.id.tv_catch);
        tv_preset = findViewById(R.id.tv_preset);
        tv_spot = findViewById(R.id.tv_spot);
        // The reply does not come back here. It arrives later through showBaitDetail, or through
        // getBaitDetailError on failure.
        mPresenter.getBaitDetail(SpUtil.getToken(), SpUtil.getCustomerId(), baitId);
    }

    @Override
    protected void initClick() {
        // Only the catch and experience links can be set up before loading, because they need
        // nothing but baitId.
        tv_catch.setOnClickListener(v -> CatchListActivity.goCatchList(BaitDetailActivity.this,baitId,"bait"));
        tv_experience.setOnClickListener(v ->
        {
            Intent intent = new Intent(BaitDetailActivity.this, ExperienceListActivity.class);
            intent.putExtra("baitId", baitId);
            // Opens the experience list filtered to this bait, with its search bar turned off.
            intent.putExtra("showSearch", false);
            startActivity(intent);


        });
    }

    @Override
    public void showBaitDetail(BaitDetailBean bean) {
        // The WebView is set up again on every call, with text zoom fixed at 100% so the page
        // ignores the system font scale.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        if (bean.getDetail() != null) {
            // Adds an inline style to every "<img" tag with max-width:100%, so images shrink to
            // the view width. A null detail leaves the WebView empty.
            String detail = bean.getDetail().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
            webView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        }
        // Expects a non-null bait name, which is shown in upper case as the title.
        mCommonTitle.setTitleText(bean.getBaitName().toUpperCase());
        //预设渔具
        tv_preset.setOnClickListener(v -> CommonRelatedActivity.launch(this,null,null,null,baitId,bean.getTags()));

        tv_spot.setOnClickListener(v -> SearchPostResultActivity.showResult( bean.getBaitName(),this,baitId,"bait",2));

    }
    @Override
    public void getBaitDetailError() {

    }
}
