/*
 * Confirm handler for the permission-denied dialog. Confirming opens a settings page through
 * PermissionSettingPageUtil, passing the fragment's activity; cancel does nothing.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.util.PermissionSettingPageUtil;

class PermissionSettingsListener implements MessageDialog.OnListener {

    final AddDeviceFragment fragment;

    PermissionSettingsListener(AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // 去系统设置页面
        PermissionSettingPageUtil.start(fragment.getActivity(), false);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }

}
