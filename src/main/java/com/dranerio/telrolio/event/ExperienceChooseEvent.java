/*
 * Wraps one BlogTypeBean, stored as passed and returned unchanged by getMessage, with no setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.BlogTypeBean;

public class ExperienceChooseEvent {
    private BlogTypeBean mBean;

    public ExperienceChooseEvent(BlogTypeBean mBeans){
        this.mBean = mBeans;
    }

    public BlogTypeBean getMessage() {
        return mBean;
    }
}
