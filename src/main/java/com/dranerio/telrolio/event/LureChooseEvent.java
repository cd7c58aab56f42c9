/*
 * Wraps one PresetLureBean, kept as passed to the constructor and returned unchanged by
 * getMessage.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.PresetLureBean;

public class LureChooseEvent {
    private PresetLureBean presetLureBean;

    public LureChooseEvent(PresetLureBean presetLureBean) {
        this.presetLureBean = presetLureBean;
    }

    public PresetLureBean getMessage() {
        return presetLureBean;
    }
}
