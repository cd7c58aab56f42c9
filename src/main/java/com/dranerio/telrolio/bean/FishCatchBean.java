/*
 * Carries one catch record: the fish and its measurements, photos, tackle, location, visibility
 * settings, leaderboard ranks, and social counters such as likes, comments and favourites. Almost
 * every member is a plain getter and setter pair. The exceptions are getCatchPics, which merges
 * several photo fields into one ordered list; getTopicList, which never returns null; and
 * changeLikeStatus, which sets the like flag and applies a count delta. The nested Equips,
 * TagsBean, CommentsBean and CustomerHeaderBean all implement Serializable like the outer class.
 * DynamicDataBean reads this class's customerHeader, itemId and like and favourite fields through
 * its FishCatchesBean subclass.
 */
package com.dranerio.telrolio.bean;

import com.dranerio.telrolio.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FishCatchBean implements Serializable {

    private String fishingSpotId;
    private int spotType;
    private String fishName;
    /**
     * Boolean kept apart from the int fishingSpotVisibility field; each has its own accessors, and
     * nothing here keeps the two in step.
     */
    private boolean spotVisibility;
    private double fishingLineStrength;
    private List<CommentsBean> comments;
    private String activityId;
    private String activityName;
    private int activityRank;
    private int activityRankType;
    /**
     * catchTime and createDate are primitive longs, so they read 0 when absent, unlike the boxed
     * createDate in DynamicDataBean.
     */
    private long catchTime;
    private long createDate;
    private String catchesId;
    private String city;
    private String cityId;
    /**
     * The rank fields are plain ints that read 0 when never set. The weight-based ranks are stored
     * in separate fields from the plain ranks.
     */
    private int cityRank;
    private int commentNum;
    private String content;
    private String country;
    private double fishLength;
    private String fishPic;
    private double fishWeight;
    private int friendRank;
    private int isApproved;
    private int isBetter;
    /**
     * isFavorites and isThumb are read through isIsFavorites and isIsThumb and are written by
     * DynamicDataBean's favourite, like and event-sync methods.
     */
    private boolean isFavorites;
    private int isFishingPoint;
    private int isLeaderboard;
    private boolean isThumb;
    /**
     * Boxed so the getters return null when no position was supplied. The setters take a primitive
     * double, so once set, a coordinate cannot be cleared back to null through them.
     */
    private Double latitude;
    private Double longitude;
    private int rank;
    private String state;
    private int shareNum;
    private String thumbnail;
    /**
     * Written as an absolute value by setThumbsNum and adjusted by a delta in changeLikeStatus.
     */
    private int thumbsNum;
    private int type;
    private int weightActivityRank;
    private int weightCityRank;
    private int weightFriendRank;
    private String weightPic;
    private int weightWorldRank;
    private int worldRank;


    //图片变量
    private String locationPic;
    /**
     * groupPhotos is one comma-separated string that getCatchPics splits, whereas otherPictures
     * and smallOtherPictures are already lists.
     */
    private String groupPhotos;
    private String lenPic;
    private String smallGroupPhotos;
    private String smallLenPic;
    private String smallWeightPic;
    private List<String> otherPictures;
    private List<String> smallOtherPictures;
    private List<TagsBean> tags;
    private List<TopicBean> topicList;
    private WeatherRelationBean catchesWeather;
    private int threatLevel;
    //钓获可见性
    private int catchesVisibility;
    //钓点可见性
    private int fishingSpotVisibility;

    public String getFishingSpotId() {
        return fishingSpotId;
    }

    public void setFishingSpotId(String fishingSpotId) {
        this.fishingSpotId = fishingSpotId;
    }

    /**
     * Builds a fresh list on each call in a fixed order: the group photos split on commas, then
     * the length photo, then the weight photo, then otherPictures. For groupPhotos "a.jpg,b.jpg",
     * lenPic "c.jpg", an empty weightPic and otherPictures ["d.jpg"], the result is [a.jpg, b.jpg,
     * c.jpg, d.jpg]. The small variants, locationPic and fishPic are never included.
     */
    public List<String> getCatchPics() {
        List<String> pics = new ArrayList<>();
        if (StringUtils.isNotEmpty(getGroupPhotos())) {
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two entries, but
            // "a.jpg,,b.jpg" keeps an empty string in the middle.
            pics.addAll(Arrays.asList(getGroupPhotos().split(",")));
        }
        if (StringUtils.isNotEmpty(getLenPic())) {
            pics.add(getLenPic());
        }
        if (StringUtils.isNotEmpty(getWeightPic())) {
            pics.add(getWeightPic());
        }
        // Only a null list is skipped; its entries are added as they are, including any empty
        // strings.
        if (getOtherPictures() != null) {
            pics.addAll(getOtherPictures());
        }
        return pics;
    }

    public int getThreatLevel() {
        return threatLevel;
    }

    public void setThreatLevel(int threatLevel) {
        this.threatLevel = threatLevel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public WeatherRelationBean getCatchesWeather() {
        return catchesWeather;
    }

    public void setCatchesWeather(WeatherRelationBean catchesWeather) {
        this.catchesWeather = catchesWeather;
    }

    public List<Equips> getEquips() {
        return equips;
    }

    public void setEquips(List<Equips> equips) {
        this.equips = equips;
    }

    public int getCatchesVisibility() {
        return catchesVisibility;
    }

    public void setCatchesVisibility(int catchesVisibility) {
        this.catchesVisibility = catchesVisibility;
    }

    public int getFishingSpotVisibility() {
        return fishingSpotVisibility;
    }

    public void setFishingSpotVisibility(int fishingSpotVisibility) {
        this.fishingSpotVisibility = fishingSpotVisibility;
    }

    //装备
    private List<Equips> equips;

    /**
     * One item of tackle. model is a boxed Integer, so it can be null, and type is a String here,
     * unlike the int type of the enclosing record.
     */
    public static class Equips implements Serializable {

        private String id;
        private Integer model;
        private String name;
        private String pic;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getModel() {
            return model;
        }

        public void setModel(Integer model) {
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<TopicBean> getTopicList() {
        // A null field yields a new empty list that is not stored, so adding to it leaves
        // topicList null. A non-null field is returned directly, so changes to it do change this
        // record.
        if (topicList == null) {
            return new ArrayList<>();
        } else {
            return topicList;
        }
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * commentDate is a primitive long that reads 0 until set.
     */
    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    private long commentDate;

    private String commonName;
    private String hookSize;

    private String remarkIds;
    private String remarkNames;

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getHookSize() {
        return hookSize;
    }

    public void setHookSize(String hookSize) {
        this.hookSize = hookSize;
    }

    /**
     * sinkerWeight is a primitive double that reads 0.0 until set.
     */
    public double getSinkerWeight() {
        return sinkerWeight;
    }

    public void setSinkerWeight(double sinkerWeight) {
        this.sinkerWeight = sinkerWeight;
    }

    public double getFishingLineStrength() {
        return fishingLineStrength;
    }

    public void setFishingLineStrength(double fishingLineStrength) {
        this.fishingLineStrength = fishingLineStrength;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public int getActivityRankType() {
        return activityRankType;
    }

    public void setActivityRankType(int activityRankType) {
        this.activityRankType = activityRankType;
    }

    public int getIsFishingPoint() {
        return isFishingPoint;
    }

    public void setIsFishingPoint(int isFishingPoint) {
        this.isFishingPoint = isFishingPoint;
    }

    public int getSpotType() {
        return spotType;
    }

    public void setSpotType(int spotType) {
        this.spotType = spotType;
    }

    public boolean isSpotVisibility() {
        return spotVisibility;
    }

    public void setSpotVisibility(boolean spotVisibility) {
        this.spotVisibility = spotVisibility;
    }


    private double sinkerWeight;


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

    public int getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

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

    public int getActivityRank() {
        return activityRank;
    }

    public void setActivityRank(int activityRank) {
        this.activityRank = activityRank;
    }

    public long getCatchTime() {
        return catchTime;
    }

    public void setCatchTime(long catchTime) {
        this.catchTime = catchTime;
    }

    public String getCatchesId() {
        return catchesId;
    }

    public void setCatchesId(String catchesId) {
        this.catchesId = catchesId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getCityRank() {
        return cityRank;
    }

    public void setCityRank(int cityRank) {
        this.cityRank = cityRank;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    /**
     * Stored as a String, unlike the long createDate and catchTime.
     */
    private String currentDate;

    /**
     * Author header reached by DynamicDataBean.changeFollowStatus and getCustomerHeaderUserId; it
     * stays null until set.
     */
    private CustomerHeaderBean customerHeader;

    public CustomerHeaderBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(CustomerHeaderBean customerHeader) {
        this.customerHeader = customerHeader;
    }

    private String fishId;

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public double getFishLength() {
        return fishLength;
    }

    public void setFishLength(double fishLength) {
        this.fishLength = fishLength;
    }

    public String getLatinName() {
        return latinName;
    }

    public void setLatinName(String latinName) {
        this.latinName = latinName;
    }

    private String latinName;

    public String getFishPic() {
        return fishPic;
    }

    public void setFishPic(String fishPic) {
        this.fishPic = fishPic;
    }

    public double getFishWeight() {
        return fishWeight;
    }

    public void setFishWeight(double fishWeight) {
        this.fishWeight = fishWeight;
    }

    public int getFriendRank() {
        return friendRank;
    }

    public void setFriendRank(int friendRank) {
        this.friendRank = friendRank;
    }

    public String getGroupPhotos() {
        return groupPhotos;
    }

    public void setGroupPhotos(String groupPhotos) {
        this.groupPhotos = groupPhotos;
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

    public int getIsLeaderboard() {
        return isLeaderboard;
    }

    public void setIsLeaderboard(int isLeaderboard) {
        this.isLeaderboard = isLeaderboard;
    }

    public boolean isIsThumb() {
        return isThumb;
    }

    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    /**
     * The ID that DynamicDataBean.getPostId returns for catch content and that isSamePost compares
     * against an event's post ID.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns null when no latitude was set, so unboxing the result into a double throws a
     * NullPointerException in that case.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLenPic() {
        return lenPic;
    }

    public void setLenPic(String lenPic) {
        this.lenPic = lenPic;
    }

    public String getLocationPic() {
        return locationPic;
    }

    public void setLocationPic(String locationPic) {
        this.locationPic = locationPic;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getSmallGroupPhotos() {
        return smallGroupPhotos;
    }

    public void setSmallGroupPhotos(String smallGroupPhotos) {
        this.smallGroupPhotos = smallGroupPhotos;
    }

    public String getSmallLenPic() {
        return smallLenPic;
    }

    public void setSmallLenPic(String smallLenPic) {
        this.smallLenPic = smallLenPic;
    }

    public String getSmallWeightPic() {
        return smallWeightPic;
    }

    public void setSmallWeightPic(String smallWeightPic) {
        this.smallWeightPic = smallWeightPic;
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

    public int getWeightActivityRank() {
        return weightActivityRank;
    }

    public void setWeightActivityRank(int weightActivityRank) {
        this.weightActivityRank = weightActivityRank;
    }

    public int getWeightCityRank() {
        return weightCityRank;
    }

    public void setWeightCityRank(int weightCityRank) {
        this.weightCityRank = weightCityRank;
    }

    public int getWeightFriendRank() {
        return weightFriendRank;
    }

    public void setWeightFriendRank(int weightFriendRank) {
        this.weightFriendRank = weightFriendRank;
    }

    public String getWeightPic() {
        return weightPic;
    }

    public void setWeightPic(String weightPic) {
        this.weightPic = weightPic;
    }

    public int getWeightWorldRank() {
        return weightWorldRank;
    }

    public void setWeightWorldRank(int weightWorldRank) {
        this.weightWorldRank = weightWorldRank;
    }

    public int getWorldRank() {
        return worldRank;
    }

    public void setWorldRank(int worldRank) {
        this.worldRank = worldRank;
    }

    /**
     * No null fallback here, unlike getTopicList, so an absent comment list comes back as null.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    private String itemId;

    public List<String> getOtherPictures() {
        return otherPictures;
    }

    public void setOtherPictures(List<String> otherPictures) {
        this.otherPictures = otherPictures;
    }

    public List<String> getSmallOtherPictures() {
        return smallOtherPictures;
    }

    public void setSmallOtherPictures(List<String> smallOtherPictures) {
        this.smallOtherPictures = smallOtherPictures;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Four string fields with no logic.
     */
    public static class TagsBean implements Serializable {

        private String id;
        private String url;
        private String metaName;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMetaName() {
            return metaName;
        }

        public void setMetaName(String metaName) {
            this.metaName = metaName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    //点赞或取消点赞，并按增量调整点赞数
    public void changeLikeStatus(boolean isThumb, int thumbsNum) {
        // The flag is set outright and the count is moved by the delta: with thumbsNum at 12, a
        // call with (false, -1) leaves the flag false and the count at 11. The sum is stored as it
        // is, with no lower bound.
        setIsThumb(isThumb);
        setThumbsNum(getThumbsNum() + thumbsNum);
    }

    /**
     * Adds no members, so every field and method comes from CommentBean.
     */
    public static class CommentsBean extends CommentBean implements Serializable {

    }

    /**
     * Adds no members. The setIsFocus and getCustomerId calls that DynamicDataBean makes on it
     * resolve to DiscoverPeopleBean.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }

}
