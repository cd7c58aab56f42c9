/*
 * Hosts the two-step email change in R.id.container. Step one (password check) is added on first
 * creation, and its success calls changeFragment to swap in step two.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

public class ChangeEmailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_email;
    }

    @Override
    protected void initToolBar() {
        CommonTitle mTitle = new CommonTitle(this, getString(R.string.social_setting_email_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the existing fragment itself, so adding
        // step one again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ChangeEmailOneFragment.newInstance())
                    .commit();
        }
    }

    /**
     * replace removes step one, and with no back-stack entry, pressing back leaves the activity
     * rather than returning to the password step.
     */
    protected void changeFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ChangeEmailTwoFragment.newInstance())
                .commit();
    }
}
