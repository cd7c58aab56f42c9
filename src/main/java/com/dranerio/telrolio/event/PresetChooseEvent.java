/*
 * Holds one PresetBean from the constructor; getMessage returns that same reference, and no setter
 * exists.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.PresetBean;

public class PresetChooseEvent {
    private PresetBean presetBean;

    public PresetChooseEvent(PresetBean presetBean) {
        this.presetBean = presetBean;
    }

    public PresetBean getMessage() {
        return presetBean;
    }
}
