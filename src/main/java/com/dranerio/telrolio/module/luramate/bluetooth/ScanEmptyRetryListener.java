/*
 * Confirm handler for the prompt shown when a scan finds no device. Confirming restarts the search
 * on the callback's fragment; cancel does nothing.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;

class ScanEmptyRetryListener implements MessageDialog.OnListener {

    final DeviceScanCallback callback;

    ScanEmptyRetryListener(DeviceScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        //再次搜索
        callback.fragment.startSeach();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }

}
