/*
 * Builds a dialog, shown with the bottom animation style, that displays rule text given as an HTML
 * string in a WebView, with a close button and dismissal on an outside touch.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.util.DisplayUtil;

public class RuleDetailDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        private ImageView ivFinish;
        private WebView mWebView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_rule_detail);
            setAnimStyle(R.style.BottomAnimStyle);
            // Height is nine tenths of the screen, with the division done first: a 2005 px screen
            // gives 200 * 9 = 1800 px.
            setHeight(DisplayUtil.getScreenHeight(context)/10 * 9);

            ivFinish = findViewById(R.id.img_finish);
            ivFinish.setOnClickListener((v)-> dismiss());

            setCanceledOnTouchOutside(true);

            mWebView = findViewById(R.id.webView);
            mWebView.getSettings().setJavaScriptEnabled(true);
        }

        public Builder setContent(String content){

            // The string is loaded as HTML with null base and history URLs, and the builder is
            // returned for chaining.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            return this;
        }


    }
}
