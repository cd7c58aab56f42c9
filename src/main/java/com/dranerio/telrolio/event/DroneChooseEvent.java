/*
 * Holds one PresetDroneBean as given to the constructor; getMessage returns that same reference
 * and there is no setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.PresetDroneBean;

public class DroneChooseEvent {
    private PresetDroneBean presetDroneBean;

    public DroneChooseEvent(PresetDroneBean presetDroneBean) {
        this.presetDroneBean = presetDroneBean;
    }

    public PresetDroneBean getMessage() {
        return presetDroneBean;
    }
}
