/*
 * Wraps one AreaBaen reference, returned unchanged by getMessage; nothing replaces it after
 * construction.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.AreaBaen;

public class CitySelectorEvent {
    private AreaBaen mAreaBaen;
    public CitySelectorEvent(AreaBaen areaBaen) {
        this.mAreaBaen = areaBaen;
    }
    public AreaBaen getMessage() {
        return mAreaBaen;
    }
}
