/*
 * Lists the three legal documents (terms, privacy, cookies) and opens each one in
 * ClauseWebViewActivity with a fixed title string. initView binds the three text views and
 * initClick attaches their listeners, so initClick has to run after initView.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

public class ApplicationClauseActivity extends BaseActivity {

    private TextView tv_clause_terms, tv_clause_privacy, tv_clause_cookie;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application_clause;
    }

    @Override
    protected void initToolBar() {
        CommonTitle mTitle = new CommonTitle(this, getString(R.string.social_setting_application_clause_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_clause_terms = findViewById(R.id.tv_clause_terms);
        tv_clause_privacy = findViewById(R.id.tv_clause_privacy);
        tv_clause_cookie = findViewById(R.id.tv_clause_cookie);
    }

    @Override
    protected void initClick() {
        tv_clause_terms.setOnClickListener(v -> {
            // The title strings are passed as-is, in upper case, to ClauseWebViewActivity.launch.
            showApplicationClause("TERMS OF SERVICE");
        });
        tv_clause_privacy.setOnClickListener(v -> {
            showApplicationClause("PRIVACY POLICY");
        });
        tv_clause_cookie.setOnClickListener(v -> {
            showApplicationClause("COOKIE POLICY");
        });
    }

    private void showApplicationClause(String title) {
        ClauseWebViewActivity.launch(this, title);
    }
}
