/*
 * Holds one DiscoverBaitBean, stored as passed; getMessage returns that same reference and no
 * setter can replace it.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverBaitBean;

public class BaitChooseEvent {
    private DiscoverBaitBean discoverBaitBean;

    public BaitChooseEvent(DiscoverBaitBean discoverBaitBean) {
        this.discoverBaitBean = discoverBaitBean;
    }

    public DiscoverBaitBean getMessage() {
        return discoverBaitBean;
    }
}
