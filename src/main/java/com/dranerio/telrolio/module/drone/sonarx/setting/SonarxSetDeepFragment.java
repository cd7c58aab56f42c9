/*
 * Edits a depth alarm range with two seek bars. The minimum bar's progress equals the minimum in
 * metres. The maximum bar's progress is the maximum minus one. Dragging either bar pushes the
 * other so the maximum stays at least one metre above the minimum. The maximum is saved to
 * TelrolioApp.pref while dragging, and the minimum only when a bar is released.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxSetDeepBinding;
import com.dranerio.telrolio.other.TelrolioApp;

public class SonarxSetDeepFragment extends BindBaseFragment<FragmentSonarxSetDeepBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must be set before onDestroyView, which calls it with no null check.
     */
    private CallBackSettingUI callBackSettingUI;

    public CallBackSettingUI getCallBackSettingUI() {
        return callBackSettingUI;
    }

    public void setCallBackSettingUI(CallBackSettingUI callBackSettingUI) {
        this.callBackSettingUI = callBackSettingUI;
    }

    @Override
    protected void initView(View view) {
        // Stored values fill the bars before this class becomes their listener. A saved maximum of
        // 10 m puts the maximum bar at progress 9.
        mBinding.sbMinimum.setProgress(TelrolioApp.pref.getSonarMinDeepAlarm());
        mBinding.sbBiggest.setProgress(TelrolioApp.pref.getSonarMaxDeepAlarm() - 1);
        mBinding.tvMinimum.setText(TelrolioApp.pref.getSonarMinDeepAlarm() + "m");
        mBinding.tvBiggest.setText(TelrolioApp.pref.getSonarMaxDeepAlarm() + "m");

        mBinding.sbMinimum.setOnSeekBarChangeListener(this);
        mBinding.sbBiggest.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBinding.tvBack.setOnClickListener(view -> getFragmentManager().popBackStack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getCallBackSettingUI().refreshUI();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
        // Pushing the maximum bar fires this handler again for that bar. Example: minimum dragged
        // to 12 with the maximum bar at 9 sets it to 12, then 12 < 13 labels and saves a maximum
        // of 13 m.
        if (seekBar.getId() == R.id.sb_minimum) {
            Log.i("asdasdasd", "min" + progress);
            if (progress < mBinding.sbBiggest.getProgress()) {
                mBinding.tvMinimum.setText(progress + "m");
            } else {
                mBinding.tvMinimum.setText(progress + "m");
                mBinding.sbBiggest.setProgress(progress);
            }
        } else if (seekBar.getId() == R.id.sb_biggest) {
            Log.i("asdasdasd", "max" + progress);
            // Example: minimum 8, maximum bar dragged to 5 (6 m). 8 < 6 fails, so the minimum bar
            // drops to 5. Its handler labels 5 m and sets the maximum bar to 5, which is no
            // change.
            if (mBinding.sbMinimum.getProgress() < progress + 1) {
                mBinding.tvBiggest.setText(progress + 1 + "m");
                TelrolioApp.pref.setSonarMaxDeepAlarm(progress + 1);
            } else {
                mBinding.tvBiggest.setText(progress + 1 + "m");
                mBinding.sbMinimum.setProgress(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Releasing a bar is the only point where the minimum is written to preferences.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (seekBar.getId() == R.id.sb_minimum) {
            Log.i("asdasdasd", "min-" + progress);
            // progress is the minimum bar's own value here, so the first branch runs and saves
            // that value as the minimum.
            if (mBinding.sbMinimum.getProgress() < progress + 1) {
                mBinding.tvMinimum.setText(progress + "m");
                TelrolioApp.pref.setSonarMinDeepAlarm(progress);
            } else {
                mBinding.sbBiggest.setProgress(progress + 1);
                TelrolioApp.pref.setSonarMinDeepAlarm(progress + 1);
            }
        } else if (seekBar.getId() == R.id.sb_biggest) {
            Log.i("asdasdasd", "max-" + progress);
            // Saves both ends so the minimum stays in step with any push made during the drag. In
            // the example above, this saves a maximum of 6 and a minimum of 5.
            if (mBinding.sbMinimum.getProgress() < progress + 1) {
                mBinding.tvBiggest.setText(progress + 1 + "m");
                TelrolioApp.pref.setSonarMaxDeepAlarm(progress + 1);
                TelrolioApp.pref.setSonarMinDeepAlarm(mBinding.sbMinimum.getProgress());
            } else {
                mBinding.sbMinimum.setProgress(progress);
                TelrolioApp.pref.setSonarMinDeepAlarm(progress);
            }
        }
    }
}
