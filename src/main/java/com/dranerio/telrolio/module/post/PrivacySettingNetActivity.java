/*
 * Changes the visibility of an already published Spot or Catch post on the server and closes once
 * the server accepts it. Callers launch it from an Activity or a Fragment with the post id, the
 * current visibility code and the form name. initToolBar stores the form in title and the id in
 * id, initView marks the current choice and wires the three rows, and putResult sends the update
 * for the tapped row. The result is only RESULT_OK with no data, so the new setting itself is not
 * passed back to the caller.
 */
package com.dranerio.telrolio.module.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityPrivacySettingBinding;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

/**
 * 接口调用的隐私设置
 */

public class PrivacySettingNetActivity extends BaseVMActivity<ActivityPrivacySettingBinding, NoViewModel> {

    /**
     * Same values as the constants in PrivacySettingActivity, whose constants the row listeners
     * below pass to putResult.
     */
    public static final int PRIVACY_REQUEST_CODE = 273;
    public static final int PRIVACY_FOLLOWERS = 1;
    public static final int PRIVACY_EVERYONE = 2;
    public static final int PRIVACY_ONLYME = 3;

    private String title;
    private CommonTitle commonTitle;
    /**
     * Id of the post to update, read from the "id" extra in initToolBar; when it is empty
     * putResult sends nothing.
     */
    private String id;




    /**
     * Activity variant: the result comes back to the calling activity's onActivityResult with
     * PRIVACY_REQUEST_CODE.
     */
    public static void launchSpot(Activity act, int pra_type, String postId) {
        act.startActivityForResult(new Intent(act, PrivacySettingNetActivity.class)
        .putExtra("form", "Spot")
        .putExtra("id", postId)
                .putExtra("pra_type", pra_type), PRIVACY_REQUEST_CODE);
    }

    public static void launchCatch(Activity act, int pra_type, String postId) {
        act.startActivityForResult(new Intent(act, PrivacySettingNetActivity.class)
        .putExtra("form", "Catch")
        .putExtra("id", postId)
                .putExtra("pra_type", pra_type), PRIVACY_REQUEST_CODE);
    }

    //从Fragment启动
    public static void launchSpot(Fragment fragment, int CodeValue,String id) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PrivacySettingNetActivity.class)
                .putExtra("form", "Spot")
                .putExtra("id", id)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);
    }
    public static void launchCatch(Fragment fragment, int CodeValue,String id) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PrivacySettingNetActivity.class)
                .putExtra("form", "Catch")
                .putExtra("id", id)
                .putExtra("pra_type", CodeValue), PRIVACY_REQUEST_CODE);
    }


    @Override
    protected void initToolBar() {
        title = getIntent().getStringExtra("form");
        int type = -1;
        // Life, Vlog and Blog still get a heading here, but no launch method passes them and
        // putResult sends no request for them.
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

        // Back finishes with no result set, so the caller sees RESULT_CANCELED and the post keeps
        // its visibility.
        commonTitle = new CommonTitle(this, R.drawable.ic_back, tipTitle, "", false)
                .setLeftClick(v -> {
                    finish();
                });


        id = getIntent().getStringExtra("id");
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra falls back to followers; a value outside 1 to 3 leaves every row
        // unmarked.
        int pra_type = getIntent().getIntExtra("pra_type", PRIVACY_FOLLOWERS);
        // 显示当前的隐私设置图标
        switch (pra_type) {
            case PrivacySettingNetActivity.PRIVACY_FOLLOWERS:
                mBinding.rbFollowers.setImageResource(R.mipmap.select);
                break;
            case PrivacySettingNetActivity.PRIVACY_EVERYONE:
                mBinding.rbEveryOne.setImageResource(R.mipmap.select);
                break;
            case PrivacySettingNetActivity.PRIVACY_ONLYME:
                mBinding.rbOnlyMe.setImageResource(R.mipmap.select);
                break;
        }
        //所有人可见
        mBinding.rlEveryone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PrivacySettingActivity.PRIVACY_EVERYONE);
            }
        });
        //粉丝可见
        mBinding.rlFollowers.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PrivacySettingActivity.PRIVACY_FOLLOWERS);
            }
        });
        //仅自己可见
        mBinding.rlOnlyMe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                putResult(PrivacySettingActivity.PRIVACY_ONLYME);
            }
        });

    }

    /**
     * Returns silently when id is empty. Spot posts are sent with type 2 and Catch posts with type
     * 1 to updateVisibility, together with the stored token, the customer id and the chosen
     * visibility; any other form sends nothing. The reply is delivered on the main thread and
     * bound to this activity's lifecycle.
     */
    private void putResult(int visibility) {
        if (StringUtils.isEmpty(id)) return;
        switch (title) {
            case "Spot":
                RxJavaHelper.createApi(SocialService.class)
                        .updateVisibility(SpUtil.getToken(), SpUtil.getCustomerId(), id, 2, visibility)
                        .compose(Transformer.singleOnMainThread())
                        .as(Transformer.bindLifecycle(PrivacySettingNetActivity.this))
                        .subscribe(new BaseSingleObserver<Object>() {
                            @Override
                            public void onResponse(Object data) {
                                // The screen only closes after the server confirms, so any failure
                                // keeps the picker open for another attempt.
                                PrivacySettingNetActivity.this.setResult(RESULT_OK);
                                PrivacySettingNetActivity.this.finish();
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                // Failure shows the server's message as a toast and leaves the
                                // marked row unchanged.
                                PrivacySettingNetActivity.this.showToast(errorMsg);
                            }
                        });
                break;
            case "Catch":
                RxJavaHelper.createApi(SocialService.class)
                        .updateVisibility(SpUtil.getToken(), SpUtil.getCustomerId(), id, 1, visibility)
                        .compose(Transformer.singleOnMainThread())
                        .as(Transformer.bindLifecycle(PrivacySettingNetActivity.this))
                        .subscribe(new BaseSingleObserver<Object>() {
                            @Override
                            public void onResponse(Object data) {
                                // Same success handling as Spot: RESULT_OK without an intent, then
                                // close.
                                PrivacySettingNetActivity.this.setResult(RESULT_OK);
                                PrivacySettingNetActivity.this.finish();
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                PrivacySettingNetActivity.this.showToast(errorMsg);
                            }
                        });
                break;
        }
    }
}
