/*
 * Holds one entry with a long createDate, a customer header and an item-info object, all set and
 * read through accessors with no checks.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class MessageLikeBean implements Serializable {
    private long createDate;
    private CustomerHeaderBean customerHeader;
    private ItemInfoBean itemInfo;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public CustomerHeaderBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(CustomerHeaderBean customerHeader) {
        this.customerHeader = customerHeader;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfoBean itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * Adds no members to MessageCommentBean.ItemInfoBean, yet setItemInfo takes only this
     * subclass, not the parent type.
     */
    public static class ItemInfoBean extends MessageCommentBean.ItemInfoBean {
    }

    /**
     * Adds no members to DiscoverPeopleBean, yet setCustomerHeader takes only this subclass, not a
     * plain DiscoverPeopleBean.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }
}
