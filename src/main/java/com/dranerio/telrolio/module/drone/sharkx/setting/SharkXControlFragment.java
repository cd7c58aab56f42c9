/*
 * Flight-control settings page with three overlay switches, a learner-mode toggle that locks the
 * fence-distance bar, and three seek bars whose progress values are offsets from 20 m (return
 * height), 30 m (mission height) and 300 m (fence distance). Starting values come from SpUtil and
 * TelrolioApp.pref preferences and from the activity-scoped SharkXSharedViewModel. While a bar is
 * dragged, onProgressChanged only relabels it, and onStopTrackingTouch commits the value. Return
 * height is sent to the vehicle as RTL_ALT and stored only after a successful ack, while mission
 * height and fence radius are stored locally, with the radius also pushed to the view model.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.IxbeNex.common.msg_param_value;
import com.blankj.utilcode.util.ToastUtils;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkXSettingControlBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareFragment;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

public class SharkXControlFragment extends BindBaseHardwareFragment<FragmentSharkXSettingControlBinding> implements SeekBar.OnSeekBarChangeListener {


    /**
     * Activity-scoped, so values such as throwAuto, fenceRadius and missionHeight are shared with
     * other fragments of the same activity.
     */
    private SharkXSharedViewModel mSharedViewModel;

    @Override
    protected void initView(View v) {
        // Must be set before initSwitch runs, because the listeners it installs write to this view
        // model.
        mSharedViewModel = new ViewModelProvider(getActivity()).get(SharkXSharedViewModel.class);
        // Attaches btnSwitchMode's checked listener before the stored learner mode is applied
        // further down, so that later setChecked call runs the listener whenever it changes the
        // state.
        initSwitch();
        mBinding.btnSwitchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modeContent="";
                // A click listener runs after the button has already toggled, so isChecked here is
                // the new state the user is asking for.
                if(mBinding.btnSwitchMode.isChecked()){
                    modeContent="Switch on the Learner Mode, the maximum flying height will be 55M and the maximum flying distance will be 300M.";
                }else{
                    modeContent="Switch off the Learner Mode, the Fence Distance Limit can be adjusted within the given range. ";
                }

                // The positive button keeps the new state, and the negative button flips the
                // toggle back.
                SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Notes", modeContent,"Continue", new DoubleDialogCilck(){

                    @Override
                    public void setPositiveButton(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setNegativeButton(Dialog dialog) {
                        dialog.dismiss();
                        // Flipping back fires the checked listener again, which rewrites the
                        // novice flag, the distance bar and the fence radius for the restored
                        // state.
                        if(mBinding.btnSwitchMode.isChecked()){
                            mBinding.btnSwitchMode.setChecked(false);
                        }else{
                            mBinding.btnSwitchMode.setChecked(true);
                        }
                    }

                });


            }
        });

        //任务高度
        mSharedViewModel.missionHeight.observe(getViewLifecycleOwner(), height -> {
            mBinding.tvMissionHeight.setText(height + "M");
            // The bar offset is height minus 30; for example, 45 gives progress 15.
            mBinding.sbMissionHeight.setProgress((int) (height - 30));
        });

        //是否是新手模式
        if (mBinding.btnSwitchMode.isChecked()){
            mBinding.sbDistance.setEnabled(false);
        }else{
            mBinding.sbDistance.setEnabled(true);
        }

        // All three bars share this fragment's listener, and the handlers tell them apart by view
        // id.
        mBinding.sbReturnHeight.setOnSeekBarChangeListener(this);
        mBinding.sbMissionHeight.setOnSeekBarChangeListener(this);
        mBinding.sbDistance.setOnSeekBarChangeListener(this);
        mBinding.tvThrowing.setOnClickListener(view -> {
            addFragment(new SharkXThrowFragment());
        });

        // Auto release is the default when nothing is stored, and the throwAuto observer below
        // replaces this text whenever it emits.
        boolean throwAuto = SpUtil.getInstance().getBoolean("SharkX_pref_auto_throw", true);
        mBinding.tvThrowing.setText(getText(throwAuto ? R.string.sharkX_release_auto : R.string.sharkX_release_reminder));

        mSharedViewModel.throwAuto.observe(getViewLifecycleOwner(), aBoolean -> {
            mBinding.tvThrowing.setText(getText(aBoolean ? R.string.sharkX_release_auto : R.string.sharkX_release_reminder));
        });
        //返航高度
        float returnHeight = SpUtil.getInstance().getFloat("SharkX_pref_Rtl_Height", 30);
        //任务高度
        float missionHeight = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Height", 40);

        //新手模式
        if (SpUtil.getInstance().getBoolean("SharkX_pref_novice",true)){
            // If this changes the check state, the checked listener fires, resetting the distance
            // bar and saving a new fence radius before the radius is read below.
            mBinding.btnSwitchMode.setChecked(true);
        }else{
            mBinding.btnSwitchMode.setChecked(false);
        }
        //方向警示距离
        float fenceRadius = mSharedViewModel.fenceRadius.getValue().floatValue();

        // These labels show the stored floats as "30.0M", while drag labels show integers such as
        // "30M".
        mBinding.tvReturnHeight.setText(String.valueOf(returnHeight) + "M");
        mBinding.tvMissionHeight.setText(String.valueOf(missionHeight) + "M");
        // fenceRadius was read after the stored learner mode was applied, so it already includes
        // any radius the mode listener set.
        mBinding.tvDistance.setText(String.valueOf(fenceRadius) + "M");

        // Each bar's base is subtracted; for example, a return height of 30 gives progress 10, and
        // a radius of 1000 gives progress 700.
        mBinding.sbReturnHeight.setProgress((int) (returnHeight - 20));
        mBinding.sbMissionHeight.setProgress((int) (missionHeight - 30));
        mBinding.sbDistance.setProgress((int) (fenceRadius - 300));
        mSharedViewModel.changeFenceRadius(fenceRadius);
    }

    /**
     * The stored values are applied before any listener is attached, so these first setChecked
     * calls do not echo back into prefs or the view model, and each later toggle writes both.
     */
    private void initSwitch() {
        mBinding.attitudeIndicator.setChecked(TelrolioApp.pref.getAttitudeIndicator());
        mBinding.vibrationValue.setChecked(TelrolioApp.pref.getVibrationValue());
        mBinding.batteryVoltage.setChecked(TelrolioApp.pref.getBatteryVoltage());
        mBinding.attitudeIndicator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TelrolioApp.pref.setAttitudeIndicator(isChecked);
                mSharedViewModel.setAttitudeIndicator(isChecked);
            }
        });
        mBinding.vibrationValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TelrolioApp.pref.setVibrationValue(isChecked);
                mSharedViewModel.setVibration(isChecked);
            }
        });
        mBinding.batteryVoltage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TelrolioApp.pref.setBatteryVoltage(isChecked);
                mSharedViewModel.setShowBattery(isChecked);
            }
        });

        // Checking locks the fence at its minimum of 0 + 300 = 300 m. Unchecking opens the bar at
        // progress 700, which is shown as 1000 M.
        mBinding.btnSwitchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpUtil.getInstance().saveBoolean("SharkX_pref_novice",true);
                    mBinding.sbDistance.setProgress(0);
                    mBinding.sbDistance.setEnabled( false);
                    setDistanceParameter(false,0);
                }else{
                    // only update the fence radius when actually leaving novice mode
                    boolean novice = SpUtil.getInstance().getBoolean("SharkX_pref_novice",true);
                    // This read must stay before the save at the end of the branch, because the
                    // flag is still true only while leaving novice mode; the radius stored then is
                    // 700 + 300 = 1000.
                    if (novice){
                        setDistanceParameter(false,700);
                    }
                    // setProgress from code reaches onProgressChanged, which only relabels, and
                    // never reaches onStopTrackingTouch, so it commits nothing by itself.
                    mBinding.sbDistance.setProgress(700);
                    mBinding.sbDistance.setEnabled( true);
                   SpUtil.getInstance().saveBoolean("SharkX_pref_novice",false);
                }
            }
        });
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // i is the bar offset, and each label adds its bar's base; for example, 10 on the return
        // bar reads "30M".
        if (seekBar.getId() == R.id.sbReturnHeight) {
            mBinding.tvReturnHeight.setText(i + 20 + "M");
        } else if (seekBar.getId() == R.id.sbMissionHeight) {
            mBinding.tvMissionHeight.setText(i + 30 + "M");
        } else if (seekBar.getId() == R.id.sbDistance) {
            mBinding.tvDistance.setText(i + 300 + "M");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int process = seekBar.getProgress();
        if (seekBar.getId() == R.id.sbReturnHeight) {
            // Return height goes to the vehicle, and saving it waits for the ack.
            setReturnHeightParameter(process);
        } else if (seekBar.getId() == R.id.sbMissionHeight) {
            // Mission height is only stored locally and no parameter is sent, so the toast always
            // shows.
            process += 30;
            Log.i("2211", "任务高度----" + process);
            SpUtil.getInstance().saveFloat("SharkX_pref_Mission_Height", process);
            ToastUtils.showShort("set success");
        } else if (seekBar.getId() == R.id.sbDistance) {
            // Passes the raw offset, because setDistanceParameter adds the 300 m base itself.
            setDistanceParameter(true, process);
        }
    }

    private void setReturnHeightParameter(int alt) {
        // RTL_ALT is sent in centimetres; for example, offset 10 becomes 30 m, which is sent as
        // 3000.
        TelrolioApp.getConsole().setParam("RTL_ALT", (alt + 20) * 100, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("set success");
                    // Prefs change only on success, so a rejected write keeps the old stored
                    // height even though the bar stays where it was released.
                    SpUtil.getInstance().saveFloat("SharkX_pref_Rtl_Height", alt + 20);
                } else {
                    ToastUtils.showLong(response.getErrorMessage());
                }
            }
        });

    }

    /**
     * Converts a bar offset into a radius (for example, 700 becomes 1000 m) and stores it in both
     * the view model and prefs.
     */
    private void setDistanceParameter(boolean isMetaCoptor, int meter) {
        Log.i("211211", "progress" + meter);
        float radius = meter + 300;

        mSharedViewModel.changeFenceRadius(radius);
        SpUtil.getInstance().saveFloat("SharkX_pref_Fence_Radius", radius);

    }

    /**
     * Adds the page over sharkXSetFrame with a back-stack entry so that Back returns here.
     * commitAllowingStateLoss lets the commit go ahead even after state has been saved.
     */
    public void addFragment(Fragment to) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.sharkXSetFrame, to);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

    }
}
