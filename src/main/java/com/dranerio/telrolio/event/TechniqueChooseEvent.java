/*
 * Wraps one DiscoverTechniqueBean, stored as passed to the constructor and returned unchanged by
 * getMessage; no setter exists.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverTechniqueBean;

public class TechniqueChooseEvent {

    private DiscoverTechniqueBean discoverTechniqueBean;

    public TechniqueChooseEvent(DiscoverTechniqueBean discoverTechniqueBean) {
        this.discoverTechniqueBean = discoverTechniqueBean;
    }

    public DiscoverTechniqueBean getMessage() {
        return discoverTechniqueBean;
    }
}
