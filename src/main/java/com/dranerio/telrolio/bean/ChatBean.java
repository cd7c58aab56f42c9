/*
 * One chat entry made of three parts: the message content with its creation time, the sender's
 * header and an item info block. Each part is its own nested bean and reads null until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class ChatBean implements Serializable {
    private ContentBean content;
    private CustomerHeaderBean customerHeader;
    private ItemInfoBean itemInfo;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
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
     * createDate is a long, so an unset time reads as 0.
     */
    public static class ContentBean implements Serializable {
        private String content;
        private long createDate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Reuses MessageCommentBean.ItemInfoBean's fields unchanged, so changing that class changes
     * what a chat entry carries.
     */
    public static class ItemInfoBean extends MessageCommentBean.ItemInfoBean {
    }

    /**
     * Carries exactly DiscoverPeopleBean's fields and re-declares Serializable.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }
}
