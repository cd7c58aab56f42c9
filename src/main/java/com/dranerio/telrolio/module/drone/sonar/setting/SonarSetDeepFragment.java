/*
 * Edits a minimum and a maximum sonar depth alarm with two seek bars and keeps both in app
 * preferences and the shared view model. The maximum bar is offset by one: its progress p means p
 * + 1 m, so a saved maximum of 10 loads as progress 9. onProgressChanged updates the labels and
 * the view model while a bar moves and pushes the other bar when the two cross;
 * onStopTrackingTouch writes the settled values to preferences. SeekBar also reports programmatic
 * setProgress changes, so moving one bar from here can run the listener for the other bar.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.view.View;
import android.widget.SeekBar;

import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSetDeepBinding;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.other.TelrolioApp;

/**
 * 声纳深度报警设置
 */
public class SonarSetDeepFragment extends BaseHardwareFragment<FragmentSonarSetDeepBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private SonarViewModel mSonarViewModel;

    public static SonarSetDeepFragment newInstance() {

        return new SonarSetDeepFragment();
    }

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_set_deep, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);
        //最小值
        mBinding.sbMinimum.setProgress(TelrolioApp.pref.getSonarMinDeepAlarm());
        // Subtracting one matches the offset in every max-bar callback, which adds the one back.
        mBinding.sbBiggest.setProgress(TelrolioApp.pref.getSonarMaxDeepAlarm() - 1);
        mBinding.tvMinimum.setText(TelrolioApp.pref.getSonarMinDeepAlarm() + "m");
        mBinding.tvBiggest.setText(TelrolioApp.pref.getSonarMaxDeepAlarm() + "m");
        // The listeners are attached after the initial setProgress calls, so loading the saved
        // values triggers no callbacks.
        mBinding.sbMinimum.setOnSeekBarChangeListener(this);
        mBinding.sbBiggest.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dragging the minimum up to or past the maximum's progress drags the maximum along. For
        // example, a minimum of 12 with a max progress of 9 sets the max bar to 12, whose own
        // callback then shows 13m and saves 13 as the maximum.
        if (seekBar.getId() == R.id.sb_minimum) {
            int maxProgress = mBinding.sbBiggest.getProgress();
            if (progress < maxProgress) {
                mBinding.tvMinimum.setText(progress + "m");
            }else {
                mBinding.tvMinimum.setText(progress + "m");
                mBinding.sbBiggest.setProgress(progress);
            }
            mSonarViewModel.setMinDeep(progress);
        } else if (seekBar.getId() == R.id.sb_biggest) {
            int minProgress = mBinding.sbMinimum.getProgress();
            // When the minimum is at or above progress + 1, the minimum bar is pulled down to
            // progress. For example, a minimum of 8 with the max moved to progress 5 sets the min
            // bar to 5 while the max shows 6m.
            if (minProgress < progress + 1) {
                mBinding.tvBiggest.setText((progress + 1) + "m");
                TelrolioApp.pref.setSonarMaxDeepAlarm(progress + 1);
            }else {
                mBinding.tvBiggest.setText((progress + 1) + "m");
                mBinding.sbMinimum.setProgress(progress);
            }
            mSonarViewModel.setMaxDeep(progress + 1);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Runs once the finger lifts and persists the values the drag left in place.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (seekBar.getId() == R.id.sb_minimum) {
            int minProgress = mBinding.sbMinimum.getProgress();
            if (minProgress < progress + 1) {
                mBinding.tvMinimum.setText(progress + "m");
                TelrolioApp.pref.setSonarMinDeepAlarm(progress);
            }else {
                mBinding.sbBiggest.setProgress(progress + 1);
                TelrolioApp.pref.setSonarMinDeepAlarm(progress + 1);

            }
            mSonarViewModel.setMinDeep(progress);
        } else if (seekBar.getId() == R.id.sb_biggest) {
            // Example: a minimum of 5 with the max released at progress 3 gives 5 < 4, which is
            // false, so the min bar and the saved minimum become 3 and the view model maximum
            // becomes 4.
            int minProgress = mBinding.sbMinimum.getProgress();
            if (minProgress < progress + 1) {
                mBinding.tvBiggest.setText((progress + 1) + "m");
                TelrolioApp.pref.setSonarMaxDeepAlarm(progress+1);
                TelrolioApp.pref.setSonarMinDeepAlarm(minProgress);
            }else {
                mBinding.sbMinimum.setProgress(progress);
                TelrolioApp.pref.setSonarMinDeepAlarm(progress);
            }
            mSonarViewModel.setMaxDeep(progress + 1);
        }
    }

}
