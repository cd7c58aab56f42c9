/*
 * Binds each Firmware row of a device's firmware list. Each row shows the firmware name and
 * description, a device picture, the device name and its installed version for the device type
 * fixed at construction. It also shows either a button or a circular progress bar, chosen by the
 * item's download status. The installed version is read from the app preferences on every bind, so
 * a redrawn row reflects the latest stored value. The status values are set by the firmware list
 * fragment, which redraws a row after changing one.
 */
package com.dranerio.telrolio.module.drone.update;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.Firmware;
import com.dranerio.telrolio.other.TelrolioApp;

import java.io.File;

public class DeviceFirmwareAdapter extends BaseQuickAdapter<Firmware, BaseViewHolder> {
    /**
     * Device type code fixed at construction; only 2 and 12 fill in the device picture, device
     * name and installed version on a row.
     */
    private int type;
    String versionPath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator;

    public DeviceFirmwareAdapter(int layoutResId,int deviceType) {
        super(layoutResId);
        this.type=deviceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, Firmware item) {
        holder.setText(R.id.item_version, item.getName())
                .setText(R.id.item_remark, item.getDesc());

        switch (type){
            case 2:
                holder.setImageResource(R.id.item_device_img,R.mipmap.ic_update_sharkx);
                holder.setText(R.id.item_device_name,"SharkX");
                // An empty stored version means no version has been recorded for the device yet,
                // so a highlighted prompt to connect the device replaces it.
                if (TextUtils.isEmpty(TelrolioApp.pref.getSharkXVersion())){
                    holder.setTextColor(R.id.item_current_version, Color.parseColor("#FF8500"));
                    holder.setText(R.id.item_current_version,"Please connect to your device to see.");
                }else {
                    holder.setTextColor(R.id.item_current_version, Color.parseColor("#999999"));
                    holder.setText(R.id.item_current_version,TelrolioApp.pref.getSharkXVersion());
                }

                break;
            case 12:
                if (TextUtils.isEmpty(TelrolioApp.pref.getCatchXBlackVersion())){
                    holder.setTextColor(R.id.item_current_version, Color.parseColor("#FF8500"));
                    holder.setText(R.id.item_current_version,"Please connect to your device to see.");
                }else {
                    holder.setTextColor(R.id.item_current_version, Color.parseColor("#999999"));
                    holder.setText(R.id.item_current_version,TelrolioApp.pref.getCatchXBlackVersion());
                }
                holder.setImageResource(R.id.item_device_img,R.mipmap.ic_update_catchx_black);
                holder.setText(R.id.item_device_name,"Catchx Black");
                break;
        }
        CircleProgressBar progressBar = holder.getView(R.id.item_progress);
        RTextView rTextView = holder.getView(R.id.item_update);

        // Status 0 shows a Download button, 1 swaps the button for the progress bar, and 2 shows
        // an Update button; this button's view id is the one the fragment registers for clicks.
        switch (item.getStatus()) {
            case 0:
                //未下载
                progressBar.setVisibility(View.GONE);
                rTextView.setVisibility(View.VISIBLE);
                rTextView.setText("Download");
                rTextView.setTextColor(Color.parseColor("#04D252"));
                rTextView.getHelper().setBackgroundColorNormal(Color.WHITE);
                break;
            case 1:
                //下载中
                progressBar.setVisibility(View.VISIBLE);
                // The bar's value is not set here; the fragment's download listener pushes
                // progress straight into this view.
                rTextView.setVisibility(View.GONE);
                break;
            case 2:
                //已下载
                progressBar.setVisibility(View.GONE);
                rTextView.setVisibility(View.VISIBLE);
                rTextView.setBackgroundColor(Color.GREEN);
                rTextView.setText("Update");
                rTextView.setTextColor(Color.WHITE);
                rTextView.getHelper().setBackgroundColorNormal(Color.parseColor("#04D252"));
                break;
        }

    }
}
