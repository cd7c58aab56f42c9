/*
 * Shows one of several policy pages in an embedded AgentWeb view, chosen by the "from" extra
 * passed to launch. initData maps a prefix of that value to a localized title and a page address.
 * initToolBar then uses the title and initView loads the address, so both depend on initData
 * having run. Pause, resume and destroy are forwarded to AgentWeb's web lifecycle.
 */
package com.dranerio.telrolio.module.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

public class ClauseWebViewActivity extends BaseActivity {

    private LinearLayout mLinearLayout;

    /**
     * AgentWeb 网页容器
     */
    private AgentWeb mAgentWeb;
    private String url, title;

    /**
     * The value must not be null, because initData calls startsWith on it.
     */
    public static void launch(Context context, String value) {
        Intent intent = new Intent(context, ClauseWebViewActivity.class);
        intent.putExtra("from", value);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("from");
        // Prefixes are tested in order RULES, TERMS, PRIVACY; any other value, including an empty
        // one, falls through to the cookie policy. For example, "TERMS_x" shows the terms of
        // service.
        if (title.startsWith("RULES")) {
            title = getString(R.string.social_me_task_rules);
            url = "https://www.appsite.example/rules.html";
        } else if (title.startsWith("TERMS")) {
            title = getString(R.string.social_setting_clause_terms_of_service);
            url = "https://api.appsite.example/app2nd/app/#/privacy?policyName=TermsService&v=2";
        } else if (title.startsWith("PRIVACY")) {
            title = getString(R.string.social_setting_clause_privacy_policy);
            url = "https://api.appsite.example/app2nd/app/#/privacy?policyName=PrivacyPolicy&v=2";
        } else {
            title = getString(R.string.social_setting_application_clause_cookie_policy);
            url = "https://api.appsite.example/app2nd/app/#/privacy?policyName=CookiePolicy&v=2";
        }
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLinearLayout = findViewById(R.id.ll_container);
        // The web view fills the container, and a custom error layout replaces a main-frame load
        // failure. It is built and navigated in one chain, so mAgentWeb is set before any
        // lifecycle callback uses it.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle event is passed to the web view before the activity's own handling.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cluase_webview;
    }
}
