/*
 * Wraps one DiscoverRigBean, stored as passed and returned unchanged by getMessage; there is no
 * setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverRigBean;

public class RigChooseEvent {
    private DiscoverRigBean discoverRigBean;

    public RigChooseEvent(DiscoverRigBean discoverRigBean) {
        this.discoverRigBean = discoverRigBean;
    }

    public DiscoverRigBean getMessage() {
        return discoverRigBean;
    }
}
