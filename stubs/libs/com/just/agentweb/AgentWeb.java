// Stand-in for AgentWeb (not served): a WebView put into a parent, with a progress line on top, an
// error layout for a failed page and the web view's lifecycle.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final WebView mWebView;
    private final FrameLayout mFrame;
    private View mErrorView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        // Only JavaScript and DOM storage are switched on here, while AgentWeb's default settings
        // also set the cache mode, zoom and file access.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.errorLayout != 0) {
            mErrorView = LayoutInflater.from(activity).inflate(builder.errorLayout, mFrame, false);
            mErrorView.setVisibility(View.GONE);
            View reload = builder.errorClickId == -1 ? mErrorView : mErrorView.findViewById(builder.errorClickId);
            if (reload != null) reload.setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            });
            mFrame.addView(mErrorView);
        }
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mFrame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        mWebView.setWebViewClient(new DefaultWebClient(activity, this, builder.openWays, builder.interceptUnknownUrl));
        builder.parent.addView(mFrame, builder.layoutParams);
    }

    void showError() {
        if (mErrorView != null) mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * In this stub ready() hands back the same object, while in AgentWeb it returns a PreAgentWeb,
     * and go() is called on that.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mFrame.getParent() != null) ((ViewGroup) mFrame.getParent()).removeView(mFrame);
                mWebView.destroy();
            }
        };
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int errorLayout;
        int errorClickId = -1;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** clickViewId -1: the whole error view reloads the page. */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /** Nothing is added to the page's JavaScript here, so both checks pass as they are. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
