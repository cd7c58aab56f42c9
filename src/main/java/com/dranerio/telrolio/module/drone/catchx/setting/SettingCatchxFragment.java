/*
 * A settings panel with three icon tabs (control, battery and common settings) and a back button
 * that hides the panel. Each tab swaps a new child fragment into settingShipContainer and retitles
 * the panel. onViewCreated finds the views, opens the control tab and only then registers with
 * EventBus; onDestroy unregisters. EventBus messages start guide overlays that point at the
 * common-settings tab or the back button, and a GuideLearnerEvent is passed on to the current
 * control child.
 */
package com.dranerio.telrolio.module.drone.catchx.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.FragmentUtils;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.catchx.event.GuideLearnerEvent;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingCatchxFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private TextView tvTitle;
    private TextView tvBack;
    private ImageView tvShipControl;
    private ImageView tvShipBattery;
    private ImageView tvShipOther;
    /**
     * Set only by setState(0), which makes a fresh instance each time. Choosing another tab does
     * not clear it, so it can still point at a control child that has been replaced in the
     * container.
     */
    private SetCatchxControlFragment setCatchxControlFragment;

    public static SettingCatchxFragment newInstance() {
        return new SettingCatchxFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_setting_catchx, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvBack = view.findViewById(R.id.tvBack);
        tvTitle = view.findViewById(R.id.tvTitle);

        tvBack.setOnClickListener(this);
        tvShipControl = view.findViewById(R.id.tvShipControl);
        tvShipBattery = view.findViewById(R.id.tvShipBattery);
        tvShipOther = view.findViewById(R.id.tvShipOther);

        tvShipControl.setOnClickListener(this);
        tvShipBattery.setOnClickListener(this);
        tvShipOther.setOnClickListener(this);


        // Because onTouch always returns true, any touch that no child view handles is consumed
        // here and does not fall through to views behind the panel.
        view.setOnTouchListener(this);
        // Must run after the three icons are found, because setState tints them.
        setState(0);
        // Registering after setState(0) means setCatchxControlFragment is already set when the
        // first GuideLearnerEvent arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShipControl:
                setState(0);
                tvTitle.setText("PARAMETER");
                break;
            case R.id.tvShipBattery:
                setState(1);
                tvTitle.setText("INTELLIGENT BATTERY");

                break;
            case R.id.tvShipOther:
                setState(2);
                tvTitle.setText("COMMON SETTINGS");
                break;

            // Hiding rather than removing keeps this fragment, its current child and its EventBus
            // registration alive, so it can be shown again in the same state.
            case R.id.tvBack:
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(SettingCatchxFragment.this);
                transaction.commit();
                break;
        }
    }

    /**
     * Resets all three icons to white, then tints only the chosen one and replaces the container
     * content with a new child. Choosing a tab that is already open therefore rebuilds its child.
     * A value other than 0, 1 or 2 leaves every icon white and the container unchanged.
     */
    private void setState(int from) {
        tvShipControl.setColorFilter(getResources().getColor(R.color.white));
        tvShipBattery.setColorFilter(getResources().getColor(R.color.white));
        tvShipOther.setColorFilter(getResources().getColor(R.color.white));

        if (from == 0) {
            setCatchxControlFragment = new SetCatchxControlFragment();
            replace(setCatchxControlFragment);
            tvShipControl.setColorFilter(getResources().getColor(R.color.color_04d252));
        } else if (from == 1) {
            SetCatchxBatteryFragment setBatteryFragment = new SetCatchxBatteryFragment();
            replace(setBatteryFragment);
            tvShipBattery.setColorFilter(getResources().getColor(R.color.color_04d252));
        } else if (from == 2) {
            // Only WORKFLAG.WORK_CATCHX_4 gets SetCatchxOtherFragment; every other WORKFLAG_2
            // value gets CatchxOtherSettingFragment.
            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                replace(new SetCatchxOtherFragment());
            } else {
                replace(new CatchxOtherSettingFragment());
            }
            tvShipOther.setColorFilter(getResources().getColor(R.color.color_04d252));
        }
    }

    /**
     * Uses the child fragment manager, so the tab fragments are nested inside this one and are
     * managed with it.
     */
    private void replace(Fragment childFragment) {
        FragmentUtils.replace(getChildFragmentManager(), childFragment, R.id.settingShipContainer);
    }

    /**
     * Delegates to the last control child, so it requires that setState(0) has run at least once.
     */
    public void guideLearnerMode() {
        setCatchxControlFragment.guideLearnerMode();
    }

    /**
     * The default thread mode delivers the event on the thread that posted it.
     */
    @Subscribe
    public void onEvent(GuideLearnerEvent event) {
        setCatchxControlFragment.guideLearnerMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FragmentChildClicked(MsgToSend msgToSend) {
        if (msgToSend.getContent().equals("other")) {
            GuideCatchx.catchXGuideSettingOther(
                    getActivity(),
                    tvShipOther, new GuideClickNextListener() {
                        @Override
                        public void onSkipClick(Controller controller) {

                        }

                        @Override
                        public void onNextClick(Controller controller) {
                            tvShipOther.performClick();
                        }
                    });
        } else if (msgToSend.getContent().equals("back")) {
            GuideCatchx.catchXGuideSettingBack(
                    getActivity(),
                    tvBack, new GuideClickNextListener() {
                        @Override
                        public void onSkipClick(Controller controller) {

                        }

                        @Override
                        public void onNextClick(Controller controller) {
                            tvBack.performClick();
                            EventBus.getDefault().post(new MsgToSend("HomePage"));
                        }
                    });
        }
    }

    /**
     * Returning true claims the whole gesture for the root view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
