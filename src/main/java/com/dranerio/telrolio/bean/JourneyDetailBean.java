/*
 * Groups one journey view with two lists of spot view beans into one Serializable object, and each
 * plain getter and setter stores and returns the same reference without copying. Java
 * serialization of an instance also writes the journey view and both lists. Those objects and
 * their elements must therefore be serializable as well, or writing fails with
 * NotSerializableException.
 */
package com.dranerio.telrolio.bean;

import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;

import java.io.Serializable;
import java.util.List;

public class JourneyDetailBean implements Serializable {

    private JourneyViewBean journeyView;
    private List<LuramateJourneySpotViewsBean> luremateJourneySpotViews;
    private List<LuramateSpotViewsBean> luremateSpotViews;

    public JourneyViewBean getJourneyView() {
        return journeyView;
    }

    public void setJourneyView(JourneyViewBean journeyView) {
        this.journeyView = journeyView;
    }

    public List<LuramateJourneySpotViewsBean> getLuremateJourneySpotViews() {
        return luremateJourneySpotViews;
    }

    public void setLuremateJourneySpotViews(List<LuramateJourneySpotViewsBean> luremateJourneySpotViews) {
        this.luremateJourneySpotViews = luremateJourneySpotViews;
    }

    public List<LuramateSpotViewsBean> getLuremateSpotViews() {
        return luremateSpotViews;
    }

    public void setLuremateSpotViews(List<LuramateSpotViewsBean> luremateSpotViews) {
        this.luremateSpotViews = luremateSpotViews;
    }
}
