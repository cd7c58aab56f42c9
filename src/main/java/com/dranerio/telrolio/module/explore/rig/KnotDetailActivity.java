/*
 * Shows one knot. The bean passed in the "knotInfo" extra supplies the title and the knot id, and
 * the presenter is then asked for the full knot. showKnotDetailList loads the knot's image and its
 * HTML detail into the page. The bean field starts as the one from the Intent and is replaced by
 * the presenter's result once that arrives.
 */
package com.dranerio.telrolio.module.explore.rig;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

public class KnotDetailActivity extends BaseActivity implements IDiscoverContract.DiscoverKnotDetailView {
    private WebView mWebView;
    private DiscoverKnotBean mDiscoverKnotBean;
    private IDiscoverContract.Presenter mPresenter;
    private ImageView img_knot;

    @Override
    protected void initData() {
        // This must be set before initToolBar and initView read it. A missing "knotInfo" extra
        // leaves it null, and both of those calls then fail.
        mDiscoverKnotBean = (DiscoverKnotBean) getIntent().getSerializableExtra("knotInfo");
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, mDiscoverKnotBean.getKnotName().toUpperCase());

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.webView);
        img_knot = findViewById(R.id.img_knot);
        mPresenter.getKnotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), mDiscoverKnotBean.getKnotid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knot_detail;
    }

    @Override
    public void showKnotDetailList(DiscoverKnotBean knotDetailBean) {
        // The detail check below reads this field, so it now sees the fetched bean rather than the
        // one passed in.
        this.mDiscoverKnotBean = knotDetailBean;
        MyGlide.showBigImage(this, knotDetailBean.getPic(), img_knot);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // With a null detail the image still shows, but the WebView stays empty.
        if (mDiscoverKnotBean.getDetail() != null) {
            String text1 = "<img";
            String text2 = "<img style=\"display:        ;max-width:100%;\"";
            // Every "<img" opening gets an inline style with max-width:100%, so images in the
            // detail HTML shrink to the WebView width instead of overflowing it.
            String text = mDiscoverKnotBean.getDetail().replace(text1, text2);
            mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
    }
    @Override
    public void getKnotDetailError() {

    }
}
