/*
 * Holds one PostSpotBean from the constructor and returns that same reference from
 * getPostSpotBean.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.PostSpotBean;

public class TargerFishChooseEvent {
    private PostSpotBean postSpotBean;

    public TargerFishChooseEvent(PostSpotBean postSpotBean) {
        this.postSpotBean = postSpotBean;
    }

    public PostSpotBean getPostSpotBean() {
        return postSpotBean;
    }
}
