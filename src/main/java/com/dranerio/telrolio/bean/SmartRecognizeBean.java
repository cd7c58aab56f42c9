/*
 * Wraps a list of CommentListBean entries. Each entry carries its author's id, name and icon
 * alongside the comment text, a fish id and a time.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class SmartRecognizeBean implements Serializable {
    /**
     * Null until setCommentList is called, so callers must check before iterating. The getter
     * returns the stored list itself.
     */
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Author details are fields of each entry, so two entries by the same customer each hold their
     * own name and icon strings.
     */
    public static class CommentListBean implements Serializable {
        private String customerId;
        private String customerName;
        private String customerIcon;
        /**
         * An int whose values are not interpreted here. It defaults to 0 when absent.
         */
        private int category;
        /**
         * isHasDrone is the getter, so bean-introspection tools see the property as hasDrone.
         */
        private boolean hasDrone;
        private String commentContent;
        private String commentFishId;
        /**
         * A long, unlike the int fields, so it can hold values beyond the int range. It is 0 when
         * unset.
         */
        private long commentTime;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerIcon() {
            return customerIcon;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public boolean isHasDrone() {
            return hasDrone;
        }

        public void setHasDrone(boolean hasDrone) {
            this.hasDrone = hasDrone;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentFishId() {
            return commentFishId;
        }

        public void setCommentFishId(String commentFishId) {
            this.commentFishId = commentFishId;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }
    }
}
