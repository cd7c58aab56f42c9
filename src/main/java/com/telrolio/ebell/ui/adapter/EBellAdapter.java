/*
 * Binds one TransmitterStatus per list row, choosing among three layouts: an unpaired notice, a
 * powered-off notice, or the full device panel. The panel shows connection state and, only when
 * the link is OK, battery percent, volume, sensitivity, tone and light color. When an item's alarm
 * status is ALARM_STATUS_INIT, the bind also flashes the alarm button and logo light once, then
 * clears the status so later rebinds do not flash again.
 */
package com.telrolio.ebell.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrolio.ebell.R;
import com.telrolio.ebell.command.TransmitterStatus;
import com.telrolio.ebell.global.Const;
import com.telrolio.ebell.utils.SourceUtils;

/**
 * The caller supplies the row layout id; every view id looked up in convert must exist in that
 * layout.
 */
public class EBellAdapter extends BaseQuickAdapter<TransmitterStatus, BaseViewHolder> {

    public EBellAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called for each row bind; every branch sets the visibility of all four status views, since a
     * recycled holder may still show a previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TransmitterStatus item) {
        //头部图标
        ImageView itemLogo = baseViewHolder.getView(R.id.item_logo);
        ImageView itemLogoLight = baseViewHolder.getView(R.id.item_logo_light);
        //灯
        ImageView itemLight = baseViewHolder.getView(R.id.item_light);
        //报警按钮
        ImageView itemAlarm = baseViewHolder.getView(R.id.item_alarm);
        //音量
        ImageView itemVolume = baseViewHolder.getView(R.id.item_volume_img);
        //Item序号,根据位置
        ImageView itemSerial = baseViewHolder.getView(R.id.item_serial);

        // The serial badge follows item.getPosition(); only 1 to 4 have an image, and any other
        // value leaves the badge as it was.
        switch (item.getPosition()) {
            case 1:
                itemSerial.setImageResource(R.mipmap.bell_ic_serial_one);
                break;
            case 2:
                itemSerial.setImageResource(R.mipmap.bell_ic_serial_two);
                break;

            case 3:
                itemSerial.setImageResource(R.mipmap.bell_ic_serial_three);
                break;

            case 4:
                itemSerial.setImageResource(R.mipmap.bell_ic_serial_four);
                break;
        }

        // A color of DEVICE_PAIR_NONE marks an empty slot and is checked before status, so an
        // unpaired slot shows as unpaired even if its status is shutdown.
        if (item.getColor() == Const.DEVICE_PAIR_NONE) {
            baseViewHolder.setVisible(R.id.device_info_layout, false);
            baseViewHolder.setVisible(R.id.item_device_status, true);
            baseViewHolder.setVisible(R.id.item_connect_status_img, false);
            baseViewHolder.setVisible(R.id.item_connect_status, false);
            // The number in the text is the adapter index plus one, e.g. the third row reads 3,
            // and is not item.getPosition().
            baseViewHolder.setText(R.id.item_device_status, getContext().getResources().getString(R.string.ebell_number_alar_unpaired, getItemPosition(item) + 1));

        } else if (item.getStatus() == Const.DEVICE_CONNECTION_SHUTDOWN) {
            baseViewHolder.setVisible(R.id.device_info_layout, false);
            baseViewHolder.setVisible(R.id.item_device_status, true);
            baseViewHolder.setVisible(R.id.item_connect_status_img, false);
            baseViewHolder.setVisible(R.id.item_connect_status, false);
            baseViewHolder.setText(R.id.item_device_status, getContext().getResources().getString(R.string.ebell_number_alar_powered_off, getItemPosition(item) + 1));
        } else {
            // The text status tip is shown only when the item asks for it, while the status icon
            // is always shown in this branch.
            baseViewHolder.setVisible(R.id.item_connect_status, item.isStatusTip());
            baseViewHolder.setVisible(R.id.item_connect_status_img, true);
            baseViewHolder.setVisible(R.id.device_info_layout, true);
            baseViewHolder.setVisible(R.id.item_device_status, false);
            // Unstable and disconnected links replace every reading with dashes and hide the logo
            // light, so stale values are not shown.
            if (item.getStatus() == Const.DEVICE_CONNECTION_UNSTABLE) {
                baseViewHolder.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.ebell_device_connection_unstable));
                baseViewHolder.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._FF8500));
                baseViewHolder.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_unstable);
                baseViewHolder.setText(R.id.item_voltage, "--").setText(R.id.item_volume, "--").setText(R.id.item_sensitivity, "--").setText(R.id.item_tone, "--").setText(R.id.item_color, "--");
                itemLight.setImageResource(R.mipmap.bell_ic_light_normal);
                itemLogoLight.setVisibility(View.GONE);
            } else if (item.getStatus() == Const.DEVICE_CONNECTION_DISCONNECTED) {
                baseViewHolder.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.ebell_device_connection_disconnected));
                baseViewHolder.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._F23530));
                baseViewHolder.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_disconnected);
                baseViewHolder.setText(R.id.item_voltage, "--").setText(R.id.item_volume, "--").setText(R.id.item_sensitivity, "--").setText(R.id.item_tone, "--").setText(R.id.item_color, "--");
                itemLight.setImageResource(R.mipmap.bell_ic_light_normal);
                itemLogoLight.setVisibility(View.GONE);
            } else {
                baseViewHolder.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.ebell_device_connection_ok));
                baseViewHolder.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._04D252));
                baseViewHolder.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_ok);
                baseViewHolder.setVisible(R.id.device_info_layout, true);
                baseViewHolder.setVisible(R.id.item_device_status, false);
                itemLogoLight.setVisibility(View.VISIBLE);
                //电压(3.0V～4.2V)换算为电量百分比
                int temp = (int) (((item.getVoltage() / 50f) - 3) / (4.2 - 3) * 100);
                // At or below 3.0 V (raw 150 or less) the percent is unknown and shows dashes;
                // above 4.2 V, e.g. raw 220 giving 116, it is capped at 100%.
                if (temp <= 0) {
                    baseViewHolder.setText(R.id.item_voltage, "--");
                } else if (temp >= 100) {
                    baseViewHolder.setText(R.id.item_voltage, "100%");
                } else {
                    baseViewHolder.setText(R.id.item_voltage, temp + "%");
                }
                // Volume must be 0 to 6 to index Const.VOLUME; for example, 3 shows 60db.
                baseViewHolder.setText(R.id.item_volume, Const.VOLUME[item.getVolume()]);
                // Sensitivity is shown as a one-based level plus its millimetre label, e.g. 2
                // gives level 3 and (28mm); it must also be 0 to 6.
                baseViewHolder.setText(R.id.item_sensitivity, getContext().getString(R.string.ebell_level_mm, item.getSensitivity() + 1) + "(" + Const.SENSITIVITY[item.getSensitivity()] + ")");

                baseViewHolder.setText(R.id.item_tone, "Type " + item.getTone());
                // The battery text color is chosen from the unclamped percent, which may be below
                // 0 or above 100.
                baseViewHolder.setTextColor(R.id.item_voltage, getContext().getResources().getColor(SourceUtils.formatColorByVoltage(temp)));
                // The mute icon shows for volume level 0 or when the item reports silence;
                // otherwise the normal speaker icon shows.
                if (item.getVolume() == 0 || item.isSilence()) {
                    itemVolume.setImageResource(R.mipmap.bell_ic_voice_mute);
                } else {
                    itemVolume.setImageResource(R.mipmap.bell_ic_voice);
                }
                // Each known color code sets the color text, the logo light and the small light;
                // unknown codes leave them as they were.
                switch (item.getColor()) {
                    case Const.COLOR_RED:
                        baseViewHolder.setText(R.id.item_color, getContext().getResources().getString(R.string.ebell_light_red));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_red);
                        itemLight.setImageResource(R.mipmap.bell_ic_light_small_red);
                        // The alarm button background is recolored only when an alarm is about to
                        // flash.
                        if (item.getAlarmStatus() == Const.ALARM_STATUS_INIT)
                            itemAlarm.setBackgroundResource(R.mipmap.bell_ic_alarm_light_red);
                        break;
                    case Const.COLOR_GREEN:
                        baseViewHolder.setText(R.id.item_color, getContext().getResources().getString(R.string.ebell_light_green));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_green);
                        itemLight.setImageResource(R.mipmap.bell_ic_light_small_green);
                        if (item.getAlarmStatus() == Const.ALARM_STATUS_INIT)
                            itemAlarm.setBackgroundResource(R.mipmap.bell_ic_alarm_light_green);
                        break;
                    case Const.COLOR_YELLOW:
                        baseViewHolder.setText(R.id.item_color, getContext().getResources().getString(R.string.ebell_light_yellow));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_yellow);
                        itemLight.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                        if (item.getAlarmStatus() == Const.ALARM_STATUS_INIT)
                            itemAlarm.setBackgroundResource(R.mipmap.bell_ic_alarm_light_yellow);
                        break;
                    case Const.COLOR_BLUE:
                        baseViewHolder.setText(R.id.item_color, getContext().getResources().getString(R.string.ebell_light_blue));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_blue);
                        itemLight.setImageResource(R.mipmap.bell_ic_light_small_blue);
                        if (item.getAlarmStatus() == Const.ALARM_STATUS_INIT)
                            itemAlarm.setBackgroundResource(R.mipmap.bell_ic_alarm_light_blue);
                        break;
                }
                if (item.getAlarmStatus() == Const.ALARM_STATUS_INIT) {
                    // The alarm button blinks twice in 320 ms and ends fully transparent.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(itemAlarm, "alpha", 0f, 1f, 0.f, 1f, 0f);
                    animator.setDuration(320);
                    animator.start();

                    // The logo light uses one more keyframe, so it ends at full opacity and stays
                    // visible after the flash.
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(itemLogoLight, "alpha", 0f, 1f, 0.f, 1f, 0f, 1f);
                    animator2.setDuration(320);
                    animator2.start();
                    // Resetting the status on the item makes the flash one-shot: later binds of
                    // this item skip the animation until the status is set to INIT again.
                    item.setAlarmStatus(Const.ALARM_STATUS_NONE);
                } else if (item.getAlarmStatus() == Const.ALARM_STATUS_ING) {

                }
            }
        }
    }
}
