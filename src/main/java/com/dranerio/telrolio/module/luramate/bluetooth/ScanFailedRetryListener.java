/*
 * Confirm handler for the prompt shown when a scan fails to start. Confirming runs startSeach
 * again on the owning fragment, while cancel does nothing.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;

class ScanFailedRetryListener implements MessageDialog.OnListener {
    final DeviceScanCallback callback;

    ScanFailedRetryListener(DeviceScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        //用户点击“确定”，再次搜索
        callback.fragment.startSeach();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }

}
