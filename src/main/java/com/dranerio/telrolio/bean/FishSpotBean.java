/*
 * Carries one spot post as a mutable, Serializable data object: location and ranking numbers,
 * fishing conditions, fish and method names, pictures, tags, related views, comments, weather,
 * topics and counters. Nearly every member is a plain getter and setter. getContent and
 * getTopicList replace null with an empty value, and changeLikeStatus updates the like flag and
 * count together. Four nested types give the author header, comments, tags and related views their
 * own Serializable classes. Fields never set keep Java defaults, and the boxed latitude, longitude
 * and rankingPoints stay null rather than 0.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FishSpotBean implements Serializable {

    private String berley;
    private String bestTime;
    private String bestWind;
    private String experience;
    private String fitness;
    private String season;
    private String tide;
    private String methodName;
    private String methodId;
    private String countryId;
    private String remarkIds;
    private String remarkNames;
    private String city;
    private String cityId;
    private int cityRank;
    private int commentNum;
    private String content;
    private String contourPic;
    private String country;
    private int countryRank;
    /**
     * createDate, discoveryTime and commentDate are primitive longs, so an unset value reads as 0
     * rather than null. The String currentDate is separate and is not derived from them.
     */
    private long createDate;
    private String crossSectionPic;
    private String currentDate;
    /**
     * Uses this bean's nested CustomerHeaderBean. It is a different class from the
     * CustomerHeaderBean nested in FishLifeBean, so a header object of one type cannot be assigned
     * here as the other.
     */
    private CustomerHeaderBean customerHeader;
    private long discoveryTime;
    private String droneId;
    private String droneModel;
    private int fishCount;
    private int friendRank;
    private String spotId;
    private List<String> envPicList;
    /**
     * isBetter and isFishingPoint are ints, while isFavorites and isThumb are booleans. This bean
     * attaches no meaning to the int values and stores whatever is set.
     */
    private int isBetter;
    private boolean isFavorites;
    private int isFishingPoint;
    private boolean isThumb;
    private String itemId;
    private String latinNames;
    /**
     * latitude and longitude are boxed Doubles, so an unknown position stays null. Unboxing either
     * into a double without a null check throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Boxed Float for the same reason: it is null when never supplied, and auto-unboxing a null
     * value throws.
     */
    private Float rankingPoints;
    private int shareNum;
    private String smallContourPic;
    private String smallCrossSectionPic;
    private String thumbnail;
    private int thumbsNum;
    private int type;
    private int visibility;
    /**
     * Weather data is held as a single WeatherRelationBean object, which is null until set.
     */
    private WeatherRelationBean weatherRelation;
    /**
     * fishIds, fishNames, fishUrls, latinNames and commonNames are each a single String, not a
     * list, and this bean never splits or joins them.
     */
    private String fishIds;
    private String fishNames;
    private String fishUrls;
    /**
     * Typed with the nested CommentsBean, so setComments will not accept a list declared as plain
     * CommentBean.
     */
    private List<CommentsBean> comments; //评论
    private List<String> otherPictures;
    private List<String> smallOtherPictures;
    private List<TagsBean> tags; //标签
    /**
     * The accessors for this field are getRelationViewsBeanList and setRelationViewsBeanList, so
     * the property name seen through accessors differs from the field name relationViews.
     */
    private List<RelationViewBean> relationViews;
    private  long commentDate; //评论时间
    private  String  commonNames; //普通名
    private List<TopicBean> topicList;

    private  String fishGroundId ;
    private  String fishGroundName;

    private int  official;

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public List<String> getEnvPicList() {
        return envPicList;
    }

    public void setEnvPicList(List<String> envPicList) {
        this.envPicList = envPicList;
    }

    public String getFishGroundId() {
        return fishGroundId;
    }

    public void setFishGroundId(String fishGroundId) {
        this.fishGroundId = fishGroundId;
    }

    public String getFishGroundName() {
        return fishGroundName;
    }

    public void setFishGroundName(String fishGroundName) {
        this.fishGroundName = fishGroundName;
    }

    public WeatherRelationBean getWeatherRelation() {
        return weatherRelation;
    }

    public void setWeatherRelation(WeatherRelationBean weatherRelation) {
        this.weatherRelation = weatherRelation;
    }

    public List<TopicBean> getTopicList() {
        // A null topicList yields a fresh empty ArrayList that is not stored, so additions to it
        // are kept only if a list was set first.
        return topicList == null ? new ArrayList<>() : topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    public String getCommonNames() {
        return commonNames;
    }

    public void setCommonNames(String commonNames) {
        this.commonNames = commonNames;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getBerley() {
        return berley;
    }

    public void setBerley(String berley) {
        this.berley = berley;
    }

    public String getBestTime() {
        return bestTime;
    }

    public void setBestTime(String bestTime) {
        this.bestTime = bestTime;
    }

    public String getBestWind() {
        return bestWind;
    }

    public void setBestWind(String bestWind) {
        this.bestWind = bestWind;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getFitness() {
        return fitness;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getTide() {
        return tide;
    }

    public void setTide(String tide) {
        this.tide = tide;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public List<RelationViewBean> getRelationViewsBeanList() {
        return relationViews;
    }

    public void setRelationViewsBeanList(List<RelationViewBean> relationViews) {
        this.relationViews = relationViews;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getFishIds() {
        return fishIds;
    }

    public void setFishIds(String fishIds) {
        this.fishIds = fishIds;
    }

    public String getLatinNames() {
        return latinNames;
    }

    public void setLatinNames(String latinNames) {
        this.latinNames = latinNames;
    }

    public String getFishUrls() {
        return fishUrls;
    }

    public void setFishUrls(String fishUrls) {
        this.fishUrls = fishUrls;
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
        // Null content becomes "", so callers can measure or display it without a null check. An
        // explicitly set empty string is returned as is, and setContent still stores null.
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContourPic() {
        return contourPic;
    }

    public void setContourPic(String contourPic) {
        this.contourPic = contourPic;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryRank() {
        return countryRank;
    }

    public void setCountryRank(int countryRank) {
        this.countryRank = countryRank;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCrossSectionPic() {
        return crossSectionPic;
    }

    public void setCrossSectionPic(String crossSectionPic) {
        this.crossSectionPic = crossSectionPic;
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

    public long getDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(long discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    public String getDroneId() {
        return droneId;
    }

    public void setDroneId(String droneId) {
        this.droneId = droneId;
    }

    public String getDroneModel() {
        return droneModel;
    }

    public void setDroneModel(String droneModel) {
        this.droneModel = droneModel;
    }

    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    public int getFriendRank() {
        return friendRank;
    }

    public void setFriendRank(int friendRank) {
        this.friendRank = friendRank;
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

    public int getIsFishingPoint() {
        return isFishingPoint;
    }

    public void setIsFishingPoint(int isFishingPoint) {
        this.isFishingPoint = isFishingPoint;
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getRankingPoints() {
        return rankingPoints;
    }

    public void setRankingPoints(Float rankingPoints) {
        this.rankingPoints = rankingPoints;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getSmallContourPic() {
        return smallContourPic;
    }

    public void setSmallContourPic(String smallContourPic) {
        this.smallContourPic = smallContourPic;
    }

    public String getSmallCrossSectionPic() {
        return smallCrossSectionPic;
    }

    public void setSmallCrossSectionPic(String smallCrossSectionPic) {
        this.smallCrossSectionPic = smallCrossSectionPic;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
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

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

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


    public void changeLikeStatus(boolean isThumb, int thumbsNum) {
        // thumbsNum is added as a delta, not stored as a total. With 10 likes,
        // changeLikeStatus(false, -1) gives 9, and no floor at zero or overflow check is applied.
        setIsThumb(isThumb);
        setThumbsNum(getThumbsNum() + thumbsNum);
    }

    /**
     * Empty DiscoverPeopleBean subclass that adds no fields or methods and only declares
     * Serializable.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable{
    }

    /**
     * Empty CommentBean subclass that only declares Serializable; it is the element type of the
     * comments list.
     */
    public static class CommentsBean extends CommentBean implements Serializable {
    }

    /**
     * Tag entry with three string fields, id, metaName and name, each null until its plain setter
     * is called.
     */
    public static class TagsBean implements Serializable {

        private String id;
        private String metaName;
        private String name;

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

    /**
     * Empty RelationViewBean subclass that only declares Serializable. Because relationViews holds
     * RelationViewBean elements, instances of this subclass can be stored there too.
     */
    static public class RelationViewsBean extends RelationViewBean implements Serializable{}
}
