/*
 * Holds one TopicBean from the constructor; getMessage returns that same reference.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.TopicBean;

public class TopicChooseEvent {
    private TopicBean topicBean;

    public TopicChooseEvent(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public TopicBean getMessage() {
        return topicBean;
    }
}
