/*
 * Holds one PresetRodBean from the constructor and returns that same reference from getMessage,
 * with no setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.PresetRodBean;

public class RodChooseEvent {
    private PresetRodBean presetRodBean;

    public RodChooseEvent(PresetRodBean presetRodBean) {
        this.presetRodBean = presetRodBean;
    }

    public PresetRodBean getMessage() {
        return presetRodBean;
    }
}
