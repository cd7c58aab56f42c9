/*
 * Serializable comment row, possibly with nested replies, holding text, an author header, a reply
 * target, remark id and name lists, child comments, likes, a score and timestamps. The list fields
 * start as empty ArrayLists, while the strings and customerHeader start null. changLikeStatus is
 * the only method with logic; it sets the liked flag and shifts the like count by a signed amount.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable {
    private String draft;
    private String replyToId;
    private String content;
    private String remarkId;
    private String remarkName;
    /**
     * Starts empty rather than null, so callers can add or iterate before any setter runs; a
     * setter given null removes that guarantee.
     */
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it change this comment's children.
     */
    public List<CommentBean> getChildCommentList() {
        return childCommentList;
    }

    public void setChildCommentList(List<CommentBean> childCommentList) {
        this.childCommentList = childCommentList;
    }

    private List<String> originRemarkNameList =  new ArrayList<>();
    /**
     * Child comments reuse CommentBean, so replies form a tree of the same type; childCount is
     * stored apart from this list's size.
     */
    private List<CommentBean> childCommentList = new ArrayList<>();

    /**
     * 点赞数量
     */
    private int thumbsNum;
    /**
     * 是否被当前用户点赞
     */
    private boolean liked;

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<String> getRemarkIdList() {
        return remarkIdList;
    }

    public void setRemarkIdList(List<String> remarkIdList) {
        this.remarkIdList = remarkIdList;
    }

    public List<String> getRemarkNameList() {
        return remarkNameList;
    }

    public void setRemarkNameList(List<String> remarkNameList) {
        this.remarkNameList = remarkNameList;
    }

    public List<String> getOriginRemarkNameList() {
        return originRemarkNameList;
    }

    public void setOriginRemarkNameList(List<String> originRemarkNameList) {
        this.originRemarkNameList = originRemarkNameList;
    }


    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    private int childCount;
    public int getChildCount() {
        return childCount;
    }
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    private String childName;
    public String getChildName() {
        return childName;
    }
    public void setChildName(String childName) {
        this.childName = childName;
    }

    private String commentId;
    public String getCommentId() {
        return commentId;
    }
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A raw long; no unit is applied here.
     */
    private long createDate;
    public long getCreateDate() {
        return createDate;
    }
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Adds no members; it extends DiscoverPeopleBean to type customerHeader.
     */
    public static class CustomerHeaderBeanX extends DiscoverPeopleBean{

    }

    private CustomerHeaderBeanX customerHeader;
    public CustomerHeaderBeanX getCustomerHeader() {
        return customerHeader;
    }
    public void setCustomerHeader(CustomerHeaderBeanX customerHeader) {
        this.customerHeader = customerHeader;
    }


    /**
     * An int, not a boolean; no values are defined in this class.
     */
    private int isReply;
    public int getIsReply() {
        return isReply;
    }
    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }


    private String replyTo;
    public String getReplyTo() {
        return replyTo;
    }
    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * A float here, while ActivityDetailBean keeps its score as a double.
     */
    private float score;
    public float getScore() {
        return score;
    }
    public void setScore(float score) {
        this.score = score;
    }


    /**
     * 修改点赞状态
     */
    public void changLikeStatus(boolean liked,int num){
        this.liked = liked;
        // Example: with thumbsNum 5, changLikeStatus(true, 1) gives 6 and changLikeStatus(false,
        // -1) then gives 5; the flag is taken as given and not checked against the sign of num.
        this.thumbsNum = getThumbsNum() + num;
    }
}
