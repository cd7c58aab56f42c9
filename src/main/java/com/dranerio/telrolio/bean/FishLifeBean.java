/*
 * Carries one post as a mutable, Serializable data object: text, pictures, author header,
 * counters, flags, activity data, topics and video links. Besides the plain getters and setters, a
 * few methods derive values. hasVideo and isYouTubeLink look at playUrl and thirdLink,
 * getVideoThumb takes the first picture, getTopicList never returns null, and changeLikeStatus
 * updates the like flag and count together. Unset fields keep Java defaults (null, 0, false), and
 * the list getters other than getTopicList return the stored list or null.
 */
package com.dranerio.telrolio.bean;

import com.dranerio.telrolio.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FishLifeBean implements Serializable {

    private long commentDate;
    private String videoId;
    private int videoFlag;
    private String fishId;
    private String fishUrl;
    private String fishName;
    private String commonName;
    private String remarkIds;
    private String remarkNames;
    private int commentNum;
    private String content;
    private long createDate;
    private String currentDate;
    /**
     * Typed as the nested CustomerHeaderBean, so the setter needs that subclass and will not take
     * a plain DiscoverPeopleBean.
     */
    private CustomerHeaderBean customerHeader;
    private int isBetter;
    private boolean isFavorites;
    private boolean isThumb;
    private String itemId;
    private String otherItemId;
    private int shareNum;
    private String thumbnail;
    private int thumbsNum;
    private int type;
    /**
     * Element type is CommentBean, so instances of the nested CommentsBean subclass can also be
     * stored here.
     */
    private List<CommentBean> comments;
    private List<String> pictures;
    private List<String> smallPictures;
    private List<TopicBean> topicList;
    private int visibility;
    private String playUrl;

    private String thirdLink; //YouTube链接

    public String getThirdLink() {
        return thirdLink;
    }

    public void setThirdLink(String thirdLink) {
        this.thirdLink = thirdLink;
    }

    public boolean hasVideo() {
        // True when either playUrl or thirdLink is non-empty as judged by StringUtils.isNotEmpty.
        // A post with only a thirdLink counts as having video, and isYouTubeLink then tells the
        // two sources apart.
        return StringUtils.isNotEmpty(playUrl) || StringUtils.isNotEmpty(thirdLink);
    }

    public boolean isYouTubeLink() {
        // Checks thirdLink alone, so when both playUrl and thirdLink are set this still returns
        // true.
        return StringUtils.isNotEmpty(thirdLink);
    }

    public String getVideoThumb() {
        // Uses the first full-size picture as the video thumbnail; for example, pictures ["a.jpg",
        // "b.jpg"] gives "a.jpg". A null or empty list gives "" rather than null, and neither
        // smallPictures nor the thumbnail field is consulted.
        if (pictures != null && pictures.size() > 0) {
            return pictures.get(0);
        }
        return "";
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public List<TopicBean> getTopicList() {
        // A null topicList yields a new empty ArrayList that is not stored, so additions to the
        // returned list reach the bean only when a list was set beforehand.
        return topicList == null ? new ArrayList<>() : topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 活动名字
     */
    private String activityName;
    /**
     * 活动等级
     */
    private int activityRankType;
    /**
     * 活动类型
     */
    private int activityType;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityRankType() {
        return activityRankType;
    }

    public void setActivityRankType(int activityRankType) {
        this.activityRankType = activityRankType;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishUrl() {
        return fishUrl;
    }

    public void setFishUrl(String fishUrl) {
        this.fishUrl = fishUrl;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getRemarkIds() {
        return remarkIds;
    }

    public void setRemarkIds(String remarkIds) {
        this.remarkIds = remarkIds;
    }

    public String getRemarkNames() {
        return remarkNames;
    }

    public void setRemarkNames(String remarkNames) {
        this.remarkNames = remarkNames;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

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

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public CustomerHeaderBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(CustomerHeaderBean customerHeader) {
        this.customerHeader = customerHeader;
    }

    public int getIsBetter() {
        return isBetter;
    }

    public void setIsBetter(int isBetter) {
        this.isBetter = isBetter;
    }

    public boolean isIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public boolean isIsThumb() {
        return isThumb;
    }

    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOtherItemId() {
        return otherItemId;
    }

    public void setOtherItemId(String otherItemId) {
        this.otherItemId = otherItemId;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getSmallPictures() {
        return smallPictures;
    }

    public void setSmallPictures(List<String> smallPictures) {
        this.smallPictures = smallPictures;
    }

    public void changeLikeStatus(boolean isThumb, int thumbsNum) {
        // thumbsNum is a change, not a total, and is added to the current count. With 5 likes,
        // changeLikeStatus(true, 1) gives 6 and changeLikeStatus(false, -1) gives 4. The flag is
        // set whatever the delta, and the sum is not checked against zero or int overflow.
        setIsThumb(isThumb);
        setThumbsNum(getThumbsNum() + thumbsNum);
    }

    /**
     * Empty subclass of DiscoverPeopleBean that gives this bean's author header its own nested
     * type.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean {
    }

    /**
     * Empty subclass of CommentBean with no fields or methods of its own.
     */
    public static class CommentsBean extends CommentBean {
    }
}
