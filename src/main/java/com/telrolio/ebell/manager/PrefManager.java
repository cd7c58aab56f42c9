/*
 * Singleton storing the alarm on/off flag in the default SPUtils preferences; the flag reads false
 * until it is first set.
 */
package com.telrolio.ebell.manager;

import com.blankj.utilcode.util.SPUtils;

/**
 * 管理一些小参数的类
 */
public class PrefManager {

    public final static String EBELL_ALARM_STATUS = "alarm_status";

    public final static PrefManager getInstance() {
        return PrefManagerHolder.INSTANCE;
    }

    /**
     * The holder loads on the first getInstance call, creating the instance once under
     * class-loading rules.
     */
    private static class PrefManagerHolder {

        private final static PrefManager INSTANCE = new PrefManager();
    }

    public void setAlarmStatus(boolean status) {
        SPUtils.getInstance().put(EBELL_ALARM_STATUS, status);
    }

    public boolean getAlarmStatus() {
        return SPUtils.getInstance().getBoolean(EBELL_ALARM_STATUS, false);
    }


}
