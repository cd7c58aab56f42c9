/*
 * List adapter for device logs: each row shows the log's time, id and formatted size, plus a
 * checked or unchecked icon from DeviceLog.isChecked, which DeviceLogActivity.onItemClick toggles
 * before refreshing the row.
 */
package com.dranerio.telrolio.module.drone.log;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

public class DeviceLogAdapter extends BaseQuickAdapter<DeviceLog, BaseViewHolder> {

    public DeviceLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceLog item) {
        // Log times are in seconds, and the formatter takes milliseconds.
        helper.setText(R.id.item_time, TimeUtils.millis2String(item.getTime() * 1000L))
                .setText(R.id.item_no, String.valueOf(item.getId()))
                .setText(R.id.item_total, CommonUntil.getFormatSize(item.getSize()));
        ImageView imageView = helper.getView(R.id.item_checked);
        if (item.isChecked()) {
            imageView.setImageResource(R.mipmap.ic_log_record_checked);
        } else {
            imageView.setImageResource(R.mipmap.ic_log_record_un_checked);
        }
    }
}
