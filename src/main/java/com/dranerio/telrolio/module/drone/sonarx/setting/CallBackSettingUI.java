/*
 * Callback a settings subpage calls so its host can refresh its layout.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

public interface CallBackSettingUI {
    /**
     * 返回该fragment时 刷新页面布局
     */
    void refreshUI();
}
