package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class MessageCommentBean implements Serializable {
    private ContentBean content;
    private ItemInfoBean itemInfo;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfoBean itemInfo) {
        this.itemInfo = itemInfo;
    }

    public static class ContentBean implements Serializable {
    }

    public static class ItemInfoBean implements Serializable {
    }
}
