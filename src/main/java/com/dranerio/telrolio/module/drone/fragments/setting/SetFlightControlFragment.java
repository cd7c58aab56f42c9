/*
 * Edits flight limits on the vehicle and mirrors them in TelrolioApp.pref. Return height and fence
 * radius are sent as parameters through the console's setParam, and the local copy is saved only
 * after a successful ACK; mission height lives only in preferences. Three seek bars share this
 * fragment as their listener and store values with fixed offsets: 20 metres for the heights and
 * 300 for the distance. A learner-mode switch pins the fence radius at 300, and it asks for
 * confirmation in a dialog before the mode and radius change. A guide overlay points the user to
 * that switch.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.IxbeNex.common.msg_param_value;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

import sjj.alog.Log;

public class SetFlightControlFragment extends BaseFlyFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Names of the vehicle parameters written by setParam and read by readParameter.
     */
    private final String FENCE_RADIUS = "FENCE_RADIUS";
    private final String FENCE_ALT_MAX = "FENCE_ALT_MAX";
    private final String RTL_ALT = "RTL_ALT";

    private TextView tvReturnHeight;
    private TextView tvMissionHeight;
    private TextView tvDistance;
    private SeekBar sbReturnHeight;
    private SeekBar sbMissionHeight;
    private SeekBar sbDistance;
    private Switch btnSwitchMode;
    /**
     * Set just before the switch is reverted after a cancelled dialog, so the change callback that
     * the revert triggers returns without showing another dialog; the callback clears it again.
     */
    private boolean isRestore = false;
    /**
     * Obtained from SettingFragment.newInstance() and used here only to continue the settings
     * guide through guideOther and showPage.
     */
    private SettingFragment mSettingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_flight_control, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSettingFragment = SettingFragment.newInstance();

        LinearLayout lin_learn = view.findViewById(R.id.lin_learn);
        tvReturnHeight = view.findViewById(R.id.tvReturnHeight);
        tvMissionHeight = view.findViewById(R.id.tvMissionHeight);
        sbReturnHeight = view.findViewById(R.id.sbReturnHeight);
        sbMissionHeight = view.findViewById(R.id.sbMissionHeight);
        btnSwitchMode = view.findViewById(R.id.btnSwitchMode);

        final float rtlaltitude = TelrolioApp.pref.getReturnAltitude();
        sbReturnHeight.setOnSeekBarChangeListener(this);
        sbMissionHeight.setOnSeekBarChangeListener(this);

        // Pushes the stored return height to the vehicle on every view creation, scaled by 100 and
        // truncated, so 45.5 is sent as 4550; only on success is the seek bar set again from it.
        TelrolioApp.getConsole().setParam(RTL_ALT, (int) (100 * rtlaltitude), new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    // Float to int truncates, so 45.5 becomes 45 and progress 25.
                    sbReturnHeight.setProgress((int) rtlaltitude - 20);
                } else {
                    ToastUtils.showLong(response.getErrorMessage());
                }
            }
        });

        // Adding 0.5 before the cast rounds the stored mission height, so 59.6 gives 60 and
        // progress 40. The listener is already attached, so a change here passes through
        // onProgressChanged, which writes the rounded value back to preferences.
        sbMissionHeight.setProgress((int) (TelrolioApp.pref.getFlightAltitude() + 0.5f - 20));
        // Sets the bar at once without waiting for the ACK above, so the label shows the stored
        // height even if the write fails.
        sbReturnHeight.setProgress((int) rtlaltitude - 20);

        setHeightParameter();
        initFence(view);
        // measure(0, 0) passes unspecified specs, which gives the layout's natural height before
        // layout has run; 24dp and 48dp are then added, and the sum is handed to the guide
        // together with the switch.
        lin_learn.measure(0, 0);
        int height = lin_learn.getMeasuredHeight();
        height = height + LengthUtil.dp2px(getContext(), 24);
        height = height + LengthUtil.dp2px(getContext(), 48);

        GuideMobula.MobulaGuideSettingLearnerMode(getActivity(), btnSwitchMode, height, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {
                // Next in the guide clicks the switch for the user, which toggles it and opens the
                // same confirmation dialog as a manual toggle.
                btnSwitchMode.performClick();
            }

            @Override
            public void onSkipClick(Controller controller) {
                mSettingFragment.guideOther();
            }
        });
    }

    private void initFence(View view) {
        tvDistance = view.findViewById(R.id.tvDistance);
        sbDistance = view.findViewById(R.id.sbDistance);

        // Both branches below write FENCE_RADIUS without a success toast, so the vehicle is set to
        // match the stored mode each time the view is built.
        final boolean isLearnerMode = TelrolioApp.pref.getLearnerMode();
        Log.e("isLearnerMode:" + isLearnerMode);
        // The switch is set before its listener is attached, so restoring the saved state here
        // opens no dialog.
        btnSwitchMode.setChecked(isLearnerMode);

        if (isLearnerMode) {
            sbDistance.setProgress(0);
            sbDistance.setEnabled(false);
            setDistanceParameter(false, 0);
            // The distance listener is attached only at the end of this method, so setProgress
            // here does not relabel and the text is set by hand; progress 0 means 300M.
            tvDistance.setText("300M");
        } else {
            sbDistance.setEnabled(true);
            TelrolioApp.pref.getFlyFence();
            int flyDistance = TelrolioApp.pref.getFlyDistance();
            // A stored distance of 800 becomes progress 500, and setDistanceParameter adds the 300
            // back before sending.
            sbDistance.setProgress(flyDistance - 300);
            setDistanceParameter(false, flyDistance - 300);
            tvDistance.setText(flyDistance + "M");
        }

        btnSwitchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Swallows the single callback caused by the revert in setNegativeButton.
                if (isRestore) {
                    isRestore = false;
                    return;
                }
                String mess = "";
                if (isChecked) {
                    mess = "Switch on the Learner Mode, the maximum flying height will be 40M and the maximum flying distance will be 300M.";
                } else {
                    mess = "Switch off the Learner Mode, the Fence Height and Distance Limit  can be adjusted within the given range. ";
                }

                SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Notes", mess, "Continue", new DoubleDialogCilck() {

                    @Override
                    public void setPositiveButton(Dialog dialog) {
                        // Only the confirm button stores the new mode. By now the distance
                        // listener is attached, so setProgress also updates the label.
                        TelrolioApp.pref.setLearnerMode(isChecked);
                        if (isChecked) {
                            sbDistance.setProgress(0);
                            sbDistance.setEnabled(false);
                            setDistanceParameter(true, 0);
                        } else {
                            // Leaving learner mode jumps to progress 1200, a radius of 1500, and
                            // sends it with a success toast.
                            sbDistance.setProgress(1200);
                            setDistanceParameter(true, 1200);
                            sbDistance.setEnabled(true);
                        }
                        dialog.dismiss();
                        mSettingFragment.guideOther();
                    }

                    @Override
                    public void setNegativeButton(Dialog dialog) {
                        dialog.dismiss();
                        // isRestore must be set before setChecked, because setChecked runs the
                        // change callback at once for the reverted value.
                        isRestore = true;
                        btnSwitchMode.setChecked(!isChecked);
                        mSettingFragment.guideOther();
                    }
                });
            }
        });
        sbDistance.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // Relabels during a drag or any setProgress. Only mission height is also saved here, and
        // vehicle parameters are sent only from onStopTrackingTouch.
        if (seek.getId() == R.id.sbReturnHeight) {
            tvReturnHeight.setText(progress + 20 + "M");
        } else if (seek.getId() == R.id.sbMissionHeight) {
            tvMissionHeight.setText((progress + 20) + "M");
            TelrolioApp.pref.setFlightAltitude(progress + 20);
        } else if (seek.getId() == R.id.sbDistance) {
            tvDistance.setText((progress + 300) + "M");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        int progress = seek.getProgress();
        if (seek.getId() == R.id.sbReturnHeight) {
            setReturnHeightParameter(progress);
        } else if (seek.getId() == R.id.sbMissionHeight) {
            // Mission height is saved locally with no vehicle write, so the toast reports only the
            // preference change.
            TelrolioApp.pref.setFlightAltitude(progress + 20);
            ToastUtils.showShort("set success");
        } else if (seek.getId() == R.id.sbDistance) {
            // Passes the raw progress; setDistanceParameter adds the 300 offset.
            setDistanceParameter(true, progress);
        }
    }

    private void setReturnHeightParameter(final int progresss) {
        // Sends (progress + 20) metres times 100, so progress 30 sends 5000. The return-height
        // preference is updated only after a successful ACK.
        TelrolioApp.getConsole().setParam(RTL_ALT, (progresss + 20) * 100, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("set success");
                    TelrolioApp.pref.setReturnAltitude(progresss + 20);
                } else {
                    ToastUtils.showLong(response.getErrorMessage());
                }
            }
        });
    }

    private void setHeightParameter() {
        // Always sets FENCE_ALT_MAX to 60 and ignores the reply, whether learner mode is on or
        // off.
        TelrolioApp.getConsole().setParam(FENCE_ALT_MAX, 60.0f, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                // do nothing
            }
        });
    }

    private void setDistanceParameter(final boolean isshow, final int progresss) {
        // Adds the 300-metre offset back, so progress 0 sends 300. isshow only gates the success
        // toast, while a failure always shows the error message.
        TelrolioApp.getConsole().setParam(FENCE_RADIUS, progresss + 300, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    TelrolioApp.pref.setFlyDistance(progresss + 300);
                    if (isshow) {
                        ToastUtils.showShort("set success");
                    }
                } else {
                    ToastUtils.showLong(response.getErrorMessage());
                }
            }
        });
    }

    private void readDistanceParameter() {
        // Reads FENCE_RADIUS back and rounds it to the nearest whole metre before removing the
        // offset, so 499.7 gives progress 200.
        TelrolioApp.getConsole().readParameter(FENCE_RADIUS, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    sbDistance.setProgress((int) (response.getData().param_value + 0.5f - 300));
                } else {
                    ToastUtils.showLong(response.getErrorMessage());
                }
            }
        });
    }
}
