/*
 * Shows the web detail page for the device id passed in the "droneId" extra. initData builds the
 * URL from Api.BASE_URL with the id, customer id and token as query parameters. initView loads it
 * in a WebView with JavaScript on, hiding the progress bar once loading reports 100.
 */
package com.dranerio.telrolio.module.spot;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.util.SpUtil;

public class DroneDetailActivity extends BaseActivity {

    private String droneId;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drone_detail;
    }

    @Override
    protected void initData() {
        droneId = getIntent().getStringExtra("droneId");
        // A missing extra gives a null droneId, which string concatenation writes into the URL as
        // "null".
        url = Api.BASE_URL + "telrolio/index.html#/drone?id=" + droneId + "&customerId=" + SpUtil.getCustomerId() + "&token="+SpUtil.getToken();
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, "Smart Device");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ProgressBar progressBar_clause = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps WebViewClient's default handling, which cancels the load on
                // a certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar_clause.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }


        });
        // Relies on url having been set in initData beforehand.
        webView.loadUrl(url);
    }

}
