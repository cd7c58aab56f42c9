/*
 * Shows live battery readings and lets the user pick a low-battery alarm percentage. onViewCreated
 * looks up the views and restores the stored alarm threshold into a seek bar that is offset by 30.
 * It then subscribes to battery attribute events from the UAV, and each event re-reads the latest
 * msg_battery and redraws the totals and six per-cell readouts on the main thread. The
 * subscription is kept in disposable and released in onDestroy.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lantavio.mavlink.message.msg_battery;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.widgets.BatteryView;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import sjj.alog.Log;

public class SetBatteryFragment extends BaseFlyFragment{
    /**
     * Handle to the battery-event subscription made in onViewCreated; it stays null until then,
     * which is why onDestroy checks it before disposing.
     */
    private Disposable disposable;
    private SeekBar sbLowBatAlarm;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_battery, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView tvLowBatAlarm = view.findViewById(R.id.tvLowBatAlarm);
        final TextView tvVoltage = view.findViewById(R.id.tvVoltage);
        final TextView tvRemaining = view.findViewById(R.id.tvRemaining);
        final TextView tvCapacity = view.findViewById(R.id.tvCapacity);
        final TextView tvCurrent = view.findViewById(R.id.tvCurrent);
        final TextView tvCycleCount = view.findViewById(R.id.tvCycleCount);
        final BatteryView tv_Battery1 = view.findViewById(R.id.tv_Battery1);
        final BatteryView tv_Battery2 = view.findViewById(R.id.tv_Battery2);
        final BatteryView tv_Battery3 = view.findViewById(R.id.tv_Battery3);
        final BatteryView tv_Battery4 = view.findViewById(R.id.tv_Battery4);
        final BatteryView tv_Battery5 = view.findViewById(R.id.tv_Battery5);
        final BatteryView tv_Battery6 = view.findViewById(R.id.tv_Battery6);

        final TextView tv_bat1 = view.findViewById(R.id.tv_bat1);
        final TextView tv_bat2 = view.findViewById(R.id.tv_bat2);
        final TextView tv_bat3 = view.findViewById(R.id.tv_bat3);
        final TextView tv_bat4 = view.findViewById(R.id.tv_bat4);
        final TextView tv_bat5 = view.findViewById(R.id.tv_bat5);
        final TextView tv_bat6 = view.findViewById(R.id.tv_bat6);

        sbLowBatAlarm = view.findViewById(R.id.sbLowBatAlarm);
        int low_electricity = TelrolioApp.pref.getLow_electricity();
        // The bar holds the threshold minus 30, so progress 0 means 30% and a stored 50 becomes
        // progress 20. The change listener is attached only after this call, so the label is set
        // by hand on the next line.
        sbLowBatAlarm.setProgress(low_electricity - 30);
        tvLowBatAlarm.setText(low_electricity + "%");
        sbLowBatAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                // Runs on every move, programmatic ones included, but only relabels; adding 30
                // undoes the offset, so progress 15 shows 45%.
                tvLowBatAlarm.setText(progress + 30 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {
                // The threshold is saved only when the user lets go of the thumb, not on each step
                // of a drag.
                int progress = seek.getProgress();
                TelrolioApp.pref.setLow_electricity(progress + 30);
                ToastUtils.showShort("set success");
            }
        });

        // filterListener delivers only battery attribute changes. The work is subscribed on the io
        // scheduler, events are buffered rather than dropped when the UI falls behind, and
        // delivery moves to the main thread because the callback writes to views.
        disposable = TelrolioApp.getUav().filterListener(UavAttribute.battery)
                .subscribeOn(Schedulers.io()).onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttrEvent>() {
                    @Override
                    public void accept(AttrEvent event) throws Exception {
                        // The event's payload is not used; each event triggers a fresh read of the
                        // whole msg_battery, so every field below reflects its latest state.
                        msg_battery battery = TelrolioApp.getUav().getBattery();
                        // tvCapacity is given battery_temprature divided by 10 as a double, so 253
                        // displays as 25.3℃.
                        tvCapacity.setText(String.valueOf((double) battery.battery_temprature / 10) + "℃");
                        // Total voltage is divided by 1000 and printed to two decimals, so 11850
                        // shows as 11.85V; String.format uses the default locale, which can print
                        // a comma instead of a point.
                        float v = (float) battery.battery_voltage / 1000;
                        tvVoltage.setText(String.format("%.2f", v) + "V");
                        tvRemaining.setText(battery.battery_remaining + "mAH");
                        Log.e("battery.battery_current：：" + battery.battery_current);
                        // A reading of exactly 255 is shown as 0; any other value is printed as it
                        // is.
                        String current = battery.battery_current != 255 ? String.valueOf(battery.battery_current) : "0";

                        tvCurrent.setText(current + "A");
                        tvCycleCount.setText(battery.battery_cycle_count + "");

                        // Each cell value less 3200 drives the power bar below. A cell at 4200
                        // gives 1000, which times 0.1 is setPower(100), while 3200 gives 0 and
                        // anything lower gives a negative power.
                        double battery1 = battery.batt_num1_vol - 3200;
                        double battery2 = battery.batt_num2_vol - 3200;
                        double battery3 = battery.batt_num3_vol - 3200;
                        double battery4 = battery.batt_num4_vol - 3200;
                        double battery5 = battery.batt_num5_vol - 3200;
                        double battery6 = battery.batt_num6_vol - 3200;
                        // Cell values are divided by 1000.0 for the text labels, and the
                        // BigDecimal built from that double is rounded half up to two places, so
                        // 3857 becomes 3.86.
                        BigDecimal b1 = new BigDecimal(battery.batt_num1_vol / 1000.0);
                        BigDecimal b2 = new BigDecimal(battery.batt_num2_vol / 1000.0);
                        BigDecimal b3 = new BigDecimal(battery.batt_num3_vol / 1000.0);
                        BigDecimal b4 = new BigDecimal(battery.batt_num4_vol / 1000.0);
                        BigDecimal b5 = new BigDecimal(battery.batt_num5_vol / 1000.0);
                        BigDecimal b6 = new BigDecimal(battery.batt_num6_vol / 1000.0);

                        // doubleValue drops trailing zeros, so a cell at 3800 prints as 1/3.8v
                        // rather than 1/3.80v.
                        tv_bat1.setText("1/" + b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");
                        tv_bat2.setText("2/" + b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");
                        tv_bat3.setText("3/" + b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");
                        tv_bat4.setText("4/" + b4.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");
                        tv_bat5.setText("5/" + b5.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");
                        tv_bat6.setText("6/" + b6.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "v");

                        // The cast truncates toward zero, so 3987 gives 787 times 0.1, which is
                        // 78.7, and setPower(78).
                        tv_Battery1.setPower((int) (battery1 * 0.1));
                        tv_Battery2.setPower((int) (battery2 * 0.1));
                        tv_Battery3.setPower((int) (battery3 * 0.1));
                        tv_Battery4.setPower((int) (battery4 * 0.1));
                        tv_Battery5.setPower((int) (battery5 * 0.1));
                        tv_Battery6.setPower((int) (battery6 * 0.1));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops battery events from reaching the views captured in the callback once the
        // fragment is destroyed.
        if (disposable != null){
            disposable.dispose();
        }
    }

}
