/*
 * Holds one DiscoverCityBean as passed to the constructor; getMessage hands back that same
 * reference, which no setter can replace.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DiscoverCityBean;

public class CityChooseEvent {

    private DiscoverCityBean discoverCityBean;

    public CityChooseEvent(DiscoverCityBean discoverCityBean) {
        this.discoverCityBean = discoverCityBean;
    }

    public DiscoverCityBean getMessage() {
        return discoverCityBean;
    }

}
