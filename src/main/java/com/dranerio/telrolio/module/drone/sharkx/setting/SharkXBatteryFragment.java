/*
 * Lets the user pick a low-battery alarm voltage with a seek bar whose progress is an offset, in
 * tenths of a volt, above 21.6 V. The stored preference holds the absolute voltage in tenths: it
 * is read once when the view is built and written back only when the user releases the bar.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.dranerio.telrolio.databinding.FragmentSharkxBatteryBinding;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareFragment;
import com.dranerio.telrolio.util.SpUtil;

import java.text.DecimalFormat;

public class SharkXBatteryFragment extends BindBaseHardwareFragment<FragmentSharkxBatteryBinding> {
    /**
     * The pattern always prints exactly one decimal and at least one integer digit, so 216 × 0.1
     * shows as "21.6" and 220 × 0.1 as "22.0".
     */
    DecimalFormat df = new DecimalFormat("######0.0");

    @Override
    protected void initView(View view) {
        // The value is in tenths of a volt, and 216 (21.6 V) is both the default and the bar's
        // zero point.
        int voltage = SpUtil.getInstance().getInteger("SharkX_pref_low_voltage",216);
        Log.i("sssss",voltage+"");

        mBinding.sbLowBatAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.i("sssss","progress="+i);
                // Progress 0 maps to 21.6 V; for example, progress 14 gives (14 + 216) × 0.1 =
                // 23.0 V. This only updates the label, and saving waits for release.
                double progress = (i+216)*0.1;
                Log.i("sssss","progress===="+progress);
                String v = df.format(progress)+"V";
                mBinding.tvLowBatAlarm.setText(v);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress() + 216;
                String v = df.format(progress * 0.1) + "V";
                mBinding.tvLowBatAlarm.setText(v);
                // Saves the absolute value in tenths (for example 230), not the bar offset, so
                // initView subtracts 216 again when it restores the bar.
                SpUtil.getInstance().saveInt("SharkX_pref_low_voltage", progress);
            }
        });

        // Converts the stored tenths back into a bar offset; for example, 230 becomes progress 14.
        if (voltage == 216){
            mBinding.sbLowBatAlarm.setProgress(0);
        }else {
            mBinding.sbLowBatAlarm.setProgress(voltage-216);
        }
        // The label is built from the stored value itself, so 230 reads "23.0V".
        mBinding.tvLowBatAlarm.setText(df.format(voltage*0.1)+"V");
    }
}
