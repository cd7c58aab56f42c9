/*
 * Wraps one DiscoverPeopleBean, stored as passed and returned unchanged by getMessage, with no
 * setter to replace it.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverPeopleBean;

public class UserChooseEvent {
    private DiscoverPeopleBean discoverPeopleBean;

    public UserChooseEvent(DiscoverPeopleBean discoverPeopleBean) {
        this.discoverPeopleBean = discoverPeopleBean;
    }

    public DiscoverPeopleBean getMessage() {
        return discoverPeopleBean;
    }
}
