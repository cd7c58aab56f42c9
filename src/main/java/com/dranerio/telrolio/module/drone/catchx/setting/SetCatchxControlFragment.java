/*
 * Lets the user adjust CatchX field settings (region row width, cast and mulp stop times, safe
 * distance) with four seek bars and toggle a learner mode, storing each value in TelrolioApp.pref.
 * The active variant in FlyConfig WORKFLAG_2 selects the safe-distance range and which pref keys
 * are read and written. Each seek bar shows value minus a fixed offset, so labels add the offset
 * back while dragging and onStopTrackingTouch saves on release. Safe-distance changes post a
 * SafeDistanceEvent, and if the stored fence point lies farther from the current CatchX home than
 * the new distance, message 1 goes to mHandler, which asks the drone to move home to that point.
 * Learner-mode changes take effect only after a confirmation dialog; cancelling flips the switch
 * back.
 */
package com.dranerio.telrolio.module.drone.catchx.setting;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.Define;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.enumState.WORKFLAG;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSetCatchxControlBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.SafeDistanceEvent;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.ControlSettingViewModel;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

import org.greenrobot.eventbus.EventBus;

public class SetCatchxControlFragment extends BaseHardwareFragment<FragmentSetCatchxControlBinding> implements SeekBar.OnSeekBarChangeListener {

    private ControlSettingViewModel mViewModel;

    private int minWidth = 3;
    /**
     * Offset for the cast stop-time bar: progress 0 stands for 5 s, so a stored 12 s sits at
     * progress 7.
     */
    private int minCastTime = 5;
    private int minMupluTime = 5;
    private int minSafeDistance = 300; //需要大于安全距离的最小范围
    /**
     * Safe-distance bar maximum, so the selectable range is minSafeDistance to minSafeDistance +
     * increaseValue, e.g. 300 to 800 for CATCHX_2 and 100 to 300 for CATCHXPRO.
     */
    private int increaseValue = 500;

    /**
     * Set just before the switch is flipped back in code, so that flip skips the confirmation
     * dialog.
     */
    private boolean isRestore = false;

    /**
     * Safe distance saved before the latest drag; mHandler uses it to roll the bar back when
     * SetHome fails.
     */
    private int prevSafeDistance;

    public SetCatchxControlFragment() {
        // CATCHX_4 and any other variant match neither branch and keep the field defaults of 500
        // and 300.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            increaseValue = 500;
            minSafeDistance = 300;
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            increaseValue = 200;
            minSafeDistance = 100;
        }
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentScopeViewModel(ControlSettingViewModel.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_set_catchx_control, 2, mViewModel);
    }


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // Width is divided by 100 for metres, e.g. stored 250 shows "2.5m".
        mBinding.tvRegionrowWidth.setText((TelrolioApp.pref.getCatchX_REGIONROW_WIDTH() / 100.f) + "m");
        mBinding.tvCaststoptime.setText(TelrolioApp.pref.getCatchX_CASTSTOP_TIME() + "s");
        mBinding.tvMulpstoptime.setText(TelrolioApp.pref.getCatchX_MULPSTOP_TIME() + "s");
        mBinding.tvSafeDistance.setText(TelrolioApp.pref.getCatchX_SAFE_DISTANCE() + "m");

        // The width is stored in centimetres with the bar's 100 (1.0 m) added, so 300 shows as 200.
        mBinding.sbRegionrowWidth.setProgress(TelrolioApp.pref.getCatchX_REGIONROW_WIDTH() - 100);
        mBinding.sbCaststoptime.setProgress(TelrolioApp.pref.getCatchX_CASTSTOP_TIME() - minCastTime);
        mBinding.sbMulpstoptime.setProgress(TelrolioApp.pref.getCatchX_MULPSTOP_TIME() - minMupluTime);
        // Stored value minus the range floor, e.g. 550 with floor 300 gives progress 250.
        mBinding.sbSafeDistance.setProgress(TelrolioApp.pref.getCatchX_SAFE_DISTANCE() - minSafeDistance);

        mBinding.sbRegionrowWidth.setOnSeekBarChangeListener(this);
        mBinding.sbCaststoptime.setOnSeekBarChangeListener(this);
        mBinding.sbMulpstoptime.setOnSeekBarChangeListener(this);
        mBinding.sbSafeDistance.setOnSeekBarChangeListener(this);
        mBinding.sbSafeDistance.setMax(increaseValue);

        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            mBinding.btnSwitchMode.setChecked(TelrolioApp.pref.getLearnerModeCatchX2());
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            mBinding.btnSwitchMode.setChecked(TelrolioApp.pref.getLearnerModeCatchX4());
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            mBinding.btnSwitchMode.setChecked(TelrolioApp.pref.getLearnerModeCatchXPro());
        }

        // Safe-distance progress is set again here, after setMax, so a SeekBar cannot clip it to
        // the bar's earlier maximum.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2
                || FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            boolean learnerMode = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4
                    ? TelrolioApp.pref.getLearnerModeCatchX4()
                    : TelrolioApp.pref.getLearnerModeCatchX2();
            // Learner mode pins the safe distance to its minimum and locks the bar.
            if (learnerMode) {
                mBinding.sbSafeDistance.setProgress(0);
                mBinding.sbSafeDistance.setEnabled(false);
            } else {
                mBinding.sbSafeDistance.setProgress(TelrolioApp.pref.getCatchX_SAFE_DISTANCE() - minSafeDistance);
                mBinding.sbSafeDistance.setEnabled(true);
            }
            mBinding.tvSettingLearnerShow.setText(getText(R.string.catchx_setting_learner_mode_introduce));
        } else {
            // Covers CATCHXPRO and any other variant, reading the Pro-specific learner flag and
            // distance key.
            if (TelrolioApp.pref.getLearnerModeCatchXPro()) {
                mBinding.sbSafeDistance.setProgress(0);
                mBinding.sbSafeDistance.setEnabled(false);
            } else {
                mBinding.sbSafeDistance.setProgress(TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE() - minSafeDistance);
                mBinding.sbSafeDistance.setEnabled(true);
            }

            mBinding.tvSafeDistanceInstructions.setText(getResources().getString(R.string.catchxPro_setting_safe_distance));
            mBinding.tvSettingLearnerShow.setText(getText(R.string.catchxPro_setting_learner_mode_introduce));
        }

        mBinding.btnSwitchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // This reset must come first: the negative button calls setChecked(!isChecked),
                // which fires this listener again, and without the flag that flip would open
                // another dialog.
                if (isRestore) {
                    isRestore = false;
                } else {
                    String message = "";
                    if (isChecked) {
                        message = getResources().getString(R.string.catchx_setting_Learner_mode_content1);
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
                            message = getResources().getString(R.string.catchxPro_setting_Learner_mode_content1);
                        }
                    } else {
                        message = getResources().getString(R.string.catchx_setting_Learner_mode_content2);
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
                            message = getResources().getString(R.string.catchxPro_setting_safe_distance);
                        }
                    }

                    // The switch has already changed on screen, but nothing is saved unless the
                    // user picks Continue.
                    SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Notes", message, "Continue", new DoubleDialogCilck() {
                        @Override
                        public void setPositiveButton(Dialog dialog) {
                            // Each variant keeps its own learner-mode flag.
                            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                                TelrolioApp.pref.setLearnerModeCatchX2(isChecked);
                            } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                TelrolioApp.pref.setLearnerModeCatchX4(isChecked);
                            } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
                                TelrolioApp.pref.setLearnerModeCatchXPro(isChecked);
                            }

                            if (isChecked) {

                                // Turning learner mode on drops the safe distance to the range
                                // floor; setProgress also refreshes the label through
                                // onProgressChanged.
                                mBinding.sbSafeDistance.setProgress(0);
                                mBinding.sbSafeDistance.setEnabled(false);

                                // If the fence point is farther from the current home than the new
                                // distance, a home change is requested. For example, with
                                // CATCHXPRO's floor of 100, a fence 150 away sends message 1.
                                if (TelrolioApp.pref.getCatchX_fence_coordinates().distanceTo(Define.getIns().uavCatchx.getCatchXhome()) > minSafeDistance + 0) {
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }

                                // CATCHX_2 and CATCHX_4 share one distance key; every other
                                // variant writes the Pro key.
                                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                                    TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance);
                                } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                    TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance);
                                } else {
                                    TelrolioApp.pref.setCatchX_Pro_SAFE_DISTANCE(minSafeDistance);
                                }

                                EventBus.getDefault().post(new SafeDistanceEvent(minSafeDistance));

                            } else {

                                // Turning learner mode off moves the bar to its maximum, e.g. 800
                                // for CATCHX_2 or 300 for CATCHXPRO, and unlocks it.
                                mBinding.sbSafeDistance.setProgress(increaseValue);
                                mBinding.sbSafeDistance.setEnabled(true);

                                if (TelrolioApp.pref.getCatchX_fence_coordinates().distanceTo(Define.getIns().uavCatchx.getCatchXhome()) > minSafeDistance + increaseValue) {
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }

                                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                                    TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance + increaseValue);
                                } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                    TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance + increaseValue);
                                } else {
                                    TelrolioApp.pref.setCatchX_Pro_SAFE_DISTANCE(minSafeDistance + increaseValue);
                                }

                                EventBus.getDefault().post(new SafeDistanceEvent(minSafeDistance + increaseValue));
                            }
                            dialog.dismiss();

                            // MsgToSend("other") is posted after either button, so listeners hear
                            // of the dialog closing whatever the choice.
                            EventBus.getDefault().post(new MsgToSend("other"));
                        }

                        @Override
                        public void setNegativeButton(Dialog dialog) {
                            dialog.dismiss();
                            // Set before setChecked so the listener call that follows only clears
                            // the flag.
                            isRestore = true;
                            mBinding.btnSwitchMode.setChecked(!isChecked);

                            EventBus.getDefault().post(new MsgToSend("other"));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called both while dragging and on setProgress calls in code, so labels follow restores
        // and rollbacks; values are saved only in onStopTrackingTouch.
        if (seekBar.getId() == R.id.sb_regionrow_width) {
            // Width label adds the 1.0 m floor back, e.g. progress 150 gives (100 + 150) / 100 =
            // "2.5m".
            mBinding.tvRegionrowWidth.setText(String.valueOf((100 + progress) / 100.f) + "m");
        } else if (seekBar.getId() == R.id.sb_caststoptime) {
            mBinding.tvCaststoptime.setText((minCastTime + progress) + "s");
        } else if (seekBar.getId() == R.id.sb_mulpstoptime) {
            mBinding.tvMulpstoptime.setText((minMupluTime + progress) + "s");
        } else if (seekBar.getId() == R.id.sb_safe_distance) {
            mBinding.tvSafeDistance.setText((minSafeDistance + progress) + "m");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {

        int standard = 0;
        if (sb.getId() == R.id.sb_regionrow_width) {
            // Stored as centimetres, progress plus 100, matching the offset used in initView.
            standard = sb.getProgress();
            TelrolioApp.pref.setCatchX_REGIONROW_WIDTH(standard + 100);
        } else if (sb.getId() == R.id.sb_caststoptime) {
            standard = sb.getProgress();
            TelrolioApp.pref.setCatchX_CASTSTOP_TIME(standard + minCastTime);
        } else if (sb.getId() == R.id.sb_mulpstoptime) {
            standard = sb.getProgress();
            TelrolioApp.pref.setCatchX_MULPSTOP_TIME(standard + minMupluTime);
        } else if (sb.getId() == R.id.sb_safe_distance) {
            standard = sb.getProgress();
            // The old value is read from the variant's key before it is overwritten below, so a
            // failed SetHome can restore it.
            prevSafeDistance = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO
                    ? TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()
                    : TelrolioApp.pref.getCatchX_SAFE_DISTANCE();

            // Same fence check as the learner toggle. For example, CATCHX_2 at progress 200 gives
            // a distance of 500, and a fence 600 away triggers a home change.
            if (TelrolioApp.pref.getCatchX_fence_coordinates().distanceTo(Define.getIns().uavCatchx.getCatchXhome()) > minSafeDistance + standard) {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }

            // CATCHX_2 and CATCHX_4 share the same key; only CATCHXPRO uses the Pro key here.
            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance + standard);
            } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                TelrolioApp.pref.setCatchX_SAFE_DISTANCE(minSafeDistance + standard);
            } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
                TelrolioApp.pref.setCatchX_Pro_SAFE_DISTANCE(minSafeDistance + standard);
            }

            // Posted for every variant, even one that matched no branch above.
            EventBus.getDefault().post(new SafeDistanceEvent(minSafeDistance + standard));


        }
    }


    /**
     * Handles message 1 by sending a SetHome request with the stored fence latitude and longitude;
     * the ack callback then updates cached state.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                Define.mavlinkTcpSocket.SetHome((float) TelrolioApp.pref.getCatchX_fence_coordinates().getLatitude(), (float) TelrolioApp.pref.getCatchX_fence_coordinates().getLongitude(), new IMavlinkAck() {
                    @Override
                    public void ackReturn(boolean isSuccess) {

                        // Cleared whether or not the home change succeeded.
                        Define.getIns().uavCatchx.isCatchxFirst = false;
                        if (isSuccess) {
                            // On success the cached home becomes the fence point, so later
                            // distance checks measure from it.
                            Define.getIns().uavCatchx.setCatchXhome(TelrolioApp.pref.getCatchX_fence_coordinates());
                        } else {
                            //不成功，进度条回退
                            mBinding.sbSafeDistance.setProgress(prevSafeDistance - minSafeDistance);
                            // The user sees only this toast; the saved safe distance in pref stays
                            // at the new value.
                            ToastUtils.showShort("set home failed");
                        }
                    }
                });

            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued home-change requests so none is sent after the fragment is gone.
        mHandler.removeMessages(1);
    }

    //学习模式开关按钮引导
    public void guideLearnerMode() {
        // Measuring with zero (unspecified) specs gives the row's natural height before layout has
        // run.
        mBinding.linRuler.measure(0, 0);
        // Offset handed to the guide: the ruler row's height plus 24 dp and 48 dp, converted to
        // pixels for this screen's density.
        int height = mBinding.linRuler.getMeasuredHeight() + LengthUtil.dp2px(getActivity(), 24) + LengthUtil.dp2px(getActivity(), 48);
        GuideCatchx.catchXGuideSettingLearnerMode(getActivity(), mBinding.btnSwitchMode, height, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {

            }

            @Override
            public void onSkipClick(Controller controller) {
                // Only skipping posts MsgToSend("other"); the next-click handler does nothing.
                EventBus.getDefault().post(new MsgToSend("other"));
            }
        });
    }
}
