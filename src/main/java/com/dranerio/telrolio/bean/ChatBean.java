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

    public static class ContentBean implements Serializable {
    }

    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }

    public static class ItemInfoBean implements Serializable {
    }
}
