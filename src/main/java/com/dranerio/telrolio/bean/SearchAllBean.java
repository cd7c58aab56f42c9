/*
 * Bundles three result lists of one search reply, covering people, posts and topics, with plain
 * accessors. Each list starts null and is stored and returned by reference, so callers handle null
 * and share any changes.
 */
package com.dranerio.telrolio.bean;

import java.util.List;

public class SearchAllBean {
    private List<DiscoverPeopleBean> customerList;
    private List<DynamicDataBean> postList;
    private List<TopicBean> topicList;

    public List<DiscoverPeopleBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<DiscoverPeopleBean> customerList) {
        this.customerList = customerList;
    }

    public List<DynamicDataBean> getPostList() {
        return postList;
    }

    public void setPostList(List<DynamicDataBean> postList) {
        this.postList = postList;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }
}
