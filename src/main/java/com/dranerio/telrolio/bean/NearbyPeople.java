/*
 * Pairs one DiscoverPeopleBean header with a list of picture strings. Both start null, and the
 * setters store the given references without copying them.
 */
package com.dranerio.telrolio.bean;

import java.util.List;

public class NearbyPeople {

    private DiscoverPeopleBean customerHeader;
    private List<String> catchesPics;

    public List<String> getCatchesPics() {
        return catchesPics;
    }

    public void setCatchesPics(List<String> catchesPics) {
        this.catchesPics = catchesPics;
    }

    public DiscoverPeopleBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(DiscoverPeopleBean customerHeader) {
        this.customerHeader = customerHeader;
    }
}
