/*
 * Builds the About screen: it shows a fixed version label and a WebView, and asks the presenter
 * for app info. showAboutApp renders the returned HTML detail and fills the website, email and
 * phone rows. It attaches their click handlers only then, so the rows do nothing until the info
 * arrives. Each handler builds an intent from the row's displayed text. On error, getAboutAppError
 * only hides the progress bar.
 */
package com.dranerio.telrolio.module.person.setting;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.AboutAppBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

public class AboutActivity extends BaseActivity implements IDiscoverContract.AboutAppView {

    private MyTextView tv_about_version;
    private TextView tv_about_web, tv_about_address, tv_about_phone;
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initToolBar() {
        CommonTitle mTitle = new CommonTitle(this, getString(R.string.social_setting_about_us_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_about_version = findViewById(R.id.tv_about_version);
        tv_about_web = findViewById(R.id.tv_about_web);
        tv_about_address = findViewById(R.id.tv_about_address);
        tv_about_phone = findViewById(R.id.tv_about_phone);
        progressBar = findViewById(R.id.progressBar);

        tv_about_version.setText("v 2.7.8");

        webView = findViewById(R.id.webView);
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // 固定文字缩放比例
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets the page load some insecure (http) content inside a secure page.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps the WebView's default SSL handling, which cancels the load
                // when there is a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

        });
        // 请求关于页面信息
        new DiscoverPresenter(this).getAppInfo(SpUtil.getToken(),
                SpUtil.getCustomerId());
    }

    private void goCallPhone() {
        Intent dialIntent = new Intent();
        dialIntent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but places no call, for example
        // "tel:" plus the shown phone text.
        dialIntent.setData(Uri.parse("tel:" + tv_about_phone.getText().toString()));
        startActivity(dialIntent);
    }

    private void goSendEmail() {
        Intent data = new Intent();
        // The mailto URI is built from the displayed address, and the chooser lets the user pick
        // which mail app handles it.
        data.setData(Uri.parse("mailto:" + tv_about_address.getText().toString()));
        startActivity(Intent.createChooser(data, "Choose Email Client"));
    }

    private void goBrowser() {
        Intent data = new Intent();
        data.setData(Uri.parse("http://" + tv_about_web.getText().toString()));
        data.setAction("android.intent.action.VIEW");
        startActivity(data);
    }


    @Override
    public void showAboutApp(AboutAppBean aboutAppBean) {
        // A null base URL and null history URL render the server's HTML string directly as UTF-8
        // text/html.
        webView.loadDataWithBaseURL(null, aboutAppBean.getDetail(), "text/html", "utf-8", null);
        // The progress bar hides on a fixed 500 ms delay, not when the page finishes loading.
        new Handler().postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
        }, 500);
        tv_about_web.setText(aboutAppBean.getWebSite());
        tv_about_address.setText(aboutAppBean.getMailBox());
        tv_about_phone.setText(aboutAppBean.getPhone());

        // These listeners are the only ones attached to the three rows, so on the error path the
        // rows stay inert.
        tv_about_web.setOnClickListener(v -> {
            goBrowser();
        });
        tv_about_address.setOnClickListener(v -> {
            goSendEmail();
        });
        tv_about_phone.setOnClickListener(v -> {
            goCallPhone();
        });
    }

    @Override
    public void getAboutAppError() {
        progressBar.setVisibility(View.GONE);
    }
}
