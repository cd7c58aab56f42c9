/*
 * Hosts the settings screen, where four icon tabs swap a child page into settingContainer and set
 * a matching title, with the parameter page shown first. newInstance keeps one instance in a
 * static field, and onDestroy clears it. SetOtherFragment reaches the page through newInstance to
 * continue the onboarding guides. guideOther's guide opens the common-settings tab, and
 * guideBack's guide leaves the settings screen and posts a backHome message on EventBus.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.FragmentUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;

import org.greenrobot.eventbus.EventBus;

/**
 * 这个是设置界面中部分。
 */
public class SettingFragment extends BaseFlyFragment {

    private LinearLayout lin_layout;
    private TextView tvBack;
    private ImageView tvFlightControl;
    private ImageView tvBattery;
    private ImageView tvMission;
    private ImageView tvOther;
    private TextView tvTitle;

    /**
     * Returns the shared instance and creates it only when the static field is empty. Repeated
     * calls therefore give the same fragment until onDestroy clears the field.
     */
    public static SettingFragment newInstance() {
        if (mSettingFragment == null) {
            mSettingFragment = new SettingFragment();
        }
        return mSettingFragment;
    }

    private static SettingFragment mSettingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lin_layout = view.findViewById(R.id.lin_layout);
        tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.removeFragment(SettingFragment.this);
            }
        });
        tvFlightControl = view.findViewById(R.id.tvFlightControl);
        tvBattery = view.findViewById(R.id.tvBattery);
        tvMission = view.findViewById(R.id.tvMission);
        tvOther = view.findViewById(R.id.tvOther);
        tvTitle = view.findViewById(R.id.tvTitle);


        // Each tab click runs the same steps in order. It tints the chosen icon green and the rest
        // white, clears and sets the activated state, replaces the child page with a new instance
        // and sets the title. A new fragment each time means the page state is rebuilt on every
        // switch.
        tvFlightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFlightControl.setColorFilter(getResources().getColor(R.color.color_04d252));
                tvBattery.setColorFilter(getResources().getColor(R.color.white));
                tvMission.setColorFilter(getResources().getColor(R.color.white));
                tvOther.setColorFilter(getResources().getColor(R.color.white));

                setActivatedFalse();
                tvFlightControl.setActivated(true);
                replace(new SetFlightControlFragment());
                tvTitle.setText("PARAMETER");
            }
        });
        tvBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFlightControl.setColorFilter(getResources().getColor(R.color.white));
                tvBattery.setColorFilter(getResources().getColor(R.color.color_04d252));
                tvMission.setColorFilter(getResources().getColor(R.color.white));
                tvOther.setColorFilter(getResources().getColor(R.color.white));

                setActivatedFalse();
                tvBattery.setActivated(true);
                replace(new SetBatteryFragment());
                tvTitle.setText("INTELLIGENT BATTERY");
            }
        });
        tvMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFlightControl.setColorFilter(getResources().getColor(R.color.white));
                tvBattery.setColorFilter(getResources().getColor(R.color.white));
                tvMission.setColorFilter(getResources().getColor(R.color.color_04d252));
                tvOther.setColorFilter(getResources().getColor(R.color.white));

                setActivatedFalse();
                tvMission.setActivated(true);
                replace(new SetMissonFragment());
                tvTitle.setText("RECORDS");
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFlightControl.setColorFilter(getResources().getColor(R.color.white));
                tvBattery.setColorFilter(getResources().getColor(R.color.white));
                tvMission.setColorFilter(getResources().getColor(R.color.white));
                tvOther.setColorFilter(getResources().getColor(R.color.color_04d252));

                setActivatedFalse();
                tvOther.setActivated(true);
                replace(new SetOtherFragment());
                tvTitle.setText("COMMON SETTINGS");
            }
        });

        //默认显示参数页。
        setActivatedFalse();
        // Repeats the steps of a flight-control click once, when the view is created.
        tvFlightControl.setColorFilter(getResources().getColor(R.color.color_04d252));
        tvBattery.setColorFilter(getResources().getColor(R.color.white));
        tvMission.setColorFilter(getResources().getColor(R.color.white));
        tvOther.setColorFilter(getResources().getColor(R.color.white));
        tvFlightControl.setActivated(true);
        replace(new SetFlightControlFragment());
        tvTitle.setText("PARAMETER");
    }

    /**
     * Takes a View visibility constant for the tab bar. Calls made before the view exists are
     * ignored because lin_layout is still null.
     */
    public void showPage(int mType) {
        if (lin_layout !=null)
        lin_layout.setVisibility(mType);
    }

    /**
     * Clears the activated state on all four tabs, so only the tab set afterwards shows as
     * selected.
     */
    private void setActivatedFalse() {
        tvFlightControl.setActivated(false);
        tvBattery.setActivated(false);
        tvMission.setActivated(false);
        tvOther.setActivated(false);
    }

    /**
     * Uses the child fragment manager, so the swapped-in pages belong to this fragment and replace
     * whatever is in settingContainer.
     */
    private void replace(Fragment fragment) {
        FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.settingContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points here, so destroying an older instance
        // does not drop a newer one.
        if (mSettingFragment == this) {
            mSettingFragment = null;
        }
    }

    public void guideOther(){
        // Next on this guide clicks the common-settings tab, which opens SetOtherFragment, and
        // that page then starts its own guides. Skip does nothing.
        GuideMobula.MobulaGuideSettingOther(getActivity(), tvOther, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {
                tvOther.performClick();
            }

            @Override
            public void onSkipClick(Controller controller) {

            }
        });
    }

    public void guideBack(){
        // Next leaves the settings screen and posts MsgToSend("backHome") on the default EventBus.
        // Skip shows the same guide again, so it repeats until next is chosen.
        GuideMobula.MobulaGuideSettingBack(getActivity(), tvBack, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {
                act.removeFragment(SettingFragment.this);
                EventBus.getDefault().post(new MsgToSend("backHome"));
            }

            @Override
            public void onSkipClick(Controller controller) {
                guideBack();
            }
        });
    }
}
