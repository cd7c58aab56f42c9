/*
 * Splash screen that plays the logo and typing-text animations, asks for location permission and
 * then chooses the next screen. When it is opened by a VIEW link, initData reads a post id and a
 * post type from the "postId_Type" query parameter. Once the permission request ends, whatever its
 * result, checkConnectDrone runs after 1.5 seconds. If a drone is stored, it reports the
 * connection to the server and then calls toNextActivity on success or failure. toNextActivity
 * opens the guide on first launch, otherwise the linked post's detail screen or the main screen. A
 * spinner of server addresses offers a second way out: picking an entry other than the first
 * switches the API base URL and leaves right away.
 */
package com.dranerio.telrolio.module.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TiaoziUtil;

import java.util.regex.Pattern;

/**
 * 线上运行
 */

public class SplashReleaseActivity extends BaseActivity {
    private ImageView img_logo;
    private TextView tv_telrolio;
    private String text = "HOME TO ANGLERS";
    private Spinner spinner;
    /*1:Catch
     *2:Spot
     *3:Experience
     *4:Life
     *5:Event
     * 推送类型*/
    private String postId = null;
    /**
     * Stays 0 when the link has no valid type part, and goPostDetail then opens no detail screen.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_release;
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                String str = data.getQueryParameter("postId_Type");
                if (str == null)
                    return;
                // The value is split on '*': "abc*3" gives postId "abc" and type 3. "abc" alone
                // sets postId and keeps type at 0.
                String[] parts = str.split("\\*");
                if (parts.length > 0)
                    postId = parts[0];
                // Accepts an optional sign followed by digits, so a non-numeric type part is
                // ignored instead of reaching parseInt.
                Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
                String type1 = parts.length > 1 ? parts[1] : null;
                if (type1 != null && pattern.matcher(type1).matches())
                    type = Integer.parseInt(type1);
            }
        }
        Log.e("222", postId + "....." + type);
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spinner = findViewById(R.id.spinner);
        img_logo = findViewById(R.id.img_logo);
        tv_telrolio = findViewById(R.id.tv_telrolio);
        img_logo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_splash_logo));
        tv_telrolio.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_splash__text));
        // The typing effect on the tagline starts 700 ms after the view is set up.
        new Handler().postDelayed(() -> new TiaoziUtil(tv_telrolio, text, 25L), 700L);
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> new Handler().postDelayed(() -> {
                    //请求无人机信息
                    checkConnectDrone();
                }, 1500L));

        String[] addresses = getResources().getStringArray(R.array.addressName);
        ArrayAdapter<String> addressAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, addresses);
        spinner.setAdapter(addressAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so the selection a spinner reports when it is first shown
                // does not switch servers or navigate.
                if (position == 0)
                    return;
                // The address array is indexed with the position from the name array, so both
                // resources must list servers in the same order.
                String[] addresses = getResources().getStringArray(R.array.address);
                // Both the static Api URL and the RxJavaHelper base URL are updated, so requests
                // made through either one go to the chosen server.
                Api.BASE_URL_TEST = addresses[position];
                RxJavaHelper.getInstance().config().setBaseUrl(addresses[position]);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // This branch leaves at once and does not wait for the permission callback or the
                // drone check, and it ignores any post id from a link.
                if (SpUtil.getInstance().isFirstTime()) {
                    SpUtil.getInstance().saveInt("version", 88);
                    startActivityFinish(GuideActivity.class);
                } else
                    startActivityFinish(MainActivity.class);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    private void checkConnectDrone() {
        // Without a stored drone, the server call is skipped and navigation happens at once.
        if (SpUtil.hasDeviceDrone()) {
            RxJavaHelper.createApi(CustomerService.class)
                    .getConnectDrone(SpUtil.getToken(), SpUtil.getCustomerId(), SpUtil.getDroneMap())
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new BaseSingleObserver<ConnectDroneBean>() {
                        @Override
                        public void onResponse(ConnectDroneBean connectDroneBean) {
                            //连接成功
                            SpUtil.getInstance().saveBoolean("hasDrone", true);
                            toNextActivity();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            toNextActivity();
                        }
                    });
        } else
            toNextActivity();
    }

    private void toNextActivity() {
        // The first-launch check comes first, so a link opened on first launch goes to the guide
        // and the post id is not used.
        if (SpUtil.getInstance().isFirstTime()) {
            //第一次进入APP 或者更新了版本
            SpUtil.getInstance().saveInt("version", 88);
            startActivityFinish(GuideActivity.class);
        } else {
            //启动页进入
            if (postId != null) {
                goPostDetail(postId, type);
            } else {
                startActivityFinish(MainActivity.class);
            }
        }
    }

    private void goPostDetail(String postId, int type) {
        // The types are tested one after another with no else. An id outside 1 to 5 launches
        // nothing, and the activity still finishes.
        if (type == 1) {
            CatchDetailActivity.launch(this, postId);
        }
        if (type == 2) {
            SpotDetailActivity.launch(this, postId);
        }
        if (type == 3) {
            ExperienceDetailActivity.launch(this, postId);
        }
        if (type == 4) {
            LifeDetailActivity.launch(this, postId);
        }
        if (type == 5) {
            ActivityDetailActivity.launch(this, postId);
        }
        // Finishing here takes the splash off the back stack whether or not a detail screen was
        // started.
        finish();
    }
}
