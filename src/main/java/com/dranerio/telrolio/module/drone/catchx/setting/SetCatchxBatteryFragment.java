/*
 * Shows battery values and sets the low-voltage alarm threshold. Voltage, remaining percentage and
 * current are read once from Define's uavCatchx when the view is created, and are not refreshed
 * afterwards. The seek bar maps each step to 0.1 V above a 10.2 V base. Every change writes the
 * threshold to preferences, and releasing the bar also stores the raw progress offset by 30 in a
 * second preference.
 */
package com.dranerio.telrolio.module.drone.catchx.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import sjj.alog.Log;

public class SetCatchxBatteryFragment extends Fragment {

    private Disposable disposable;
    /**
     * Base of the alarm scale. Progress 0 means 10.2 V, and each step adds 0.1 V.
     */
    private double lowE = 10.2;
    private TextView tv_setting_voltage_show;

    private SeekBar sbLowBatAlarm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_catchx_battery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvLowVoltage_end = view.findViewById(R.id.tvLowVoltage_end);
        TextView tvVoltage = view.findViewById(R.id.tvVoltage);
        TextView tvRemaining = view.findViewById(R.id.tvRemaining);
        TextView tvCurrent = view.findViewById(R.id.tvCurrent);
        tv_setting_voltage_show = view.findViewById(R.id.tv_setting_voltage_show);

        sbLowBatAlarm = view.findViewById(R.id.sbLowBatAlarm);


        float catchX_low_voltage_electricity = TelrolioApp.pref.getCatchX_low_voltage_electricity();
        // BigDecimal of a float keeps its exact binary value. A stored 11.1 is really slightly
        // below 11.1, so the label rounds it to one decimal.
        BigDecimal b = new BigDecimal(catchX_low_voltage_electricity);
        double progress = catchX_low_voltage_electricity - lowE;
        // The value is rounded to the nearest step, so a stored 11.1 gives progress 9. A value below 10.2
        // gives a negative progress, which SeekBar clamps to its minimum.
        sbLowBatAlarm.setProgress((int) Math.round(progress*10));

        tvLowVoltage_end.setText(b.setScale(1,BigDecimal.ROUND_HALF_UP) + "v");

        // The listener is attached after the initial setProgress, so restoring the saved value
        // does not write preferences again.
        sbLowBatAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 9 gives about 0.9. The sum with 10.2 is slightly below 11.1, so the
                // label shows 11.1v and about 11.1 is stored.
                double v = progress/10f;

                BigDecimal b = new BigDecimal(lowE + v);
                tvLowVoltage_end.setText(b.setScale(1,BigDecimal.ROUND_HALF_UP) + "v");
                TelrolioApp.pref.setCatchX_low_voltage_electricity((float) (lowE + v));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // This is written only when a drag ends. Progress 9, for example, stores 39.
                TelrolioApp.pref.setLow_electricity(progress + 30);
                ToastUtils.showShort("set success");
            }
        });


        // voltage2 is divided by 1000 and shown with two decimals, so 11450 displays as 11.45V.
        tvVoltage.setText(String.format("%.2f", Define.getIns().uavCatchx.voltage2 / 1000.0) + "V");


        tvRemaining.setText(Define.getIns().uavCatchx.battery + "%");

        Log.e("battery.battery_current：：" + Define.getIns().uavCatchx.current_battery);
        String battery_current = "0";
        // A current_battery of 255 is shown as 0 A.
        if (Define.getIns().uavCatchx.current_battery != 255)
            battery_current = String.valueOf(Define.getIns().uavCatchx.current_battery);

        tvCurrent.setText(battery_current + "A");

        // WORK_CATCHX_2 gets its own alarm explanation. Every other flag gets the Pro text.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2){
            tv_setting_voltage_show.setText(getText(R.string.catchx_setting_voltage_low_alarm_introduce));
        }else{
            tv_setting_voltage_show.setText(getText(R.string.catchxPro_setting_voltage_low_alarm_introduce));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null)
            disposable.dispose();
    }
}
