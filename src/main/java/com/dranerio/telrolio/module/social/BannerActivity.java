/*
 * Shows a banner's HTML detail in a WebView. launch passes the banner as a Serializable extra, and
 * initData reads it back. The toolbar title and the page body both come from that banner, so
 * initData must run before initToolBar and initView.
 */
package com.dranerio.telrolio.module.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DynamicDataBean;

public class BannerActivity extends BaseActivity {
    private DynamicDataBean.BannerViewBean mBannerViewBean;

    public static void launch(Context context, DynamicDataBean.BannerViewBean bannerViewBean) {
        Intent intent = new Intent(context, BannerActivity.class);
        intent.putExtra("banner", bannerViewBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initData() {
        // Null if the activity starts without the "banner" extra; initToolBar and initView
        // dereference it with no check.
        mBannerViewBean = (DynamicDataBean.BannerViewBean) getIntent().getSerializableExtra("banner");
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, mBannerViewBean.getName());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Fixing text zoom at 100 stops the system font size from rescaling the page.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Wraps the detail in a body with no margin or padding and adds an inline style with
        // max-width:100% to every img tag, so wide images fit the screen. With a null base URL,
        // relative links in the detail have nothing to resolve against.
        webView.loadDataWithBaseURL(null, "<body style='margin:0;padding:0'>" + mBannerViewBean.getDetail().replace("<img", "<img style=\"display:        ;max-width:100%;\"") + "</body>", "text/html", "utf-8", null);
    }
}
