/*
 * Bundles four record lists in one object: journeys, journey spots, and catches and spots, which
 * both use LuramateSpotViewsBean. Because catches and spots share one bean type, only the list an
 * entry sits in tells them apart. Each list is held by reference, with no copy, and starts as null
 * until set, so readers must check for null.
 */
package com.dranerio.telrolio.module.luramate.room.bean;

import java.util.List;

public class SyncBean {
    private List<LuramateSpotViewsBean> luremateCatchList;
    private List<JourneyViewBean> journeyList;
    private List<LuramateJourneySpotViewsBean> journeySpotList;
    private List<LuramateSpotViewsBean> luremateSpotList;


    public List<LuramateSpotViewsBean> getLuremateCatchList() {
        return luremateCatchList;
    }

    public void setLuremateCatchList(List<LuramateSpotViewsBean> luremateCatchList) {
        this.luremateCatchList = luremateCatchList;
    }

    public List<JourneyViewBean> getJourneyList() {
        return journeyList;
    }

    public void setJourneyList(List<JourneyViewBean> journeyList) {
        this.journeyList = journeyList;
    }

    public List<LuramateJourneySpotViewsBean> getJourneySpotList() {
        return journeySpotList;
    }

    public void setJourneySpotList(List<LuramateJourneySpotViewsBean> journeySpotList) {
        this.journeySpotList = journeySpotList;
    }

    public List<LuramateSpotViewsBean> getLuremateSpotList() {
        return luremateSpotList;
    }

    public void setLuremateSpotList(List<LuramateSpotViewsBean> luremateSpotList) {
        this.luremateSpotList = luremateSpotList;
    }
}
