/*
 * Shows the detail page of one technique whose id arrives as the "methodId" extra. initData stores
 * the id and creates the presenter, and initView binds the views and asks that presenter for the
 * detail, so initData must run first. The presenter answers through showTechniqueDetail. That
 * callback renders the detail HTML in a WebView, puts the method name in the title and wires the
 * two buttons that need the loaded bean. Links tapped inside the page are handed to goBrowser and
 * opened by another app, so the WebView never navigates away from the loaded content.
 */
package com.dranerio.telrolio.module.explore.technique;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TechniqueDetailBean;
import com.dranerio.telrolio.module.explore.CommonRelatedActivity;
import com.dranerio.telrolio.module.explore.experience.ExperienceListActivity;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.SearchPostResultActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

public class TechniqueDetailActivity extends BaseActivity implements IDiscoverContract.DiscoverTechniqueDetailView {

    /**
     * Id of the technique shown; null if the caller put no "methodId" extra. It is sent to the
     * presenter and to every screen opened from here.
     */
    private String methodId;
    private CommonTitle mCommonTitle;
    private IDiscoverContract.Presenter mPresenter;
    private WebView webView;
    private TextView tv_experience, tv_preset, tv_catch, tv_spot;

    @Override
    protected void initData() {
        methodId = getIntent().getStringExtra("methodId");
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        // The title starts empty and is filled in from the loaded bean in showTechniqueDetail.
        mCommonTitle = new CommonTitle(this, "")
                .setLeftClick(v -> onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technique_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        tv_experience = (TextView) findViewById(R.id.tv_experience);
        tv_preset = (TextView) findViewById(R.id.tv_preset);
        tv_catch = (TextView) findViewById(R.id.tv_catch);
        tv_spot = (TextView) findViewById(R.id.tv_spot);
        // Asynchronous; the result arrives in showTechniqueDetail, or in getTechniqueDetailError
        // on failure.
        mPresenter.getTechniqueDetail(SpUtil.getToken(), SpUtil.getCustomerId(), methodId);
    }

    @Override
    protected void initClick() {
        // The catch and experience buttons need only methodId, so they are wired here. The preset
        // and spot buttons need the loaded bean and are wired in showTechniqueDetail.
        tv_catch.setOnClickListener(v -> {
            CatchListActivity.goCatchList(this, methodId, "method");
        });

        tv_experience.setOnClickListener(v -> {
            Intent intent = new Intent(this, ExperienceListActivity.class);
            intent.putExtra("techniqueId", methodId);
            intent.putExtra("showSearch", false);
            startActivity(intent);
        });
    }

    @Override
    public void getTechniqueDetailError() {

    }

    @Override
    public void showTechniqueDetail(TechniqueDetailBean techniqueDetailBean) {
        // These settings are reapplied each time a detail arrives. Text zoom is pinned at 100
        // percent so the HTML renders at its own size.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // With a null detail the WebView stays blank, but the title and buttons are still set
        // below.
        if (techniqueDetailBean.getDetail() != null) {
            // 设置网页内容自适应屏幕大小
            String html = techniqueDetailBean.getDetail()
                    .replace("<img", "<img style=\"display:" + "        " + ";max-width:100%;\"");
            // The string is loaded directly as UTF-8 HTML instead of fetching a page.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // The method name must be non-null here, because toUpperCase is called on it directly.
        mCommonTitle.setTitleText(techniqueDetailBean.getMethodName().toUpperCase());
        // These listeners capture the loaded bean, so until a detail arrives, tapping preset or
        // spot does nothing.
        tv_preset.setOnClickListener(v -> {
            CommonRelatedActivity.launch(this, null, methodId, null, null, techniqueDetailBean.getTags());
        });
        tv_spot.setOnClickListener(v -> {
            SearchPostResultActivity.showResult(techniqueDetailBean.getMethodName(), this, methodId, "method", 2);
        });


        // Returning true from shouldOverrideUrlLoading stops the WebView from loading the link
        // itself, and goBrowser hands it to an external app instead.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                goBrowser(url);
                return true;
            }
        });
    }

    /**
     * This is an implicit VIEW intent, so the handling app is chosen by the URI scheme. If no
     * installed app handles it, the ActivityNotFoundException is caught and nothing opens.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the page stays as it is.
        }
    }
}
