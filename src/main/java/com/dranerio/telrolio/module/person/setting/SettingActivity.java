/*
 * Builds the settings screen, where each row opens another screen, opens a confirmation dialog, or
 * sends a request through one of two presenters created in initData. The login presenter handles
 * logout and the third-party binding check, and the discover presenter handles the update check.
 * Each presenter answers through the view callbacks this activity implements. Logout confirmation
 * keeps its dialog in a field so the logout success and error callbacks can close it. The cache
 * size and the unit label are read when the screen is set up and read again after the matching
 * dialog action.
 */
package com.dranerio.telrolio.module.person.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.glide.GlideCacheUtil;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.dialog.BottomDialog;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.person.FeedbackListActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

public class SettingActivity extends BaseActivity implements ILoginContract.getIfThirdChangeView, ILoginContract.LogOutView, IDiscoverContract.UpdateApkView {

    private TextView tv_setting_feedback, tv_setting_about, tv_setting_clause, tv_setting_cache, tv_setting_logout, tv_new_version
            , tv_person_unit, tv_setting_account_manager, tv_language;
    private LinearLayout ll_setting_cache, ll_language,  ll_person_unit;
    /**
     * Set only when the logout confirmation is accepted; showLogOut and onLogOutError both dismiss
     * it, so they rely on that assignment having happened.
     */
    private BottomDialog dialog;
    private IDiscoverContract.Presenter discoverPresenter;
    private ILoginContract.Presenter loginPresenter;
    private LinearLayout llNotify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // initView uses loginPresenter for the binding check, so these presenters have to exist
        // before it runs.
        discoverPresenter = new DiscoverPresenter(this);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this,R.drawable.ic_back, getString(R.string.social_setting_settingTitle),null,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llNotify = findViewById(R.id.ll_notify);
        tv_language = findViewById(R.id.tv_language);
        ll_language = findViewById(R.id.ll_language);
        ll_language.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startNewActivity(MultiLanguageActivity.class);
            }
        });
        tv_setting_account_manager = findViewById(R.id.tv_setting_account_manager);
        tv_setting_feedback = findViewById(R.id.tv_setting_feedback);
        tv_setting_clause = findViewById(R.id.tv_setting_clause);
        tv_setting_cache = findViewById(R.id.tv_setting_cache);
        ll_setting_cache = findViewById(R.id.ll_setting_cache);
        ll_person_unit = findViewById(R.id.ll_person_unit);
        tv_setting_logout = findViewById(R.id.tv_setting_logout);
        tv_setting_about = findViewById(R.id.tv_setting_about);
        tv_new_version = findViewById(R.id.tv_new_version);
        tv_person_unit = findViewById(R.id.tv_person_unit);
        // Only accounts flagged as third-party logins ask the server for their binding state; the
        // answer arrives in showThirdChange or showThirdChangeError.
        if (SpUtil.isThridLogin()) {
            loginPresenter.getIfThirdChange(SpUtil.getToken(), SpUtil.getCustomerId());
        }
        // Sets the unit label once on open; the unit dialog calls initUnit again after a choice.
        initUnit();
    }

    @Override
    protected void initClick() {

        llNotify.setOnClickListener(v -> startNewActivity(NotificationSettingActivity.class));

        tv_setting_feedback.setOnClickListener(view -> startNewActivity(FeedbackListActivity.class));
        tv_setting_clause.setOnClickListener(view -> startNewActivity(ApplicationClauseActivity.class));
        // deleteCache runs only from the confirm button of this dialog, not from the row tap
        // itself.
        ll_setting_cache.setOnClickListener(view -> SimpleDialog.showLogOutDialog(this, getString(R.string.social_setting_clear_cache_check),
                getString(R.string.social_universal_confirm), view1 -> deleteCache()));
        tv_setting_about.setOnClickListener(view -> startNewActivity(AboutActivity.class));
        tv_setting_logout.setOnClickListener(view -> {
            SimpleDialog.showLogOutDialog(this, getString(R.string.social_setting_continue_log_out),
                    getString(R.string.social_universal_confirm), view12 -> {
                        // The confirm callback receives the dialog as its view, and it is kept so
                        // the logout result can close it; it is stored before the request is sent
                        // because both result callbacks dismiss it.
                        dialog = (BottomDialog) view12;
                        loginPresenter.getLogOut(SpUtil.getToken(), SpUtil.getCustomerId());
                    });
        });
        // Shows the current image cache size once listeners are set up; deleteCache refreshes the
        // same label.
        tv_setting_cache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        tv_new_version.setOnClickListener(view -> checkNewVersion());
        ll_person_unit.setOnClickListener(view -> SimpleDialog.showUnitChooseDialog(this,view1->initUnit()));
        tv_setting_account_manager.setOnClickListener(view -> startNewActivity(AccountManagementActivity.class));

    }
    private void initUnit() {
        // Any stored unit other than "british", including none, shows metric: "british" gives "in
        // / lb", anything else gives "cm / kg".
        String unit = "british".equals(SpUtil.getInstance().getUnitState()) ? "in / lb" : "cm / kg";
        tv_person_unit.setText(unit);
    }


    private void checkNewVersion() {
        // Sends the fixed version string and the value 1 with the account token and id; the reply
        // comes back through showUpdateApk.
        discoverPresenter.updateApk(SpUtil.getToken(), SpUtil.getCustomerId(), 1, "2.7.8");
    }

    private void deleteCache() {
        // Starts clearing Glide's image cache; 1500 ms later it shows the toast, reads the size
        // again and closes the confirmation dialog held by SimpleDialog.
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        new Handler().postDelayed(() -> {
            showToast(getString(R.string.social_setting_cache_cleared));
            tv_setting_cache.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
            SimpleDialog.getDialog().dismiss();
        }, 1500);
    }


    /**
     * Runs only after a successful logout reply: it closes the dialog, clears the saved login flag
     * and user info, then opens MainActivity through startActivityFinish.
     */
    private void logOut() {
        dialog.dismiss();
        showToast(getString(R.string.social_setting_log_info_clear));
        SpUtil.getInstance().saveLoginStatus(false);
        SpUtil.getInstance().clearUserInfo();
        startActivityFinish(MainActivity.class);
    }

    @Override
    public void showUpdateApk(List<UpdateApkBean> versionList) {
        // Only a first entry with a versionCode above 88 reaches the update dialog. Any other
        // value, or an empty list, shows the latest-version toast and returns.
        if (versionList.isEmpty() || versionList.get(0).getVersionCode() <= 88) {
            showToast(getString(R.string.social_setting_update_last_version));
            return;
        }
        SimpleDialog.updateApkDialog(this, versionList.get(0));
    }

    @Override
    public void getUpdateApkError() {

    }

    @Override
    public void showLogOut(Boolean isSuccess) {
        // A false result leaves the dialog open and the stored login state unchanged.
        if (isSuccess) {
            logOut();
        }
    }

    @Override
    public void onLogOutError() {
        // Only the dialog is closed on error; the saved login state stays as it was.
        dialog.dismiss();
    }

    /**
     * Third-party accounts that are not yet bound go to email binding; all other cases open the
     * password change screen.
     */
    private void goNextActivity(Boolean isBind) {
        if (SpUtil.isThridLogin() && !isBind) {
            ThirdLoginActivity.launch(this);
        } else {
            startNewActivity(ChangePasswordActivity.class);
        }
    }

    @Override
    public void showThirdChange(Boolean isBind) {

    }

    @Override
    public void showThirdChangeError(int state) {

    }

}
