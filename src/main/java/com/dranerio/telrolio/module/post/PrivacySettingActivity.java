/*
 * Lets the user pick who can see a post being composed (followers, everyone or only me) and hands
 * the choice back to the caller through the activity result, without contacting a server. A caller
 * starts it through one of the launch methods, which put the form name, the current visibility
 * code and the hot flag into the intent, plus a leaderboard flag for Catch. initToolBar reads the
 * form into the title field and sets the heading, and initView marks the current choice and wires
 * the three rows. Each row calls putResult, which either returns the choice at once or first shows
 * a warning dialog that returns it on confirm.
 */
package com.dranerio.telrolio.module.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityPrivacySettingBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class PrivacySettingActivity extends BaseVMActivity<ActivityPrivacySettingBinding, NoViewModel> {

    public static final int PRIVACY_FORM_SPOT = 274;
    public static final int PRIVACY_FORM_CATCH = 275;
    public static final int PRIVACY_FORM_LIVE = 276;
    public static final int PRIVACY_FORM_VLOG = 277;
    public static final int PRIVACY_FORM_BLOG = 278;


    /**
     * Request code every launch method passes to startActivityForResult, so the caller's
     * onActivityResult can recognise the reply; the returned intent carries the chosen code under
     * "visibility".
     */
    public static final int PRIVACY_REQUEST_CODE = 273;
    /**
     * Visibility codes 1 to 3 are read from the "pra_type" extra to mark the current row and are
     * returned under "visibility".
     */
    public static final int PRIVACY_FOLLOWERS = 1;
    public static final int PRIVACY_EVERYONE = 2;
    public static final int PRIVACY_ONLYME = 3;


    private String title;
    private CommonTitle commonTitle;


    /**
     * Opens the picker for a Spot post; CodeValue is the visibility currently selected and isHot
     * decides later whether picking a row needs a confirmation dialog first.
     */
    public static void launchSpot(Activity act, int CodeValue, boolean isHot) {
        act.startActivityForResult(new Intent(act, PrivacySettingActivity.class)
        .putExtra("form", "Spot")
                .putExtra("isHot",isHot)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);
    }

    /**
     * Catch is the only form that also carries isLeaderboard; putResult treats any non-zero value
     * as being on the leaderboard.
     */
    public static void launchCatch(Activity act, int CodeValue,int isLeaderboard, boolean isHot) {
        act.startActivityForResult(new Intent(act, PrivacySettingActivity.class)
        .putExtra("form", "Catch")
        .putExtra("isLeaderboard", isLeaderboard)
                .putExtra("isHot",isHot)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);
    }

    public static void launchLife(Activity act, int CodeValue, boolean isHot) {
        act.startActivityForResult(new Intent(act, PrivacySettingActivity.class)
        .putExtra("form", "Life")
                .putExtra("isHot",isHot)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);

    }

    public static void launchVlog(Activity act, int CodeValue, boolean isHot) {
        act.startActivityForResult(new Intent(act, PrivacySettingActivity.class)
                .putExtra("form", "Vlog")
                .putExtra("isHot",isHot)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);

    }

    public static void launchBlog(Activity act, int CodeValue, boolean isHot) {
        act.startActivityForResult(new Intent(act, PrivacySettingActivity.class)
                .putExtra("form", "Blog")
                .putExtra("isHot",isHot)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);

    }

    @Override
    protected void initToolBar() {
        title = getIntent().getStringExtra("form");
        int type = -1;
        // Maps the form name to an index 0 to 4; an unmatched name leaves -1, so no case below
        // matches and the heading stays an empty string.
        switch (title){
            case "Spot":type = 0;
                break;
            case "Catch":type = 1;
                break;
            case "Life":type = 2;
                break;
            case "Vlog":type = 3;
                break;
            case "Blog":type = 4;
                break;
        }
        String tipTitle = "";
        switch (type){
            case 0:
                tipTitle = getString(R.string.social_feed_post_operation_privacy_setting_spot);
                break;
            case 1:
                tipTitle = getString(R.string.social_feed_post_operation_privacy_setting_catch);
                break;
            case 2:
                tipTitle = getString(R.string.social_feed_post_operation_privacy_setting_life);
                break;
            case 3:
                tipTitle = getString(R.string.social_feed_post_operation_privacy_setting_vlog);
                break;
            case 4:
                tipTitle = getString(R.string.social_feed_post_operation_privacy_setting_blog);
                break;

        }

        // The back arrow finishes without setResult, so the caller gets RESULT_CANCELED and keeps
        // its previous visibility.
        commonTitle = new CommonTitle(this, R.drawable.ic_back, tipTitle, "", false)
                .setLeftClick(v -> {
                    finish();
                });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra falls back to followers; a value outside 1 to 3 matches no case and
        // leaves every row unmarked.
        int pra_type = getIntent().getIntExtra("pra_type", PRIVACY_FOLLOWERS);
        // 显示当前的隐私设置图标
        switch (pra_type) {
            case PrivacySettingActivity.PRIVACY_FOLLOWERS:
                mBinding.rbFollowers.setImageResource(R.mipmap.select);
                break;
            case PrivacySettingActivity.PRIVACY_EVERYONE:
                mBinding.rbEveryOne.setImageResource(R.mipmap.select);
                break;
            case PrivacySettingActivity.PRIVACY_ONLYME:
                mBinding.rbOnlyMe.setImageResource(R.mipmap.select);
                break;
        }
        //所有人可见
        mBinding.rlEveryone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PRIVACY_EVERYONE);
            }
        });
        //粉丝可见
        mBinding.rlFollowers.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PRIVACY_FOLLOWERS);
            }
        });
        //仅自己可见
        mBinding.rlOnlyMe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PRIVACY_ONLYME);
            }
        });

    }

    /**
     * Decides between returning the choice at once and warning first. For Catch, a non-zero
     * isLeaderboard with isHot shows the leaderboard-and-hot warning, non-zero without isHot the
     * leaderboard warning, zero with isHot the hot warning, and zero without isHot returns
     * directly. Other forms warn only when isHot is true. Example: a Catch launched with
     * isLeaderboard 1 and isHot false shows the leaderboard warning for any row tapped, even the
     * one already marked.
     */
    private void putResult(int visibility) {
        boolean isHot = getIntent().getBooleanExtra("isHot",false);
        // title holds the "form" extra stored by initToolBar, so this check depends on that method
        // having filled it.
        if (title.equals("Catch")) {
            int isLeaderboard = getIntent().getIntExtra("isLeaderboard",
                    0);
            if (isLeaderboard != 0) {
                if (isHot) {
                    showMessageDialog(getString(R.string.social_privacy_catch_will_quit_leaderboard_and_hot),visibility);
                }else{
                    showMessageDialog(getString(R.string.social_privacy_catch_will_quit_leaderboard),visibility);
                }
            }else{
                if (isHot) {
                    showMessageDialog(getString(R.string.social_privacy_catch_will_quit_hot),visibility);
                }else{
                    setResult(RESULT_OK, new Intent().putExtra("visibility", visibility));
                    finish();
                }
            }

        }else{
            // Non-Catch forms reuse the Catch hot warning text when isHot is set.
            if (isHot) {
                showMessageDialog(getString(R.string.social_privacy_catch_will_quit_hot),visibility);
            }else{
                setResult(RESULT_OK, new Intent().putExtra("visibility", visibility));
                finish();
            }
        }
    }


    /**
     * The title parameter here is the warning text, not the form field. Only Confirm sets the
     * result with the chosen type and closes; Cancel dismisses nothing further and leaves the
     * picker open so another row can be tapped.
     */
    private void showMessageDialog(String title,int type) {
        new MessageDialog.Builder(PrivacySettingActivity.this)
                .setMessage(title)
                .setConfirm(R.string.social_universal_yes)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setResult(RESULT_OK, new Intent().putExtra("visibility",
                                type));
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
